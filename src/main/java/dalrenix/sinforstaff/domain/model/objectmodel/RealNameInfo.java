/*
 * Read-only real-name record; nothing in the class assigns its four string fields, so each getter
 * returns null unless the fields were filled from outside.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

/**
 * 实名认证记录: 姓名, 证件号, 认证渠道, 认证时间
 */
public class RealNameInfo extends BaseDataModel {
    private String name;
    private String card;
    private String source;
    private String time;

    public String getName() {
        return name;
    }

    public String getCard() {
        return card;
    }

    public String getSource() {
        return source;
    }

    public String getTime() {
        return time;
    }
}

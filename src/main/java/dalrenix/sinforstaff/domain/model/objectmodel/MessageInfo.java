/*
 * Read-only message record: every field has a getter only; strings start null, and the two int
 * fields are 0 when absent.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

/**
 * 消息: typeid 决定点开后去向, key 为关联的新闻或问题 id
 */
public class MessageInfo extends BaseDataModel {
    private String id;
    private String title;
    private String body;
    private String time;
    private String url;
    private String key;
    private int typeid;
    /**
     * An int code, not an image path; this class does not map it to an image.
     */
    private int icon;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }

    public int getTypeid() {
        return typeid;
    }

    public int getIcon() {
        return icon;
    }
}

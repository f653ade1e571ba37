/*
 * Mutable holder of list query filters; all four values are strings, so dates and the status code
 * pass through without parsing.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

/**
 * 查询条件: 单号, 状态 ("-1" 全部), 开始和结束时间
 */
public class CheckTableInfo extends BaseInfo {
    private String itemId;
    private String status;
    /**
     * Nothing here checks the format of time1 and time2, or that one comes before the other.
     */
    private String time1;
    private String time2;

    public CheckTableInfo() {
    }

    /**
     * Presets only the status filter; item id and both times stay null until set.
     */
    public CheckTableInfo(String status) {
        this.status = status;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime1() {
        return time1;
    }

    public void setTime1(String time1) {
        this.time1 = time1;
    }

    public String getTime2() {
        return time2;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }
}

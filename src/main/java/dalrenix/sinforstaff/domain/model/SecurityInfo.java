/*
 * Plain data holder extending BaseDataModel, with nine fields read and written only through
 * matching getters and setters that store and return values unchanged, with no validation or
 * conversion.
 */
package dalrenix.sinforstaff.domain.model;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;

public class SecurityInfo extends BaseDataModel {

    /**
     * Fields have no access modifier, so other classes in this package can read or change them
     * directly without the setters; the String fields stay null until set.
     */
    String seqid;
    String orderid;
    String codeid;
    /**
     * The only primitive field, so it reads 0 rather than null before setValid is called.
     */
    int valid;
    String msg;
    String enteruser;
    String entertime;
    String sitename;
    String frequency;

    public String getSeqid() {
        return seqid;
    }

    public void setSeqid(String seqid) {
        this.seqid = seqid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getCodeid() {
        return codeid;
    }

    public void setCodeid(String codeid) {
        this.codeid = codeid;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getEnteruser() {
        return enteruser;
    }

    public void setEnteruser(String enteruser) {
        this.enteruser = enteruser;
    }

    public String getEntertime() {
        return entertime;
    }

    public void setEntertime(String entertime) {
        this.entertime = entertime;
    }

    public String getSitename() {
        return sitename;
    }

    public void setSitename(String sitename) {
        this.sitename = sitename;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }
}

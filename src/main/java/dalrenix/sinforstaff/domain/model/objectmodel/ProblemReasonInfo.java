/*
 * Holds one problem reason entry: the reason text, SEQID, and the type id and type name it belongs
 * to. All four are strings that are stored and returned with no conversion or null handling.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

public class ProblemReasonInfo extends BaseInfo {
    private String REASON;
    private String SEQID;
    /**
     * TYPEID and TYPENAME are set separately, and nothing keeps the name matching the id.
     */
    private String TYPEID;
    private String TYPENAME;

    public String getREASON() {
        return this.REASON;
    }

    public void setREASON(String reason) {
        this.REASON = reason;
    }

    public String getSEQID() {
        return this.SEQID;
    }

    public void setSEQID(String seqid) {
        this.SEQID = seqid;
    }

    public String getTYPEID() {
        return this.TYPEID;
    }

    public void setTYPEID(String typeid) {
        this.TYPEID = typeid;
    }

    public String getTYPENAME() {
        return this.TYPENAME;
    }

    public void setTYPENAME(String typename) {
        this.TYPENAME = typename;
    }

}

/*
 * Holds one OA reply message and derives two flags from it: isReplyOa reads the need-reply code,
 * and isReplied also requires non-blank content. Every string getter except the entry-time one
 * passes its field through nullToString; the entry time goes through changeDateString. Setters
 * store values unchanged.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import dalrenix.sinforstaff.utils.StringUtils;

/**
 * OA回复信息
 */
public class OaMessageInfo extends BaseDataModel {


    /**
     * These fields are package-private, so classes in this package can read them directly and
     * bypass the getters' conversions.
     */
    String CONTENT;
    String ENTERTIME;
    int NEEDREPLY;
    String ORDERID;
    String REASON;
    String SEQID;

    public String getCONTENT() {
        return StringUtils.nullToString(CONTENT);
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getENTERTIME() {
        return StringUtils.changeDateString(ENTERTIME);
    }

    public void setENTERTIME(String ENTERTIME) {
        this.ENTERTIME = ENTERTIME;
    }

    public int getNEEDREPLY() {
        return NEEDREPLY;
    }
    //0-- 无需回复 1-- 需要回复

    public void setNEEDREPLY(int NEEDREPLY) {
        this.NEEDREPLY = NEEDREPLY;
    }

    public String getORDERID() {
        return StringUtils.nullToString(ORDERID);
    }

    public void setORDERID(String ORDERID) {
        this.ORDERID = ORDERID;
    }

    public String getREASON() {
        return StringUtils.nullToString(REASON);
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    public String getSEQID() {
        return StringUtils.nullToString(SEQID);
    }

    public void setSEQID(String SEQID) {
        this.SEQID = SEQID;
    }


    public boolean isReplyOa() {
        return NEEDREPLY == 1;
    }

    /**
     * Reads content through getCONTENT, so blankness is judged on the converted value. A message
     * with NEEDREPLY 0 never counts as replied, whatever its content.
     */
    public boolean isReplied() {
        return isReplyOa() && !StringUtils.isBlank(getCONTENT());
    }


}

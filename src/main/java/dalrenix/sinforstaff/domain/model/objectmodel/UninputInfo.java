/*
 * Holds three string fields whose getters return each value through StringUtils.nullToString,
 * while the setters store whatever they receive.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

import dalrenix.sinforstaff.utils.StringUtils;

public class UninputInfo extends BaseInfo {
    private String CALLID;
    private String ENTERUSER;
    private String ORDERID;

    /**
     * The getter does not return the field directly, so a value read back can differ from the one
     * passed to the setter.
     */
    public String getCALLID() {
        return StringUtils.nullToString(CALLID);
    }

    public void setCALLID(String CALLID) {
        this.CALLID = CALLID;
    }

    public String getENTERUSER() {
        return StringUtils.nullToString(ENTERUSER);
    }

    public void setENTERUSER(String ENTERUSER) {
        this.ENTERUSER = ENTERUSER;
    }

    public String getORDERID() {
        return StringUtils.nullToString(ORDERID);
    }

    public void setORDERID(String ORDERID) {
        this.ORDERID = ORDERID;
    }
}

/*
 * Plain holder for one task order row: order id, entering user, an order flag, call id, user phone
 * and a real-name marker, all kept as strings. It neither extends BaseDataModel nor implements
 * Serializable, so Java serialization rejects it, and it has no parse helper of its own. Getters
 * return stored values unchanged, null included.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

public class CheckTaskOrderItemInfo {

    private String ORDERID;

    private String ENTERUSER;

    private String DATAORDERFLAG;

    private String CALLID;

    private String USERPHONE;

    private String ISREALNAME;

    public String getORDERID() {
        return ORDERID;
    }

    public void setORDERID(String ORDERID) {
        this.ORDERID = ORDERID;
    }

    public String getENTERUSER() {
        return ENTERUSER;
    }

    public void setENTERUSER(String ENTERUSER) {
        this.ENTERUSER = ENTERUSER;
    }

    public String getDATAORDERFLAG() {
        return DATAORDERFLAG;
    }

    public void setDATAORDERFLAG(String DATAORDERFLAG) {
        this.DATAORDERFLAG = DATAORDERFLAG;
    }

    public String getCALLID() {
        return CALLID;
    }

    public void setCALLID(String CALLID) {
        this.CALLID = CALLID;
    }

    public String getUSERPHONE() {
        return USERPHONE;
    }

    public void setUSERPHONE(String USERPHONE) {
        this.USERPHONE = USERPHONE;
    }

    public String getISREALNAME() {
        return ISREALNAME;
    }

    public void setISREALNAME(String ISREALNAME) {
        this.ISREALNAME = ISREALNAME;
    }

}

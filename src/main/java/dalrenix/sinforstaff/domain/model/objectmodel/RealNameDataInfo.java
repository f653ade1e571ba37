/*
 * Carries one real-name identity record tied to an order and call: card address, key, number and
 * sex, nation, phone, name, sender address parts and two boolean flags. Getters and setters copy
 * values straight through with no conversion or null handling. Nine fields are public and the
 * other seven package-private, so the public ones can also be changed directly without the
 * setters.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

public class RealNameDataInfo extends BaseDataModel {
    public String CARDADDRESS;
    public String CARDKEY;
    public String CARDNO;
    public String CARDSEX;
    public String NATION;
    public String PHONE;
    public String REALNAME;
    public String CALLID;
    public String ORDERID;
    /**
     * Kept as raw text; nothing here parses it into a number or flag.
     */
    String DATAORDERFLAG;
    /**
     * The accessors follow the boolean bean pattern isSelected and setSelected, so bean
     * introspection sees a property named selected, while field-based serialization uses the field
     * name isSelected.
     */
    boolean isSelected;
    /**
     * The sender address is split into province, city, county and a detail line, each set on its
     * own; nothing here joins them or checks them against each other.
     */
    String SENDADDRESS;
    String SENDCITY;
    String SENDCOUNTY;
    String SENDPROV;
    /**
     * A primitive boolean, so it reads false when never set; its getter is isISCHANGE, keeping the
     * whole field name after the is prefix.
     */
    boolean ISCHANGE;

    public String getDATAORDERFLAG() {
        return DATAORDERFLAG;
    }

    public void setDATAORDERFLAG(String DATAORDERFLAG) {
        this.DATAORDERFLAG = DATAORDERFLAG;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isISCHANGE() {
        return ISCHANGE;
    }

    public void setISCHANGE(boolean ISCHANGE) {
        this.ISCHANGE = ISCHANGE;
    }

    public String getCARDADDRESS() {
        return CARDADDRESS;
    }

    public void setCARDADDRESS(String CARDADDRESS) {
        this.CARDADDRESS = CARDADDRESS;
    }

    public String getCARDKEY() {
        return CARDKEY;
    }

    public void setCARDKEY(String CARDKEY) {
        this.CARDKEY = CARDKEY;
    }

    public String getCARDNO() {
        return CARDNO;
    }

    public void setCARDNO(String CARDNO) {
        this.CARDNO = CARDNO;
    }

    public String getCARDSEX() {
        return CARDSEX;
    }

    public void setCARDSEX(String CARDSEX) {
        this.CARDSEX = CARDSEX;
    }

    public String getNATION() {
        return NATION;
    }

    public void setNATION(String NATION) {
        this.NATION = NATION;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getREALNAME() {
        return REALNAME;
    }

    public void setREALNAME(String REALNAME) {
        this.REALNAME = REALNAME;
    }

    public String getCALLID() {
        return CALLID;
    }

    public void setCALLID(String CALLID) {
        this.CALLID = CALLID;
    }

    public String getORDERID() {
        return ORDERID;
    }

    public void setORDERID(String ORDERID) {
        this.ORDERID = ORDERID;
    }

    public String getSENDADDRESS() {
        return SENDADDRESS;
    }

    public void setSENDADDRESS(String SENDADDRESS) {
        this.SENDADDRESS = SENDADDRESS;
    }

    public String getSENDCITY() {
        return SENDCITY;
    }

    public void setSENDCITY(String SENDCITY) {
        this.SENDCITY = SENDCITY;
    }

    public String getSENDCOUNTY() {
        return SENDCOUNTY;
    }

    public void setSENDCOUNTY(String SENDCOUNTY) {
        this.SENDCOUNTY = SENDCOUNTY;
    }

    public String getSENDPROV() {
        return SENDPROV;
    }

    public void setSENDPROV(String SENDPROV) {
        this.SENDPROV = SENDPROV;
    }

}

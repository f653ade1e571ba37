/*
 * Holds three strings, ENTERDATE, EMAIL and CELLPHONE, with plain accessors that store and return
 * them unchanged.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

public class WriteInfo extends BaseInfo {
    /**
     * The fields are package-private, so classes in this package can also set them directly.
     */
    String ENTERDATE;
    String EMAIL;
    String CELLPHONE;

    public String getCELLPHONE() {
        return CELLPHONE;
    }

    public void setCELLPHONE(String CELLPHONE) {
        this.CELLPHONE = CELLPHONE;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getENTERDATE() {
        return ENTERDATE;
    }

    public void setENTERDATE(String ENTERDATE) {
        this.ENTERDATE = ENTERDATE;
    }
}

/*
 * Describes one waybill-number rule and checks scanned text against it through fixNumber; the
 * remaining fields are only stored and exposed by plain accessors.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

/**
 *  单号规则， 用来判断扫描的内容是否符合运单号格式
 */
public class NoRulesInfo extends BaseDataModel {

    private int COUNTS;
    private String HEADSTR;
    private int LENGTH;
    private int RN;
    private int TYPE;



    public int getCOUNTS() {
        return COUNTS;
    }

    public void setCOUNTS(int COUNTS) {
        this.COUNTS = COUNTS;
    }

    public String getHEADSTR() {
        return HEADSTR;
    }

    public void setHEADSTR(String HEADSTR) {
        this.HEADSTR = HEADSTR;
    }

    public int getLENGTH() {
        return LENGTH;
    }

    public void setLENGTH(int LENGTH) {
        this.LENGTH = LENGTH;
    }

    public int getRN() {
        return RN;
    }

    public void setRN(int RN) {
        this.RN = RN;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    /**
     * The length test runs first and short-circuits, so substring only runs on a string of exactly
     * LENGTH characters; HEADSTR must be non-null and no longer than LENGTH. With LENGTH 12 and
     * HEADSTR "77", "771234567890" passes and "781234567890" fails.
     */
    public boolean fixNumber(String number) {
        return number.length() == LENGTH && (number.substring(0, HEADSTR.length())).equals(HEADSTR);
    }
}

/*
 * Holds a set of numeric switches, limits and strings, some in public fields and some in private
 * fields behind accessors. The only derived value is isImportant, which turns the Important int
 * into a boolean.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

public class VersionInfo extends BaseDataModel {

    /**
     * These fields are public, so code can write them directly without going through the setters.
     */
    public String DownloadUrl;
    /**
     * Stored as a float, so a version written as 1.10 and one written as 1.1 hold the same value
     * and cannot be told apart.
     */
    public float Version;
    public int Important;//重要发行版
    public int DateLimit;//时间限制
    public int EpidemicSwitch; //防疫开关
    public int IsRealName; //实名
    public int IsCEOMailBox; //CEO信箱
    public int ProblemDateView;
    public float RateInsFee;
    /**
     * From here on the fields are private and can only be reached through the accessors.
     */
    private float MinDeclaredVal;
    private float MaxDeclaredVal;
    private String QueryOrderType;
    private String TmallOrderType;
    private int PROBLEM;
    private int EmpIdentityAuth;
    private String EpidemicSDate;
    private int LocationSwitch; //定位开关
    private int LocationRate; // 间隔

    public int getLocationRate() {
        return LocationRate;
    }

    public int getLocationSwitch() {
        return LocationSwitch;
    }

    public void setLocationSwitch(int locationSwitch) {
        LocationSwitch = locationSwitch;
    }

    /**
     * The parameter name differs from the field name, but the value is stored in LocationRate as
     * given.
     */
    public void setLocationRate(int sendlocationRate) {
        this.LocationRate = sendlocationRate;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        DownloadUrl = downloadUrl;
    }

    public float getVersion() {
        return Version;
    }

    public void setVersion(float version) {
        Version = version;
    }

    public int getImportant() {
        return Important;
    }

    public void setImportant(int important) {
        Important = important;
    }

    /**
     * True only when Important is exactly 1. A value of 0, 2 or -1 gives false, and getImportant
     * still returns the raw int.
     */
    public boolean isImportant() {
        return Important == 1;
    }

    public int getDateLimit() {
        return DateLimit;
    }

    public void setDateLimit(int dateLimit) {
        DateLimit = dateLimit;
    }

    public int getProblemDateView() {
        return ProblemDateView;
    }

    public void setProblemDateView(int problemDateView) {
        ProblemDateView = problemDateView;
    }

    public float getRateInsFee() {
        return RateInsFee;
    }

    public void setRateInsFee(float rateInsFee) {
        RateInsFee = rateInsFee;
    }

    public float getMinDeclaredVal() {
        return MinDeclaredVal;
    }

    public void setMinDeclaredVal(float minDeclaredVal) {
        MinDeclaredVal = minDeclaredVal;
    }

    public float getMaxDeclaredVal() {
        return MaxDeclaredVal;
    }

    public void setMaxDeclaredVal(float maxDeclaredVal) {
        MaxDeclaredVal = maxDeclaredVal;
    }

    public String getQueryOrderType() {
        return QueryOrderType;
    }

    public void setQueryOrderType(String queryOrderType) {
        QueryOrderType = queryOrderType;
    }

    public String getTmallOrderType() {
        return TmallOrderType;
    }

    public void setTmallOrderType(String tmallOrderType) {
        TmallOrderType = tmallOrderType;
    }

    public int getPROBLEM() {
        return PROBLEM;
    }

    public void setPROBLEM(int PROBLEM) {
        this.PROBLEM = PROBLEM;
    }

    public int getIsRealName() {
        return IsRealName;
    }

    public void setIsRealName(int isRealName) {
        IsRealName = isRealName;
    }

    public int getIsCEOMailBox() {
        return IsCEOMailBox;
    }

    public void setIsCEOMailBox(int isCEOMailBox) {
        IsCEOMailBox = isCEOMailBox;
    }

    public int getEmpIdentityAuth() {
        return EmpIdentityAuth;
    }

    public void setEmpIdentityAuth(int empIdentityAuth) {
        EmpIdentityAuth = empIdentityAuth;
    }

    public int getEpidemicSwitch() {
        return EpidemicSwitch;
    }

    public void setEpidemicSwitch(int epidemicSwitch) {
        EpidemicSwitch = epidemicSwitch;
    }

    public String getEpidemicSDate() {
        return EpidemicSDate;
    }

    public void setEpidemicSDate(String epidemicSDate) {
        EpidemicSDate = epidemicSDate;
    }
}

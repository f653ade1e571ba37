/*
 * Holds integer counters read from one JSON reply, each exposed through a plain getter and setter
 * with no derived logic. Any key absent from the reply leaves its field at 0.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

/**
 * @desc 未读记录数实体
 */
public class CountInfo extends BaseDataModel {

    /**
     * Key names mix cases (OACOUNTS, BackTranCount, forceNoticCount, count, iNewTaskCounts);
     * default Gson matches field names exactly, so renaming a field changes the JSON key it reads.
     */
    private int OACOUNTS;

    private int TASKCOUNTS;

    private int GETPROBLEMCOUNTS;

    private int SENDPROBLEMCOUNTS;

    private int OANOTICECOUNTS;

    private int SITENOTICECOUNTS;

    /**
     * An int flag rather than a count; the class does not interpret its values.
     */
    private int ISSHOWSITENOTICE;

    private int BackTranCount;

    private int forceNoticCount;

    private int count;

    /**
     * iNewTaskCounts and TASKNEWCOUNTS are separate keys and separate fields; neither is derived
     * from the other or from TASKCOUNTS.
     */
    private int iNewTaskCounts;

    private int TASKNEWCOUNTS;

    public int getiNewTaskCounts() {
        return iNewTaskCounts;
    }

    public void setiNewTaskCounts(int iNewTaskCounts) {
        this.iNewTaskCounts = iNewTaskCounts;
    }

    public int getTASKNEWCOUNTS() {
        return TASKNEWCOUNTS;
    }

    public void setTASKNEWCOUNTS(int TASKNEWCOUNTS) {
        this.TASKNEWCOUNTS = TASKNEWCOUNTS;
    }

    public int getForceNoticCount() {
        return forceNoticCount;
    }

    public void setForceNoticCount(int forceNoticCount) {
        this.forceNoticCount = forceNoticCount;
    }

    public int getBackTranCount() {
        return BackTranCount;
    }

    /**
     * Assigns without "this." and relies on the lowercase parameter name differing from the field
     * BackTranCount.
     */
    public void setBackTranCount(int backTranCount) {
        BackTranCount = backTranCount;
    }

    public int getTASKCOUNTS() {
        return TASKCOUNTS;
    }

    public void setTASKCOUNTS(int TASKCOUNTS) {
        this.TASKCOUNTS = TASKCOUNTS;
    }

    public int getGETPROBLEMCOUNTS() {
        return GETPROBLEMCOUNTS;
    }

    public void setGETPROBLEMCOUNTS(int GETPROBLEMCOUNTS) {
        this.GETPROBLEMCOUNTS = GETPROBLEMCOUNTS;
    }

    public int getSENDPROBLEMCOUNTS() {
        return SENDPROBLEMCOUNTS;
    }

    public void setSENDPROBLEMCOUNTS(int SENDPROBLEMCOUNTS) {
        this.SENDPROBLEMCOUNTS = SENDPROBLEMCOUNTS;
    }

    public int getISSHOWSITENOTICE() {
        return ISSHOWSITENOTICE;
    }

    public void setISSHOWSITENOTICE(int ISSHOWSITENOTICE) {
        this.ISSHOWSITENOTICE = ISSHOWSITENOTICE;
    }

    public int getOANOTICECOUNTS() {
        return OANOTICECOUNTS;
    }

    public void setOANOTICECOUNTS(int OANOTICECOUNTS) {
        this.OANOTICECOUNTS = OANOTICECOUNTS;
    }

    public int getSITENOTICECOUNTS() {
        return SITENOTICECOUNTS;
    }

    public void setSITENOTICECOUNTS(int SITENOTICECOUNTS) {
        this.SITENOTICECOUNTS = SITENOTICECOUNTS;
    }

    public int getOACOUNTS() {
        return OACOUNTS;
    }

    public void setOACOUNTS(int OACOUNTS) {
        this.OACOUNTS = OACOUNTS;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

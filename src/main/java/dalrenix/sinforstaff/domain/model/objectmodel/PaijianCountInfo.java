/*
 * Holds one summary row with a count, a goods value and a money amount for a task named by
 * TASKNAME, TASKTYPE and TYPEID, all stored and returned as given.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

public class PaijianCountInfo extends BaseInfo {
    /**
     * These type constants are ints, while TASKTYPE and TYPEID are strings, so comparing them
     * needs a conversion.
     */
    public static final int OTHER_TYPE = 0;
    public static final int SELF_TYPE = 1;
    private int COUNTS;
    private float GOODSMONEY;
    private float MONEY;
    private String TASKNAME;
    private String TASKTYPE;
    private String TYPEID;

    public int getCOUNTS() {
        return this.COUNTS;
    }

    public void setCOUNTS(int counts) {
        this.COUNTS = counts;
    }


    public float getGOODSMONEY() {
        return this.GOODSMONEY;
    }

    public void setGOODSMONEY(float goodsmoney) {
        this.GOODSMONEY = goodsmoney;
    }


    public float getMONEY() {
        return this.MONEY;
    }

    public void setMONEY(float money) {
        this.MONEY = money;
    }


    public String getTASKNAME() {
        return this.TASKNAME;
    }

    public void setTASKNAME(String taskname) {
        this.TASKNAME = taskname;
    }


    public String getTASKTYPE() {
        return this.TASKTYPE;
    }

    public void setTASKTYPE(String tasktype) {
        this.TASKTYPE = tasktype;
    }


    public String getTYPEID() {
        return this.TYPEID;
    }

    public void setTYPEID(String typeid) {
        this.TYPEID = typeid;
    }

}

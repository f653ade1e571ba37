/*
 * Holds the attributes of a signed-in user as plain fields with getters and setters, plus a nested
 * AppRoleValue that carries a warehouse int and a WarehouseValue of integer counters. Values go in
 * and out only through the accessors, and no method derives one field from another. Only
 * getCENTERFLAG and getPHONE pass their value through StringUtils.nullToString. Every other String
 * getter returns the stored reference as is, so those can come back null when never set.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import java.io.Serializable;

import dalrenix.sinforstaff.utils.StringUtils;

public class LoginInfo extends BaseDataModel {

    /**
     * Int fields such as this one default to 0 until a setter runs, so a reader cannot tell an
     * unset value from an explicit 0.
     */
    private int ContractType;

    /**
     * 员工用工类型
     */
    public int getContractType() {
        return ContractType;
    }

    public void setContractType(int contractType) {
        ContractType = contractType;
    }


    private int TEMPORARY;

    public int getTEMPORARY() {
        return TEMPORARY;
    }

    public void setTEMPORARY(int TEMPORARY) {
        this.TEMPORARY = TEMPORARY;
    }


    private int EMPTITLEVEL;

    public int getEMPTITLEVEL() {
        return EMPTITLEVEL;
    }

    public void setEMPTITLEVEL(int EMPTITLEVEL) {
        this.EMPTITLEVEL = EMPTITLEVEL;
    }


    private String TokenID;

    public String getTokenID() {
        return TokenID;
    }

    public void setTokenID(String tokenID) {
        TokenID = tokenID;
    }


    private String EMPNAME;
    private String SITENAME;

    public String getSITENAME() {
        return SITENAME;
    }

    public void setSITENAME(String SITENAME) {
        this.SITENAME = SITENAME;
    }

    public String getEMPNAME() {
        return EMPNAME;
    }

    public void setEMPNAME(String EMPNAME) {

        this.EMPNAME = EMPNAME;
    }

    private String SITEID;
    private int SecurityCodeAuth;

    public int getSecurityCodeAuth() {
        return SecurityCodeAuth;
    }

    public void setSecurityCodeAuth(int securityCodeAuth) {
        SecurityCodeAuth = securityCodeAuth;
    }

    public String getSITEID() {
        return SITEID;
    }

    public void setSITEID(String SITEID) {
        this.SITEID = SITEID;
    }

    private String EMPID;

    public String getEMPID() {
        return EMPID;
    }

    public void setEMPID(String EMPID) {
        this.EMPID = EMPID;
    }

    private String CITY;

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    private String PROVINCE;

    public String getPROVINCE() {
        return PROVINCE;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }


    private String CENTERFLAG;


    public String getCENTERFLAG() {
        // Unlike most neighbouring getters, this one routes CENTERFLAG through
        // StringUtils.nullToString, so code comparing the flag depends on how that helper treats a
        // null field.
        return StringUtils.nullToString(CENTERFLAG);
    }

    private String PHONE;

    public String getPHONE() {
        // PHONE likewise goes through StringUtils.nullToString, while getters such as getEMPID or
        // getCARDID hand back the raw field.
        return StringUtils.nullToString(PHONE);
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public void setCENTERFLAG(String CENTERFLAG) {
        this.CENTERFLAG = CENTERFLAG;
    }

    private String SITETYPEID;

    public String getSITETYPEID() {
        return SITETYPEID;
    }

    public void setSITETYPEID(String SITETYPEID) {
        this.SITETYPEID = SITETYPEID;
    }

    private String CARDID;

    public String getCARDID() {
        return CARDID;
    }

    public void setCARDID(String CARDID) {
        this.CARDID = CARDID;
    }

    private int PROBLEM;

    public int getPROBLEM() {
        return PROBLEM;
    }

    public void setPROBLEM(int PROBLEM) {
        this.PROBLEM = PROBLEM;
    }


    private int IDENTITYAUTH;

    public int getIDENTITYAUTH() {
        return IDENTITYAUTH;
    }

    public void setIDENTITYAUTH(int IDENTITYAUTH) {
        this.IDENTITYAUTH = IDENTITYAUTH;
    }


    /**
     * appRole is a single int kept beside the structured appRoleValue; the two are set
     * independently and nothing here keeps them consistent.
     */
    private int appRole;

    public int getAppRole() {
        return appRole;
    }

    public void setAppRole(int appRole) {
        this.appRole = appRole;
    }

    /**
     * appRoleValue stays null until setAppRoleValue runs, so a chain like
     * getAppRoleValue().getWarehouseValue() needs a null check first.
     */
    private AppRoleValue appRoleValue;

    public AppRoleValue getAppRoleValue() {
        return appRoleValue;
    }

    public void setAppRoleValue(AppRoleValue appRoleValue) {
        this.appRoleValue = appRoleValue;
    }


    /**
     * Static nested class, so it can be created without a LoginInfo; per the sample below it holds
     * an int warehouse plus a nested warehouseValue object of counters.
     */
    public static class AppRoleValue implements Serializable {
        /**
         * warehouse : 0
         * warehouseValue : {"damaged":0,"leaked":0,"drench":0,"unknown":0,"mistaken":0,"areaError":0,
         * "problem":0}
         */

        int warehouse;

        public int getWarehouse() {
            return warehouse;
        }

        public void setWarehouse(int warehouse) {
            this.warehouse = warehouse;
        }

        private WarehouseValue warehouseValue;

        public WarehouseValue getWarehouseValue() {
            return warehouseValue;
        }

        public void setWarehouseValue(WarehouseValue warehouseValue) {
            this.warehouseValue = warehouseValue;
        }


    }

    /**
     * Declared as an inner, non-static class, so each instance needs an enclosing LoginInfo and
     * keeps a reference to it; outside code creates one as loginInfo.new WarehouseValue(). It
     * carries eight int counters, dualOrder being one more than the sample in AppRoleValue's
     * comment shows.
     */
    public class WarehouseValue implements Serializable {
        /**
         * damaged : 0
         * leaked : 0
         * drench : 0
         * unknown : 0
         * mistaken : 0
         * areaError : 0
         * problem : 0
         * dualOrder : 0
         */
        int damaged;
        /**
         * The counters are package-private, so code in this package can read them without the
         * getters; each defaults to 0.
         */
        int leaked;
        int drench;
        int unknown;
        int mistaken;
        int areaError;
        int problem;
        int dualOrder;

        public int getDamaged() {
            return damaged;
        }

        public void setDamaged(int damaged) {
            this.damaged = damaged;
        }

        public int getLeaked() {
            return leaked;
        }

        public void setLeaked(int leaked) {
            this.leaked = leaked;
        }

        public int getDrench() {
            return drench;
        }

        public void setDrench(int drench) {
            this.drench = drench;
        }

        public int getUnknown() {
            return unknown;
        }

        public void setUnknown(int unknown) {
            this.unknown = unknown;
        }

        public int getMistaken() {
            return mistaken;
        }

        public void setMistaken(int mistaken) {
            this.mistaken = mistaken;
        }

        public int getAreaError() {
            return areaError;
        }

        public void setAreaError(int areaError) {
            this.areaError = areaError;
        }

        public int getProblem() {
            return problem;
        }

        public void setProblem(int problem) {
            this.problem = problem;
        }

        public int getDualOrder() {
            return dualOrder;
        }
        public void setDualOrder(int dualOrder) {
            this.dualOrder = dualOrder;
        }

    }


}

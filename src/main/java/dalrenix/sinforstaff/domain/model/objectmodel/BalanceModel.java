/*
 * Wraps a set of order counts in a nested VOrderCountBean alongside an integer error code, with no
 * logic beyond getters and setters. Callers reach the counts through getVOrderCount and then the
 * bean's own getters.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

public class BalanceModel extends BaseModel {

    /**
     * Null until setVOrderCount is called; reading any count through it while it is null throws a
     * NullPointerException.
     */
    private VOrderCountBean vOrderCount;
    /**
     * Declared as an int here, while AppOrderInfo keeps its vErrCode as a String, so the two are
     * not interchangeable.
     */
    private int vErrCode;

    public VOrderCountBean getVOrderCount() {
        return vOrderCount;
    }

    public void setVOrderCount(VOrderCountBean vOrderCount) {
        this.vOrderCount = vOrderCount;
    }

    public int getVErrCode() {
        return vErrCode;
    }

    public void setVErrCode(int vErrCode) {
        this.vErrCode = vErrCode;
    }

    /**
     * Static nested class, so instances can be created without an enclosing BalanceModel.
     */
    public static class VOrderCountBean {

        /**
         * All eight counts are ints that default to 0, so a count that was never set cannot be
         * told apart from a real zero. The counts are independent of one another, and no total is
         * derived from them.
         */
        private int sitemainordercount;
        private int subordercount;
        private int mainordercount;
        private int sitesubordercount;
        private int vipsitemainordercount;
        private int vipmainordercount;
        private int backordercount;
        private int sitebackordercount;

        public int getSitemainordercount() {
            return sitemainordercount;
        }

        public void setSitemainordercount(int sitemainordercount) {
            this.sitemainordercount = sitemainordercount;
        }

        public int getSubordercount() {
            return subordercount;
        }

        public void setSubordercount(int subordercount) {
            this.subordercount = subordercount;
        }

        public int getMainordercount() {
            return mainordercount;
        }

        public void setMainordercount(int mainordercount) {
            this.mainordercount = mainordercount;
        }

        public int getSitesubordercount() {
            return sitesubordercount;
        }

        public void setSitesubordercount(int sitesubordercount) {
            this.sitesubordercount = sitesubordercount;
        }

        public int getVipsitemainordercount() {
            return vipsitemainordercount;
        }

        public void setVipsitemainordercount(int vipsitemainordercount) {
            this.vipsitemainordercount = vipsitemainordercount;
        }

        public int getVipmainordercount() {
            return vipmainordercount;
        }

        public void setVipmainordercount(int vipmainordercount) {
            this.vipmainordercount = vipmainordercount;
        }

        public int getBackordercount() {
            return backordercount;
        }

        public void setBackordercount(int backordercount) {
            this.backordercount = backordercount;
        }

        public int getSitebackordercount() {
            return sitebackordercount;
        }

        public void setSitebackordercount(int sitebackordercount) {
            this.sitebackordercount = sitebackordercount;
        }
    }
}

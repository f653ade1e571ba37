/*
 * Holds one record made of an entry part, a repair part, a claim part and a charge part, each with
 * its own user, site and time strings, mostly reached through plain getters and setters. Pictures
 * come as a list of plain strings (pics) and as three lists of the nested ImageInfo type
 * (repairpics, claimpics, chargepics). Each ImageInfo list also has a "2" getter that flattens it
 * into a fresh list of URL strings.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UnGoodsInfo extends BaseDataModel {

    /**
     * The fields have no access modifier, so any class in this package can read or write them
     * directly, bypassing the accessors below.
     */
    String seqid;
    String orderid;
    String locale;
    String damagetype;
    String memo;
    String exprepair;
    String status;
    String enteruser;
    String entersite;
    String entertime;
    /**
     * Unlike the three ImageInfo lists, pics already holds plain strings, so it has no flattening
     * "2" getter.
     */
    List<String> pics;
    String repairstatus;
    String repairexplain;
    String modifyuser;
    String modifysite;
    String modifytime;
    List<ImageInfo> repairpics;
    String goodsid;
    String storagearea;
    String carlinename;
    String receclass;
    /**
     * The int fields (claimstatus, printcount, isfound) read as 0 when never set, while the String
     * and List fields read as null.
     */
    int claimstatus;
    String claimsiteid;
    String claimsitename;
    String claimusername;
    String claimexplain;
    String claimtime;
    String action;
    String claimuserid;
    int printcount;
    List<ImageInfo> claimpics;
    int isfound;
    String chargeman;
    String chargemsg;
    String chargeadduser;
    String chargeaddsite;
    String chargeaddtime;
    List<ImageInfo> chargepics;

    public String getSeqid() {
        return seqid;
    }

    public void setSeqid(String seqid) {
        this.seqid = seqid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getDamagetype() {
        return damagetype;
    }

    public void setDamagetype(String damagetype) {
        this.damagetype = damagetype;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getExprepair() {
        return exprepair;
    }

    public void setExprepair(String exprepair) {
        this.exprepair = exprepair;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEnteruser() {
        return enteruser;
    }

    public void setEnteruser(String enteruser) {
        this.enteruser = enteruser;
    }

    public String getEntersite() {
        return entersite;
    }

    public void setEntersite(String entersite) {
        this.entersite = entersite;
    }

    public String getEntertime() {
        return entertime;
    }

    public void setEntertime(String entertime) {
        this.entertime = entertime;
    }

    /**
     * Returns the stored list itself rather than a copy, or null if it was never set, so a
     * caller's changes to it show up in this object.
     */
    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getRepairstatus() {
        return repairstatus;
    }

    public void setRepairstatus(String repairstatus) {
        this.repairstatus = repairstatus;
    }

    public String getRepairexplain() {
        return repairexplain;
    }

    public void setRepairexplain(String repairexplain) {
        this.repairexplain = repairexplain;
    }

    public String getModifyuser() {
        return modifyuser;
    }

    public void setModifyuser(String modifyuser) {
        this.modifyuser = modifyuser;
    }

    public String getModifysite() {
        return modifysite;
    }

    public void setModifysite(String modifysite) {
        this.modifysite = modifysite;
    }

    public String getModifytime() {
        return modifytime;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    /**
     * Returns the raw ImageInfo list, which may be null; use getRepairpics2 when only the URLs are
     * needed and null must be avoided.
     */
    public List<ImageInfo> getRepairpics() {
        return repairpics;
    }

    /**
     * Builds a new list on each call, so changing the result never touches repairpics. A null
     * repairpics gives an empty list. For two images with urls "a" and "b" the result is ["a",
     * "b"], in the same order. Every element must be non-null, because getUrl is called on each
     * one, and a null url is added as null.
     */
    public List<String> getRepairpics2() {
        List<String> repair = new ArrayList<>();
        if (repairpics != null) {
            for (UnGoodsInfo.ImageInfo n : repairpics) {
                repair.add(n.getUrl());
            }
        }
        return repair;
    }

    public void setRepairpics(List<ImageInfo> repairpics) {
        this.repairpics = repairpics;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getStoragearea() {
        return storagearea;
    }

    public void setStoragearea(String storagearea) {
        this.storagearea = storagearea;
    }

    public String getCarlinename() {
        return carlinename;
    }

    public void setCarlinename(String carlinename) {
        this.carlinename = carlinename;
    }

    public String getRececlass() {
        return receclass;
    }

    public void setRececlass(String receclass) {
        this.receclass = receclass;
    }

    public int getClaimstatus() {
        return claimstatus;
    }

    public void setClaimstatus(int claimstatus) {
        this.claimstatus = claimstatus;
    }

    public String getClaimsiteid() {
        return claimsiteid;
    }

    public void setClaimsiteid(String claimsiteid) {
        this.claimsiteid = claimsiteid;
    }

    public String getClaimsitename() {
        return claimsitename;
    }

    public void setClaimsitename(String claimsitename) {
        this.claimsitename = claimsitename;
    }

    public String getClaimusername() {
        return claimusername;
    }

    public void setClaimusername(String claimusername) {
        this.claimusername = claimusername;
    }

    public String getClaimexplain() {
        return claimexplain;
    }

    public void setClaimexplain(String claimexplain) {
        this.claimexplain = claimexplain;
    }

    public String getClaimtime() {
        return claimtime;
    }

    public void setClaimtime(String claimtime) {
        this.claimtime = claimtime;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getClaimuserid() {
        return claimuserid;
    }

    public void setClaimuserid(String claimuserid) {
        this.claimuserid = claimuserid;
    }

    public int getPrintcount() {
        return printcount;
    }

    public void setPrintcount(int printcount) {
        this.printcount = printcount;
    }

    public List<ImageInfo> getClaimpics() {
        return claimpics;
    }

    /**
     * Same flattening as getRepairpics2, applied to claimpics: one URL per ImageInfo in list
     * order, and an empty list when claimpics is null.
     */
    public List<String> getClaimpics2() {
        List<String> claim = new ArrayList<>();
        if (claimpics != null) {
            for (UnGoodsInfo.ImageInfo n : claimpics) {
                claim.add(n.getUrl());
            }
        }
        return claim;
    }

    public void setClaimpics(List<ImageInfo> claimpics) {
        this.claimpics = claimpics;
    }

    public int getIsfound() {
        return isfound;
    }

    public void setIsfound(int isfound) {
        this.isfound = isfound;
    }

    public String getChargeman() {
        return chargeman;
    }

    public void setChargeman(String chargeman) {
        this.chargeman = chargeman;
    }

    public String getChargemsg() {
        return chargemsg;
    }

    public void setChargemsg(String chargemsg) {
        this.chargemsg = chargemsg;
    }

    public String getChargeadduser() {
        return chargeadduser;
    }

    public void setChargeadduser(String chargeadduser) {
        this.chargeadduser = chargeadduser;
    }

    public String getChargeaddsite() {
        return chargeaddsite;
    }

    public void setChargeaddsite(String chargeaddsite) {
        this.chargeaddsite = chargeaddsite;
    }

    public String getChargeaddtime() {
        return chargeaddtime;
    }

    public void setChargeaddtime(String chargeaddtime) {
        this.chargeaddtime = chargeaddtime;
    }

    public List<ImageInfo> getChargepics() {
        return chargepics;
    }

    /**
     * Inside this method the local list named pics hides the field pics, so the method fills and
     * returns the new local list and leaves the field alone. Chargepics is flattened to URLs the
     * same way as the other two lists.
     */
    public List<String> getChargepics2() {
        List<String> pics = new ArrayList<>();
        if (chargepics != null) {
            for (UnGoodsInfo.ImageInfo n : chargepics) {
                pics.add(n.getUrl());
            }
        }
        return pics;
    }

    public void setChargepics(List<ImageInfo> chargepics) {
        this.chargepics = chargepics;
    }

    /**
     * This is a non-static inner class, so an instance can only be created through an enclosing
     * UnGoodsInfo (outer.new ImageInfo()). Its getUrl value is what the three flattening getters
     * collect.
     */
    public class ImageInfo implements Serializable {
        String url;
        String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}

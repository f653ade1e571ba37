/*
 * Holds one registered goods record on an order through entry, repair, claim and charge stages,
 * each stage with its own fields and picture list. Its lowercase fields map by default to JSON
 * keys of the same name under Gson. SerializedName also lets memo be filled from a key named
 * reason and exprepair from qstType. Each of the four picture lists (pics, repairpics, claimpics,
 * chargepics) has a second getter ending in 2 that copies just the URLs into a new list. getPicsId
 * maps URL to id for the main list only. The inner ImageInfo class is the element type of all four
 * lists.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterInfo extends BaseDataModel {
    String entertime;
    String status;
    String enteruser;
    String entersite;
    String orderid;
    /**
     * printcount, claimstatus and isfound are primitive ints, so they read 0 when their key is
     * missing from the input.
     */
    int printcount;
    String locale;
    /**
     * The field is written out as memo; on reading, either memo or reason fills it, and if both
     * appear Gson keeps the one it reads last.
     */
    @SerializedName(alternate = "reason", value = "memo")
    String memo;
    String damagetype;
    /**
     * Same scheme as memo: written as exprepair, read from exprepair or qstType.
     */
    @SerializedName(alternate = "qstType", value = "exprepair")
    String exprepair;
    List<ImageInfo> pics;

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
    String action;
    List<ImageInfo> claimpics;
    // 发起理赔理由
    String claimuserid;
    String claimexplain;
    /**
     * Like every time field in this class, claimtime is kept as raw text and never parsed.
     */
    String claimtime;
    // 确定理赔内容
    String claimsiteid;
    String claimsitename;
    String claimusername;
    int claimstatus;
    String seqid;

    /**
     * Charge-stage fields; chargepics gets the same copy-out URL getter as the other picture
     * lists.
     */
    List<ImageInfo> chargepics;
    String chargemsg;
    String chargeman;
    String chargeadduser;
    String chargeaddtime;
    String chargeaddsite;
    String secondid;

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

    public List<ImageInfo> getPics() {
        return pics;
    }

    /**
     * Builds a new list on every call, so callers can change it without touching pics; a null pics
     * gives an empty list. Entries keep list order, and each entry must be non-null because its
     * getUrl is called.
     */
    public List<String> getPics2() {
        List<String> list = new ArrayList<>();
        if (pics != null) {
            for (ImageInfo imageInfo : pics) {
                list.add(imageInfo.getUrl());
            }
        }
        return list;
    }


    /**
     * Keys are URLs, so two images with the same URL collapse into one entry and the later id
     * wins: [(a,u1),(b,u1)] gives {u1=b}. A null pics gives an empty map, and the HashMap does not
     * keep list order.
     */
    public Map<String, String> getPicsId() {
        Map<String, String> map = new HashMap<>();

        if (pics != null) {
            for (ImageInfo imageInfo : pics) {
                map.put(imageInfo.getUrl(), imageInfo.getId());
            }
        }
        return map;
    }

    /**
     * Stores the given list reference itself, and getPics returns that same reference, so changes
     * through either one show up in this record, unlike the copy from getPics2.
     */
    public void setPics(List<ImageInfo> pics) {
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

    public List<ImageInfo> getRepairpics() {
        return repairpics;
    }

    /**
     * Same copy-out as getPics2, applied to repairpics; null gives an empty list.
     */
    public List<String> getRepairpics2() {
        List<String> list = new ArrayList<>();
        if (repairpics != null) {
            for (ImageInfo imageInfo : repairpics) {
                list.add(imageInfo.getUrl());
            }
        }
        return list;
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
     * Same copy-out as getPics2, applied to claimpics.
     */
    public List<String> getClaimpics2() {
        List<String> list = new ArrayList<>();
        if (claimpics != null) {
            for (ImageInfo imageInfo : claimpics) {
                list.add(imageInfo.getUrl());
            }
        }
        return list;
    }

    public void setClaimpics(List<ImageInfo> claimpics) {
        this.claimpics = claimpics;
    }

    /**
     * isfound is declared among the accessors rather than with the other fields; its position does
     * not affect how it is used or mapped.
     */
    int isfound;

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
     * Same copy-out as getPics2, applied to chargepics.
     */
    public List<String> getChargepics2() {
        List<String> list = new ArrayList<>();
        if (chargepics != null) {
            for (ImageInfo imageInfo : chargepics) {
                list.add(imageInfo.getUrl());
            }
        }
        return list;
    }

    public void setChargepics(List<ImageInfo> chargepics) {
        this.chargepics = chargepics;
    }


    public String getSecondid() {
        return secondid;
    }

    public void setSecondid(String secondid) {
        this.secondid = secondid;
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing RegisterInfo; building
     * one directly needs an outer instance, as in outer.new ImageInfo().
     */
    public class ImageInfo implements Serializable {
        String id;
        String url;

        /**
         * The id is the value side of the getPicsId map, keyed by url.
         */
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

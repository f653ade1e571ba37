/*
 * A Realm-persisted record of a single scan. It holds a string primary key, an int upload flag,
 * the scan type, the waybill number, the scanning staff member, the scan time, and the people,
 * stops, vehicle and route fields for that scan. The public getters and setters never touch a
 * field directly. Instead they call the matching realmGet$ or realmSet$ method, which in this
 * class plainly reads or writes the field. Keeping every access behind these methods means a
 * subclass that overrides them changes where values come from. A new field therefore needs all
 * four methods added in the same pattern. The class is also Serializable, and Java serialization
 * writes the fields directly, not through the accessors.
 */
package dalrenix.sinforstaff.domain.model;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

/**
 * 扫描信息表
 */
@RealmClass
public class ScanDataInfo implements RealmModel, Serializable {

    /**
     * Realm keys stored ScanDataInfo objects by this value, so each stored id must be unique. What
     * happens on a repeat id depends on which Realm insert call is used.
     */
    @PrimaryKey
    private String id;
    /**
     * An int flag, 0 until set. It is kept separate from scanType.
     */
    private int isUpdata;
    /**
     * An int code, 0 until set. This class places no limit on its value.
     */
    private int scanType;//扫描类型
    private String orderid;//运单号
    private String scanman;//扫描业务员
    /**
     * A long that is 0 until set. No unit or conversion is applied here.
     */
    private long scantime;
    private String getman;
    private String eweight;
    private String next;
    private String carline;
    private String carnumber;
    private String prev;
    private String first;
    private String second;
    private String carcode;
    private String sendman;
    private String itemName;

    /**
     * Realm model classes need a public no-argument constructor to create instances. All state is
     * set afterwards through the setters.
     */
    public ScanDataInfo() {
    }

    /**
     * Every public getter follows this pattern, returning realmGet$ of the same field, so reads
     * can be redirected by an override.
     */
    public String getId() {
        return realmGet$id();
    }

    /**
     * Every public setter delegates to realmSet$ in the same way. No null or format check is made
     * on any value, including the primary key.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    public int getIsUpdata() {
        return realmGet$isUpdata();
    }

    public void setIsUpdata(int isUpdata) {
        realmSet$isUpdata(isUpdata);
    }

    public int getScanType() {
        return realmGet$scanType();
    }

    public void setScanType(int scanType) {
        realmSet$scanType(scanType);
    }

    public String getOrderid() {
        return realmGet$orderid();
    }

    public void setOrderid(String orderid) {
        realmSet$orderid(orderid);
    }

    public String getScanman() {
        return realmGet$scanman();
    }

    public void setScanman(String scanman) {
        realmSet$scanman(scanman);
    }

    public long getScantime() {
        return realmGet$scantime();
    }

    public void setScantime(long scantime) {
        realmSet$scantime(scantime);
    }

    public String getGetman() {
        return realmGet$getman();
    }

    public void setGetman(String getman) {
        realmSet$getman(getman);
    }

    public String getEweight() {
        return realmGet$eweight();
    }

    public void setEweight(String eweight) {
        realmSet$eweight(eweight);
    }

    public String getNext() {
        return realmGet$next();
    }

    public void setNext(String next) {
        realmSet$next(next);
    }

    public String getCarline() {
        return realmGet$carline();
    }

    public void setCarline(String carline) {
        realmSet$carline(carline);
    }

    public String getCarnumber() {
        return realmGet$carnumber();
    }

    public void setCarnumber(String carnumber) {
        realmSet$carnumber(carnumber);
    }

    public String getPrev() {
        return realmGet$prev();
    }

    public void setPrev(String prev) {
        realmSet$prev(prev);
    }

    public String getFirst() {
        return realmGet$first();
    }

    public void setFirst(String first) {
        realmSet$first(first);
    }

    public String getSecond() {
        return realmGet$second();
    }

    public void setSecond(String second) {
        realmSet$second(second);
    }

    public String getCarcode() {
        return realmGet$carcode();
    }

    public void setCarcode(String carcode) {
        realmSet$carcode(carcode);
    }

    public String getSendman() {
        return realmGet$sendman();
    }

    public void setSendman(String sendman) {
        realmSet$sendman(sendman);
    }

    public String getItemName() {
        return realmGet$itemName();
    }

    public void setItemName(String itemName) {
        realmSet$itemName(itemName);
    }

    /**
     * Plain field reads. These are the methods the public getters rely on, so their names must
     * match the field names exactly.
     */
    public String realmGet$carcode() {
        return carcode;
    }

    public String realmGet$carline() {
        return carline;
    }

    public String realmGet$carnumber() {
        return carnumber;
    }

    public String realmGet$eweight() {
        return eweight;
    }

    public String realmGet$first() {
        return first;
    }

    public String realmGet$getman() {
        return getman;
    }

    public String realmGet$id() {
        return id;
    }

    public int realmGet$isUpdata() {
        return isUpdata;
    }

    public String realmGet$itemName() {
        return itemName;
    }

    public String realmGet$next() {
        return next;
    }

    public String realmGet$orderid() {
        return orderid;
    }

    public String realmGet$prev() {
        return prev;
    }

    public int realmGet$scanType() {
        return scanType;
    }

    public String realmGet$scanman() {
        return scanman;
    }

    public long realmGet$scantime() {
        return scantime;
    }

    public String realmGet$second() {
        return second;
    }

    public String realmGet$sendman() {
        return sendman;
    }

    /**
     * Plain field writes, paired one to one with the realmGet$ methods above. Renaming a field
     * means renaming both of its methods and its public accessors.
     */
    public void realmSet$carcode(String carcode) {
        this.carcode = carcode;
    }

    public void realmSet$carline(String carline) {
        this.carline = carline;
    }

    public void realmSet$carnumber(String carnumber) {
        this.carnumber = carnumber;
    }

    public void realmSet$eweight(String eweight) {
        this.eweight = eweight;
    }

    public void realmSet$first(String first) {
        this.first = first;
    }

    public void realmSet$getman(String getman) {
        this.getman = getman;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$isUpdata(int isUpdata) {
        this.isUpdata = isUpdata;
    }

    public void realmSet$itemName(String itemName) {
        this.itemName = itemName;
    }

    public void realmSet$next(String next) {
        this.next = next;
    }

    public void realmSet$orderid(String orderid) {
        this.orderid = orderid;
    }

    public void realmSet$prev(String prev) {
        this.prev = prev;
    }

    public void realmSet$scanType(int scanType) {
        this.scanType = scanType;
    }

    public void realmSet$scanman(String scanman) {
        this.scanman = scanman;
    }

    public void realmSet$scantime(long scantime) {
        this.scantime = scantime;
    }

    public void realmSet$second(String second) {
        this.second = second;
    }

    public void realmSet$sendman(String sendman) {
        this.sendman = sendman;
    }
}

/*
 * Holds a single order as flat fields. Order-level values come first, then a group of fields
 * prefixed send and a matching group prefixed rece. Each group has a man, phone and company field
 * and five address parts. Every accessor reads or writes its field directly without checks, so
 * null or empty text passes through untouched, and unset numbers read as 0 or 0.0.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

public class TamllOrderInfo extends BaseInfo {

	private String orderid;
	/**
	 * exptype and servicetype are stored as raw ints, and nothing here maps them to descriptions
	 * or limits their range.
	 */
	private int exptype;
	private int servicetype;
	/**
	 * packnum has no lower bound, so zero or negative counts are kept as given.
	 */
	private int packnum;
	private String paymentid;
	/**
	 * money, goodsmoney and weight are float, which holds only about seven significant digits. For
	 * example, 123456.78f is stored as 123456.78125, so round or format these values before
	 * totalling or showing them.
	 */
	private float money;
	private String mattdesc;
	private float goodsmoney;
	private float weight;
	private String memotext;

	/**
	 * This send group matches the rece group below field for field, so a field added to one group
	 * usually needs its counterpart in the other.
	 */
	private String sendman;
	private String sendphone;
	private String sendcompany;
	private String sendprov;
	private String sendcity;
	private String sendcounty;
	private String sendstreet;
	/**
	 * sendaddress is kept apart from sendprov, sendcity, sendcounty and sendstreet, and nothing
	 * here joins them, so callers build the full address themselves.
	 */
	private String sendaddress;

	private String receman;
	private String recephone;
	private String rececompany;
	private String receprov;
	private String rececity;
	private String rececounty;
	private String recestreet;
	/**
	 * receaddress is also kept apart from its four companion fields, the same as on the send side.
	 */
	private String receaddress;

	public int getExptype() {
		return exptype;
	}

	public void setExptype(int exptype) {
		this.exptype = exptype;
	}

	public int getServicetype() {
		return servicetype;
	}

	public void setServicetype(int servicetype) {
		this.servicetype = servicetype;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public int getPacknum() {
		return packnum;
	}

	public void setPacknum(int packnum) {
		this.packnum = packnum;
	}

	public String getPaymentid() {
		return paymentid;
	}

	public void setPaymentid(String paymentid) {
		this.paymentid = paymentid;
	}

	public float getMoney() {
		return money;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	public String getMattdesc() {
		return mattdesc;
	}

	public void setMattdesc(String mattdesc) {
		this.mattdesc = mattdesc;
	}

	public float getGoodsmoney() {
		return goodsmoney;
	}

	public void setGoodsmoney(float goodsmoney) {
		this.goodsmoney = goodsmoney;
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	public String getMemotext() {
		return memotext;
	}

	public void setMemotext(String memotext) {
		this.memotext = memotext;
	}

	public String getSendman() {
		return sendman;
	}

	public void setSendman(String sendman) {
		this.sendman = sendman;
	}

	public String getSendphone() {
		return sendphone;
	}

	public void setSendphone(String sendphone) {
		this.sendphone = sendphone;
	}

	public String getSendcompany() {
		return sendcompany;
	}

	public void setSendcompany(String sendcompany) {
		this.sendcompany = sendcompany;
	}

	public String getSendprov() {
		return sendprov;
	}

	public void setSendprov(String sendprov) {
		this.sendprov = sendprov;
	}

	public String getSendcity() {
		return sendcity;
	}

	public void setSendcity(String sendcity) {
		this.sendcity = sendcity;
	}

	public String getSendcounty() {
		return sendcounty;
	}

	public void setSendcounty(String sendcounty) {
		this.sendcounty = sendcounty;
	}

	public String getSendstreet() {
		return sendstreet;
	}

	public void setSendstreet(String sendstreet) {
		this.sendstreet = sendstreet;
	}

	public String getSendaddress() {
		return sendaddress;
	}

	public void setSendaddress(String sendaddress) {
		this.sendaddress = sendaddress;
	}

	public String getReceman() {
		return receman;
	}

	public void setReceman(String receman) {
		this.receman = receman;
	}

	public String getRecephone() {
		return recephone;
	}

	public void setRecephone(String recephone) {
		this.recephone = recephone;
	}

	public String getRececompany() {
		return rececompany;
	}

	public void setRececompany(String rececompany) {
		this.rececompany = rececompany;
	}

	public String getReceprov() {
		return receprov;
	}

	public void setReceprov(String receprov) {
		this.receprov = receprov;
	}

	public String getRececity() {
		return rececity;
	}

	public void setRececity(String rececity) {
		this.rececity = rececity;
	}

	public String getRececounty() {
		return rececounty;
	}

	public void setRececounty(String rececounty) {
		this.rececounty = rececounty;
	}

	public String getRecestreet() {
		return recestreet;
	}

	public void setRecestreet(String recestreet) {
		this.recestreet = recestreet;
	}

	public String getReceaddress() {
		return receaddress;
	}

	public void setReceaddress(String receaddress) {
		this.receaddress = receaddress;
	}
}

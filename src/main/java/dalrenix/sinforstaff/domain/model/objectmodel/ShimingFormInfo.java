/*
 * Holds a shipping form for one parcel: the waybill number, the sender's identity-card details,
 * sender and receiver addresses and phones, the contents, coordinates, and sendcode, image URL and
 * qrcode strings. Setters store values unchanged, while most getters pass the field through
 * StringUtils.nullToString. On top of the fields, helper methods build a masked card id, join the
 * address parts into full addresses and produce one validation message for the whole form.
 * clearRecInfo resets only the receiver side and leaves sender, identity and parcel data in place.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

import dalrenix.sinforstaff.utils.StringUtils;
import dalrenix.sinforstaff.utils.ValidUtils;

public class ShimingFormInfo extends BaseInfo {

	private String delivery_no; // 运单编号
	private String send_address; // 寄件人地址
	private String send_country;
	private String send_province;
	private String send_city;	
	private String phone; // 寄件人电话
	private String rec_address; // 收件人地址
	private String rec_country;// 收件人所在
	private String rec_province;// 收件人所在
	private String rec_city;// 收件人所在
	private String rec_phone;// 收件人电话
	private String card_id; // 身份证编号
	private String card_address; // 身份证地址
	private String name; // 姓名
	private String rec_name; // 收件人姓名
	private String national; // 民族
	private String sex; // 性别
	private String thing; // 内件
	private String card_type; // 证件类型
	private String remark; // 备注

	/**
	 * These are boxed Double, so latitude and longitude stay null until set, and unboxing them
	 * before that throws a NullPointerException.
	 */
	private Double lng;
	private Double lat;
	
	private String sendcode;
	private String imageUrl;
	private String qrcode;

	public String getCard_address() {
		return StringUtils.nullToString(card_address);
	}

	public void setCard_address(String card_address) {
		this.card_address = card_address;
	}

	public String getCard_id() {
		return StringUtils.nullToString(card_id);
	}
	/**
	 * Masks everything except the first and last four characters. For example, an 18-character id
	 * keeps 4 + 4 characters and gets 10 asterisks in between. An id of 8 characters or fewer,
	 * like a blank one, is returned as it is.
	 */
	public String getSecretCard_id() {
		if (!com.neo.duan.utils.StringUtils.isBlank(getCard_id()) && getCard_id().length() > 8)
		{
			StringBuilder builder = new StringBuilder(getCard_id());
			String s="";
			s=getxing(getCard_id().length()-8);
			// replace(4, len-4, s) swaps the len-8 middle characters for len-8 asterisks, so the
			// masked id keeps its original length. The length > 8 guard keeps the end index past
			// the start index 4.
			builder.replace(4, getCard_id().length()-4, s);	
		return builder.toString();
		}
		else 
			return getCard_id();
		
	}
	/**
	 * Builds a run of num asterisks by repeated concatenation; for 10 the loop runs ten times, and
	 * zero or a negative num gives an empty string.
	 */
	public String getxing(int num)
	{
		String s="";
		for (int i=0;i<num;i++)
		{
			s+="*";
		}
		return s;
	}

	public void setCard_id(String card_id) {
		this.card_id = card_id;
	}

	public String getCard_type() {
		return StringUtils.nullToString(card_type);
	}

	public void setCard_type(String card_type) {
		this.card_type = card_type;
	}

	public String getDelivery_no() {
		return StringUtils.nullToString(delivery_no);
	}

	public void setDelivery_no(String delivery_no) {
		this.delivery_no = delivery_no;
	}

	public String getName() {
		return StringUtils.nullToString(name);
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return StringUtils.nullToString(phone);
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getRec_address() {
		return StringUtils.nullToString(rec_address);
	}

	public void setRec_address(String rec_address) {
		this.rec_address = rec_address;
	}

	public String getRec_name() {
		return StringUtils.nullToString(rec_name);
	}

	public void setRec_name(String rec_name) {
		this.rec_name = rec_name;
	}

	public String getRec_phone() {
		return StringUtils.nullToString(rec_phone);
	}

	public void setRec_phone(String rec_phone) {
		this.rec_phone = rec_phone;
	}

	public String getSend_address() {
		return StringUtils.nullToString(send_address);
	}

	public void setSend_address(String send_address) {
		this.send_address = send_address;
	}

	public String getSex() {
		return StringUtils.nullToString(sex);
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getThing() {
		return StringUtils.nullToString(thing);
	}

	public void setThing(String thing) {
		this.thing = thing;
	}

	public String getNational() {
		return StringUtils.nullToString(national);
	}

	public void setNational(String national) {
		this.national = national;
	}

	public String getRec_city() {
		return StringUtils.nullToString(rec_city);
	}

	public void setRec_city(String rec_city) {
		this.rec_city = rec_city;
	}

	/**
	 * Returns the raw field, unlike the other receiver getters, so it can be null;
	 * getRecFullAddress wraps this and getRec_province in nullToString for that reason.
	 */
	public String getRec_country() {
		return rec_country;
	}

	public void setRec_country(String rec_country) {
		this.rec_country = rec_country;
	}

	public String getRec_province() {
		return rec_province;
	}

	public void setRec_province(String rec_province) {
		this.rec_province = rec_province;
	}

	public String getSend_city() {
		return StringUtils.nullToString(send_city);
	}

	public void setSend_city(String send_city) {
		this.send_city = send_city;
	}

	public String getSend_country() {
		return StringUtils.nullToString(send_country);
	}

	public void setSend_country(String send_country) {
		this.send_country = send_country;
	}

	public String getSend_province() {
		return StringUtils.nullToString(send_province);
	}

	public void setSend_province(String send_province) {
		this.send_province = send_province;
	}


	public void setLat(Double lat) {
		this.lat = lat;
	}

	public Double getLat() {
		return lat;
	}

	public void setLng(Double lng) {
		this.lng = lng;
	}

	public Double getLng() {
		return lng;
	}

	/**
	 * Joins province, city, send_country and street address in that order with no separator; each
	 * of these getters already goes through nullToString, so none is wrapped again here.
	 */
	public String getSendFullAddress()
	{
		return getSend_province()+getSend_city()+getSend_country()+getSend_address();
		
	}	

	public String getRemark() {
		return StringUtils.nullToString(remark);
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSendcode() {
		return sendcode;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setSendcode(String sendcode) {
		this.sendcode = sendcode;
	}


	public String getQrcode() {
		return qrcode;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}


	/**
	 * Sets the six receiver fields to empty strings rather than null, so afterwards even
	 * getRec_country and getRec_province, which return the raw field, give empty strings. Sender,
	 * identity, parcel and coordinate fields are not touched.
	 */
	public void clearRecInfo()
	{
		rec_address="";
		rec_city="";
		rec_country="";
		rec_name="";
		rec_phone	="";
		rec_province="";		
		
	}
	/**
	 * Uses the same order as getSendFullAddress, for the receiver fields. Province and country are
	 * wrapped because their getters return the raw field, and in Java a null reference in string
	 * concatenation would put the text null into the address.
	 */
	public String getRecFullAddress()
	{
		return StringUtils.nullToString(getRec_province())+getRec_city()+StringUtils.nullToString(getRec_country())+getRec_address();
		
	}
	/**
	 * Runs every check in a fixed order and appends one message per failure, each ending in a
	 * full-width comma, so an empty result means the form passed. The checks read the raw fields,
	 * except for the province and city check. For example, a form missing only the waybill number
	 * and the contents yields two messages, with the waybill one first.
	 */
	public String validForm(){
		
		String errStr = "";
		if(com.neo.duan.utils.StringUtils.isBlank(this.card_id)){
			errStr += "证件号码不能为空，";			
		}
		
		if(com.neo.duan.utils.StringUtils.isBlank(this.name)){
			errStr += "客户姓名不能为空，";			
		}
		
		if(com.neo.duan.utils.StringUtils.isBlank(this.card_address)){
			errStr += "身份证地址不能为空，";			
		}
		
		if(com.neo.duan.utils.StringUtils.isBlank(this.national)){
			errStr += "客户民族不能为空，";			
		}
			
		if(com.neo.duan.utils.StringUtils.isBlank(this.sex)){
			errStr += "请选择性别，";			
		}
		
		if(com.neo.duan.utils.StringUtils.isBlank(this.phone)){
			errStr += "寄件人电话不能为空，";			
		}
		
		// Province and city are concatenated before the blank test, so the check passes when
		// either one is filled in. A form with a province but no city is not flagged here.
		if(com.neo.duan.utils.StringUtils.isBlank(getSend_province()+getSend_city())){
			errStr += "寄件省市不能为空，";			
		}
		
		if(com.neo.duan.utils.StringUtils.isBlank(this.send_country)){
			errStr += "寄件区不能为空，";			
		}
		
		if(com.neo.duan.utils.StringUtils.isBlank(this.send_address)){
			errStr += "寄件地址不能为空，";			
		}
		
		if(com.neo.duan.utils.StringUtils.isBlank(this.delivery_no)){
			errStr += "快递单号不能为空，";			
		}
		
		if(com.neo.duan.utils.StringUtils.isBlank(this.thing)){
			errStr += "内件品名不能为空，";			
		}
		
		if(com.neo.duan.utils.StringUtils.isBlank(this.rec_phone)){
			errStr += "收件人电话不能为空，";			
		}
		
		// Format checks run only on a non-blank phone, so a missing phone gets the empty-field
		// message above but not a format message as well. These checks use the app's
		// StringUtils.isBlank, while the presence checks above use the com.neo.duan one.
		if(!StringUtils.isBlank(this.phone) && !ValidUtils.isPhoneNumberValid(this.phone)){
			errStr += "寄件人电话号码格式不正确，";			
		}
		
		if(!StringUtils.isBlank(this.rec_phone) && !ValidUtils.isPhoneNumberValid(this.rec_phone)){
			errStr += "收件人电话号码格式不正确，";			
		}

		return errStr;
	}

}

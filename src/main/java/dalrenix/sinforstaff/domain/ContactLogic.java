/*
 * Wraps contact and address requests. Each method builds a fresh parameter map with the session
 * token from AccountManager and posts it through the given KJHttpClient after attaching a new
 * AccountModel. The contact methods wrap responses for a KJLogicHandle and forward success and
 * finish but not failure. The address methods instead hand the caller's own DHResponseHandler
 * straight to the client, and creation and deletion use postParams instead of post. Instance()
 * returns one lazily built shared object that keeps no state of its own.
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.network.KJHttpClient;

public class ContactLogic extends BaseLogic {

	/**
	 * Created on the first Instance() call and reused for every later call.
	 */
	private static ContactLogic _Instance;
	public static ContactLogic Instance() {
		if (null == _Instance)
			_Instance = new ContactLogic();
		return _Instance;
	}

	/**
	 * 新建联系人
	 * @param context					新建联系人界面
	 * @param client					网络请求
	 * @param handler					界面处理
	 * @param realName					姓名
	 * @param cellPhone				固定电话
	 * @param address					地址
	 * @param sid							手机号
	 * @param remark					备注
	 */
	public void newData(final Context context, KJHttpClient client, final KJLogicHandle handler, String realName, String cellPhone, String address, String sid, String remark) {
		// Contact fields go under uppercase keys and the token under Token. Adding them to a
		// HashMap does not fix the order in which the keys are later iterated.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("REALNAME", realName);
		params.put("ADDRESS", address);
		params.put("CELLPHONE", cellPhone);
		params.put("REMARK", remark);
		params.put("SID", sid);
		params.put("Token", AccountManager.newInstance(context).getToken());
		client.setAccountModel(new AccountModel()).post("CreateCommonSign", params, new KJHttpClient.DHResponseHandler() {
			@Override
			public void dhsuccess(int statusCode, String res) {
				handler.success(statusCode, res);
			}
			@Override
			public void dhfinish() {
				handler.loadFinish();
			}
			// Failure is not relayed, so the handler sees only success and loadFinish.
			@Override
			public void dhfailed() {
			}
		});
	}

	/**
	 * 获取联系人列表
	 * @param context						获取联系人列表的界面
	 * @param client						网络请求
	 * @param handler						界面处理
	 * @param SID									手机号
	 */
	public void list(final Context context, KJHttpClient client, final KJLogicHandle handler, String SID) {
		// Sends the same SID and Token body as delete; only the endpoint name differs.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("SID", SID);
		params.put("Token", AccountManager.newInstance(context).getToken());
		client.setAccountModel(new AccountModel()).post("GetCommonSign", params, new KJHttpClient.DHResponseHandler() {
			@Override
			public void dhsuccess(int statusCode, String res) {
				handler.success(statusCode, res);
			}
			@Override
			public void dhfinish() {
				handler.loadFinish();
			}
			@Override
			public void dhfailed() {
			}
		});
	}

	/**
	 * 删除联系人
	 * @param context						删除联系人的界面
	 * @param client						网络请求
	 * @param handler						界面处理
	 * @param SID									手机号
	 */
	public void delete(final Context context, KJHttpClient client, final KJLogicHandle handler, String SID) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("SID", SID);
		params.put("Token", AccountManager.newInstance(context).getToken());
		client.setAccountModel(new AccountModel()).post("DeleteCommonSign", params, new KJHttpClient.DHResponseHandler() {
			@Override
			public void dhsuccess(int statusCode, String res) {
				handler.success(statusCode, res);
			}
			@Override
			public void dhfinish() {
				handler.loadFinish();
			}
			@Override
			public void dhfailed() {
			}
		});
	}

	/**
	 * 获取地址列表
	 * @param context							地址列表显示界面
	 * @param client							网络请求
	 * @param seqId								手机号
	 * @param handler							响应
	 */
	public void getAddress(Context context , KJHttpClient client, String seqId, String KeyWord, String typeId, KJHttpClient.DHResponseHandler handler){
		// Keyword is mixed case while the other keys are uppercase. The caller's handler is passed
		// through unwrapped, so the caller handles every callback, failure included.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("SEQID", seqId);
		params.put("Keyword", KeyWord);
		params.put("TYPEID", typeId);
		params.put("Token", AccountManager.newInstance(context).getToken());
		client.setAccountModel(new AccountModel()).post("GetEmployeeAddress", params, handler);
	}

	/**
	 * 添加地址
	 * @param context									地址列表显示界面
	 * @param client									网络请求
	 * @param seqId										手机号
	 * @param handler									响应
	 */
	public void addAddress(Context context, KJHttpClient client, String seqId, int typeId, String name, String phone, String prov, String city, String area,
						   String street, String detail, String compony, KJHttpClient.DHResponseHandler handler) {
		// DEFAULTADDR is always sent as 0 and no argument can change it. typeId is an int here,
		// while getAddress takes it as a String.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("SEQID", seqId);
		params.put("Token", AccountManager.newInstance(context).getToken());
		params.put("NAME", name);
		params.put("PHONE", phone);
		params.put("PROV", prov);
		params.put("CITY", city);
		params.put("AREA", area);
		params.put("STREET", street);
		params.put("DETAIL", detail);
		params.put("DEFAULTADDR", 0);
		params.put("TYPEID", typeId);
		// The argument named compony is sent under the key COMPANY.
		params.put("COMPANY", compony);
		// Uses postParams rather than post, as delAddress does, while getAddress uses post.
		client.setAccountModel(new AccountModel()).postParams("CreateEmployeeAddress", params, handler);
	}

	/**
	 * 删除地址
	 * @param context										地址删除界面
	 * @param client										网络请求
	 * @param seqId											手机号
	 * @param handler										响应
	 */
	public void delAddress(Context context, KJHttpClient client, String seqId, KJHttpClient.DHResponseHandler handler) {
		// Sends only the address id under SEQID and the token; the caller's handler receives the
		// response directly.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("SEQID", seqId);
		params.put("Token", AccountManager.newInstance(context).getToken());
		client.setAccountModel(new AccountModel()).postParams("DeleteEmployeeAddress", params, handler);
	}
}

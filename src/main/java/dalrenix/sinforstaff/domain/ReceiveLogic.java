/*
 * Builds request parameters for order binding, pickup scanning, real-name records and several
 * count queries, then posts each one by operation name through the supplied KJHttpClient. Every
 * method reads the account token from AccountManager at call time and attaches it to its parameter
 * map. The server's reply comes back through a DHResponseHandler, which passes success codes and
 * messages, and the finish signal, on to the caller's KJLogicHandle. The methods share no state
 * apart from the single instance returned by Instance(), so they can be called in any order.
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.network.KJHttpClient.DHResponseHandler;

/**
 * Holds no fields of its own beyond the cached instance, so every call depends only on its
 * arguments and the current account token.
 */
public class ReceiveLogic extends BaseLogic {
	/**
	 * Starts as null and is filled on the first call to Instance(); after that, every caller gets
	 * the same object.
	 */
	private static ReceiveLogic _Instance = null;

	/**
	 * Creates the instance only when none exists yet and otherwise returns the cached one, so
	 * repeated calls never build a second object.
	 */
	public static ReceiveLogic Instance() {
		if (_Instance == null) {
			_Instance = new ReceiveLogic();
		}
		return _Instance;
	}

	/**
	 * 绑定运单
	 * 
	 * @param context
	 * @param ORDERID
	 * @param CallID
	 * @param http
	 * @param handler
	 */
	public void bindOrder(Context context, String ORDERID, String CallID,
			KJHttpClient http, final KJLogicHandle handler) {
		// The keys are sent exactly as written, so their spelling and case must stay as they are.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("CallID", CallID);
		params.put("ORDERID", ORDERID);
		// Adds this device's identifier, so the binding request carries both the account token and
		// the device that made it.
		params.put("UPDEVICE", BaseApplication.getInstance().getDeviceId_2());
		params.put("Token", AccountManager.newInstance(context).getToken());

		// Each request chains a fresh AccountModel into the client before posting, and the
		// callback below reports back to the caller's handler.
		http.setAccountModel(new AccountModel()).post("BindTaskOrder", params,
				new DHResponseHandler() {

					@Override
					public void dhsuccess(int rCode, String message) {
						// Forwards the server's result code and message unchanged, so the caller
						// decides what each code means.
						handler.success(rCode, message);
					}

					@Override
					public void dhfinish() {
						handler.loadFinish();
					}

					// Failure is not forwarded here, so for this request the handler hears only
					// success and loadFinish.
					@Override
					public void dhfailed() {

					}

				});
	}

	/**
	 * 获取未绑定运单样例集合
	 * 
	 * @param context  
	 * @param http
	 * @param handler
	 * @param CallID
	 */
	public void unbindList(Context context, KJHttpClient http,
			final KJLogicHandle handler, String CallID) {
		// Sends only the call identifier and the token; the server picks which unbound orders to
		// return.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("CallID", CallID);
		params.put("Token", AccountManager.newInstance(context).getToken());

		http.setAccountModel(new AccountModel()).post("GetUnBindOrderItems",
				params, new DHResponseHandler() {

					@Override
					public void dhsuccess(int rCode, String message) {
						handler.success(rCode, message);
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
	 * 取件扫描 新增扫描记录
	 * 
	 * @param context
	 * @param http
	 * @param handler
	 * @param ids  list<订单号>
	 * @param callId
	 */
	public void addScan(Context context, KJHttpClient http,
			final KJLogicHandle handler, ArrayList<String> ids, String callId) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The string starts empty, so an empty ids list sends an empty OrderID; a null list throws
		// before any request is made.
		String LIST = "";
		// Joins the ids with commas and puts no comma after the last one. For example,
		// ["A","B","C"] gives "A,B,C", and a single id "A" stays "A".
		for (int i = 0; i < ids.size(); i++) {
			LIST += ids.get(i);
			if (i < ids.size() - 1) {
				LIST += ",";
			}
		}
		// All the scanned ids go out as one comma-separated value, so each call makes a single
		// request however many orders were scanned.
		params.put("OrderID", LIST); // 订单号(或运单号)
		// Fixed at "01", so this method only ever records pickup scans and never internal ones.
		params.put("ScanType", "01"); // 扫描类型 Pickup(01,"取件"),
										// Internal(02,"内务");
		params.put("CallID", callId); // 请求接口号
		params.put("Token", AccountManager.newInstance(context).getToken());
		// The memo text is built from a fixed prefix followed by this device's identifier, so each
		// scan record shows which device sent it.
		params.put("MemoText", "BarCom:KjAPP;BarId:"
				+ BaseApplication.getInstance().getDeviceId_2()); // 备注

		http.setAccountModel(new AccountModel()).post("CreateScanData", params,
				new DHResponseHandler() {

					@Override
					public void dhsuccess(int rCode, String message) {
						handler.success(rCode, message);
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
	 * 保存实名制快递 信息
	 * 
	 * @param context
	 * @param http
	 * @param handler
	 * @param ORDERID
	 *            订单号
	 * @param REALNAME
	 *            真实姓名
	 * @param CARDKEY
	 *            证件类别
	 * @param CARDNO
	 *            证件号码
	 * @param CALLID
	 *            请求
	 */
	public void saveRealName(Context context, KJHttpClient http,
			final KJLogicHandle handler, String ORDERID, String REALNAME,
			String CARDKEY, String CARDNO, String CALLID) {
		// The name, ID type and ID number are passed on as given; nothing here checks them for
		// format or for being empty.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ORDERID", ORDERID);
		params.put("REALNAME", REALNAME);
		params.put("CARDKEY", CARDKEY);
		params.put("CARDNO", CARDNO);
		// The key here is upper-case CALLID, while the other requests use CallID.
		params.put("CALLID", CALLID);
		params.put("Token", AccountManager.newInstance(context).getToken());

		http.setAccountModel(new AccountModel()).post("SaveRealNameInfo",
				params, new DHResponseHandler() {

					@Override
					public void dhsuccess(int rCode, String message) {
						handler.success(rCode, message);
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
	 * 获取实名制信息
	 * 
	 * @param context
	 * @param http
	 * @param handler
	 * @param ORDERID
	 *            订单号
	 */
	public void getRealName(Context context, KJHttpClient http,
			final KJLogicHandle handler, String ORDERID) {
		// Looks up the real-name record by order number alone, plus the token.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ORDERID", ORDERID);
		params.put("Token", AccountManager.newInstance(context).getToken());

		http.setAccountModel(new AccountModel()).post("GetRealNameInfo",
				params, new DHResponseHandler() {

					@Override
					public void dhsuccess(int rCode, String message) {
						handler.success(rCode, message);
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
	 * 红点：获取已绑未扫，已取未清，右上角绑定件红点
	 * 
	 * @param context
	 * @param http
	 * @param handler
	 */
	public void getCount(Context context, KJHttpClient http,
			final KJLogicHandle handler) {
		// Needs only the token; the server returns all the counts in one message.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(context).getToken());
		http.setAccountModel(new AccountModel()).post("GetTaskOrderCounts",
				params, new DHResponseHandler() {
					@Override
					public void dhsuccess(int rCode, String message) {
						handler.success(rCode, message);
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
	 * 检查运单是否是商家绑定的，或者是否已经在自动绑定界面出现
	 * 
	 * @param context
	 * @param orderid
	 *            此字段必填，是的单号
	 * @param issublist
	 *            是否来自商家绑定列表进入，0否1是(默认为0，不过滤条件，按照orderid到所有的绑定列表中查询)
	 * @param isxfalist
	 *            是否来自绑定列表的进入，0否1是(默认为0，不过滤条件，按照orderid到所有的绑定列表中查询)
	 * @param isdeliver
	 *            是否来自快递单收件列表的进入，0否1是(默认为0，不限定，按照orderid到所有的收件列表中查询
	 * @param http
	 * @param handler
	 */
	public void checkAutoOrder(Context context, String orderid, int issublist,
			int isxfalist, int isdeliver, KJHttpClient http,
			final KJLogicHandle handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orderid", orderid);
		// The three flags are put in as ints; per the doc comment, 0 means no filter and 1 limits
		// the search to that list.
		params.put("issublist", issublist);
		params.put("isxfalist", isxfalist);
		params.put("isdeliver", isdeliver);
		// The key is lower-case token here, unlike the Token key used by every other method in
		// this class.
		params.put("token", AccountManager.newInstance(context).getToken());
		http.setAccountModel(new AccountModel()).post("CheckAutoOrder", params,
				new DHResponseHandler() {
					@Override
					public void dhsuccess(int rCode, String message) {
						handler.success(rCode, message);
					}

					@Override
					public void dhfinish() {
						handler.loadFinish();
					}

					@Override
					public void dhfailed() {
						// This is the only request in the class that passes failure on, so callers
						// of checkAutoOrder must also handle failed().
						handler.failed();
					}

				});
	}
	
	/**
	 * 获取个人可绑件数量
	 * @param context
	 * @param http
	 * @param handler
	 */
	public void getTotalCount(Context context, KJHttpClient http,
			final KJLogicHandle handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(context).getToken());
		// Sends only the token and asks for the number of orders this staff member can bind.
		http.setAccountModel(new AccountModel()).post("GetEmpCounts",
				params, new DHResponseHandler() {
					@Override
					public void dhsuccess(int rCode, String message) {
						handler.success(rCode, message);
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
	 * 实时联动获取答题者答题信息数量
	 * @param context
	 * @param refresh  是否刷新环信Userinfo数据，0为不刷新，1刷新
	 * @param http
	 * @param handler
	 */
	public void getQuestionCount(Context context,int refresh, KJHttpClient http,
			final KJLogicHandle handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(context).getToken());
		// Passed through as an int; per the doc comment, 1 asks the server to refresh the user
		// info first and 0 does not.
		params.put("refresh", refresh);
		http.setAccountModel(new AccountModel()).post("GetQuestionCount",
				params, new DHResponseHandler() {
					@Override
					public void dhsuccess(int rCode, String message) {
						handler.success(rCode, message);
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
	 * 动态控制绑件中心网点实名制限额
	 * @param context
	 * @param http
	 * @param handler
	 */
	public void checkSiteEnableFlag(Context context, KJHttpClient http,
			final KJLogicHandle handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(context).getToken());
		// Sends only the token; what the reply says about the site's real-name limit is left for
		// the handler to read from the message.
		http.setAccountModel(new AccountModel()).post("CheckSiteEnableFlag",
				params, new DHResponseHandler() {
					@Override
					public void dhsuccess(int rCode, String message) {
						handler.success(rCode, message);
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

}

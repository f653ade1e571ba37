/*
 * Builds request parameters for order checks, signing and identity queries, posts them through the
 * KJHttpClient the caller passes in, and relays the results to a KJLogicHandle. Each public method
 * fills a fresh HashMap with the session token from AccountManager plus its own fields. It then
 * attaches a new AccountModel to the client and posts to a named endpoint with an anonymous
 * callback. Every callback forwards success and finish to the handler, but only some methods also
 * forward failure. Instance() hands out one shared object that keeps no state of its own, so the
 * methods may be called in any order.
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.network.KJHttpClient;

public class CheckLogic extends BaseLogic {

	/**
	 * Created lazily on the first Instance() call and returned unchanged on every later call;
	 * nothing else assigns it.
	 */
	private static CheckLogic _Instance;
	public static CheckLogic Instance() {
		if (null == _Instance)
			_Instance = new CheckLogic();
		return _Instance;
	}

	/**
	 * Sends the two date strings as given, with no parsing or range check, so an empty or reversed
	 * range reaches the server unchanged.
	 */
	public void list(final Context context, KJHttpClient client, final KJLogicHandle handler, String dateTime1, String dateTime2) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Keys here start with a capital (Token, DateTime1), while GetNewOrderInfo and
		// GetSignOrderInfo below use lowercase keys; the map keys are what goes out, so keep each
		// method's spelling when editing.
		params.put("Token", AccountManager.newInstance(context).getToken());
		params.put("DateTime1", dateTime1);
		params.put("DateTime2", dateTime2);
		// setAccountModel returns the client so post can be chained, and a brand new empty
		// AccountModel is attached on every call rather than one being reused.
		client.setAccountModel(new AccountModel()).post("GetOrderSearchCounts", params, new KJHttpClient.DHResponseHandler() {
			@Override
			public void dhsuccess(int statusCode, String res) {
				handler.success(statusCode, res);
			}
			@Override
			public void dhfinish() {
				handler.loadFinish();
			}
			// Failure is not relayed, so a caller of list sees success and loadFinish but never
			// handler.failed.
			@Override
			public void dhfailed() {
			}
		});
	}


	/**
	 * Unlike most methods in this class, the client and handler come after the query fields. The
	 * four int flags are put into the map unchanged, with no range check.
	 */
	public void newQuery(final Context context, String orderID, int issublist, int isxfalist,   int ischecksign , int nodetype,KJHttpClient client, final KJLogicHandle handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The token goes under lowercase token here, matching orderid and the flag keys sent to
		// GetNewOrderInfo.
		params.put("token", AccountManager.newInstance(context).getToken());
		params.put("orderid", orderID);
		params.put("issublist", issublist);
		params.put("isxfalist", isxfalist);
		params.put("ischecksign", ischecksign);
		params.put("nodetype", nodetype);
		client.setAccountModel(new AccountModel()).post("GetNewOrderInfo", params, new KJHttpClient.DHResponseHandler() {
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
				handler.failed();
			}
		});
	}


	/**
	 * Same shape as newQuery, but it sends only the token and order id, to GetSignOrderInfo, and
	 * it does forward failure.
	 */
	public void payOrderQuery(final Context context, String orderID, KJHttpClient client, final KJLogicHandle handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", AccountManager.newInstance(context).getToken());
		params.put("orderid", orderID);
		client.setAccountModel(new AccountModel()).post("GetSignOrderInfo", params, new KJHttpClient.DHResponseHandler() {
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
				handler.failed();
			}
		});
	}



	/**
	 * Targets the same GetNewOrderInfo endpoint as newQuery but sends version 2 in place of the
	 * four flags. The parameter named e is what goes out as orderid.
	 */
	public void newQuery2(final Context context, String e, KJHttpClient client, final KJLogicHandle handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", AccountManager.newInstance(context).getToken());
		params.put("orderid", e);
		params.put("version", 2);
		client.setAccountModel(new AccountModel()).post("GetNewOrderInfo", params, new KJHttpClient.DHResponseHandler() {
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
				handler.failed();
			}
		});
	}


	/**
	 * The three GetOrderInfo requests differ only in their extra key: this one adds IsCheckSign,
	 * the next overload adds nothing, and failed_query adds CallID.
	 */
	public void query(final Context context, KJHttpClient client, final KJLogicHandle handler, String orders, String type, String ischeck) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(context).getToken());
		params.put("Orders", orders);
		params.put("Type", type);
		params.put("IsCheckSign", ischeck);
		client.setAccountModel(new AccountModel()).post("GetOrderInfo", params, new KJHttpClient.DHResponseHandler() {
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
				handler.failed();
			}
		});
	}


	/**
	 * Same as the overload above, minus IsCheckSign, so the request body has three keys: Token,
	 * Orders and Type.
	 */
	public void query(final Context context, KJHttpClient client, final KJLogicHandle handler, String orders, String type) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(context).getToken());
		params.put("Orders", orders);
		params.put("Type", type);
		client.setAccountModel(new AccountModel()).post("GetOrderInfo", params, new KJHttpClient.DHResponseHandler() {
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
				handler.failed();
			}
		});
	}

	/**
	 * 申报失败重新开单进度查询
	 * @param context			异常界面
	 * @param orders			开单单号
	 * @param type				编号类型
	 * @param phone			员工手机号码
	 */
	public void failed_query(final Context context, KJHttpClient client, final KJLogicHandle handler, String orders, String type, String phone) {
		// The phone argument travels under the key CallID, the same key taskOrderCheck uses for
		// its number.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(context).getToken());
		params.put("Orders", orders);
		params.put("Type", type);
		params.put("CallID", phone);
		client.setAccountModel(new AccountModel()).post("GetOrderInfo", params, new KJHttpClient.DHResponseHandler() {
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
				handler.failed();
			}
		});
	}

	/**
	 * 收件核实查询
	 * @param context					收件核实界面
	 * @param orderID					开单单号（查询时开单单号不“”或者null，其他条件不起作用）
	 * @param dateTime1			查询起始时间（用来查询的最早收件时间，yyyy-MM-dd）
	 * @param dateTime2			查询结束时间（用来查询的最晚收件时间，yyyy-MM-dd）
	 * @param status					查询状况
	 * @param currentPage			当前页数
	 */
	public void orderTakedCheck(final Context context, KJHttpClient client, final KJLogicHandle handler, String orderID, String dateTime1, String dateTime2, String status, String currentPage) {
		// Paging is fixed at PageSize 10 whatever the caller wants. CurrentPage stays a String and
		// is not checked, so an empty or non-numeric page is sent as given.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(context).getToken());
		params.put("OrderID", orderID);
		params.put("DateTime1", dateTime1);
		params.put("DateTime2", dateTime2);
		params.put("Status", status);
		params.put("CurrentPage", currentPage);
		params.put("PageSize", 10);
		client.setAccountModel(new AccountModel()).post("GetOrderTaked", params, new KJHttpClient.DHResponseHandler() {
			@Override
			public void dhsuccess(int statusCode, String res) {
				handler.success(statusCode, res);
			}
			@Override
			public void dhfinish() {
				handler.loadFinish();
			}
			// Failure is not passed on to handler.failed here, unlike the otherwise identical
			// orderTakedCheckAdded.
			@Override
			public void dhfailed() {
			}
		});
	}

	/**
	 * 补录单界面查询
	 * @param context						补录单界面
	 * @param orderID					开单单号（查询时开单单号不“”或者null，其他条件不起作用）
	 * @param dateTime1				查询起始时间（用来查询的最早收件时间，yyyy-MM-dd）
	 * @param dateTime2				查询结束时间（用来查询的最晚收件时间，yyyy-MM-dd）
	 * @param status						查询状况（全部：100，需要补录：1，补录中：2）
	 * @param currentPage				当前页数
	 */
	public void orderTakedCheckAdded(final Context context, KJHttpClient client, final KJLogicHandle handler,
									 String orderID, String dateTime1, String dateTime2, String status, String currentPage) {
		// Takes the same seven keys as orderTakedCheck; only the endpoint name and the forwarded
		// failure differ.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(context).getToken());
		params.put("OrderID", orderID);
		params.put("DateTime1", dateTime1);
		params.put("DateTime2", dateTime2);
		params.put("Status", status);
		params.put("CurrentPage", currentPage);
		params.put("PageSize", 10);
		client.setAccountModel(new AccountModel()).post("GetOrderTakedAddedOrder", params, new KJHttpClient.DHResponseHandler() {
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
				handler.failed();
			}
		});
	}

	/**
	 * 派件核实查询
	 * @param context					派件核实界面
	 * @param orderID					开单单号（查询时开单单号不“”或者null，其他条件不起作用）
	 * @param dateTime1			查询起始时间（用来查询的最早收件时间，yyyy-MM-dd）
	 * @param dateTime2			查询结束时间（用来查询的最晚收件时间，yyyy-MM-dd）
	 * @param status					查询状况
	 * @param currentPage			当前页数
	 */
	public void sendOrderCheck(final Context context, KJHttpClient client, final KJLogicHandle handler, String orderID, String dateTime1, String dateTime2, String status, String currentPage) {
		// Sends the same paged body as orderTakedCheck, to GetSendOrder, with failure forwarded.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(context).getToken());
		params.put("OrderID", orderID);
		params.put("DateTime1", dateTime1);
		params.put("DateTime2", dateTime2);
		params.put("Status", status);
		params.put("CurrentPage", currentPage);
		params.put("PageSize", 10);
		client.setAccountModel(new AccountModel()).post("GetSendOrder", params, new KJHttpClient.DHResponseHandler() {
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
				handler.failed();
			}
		});
	}

	/**
	 * 任务核实查询
	 * @param context						任务核实
	 * @param from_phone_no			任务编号（查询时开单单号不“”或者null，其他条件不起作用）
	 * @param dateTime1				查询起始时间（用来查询的最早收件时间，yyyy-MM-dd）
	 * @param dateTime2				查询结束时间（用来查询的最晚收件时间，yyyy-MM-dd）
	 * @param status						查询状况
	 * @param currentPage				当前页数
	 */
	public void taskOrderCheck(final Context context, KJHttpClient client, final KJLogicHandle handler, String from_phone_no, String dateTime1, String dateTime2, String status, String currentPage) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(context).getToken());
		// The number goes under CallID rather than OrderID, so this body has no OrderID key at
		// all.
		params.put("CallID", from_phone_no);
		params.put("DateTime1", dateTime1);
		params.put("DateTime2", dateTime2);
		params.put("Status", status);
		params.put("CurrentPage", currentPage);
		params.put("PageSize", 10);
		client.setAccountModel(new AccountModel()).post("GetTaskOrder", params, new KJHttpClient.DHResponseHandler() {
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
				handler.failed();
			}
		});
	}

	/**
	 * 货款核实查询
	 * @param context						货款核实
	 * @param orderID					开单单号（查询时开单单号不“”或者null，其他条件不起作用）
	 * @param dateTime1				查询起始时间（用来查询的最早收件时间，yyyy-MM-dd）
	 * @param dateTime2				查询结束时间（用来查询的最晚收件时间，yyyy-MM-dd）
	 * @param status						查询状况
	 * @param currentPage				当前页数
	 */
	public void goodsAccountCheck(final Context context, KJHttpClient client, final KJLogicHandle handler, String orderID, String dateTime1, String dateTime2, String status, String currentPage) {
		// Sends the same paged body as orderTakedCheck, to GetSendGoodsAccount, with failure
		// forwarded.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(context).getToken());
		params.put("OrderID", orderID);
		params.put("DateTime1", dateTime1);
		params.put("DateTime2", dateTime2);
		params.put("Status", status);
		params.put("CurrentPage", currentPage);
		params.put("PageSize", 10);
		client.setAccountModel(new AccountModel()).post("GetSendGoodsAccount", params, new KJHttpClient.DHResponseHandler() {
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
				handler.failed();
			}
		});
	}

	/**
	 * 返单核实
	 */
	public void returnOrderCheck(final Context context, KJHttpClient client, final KJLogicHandle handler, String orderID, String dateTime1, String dateTime2, String currentPage) {
		// No Status key is sent, unlike the other paged checks; the page size is still fixed at
		// 10.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(context).getToken());
		params.put("OrderID", orderID);
		params.put("DateTime1", dateTime1);
		params.put("DateTime2", dateTime2);
		params.put("CurrentPage", currentPage);
		params.put("PageSize", 10);
		client.setAccountModel(new AccountModel()).post("GetReturnSignItems", params, new KJHttpClient.DHResponseHandler() {
			@Override
			public void dhsuccess(int statusCode, String res) {
				handler.success(statusCode, res);
			}

			@Override
			public void dhfinish() {
				handler.loadFinish();
			}

			// Failure is not relayed to the handler for this request.
			@Override
			public void dhfailed() {
			}
		});
	}

	/**
	 * 创建用户实名信息
	 */
	public void realNameCheck(final Context context, KJHttpClient client, final KJLogicHandle handler, String phone, String realName, String cardNo,
							  String source, String cardType, String cardSex, String nation, String cardAddress, String userId) {
		// All nine identity fields go under uppercase keys with no validation. A null argument
		// becomes a null map value rather than a missing key.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(context).getToken());
		params.put("PHONE", phone);
		params.put("REALNAME", realName);
		params.put("CARDNO", cardNo);
		params.put("SOURCE", source);
		params.put("CARDTYPE", cardType);
		params.put("CARDSEX", cardSex);
		params.put("NATION", nation);
		params.put("CARDADDRESS", cardAddress);
		params.put("USERID", userId);
		client.setAccountModel(new AccountModel()).post("CreateUserRealName", params, new KJHttpClient.DHResponseHandler() {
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
	 * @param qrcode 二维码
	 * @param deliveryNo 运单号
	 * @param pName 收件人签收人
	 * @param pSid 收件人签收人身份证号
	 * @param pPhone 收件人签收人电话
	 */
	public void realNameCheck(final Context context,KJHttpClient client, final KJLogicHandle handler, String qrcode, String deliveryNo, String pName, String pSid, String pPhone){
		// This overload sends a JSON string body to a full URL instead of a parameter map to a
		// named endpoint, and it adds no token. It is told apart from the other realNameCheck only
		// by its parameter list.
		JSONObject json = new JSONObject();
		try {
			json.put("qrcode",qrcode);
			json.put("delivery_no",deliveryNo);
			json.put("p_name",pName);
			json.put("p_sid",pSid);
			json.put("p_phone",pPhone);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// json.toString() runs after the try block, so a body is always produced. If nothing was
		// added it is an empty object.
		client.setAccountModel(new AccountModel()).post(
				context,
				"http://203.0.113.10:8010/ayd/api/realnameinfo?sign=YOUR_SIGN",
				json.toString(), new KJHttpClient.DHResponseHandler() {
					@Override
					public void dhsuccess(int statusCode, String res) {
						handler.success(statusCode, res);
					}

					@Override
					public void dhfinish() {
						handler.loadFinish();
					}

					// Failure is not relayed for this request, so callers only ever get success
					// and loadFinish from it.
					@Override
					public void dhfailed() {

					}
				});
	}

	/**
	 * 获取可抢订单数量
	 * @param context
	 * @param client
	 * @param handler
	 */
	public void autoGetOrderCount(final Context context, KJHttpClient client, final KJLogicHandle handler){
		// Sends only the token. The count comes back inside the raw response string handed to
		// handler.success, and this class does not parse it.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(context).getToken());
		client.setAccountModel(new AccountModel()).post("AutoGetOrderCount", params, new KJHttpClient.DHResponseHandler() {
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
	 * 判断是否可揽货
	 * @param context
	 * @param client
	 * @param handler
	 * @param vOrderID 单号
	 */
	public void checkOrderSite(final Context context, KJHttpClient client, final KJLogicHandle handler, String vOrderID){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(context).getToken());
		// The order number goes out under vOrderID, spelled exactly as the parameter, unlike the
		// OrderID key used elsewhere.
		params.put("vOrderID", vOrderID);
		client.setAccountModel(new AccountModel()).post("CheckOrderSite", params, new KJHttpClient.DHResponseHandler() {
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
	 * 上传身份证信息
	 * @param context		上传身份证信息界面
	 * @param map				身份证信息
	 * @param handler		提交
	 */
	public void setIDCardInfo(final Context context, KJHttpClient client, Map<String, Object> map, final KJLogicHandle handler) {
		// A null map returns at once, so no request is sent and no handler method is ever called.
		if (null == map)  return;
		// The token is written into the caller's own map, so that map is changed after the call
		// and any Token entry it already held is overwritten.
		map.put("Token", AccountManager.newInstance(context).getToken());
		// setAccountModel is not called here, unlike every other method in this class.
		client.post("SetEmpIdentityInfo", map, new KJHttpClient.DHResponseHandler() {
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
	 * 获取身份证信息
	 * @param context			获取身份证信息界面
	 * @param client			网络请求
	 * @param handler			界面处理
	 */
	public void getIDCardInfo(final Context context, KJHttpClient client, final KJLogicHandle handler) {
		// Token-only request whose failures, unlike those of setIDCardInfo, reach handler.failed.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(context).getToken());
		client.setAccountModel(new AccountModel()).post("GetEmpIdentityInfo", params, new KJHttpClient.DHResponseHandler() {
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
				handler.failed();
			}
		});
	}
}

/*
 * Sends real-name requests: reading real-name information, checking whether a waybill is a
 * real-name item, printing, submitting a real-name order and fetching a check code. Each POST
 * method builds a fresh map with the account token under Token. It falls back to a new
 * KJHttpClient(context) when dClient is null, sets a new AccountModel and posts to a fixed action,
 * passing success and finish on to the KJLogicHandle. getOrderChecksum is the only method that
 * sends a GET with RequestParams. None of the relays forward dhfailed to handler.failed.
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;

import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.domain.model.objectmodel.ShimingFormInfo;
import dalrenix.sinforstaff.network.KJHttpClient;

/**
 * 实名件处理
 * 
 *
 */

public class RealNameLogic extends BaseLogic {
	/**
	 * Created on the first Instance() call and then shared. The class has no instance state, so
	 * concurrent screens calling it do not see each other's parameters.
	 */
	private static RealNameLogic _Instance = null;

	public static RealNameLogic Instance() {
		if (_Instance == null) {
			_Instance = new RealNameLogic();
		}
		return _Instance;
	}

	// 获取实名制信息
	public void getRealNameInfo(Context context, KJHttpClient dClient,
			final KJLogicHandle handler, String orderId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(context).getToken());
		// The orderId argument is sent under the key PHONE, so the server receives whatever the
		// caller passes as that field.
		params.put("PHONE", orderId);
		// A client created here serves only this request. It is neither stored nor returned, so
		// the next call with a null dClient creates another one.
		if (dClient == null) {
			dClient = new KJHttpClient(context);
		}
		dClient.setAccountModel(new AccountModel()).post("GetRealNameInfo",
				params, new KJHttpClient.DHResponseHandler() {

					@Override
					public void dhsuccess(int code, String msg) {
						handler.success(code, msg);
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

    // 获取实名制信息
    public void getNewRealNameInfo(Context context, KJHttpClient dClient,
                                final KJLogicHandle handler, String orderId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Token", AccountManager.newInstance(context).getToken());
        params.put("PHONE", orderId);
        if (dClient == null) {
            dClient = new KJHttpClient(context);
        }
        // Identical to getRealNameInfo, including the PHONE key and the null-client fallback,
        // except that it posts to GetUserRealNameInfo.
        dClient.setAccountModel(new AccountModel()).post("GetUserRealNameInfo",
                params, new KJHttpClient.DHResponseHandler() {

                    @Override
                    public void dhsuccess(int code, String msg) {
                        handler.success(code, msg);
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
	 * 检查当前运单是否是实名件
	 * 
	 * @param context
	 * @param dClient
	 * @param handler
	 * @param agent_no
	 *            运单号
	 */
	public void CheckOrderIsRealName(Context context, KJHttpClient dClient,
			final KJLogicHandle handler, String agent_no) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(context).getToken());
		// The waybill number goes under ORDERID, the same key that submit uses for the delivery
		// number.
		params.put("ORDERID", agent_no);
		if (dClient == null) {
			dClient = new KJHttpClient(context);
		}
		dClient.setAccountModel(new AccountModel()).post("CheckOrderIsRealName",
				params, new KJHttpClient.DHResponseHandler() {

					@Override
					public void dhsuccess(int code, String msg) {
						handler.success(code, msg);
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
	 * 单独打印，自动匹配运单，
	 * @param context
	 * @param dClient
	 * @param handler
	 * @param GoodsPrint   打印机标识
	 * @param OrderId   主运单单号
	 * @param SubList    子运单单号，用逗号分隔
	 * @param OrderStatus  运单状态
	 */
	public void AutoSetAppOrderPrints(Context context, KJHttpClient dClient,
			final KJLogicHandle handler, int GoodsPrint, String OrderId,
			String SubList, String OrderStatus) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(context).getToken());
		params.put("vOrderID", OrderId);

		// SubList must be non-null because split is called on it. vSublist below is sent as the
		// original comma-separated string, for example "A,B" as given.
		String[] splitarr = SubList.split(",");
		JSONArray array = new JSONArray();
		for (String value : splitarr) {
			JSONObject obj = new JSONObject();
			try {
				obj.put("SuborderID", value);
				array.put(obj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// GoodsPrint is boxed into an Integer. OrderId, SubList and OrderStatus go out unchanged
		// under the v-prefixed keys.
		params.put("vGoodsPrint", GoodsPrint);
		params.put("vSublist", SubList);
		params.put("vOrderSta", OrderStatus);

		if (dClient == null) {
			dClient = new KJHttpClient(context);
		}
		dClient.setAccountModel(new AccountModel()).post("AutoSetAppOrderPrints",
				params, new KJHttpClient.DHResponseHandler() {

					@Override
					public void dhsuccess(int code, String msg) {
						handler.success(code, msg);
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
	 * 实名件提交
	 * @param context
	 * @param dClient
	 * @param handler
	 * @param model   实体对象
	 */
	public void submit(Context context, KJHttpClient dClient,
							final KJLogicHandle handler, ShimingFormInfo model) {
		// model must be non-null, since every field is read from it. Each getter's result is
		// stored unchanged under the upper-case key beside it, nulls included.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(context).getToken());
		params.put("ORDERID", model.getDelivery_no());
		// REALNAMEID, CARDKEY and RECEAREANAME are always sent, as empty strings, rather than left
		// out of the map.
		params.put("REALNAMEID", "");
		params.put("CARDTYPE", model.getCard_type());
		params.put("REALNAME", model.getName());
		params.put("CARDNO", model.getCard_id());
		params.put("CARDSEX", model.getSex());
		params.put("CARDKEY", "");
		params.put("NATION", model.getNational());
		params.put("CARDADDRESS", model.getCard_address());
		params.put("PHONE", model.getPhone());
		params.put("SENDADDRESS", model.getSend_address());
		params.put("MATTDESC", model.getThing());
		params.put("RECEPHONE", model.getRec_phone());
		params.put("RECEMAN", model.getRec_name());
		params.put("RECEAREANAME", "");
		params.put("MEMOTEXT", model.getRemark());
		params.put("SENDPROV", model.getSend_province());
		params.put("SENDCITY", model.getSend_city());
		params.put("SENDCOUNTY", model.getSend_country());
		// The coordinates come straight from the form model; no location is read here.
		params.put("LNG", model.getLng());
		params.put("LAT", model.getLat());
		params.put("RECEPROV", model.getRec_province());
		params.put("RECECITY", model.getRec_city());
		params.put("RECECOUTRY", model.getRec_country());
		params.put("RECEADDRESS", model.getRec_address());
		params.put("QRCODE", model.getQrcode());
		params.put("SENDAREACODE", model.getSendcode());
		// Uses the same UPDEVICE value as QuestionLogic.replyQuestion: the fixed prefix followed
		// by the application's device id.
		params.put("UPDEVICE", "BarCom:KjAPP;BarId:"+BaseApplication.getInstance().getDeviceId_2());

		if (dClient == null)
			dClient = new KJHttpClient(context);

		dClient.setAccountModel(new AccountModel()).post("CreateOrderInfoWithRealName",
				params, new KJHttpClient.DHResponseHandler() {

					@Override
					public void dhsuccess(int code, String msg) {
						handler.success(code, msg);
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

    // 获取安检辅助校验码
    public void getOrderChecksum(Context context, KJHttpClient dClient,String sublist,
                                final KJLogicHandle handler) {

        // Unlike the other methods in this class, dClient has no null fallback and must be
        // non-null. This is a GET carrying the sub-waybill list to a fixed absolute address, not
        // an action name, and no account model is set.
        RequestParams params = new RequestParams();
        // RequestParams is the async-http parameter holder; for a GET its entries are encoded into
        // the query string, so the sub-waybill list travels in the address.
        params.put("sublist", sublist);
        dClient.get("http://express-api.example/api/getOrderChecksum",
                params, new KJHttpClient.DHResponseHandler() {
                    @Override
                    public void dhsuccess(int code, String msg) {
                        handler.success(code, msg);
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

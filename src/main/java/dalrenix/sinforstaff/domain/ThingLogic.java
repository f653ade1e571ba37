/*
 * Sends staff-side requests to a remote service through KJHttpClient, covering common goods, order
 * areas and cancellation, print data, staff and site real-time lists, and a business-card code.
 * Each request method follows the same path. It builds a HashMap of request fields and adds the
 * current Token read from AccountManager. It creates a KJHttpClient from the Context when the
 * caller passed null, then posts under a fixed action name with an anonymous DHResponseHandler
 * that forwards results to the caller's KJLogicHandle. Most methods set a fresh AccountModel on
 * the client before posting. The only field is the lazily built singleton, so no request state is
 * shared between calls.
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.network.KJHttpClient;

/**
 * 常用物品
 */
public class ThingLogic extends BaseLogic {
	/**
	 * Single shared instance, built on the first Instance() call and returned unchanged on every
	 * later call.
	 */
	private static ThingLogic _Instance = null;

	public static ThingLogic Instance() {
		if (_Instance == null)
			_Instance = new ThingLogic();
		return _Instance;
	}

	/**
	 * 添加或修改物品
	 * 
	 * @param mContext
	 * @param client
	 * @param handler
	 */
	public void newData(Context mContext, KJHttpClient client,
			final KJLogicHandle handler, String GOODSNAME, String SID) {

		// GOODSNAME and SID are put into the map as given, with no empty check; a null argument
		// becomes a null map value, which HashMap accepts.
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("GOODSNAME", GOODSNAME);
		params.put("SID", SID);
		// The token is fetched from AccountManager at call time rather than held by this class, so
		// each request carries whatever token is current then.
		params.put("Token", AccountManager.newInstance(mContext).getToken());

		// A null client is replaced by a new KJHttpClient built from the Context, so callers may
		// pass null; the new client is not stored anywhere in this class.
		if (client == null) {
			client = new KJHttpClient(mContext);
		}
		// A new, empty AccountModel is set before posting, and post is chained on what
		// setAccountModel returns.
		client.setAccountModel(new AccountModel()).post("CreateCommonGoods",
				params, new KJHttpClient.DHResponseHandler() {
					@Override
					public void onError(String error) {
						// Errors fall through to the default onError declared on
						// DHResponseHandler, so this method adds no error handling of its own.
						KJHttpClient.DHResponseHandler.super.onError(error);
					}

					@Override
					public void dhfailed() {
					}

					@Override
					public void dhfinish() {
						// dhfinish is the only path to loadFinish, so a caller that ends its
						// loading state there depends on KJHttpClient invoking dhfinish.
						handler.loadFinish();
					}

					@Override
					public void dhsuccess(int success_code, String jsonStr) {
						// The code and raw JSON text are passed on unparsed; reading them is left
						// to the KJLogicHandle.
						handler.success(success_code, jsonStr);

					}
				});
	}

	/**
	 * Posts to AutoSetOrderArea with the order id under the key vOrderID and the area name under
	 * vAreaName; token, client and callbacks behave as in newData.
	 */
	public void autoSetOrderArea(Context mContext, KJHttpClient client,
			final KJLogicHandle handler, String vOrderiD, String vAreaName) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("vAreaName", vAreaName);
		params.put("vOrderID", vOrderiD);
		params.put("Token", AccountManager.newInstance(mContext).getToken());

		if (client == null) {
			client = new KJHttpClient(mContext);
		}
		client.setAccountModel(new AccountModel()).post("AutoSetOrderArea",
				params, new KJHttpClient.DHResponseHandler() {
					@Override
					public void onError(String error) {
						KJHttpClient.DHResponseHandler.super.onError(error);
					}

					@Override
					public void dhfailed() {
					}

					@Override
					public void dhfinish() {
						handler.loadFinish();
					}

					@Override
					public void dhsuccess(int success_code, String jsonStr) {
						handler.success(success_code, jsonStr);

					}
				});
	}

	/**
	 * 常用物品列表
	 * 
	 * @param mContext
	 * @param client
	 * @param handler
	 * @param SID
	 */
	public void list(Context mContext, KJHttpClient client,
			final KJLogicHandle handler, String SID) {

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("SID", SID);
		params.put("Token", AccountManager.newInstance(mContext).getToken());

		if (client == null) {
			client = new KJHttpClient(mContext);
		}
		client.setAccountModel(new AccountModel()).post("GetCommonGoods",
				params, new KJHttpClient.DHResponseHandler() {
					@Override
					public void onError(String error) {
						KJHttpClient.DHResponseHandler.super.onError(error);
					}

					@Override
					public void dhfailed() {
					}

					@Override
					public void dhfinish() {
						handler.loadFinish();
					}

					@Override
					public void dhsuccess(int success_code, String jsonStr) {
						handler.success(success_code, jsonStr);

					}
				});
	}

	/**
	 * 删除常用物品
	 * 
	 * @param mContext
	 * @param client
	 * @param handler
	 * @param SID
	 */
	public void delete(Context mContext, KJHttpClient client,
			final KJLogicHandle handler, String SID) {

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("SID", SID);
		params.put("Token", AccountManager.newInstance(mContext).getToken());

		if (client == null) {
			client = new KJHttpClient(mContext);
		}
		client.setAccountModel(new AccountModel()).post("DeleteCommonGoods",
				params, new KJHttpClient.DHResponseHandler() {
					@Override
					public void onError(String error) {
						KJHttpClient.DHResponseHandler.super.onError(error);
					}

					@Override
					public void dhfailed() {
					}

					@Override
					public void dhfinish() {
						handler.loadFinish();
					}

					@Override
					public void dhsuccess(int success_code, String jsonStr) {
						handler.success(success_code, jsonStr);

					}
				});
	}

	/**
	 * 取消订单
	 * 
	 * @param mContext
	 * @param client
	 * @param handler
	 * @param Order_ID
	 */
	public void autocancleorder(Context mContext, KJHttpClient client,
			final KJLogicHandle handler, String Order_ID) {
		// Besides order id and token, the request carries UPDEVICE, the device id from
		// BaseApplication.getDeviceId_2, the same value UserLogic sends as SN.
		Map<String, Object> params = new HashMap<>();
		params.put("vOrderID", Order_ID);
		params.put("Token", AccountManager.newInstance(mContext).getToken());
		params.put("UPDEVICE", BaseApplication.getInstance().getDeviceId_2());

		if (client == null) {
			client = new KJHttpClient(mContext);
		}
		client.setAccountModel(new AccountModel()).post("AutoCancleOrder",
				params, new KJHttpClient.DHResponseHandler() {

					@Override
					public void dhsuccess(final int success_code, String jsonStr) {
						handler.success(success_code, jsonStr);
					}

					@Override
					public void dhfinish() {
						handler.loadFinish();
					}

					@Override
					public void dhfailed() {
					}

					@Override
					public void onError(final String error) {
						KJHttpClient.DHResponseHandler.super.onError(error);
					}
				});

	}

	/**
	 * 获取打印的模板【批量】
	 * 
	 * @param mContext
	 * @param client
	 * @param handler
	 * @param dateStart
	 * @param dateEnd
	 */
	public void getorderprint(Context mContext, KJHttpClient client,
			final KJLogicHandle handler, String dateStart, String dateEnd) {
		// The two getorderprint overloads post to the same AutoGetAppOrderPrint action and differ
		// in their fields: this one sends a vDateStart/vDateEnd range, the other a vOrderID. Both
		// dates go out unchecked.
		Map<String, Object> params = new HashMap<>();
		params.put("Token", AccountManager.newInstance(mContext).getToken());
		params.put("vDateStart", dateStart);
		params.put("vDateEnd", dateEnd);

		if (client == null) {
			client = new KJHttpClient(mContext);
		}

		// Unlike the single-order overload, this post skips setAccountModel, so whatever account
		// model the client already holds is kept.
		client.post("AutoGetAppOrderPrint", params, new KJHttpClient.DHResponseHandler() {

			@Override
			public void dhsuccess(int success_code, String jsonStr) {
				handler.success(success_code, jsonStr);
			}

			@Override
			public void dhfinish() {
				handler.loadFinish();
			}

			@Override
			public void dhfailed() {
				// This overload forwards failures to handler.failed(), a signal the single-order
				// overload never sends.
				handler.failed();
			}

			@Override
			public void onError(String error) {
				KJHttpClient.DHResponseHandler.super.onError(error);
			}

		});
	}

	/**
	 * 获取单个打印
	 * 
	 * @param mContext
	 * @param client
	 * @param handler
	 * @param Order_ID
	 */
	public void getorderprint(Context mContext, KJHttpClient client,
			final KJLogicHandle handler, String Order_ID) {

		Map<String, Object> params = new HashMap<>();
		params.put("Token", AccountManager.newInstance(mContext).getToken());
		params.put("vOrderID", Order_ID);

		if (client == null) {
			client = new KJHttpClient(mContext);
		}
		// Resets the account model like most methods here, and leaves dhfailed empty.
		client.setAccountModel(new AccountModel()).post("AutoGetAppOrderPrint",
				params, new KJHttpClient.DHResponseHandler() {

					@Override
					public void dhsuccess(int success_code, String jsonStr) {
						handler.success(success_code, jsonStr);
					}

					@Override
					public void dhfinish() {
						handler.loadFinish();
					}

					@Override
					public void dhfailed() {
					}

					@Override
					public void onError(String error) {
						KJHttpClient.DHResponseHandler.super.onError(error);
					}

				});
	}

	/**
	 * 获取打印订单列表
	 * 
	 * @param orders
	 * @param mContext
	 * @param client
	 * @param handler
	 * @param start
	 * @param end
	 */
	public void getPrintList(int[] orders, String customerState,
			Context mContext, KJHttpClient client,
			final KJLogicHandle handler, String start, String end) {

		// start and end are always sent, even when null.
		Map<String, Object> params = new HashMap<>();
		params.put("Token", AccountManager.newInstance(mContext).getToken());
		params.put("start", start);
		params.put("end", end);
		// A non-null orders must hold at least eight ints, read by position: 0 paytype, 1 money, 2
		// daiqian, 3 privacy, 4 insured, 5 exptype, 6 tranway, 7 keytype. For {2,0,0,0,0,0,0,1}
		// this sends paytype=2 and keytype=1, while a shorter array throws
		// ArrayIndexOutOfBoundsException before posting. A null array leaves out all eight keys.
		if (orders != null) {
			params.put("paytype", orders[0]);
			params.put("money", orders[1]);
			params.put("daiqian", orders[2]);
			params.put("privacy", orders[3]);
			params.put("insured", orders[4]);
			params.put("exptype", orders[5]);
			params.put("tranway", orders[6]);
			params.put("keytype", orders[7]);
		}
		// TextUtils.isEmpty is true for both null and "", so either one leaves the keyword key out
		// entirely rather than sending a blank value.
		if (!TextUtils.isEmpty(customerState)) {
			params.put("keyword", customerState);
		}

		if (client == null) {
			client = new KJHttpClient(mContext);
		}

		// Posts without setAccountModel, like the batch print overload, and also forwards failures
		// to handler.failed().
		client.post("AutoGetOrderList", params, new KJHttpClient.DHResponseHandler() {

			@Override
			public void dhsuccess(int success_code, String jsonStr) {
				handler.success(success_code, jsonStr);
			}

			@Override
			public void dhfinish() {
				handler.loadFinish();
			}

			@Override
			public void dhfailed() {
				handler.failed();
			}

			@Override
			public void onError(String error) {
				KJHttpClient.DHResponseHandler.super.onError(error);
			}

		});
	}

	/**
	 * 员工实时位置
	 * 
	 * @param mContext
	 * @param client
	 * @param handler
	 * @param AScanNum
	 * @param AScanDate
	 * @param ADayPartBegin
	 * @param ADayPartEnd
	 * @param AcurFlag
	 * @param ASendMan
	 */
	public void getEmployeeRealTimeList(Context mContext, KJHttpClient client,
			final KJLogicHandle handler, String AScanDate, String AScanNum,
			String ADayPartBegin, String ADayPartEnd, String AcurFlag,
			String ASendMan) {
		// The signature takes AScanDate before AScanNum, so callers must pass the date first. The
		// order of the puts below does not matter because HashMap keeps no order.
		Map<String, Object> params = new HashMap<>();
		params.put("AScanNum", AScanNum);
		params.put("AScanDate", AScanDate);
		params.put("ADayPartBegin", ADayPartBegin);
		params.put("ADayPartEnd", ADayPartEnd);
		params.put("AcurFlag", AcurFlag);
		params.put("ASendMan", ASendMan);
		params.put("Token", AccountManager.newInstance(mContext).getToken());
		if (client == null) {
			client = new KJHttpClient(mContext);
		}
		client.setAccountModel(new AccountModel()).post(
				"GetEmployeeRealTimeList", params, new KJHttpClient.DHResponseHandler() {

					@Override
					public void dhsuccess(int success_code, String jsonStr) {
						handler.success(success_code, jsonStr);
					}

					@Override
					public void dhfinish() {
						handler.loadFinish();
					}

					@Override
					public void dhfailed() {
					}

					@Override
					public void onError(String error) {
						KJHttpClient.DHResponseHandler.super.onError(error);
					}

				});
	}

	/**
	 * 网点实时收派件
	 * 
	 * @param mContext
	 * @param client
	 * @param handler
	 * @param scanDate
	 * @param vAppSiteID
	 */
	public void getSiteRealTimeList(Context mContext, KJHttpClient client,
			final KJLogicHandle handler, String scanDate, String vAppSiteID) {

		// The site id is sent under the key AScanNum, the same key getEmployeeRealTimeList uses
		// for its scan number, next to AScanDate.
		Map<String, Object> params = new HashMap<>();
		params.put("AScanDate", scanDate);
		params.put("AScanNum", vAppSiteID);
		params.put("Token", AccountManager.newInstance(mContext).getToken());
		if (client == null) {
			client = new KJHttpClient(mContext);
		}
		client.setAccountModel(new AccountModel()).post("GetSiteRealTimeList",
				params, new KJHttpClient.DHResponseHandler() {

					@Override
					public void dhsuccess(int success_code, String jsonStr) {
						handler.success(success_code, jsonStr);
					}

					@Override
					public void dhfinish() {
						handler.loadFinish();
					}

					@Override
					public void dhfailed() {
					}

					@Override
					public void onError(String error) {
						KJHttpClient.DHResponseHandler.super.onError(error);
					}
				});
	}

	/**
	 * 员工状态列表
	 * 
	 * @param mContext
	 * @param client
	 * @param handler
	 */
	public void getSiteAcurFlagList(Context mContext, KJHttpClient client,
			final KJLogicHandle handler) {

		// The token is the only field sent to GetSiteAcurFlagList.
		Map<String, Object> params = new HashMap<>();
		params.put("Token", AccountManager.newInstance(mContext).getToken());
		if (client == null) {
			client = new KJHttpClient(mContext);
		}
		client.setAccountModel(new AccountModel()).post("GetSiteAcurFlagList",
				params, new KJHttpClient.DHResponseHandler() {

					@Override
					public void dhsuccess(int success_code, String jsonStr) {
						handler.success(success_code, jsonStr);
					}

					@Override
					public void dhfinish() {
						handler.loadFinish();
					}

					@Override
					public void dhfailed() {
					}

					@Override
					public void onError(String error) {
						KJHttpClient.DHResponseHandler.super.onError(error);
					}
				});
	}

	/**
	 * 名片二维码
	 * 
	 * @param mContext
	 * @param client
	 * @param handler
	 */
	public void getQRcode(Context mContext, KJHttpClient client,
			final KJLogicHandle handler) {

		// As in getSiteAcurFlagList, only the token is sent, here to GetEmpBussiCard.
		Map<String, Object> params = new HashMap<>();
		params.put("Token", AccountManager.newInstance(mContext).getToken());
		if (client == null) {
			client = new KJHttpClient(mContext);
		}
		client.setAccountModel(new AccountModel()).post("GetEmpBussiCard",
				params, new KJHttpClient.DHResponseHandler() {

					@Override
					public void dhsuccess(int success_code, String jsonStr) {
						handler.success(success_code, jsonStr);
					}

					@Override
					public void dhfinish() {
						handler.loadFinish();
					}

					@Override
					public void dhfailed() {
					}

					@Override
					public void onError(String error) {
						KJHttpClient.DHResponseHandler.super.onError(error);
					}
				});
	}
}

/*
 * Wraps the query-item requests in one shared instance whose methods each build or extend a
 * parameter map, send it through the caller's KJHttpClient and pass the client's callbacks on to
 * the caller's KJLogicHandle. Most calls add the logged-in token from AccountManager. The detail,
 * edit-with-files and add-with-images calls also tag the request with an updevice string made from
 * a fixed prefix and the application's device id. Plain requests go through post by action name,
 * while the two V2 calls go through uploadMore with a list of file paths. Apart from the singleton
 * itself, nothing is kept between calls.
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.network.KJHttpClient;

/**
 * 查询件处理
 *
 *
 **/

public class QueryDealLogic extends BaseLogic {
	/**
	 * Created on the first Instance() call and reused afterwards; the class has no instance
	 * fields, so sharing one object across screens carries no request data from one call into the
	 * next.
	 */
	private static QueryDealLogic _Instance = null;

	public static QueryDealLogic Instance() {
		if (_Instance == null) {
			_Instance = new QueryDealLogic();
		}
		return _Instance;
	}

	/**
	 * 查询件处理
	 * 
	 * @param action
	 *            action名称
	 * @param params
	 *            网络参数
	 * @param httpClient
	 *
	 */
	public void getGoodsList(String action, Map<String, Object> params,
							 final KJHttpClient httpClient, final KJLogicHandle handler) {
		// A null map ends the call silently: no request is sent and no handler method runs, so a
		// caller waiting for loadFinish gets no signal.
		if (params == null)
			return;
		// Unlike getGoodsInfo, this relay does not override onError; only success, finish and
		// failure reach the handler through it.
		httpClient.post(action, params, new KJHttpClient.DHResponseHandler() {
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
				handler.failed();
			}
		});
	}

	/**
	 * 查询件详情
	 *
	 * @param action
	 *            action名称
	 * @param params
	 *            网络参数
	 * @param httpClient
	 */
	public void getGoodsInfo(String action, Map<String, Object> params,
							 final KJHttpClient httpClient, final KJLogicHandle handler) {
		if (params == null)
			return;
		// This writes into the caller's own map, so an earlier updevice entry is replaced, and a
		// map reused for a later call still carries this one.
		params.put("updevice", "BarCom:KjAPP;BarId:"+BaseApplication.getInstance().getDeviceId_2());

		// This is one of three methods here, with setGoodsInfo and setGoodsInfoV2, whose relay
		// also passes onError messages through to the handler.
		httpClient.post(
				action,
				false,
				params,
				new KJHttpClient.DHResponseHandler() {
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
						handler.failed();
					}

					@Override
					public void onError(String msg) {
						handler.onError(msg);
					}
				});

	}

	/**
	 * 修改件详情
	 *
	 * @param action
	 *            action名称
	 * @param params
	 *            网络参数
	 * @param httpClient
	 * @param handler
	 */
	public void setGoodsInfo(Context context, String action, Map<String, Object> params,
							 final KJHttpClient httpClient, final KJLogicHandle handler) {
		if (params == null)
			return;
		// The token is read from AccountManager at call time and replaces any token the caller
		// already put in the map.
		params.put("token", AccountManager.newInstance(context).getToken());
		httpClient.post(action, params, new KJHttpClient.DHResponseHandler() {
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
				handler.failed();
			}

			@Override
			public void onError(String msg) {
				handler.onError(msg);
			}
		});

	}

	/**
	 * 修改件详情
	 *
	 * @param actionV2
	 *            action名称
	 * @param params
	 *            网络参数
	 * @param httpClient
	 * @param handler
	 */
	public void setGoodsInfoV2(Context context, String actionV2, Map<String, Object> params,List<String> files,
									final KJHttpClient httpClient, final KJLogicHandle handler) {
		if (params == null)
			return;
		// Both token and updevice go into the caller's map before the upload. Unlike
		// addGoodsInfoV2, files is handed to uploadMore exactly as given, with no filtering of
		// remote or null entries.
		params.put("token", AccountManager.newInstance(context).getToken());
		params.put("updevice", "BarCom:KjAPP;BarId:"+BaseApplication.getInstance().getDeviceId_2());
		httpClient.uploadMore(actionV2, params, files,new KJHttpClient.DHResponseHandler() {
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
				handler.failed();
			}

			@Override
			public void onError(String msg) {
				handler.onError(msg);
			}
		});

	}

	/**
	 * 添加件详情
	 * 
	 * @param action
	 *            action名称
	 * @param params
	 *            网络参数
	 * @param httpClient
	 * @param handler
	 */
	public void addGoodsInfo(Context context, String action,
			Map<String, Object> params, final KJHttpClient httpClient,
			final KJLogicHandle handler) {
		if (params == null)
			return;
		// Same token step as setGoodsInfo. Unlike setGoodsInfo, this relay has no onError
		// override.
		params.put("token", AccountManager.newInstance(context).getToken());
		httpClient.post(action, params, new KJHttpClient.DHResponseHandler() {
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
				handler.failed();
			}
		});

	}

	/**
	 * 添加件详情
	 *
	 * @param actionV2
	 *            actionV2名称
	 * @param params
	 *            网络参数
	 * @param httpClient
	 * @param handler
	 */
	public void addGoodsInfoV2(Context context, String actionV2,
							 Map<String, Object> params, List<String> imgUrls, final KJHttpClient httpClient,
							 final KJLogicHandle handler) {
		if (params == null)
			return;
		params.put("token", AccountManager.newInstance(context).getToken());
		params.put("updevice", "BarCom:KjAPP;BarId:"+BaseApplication.getInstance().getDeviceId_2());
		// only local files are uploaded, remote urls are skipped
		List<String> imgTmp=new ArrayList<>();
		if(imgUrls!=null){
			for(String item:imgUrls){
				if(item!=null&&!(item.startsWith("http://")||item.startsWith("https://")))
					imgTmp.add(item);
			}
		}

		// uploadMore receives the filtered copy, so the caller's imgUrls list is left unchanged.
		// If every entry was remote or null, the list passed on is empty.
		httpClient.uploadMore(actionV2, params, imgTmp, new KJHttpClient.DHResponseHandler() {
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
				handler.failed();
			}
		});

	}

	//获取件-SeqId
	public void getSeqId(Context context,
							   final KJHttpClient httpClient, final KJLogicHandle handler){
		// The map is built fresh here, so the caller supplies only a context. The action name is
		// fixed rather than passed in.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", AccountManager.newInstance(context).getToken());
		httpClient.post("GetDataSeqId", params, new KJHttpClient.DHResponseHandler() {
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
				handler.failed();
			}
		});
	}
	//设置打印次数
	public void setPrintTimes(Context context,String seqId,int times,
						   final KJHttpClient httpClient, final KJLogicHandle handler){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", AccountManager.newInstance(context).getToken());
		params.put("seqid", seqId);
		// times is boxed into an Integer in the map; seqId is stored as given, and a null value is
		// kept because HashMap accepts nulls.
		params.put("count", times);
		httpClient.post("SetUnknownPrintCount", params, new KJHttpClient.DHResponseHandler() {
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
				handler.failed();
			}
		});
	}
	//查询件详情-保密扫描
	public void checkSecurityCode(Context context,String orderId, String securityCode,
								  final KJHttpClient httpClient, final KJLogicHandle handler){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", AccountManager.newInstance(context).getToken());
		params.put("orderid", orderId);
		params.put("codeid", securityCode);
		// The waybill number goes under orderid and the scanned code under codeid, both posted to
		// a fixed action.
		httpClient.post("QuerySecurityCode", params, new KJHttpClient.DHResponseHandler() {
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
				handler.failed();
			}
		});
	}

	//获取保密件单号
	public void getSecurityCode(Context context,String seqId,
								final KJHttpClient httpClient, final KJLogicHandle handler){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", AccountManager.newInstance(context).getToken());
		params.put("seqid", seqId);
		httpClient.post("GetSecurityCode", params, new KJHttpClient.DHResponseHandler() {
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
				handler.failed();
			}
		});
	}
	//获取保密件单号列表
	public void getSecurityCodeList(Context context, Map<String, Object> params,
								final KJHttpClient httpClient, final KJLogicHandle handler){
		// There is no null check on params here, so the caller must pass a map. Any size value the
		// caller set is overwritten with 10.
		params.put("token", AccountManager.newInstance(context).getToken());
		params.put("size", 10);
		httpClient.post("GetSecurityCodeList", params, new KJHttpClient.DHResponseHandler() {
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
				handler.failed();
			}
		});
	}

}

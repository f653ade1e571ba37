/*
 * Fetches news and notice lists, their details, home banner items and map area data from the
 * remote service through KJHttpClient. Every request method builds a HashMap starting with the
 * current Token from AccountManager and adds paging or item fields. It then sets a new
 * AccountModel on the supplied client and posts under a fixed action name. An anonymous
 * DHResponseHandler forwards success and finish to the caller's KJLogicHandle. No method here
 * creates a client, so callers must pass a non-null KJHttpClient. The only state is the lazily
 * built singleton.
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.network.KJHttpClient;

public class ToolLogic extends BaseLogic {

	/**
	 * Single shared instance, built on the first Instance() call and returned on every later call.
	 */
	private static ToolLogic _Instance = null;

	public static ToolLogic Instance() {
		if (_Instance == null) {
			_Instance = new ToolLogic();
		}
		return _Instance;
	}

	/**
	 * 大家资讯
	 * 
	 * @param mContext
	 * @param client
	 * @param handler
	 * @param ColumnID
	 * @param CurrentPage
	 */
	public void list(Context mContext, KJHttpClient client,
			final KJLogicHandle handler, String ColumnID, String CurrentPage) {

		// Page size is fixed at 10 and sent as an Integer, so the caller only chooses ColumnID and
		// the page, which goes out as the caller's string.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(mContext).getToken());
		params.put("ColumnID", ColumnID);
		params.put("CurrentPage", CurrentPage);
		params.put("PageSize", 10);

		// client is used without a null check, so a null client throws NullPointerException here,
		// after the token has been read.
		client.setAccountModel(new AccountModel()).post("GetNewsList", params,
				new KJHttpClient.DHResponseHandler() {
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
	 * OA通知
	 * 
	 * @param mContext
	 * @param client
	 * @param handler
	 */
	public void oaNotice(Context mContext, KJHttpClient client,
			final KJLogicHandle handler, String CurrentPage, int flag) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(mContext).getToken());
		// A flag of 1 asks only for unread notices and sends no paging fields, so CurrentPage is
		// ignored. Any other flag, such as 0 or 2, requests page CurrentPage with 15 items per
		// page.
		if (flag == 1) {
			params.put("unread", 1);
		} else {
			params.put("CurrentPage", CurrentPage);
			params.put("PageSize", 15);
		}

		client.setAccountModel(new AccountModel()).post("GetOANoticeList",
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
	 * OA通知
	 * 
	 * @param mContext
	 * @param client
	 * @param handler
	 */
	public void oaNotice(Context mContext, KJHttpClient client,
			final KJLogicHandle handler, String CurrentPage, String keywords) {

		// This overload always pages at 15 and adds Keywords, even when keywords is null or empty,
		// and it never sends unread.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(mContext).getToken());
		params.put("CurrentPage", CurrentPage);
		params.put("PageSize", 15);
		params.put("Keywords", keywords);

		client.setAccountModel(new AccountModel()).post("GetOANoticeList",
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
	 * 网点公告
	 * 
	 * @param mContext
	 * @param client
	 * @param handler
	 */
	public void zyNotice(Context mContext, KJHttpClient client,
			final KJLogicHandle handler, String CurrentPage) {

		// Uses the same page size of 15 as the OA notice lists, but posts to GetSiteAfficheList.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(mContext).getToken());
		params.put("CurrentPage", CurrentPage);
		params.put("PageSize", 15);

		client.setAccountModel(new AccountModel()).post(
				"GetSiteAfficheList",
				params,
				new KJHttpClient.DHResponseHandler() {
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
						// This is the only method in this class whose dhfailed calls
						// handler.failed(); every other method here leaves dhfailed empty.
						handler.failed();
					}

					@Override
					public void onError(String error) {
						KJHttpClient.DHResponseHandler.super.onError(error);
					}
				});
	}

	/**
	 * 查看详情
	 * 
	 * @param mContext
	 * @param client
	 * @param handler
	 * @param ItemID
	 */
	public void detail(Context mContext, KJHttpClient client,
			final KJLogicHandle handler, String ItemID) {

		// detail, gonggao_detail and oa_detail send the same two fields, Token and ItemID. They
		// differ only in the action: GetNewsDetail, GetSiteAfficheDetail or GetOANoticeDetail.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(mContext).getToken());
		params.put("ItemID", ItemID);

		client.setAccountModel(new AccountModel()).post("GetNewsDetail",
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
	 * 查看公告详情
	 * 
	 * @param mContext
	 * @param client
	 * @param handler
	 * @param ItemID
	 */
	public void gonggao_detail(Context mContext, KJHttpClient client,
			final KJLogicHandle handler, String ItemID) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(mContext).getToken());
		params.put("ItemID", ItemID);

		client.setAccountModel(new AccountModel()).post(
				"GetSiteAfficheDetail",
				params,
				new KJHttpClient.DHResponseHandler() {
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
	 * 查看OA详情
	 * 
	 * @param mContext
	 * @param client
	 * @param handler
	 * @param ItemID
	 */
	public void oa_detail(Context mContext, KJHttpClient client,
			final KJLogicHandle handler, String ItemID) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(mContext).getToken());
		params.put("ItemID", ItemID);

		client.setAccountModel(new AccountModel()).post("GetOANoticeDetail",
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
	 * 首页广告
	 * 
	 * @param mContext
	 * @param client
	 * @param handler
	 */
	public void banner(Context mContext, KJHttpClient client,
			final KJLogicHandle handler) {

		// TypeID and PageSize are fixed strings here, unlike the Integer page sizes elsewhere in
		// this class, so every call sends identical fields apart from the token.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(mContext).getToken());
		params.put("TypeID", "1001");
		params.put("PageSize", "10");

		client.setAccountModel(new AccountModel()).post("GetAdsItems", params,
				new KJHttpClient.DHResponseHandler() {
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
	 * 围栏
	 * 
	 * @param mContext
	 * @param client
	 * @param handler
	 */
	public void weilan(Context mContext, KJHttpClient client,
			final KJLogicHandle handler, String keywords, String province,
			String city, String lng, String lat) {

		// ItemID is always sent empty and ItemType is fixed to List.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(mContext).getToken());
		params.put("ItemID", "");
		params.put("City", city);
		params.put("Province", province);
		params.put("Keywords", keywords);
		// Coordinates are sent only when neither lng nor lat equals the exact string "0.0"; if
		// either does, both go out as empty strings. For example, lng "113.2" with lat "0.0" sends
		// both empty. lng and lat must be non-null because equals is called on them, and other
		// zero spellings such as "0" pass through unchanged.
		if (!lng.equals("0.0") && !lat.equals("0.0")) {
			params.put("Lng", lng);
			params.put("Lat", lat);
		} else {
			params.put("Lng", "");
			params.put("Lat", "");
		}
		params.put("ItemType", "List");
		// CurrentPage is the Integer 1 and PageSize the string 20000, so everything is requested
		// as a single large page.
		params.put("CurrentPage", 1);
		params.put("PageSize", "20000");

		client.setAccountModel(new AccountModel()).post("GetMapAreaData",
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

/*
 * Sends problem-item and feedback requests: a wrong-address report, paged lists of received and
 * sent problem items, replies, detail lookups, new-item counts and app feedback. Each method
 * builds a new map with the account token under Token, sets a new AccountModel on the caller's
 * KJHttpClient, posts to a fixed action name and forwards success and finish to the KJLogicHandle.
 * Only the two list methods forward dhfailed to handler.failed. The key names here (Token,
 * UPDEVICE) are spelled differently from the lower-case ones in QueryDealLogic, and each action
 * receives them exactly as written.
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;

import com.neo.duan.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.utils.NetUtils;

/**
 * 问题件处理
 * 
 *
 */

public class QuestionLogic extends BaseLogic {
	/**
	 * Created on the first Instance() call and then shared. The class keeps no other state, so
	 * calls made through it do not affect one another.
	 */
	private static QuestionLogic _Instance = null;

	public static QuestionLogic Instance() {
		if (_Instance == null) {
			_Instance = new QuestionLogic();
		}
		return _Instance;
	}

	/**
	 * 问题件提交
	 * 
	 * @param context
	 * @param dClient
	 * @param handler
	 * @param OrderId
	 *            运单号
	 * @param reaceprov
	 *            省份
	 * @param recece
	 *            城市
	 * @param county
	 *            区县
	 * @param address
	 *            地址
	 * @param memo
	 *            备注
	 * @param url1
	 *            图片
	 */
	public void record(Context context, KJHttpClient dClient,
                       final KJLogicHandle handler, String OrderId, String reaceprov,
                       String recece, String county, String address, String memo,
                       String url1) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(context).getToken());
		params.put("ORDERID", OrderId);
		params.put("RECEPROV", reaceprov);
		params.put("RECECITY", recece);
		params.put("RECECOUNTY", county);
		params.put("RECEADDRESS", address);
		params.put("MEMOTEXT", memo);
		// Each argument is stored unchanged under its key, and a null argument is stored as null.
		// Only one picture reference can be sent, in PICURL.
		params.put("PICURL", url1);
		// A new AccountModel is created for every request, and post is called on the result of
		// setAccountModel.
		dClient.setAccountModel(new AccountModel()).post("CreateWrongAddrFeed", params, new KJHttpClient.DHResponseHandler() {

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
	 * 问题件接收
	 * 
	 * @param activity
	 * @param dClient
	 * @param handler
	 * @param CurrentPage
	 *            当前页
	 * @param DateTime1
	 *            起始时间
	 * @param DateTime2
	 *            结束时间
	 * @param OrderID
	 *            运单号
	 */
	public void receive_question(Context activity, KJHttpClient dClient,
			final KJLogicHandle handler, String CurrentPage, String DateTime1,
			String DateTime2, String OrderID) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(activity).getToken());
		params.put("CurrentPage", CurrentPage);
		// PageSize is fixed at 10, so CurrentPage selects which block of ten results comes back,
		// and a caller paging through results only changes CurrentPage.
		params.put("PageSize", 10);
		params.put("OrderID", OrderID);
		// TypeID "0" here and "1" in send_question is the only difference between the two list
		// calls; both post to GetSendProblemOrder with the same keys.
		params.put("TypeID", "0");
		params.put("DateTime1", DateTime1);
		params.put("DateTime2", DateTime2);
		dClient.setAccountModel(new AccountModel()).post("GetSendProblemOrder",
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
						handler.failed();
					}
				});

	}

	/**
	 * 问题件派送
	 * 
	 * @param activity
	 * @param dClient
	 * @param handler
	 * @param CurrentPage
	 *            当前页
	 * @param DateTime1
	 *            起始时间
	 * @param DateTime2
	 *            结束时间
	 * @param OrderID
	 *            运单号
	 */
	public void send_question(Context activity, KJHttpClient dClient,
			final KJLogicHandle handler, String CurrentPage, String DateTime1,
			String DateTime2, String OrderID) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(activity).getToken());
		params.put("CurrentPage", CurrentPage);
		params.put("PageSize", 10);
		params.put("OrderID", OrderID);
		// Apart from this TypeID, the request matches receive_question field for field.
		params.put("TypeID", "1");
		params.put("DateTime1", DateTime1);
		params.put("DateTime2", DateTime2);
		dClient.setAccountModel(new AccountModel()).post("GetSendProblemOrder",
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
						handler.failed();
					}
				});

	}

	/**
	 * 问题件回复
	 * 
	 * @param activity
	 * @param dClient
	 * @param handler
	 * @param ID
	 *            运单ID
	 * @param REPLY
	 *            回复内容
	 */
	public void replyQuestion(Context activity, KJHttpClient dClient,
			final KJLogicHandle handler, String ID, String REPLY) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(activity).getToken());
		params.put("SEQID", ID);
		params.put("CONTENT", REPLY);
		// The key is upper-case UPDEVICE here, while QueryDealLogic sends updevice; the value is
		// the same fixed prefix followed by the device id.
		params.put("UPDEVICE", "BarCom:KjAPP;BarId:"+BaseApplication.getInstance().getDeviceId_2());

		dClient.setAccountModel(new AccountModel()).post("ReplyProblem",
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
	 * 问题件详情
	 * 
	 * @param activity
	 * @param dClient
	 * @param handler
	 * @param ID
	 *            运单ID
	 */
	public void questionDetail(Context activity, KJHttpClient dClient,
			final KJLogicHandle handler, String ID) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(activity).getToken());
		params.put("SEQID", ID);
		// Only the token and the SEQID are sent; SEQID is the same key that replyQuestion uses for
		// the item it answers.
		dClient.setAccountModel(new AccountModel()).post("GetSendProblemOrderDetail",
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
	 * Posts the given TypeID as a string to GetNewProblemCounts and passes the reply text to
	 * handler.success unchanged. No paging or date fields are sent, unlike the list calls that fix
	 * TypeID at "0" or "1".
	 */
	public void count(Context activity, KJHttpClient dClient,
			final KJLogicHandle handler, String TypeID) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(activity).getToken());
		params.put("TypeID", TypeID);
		dClient.setAccountModel(new AccountModel()).post("GetNewProblemCounts",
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
	 * 意见反馈
	 * 
	 * @param activity
	 * @param dClient
	 * @param handler
	 * @param imglist
	 *            图片url，用逗号分隔
	 * @param remark
	 *            备注内容
	 */
	public void feedback(Context activity, KJHttpClient dClient,
			final KJLogicHandle handler, String imglist, String remark) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Token", AccountManager.newInstance(activity).getToken());
		// imglist is sent as one string without being split or checked here.
		params.put("PICURLS", imglist);
		params.put("REMARK", remark);
		params.put("SYSTYPE", "S01");
		// The device model, OS release and app version are read at call time from Build and
		// AppUtils, so each report describes the device that sent it.
		params.put("PHONEMODEL", android.os.Build.MODEL);
		params.put("SYSVERSION", android.os.Build.VERSION.RELEASE);
		params.put("APPVERSION", AppUtils.getVersionName(activity));
		// Only a GetNetype result of 1 is reported as "WIFI". Every other value, including 0 or
		// any error code, is sent as "4G".
		params.put("NETTYPE", NetUtils.GetNetype(activity) == 1 ? "WIFI" : "4G");
		params.put("TYPEID", "0");

		dClient.setAccountModel(new AccountModel()).post("CreateFeedBack",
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

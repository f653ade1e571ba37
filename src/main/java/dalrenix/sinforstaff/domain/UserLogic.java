/*
 * Posts account requests to the remote service through KJHttpClient: login, a verification code
 * for sign-up or password recovery, resetting a forgotten password, and changing the password.
 * Each method builds its fields in a HashMap, sets a new AccountModel on the supplied client and
 * posts under a fixed action name. Success and finish are forwarded to the caller's KJLogicHandle.
 * Only changePwd sends a Token. The other methods name the user by UserName, and login and code
 * requests also send the device id as SN.
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;

import com.neo.duan.AppBaseApplication;
import com.neo.duan.utils.NetWorkUtils;
import com.neo.duan.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.network.KJHttpClient;

public class UserLogic extends BaseLogic {
	/**
	 * Single shared instance, built on the first Instance() call and returned on every later call.
	 */
	private static UserLogic _Instance = null;

	public static UserLogic Instance() {
		if (_Instance == null)
			_Instance = new UserLogic();
		return _Instance;
	}

	/**
	 * 登录验证
	 * 
	 * @param client
	 * @param handler
	 * @param UserName
	 * @param Password
	 */
	public void signIn(KJHttpClient client, final KJLogicHandle handler,
			String UserName, String Password) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("UserName", UserName);
		params.put("Password", Password);
		// SN is the device id from BaseApplication.getDeviceId_2, the same value ThingLogic sends
		// as UPDEVICE.
		params.put("SN", BaseApplication.getInstance().getDeviceId_2());

		// The network check runs after the map is built but before posting. With no network it
		// shows a toast, calls loadFinish so the caller can end its loading state, and returns
		// without calling success. No other method here checks the network.
		if (!NetWorkUtils.isAvailable(AppBaseApplication.getInstance())) {
			ToastUtil.show("网络错误，请检查网络是否正常");
			handler.loadFinish();
			return;
		}

		client.setAccountModel(new AccountModel()).post("UserLoginChecked",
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
	 * 获取验证码
	 * 
	 * @param client
	 * @param handler
	 * @param UserName
	 * @param Password
	 */
	public void registrationCode(KJHttpClient client,
			final KJLogicHandle handler, String UserName, String Password) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("UserName", UserName);
		params.put("Password", Password);
		params.put("SN", BaseApplication.getInstance().getDeviceId_2());
		// GetType ADD is the only difference from getregistrationCode, which sends GET to the same
		// GetRegistrationCode action.
		params.put("GetType", "ADD");

		client.setAccountModel(new AccountModel()).post(
				"GetRegistrationCode",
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
	 * 忘记密码获取验证码
	 * 
	 * @param client
	 * @param handler
	 * @param UserName
	 * @param Password
	 */
	public void getregistrationCode(KJHttpClient client,
			final KJLogicHandle handler, String UserName, String Password) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("UserName", UserName);
		params.put("Password", Password);
		params.put("SN", BaseApplication.getInstance().getDeviceId_2());
		params.put("GetType", "GET");

		client.setAccountModel(new AccountModel()).post(
				"GetRegistrationCode",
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
	 * 忘记密码
	 * 
	 * @param client
	 * @param handler
	 * @param UserName
	 * @param newPwd
	 * @param code
	 */
	public void forgetPwd(KJHttpClient client, final KJLogicHandle handler,
			String UserName, String newPwd, String code) {
		// No token is sent: the user is named by UserName, the new password goes under the key
		// Password and the code under RegisterCode.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("UserName", UserName);
		params.put("Password", newPwd);
		params.put("RegisterCode", code);

		client.setAccountModel(new AccountModel()).post("ModifyPassword",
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
	 * 修改密码
	 * 
	 * @param mContext
	 * @param client
	 * @param handler
	 * @param oldPwd
	 *            旧密码
	 * @param newPwd
	 *            新密码
	 */
	public void changePwd(Context mContext, KJHttpClient client, final KJLogicHandle handler,
			String oldPwd, String newPwd) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Here Password carries the old password and NewPassword the new one, with the Token
		// naming the account, whereas forgetPwd puts the new password under Password.
		params.put("Password", oldPwd);
		params.put("Token", AccountManager.newInstance(mContext).getToken());
		params.put("NewPassword", newPwd);

		client.setAccountModel(new AccountModel()).post("ChangePassword",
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

/*
 * Fetches the latest client version information and passes the reply to a caller-supplied
 * KJLogicHandle. getVersion posts the account token to the GetVersionInfo action through
 * KJHttpClient. getVersion2 sends a GET to a fixed absolute URL with empty parameters. In both
 * methods the status and content go unchanged to handle.success, and handle.loadFinish runs when
 * the request finishes.
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;

import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.network.KJHttpClient;

public class VersionLogic extends BaseLogic {

	private static VersionLogic _Instance = null;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static VersionLogic Instance() {
		if (_Instance == null)
			_Instance = new VersionLogic();
		return _Instance;
	}

	/**
	 * 取得客户端最新版本号
	 * */
	public void getVersion(Context context, KJHttpClient client,
			final KJLogicHandle handle) {

		Map<String, Object> map = new HashMap<String, Object>();
		// The token comes from AccountManager for the given context and is the only field posted.
		map.put("Token", AccountManager.newInstance(context).getToken());

		client.post("GetVersionInfo", map, new KJHttpClient.DHResponseHandler() {
			
			@Override
			public void dhsuccess(int statusCode, String content) {
				handle.success(statusCode, content);
			}
			
			@Override
			public void dhfinish() {
				handle.loadFinish();
			}
			
			@Override
			public void dhfailed() {
				
			}
		});
		
	}
	
	/**
	 * 取得客户端最新版本号
	 * */
	public void getVersion2(Context context, KJHttpClient client,
			final KJLogicHandle handle) {

		String url = "https://api.courier.example/API/VERSION/VERSION_APP_ID";
		// No token is sent on this path; the request carries an empty RequestParams.
		client.get(url, new RequestParams(), new KJHttpClient.DHResponseHandler() {
			
			@Override
			public void dhsuccess(int statusCode, String content) {
				handle.success(statusCode, content);
			}
			
			@Override
			public void dhfinish() {
				handle.loadFinish();
			}
			
			@Override
			public void dhfailed() {
				
			}
		});
	}

}

/*
 * Posts the account token to the GetCEOMailBoxDefaultInfo action through KJHttpClient. The status
 * code and body go unchanged to the caller's KJLogicHandle, and loadFinish is signalled when the
 * request completes.
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.network.KJHttpClient;

public class WriteLogic extends BaseLogic {

	private static WriteLogic _Instance = null;

	/**
	 * Creates the instance lazily on first use and reuses it afterwards.
	 */
	public static WriteLogic Instance() {
		if (_Instance == null)
			_Instance = new WriteLogic();
		return _Instance;
	}

	public void getPhoneEmail(Context context, KJHttpClient client,
			final KJLogicHandle handle) {

		Map<String, Object> map = new HashMap<String, Object>();
		// The token read from AccountManager is the whole request body.
		map.put("Token", AccountManager.newInstance(context).getToken());

		client.post("GetCEOMailBoxDefaultInfo", map, new KJHttpClient.DHResponseHandler() {
			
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

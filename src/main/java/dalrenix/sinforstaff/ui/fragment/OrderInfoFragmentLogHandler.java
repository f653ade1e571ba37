/*
 * Logs the response text of a request made for OrderInfoFragment and hides its loading indicator
 * when the request finishes; failures are ignored.
 */
package dalrenix.sinforstaff.ui.fragment;

import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.utils.LogUtils;

class OrderInfoFragmentLogHandler implements BaseLogic.KJLogicHandle {
	
	final OrderInfoFragment fragment;
	
	OrderInfoFragmentLogHandler(OrderInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void success(int code, Object obj) {
		LogUtils.e("obj: " + obj.toString());
	}
	
	@Override
	public void failed() {
		
	}
	
	@Override
	public void loadFinish() {
		fragment.hideLoading();
	}
}

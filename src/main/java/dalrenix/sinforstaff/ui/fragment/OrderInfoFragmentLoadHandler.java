/*
 * Handles the result of loading an order for OrderInfoFragment. success parses the response text
 * into an OrderNewModel, then hands the first entry to the fragment and re-renders it; an empty or
 * unparseable result, or any exception while rendering, shows a not-found toast. loadFinish hides
 * the fragment's loading indicator.
 */
package dalrenix.sinforstaff.ui.fragment;

import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.model.OrderNewModel;
import dalrenix.sinforstaff.domain.model.objectmodel.OrderNewInfo;
import dalrenix.sinforstaff.utils.LogUtils;

class OrderInfoFragmentLoadHandler implements BaseLogic.KJLogicHandle {

	final OrderInfoFragment fragment;

	OrderInfoFragmentLoadHandler(OrderInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void success(int code, Object obj) {
		LogUtils.e("obj: " + obj.toString());
		OrderNewModel oModel = OrderNewModel.getData(obj.toString(),
				OrderNewModel.class);
		// Only the first order is used; any further entries are ignored.
		if (oModel == null || oModel.getData() == null
				|| oModel.getData().size() < 1) {
			ToastUtil.show("未找到订单信息!");
			return;
		} else {
			try {
				fragment.setOrderInfo((OrderNewInfo) oModel.getData().get(0));
				fragment.initView();
			} catch (Exception e) {
				LogUtils.e("--content--", e);
				ToastUtil.show("未找到订单信息!");
			}
		}
	}

	/**
	 * Failures do nothing here; the loading indicator is still hidden by loadFinish.
	 */
	@Override
	public void failed() {

	}

	@Override
	public void loadFinish() {
		fragment.hideLoading();
	}
}

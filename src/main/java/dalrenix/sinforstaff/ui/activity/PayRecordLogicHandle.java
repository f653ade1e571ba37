/*
 * Handles the summary reply from getPayOrderList by writing the total amount, order count and
 * unpaid count into the activity's totals. A null reply or a null parse leaves the views
 * unchanged. loadFinish hides the loading indicator shown by initData.
 */
package dalrenix.sinforstaff.ui.activity;

import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.PayInfo;

class PayRecordLogicHandle implements BaseLogic.KJLogicHandle {

    final PayRecordActivity activity;

    PayRecordLogicHandle(PayRecordActivity activity) {

        this.activity = activity;
    }

    @Override
    public void success(int what, Object obj) {
        // mRecyclerView is cleared on unbind, so a reply arriving afterwards returns before
        // touching the views.
        if (activity.mRecyclerView == null) {
            return;
        }

        if (obj != null) {
            // The reply's string form is parsed as PayInfo through the token subclass; JSON null
            // yields null, which is checked next.
            PayInfo menuInfo = activity.mGson.fromJson(obj.toString(), new PayRecordLogicHandleTypeToken(this).getType());
            if (menuInfo != null) {
                activity.tvTotalMoney.setText("￥" + menuInfo.getTotalAmount());
                // Appending an empty string turns the count into text; an int passed to setText
                // would be read as a resource id.
                activity.tvTotal.setText(menuInfo.getOrderCount() + "");
                activity.tvUnpay.setText(menuInfo.getNoPayCount() + "");
            }
        }
    }

    @Override
    public void failed() {

    }

    @Override
    public void loadFinish() {

        activity.hideLoading();
    }

    @Override
    public void onError(String message) {
        BaseLogic.KJLogicHandle.super.onError(message);
    }

}

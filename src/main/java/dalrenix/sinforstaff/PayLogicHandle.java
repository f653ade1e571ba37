/*
 * Callback for the pay-log lookup started by IntentManager.goPayActivity. It keeps the order id,
 * open type and time given at construction and, when the lookup answers, opens one of two pay
 * screens through IntentManager's null-guarded startActivity. Logs found lead to
 * PayCreateLogActivity; no logs, or a failed lookup, lead to PayActivity.
 */
package dalrenix.sinforstaff;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.ParsePayItems;
import dalrenix.sinforstaff.ui.activity.PayActivity;
import dalrenix.sinforstaff.ui.activity.PayCreateLogActivity;

class PayLogicHandle implements BaseLogic.KJLogicHandle {
    final IntentManager intentManager;
    final Activity context;
    final String orderId;
    final int openType;
    final String time;

    PayLogicHandle(IntentManager intentManager, Activity context, String orderid, int openType, String time) {
        this.intentManager = intentManager;
        this.context = context;
        this.orderId = orderid;
        this.openType = openType;
        this.time = time;
    }

    @Override
    public void success(int type, Object obj) {
        ParsePayItems payItems = ParsePayItems.getData(obj.toString(), ParsePayItems.class);
        // PayCreateLogActivity opens only when parsing gave a non-empty log list; a null parse
        // result, a null list or an empty list falls through to PayActivity.
        if (payItems != null && payItems.getPayLogs() != null && payItems.getPayLogs().size() > 0) {
            Intent intent = new Intent(context, PayCreateLogActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderid", orderId);
            bundle.putInt("openType", openType);
            // The logs are re-serialized to JSON with Gson so they travel as one string extra, and
            // time is not sent on this branch.
            bundle.putString("PayLogs", new Gson().toJson(payItems.getPayLogs()));
            intent.putExtras(bundle);
            intentManager.startActivity(context, intent);
        } else {
            Intent intent = new Intent(context, PayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderid", orderId);
            bundle.putString("time", time);
            bundle.putInt("openType", openType);
            intent.putExtras(bundle);
            intentManager.startActivity(context, intent);
        }
    }

    /**
     * A failed lookup opens PayActivity with the same extras as the no-logs branch.
     */
    @Override
    public void failed() {
        Intent intent = new Intent(context, PayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderid", orderId);
        bundle.putString("time", time);
        bundle.putInt("openType", openType);
        intent.putExtras(bundle);
        intentManager.startActivity(context, intent);
    }

    @Override
    public void loadFinish() {

    }
}

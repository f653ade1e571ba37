/*
 * Opens the payment screen with the print activity's order id, its vSDate and a fixed 1. The model
 * is read at click time, so it must be set by then.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import dalrenix.sinforstaff.IntentManager;

class PayClickListener implements View.OnClickListener {
    private final BasePrintActivity printActivity;

    PayClickListener(BasePrintActivity printActivity){
        this.printActivity = printActivity;
    }

    @Override
    public void onClick(View v) {
        IntentManager.getInstance().goPayActivity(printActivity,printActivity.model.getvOrderID(),printActivity.model.getvSDate(),1);
    }
}

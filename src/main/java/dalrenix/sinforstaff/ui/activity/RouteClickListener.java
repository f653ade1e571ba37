/*
 * Starts RouteActivity from the print activity with open_type 8 and request code 8, so any result
 * returns to that activity's onActivityResult under code 8.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.view.View;

class RouteClickListener implements View.OnClickListener {

    private final BasePrintActivity printActivity;

    RouteClickListener(BasePrintActivity printActivity){
        this.printActivity = printActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(printActivity.mContext,RouteActivity.class);
        intent.putExtra("open_type",8);
        printActivity.startActivityForResult(intent,8);
    }
}

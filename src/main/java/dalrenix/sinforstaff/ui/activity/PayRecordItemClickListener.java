/*
 * Maps a menu position to the screen to open and the OPEN_TYPE extra it receives. Positions 1, 2,
 * 4 and 5 open PaymentHistoryActivity with types -1, 1, 3 and 4; 3 opens PayOrderUnpaidActivity
 * and 6 opens PayOrderListActivity, both with 0; 7 and 8 open PayDeliveryActivity with 0 and 1.
 * The item argument is never read, so clickMenu can pass null.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;

import dalrenix.sinforstaff.domain.model.MenuItem;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;

class PayRecordItemClickListener implements BaseRecyclerAdapter.OnItemClickListener<MenuItem> {

    final PayRecordActivity activity;

    PayRecordItemClickListener(PayRecordActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, MenuItem item) {
        // These defaults hold for any unlisted position, including the header at 0, which would
        // open PaymentHistoryActivity with type 0.
        int openType = 0;
        Intent it = new Intent(activity.getContext(), PaymentHistoryActivity.class);
        switch (position) {
            case 1:
                openType = -1;
                break;
            case 2:
                openType = 1;
                break;
            case 3:
                openType = 0;
                it = new Intent(activity.getContext(), PayOrderUnpaidActivity.class);
                break;
            case 4:
                openType = 3;
                break;
            case 5:
                openType = 4;
                break;
            case 6:
                openType = 0;
                it = new Intent(activity.getContext(), PayOrderListActivity.class);
                break;
            case 7:
                it = new Intent(activity.getContext(), PayDeliveryActivity.class);
                break;
            case 8:
                it = new Intent(activity.getContext(), PayDeliveryActivity.class);
                openType = 1;
                break;
            default:
        }
        // Every path sets the extra, even where the type is left at its default of 0.
        it.putExtra("OPEN_TYPE", openType);
        activity.startActivity(it);
    }
}

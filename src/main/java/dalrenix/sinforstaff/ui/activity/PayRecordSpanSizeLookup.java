/*
 * Makes position 0 take all four spans of the activity's grid as a full-width header, and gives
 * every other position one span.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.GridLayoutManager;

class PayRecordSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

	final PayRecordActivity activity;

	PayRecordSpanSizeLookup(PayRecordActivity activity) {

		super();
		this.activity = activity;
	}

	@Override
	public int getSpanSize(int position) {
		if (position == 0) {
			// Must equal the span count of 4 passed to GridLayoutManager in initViews; a larger
			// value would not fit the row.
			return 4;
		}
		return 1;
	}
}

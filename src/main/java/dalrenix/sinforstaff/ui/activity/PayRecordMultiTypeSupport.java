/*
 * Gives the pay-record grid two view types: position 0 is type 1, the header, and every other
 * position is type 2. getLayoutId maps type 1 to its own layout and any other type to
 * layout_delete_menu, so the header and the entries inflate different layouts.
 */
package dalrenix.sinforstaff.ui.activity;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.MenuItem;
import dalrenix.sinforstaff.ui.view.adapter.MultiTypeSupport;

class PayRecordMultiTypeSupport implements MultiTypeSupport<MenuItem> {

	final PayRecordActivity activity;

	PayRecordMultiTypeSupport(PayRecordActivity activity) {

		super();
		this.activity = activity;
	}

	@Override
	public int getItemViewType(int position, MenuItem menuItem) {
		if (position == 0) {
			return 1;
		} else {
			return 2;
		}
	}

	@Override
	public int getLayoutId(int viewType) {
		if (viewType == 1) {
			return 2131427720;
		}
        return R.layout.layout_delete_menu;
	}
}

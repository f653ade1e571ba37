/*
 * Supplies ButterKnife with a binder for PayOrderListActivity: bind creates a
 * PayOrderListActivity_ViewBinding that connects the target to views found in source through the
 * Finder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayOrderListActivity_ViewBinder implements ViewBinder<PayOrderListActivity> {
    @Override
    public Unbinder bind(final Finder finder, final PayOrderListActivity target, Object source) {
        return new PayOrderListActivity_ViewBinding<>(target, finder, source);
    }
}

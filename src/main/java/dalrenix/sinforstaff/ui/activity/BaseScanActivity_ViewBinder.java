/*
 * Lets ButterKnife bind a BaseScanActivity by creating a BaseScanActivity_ViewBinding and
 * returning it as the Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseScanActivity_ViewBinder implements ViewBinder<BaseScanActivity> {
    @Override
    public Unbinder bind(Finder finder, BaseScanActivity target, Object source) {
        return new BaseScanActivity_ViewBinding<>(target, finder, source);
    }
}

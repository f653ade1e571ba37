/*
 * Binds a ReceiptBaseActivity by creating a ReceiptBaseActivity_ViewBinding, which is also
 * returned as the Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiptBaseActivity_ViewBinder implements ViewBinder<ReceiptBaseActivity> {
    @Override
    public Unbinder bind(Finder finder, ReceiptBaseActivity target, Object source) {
        return new ReceiptBaseActivity_ViewBinding<>(target, finder, source);
    }
}

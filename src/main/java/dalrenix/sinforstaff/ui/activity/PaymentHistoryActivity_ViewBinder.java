/*
 * ButterKnife entry point for PaymentHistoryActivity: bind hands the finder, activity and view
 * source to PaymentHistoryActivity_ViewBinding, whose constructor does every lookup and is
 * returned as the Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaymentHistoryActivity_ViewBinder implements ViewBinder<PaymentHistoryActivity> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, PaymentHistoryActivity paymentHistoryActivity, Object obj) {
        return new PaymentHistoryActivity_ViewBinding<>(paymentHistoryActivity, finder, obj);
    }
}

/*
 * Gives ButterKnife a binder for PayRecordActivity: bind creates a PayRecordActivity_ViewBinding,
 * which does all lookups at once and is the returned Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayRecordActivity_ViewBinder implements ViewBinder<PayRecordActivity> {

    @Override public Unbinder bind(Finder finder, PayRecordActivity target, Object source) {
        return new PayRecordActivity_ViewBinding<>(target, finder, source);
    }
}

/*
 * Binds a PayOrderUnpaidActivity by returning a new PayOrderUnpaidActivity_ViewBinding for the
 * given finder and source.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayOrderUnpaidActivity_ViewBinder implements ViewBinder<PayOrderUnpaidActivity> {
  @Override
  public Unbinder bind(Finder finder, PayOrderUnpaidActivity target, Object source) {
    return new PayOrderUnpaidActivity_ViewBinding<>(target, finder, source);
  }
}

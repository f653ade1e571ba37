/*
 * ButterKnife binder for PayCreateLogActivity; each bind call creates a new
 * PayCreateLogActivity_ViewBinding for the target and returns it as the Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayCreateLogActivity_ViewBinder implements ViewBinder<PayCreateLogActivity> {
  @Override
  public Unbinder bind(Finder finder, PayCreateLogActivity target, Object source) {
    return new PayCreateLogActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates a NewScanActivity_ViewBinding for the activity, which ButterKnife uses to fill the
 * @BindView fields and connect the @OnClick handlers.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewScanActivity_ViewBinder implements ViewBinder<NewScanActivity> {
  @Override
  public Unbinder bind(Finder finder, NewScanActivity target, Object source) {
    return new NewScanActivity_ViewBinding<>(target, finder, source);
  }
}

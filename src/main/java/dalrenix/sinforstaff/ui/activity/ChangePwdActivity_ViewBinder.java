/*
 * ButterKnife binder that creates a ChangePwdActivity_ViewBinding for the given activity and view
 * source.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePwdActivity_ViewBinder implements ViewBinder<ChangePwdActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePwdActivity target, Object source) {
    return new ChangePwdActivity_ViewBinding<>(target, finder, source);
  }
}

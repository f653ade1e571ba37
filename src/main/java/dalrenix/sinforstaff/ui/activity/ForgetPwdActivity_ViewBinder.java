/*
 * Binds a ForgetPwdActivity to its views by creating a ForgetPwdActivity_ViewBinding, which is
 * returned as the Unbinder that clears them.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPwdActivity_ViewBinder implements ViewBinder<ForgetPwdActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetPwdActivity target, Object source) {
    return new ForgetPwdActivity_ViewBinding<>(target, finder, source);
  }
}

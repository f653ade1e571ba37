/*
 * Hands the activity, finder and source to a new SecurityLogActivity_ViewBinding, which does the
 * lookups and is returned for later unbinding.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SecurityLogActivity_ViewBinder implements ViewBinder<SecurityLogActivity> {
  @Override
  public Unbinder bind(Finder finder, final SecurityLogActivity target, Object source) {
    return new SecurityLogActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Hands the activity, finder and source to a new SecurityQueryActivity_ViewBinding, which does the
 * lookups and is returned for later unbinding.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SecurityQueryActivity_ViewBinder implements ViewBinder<SecurityQueryActivity> {
  @Override
  public Unbinder bind(Finder finder, final SecurityQueryActivity target, Object source) {
    return new SecurityQueryActivity_ViewBinding<>(target, finder, source);
  }
}

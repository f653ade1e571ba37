/*
 * Creates the SecurityHistoryActivity_ViewBinding for a target; the returned Unbinder is what
 * later releases those bindings.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SecurityHistoryActivity_ViewBinder implements ViewBinder<SecurityHistoryActivity> {
  @Override public Unbinder bind(Finder finder, SecurityHistoryActivity target, Object source) {
    return new SecurityHistoryActivity_ViewBinding<>(target, finder, source);
  }
}

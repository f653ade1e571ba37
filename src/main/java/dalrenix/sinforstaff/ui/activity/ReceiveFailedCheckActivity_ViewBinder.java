/*
 * Builds a ReceiveFailedCheckActivity_ViewBinding for the activity and returns it as the Unbinder
 * that later releases those view bindings.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiveFailedCheckActivity_ViewBinder implements ViewBinder<ReceiveFailedCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, ReceiveFailedCheckActivity target,
      Object source) {
    return new ReceiveFailedCheckActivity_ViewBinding<>(target, finder, source);
  }
}

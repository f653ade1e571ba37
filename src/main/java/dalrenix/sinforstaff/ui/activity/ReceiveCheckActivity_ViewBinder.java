/*
 * Creates a ReceiveCheckActivity_ViewBinding for the activity, which binds its views when built,
 * and returns it as the Unbinder that releases them.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiveCheckActivity_ViewBinder implements ViewBinder<ReceiveCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, ReceiveCheckActivity target,
      Object source) {
    return new ReceiveCheckActivity_ViewBinding<>(target, finder, source);
  }
}

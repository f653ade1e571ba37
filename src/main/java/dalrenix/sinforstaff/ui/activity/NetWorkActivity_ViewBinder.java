/*
 * Builds a NetWorkActivity_ViewBinding for the target activity and returns it as the Unbinder that
 * later releases the bindings.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NetWorkActivity_ViewBinder implements ViewBinder<NetWorkActivity> {
  @Override
  public Unbinder bind(Finder finder, NetWorkActivity target, Object source) {
    return new NetWorkActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife entry point that binds a FanhuiActivity by returning a new
 * FanhuiActivity_ViewBinding for the given finder and source.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FanhuiActivity_ViewBinder implements ViewBinder<FanhuiActivity> {
  @Override
  public Unbinder bind(Finder finder, FanhuiActivity target, Object source) {
    return new FanhuiActivity_ViewBinding<>(target, finder, source);
  }
}

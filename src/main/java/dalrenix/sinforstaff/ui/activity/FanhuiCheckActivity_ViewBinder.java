/*
 * Butter Knife entry point that binds a FanhuiCheckActivity by returning a new
 * FanhuiCheckActivity_ViewBinding for the finder and source.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FanhuiCheckActivity_ViewBinder implements ViewBinder<FanhuiCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, FanhuiCheckActivity target, Object source) {
    return new FanhuiCheckActivity_ViewBinding<>(target, finder, source);
  }
}

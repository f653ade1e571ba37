/*
 * Butter Knife entry point that binds a FanhuiOptionsActivity by returning a new
 * FanhuiOptionsActivity_ViewBinding for the finder and source.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FanhuiOptionsActivity_ViewBinder implements ViewBinder<FanhuiOptionsActivity> {
  @Override
  public Unbinder bind(Finder finder, FanhuiOptionsActivity target, Object source) {
    return new FanhuiOptionsActivity_ViewBinding<>(target, finder, source);
  }
}

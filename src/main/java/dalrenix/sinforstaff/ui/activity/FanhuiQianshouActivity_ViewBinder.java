/*
 * bind hands the target, finder and source to a new FanhuiQianshouActivity_ViewBinding, which does
 * all the view lookup and click wiring.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FanhuiQianshouActivity_ViewBinder implements ViewBinder<FanhuiQianshouActivity> {
  @Override
  public Unbinder bind(Finder finder, FanhuiQianshouActivity target, Object source) {
    return new FanhuiQianshouActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * ButterKnife binder that creates a BreakageActivity_ViewBinding for the given activity and
 * source, whose Unbinder later releases those bindings.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BreakageActivity_ViewBinder implements ViewBinder<BreakageActivity> {
  @Override
  public Unbinder bind(Finder finder, BreakageActivity target, Object source) {
    return new BreakageActivity_ViewBinding<>(target, finder, source);
  }
}

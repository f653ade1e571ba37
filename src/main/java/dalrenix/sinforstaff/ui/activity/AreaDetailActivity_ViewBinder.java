/*
 * Creates the AreaDetailActivity_ViewBinding for an activity, and returns it as the Unbinder that
 * later releases the activity's views.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AreaDetailActivity_ViewBinder implements ViewBinder<AreaDetailActivity> {
  @Override public Unbinder bind(Finder finder, AreaDetailActivity target, Object source) {
    return new AreaDetailActivity_ViewBinding<>(target, finder, source);
  }
}

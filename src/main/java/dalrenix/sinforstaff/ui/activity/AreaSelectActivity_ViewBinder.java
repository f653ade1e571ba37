/*
 * Creates the AreaSelectActivity_ViewBinding for an activity, and returns it as the Unbinder that
 * later releases the activity's views.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AreaSelectActivity_ViewBinder implements ViewBinder<AreaSelectActivity> {
  @Override public Unbinder bind(Finder finder, AreaSelectActivity target, Object source) {
    return new AreaSelectActivity_ViewBinding<>(target, finder, source);
  }
}

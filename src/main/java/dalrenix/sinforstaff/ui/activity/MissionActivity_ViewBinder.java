/*
 * Creates a MissionActivity_ViewBinding for the target activity so its bound views and click
 * handlers are wired from the source.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MissionActivity_ViewBinder implements ViewBinder<MissionActivity> {
  @Override public Unbinder bind(Finder finder, MissionActivity target, Object source) {
    return new MissionActivity_ViewBinding<>(target, finder, source);
  }
}

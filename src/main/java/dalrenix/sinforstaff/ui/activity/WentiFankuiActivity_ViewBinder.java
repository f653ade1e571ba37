/*
 * Butter Knife entry point: bind() creates a WentiFankuiActivity_ViewBinding, which does the
 * actual view lookups and listener wiring for the activity.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WentiFankuiActivity_ViewBinder implements ViewBinder<WentiFankuiActivity> {
  @Override public Unbinder bind(Finder finder, WentiFankuiActivity target, Object source) {
    return new WentiFankuiActivity_ViewBinding<>(target, finder, source);
  }
}

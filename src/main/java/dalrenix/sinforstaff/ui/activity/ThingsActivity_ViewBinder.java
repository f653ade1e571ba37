/*
 * Builds the view bindings for a ThingsActivity by passing the finder, the target and the view
 * source to ThingsActivity_ViewBinding.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ThingsActivity_ViewBinder implements ViewBinder<ThingsActivity> {
  @Override
  public Unbinder bind(Finder finder, ThingsActivity target, Object source) {
    return new ThingsActivity_ViewBinding<>(target, finder, source);
  }
}

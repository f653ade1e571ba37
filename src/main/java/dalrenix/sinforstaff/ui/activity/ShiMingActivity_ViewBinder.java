/*
 * Returns a new ShiMingActivity_ViewBinding, built from the finder, target and source, as this
 * activity's Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShiMingActivity_ViewBinder implements ViewBinder<ShiMingActivity> {
  @Override
  public Unbinder bind(Finder finder, ShiMingActivity target, Object source) {
    return new ShiMingActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Binds a BleScaleActivity by creating its BleScaleActivity_ViewBinding, which is returned as the
 * Unbinder that clears those bindings.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BleScaleActivity_ViewBinder implements ViewBinder<BleScaleActivity> {
  @Override
  public Unbinder bind(Finder finder, BleScaleActivity target, Object source) {
    return new BleScaleActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Binds a BlueToothActivity by building its BlueToothActivity_ViewBinding and returning it as the
 * Unbinder that later clears the bindings.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlueToothActivity_ViewBinder implements ViewBinder<BlueToothActivity> {
  @Override
  public Unbinder bind(Finder finder, BlueToothActivity target, Object source) {
    return new BlueToothActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butterknife entry point returning a CitySelectActivity_ViewBinding that binds the target's views
 * and later releases them through unbind.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CitySelectActivity_ViewBinder implements ViewBinder<CitySelectActivity> {
  @Override
  public Unbinder bind(Finder finder, CitySelectActivity target, Object source) {
    return new CitySelectActivity_ViewBinding<>(target, finder, source);
  }
}

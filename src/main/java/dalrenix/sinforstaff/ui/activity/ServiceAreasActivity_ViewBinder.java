/*
 * Returns a new ServiceAreasActivity_ViewBinding, built from the finder, target and source, as the
 * Unbinder for this activity.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceAreasActivity_ViewBinder implements ViewBinder<ServiceAreasActivity> {
  @Override
  public Unbinder bind(Finder finder, ServiceAreasActivity target, Object source) {
    return new ServiceAreasActivity_ViewBinding<>(target, finder, source);
  }
}

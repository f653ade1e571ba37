package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds ServiceAreasBackendActivity by creating its ViewBinding for this target and source.
 */
public final class ServiceAreasBackendActivity_ViewBinder implements ViewBinder<ServiceAreasBackendActivity> {
  @Override
  public Unbinder bind(Finder finder, ServiceAreasBackendActivity target, Object source) {
    return new ServiceAreasBackendActivity_ViewBinding<>(target, finder, source);
  }
}

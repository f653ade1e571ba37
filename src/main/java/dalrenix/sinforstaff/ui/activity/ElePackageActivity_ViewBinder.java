/*
 * ButterKnife calls this factory to bind an ElePackageActivity. It returns the binding object
 * whose unbind releases the click listeners.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ElePackageActivity_ViewBinder implements ViewBinder<ElePackageActivity> {
  @Override
  public Unbinder bind(Finder finder, ElePackageActivity target, Object source) {
    return new ElePackageActivity_ViewBinding<>(target, finder, source);
  }
}

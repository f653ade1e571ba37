/*
 * Binds a ScanServiceActivity by returning a new ScanServiceActivity_ViewBinding built from the
 * target, finder and source. That binding serves as the Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanServiceActivity_ViewBinder implements ViewBinder<ScanServiceActivity> {
  @Override
  public Unbinder bind(Finder finder, ScanServiceActivity target, Object source) {
    return new ScanServiceActivity_ViewBinding<>(target, finder, source);
  }
}

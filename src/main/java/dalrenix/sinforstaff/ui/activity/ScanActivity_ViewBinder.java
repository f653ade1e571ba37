/*
 * Creates the ScanActivity_ViewBinding that attaches the annotated views and click handlers to a
 * ScanActivity.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanActivity_ViewBinder implements ViewBinder<ScanActivity> {
  @Override
  public Unbinder bind(Finder finder, ScanActivity target, Object source) {
    return new ScanActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates the ReceiveScanActivity binding for the target and its view source, and returns it as
 * the Unbinder that later releases it.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiveScanActivity_ViewBinder implements ViewBinder<ReceiveScanActivity> {
  @Override
  public Unbinder bind(Finder finder, ReceiveScanActivity target, Object source) {
    return new ReceiveScanActivity_ViewBinding<>(target, finder, source);
  }
}

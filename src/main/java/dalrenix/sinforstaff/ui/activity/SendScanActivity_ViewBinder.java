/*
 * Butter Knife entry point: each bind call builds a SendScanActivity_ViewBinding for the given
 * activity, finder and view source.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendScanActivity_ViewBinder implements ViewBinder<SendScanActivity> {
  @Override public Unbinder bind(Finder finder, SendScanActivity target, Object source) {
    return new SendScanActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Builds the binding object that looks up PayActivity2's QR image and money views from the given
 * source.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayActivity2_ViewBinder implements ViewBinder<PayActivity2> {
  @Override
  public Unbinder bind(final Finder finder, final PayActivity2 target, Object source) {
    return new PayActivity2_ViewBinding<>(target, finder, source);
  }
}

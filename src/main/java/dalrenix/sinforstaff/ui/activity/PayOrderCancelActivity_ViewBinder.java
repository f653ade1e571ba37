/*
 * Builds the bindings for a PayOrderCancelActivity by passing target, finder and source to
 * PayOrderCancelActivity_ViewBinding, whose constructor does all lookups.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayOrderCancelActivity_ViewBinder implements ViewBinder<PayOrderCancelActivity> {
  @Override
  public Unbinder bind(Finder finder, PayOrderCancelActivity target, Object source) {
    return new PayOrderCancelActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind a PayDeliveryActivity by building a PayDeliveryActivity_ViewBinding, which
 * it returns as the Unbinder that later releases those bindings.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayDeliveryActivity_ViewBinder implements ViewBinder<PayDeliveryActivity> {
  @Override
  public Unbinder bind(Finder finder, PayDeliveryActivity target, Object source) {
    return new PayDeliveryActivity_ViewBinding<>(target, finder, source);
  }
}

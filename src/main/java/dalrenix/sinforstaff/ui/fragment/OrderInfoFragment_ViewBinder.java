/*
 * Binds an OrderInfoFragment by building an OrderInfoFragment_ViewBinding over the given source
 * and returning it, so the caller can later release the bindings through unbind.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderInfoFragment_ViewBinder implements ViewBinder<OrderInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderInfoFragment target, Object source) {
    return new OrderInfoFragment_ViewBinding<>(target, finder, source);
  }
}

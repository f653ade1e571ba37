/*
 * Creates an InputOrderPop_ViewBinding for the target, passing along the finder and the source
 * view.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InputOrderPop_ViewBinder implements ViewBinder<InputOrderPop> {
  @Override public Unbinder bind(Finder finder, InputOrderPop target, Object source) {
    return new InputOrderPop_ViewBinding<>(target, finder, source);
  }
}

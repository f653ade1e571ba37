/*
 * Creates an OfflineOptionPop_ViewBinding that wires the popup's cancel and option items from the
 * source view.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OfflineOptionPop_ViewBinder implements ViewBinder<OfflineOptionPop> {
  @Override public Unbinder bind(Finder finder, OfflineOptionPop target, Object source) {
    return new OfflineOptionPop_ViewBinding<>(target, finder, source);
  }
}

/*
 * Binds a HistoryPop by handing it, the finder and the source to a new HistoryPop_ViewBinding.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HistoryPop_ViewBinder implements ViewBinder<HistoryPop> {
  @Override public Unbinder bind(Finder finder, HistoryPop target, Object source) {
    return new HistoryPop_ViewBinding<>(target, finder, source);
  }
}

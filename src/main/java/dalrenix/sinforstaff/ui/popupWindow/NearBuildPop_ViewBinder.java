/*
 * Creates a NearBuildPop_ViewBinding that wires the popup's close button from the source view.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearBuildPop_ViewBinder implements ViewBinder<NearBuildPop> {
  @Override public Unbinder bind(Finder finder, NearBuildPop target, Object source) {
    return new NearBuildPop_ViewBinding<>(target, finder, source);
  }
}

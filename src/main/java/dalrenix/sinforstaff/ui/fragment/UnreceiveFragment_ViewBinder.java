/*
 * Binds an UnreceiveFragment by creating an UnreceiveFragment_ViewBinding for the target and
 * source.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnreceiveFragment_ViewBinder
    implements ViewBinder<UnreceiveFragment> {
  @Override
  public Unbinder bind(Finder finder, final UnreceiveFragment target, Object source) {
    return new UnreceiveFragment_ViewBinding<>(target, finder, source);
  }
}

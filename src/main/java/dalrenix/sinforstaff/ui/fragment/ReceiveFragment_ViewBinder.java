/*
 * Lets Butter Knife bind a ReceiveFragment: bind returns a new ReceiveFragment_ViewBinding for the
 * target, finder and source as the Unbinder.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiveFragment_ViewBinder implements ViewBinder<ReceiveFragment> {
  @Override
  public Unbinder bind(Finder finder, ReceiveFragment target, Object source) {
    return new ReceiveFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates a NumberCheckFragment_ViewBinding for the target and source and returns it as the
 * Unbinder that later clears those bindings.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NumberCheckFragment_ViewBinder implements ViewBinder<NumberCheckFragment> {
  @Override
  public Unbinder bind(Finder finder, NumberCheckFragment target, Object source) {
    return new NumberCheckFragment_ViewBinding<>(target, finder, source);
  }
}

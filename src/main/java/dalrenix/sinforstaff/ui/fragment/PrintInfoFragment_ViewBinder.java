/*
 * Builds a PrintInfoFragment_ViewBinding for the fragment and source, returning it as the Unbinder
 * that later clears those bindings.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrintInfoFragment_ViewBinder implements ViewBinder<PrintInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, PrintInfoFragment target, Object source) {
    return new PrintInfoFragment_ViewBinding<>(target, finder, source);
  }
}

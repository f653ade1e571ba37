/*
 * Creates a DealFragment_ViewBinding for the given DealFragment and returns it as the Unbinder
 * that later releases its views.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DealFragment_ViewBinder implements ViewBinder<DealFragment> {
  @Override public Unbinder bind(Finder finder, DealFragment target, Object source) {
    return new DealFragment_ViewBinding<>(target, finder, source);
  }
}

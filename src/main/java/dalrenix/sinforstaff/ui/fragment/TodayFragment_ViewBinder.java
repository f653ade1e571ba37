/*
 * Hands butterknife a TodayFragment_ViewBinding for the given target and source; that object
 * performs the view lookups and later undoes them.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TodayFragment_ViewBinder implements ViewBinder<TodayFragment> {
  @Override public Unbinder bind(Finder finder, TodayFragment target, Object source) {
    return new TodayFragment_ViewBinding<>(target, finder, source);
  }
}

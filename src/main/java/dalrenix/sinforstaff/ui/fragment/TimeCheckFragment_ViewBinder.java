/*
 * Links TimeCheckFragment to its view binding by creating a TimeCheckFragment_ViewBinding for the
 * given target and source.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TimeCheckFragment_ViewBinder implements ViewBinder<TimeCheckFragment> {
  @Override
  public Unbinder bind(Finder finder, TimeCheckFragment target, Object source) {
    return new TimeCheckFragment_ViewBinding<>(target, finder, source);
  }
}

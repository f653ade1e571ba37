/*
 * Creates a DutyFragment_ViewBinding for the fragment and view source, returning it as the
 * Unbinder that later releases them.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DutyFragment_ViewBinder implements ViewBinder<DutyFragment> {
  @Override
  public Unbinder bind(final Finder finder, final DutyFragment target, Object source) {
    return new DutyFragment_ViewBinding<>(target, finder, source);
  }
}

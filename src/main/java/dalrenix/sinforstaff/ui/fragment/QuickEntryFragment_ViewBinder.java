/*
 * Butter Knife binder for QuickEntryFragment. It creates a QuickEntryFragment_ViewBinding for the
 * target and source and returns it as the Unbinder.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuickEntryFragment_ViewBinder implements ViewBinder<QuickEntryFragment> {
  @Override
  public Unbinder bind(Finder finder, QuickEntryFragment target, Object source) {
    return new QuickEntryFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife entry point for NormalEntryFragment. bind passes target, finder and source to a new
 * NormalEntryFragment_ViewBinding, which serves as the Unbinder.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NormalEntryFragment_ViewBinder implements ViewBinder<NormalEntryFragment> {
  @Override public Unbinder bind(Finder finder, NormalEntryFragment target, Object source) {
    return new NormalEntryFragment_ViewBinding<>(target, finder, source);
  }
}

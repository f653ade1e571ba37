/*
 * Creates the CheckFragment_ViewBinding that fills CheckFragment's view fields and click
 * listeners, and returns it as the Unbinder.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckFragment_ViewBinder implements ViewBinder<CheckFragment> {
  @Override public Unbinder bind(Finder finder, CheckFragment target, Object source) {
    return new CheckFragment_ViewBinding<>(target, finder, source);
  }
}

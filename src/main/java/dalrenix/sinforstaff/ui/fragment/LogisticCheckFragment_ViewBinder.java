/*
 * Butter Knife entry point for LogisticCheckFragment. bind passes target, finder and source to a
 * new LogisticCheckFragment_ViewBinding, which serves as the Unbinder.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogisticCheckFragment_ViewBinder implements ViewBinder<LogisticCheckFragment> {
  @Override public Unbinder bind(Finder finder, LogisticCheckFragment target, Object source) {
    return new LogisticCheckFragment_ViewBinding<>(target, finder, source);
  }
}

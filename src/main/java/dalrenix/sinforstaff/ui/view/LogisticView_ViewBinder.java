/*
 * Binds a LogisticView by creating a LogisticView_ViewBinding for it, which is returned as the
 * Unbinder.
 */
package dalrenix.sinforstaff.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogisticView_ViewBinder implements ViewBinder<LogisticView> {
  @Override
  public Unbinder bind(Finder finder, LogisticView target, Object source) {
    return new LogisticView_ViewBinding<>(target, finder, source);
  }
}

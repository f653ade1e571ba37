/*
 * Gives Butter Knife a factory that binds a LogisticDetailActivity by building
 * LogisticDetailActivity_ViewBinding from the finder, target and source.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogisticDetailActivity_ViewBinder implements ViewBinder<LogisticDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, LogisticDetailActivity target, Object source) {
    return new LogisticDetailActivity_ViewBinding<>(target, finder, source);
  }
}

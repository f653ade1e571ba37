/*
 * Gives Butter Knife a factory that binds a LogisticCheckActivity by building
 * LogisticCheckActivity_ViewBinding from the finder, target and source.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogisticCheckActivity_ViewBinder implements ViewBinder<LogisticCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, LogisticCheckActivity target, Object source) {
    return new LogisticCheckActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates the RenameBtActivity_ViewBinding for Butter Knife from the target, finder and source,
 * and returns it as the Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RenameBtActivity_ViewBinder implements ViewBinder<RenameBtActivity> {
  @Override
  public Unbinder bind(Finder finder, RenameBtActivity target, Object source) {
    return new RenameBtActivity_ViewBinding<>(target, finder, source);
  }
}

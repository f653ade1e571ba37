/*
 * Supplies ButterKnife's ViewBinder for the activity: bind returns a
 * BindPrintTableActivity_ViewBinding, which does all the view lookups and click wiring.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindPrintTableActivity_ViewBinder implements ViewBinder<BindPrintTableActivity> {
  @Override
  public Unbinder bind(Finder finder, BindPrintTableActivity target, Object source) {
    return new BindPrintTableActivity_ViewBinding<>(target, finder, source);
  }
}

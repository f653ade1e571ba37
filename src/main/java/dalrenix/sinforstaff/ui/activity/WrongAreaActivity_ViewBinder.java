/*
 * Creates a WrongAreaActivity_ViewBinding for the target; its constructor performs all binding and
 * the returned Unbinder undoes it.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WrongAreaActivity_ViewBinder implements ViewBinder<WrongAreaActivity> {
  @Override public Unbinder bind(Finder finder, WrongAreaActivity target, Object source) {
    return new WrongAreaActivity_ViewBinding<>(target, finder, source);
  }
}

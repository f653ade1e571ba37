/*
 * ButterKnife entry point for BasePrintActivity: bind returns a new BasePrintActivity_ViewBinding,
 * which assigns the views and serves as the Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BasePrintActivity_ViewBinder implements ViewBinder<BasePrintActivity> {
  @Override
  public Unbinder bind(Finder finder, BasePrintActivity target, Object source) {
    return new BasePrintActivity_ViewBinding<>(target, finder, source);
  }
}

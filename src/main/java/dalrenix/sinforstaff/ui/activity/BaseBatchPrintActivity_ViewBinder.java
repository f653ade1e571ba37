/*
 * ButterKnife entry point for BaseBatchPrintActivity: bind builds the binding that assigns its
 * views and returns it as the Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseBatchPrintActivity_ViewBinder implements ViewBinder<BaseBatchPrintActivity> {
  @Override
  public Unbinder bind(Finder finder, BaseBatchPrintActivity target, Object source) {
    return new BaseBatchPrintActivity_ViewBinding<>(target, finder, source);
  }
}

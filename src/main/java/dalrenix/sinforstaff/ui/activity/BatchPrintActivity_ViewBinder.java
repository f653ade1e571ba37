/*
 * Butterknife entry point returning a BatchPrintActivity_ViewBinding, whose constructor binds the
 * target and whose unbind releases it.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BatchPrintActivity_ViewBinder implements ViewBinder<BatchPrintActivity> {
  @Override
  public Unbinder bind(Finder finder, BatchPrintActivity target, Object source) {
    return new BatchPrintActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates the binding that attaches PrintOrderActivity's fields and click handlers to views found
 * through the finder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrintOrderActivity_ViewBinder implements ViewBinder<PrintOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, PrintOrderActivity target, Object source) {
    return new PrintOrderActivity_ViewBinding<>(target, finder, source);
  }
}

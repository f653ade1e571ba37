/*
 * Creates the binding that attaches PrintTransActivity's fields and click handlers to views found
 * through the finder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrintTransActivity_ViewBinder implements ViewBinder<PrintTransActivity> {
  @Override
  public Unbinder bind(Finder finder, PrintTransActivity target, Object source) {
    return new PrintTransActivity_ViewBinding<>(target, finder, source);
  }
}

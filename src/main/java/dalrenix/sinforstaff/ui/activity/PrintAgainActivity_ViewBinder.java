/*
 * Creates the PrintAgainActivity_ViewBinding through which a PrintAgainActivity's views and its
 * print click are bound.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrintAgainActivity_ViewBinder implements ViewBinder<PrintAgainActivity> {
  @Override public Unbinder bind(Finder finder, PrintAgainActivity target, Object source) {
    return new PrintAgainActivity_ViewBinding<>(target, finder, source);
  }
}

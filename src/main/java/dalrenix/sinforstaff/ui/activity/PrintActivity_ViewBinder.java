/*
 * Plugs PrintActivity into ButterKnife's binder lookup: bind returns a PrintActivity_ViewBinding
 * that wires the target's views and click handlers.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrintActivity_ViewBinder implements ViewBinder<PrintActivity> {
  @Override public Unbinder bind(Finder finder, PrintActivity target, Object source) {
    return new PrintActivity_ViewBinding<>(target, finder, source);
  }
}

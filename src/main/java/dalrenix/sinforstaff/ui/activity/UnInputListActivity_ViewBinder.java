/*
 * Creates the UnInputListActivity_ViewBinding for a target activity and its source, and returns it
 * as the Unbinder used to release those bindings.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnInputListActivity_ViewBinder implements ViewBinder<UnInputListActivity> {
  @Override public Unbinder bind(Finder finder, UnInputListActivity target, Object source) {
    return new UnInputListActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates a UfoActivity_ViewBinding for a target activity and its source, and returns it as the
 * Unbinder that later clears those bindings.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UfoActivity_ViewBinder implements ViewBinder<UfoActivity> {
  @Override public Unbinder bind(Finder finder, UfoActivity target, Object source) {
    return new UfoActivity_ViewBinding<>(target, finder, source);
  }
}

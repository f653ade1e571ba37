/*
 * Builds a NewContactActivity_ViewBinding for the given activity and returns it as the Unbinder
 * used to release the bindings later.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewContactActivity_ViewBinder implements ViewBinder<NewContactActivity> {
  @Override
  public Unbinder bind(Finder finder, NewContactActivity target, Object source) {
    return new NewContactActivity_ViewBinding<>(target, finder, source);
  }
}

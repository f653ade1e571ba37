/*
 * Butterknife entry point that makes a BasicDataActivity_ViewBinding for the target; the returned
 * Unbinder releases those bindings.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BasicDataActivity_ViewBinder implements ViewBinder<BasicDataActivity> {
  @Override
  public Unbinder bind(Finder finder, BasicDataActivity target, Object source) {
    return new BasicDataActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Supplies ButterKnife's ViewBinder for BindingMethodActivity: bind returns a new
 * BindingMethodActivity_ViewBinding, built from the target, finder and source, as the Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindingMethodActivity_ViewBinder implements ViewBinder<BindingMethodActivity> {
  @Override
  public Unbinder bind(Finder finder, BindingMethodActivity target, Object source) {
    return new BindingMethodActivity_ViewBinding<>(target, finder, source);
  }
}

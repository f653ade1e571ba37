/*
 * Binds a BossActivity by creating a BossActivity_ViewBinding and returning it as the Unbinder
 * that undoes the binding.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BossActivity_ViewBinder implements ViewBinder<BossActivity> {
  @Override
  public Unbinder bind(Finder finder, BossActivity target, Object source) {
    return new BossActivity_ViewBinding<>(target, finder, source);
  }
}

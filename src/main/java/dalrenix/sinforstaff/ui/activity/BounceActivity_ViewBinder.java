/*
 * Butter Knife entry point that binds a BounceActivity by creating a BounceActivity_ViewBinding,
 * which is also the Unbinder it returns.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BounceActivity_ViewBinder implements ViewBinder<BounceActivity> {
  @Override
  public Unbinder bind(Finder finder, BounceActivity target, Object source) {
    return new BounceActivity_ViewBinding<>(target, finder, source);
  }
}

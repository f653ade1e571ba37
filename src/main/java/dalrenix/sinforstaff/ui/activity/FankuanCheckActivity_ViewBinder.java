/*
 * Binds a FankuanCheckActivity to its views by creating a FankuanCheckActivity_ViewBinding, which
 * is returned as the Unbinder that later clears those bindings.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FankuanCheckActivity_ViewBinder implements ViewBinder<FankuanCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, FankuanCheckActivity target,
      Object source) {
    return new FankuanCheckActivity_ViewBinding<>(target, finder, source);
  }
}

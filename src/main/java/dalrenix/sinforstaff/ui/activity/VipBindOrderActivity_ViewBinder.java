/*
 * Binds a VipBindOrderActivity by returning a new VipBindOrderActivity_ViewBinding built from the
 * given target, finder and source.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VipBindOrderActivity_ViewBinder implements ViewBinder<VipBindOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, VipBindOrderActivity target, Object source) {
    return new VipBindOrderActivity_ViewBinding<>(target, finder, source);
  }
}

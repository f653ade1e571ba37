/*
 * Creates the WaybillDetailActivity_ViewBinding that binds the tab group of the given activity
 * each time ButterKnife binds it.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaybillDetailActivity_ViewBinder implements ViewBinder<WaybillDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, WaybillDetailActivity target, Object source) {
    return new WaybillDetailActivity_ViewBinding<>(target, finder, source);
  }
}

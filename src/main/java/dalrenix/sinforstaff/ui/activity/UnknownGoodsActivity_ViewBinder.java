/*
 * Creates the UnknownGoodsActivity_ViewBinding that binds the label views and buttons of the given
 * activity on each ButterKnife bind.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnknownGoodsActivity_ViewBinder implements ViewBinder<UnknownGoodsActivity> {
  @Override
  public Unbinder bind(Finder finder, UnknownGoodsActivity target, Object source) {
    return new UnknownGoodsActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Builds a NewGoodsActivity_ViewBinding for the target and returns it as the Unbinder that
 * releases it.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewGoodsActivity_ViewBinder implements ViewBinder<NewGoodsActivity> {
  @Override
  public Unbinder bind(Finder finder, NewGoodsActivity target, Object source) {
    return new NewGoodsActivity_ViewBinding<>(target, finder, source);
  }
}

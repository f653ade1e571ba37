/*
 * Supplies ButterKnife with a binder that creates the matching ExchangedInfoActivity_ViewBinding
 * for a given activity instance.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExchangedInfoActivity_ViewBinder implements ViewBinder<ExchangedInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, ExchangedInfoActivity target, Object source) {
    return new ExchangedInfoActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Supplies the binding for an ExchangedQueryActivity by building an
 * ExchangedQueryActivity_ViewBinding from the given finder and source and returning it as its
 * Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExchangedQueryActivity_ViewBinder implements ViewBinder<ExchangedQueryActivity> {
  @Override
  public Unbinder bind(Finder finder, ExchangedQueryActivity target, Object source) {
    return new ExchangedQueryActivity_ViewBinding<>(target, finder, source);
  }
}

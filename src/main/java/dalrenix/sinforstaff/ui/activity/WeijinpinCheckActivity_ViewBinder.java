/*
 * Hands a WeijinpinCheckActivity to WeijinpinCheckActivity_ViewBinding and returns that binding as
 * the Unbinder that later clears the bound views.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeijinpinCheckActivity_ViewBinder implements ViewBinder<WeijinpinCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, WeijinpinCheckActivity target, Object source) {
    return new WeijinpinCheckActivity_ViewBinding<>(target, finder, source);
  }
}

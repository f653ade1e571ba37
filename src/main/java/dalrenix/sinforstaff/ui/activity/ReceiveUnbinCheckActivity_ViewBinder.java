/*
 * Lets ButterKnife bind a ReceiveUnbinCheckActivity by creating a
 * ReceiveUnbinCheckActivity_ViewBinding, which is also the returned Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiveUnbinCheckActivity_ViewBinder implements ViewBinder<ReceiveUnbinCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, ReceiveUnbinCheckActivity target, Object source) {
    return new ReceiveUnbinCheckActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates the ReceiveResultActivity binding for the target and its view source, and returns it as
 * the Unbinder that later releases it.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiveResultActivity_ViewBinder implements ViewBinder<ReceiveResultActivity> {
  @Override
  public Unbinder bind(Finder finder, ReceiveResultActivity target, Object source) {
    return new ReceiveResultActivity_ViewBinding<>(target, finder, source);
  }
}

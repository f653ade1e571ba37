/*
 * Binds a SendSmsActivity by building a SendSmsActivity_ViewBinding, which looks up its views and
 * serves as the Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendSmsActivity_ViewBinder implements ViewBinder<SendSmsActivity> {
  @Override
  public Unbinder bind(Finder finder, SendSmsActivity target, Object source) {
    return new SendSmsActivity_ViewBinding<>(target, finder, source);
  }
}

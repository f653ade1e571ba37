/*
 * Butter Knife entry point that binds a SendCheckActivity by creating and returning a
 * SendCheckActivity_ViewBinding.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendCheckActivity_ViewBinder implements ViewBinder<SendCheckActivity> {
  @Override public Unbinder bind(Finder finder, SendCheckActivity target, Object source) {
    return new SendCheckActivity_ViewBinding<>(target, finder, source);
  }
}

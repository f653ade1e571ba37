/*
 * Butter Knife entry point that binds a SendMessageActivity by creating and returning a
 * SendMessageActivity_ViewBinding.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendMessageActivity_ViewBinder implements ViewBinder<SendMessageActivity> {
  @Override public Unbinder bind(Finder finder, SendMessageActivity target, Object source) {
    return new SendMessageActivity_ViewBinding<>(target, finder, source);
  }
}

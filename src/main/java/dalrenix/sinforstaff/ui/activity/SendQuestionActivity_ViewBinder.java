/*
 * Butter Knife entry point: each bind call builds a SendQuestionActivity_ViewBinding for the given
 * activity, finder and view source.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendQuestionActivity_ViewBinder implements ViewBinder<SendQuestionActivity> {
  @Override public Unbinder bind(Finder finder, SendQuestionActivity target, Object source) {
    return new SendQuestionActivity_ViewBinding<>(target, finder, source);
  }
}

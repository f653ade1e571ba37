/*
 * Butter Knife entry point: each bind call builds a SendQuestionDetailActivity_ViewBinding for the
 * given activity, finder and view source.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendQuestionDetailActivity_ViewBinder implements ViewBinder<SendQuestionDetailActivity> {
  @Override public Unbinder bind(Finder finder, SendQuestionDetailActivity target, Object source) {
    return new SendQuestionDetailActivity_ViewBinding<>(target, finder, source);
  }
}

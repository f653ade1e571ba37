/*
 * Gives Butter Knife the binding for ReplyQuestionActivity by constructing a
 * ReplyQuestionActivity_ViewBinding from the target, finder and source and returning it as the
 * Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReplyQuestionActivity_ViewBinder implements ViewBinder<ReplyQuestionActivity> {
  @Override
  public Unbinder bind(Finder finder, ReplyQuestionActivity target, Object source) {
    return new ReplyQuestionActivity_ViewBinding<>(target, finder, source);
  }
}

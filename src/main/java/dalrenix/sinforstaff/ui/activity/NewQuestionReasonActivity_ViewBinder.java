/*
 * Binds a NewQuestionReasonActivity by building a NewQuestionReasonActivity_ViewBinding, whose
 * constructor does all the view lookups and click wiring.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewQuestionReasonActivity_ViewBinder implements ViewBinder<NewQuestionReasonActivity> {
  @Override public Unbinder bind(Finder finder, NewQuestionReasonActivity target, Object source) {
    return new NewQuestionReasonActivity_ViewBinding<>(target, finder, source);
  }
}

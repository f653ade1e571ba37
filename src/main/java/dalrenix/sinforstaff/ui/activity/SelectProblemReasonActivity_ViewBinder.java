/*
 * Creates the view binding for SelectProblemReasonActivity when the activity is bound; the
 * returned Unbinder is what later clears the bound views.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class SelectProblemReasonActivity_ViewBinder implements ViewBinder<SelectProblemReasonActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectProblemReasonActivity target, Object source) {
    return new SelectProblemReasonActivity_ViewBinding<>(target, finder, source);
  }
}

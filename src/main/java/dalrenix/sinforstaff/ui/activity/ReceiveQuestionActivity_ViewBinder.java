/*
 * Creates the ReceiveQuestionActivity view binding for a target and its view source, and returns
 * it as the Unbinder that later releases it.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiveQuestionActivity_ViewBinder implements ViewBinder<ReceiveQuestionActivity> {
  @Override
  public Unbinder bind(Finder finder, ReceiveQuestionActivity target, Object source) {
    return new ReceiveQuestionActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * bind hands the target, finder and source to a new FanhuiQuestionActivity_ViewBinding, which does
 * all the view lookup and click wiring.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FanhuiQuestionActivity_ViewBinder implements ViewBinder<FanhuiQuestionActivity> {
  @Override
  public Unbinder bind(Finder finder, FanhuiQuestionActivity target, Object source) {
    return new FanhuiQuestionActivity_ViewBinding<>(target, finder, source);
  }
}

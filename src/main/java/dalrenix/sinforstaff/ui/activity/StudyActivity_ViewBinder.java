/*
 * Hands ButterKnife a StudyActivity_ViewBinding for the given activity, so a fresh binding that
 * fills its list field is created on each bind call.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StudyActivity_ViewBinder implements ViewBinder<StudyActivity> {
  @Override
  public Unbinder bind(Finder finder, StudyActivity target, Object source) {
    return new StudyActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife ViewBinder for QiandaoActivity: bind builds a QiandaoActivity_ViewBinding for the
 * target and source and returns it as the Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QiandaoActivity_ViewBinder implements ViewBinder<QiandaoActivity> {
  @Override
  public Unbinder bind(Finder finder, QiandaoActivity target, Object source) {
    return new QiandaoActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife ViewBinder for QiandaoCheckActivity: bind builds a QiandaoCheckActivity_ViewBinding
 * for the given target and source and returns it as the Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QiandaoCheckActivity_ViewBinder implements ViewBinder<QiandaoCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, QiandaoCheckActivity target, Object source) {
    return new QiandaoCheckActivity_ViewBinding<>(target, finder, source);
  }
}

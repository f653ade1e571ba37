/*
 * Hands ButterKnife a ZyGonggaoActivity_ViewBinding that fills the activity's bound views from the
 * given source object.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZyGonggaoActivity_ViewBinder implements ViewBinder<ZyGonggaoActivity> {
  @Override
  public Unbinder bind(Finder finder, ZyGonggaoActivity target, Object source) {
    return new ZyGonggaoActivity_ViewBinding<>(target, finder, source);
  }
}

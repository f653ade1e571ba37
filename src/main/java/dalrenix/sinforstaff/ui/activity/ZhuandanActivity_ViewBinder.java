/*
 * Hands ButterKnife a ZhuandanActivity_ViewBinding that binds the activity's views from the given
 * source.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhuandanActivity_ViewBinder implements ViewBinder<ZhuandanActivity> {
  @Override
  public Unbinder bind(Finder finder, ZhuandanActivity target, Object source) {
    return new ZhuandanActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Binds a GonggaoActivity to its views by creating a GonggaoActivity_ViewBinding, which is
 * returned as the Unbinder that clears them.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GonggaoActivity_ViewBinder implements ViewBinder<GonggaoActivity> {
  @Override
  public Unbinder bind(Finder finder, GonggaoActivity target, Object source) {
    return new GonggaoActivity_ViewBinding<>(target, finder, source);
  }
}

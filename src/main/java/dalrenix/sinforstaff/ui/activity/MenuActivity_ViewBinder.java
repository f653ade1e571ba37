/*
 * Returns a MenuActivity_ViewBinding so ButterKnife can fill MenuActivity's @BindView fields from
 * the given finder and source.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MenuActivity_ViewBinder implements ViewBinder<MenuActivity> {
  @Override
  public Unbinder bind(Finder finder, MenuActivity target, Object source) {
    return new MenuActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife calls bind with a finder and a source, and the returned Unbinder clears the fields
 * later.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindOrderActivity_ViewBinder implements ViewBinder<BindOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, BindOrderActivity target, Object source) {
    return new BindOrderActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates a YundanDetailActivity_ViewBinding for the target; all binding happens in that
 * constructor, and the returned Unbinder undoes it.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YundanDetailActivity_ViewBinder implements ViewBinder<YundanDetailActivity> {
  @Override public Unbinder bind(Finder finder, YundanDetailActivity target, Object source) {
    return new YundanDetailActivity_ViewBinding<>(target, finder, source);
  }
}

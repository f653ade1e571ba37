/*
 * Creates the binding that attaches views and click handlers to a TuijianQianshouActivity and
 * returns it as the Unbinder that detaches them later.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TuijianQianshouActivity_ViewBinder implements ViewBinder<TuijianQianshouActivity> {
  @Override public Unbinder bind(Finder finder, TuijianQianshouActivity target, Object source) {
    return new TuijianQianshouActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates the binding that attaches views and click handlers to a TuijianCheckActivity and returns
 * it as the Unbinder that detaches them later.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TuijianCheckActivity_ViewBinder implements ViewBinder<TuijianCheckActivity> {
  @Override public Unbinder bind(Finder finder, TuijianCheckActivity target, Object source) {
    return new TuijianCheckActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind a PaijianpicActivity by creating its view binding for the given finder and
 * source.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaijianpicActivity_ViewBinder implements ViewBinder<PaijianpicActivity> {
  @Override public Unbinder bind(Finder finder, PaijianpicActivity target, Object source) {
    return new PaijianpicActivity_ViewBinding<>(target, finder, source);
  }
}

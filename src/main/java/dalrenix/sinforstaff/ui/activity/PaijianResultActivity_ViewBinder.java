/*
 * Entry point for binding PaijianResultActivity: bind creates its binding object and returns it as
 * the Unbinder that later releases the views.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaijianResultActivity_ViewBinder implements ViewBinder<PaijianResultActivity> {
  @Override public Unbinder bind(Finder finder, PaijianResultActivity target, Object source) {
    return new PaijianResultActivity_ViewBinding<>(target, finder, source);
  }
}

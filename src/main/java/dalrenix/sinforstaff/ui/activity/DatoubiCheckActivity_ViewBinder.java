/*
 * Builds the binding object that attaches DatoubiCheckActivity's views and click handlers, and
 * returns it as the Unbinder that later detaches them.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DatoubiCheckActivity_ViewBinder implements ViewBinder<DatoubiCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, DatoubiCheckActivity target, Object source) {
    return new DatoubiCheckActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Builds the binding object that attaches DetailDialogActivity's views and click handlers, and
 * returns it as the Unbinder that later detaches them.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailDialogActivity_ViewBinder implements ViewBinder<DetailDialogActivity> {
  @Override
  public Unbinder bind(Finder finder, DetailDialogActivity target, Object source) {
    return new DetailDialogActivity_ViewBinding<>(target, finder, source);
  }
}

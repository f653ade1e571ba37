/*
 * Creates the view binding for SelectCarNoActivity, so binding the activity fills its four view
 * fields.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class SelectCarNoActivity_ViewBinder implements ViewBinder<SelectCarNoActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectCarNoActivity target, Object source) {
    return new SelectCarNoActivity_ViewBinding<>(target, finder, source);
  }
}

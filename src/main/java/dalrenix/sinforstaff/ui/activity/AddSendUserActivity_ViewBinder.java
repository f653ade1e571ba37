/*
 * Butter Knife binder that creates an AddSendUserActivity_ViewBinding, which binds the activity's
 * annotated views and click handlers.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddSendUserActivity_ViewBinder implements ViewBinder<AddSendUserActivity> {
  @Override
  public Unbinder bind(Finder finder, AddSendUserActivity target, Object source) {
    return new AddSendUserActivity_ViewBinding<>(target, finder, source);
  }
}

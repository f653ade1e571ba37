/*
 * Supplies Butter Knife with a RejectReceiveCheckActivity_ViewBinding built from the given target,
 * finder and source, which serves as the Unbinder for that activity.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RejectReceiveCheckActivity_ViewBinder implements ViewBinder<RejectReceiveCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, RejectReceiveCheckActivity target, Object source) {
    return new RejectReceiveCheckActivity_ViewBinding<>(target, finder, source);
  }
}

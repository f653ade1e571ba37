/*
 * Creates the MissionDetailActivity binding that resolves views within source through finder, and
 * returns it so the caller can unbind later.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MissionDetailActivity_ViewBinder implements ViewBinder<MissionDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MissionDetailActivity target, Object source) {
    return new MissionDetailActivity_ViewBinding<>(target, finder, source);
  }
}

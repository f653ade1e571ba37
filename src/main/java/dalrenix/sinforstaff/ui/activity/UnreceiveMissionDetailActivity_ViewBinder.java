/*
 * Gives ButterKnife the factory for this activity: bind returns a new
 * UnreceiveMissionDetailActivity_ViewBinding, whose constructor does every lookup and listener
 * setup.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnreceiveMissionDetailActivity_ViewBinder implements ViewBinder<UnreceiveMissionDetailActivity> {
  @Override public Unbinder bind(Finder finder, UnreceiveMissionDetailActivity target, Object source) {
    return new UnreceiveMissionDetailActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates the Check2Fragment_ViewBinding that finds this fragment's views and wires its clicks,
 * and returns it as the Unbinder.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Check2Fragment_ViewBinder implements ViewBinder<Check2Fragment> {
  @Override public Unbinder bind(Finder finder, Check2Fragment target, Object source) {
    return new Check2Fragment_ViewBinding<>(target, finder, source);
  }
}

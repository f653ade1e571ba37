/*
 * Butter Knife entry point that hands the target, finder and source to a new
 * CeoListFragment_ViewBinding and returns it as the Unbinder.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CeoListFragment_ViewBinder implements ViewBinder<CeoListFragment> {
  @Override
  public Unbinder bind(Finder finder, CeoListFragment target, Object source) {
    return new CeoListFragment_ViewBinding<>(target, finder, source);
  }
}

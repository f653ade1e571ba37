/*
 * Butter Knife entry point that hands the target, finder and source to a new
 * BusinessFragment_ViewBinding and returns it as the Unbinder.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessFragment_ViewBinder implements ViewBinder<BusinessFragment> {
  @Override
  public Unbinder bind(Finder finder, BusinessFragment target, Object source) {
    return new BusinessFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife entry point that hands the target, finder and source to a new
 * CancledFragment_ViewBinding and returns it as the Unbinder.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CancledFragment_ViewBinder implements ViewBinder<CancledFragment> {
  @Override
  public Unbinder bind(Finder finder, CancledFragment target, Object source) {
    return new CancledFragment_ViewBinding<>(target, finder, source);
  }
}

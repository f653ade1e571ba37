/*
 * Hands ButterKnife a ShimingFragment_ViewBinding for the given fragment and view source, which
 * fills the fragment's bound view fields.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShimingFragment_ViewBinder implements ViewBinder<ShimingFragment> {
  @Override public Unbinder bind(Finder finder, ShimingFragment target, Object source) {
    return new ShimingFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Builds a SaveGoodsFragment_ViewBinding from the finder, target and source, and returns it as the
 * Unbinder that later releases those bindings.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaveGoodsFragment_ViewBinder implements ViewBinder<SaveGoodsFragment> {
  @Override
  public Unbinder bind(Finder finder, SaveGoodsFragment target, Object source) {
    return new SaveGoodsFragment_ViewBinding<>(target, finder, source);
  }
}

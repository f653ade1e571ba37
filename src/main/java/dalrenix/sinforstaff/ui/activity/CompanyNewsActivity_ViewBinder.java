/*
 * Answers Butter Knife's bind request for CompanyNewsActivity by building a
 * CompanyNewsActivity_ViewBinding, which is the Unbinder returned.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompanyNewsActivity_ViewBinder implements ViewBinder<CompanyNewsActivity> {
  @Override
  public Unbinder bind(Finder finder, CompanyNewsActivity target, Object source) {
    return new CompanyNewsActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Answers Butter Knife's bind request for CommAddressActivity by building a
 * CommAddressActivity_ViewBinding, which is also the Unbinder returned to clear it.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommAddressActivity_ViewBinder implements ViewBinder<CommAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, CommAddressActivity target, Object source) {
    return new CommAddressActivity_ViewBinding<>(target, finder, source);
  }
}

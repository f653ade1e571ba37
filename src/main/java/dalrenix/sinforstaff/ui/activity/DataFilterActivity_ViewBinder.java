/*
 * Answers Butter Knife's bind request for DataFilterActivity by building a
 * DataFilterActivity_ViewBinding, the Unbinder returned.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DataFilterActivity_ViewBinder implements ViewBinder<DataFilterActivity> {
  @Override
  public Unbinder bind(Finder finder, DataFilterActivity target, Object source) {
    return new DataFilterActivity_ViewBinding<>(target, finder, source);
  }
}

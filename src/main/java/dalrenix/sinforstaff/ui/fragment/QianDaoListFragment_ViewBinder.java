/*
 * Builds a QianDaoListFragment_ViewBinding for the fragment and source, returning it as the
 * Unbinder that later clears those bindings.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QianDaoListFragment_ViewBinder implements ViewBinder<QianDaoListFragment> {
  @Override
  public Unbinder bind(Finder finder, QianDaoListFragment target, Object source) {
    return new QianDaoListFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates a QueryFragment_ViewBinding for a fragment; that binding does the actual view lookups
 * and click wiring.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QueryFragment_ViewBinder implements ViewBinder<QueryFragment> {
  @Override
  public Unbinder bind(Finder finder, QueryFragment target, Object source) {
    return new QueryFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates the SearchWrongSiteActivity_ViewBinding for a target; the returned Unbinder later
 * detaches its views and listeners.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchWrongSiteActivity_ViewBinder implements ViewBinder<SearchWrongSiteActivity> {
  @Override public Unbinder bind(Finder finder, SearchWrongSiteActivity target, Object source) {
    return new SearchWrongSiteActivity_ViewBinding<>(target, finder, source);
  }
}

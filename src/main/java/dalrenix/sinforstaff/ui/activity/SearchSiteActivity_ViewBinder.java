/*
 * Creates the view binding that wires a SearchSiteActivity's fields and handlers to its views.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchSiteActivity_ViewBinder implements ViewBinder<SearchSiteActivity> {
  @Override public Unbinder bind(Finder finder, SearchSiteActivity target, Object source) {
    return new SearchSiteActivity_ViewBinding<>(target, finder, source);
  }
}

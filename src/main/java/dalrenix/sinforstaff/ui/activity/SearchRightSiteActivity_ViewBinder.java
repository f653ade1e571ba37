/*
 * Creates the view binding that wires a SearchRightSiteActivity's fields and handlers to its
 * views.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchRightSiteActivity_ViewBinder implements ViewBinder<SearchRightSiteActivity> {
  @Override public Unbinder bind(Finder finder, SearchRightSiteActivity target, Object source) {
    return new SearchRightSiteActivity_ViewBinding<>(target, finder, source);
  }
}

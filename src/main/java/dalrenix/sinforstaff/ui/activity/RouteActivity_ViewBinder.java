/*
 * Creates the RouteActivity_ViewBinding for a given target, finder and view source, as
 * ButterKnife's ViewBinder interface requires.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RouteActivity_ViewBinder implements ViewBinder<RouteActivity> {
    @Override
    public Unbinder bind(Finder finder, RouteActivity target, Object source) {
        return new RouteActivity_ViewBinding<>(target, finder, source);
    }
}

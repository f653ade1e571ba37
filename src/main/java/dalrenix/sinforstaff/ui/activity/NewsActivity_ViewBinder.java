/*
 * Supplies the binding for a NewsActivity by creating a NewsActivity_ViewBinding, which does the
 * view lookups and is returned as the Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsActivity_ViewBinder implements ViewBinder<NewsActivity> {
    @Override
    public Unbinder bind(Finder finder, NewsActivity target, Object source) {
        return new NewsActivity_ViewBinding<>(target, finder, source);
    }
}

/*
 * Lets Butter Knife bind an UnprintsActivity by returning a new UnprintsActivity_ViewBinding,
 * which performs the lookups and serves as the Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnprintsActivity_ViewBinder implements ViewBinder<UnprintsActivity> {
    @Override
    public Unbinder bind(Finder finder, UnprintsActivity target, Object source) {
        return new UnprintsActivity_ViewBinding<>(target, finder, source);
    }
}

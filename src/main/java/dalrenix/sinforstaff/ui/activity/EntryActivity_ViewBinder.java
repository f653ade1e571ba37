/*
 * Butter Knife entry point that binds an EntryActivity by creating an EntryActivity_ViewBinding,
 * which the caller later unbinds.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 录入
 */

public final class EntryActivity_ViewBinder implements ViewBinder<EntryActivity> {
    @Override
    public Unbinder bind(final Finder finder, final EntryActivity target, Object source) {
        return new EntryActivity_ViewBinding<>(target, finder, source);
    }
}

/*
 * Hook the binding library calls to bind RealNameInfoActivity; it only builds the binding object,
 * which does every lookup.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RealNameInfoActivity_ViewBinder implements ViewBinder<RealNameInfoActivity> {
    @Override
    public Unbinder bind(Finder finder, RealNameInfoActivity target, Object source) {
        return new RealNameInfoActivity_ViewBinding<>(target, finder, source);
    }
}

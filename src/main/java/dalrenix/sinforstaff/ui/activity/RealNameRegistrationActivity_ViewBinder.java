/*
 * Hook the binding library calls for RealNameRegistrationActivity; it only creates the binding
 * object, which performs every lookup.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RealNameRegistrationActivity_ViewBinder implements ViewBinder<RealNameRegistrationActivity> {
    @Override
    public Unbinder bind(Finder finder, RealNameRegistrationActivity target, Object source) {
        return new RealNameRegistrationActivity_ViewBinding<>(target, finder, source);
    }
}

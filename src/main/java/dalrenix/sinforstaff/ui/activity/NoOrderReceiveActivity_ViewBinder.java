/*
 * Supplies the binding for a NoOrderReceiveActivity by creating a
 * NoOrderReceiveActivity_ViewBinding, which attaches the click handlers and acts as the Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoOrderReceiveActivity_ViewBinder implements ViewBinder<NoOrderReceiveActivity> {
    @Override
    public Unbinder bind(Finder finder, NoOrderReceiveActivity target, Object source) {
        return new NoOrderReceiveActivity_ViewBinding<>(target, finder, source);
    }
}

/*
 * Lets ButterKnife bind a SendFragment by creating a SendFragment_ViewBinding, which is returned
 * as the Unbinder that later clears those bindings.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendFragment_ViewBinder implements ViewBinder<SendFragment> {
    @Override
    public Unbinder bind(Finder finder, SendFragment target, Object source) {
        return new SendFragment_ViewBinding<>(target, finder, source);
    }
}

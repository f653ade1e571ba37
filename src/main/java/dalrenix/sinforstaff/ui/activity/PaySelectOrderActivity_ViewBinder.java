/*
 * Hands each bind request for a PaySelectOrderActivity to a new
 * PaySelectOrderActivity_ViewBinding, which does the view lookups and is returned as the Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaySelectOrderActivity_ViewBinder
		implements ViewBinder<PaySelectOrderActivity> {
	@Override
	public Unbinder bind(Finder finder, PaySelectOrderActivity target, Object source) {
		return new PaySelectOrderActivity_ViewBinding<>(target, finder, source);
	}
}

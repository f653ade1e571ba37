/*
 * Creates the AddressRecordActivity_ViewBinding for an activity, and returns it as the Unbinder
 * that later releases the activity's views.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressRecordActivity_ViewBinder implements ViewBinder<AddressRecordActivity> {
  @Override public Unbinder bind(Finder finder, AddressRecordActivity target, Object source) {
    return new AddressRecordActivity_ViewBinding<>(target, finder, source);
  }
}

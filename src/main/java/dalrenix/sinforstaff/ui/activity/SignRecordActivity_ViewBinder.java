/*
 * Returns a SignRecordActivity_ViewBinding, which fills the activity's tab group, list and refresh
 * layout fields from source.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignRecordActivity_ViewBinder implements ViewBinder<SignRecordActivity> {
  @Override public Unbinder bind(Finder finder, SignRecordActivity target, Object source) {
    return new SignRecordActivity_ViewBinding<>(target, finder, source);
  }
}

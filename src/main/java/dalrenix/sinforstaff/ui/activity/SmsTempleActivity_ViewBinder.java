/*
 * Returns a SmsTempleActivity_ViewBinding, which sets the activity's bound views from source and
 * serves as the Unbinder that releases them.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SmsTempleActivity_ViewBinder implements ViewBinder<SmsTempleActivity> {
  @Override public Unbinder bind(Finder finder, SmsTempleActivity target, Object source) {
    return new SmsTempleActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Builds the SignDetailActivity_ViewBinding that fills the activity's bound view fields from
 * source, and returns it as the Unbinder used to clear them.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignDetailActivity_ViewBinder implements ViewBinder<SignDetailActivity> {
  @Override public Unbinder bind(Finder finder, SignDetailActivity target, Object source) {
    return new SignDetailActivity_ViewBinding<>(target, finder, source);
  }
}

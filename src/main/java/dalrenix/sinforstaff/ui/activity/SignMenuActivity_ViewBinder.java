/*
 * Returns a SignMenuActivity_ViewBinding, which attaches the menu click listeners and removes them
 * again on unbind.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignMenuActivity_ViewBinder implements ViewBinder<SignMenuActivity> {
  @Override public Unbinder bind(Finder finder, SignMenuActivity target, Object source) {
    return new SignMenuActivity_ViewBinding<>(target, finder, source);
  }
}

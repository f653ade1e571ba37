/*
 * Lets Butter Knife bind a RegisterFragment: bind returns a new RegisterFragment_ViewBinding for
 * the target, finder and source as the Unbinder.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterFragment_ViewBinder implements ViewBinder<RegisterFragment> {
  @Override
  public Unbinder bind(Finder finder, RegisterFragment target, Object source) {
    return new RegisterFragment_ViewBinding<>(target, finder, source);
  }
}

package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Returns the binding for this activity's five views; unbind it to release them.
 */
public final class BaseCheckInActivity_ViewBinder implements ViewBinder<BaseCheckInActivity> {
  @Override
  public Unbinder bind(Finder finder, BaseCheckInActivity target, Object source) {
    return new BaseCheckInActivity_ViewBinding<>(target, finder, source);
  }
}

package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets the view binding library build the binding for QianshouCheckActivity. The returned Unbinder
 * releases it again.
 */
public final class QianshouCheckActivity_ViewBinder implements ViewBinder<QianshouCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, QianshouCheckActivity target, Object source) {
    return new QianshouCheckActivity_ViewBinding<>(target, finder, source);
  }
}

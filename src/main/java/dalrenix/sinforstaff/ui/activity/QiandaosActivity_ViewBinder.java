package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets the view binding library build the binding for QiandaosActivity. The returned Unbinder
 * releases it again.
 */
public final class QiandaosActivity_ViewBinder implements ViewBinder<QiandaosActivity> {
  @Override
  public Unbinder bind(Finder finder, QiandaosActivity target, Object source) {
    return new QiandaosActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * ButterKnife calls this factory to bind an EleFunctionActivity. It returns the binding object
 * whose unbind undoes that work.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EleFunctionActivity_ViewBinder implements ViewBinder<EleFunctionActivity> {
  @Override
  public Unbinder bind(Finder finder, EleFunctionActivity target, Object source) {
    return new EleFunctionActivity_ViewBinding<>(target, finder, source);
  }
}

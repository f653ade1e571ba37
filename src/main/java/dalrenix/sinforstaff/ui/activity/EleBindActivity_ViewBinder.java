/*
 * Binds an EleBindActivity by constructing its EleBindActivity_ViewBinding with the given Finder
 * and source, and returns that binding as the Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EleBindActivity_ViewBinder implements ViewBinder<EleBindActivity> {
  @Override
  public Unbinder bind(Finder finder, EleBindActivity target, Object source) {
    return new EleBindActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Binds a WeilanCheckActivity to views from the source by creating its view binding; the returned
 * Unbinder releases that binding.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeilanCheckActivity_ViewBinder implements ViewBinder<WeilanCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, WeilanCheckActivity target, Object source) {
    return new WeilanCheckActivity_ViewBinding<>(target, finder, source);
  }
}

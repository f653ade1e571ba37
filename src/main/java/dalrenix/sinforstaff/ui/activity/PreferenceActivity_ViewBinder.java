/*
 * Gives the binder lookup a factory. bind only creates a PreferenceActivity_ViewBinding, which
 * does the view lookups and is returned as the Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PreferenceActivity_ViewBinder implements ViewBinder<PreferenceActivity> {
  @Override
  public Unbinder bind(Finder finder, PreferenceActivity target, Object source) {
    return new PreferenceActivity_ViewBinding<>(target, finder, source);
  }
}

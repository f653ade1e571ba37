/*
 * ButterKnife factory for UnsendActivity: bind creates an UnsendActivity_ViewBinding, which does
 * the lookups and wires the listeners.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnsendActivity_ViewBinder implements ViewBinder<UnsendActivity> {
  @Override public Unbinder bind(Finder finder, UnsendActivity target, Object source) {
    return new UnsendActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind an UnsendCheckActivity by creating an UnsendCheckActivity_ViewBinding,
 * whose unbind undoes the binding.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnsendCheckActivity_ViewBinder implements ViewBinder<UnsendCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, UnsendCheckActivity target, Object source) {
    return new UnsendCheckActivity_ViewBinding<>(target, finder, source);
  }
}

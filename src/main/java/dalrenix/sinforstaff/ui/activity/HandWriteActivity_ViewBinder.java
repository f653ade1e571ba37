/*
 * Hands ButterKnife binding of HandWriteActivity to a new HandWriteActivity_ViewBinding built from
 * the target, finder and source.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HandWriteActivity_ViewBinder implements ViewBinder<HandWriteActivity> {
  @Override
  public Unbinder bind(Finder finder, HandWriteActivity target, Object source) {
    return new HandWriteActivity_ViewBinding<>(target, finder, source);
  }
}

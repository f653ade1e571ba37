/*
 * Creates the TakePhotoActivity_ViewBinding that binds the preview surface and shutter button of
 * the given activity on each ButterKnife bind.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TakePhotoActivity_ViewBinder implements ViewBinder<TakePhotoActivity> {
  @Override
  public Unbinder bind(Finder finder, TakePhotoActivity target, Object source) {
    return new TakePhotoActivity_ViewBinding<>(target, finder, source);
  }
}

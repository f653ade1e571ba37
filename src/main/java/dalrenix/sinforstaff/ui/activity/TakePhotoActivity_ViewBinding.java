/*
 * Binds the preview SurfaceView into TakePhotoActivity and routes clicks on the take_photo button
 * to takeClick, passing the clicked view so the handler can disable it; unbind reverses both
 * steps.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class TakePhotoActivity_ViewBinding<T extends TakePhotoActivity> implements Unbinder {
  protected T target;

  private View viewTakePhoto;

  public TakePhotoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mSurfaceView = finder.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
    view = finder.findRequiredView(source, R.id.take_photo, "method 'takeClick'");
    viewTakePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSurfaceView = null;

    // Removing the listener drops its captured reference to the activity before the kept view
    // field is cleared.
    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;

    this.target = null;
  }
}

/*
 * Gives PhotoActivity its mImage view from the image id when built, and clears it again in unbind.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class PhotoActivity_ViewBinding<T extends PhotoActivity> implements Unbinder {
  protected T target;

  public PhotoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The lookup throws, naming "field 'mImage'", if the layout has no image view or that view is
    // not an ImageView.
    target.mImage = finder.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;

    this.target = null;
  }
}

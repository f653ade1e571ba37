/*
 * Attaches a debouncing click listener to the required close_btn view that calls the popup's close
 * method, and unbind detaches it. A second unbind throws IllegalStateException because the target
 * is already null.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class NearBuildPop_ViewBinding<T extends NearBuildPop> implements Unbinder {
  protected T target;

  private View closeBtnView;

  public NearBuildPop_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view is required, so a layout without close_btn makes this lookup throw.
    view = finder.findRequiredView(source, R.id.close_btn, "method 'close'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;

    this.target = null;
  }
}

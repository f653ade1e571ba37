/*
 * Attaches debouncing click listeners to the required cancel and option views of an
 * OfflineOptionPop, forwarding taps to onClickCancel and onClickGuiji. unbind removes both
 * listeners and drops the target, so it can run only once.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class OfflineOptionPop_ViewBinding<T extends OfflineOptionPop> implements Unbinder {
  protected T target;

  private View cancelView;

  private View optionView;

  public OfflineOptionPop_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Both ids are required, so a layout missing either one makes the lookup throw.
    view = finder.findRequiredView(source, R.id.item_popupwindows_cancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.item_popupwindows_option, "method 'onClickGuiji'");
    optionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGuiji();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind has already run, and the exception stops a second pass over
    // the views that were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    cancelView.setOnClickListener(null);
    cancelView = null;
    optionView.setOnClickListener(null);
    optionView = null;

    this.target = null;
  }
}

/*
 * Connects an InputOrderPop to its inflated view. It stores the required refuse_reason view in
 * mRefuseReason and attaches debouncing click listeners that forward cancel, OK and scan taps to
 * the popup's methods. unbind reverses this and may run only once.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.ClearEditText;

import dalrenix.sinforstaff.R;

public class InputOrderPop_ViewBinding<T extends InputOrderPop> implements Unbinder {
  protected T target;

  private View cancelView;

  private View okView;

  private View scanImgView;

  public InputOrderPop_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups throw when an id is absent, so the layout must contain refuse_reason,
    // btn_cancel, btn_ok and scan_img.
    target.mRefuseReason = finder.findRequiredViewAsType(source, R.id.refuse_reason, "field 'mRefuseReason'", ClearEditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    cancelView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap on OK calls onClickOk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClickOk'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_img, "method 'scanClick'");
    scanImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // touching views that were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefuseReason = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
    scanImgView.setOnClickListener(null);
    scanImgView = null;

    this.target = null;
  }
}

/*
 * Binds the views of a ScanActivity to its fields, wires two click handlers, and undoes all of it
 * on unbind. The constructor looks up each view by id through the Finder, casts it to the field's
 * type and stores it on the target. The light and add buttons are also kept here so that unbind
 * can detach their listeners. unbind may run once after construction; a second call throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.zxing.client.android.KeyboardLayout;
import com.google.zxing.client.android.ViewfinderView;
import com.google.zxing.client.android.ViewfinderView3;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.app.XButton;
import com.yanzhenjie.zbar.camera.CameraPreview;

import dalrenix.sinforstaff.R;

public class ScanActivity_ViewBinding<T extends ScanActivity> implements Unbinder {
  protected T target;

  /**
   * The light_btn view, held only so unbind can remove its click listener.
   */
  private View view2131296744;

  /**
   * The btn_add view, held for the same reason as the field above.
   */
  private View view2131296345;

  public ScanActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mCameraPreview = finder.findRequiredViewAsType(source, R.id.capture_preview, "field 'mCameraPreview'", CameraPreview.class);
    target.viewfinderView = finder.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
    target.viewfinderView2 = finder.findRequiredViewAsType(source, R.id.viewfinder_view2, "field 'viewfinderView2'", ViewfinderView3.class);
    target.mAddLl = finder.findRequiredViewAsType(source, R.id.add_ll, "field 'mAddLl'", LinearLayout.class);
    target.mOrderNumberAdd = finder.findRequiredViewAsType(source, R.id.add_order_number, "field 'mOrderNumberAdd'", ClearEditText.class);
    target.mScanResult = finder.findRequiredViewAsType(source, R.id.scan_result, "field 'mScanResult'", TextView.class);
    target.mScanSuccess = finder.findRequiredViewAsType(source, R.id.success_scan, "field 'mScanSuccess'", TextView.class);
    target.mCloseCameraIv = finder.findRequiredViewAsType(source, R.id.close_camera_image, "field 'mCloseCameraIv'", ImageView.class);
    target.mainRl = finder.findRequiredViewAsType(source, R.id.main_rl, "field 'mainRl'", KeyboardLayout.class);
    target.mNoticeMsg = finder.findRequiredViewAsType(source, R.id.notice_msg, "field 'mNoticeMsg'", TextView.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the same view is needed twice: once as the mLightIv field and once as the holder of the
    // click listener.
    view = finder.findRequiredView(source, R.id.light_btn, "field 'mLightIv' and method 'lightBtnClick'");
    target.mLightIv = finder.castView(view, R.id.light_btn, "field 'mLightIv'", ImageView.class);
    view2131296744 = view;
    // The debouncing listener filters rapid repeat clicks before it calls lightBtnClick on the
    // target, which the anonymous class captures through the final constructor parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lightBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add, "field 'addButton' and method 'btnAddClick'");
    target.addButton = finder.castView(view, R.id.btn_add, "field 'addButton'", XButton.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCameraPreview = null;
    target.viewfinderView = null;
    target.viewfinderView2 = null;
    target.mAddLl = null;
    target.mOrderNumberAdd = null;
    target.mScanResult = null;
    target.mScanSuccess = null;
    target.mCloseCameraIv = null;
    target.mainRl = null;
    target.mNoticeMsg = null;
    target.mLightIv = null;
    target.addButton = null;

    // The anonymous listeners reference the target, so they are detached before the view fields
    // are dropped.
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;

    this.target = null;
  }
}

/*
 * Wires the scan screen's views into the fields of a NewScanActivity and routes clicks on two of
 * them to its handler methods, then undoes all of it on unbind. The constructor finds each
 * required view in the given source through the Finder and casts it to the declared widget type.
 * It keeps the two clickable views in private fields so that unbind can detach their listeners
 * later. unbind may run only once after construction, because a second call throws.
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

public class NewScanActivity_ViewBinding<T extends NewScanActivity> implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Light button view, kept so that unbind can remove its click listener.
     */
    private View view2131296744;

    public NewScanActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing from the source or the view is not
        // of the given class. The quoted text names the field in that failure message.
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
        target.tvWeight = finder.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);

        // The light button needs both a field and a click handler, so it is found once as a plain
        // View and then cast, not looked up twice.
        view = finder.findRequiredView(source, R.id.light_btn, "field 'mLightIv' and method 'lightBtnClick'");
        target.mLightIv = finder.castView(view, R.id.light_btn, "field 'mLightIv'", ImageView.class);
        view2131296744 = view;
        // DebouncingOnClickListener forwards to doClick but drops clicks that come in quick
        // succession, so a fast double tap calls lightBtnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lightBtnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_add, "field 'addButton' and method 'btnAddClick'");
        target.addButton = finder.castView(view, R.id.btn_add, "field 'addButton'", XButton.class);
        // view2131296345 is assigned here although it is declared after the constructor; field
        // declaration order has no effect on this.
        view2131296345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnAddClick();
            }
        });
    }

    /**
     * Add button view, kept so that unbind can remove its click listener.
     */
    private View view2131296345;

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting the activity's view fields to null stops it from holding the views after
        // unbinding.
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
        target.tvWeight = null;
        target.mLightIv = null;
        target.addButton = null;

        // Listeners are cleared before the references are dropped, because each anonymous listener
        // captures target.
        view2131296744.setOnClickListener(null);
        view2131296744 = null;
        view2131296345.setOnClickListener(null);
        view2131296345 = null;

        this.target = null;
    }
}

/*
 * Shows a full-screen popup where the user types or scans an order number and hands it to a
 * ReasonPopListener. Both constructors inflate dialog_input_order and let ButterKnife bind the
 * refuse_reason field and the three click handlers, while initViews finds the title and main
 * layout itself. The isNoScan flag chooses the validation in onClickOk and lets setTitle hide the
 * scan icon. A valid number reaches the listener with the popup left open, and Cancel notifies the
 * listener, then dismisses.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.neo.duan.ui.popupwindow.base.AppBasePopupWindow;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.listener.ReasonPopListener;
import dalrenix.sinforstaff.utils.CustomUtils;
import dalrenix.sinforstaff.utils.StringUtils;

public class InputOrderPop extends AppBasePopupWindow {

    /**
     * Set only by the three-argument constructor. When false, the scan icon stays and the input
     * must also pass the order-format check.
     */
    boolean isNoScan;
    
    public InputOrderPop(Activity mActivity, ReasonPopListener listener) {
        super(mActivity, View.inflate(mActivity, R.layout.dialog_input_order, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.listener = listener;
        this.mActivity = mActivity;
        // 绑定到butterknife
        ButterKnife.bind(this, mContentView);
    }

    public InputOrderPop(Activity mActivity, boolean isNoScan, ReasonPopListener listener) {
        super(mActivity, View.inflate(mActivity, R.layout.dialog_input_order, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.listener = listener;
        this.mActivity = mActivity;
        this.isNoScan = isNoScan;
        // 绑定到butterknife
        ButterKnife.bind(this, mContentView);
    }

    @Override
    public void initViews() {
        mRefuseReason = (ClearEditText) findViewById(R.id.refuse_reason);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mMainLl = (LinearLayout) findViewById(R.id.main_ll);
        // Returning false never consumes a touch, so the layout's own touch handling still runs.
        mMainLl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initLayouts() {

    }

    @Override
    public void initData() {
    }

    @BindView(R.id.refuse_reason)
    ClearEditText mRefuseReason;
    TextView mTitle;
    LinearLayout mMainLl;
    ReasonPopListener listener = null;
    String reason = "";
    String guid = "";
    Activity mActivity;

    /**
     * The scan icon is hidden only here, so in no-scan mode it stays visible until setTitle is
     * called. A null or empty title leaves the title and hint unchanged.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
            mRefuseReason.setHint(title);
        }
        if (isNoScan) {
            findViewById(R.id.scan_img).setVisibility(View.GONE);
        }
    }
    int type;

    public String getGuid() {
        return guid;
    }

    /**
     * Clearing the field stops a number typed for the previous guid from being submitted with the
     * new one.
     */
    public void setGuid(String guid) {
        this.guid = guid;
        mRefuseReason.setText("");
    }

    public void setOrderId(String orderId) {
        mRefuseReason.setText(orderId);
    }

    public String getOrderId() {
        return mRefuseReason.getText().toString();
    }


    /**
     * Notifies the listener before dismissing, so the listener must be non-null.
     */
    @OnClick(R.id.btn_cancel)
    public void onClickCancel() {
        listener.cancel();
        dismiss();
    }

    @OnClick(R.id.btn_ok)
    public void onClickOk() {
        String orderId = mRefuseReason.getText().toString();
        if (isNoScan) {
            // A blank entry is wiped and the hint becomes a red warning, so the message appears
            // inside the empty field instead of in a toast.
            if (StringUtils.isBlank(orderId)) {
                mRefuseReason.setText("");
                mRefuseReason.setHint("请填写正确的单号");
                mRefuseReason.setHintTextColor(Color.RED);
                return;
            }
        } else {
            // In scan mode the text must also pass CustomUtils.isDalrenixOrder. On failure a toast
            // shows and the typed text is kept.
            if (StringUtils.isBlank(orderId) || !CustomUtils.isDalrenixOrder(mContext, orderId)) {
                ToastUtil.show("请填写正确运单号");
                return;
            }
        }
        // The popup stays open after a valid number; dismissing it is left to the listener.
        listener.ok(orderId);
    }

    @OnClick(R.id.scan_img)
    public void scanClick() {
        // Opens the scanning screen through IntentManager from the activity stored at
        // construction.
        IntentManager.getInstance().goScanningActivity(mActivity, 0);
    }

    public int getType() {
        return type;
    }

    /**
     * Only stored here and returned by getType.
     */
    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Abstract screen base that wraps each subclass layout in a vertical root below one
 * CommonTitleBarView, so every title-bar helper here forwards to that same mTitleBar. onCreate
 * creates the title bar and the per-screen KJHttpClient before any hook runs, and the subclass
 * hooks then fill in layout, title, views, listeners and data. The loading dialog is created once
 * and reused, and onDestroy dismisses it, unregisters EventBus, optionally cancels toasts and
 * removes the screen from ScreenManager, so a closed screen leaves no dialog window or
 * subscription behind.
 */
package dalrenix.sinforstaff.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.neo.duan.manager.ScreenManager;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.CommonTitleBarView;
import com.neo.duan.utils.EventBusUtil;
import com.neo.duan.utils.ToastUtil;

import java.io.File;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.view.TitleBarItems;

/**
 * Screen template. onCreate runs initPresents, then initLayouts (whose setContentView puts the
 * layout under the title bar and binds the butterknife fields), then initTop, initViews,
 * initListeners and initData. The base also keeps the screen on the ScreenManager stack, owns the
 * loading dialog and the http client, and unregisters EventBus when the screen is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The activity itself, set first in onCreate so getHttpClient and every hook can use it.
     */
    public Context mContext;
    protected KJHttpClient httpClient;
    /**
     * Simple name of the concrete subclass, because getClass runs on the actual instance.
     */
    protected String TAG = getClass().getSimpleName();
    private CommonTitleBarView mTitleBar;
    private ImageView mNavRightIcon;
    private View mCustomTitle;
    private CommonTitleBarView.OnNavRightListener mOnNavRightListener;
    private android.app.ProgressDialog mLoading;
    private boolean isCancelToast = true;

    public abstract void initTop();

    public abstract void initLayouts();

    public abstract void initViews();

    public abstract void initData();

    public abstract void initListeners();

    /**
     * May return null.
     */
    public abstract BasePresenter initPresents();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before getHttpClient, which passes mContext to the KJHttpClient constructor.
        mContext = this;
        getHttpClient();
        ScreenManager.getInstance().pushActivity(this);
        // The title bar has to exist before initLayouts, because the overridden setContentView
        // adds it to the root.
        mTitleBar = new CommonTitleBarView(this);
        // The hooks run as initLayouts, initTop, initViews, initPresents, initListeners, initData;
        // initTop and initViews can use bound views because setContentView inside initLayouts has
        // already bound them.
        initLayouts();
        initTop();
        initViews();
        initPresents();
        initListeners();
        initData();
    }

    /**
     * Puts the layout under the title bar, then binds the butterknife fields and handlers.
     */
    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Detaching the title bar from an earlier root lets setContentView run more than once
        // without the add failing on a view that already has a parent.
        if (mTitleBar.getParent() != null) {
            ((ViewGroup) mTitleBar.getParent()).removeView(mTitleBar);
        }
        root.addView(mTitleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Inflating with the LinearLayout as parent gives the content LinearLayout.LayoutParams,
        // which makes the cast below valid.
        getLayoutInflater().inflate(layoutResID, root, true);
        // The inflated layout is the last child, placed after the title bar.
        View content = root.getChildAt(root.getChildCount() - 1);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) content.getLayoutParams();
        // Height 0 with weight 1 makes the content take all the height left below the title bar.
        lp.height = 0;
        lp.weight = 1;
        super.setContentView(root);
        // Binding has to follow super.setContentView, because butterknife looks the views up in
        // the window content.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super avoids leaking the dialog window of a destroyed activity.
        hideLoading();
        // Unregistering here covers every screen that called registerEventBus, so subclasses need
        // not do it themselves.
        EventBusUtil.unregister(this);
        if (isCancelToast) {
            ToastUtil.canAll();
        }
        ScreenManager.getInstance().popActivity(this);
        super.onDestroy();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * One client per screen, made on first use.
     */
    public KJHttpClient getHttpClient() {
        // Returns the same client for the life of the screen, so subclasses that assign httpClient
        // = getHttpClient() get this object back.
        if (httpClient == null) {
            httpClient = new KJHttpClient(mContext);
        }
        return httpClient;
    }

    public void enableTop(boolean enable) {
        mTitleBar.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void enableBack(boolean enable) {
        mTitleBar.enableBack(enable);
    }

    public void enableTitle(boolean enable, String title) {
        mTitleBar.enableTitle(enable, title);
    }

    /**
     * Shows the given layout in the middle of the title bar instead of the title text.
     */
    public void enableTitle(boolean enable, int layoutId) {
        // The returned view is stored and handed back on the next call, so repeated calls work on
        // the same custom title.
        mCustomTitle = TitleBarItems.customTitle(mTitleBar, mCustomTitle, layoutId, enable);
    }

    /**
     * Second, smaller title line.
     */
    public void enableTitle2(boolean enable, String title) {
        mTitleBar.enableTitle2(enable, title);
    }

    public void enableRightNav(boolean enable) {
        mTitleBar.enableRightNav(enable);
        // Turning the nav off also hides the icon from the icon overload, which is kept in
        // mNavRightIcon apart from the text nav.
        if (!enable && mNavRightIcon != null) {
            mNavRightIcon.setVisibility(View.GONE);
        }
    }

    public void enableRightNav(boolean enable, String text) {
        mTitleBar.enableRightNav(enable, text);
    }

    /**
     * Right action shown as an icon.
     */
    public void enableRightNav(boolean enable, int iconRes) {
        // The click reads mOnNavRightListener only when it happens, so a listener set after this
        // call, as CommAddressActivity does, still gets icon clicks.
        mNavRightIcon = TitleBarItems.rightIcon(mTitleBar, mNavRightIcon, iconRes, enable, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNavRightListener != null) {
                    mOnNavRightListener.onNavRight();
                }
            }
        });
    }

    public void setOnNavRightListener(CommonTitleBarView.OnNavRightListener listener) {
        mOnNavRightListener = listener;
        // Also handed to the title bar so the text nav and the icon call the same listener.
        mTitleBar.setOnNavRightListener(listener);
    }

    /**
     * Replaces the back arrow's default finish().
     */
    public void setOnBackListener(CommonTitleBarView.OnBackListener listener) {
        mTitleBar.setOnBackListener(listener);
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String msg) {
        // A finishing activity would leak the dialog window, so the call is dropped.
        if (isFinishing()) {
            return;
        }
        // One dialog is created on first use and reused; touching outside it does not dismiss it.
        if (mLoading == null) {
            mLoading = new android.app.ProgressDialog(this);
            mLoading.setCanceledOnTouchOutside(false);
        }
        // The message is updated even while the dialog is showing, so a second call just changes
        // the text.
        mLoading.setMessage(msg);
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    public void hideLoading() {
        // Does nothing when the dialog was never created or is already hidden, so onDestroy can
        // always call it.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    public void closeActivity() {
        finish();
    }

    public void registerEventBus() {
        EventBusUtil.register(this);
    }

    public void unRegisterEventBus() {
        EventBusUtil.unregister(this);
    }

    public void toastShow(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Whether toasts still showing are cancelled when this screen is destroyed (the default); a
     * screen turns it off to keep a last message visible after it closes.
     */
    public void setCancelToast(boolean cancelToast) {
        this.isCancelToast = cancelToast;
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        // With nothing focused, the decor view's window token is used instead.
        hideKeyboard(focus != null ? focus : getWindow().getDecorView());
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing for a null view or when the input service is unavailable.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hands the downloaded APK to the installer, logging the account out first.
     */
    protected void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        // From API 24 a file Uri passed to another app throws FileUriExposedException, so a
        // FileProvider content Uri with read permission is used; its authority must match the
        // provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(mContext, "dalrenix.sinforstaff.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        // Runs before startActivity, so the logout happens even if the user then cancels the
        // installer.
        AccountManager.newInstance(mContext).logout(true);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
        hideLoading();
    }
}

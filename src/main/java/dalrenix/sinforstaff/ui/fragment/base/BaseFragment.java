/*
 * Builds each fragment's screen once as a vertical column, with a CommonTitleBarView on top and
 * the subclass layout below, and keeps that column when the view is created again. The title bar
 * helpers and setContentView only work after onCreateView has created the root and the bar, so
 * subclasses call them from their hooks. One ProgressDialog is reused for every loading state, and
 * onDestroy closes it and unregisters the fragment from the event bus.
 */
package dalrenix.sinforstaff.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.CommonTitleBarView;
import com.neo.duan.utils.EventBusUtil;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.ui.view.TitleBarItems;

/**
 * Fragment template, like BaseActivity: onCreateView runs initPresents, then initLayouts (whose
 * setContentView puts the layout under the fragment's own title bar and binds the butterknife
 * fields), then initTop, initViews, initListeners and initData, and returns the root view, which
 * is kept for the fragment's life.
 */
public abstract class BaseFragment extends Fragment {
    public Context mContext;
    protected String TAG = getClass().getSimpleName();
    private LinearLayout mRootView;
    private CommonTitleBarView mTitleBar;
    private ImageView mNavRightIcon;
    private View mCustomTitle;
    private CommonTitleBarView.OnNavRightListener mOnNavRightListener;
    private android.app.ProgressDialog mLoading;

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A root built earlier is returned again, first detached from its old parent, because a
        // view can have only one parent and the container adds it anew. The init hooks do not run
        // a second time.
        if (mRootView != null) {
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
            return mRootView;
        }
        // The activity at creation time is the context for every view and dialog built here.
        mContext = getActivity();
        mRootView = new LinearLayout(mContext);
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new CommonTitleBarView(mContext);
        // Added before initLayouts, so the content always sits below the title bar.
        mRootView.addView(mTitleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        initPresents();
        initLayouts();
        initTop();
        initViews();
        initListeners();
        initData();
        return mRootView;
    }

    /**
     * Inflates the layout under the title bar and binds the butterknife fields and handlers.
     */
    public void setContentView(int layoutId) {
        // Inflating against mRootView without attaching lets the layout's XML params resolve. They
        // are then replaced by height 0 and weight 1, so the content takes all the height left
        // under the title bar.
        View content = LayoutInflater.from(mContext).inflate(layoutId, mRootView, false);
        mRootView.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        ButterKnife.bind(this, mRootView);
    }

    /**
     * Searches the whole root, title bar included. It only works after onCreateView, because
     * mRootView is null before then.
     */
    public View findView(int id) {
        return mRootView.findViewById(id);
    }

    @Override
    public void onDestroy() {
        // Dismissed here so that a loading dialog left open does not stay on screen once the
        // fragment is gone.
        hideLoading();
        EventBusUtil.unregister(this);
        mRootView = null; // a fragment added again (a tab shown again) builds and registers anew
        super.onDestroy();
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
        mCustomTitle = TitleBarItems.customTitle(mTitleBar, mCustomTitle, layoutId, enable);
    }

    public void enableRightNav(boolean enable) {
        mTitleBar.enableRightNav(enable);
        // The icon from the iconRes overload is kept apart from the bar's own right action, so
        // switching the right action off hides the icon too.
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
        mNavRightIcon = TitleBarItems.rightIcon(mTitleBar, mNavRightIcon, iconRes, enable, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set later through
                // setOnNavRightListener still reaches the icon.
                if (mOnNavRightListener != null) {
                    mOnNavRightListener.onNavRight();
                }
            }
        });
    }

    public void setOnNavRightListener(CommonTitleBarView.OnNavRightListener listener) {
        mOnNavRightListener = listener;
        // Kept for the icon and also given to the title bar for its text action, so both forms of
        // the right action call the same listener.
        mTitleBar.setOnNavRightListener(listener);
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String msg) {
        // No dialog is built or shown when the fragment has no activity or its activity is
        // finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoading == null) {
            mLoading = new android.app.ProgressDialog(getActivity());
            mLoading.setCanceledOnTouchOutside(false);
        }
        // The message changes even while the dialog is already up, so a second call only swaps the
        // text.
        mLoading.setMessage(msg);
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    public void registerEventBus() {
        EventBusUtil.register(this);
    }

    public void unRegisterEventBus() {
        EventBusUtil.unregister(this);
    }

    public void showTip(String msg) {
        ToastUtil.show(msg);
    }
}

/*
 * Switches the host activity's fragments and drives its action bar. Every switch goes through
 * showFragment2Tag, which hides the fragment last shown, shows or adds the new one, and records it
 * in mCurrent. The action bar setters work only when the activity is an AppCompatActivity;
 * otherwise they do nothing, except for the title, which falls back to the activity title.
 */
package dalrenix.sinforstaff;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;

/**
 * Shows the host activity's fragments in its R.id.fragment_main container: a fragment is added
 * once and then shown, the one shown before is hidden, and the action bar is set from here.
 */
public class AndroidDisplay implements Display {
    private final FragmentActivity mActivity;
    /**
     * The fragment last shown through this class. It decides what is hidden on the next switch,
     * and is never cleared, even when the back stack is popped.
     */
    private Fragment mCurrent;

    public AndroidDisplay(FragmentActivity activity) {
        mActivity = activity;
    }

    /** Shows the fragment (adding it first if needed) and hides the one shown before. */
    public void switchContent(Fragment fragment) {
        showFragment2Tag(fragment, null);
    }

    @Override
    public void showFragment(Fragment fragment, CharSequence title) {
        showFragment2Tag(fragment, null);
        setActionBarTitle(title);
    }

    @Override
    public void showFragment2Tag(Fragment fragment, String tag) {
        // Passing the fragment already shown does nothing, so repeated taps on the same tab make
        // no transaction.
        if (fragment == null || fragment == mCurrent) {
            return;
        }
        FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
        // Hiding rather than removing keeps the old fragment's views and state, so switching back
        // to it is cheap.
        if (mCurrent != null) {
            transaction.hide(mCurrent);
        }
        // Adding an already added fragment would throw, so a fragment is added once (with the tag,
        // null from switchContent and showFragment) and only shown after that.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragment_main, fragment, tag);
        }
        // Allows the commit after the activity has saved its state; the switch may then be lost if
        // the activity is recreated.
        transaction.commitAllowingStateLoss();
        // Recorded right after the commit, although the transaction itself runs later on the main
        // thread.
        mCurrent = fragment;
    }

    private ActionBar actionBar() {
        // Null for a plain FragmentActivity, which turns every action bar setter below into a
        // no-op.
        return mActivity instanceof AppCompatActivity ? ((AppCompatActivity) mActivity).getSupportActionBar() : null;
    }

    @Override
    public void setToolbarBackground(int color) {
        if (actionBar() != null) actionBar().setBackgroundDrawable(new ColorDrawable(color));
    }

    @Override
    public void setSupportActionBar(Object menu, boolean isShow) {
        // Anything other than a Toolbar is ignored, but the show/hide request is still applied to
        // the current action bar.
        if (menu instanceof Toolbar && mActivity instanceof AppCompatActivity) {
            ((AppCompatActivity) mActivity).setSupportActionBar((Toolbar) menu);
        }
        isShowActionBar(isShow);
    }

    @Override
    public void setStatusBarColor(float alpha) {
        // Changes the alpha of the whole window's layout parameters, so a value of 0.5f dims the
        // entire activity window.
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    @Override
    public void setActionBarTitle(CharSequence title) {
        if (actionBar() != null) actionBar().setTitle(title);
        else mActivity.setTitle(title);
    }

    @Override
    public void setActionBarSubtitle(CharSequence title) {
        if (actionBar() != null) actionBar().setSubtitle(title);
    }

    @Override
    public void setUpNavigation(int resId) {
        if (actionBar() != null) actionBar().setHomeAsUpIndicator(resId);
    }

    @Override
    public void showUpNavigation(boolean show) {
        if (actionBar() != null) actionBar().setDisplayHomeAsUpEnabled(show);
    }

    @Override
    public void hideNavigation() {
        showUpNavigation(false);
    }

    @Override
    public void isShowActionBar(boolean show) {
        if (actionBar() == null) return;
        if (show) actionBar().show();
        else actionBar().hide();
    }

    @Override
    public boolean popEntireFragmentBackStack() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        // With an empty back stack nothing is popped, and false tells the caller to handle back
        // itself.
        if (fm.getBackStackEntryCount() == 0) {
            return false;
        }
        // Pops to the first entry, including that entry, so the whole back stack is cleared
        // synchronously before returning.
        fm.popBackStackImmediate(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return true;
    }
}

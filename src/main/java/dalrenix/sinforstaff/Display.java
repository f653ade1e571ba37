/*
 * Declares what a hosting screen offers for swapping fragments, setting toolbar and status bar
 * titles and colours, and controlling up navigation.
 */
package dalrenix.sinforstaff;

import android.support.v4.app.Fragment;

/**
 * Describes methods to configure action bar (here called toolbar) and fragments
 * display.
 */
public interface Display {

    void showFragment(Fragment fragment, CharSequence title);
    /**
     * Shows a fragment identified by a tag string instead of a title.
     */
    void showFragment2Tag(Fragment fragment, String tag);

    void setToolbarBackground(int color);
    void setSupportActionBar(Object menu, boolean isShow);

    void setStatusBarColor(float alpha);
    void setActionBarTitle(CharSequence title);
    void setActionBarSubtitle(CharSequence title);

    void setUpNavigation(int resId);
    void showUpNavigation(boolean show);
    void hideNavigation();

    void isShowActionBar(boolean show);

    /**
     * Pops all fragments from backstack.
     *
     * @return true if the operation succeeded, false otherwise.
     */
    boolean popEntireFragmentBackStack();
}

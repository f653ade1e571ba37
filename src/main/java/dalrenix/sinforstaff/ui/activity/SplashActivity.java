/*
 * Shows activity_splash with no title bar, and 2000 ms after initData runs it opens the login
 * screen.
 */
package dalrenix.sinforstaff.ui.activity;

import android.os.Handler;

import com.neo.duan.mvp.present.BasePresenter;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.BaseActivity;

/**
 * Launcher: shows the start page briefly, then hands over to the login screen, which fills in the
 * remembered account and does the per-login setup.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public void initTop() {
        enableTop(false);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // The delay starts in initData and is not tied to any user action.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                IntentManager.getInstance().goLoginActivity(mContext);
                // The splash finishes right after starting login, so back from login does not
                // return to it.
                finish();
            }
        }, 2000);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }
}

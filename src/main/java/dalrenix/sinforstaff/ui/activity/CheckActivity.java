/*
 * Container screen that shows CheckFragment in the fragment_main area under the title for shipping
 * and delivery queries. It has no data or listeners of its own.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.neo.duan.mvp.present.BasePresenter;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.CheckFragment;

public class CheckActivity extends BaseActivity {

    CheckFragment fragment;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "寄派业务查询");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_check);
    }

    @Override
    public void initViews() {
        fragment = new CheckFragment();
        // replace swaps in the fragment with a fade transition under the tag "note", so the
        // fragment can be found later by that tag.
        getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.fragment_main, fragment, "note")
                .commit();
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super lets FragmentActivity route results of requests started by the fragment
        // back to it.
        super.onActivityResult(requestCode, resultCode, data);

    }
}

/*
 * Shows one waybill by placing a PrintInfoFragment in the fragment_main container and passing it
 * the whole extras bundle unchanged, so the fragment reads those keys itself; the activity hides
 * the tab group of the shared layout and keeps no state.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.PrintInfoFragment;

/**
 * One waybill before (re)printing: hosts PrintInfoFragment, handing it the intent extras
 * ("isprint", "entry", "model") as its arguments. The tab bar of the shared layout is not used.
 */
public class WaybillDetailActivity extends BaseActivity {
    @BindView(R.id.rg)
    RadioGroup mTabRadioGroup;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "运单详情");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_waybill_detail);
    }

    @Override
    public void initViews() {
        mTabRadioGroup.setVisibility(View.GONE);
        PrintInfoFragment fragment = new PrintInfoFragment();
        fragment.setArguments(getIntent().getExtras());
        // commitAllowingStateLoss adds the fragment without throwing if the activity state has
        // already been saved; the fragment is tagged "0".
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_main, fragment, "0").commitAllowingStateLoss();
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
}

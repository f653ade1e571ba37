/*
 * Sets up an order-entry screen with a titled top bar, a back button and a two-button radio group,
 * filling in the setup hooks that BaseActivity declares.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.ReceiveFragment;
import dalrenix.sinforstaff.ui.fragment.UnreceiveFragment;

public class BindOrderActivity extends BaseActivity {

    @BindView(R.id.rg)
    RadioGroup mTabRadioGroup;
    @BindView(R.id.rb0)
    RadioButton mRadioButton0;
    @BindView(R.id.rb1)
    RadioButton mRadioButton1;
    private FragmentManager mFragmentManager;
    private UnreceiveFragment mUnReceiveFragment;
    private ReceiveFragment mReceiveFragment;
    private Fragment mCurrentFragment;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "订单录入");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_entry);

    }

    @Override
    public void initViews() {
        // Fetched here so that later fragment switching has a manager to work with.
        mFragmentManager = getSupportFragmentManager();
        // Checking and then clicking the first button selects the first tab at start and fires any
        // click handler attached to it.
        mRadioButton0.setChecked(true);
        mRadioButton0.performClick();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public BasePresenter initPresents() {
        // Returns null because this screen uses no presenter.
        return null;
    }
}

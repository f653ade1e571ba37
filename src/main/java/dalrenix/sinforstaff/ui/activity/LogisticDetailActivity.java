/*
 * Shows an order's details in two tabs that swap fragments inside fragment_main. Tab 0 holds
 * OrderInfoFragment when the intent's openType is 1 and SendFragment otherwise, and tab 1 holds
 * LogisticCheckFragment. Each fragment is created once and gets the intent extras as its
 * arguments. A LogisticEvent from EventBus switches to tab 1 by clicking its radio button.
 */
package dalrenix.sinforstaff.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.event.LogisticEvent;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.LogisticCheckFragment;
import dalrenix.sinforstaff.ui.fragment.OrderInfoFragment;
import dalrenix.sinforstaff.ui.fragment.SendFragment;

public class LogisticDetailActivity extends BaseActivity {

    @BindView(R.id.rg)
    RadioGroup mTabRadioGroup;
    @BindView(R.id.rb0)
    RadioButton mRadioButton0;
    @BindView(R.id.rb1)
    RadioButton mRadioButton1;

    private SendFragment mLogisticDetailFragment;

    private LogisticCheckFragment mLogisticCheckFragment;

    private OrderInfoFragment mOrderInfoFragment;

    private FragmentManager mFragmentManager;

    private Fragment mCurrentFragment;

    private int openType;

    Bundle bundle;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "详情");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        bundle = getIntent().getExtras();
        // openType is 0 when the extra is absent. A value of 1 selects the order-info tab and
        // shows the order id as the secondary title.
        openType = bundle.getInt("openType", 0);
        setContentView(R.layout.activity_logistic_detail);
    }

    @Override
    public void initViews() {
        registerEventBus();
        // The fragment manager must be set before performClick, because rb0Click calls
        // changeFragment, which uses it.
        mFragmentManager = getSupportFragmentManager();
        mRadioButton0.setChecked(true);
        // setChecked alone only marks the button. performClick runs the bound listener so that tab
        // 0's fragment is actually shown.
        mRadioButton0.performClick();
        if (openType == 1) {
            enableTitle2(true, bundle.getString("orderid"));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initListeners() {

    }

    @Subscribe
    public void onFailue(LogisticEvent event) {
        findViewById(R.id.rb1).performClick();
    }

    @OnClick(R.id.rb0)
    void rb0Click(View view) {
        if (openType == 1) {
            if (mOrderInfoFragment == null) {
                mOrderInfoFragment = new OrderInfoFragment();
                mOrderInfoFragment.setArguments(bundle);
            }
            mCurrentFragment = mOrderInfoFragment;
        } else {
            if (mLogisticDetailFragment == null) {
                mLogisticDetailFragment = new SendFragment();
                mLogisticDetailFragment.setArguments(bundle);
            }
            mCurrentFragment = mLogisticDetailFragment;
        }
        changeFragment(0);
    }

    @OnClick(R.id.rb1)
    void rb1Click(View view) {
        if (mLogisticCheckFragment == null) {
            mLogisticCheckFragment = new LogisticCheckFragment();
            mLogisticCheckFragment.setArguments(bundle);
        }
        mCurrentFragment = mLogisticCheckFragment;
        changeFragment(1);
    }

    private void changeFragment(int type) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // Fragments are tagged "0" and "1" by tab. A different or missing fragment under this tag
        // is replaced by the current one in the same transaction.
        Fragment fm = mFragmentManager.findFragmentByTag("" + type);
        if (fm == null || fm != mCurrentFragment) {
            if (fm != null){
                ft.remove(fm);
            }
            ft.add(R.id.fragment_main, mCurrentFragment, "" + type);
        }
        // getFragments reflects only committed state, so a fragment added earlier in this
        // transaction is not in the list yet. Each listed fragment's position is treated as its
        // tab: the one at position type is shown and the rest are hidden.
        List<Fragment> fragmentList = mFragmentManager.getFragments();
        for (int con = 0; con < fragmentList.size(); con++) {
            Fragment fragment = fragmentList.get(con);
            if (con == type) {
                if (fragment.isAdded()) {
                    ft.show(fragment);
                } else {
                    ft.add(R.id.fragment_main, fragment, con + "");
                }
            } else {
                if (fragment.isAdded()) {
                    ft.hide(fragment);
                }
            }
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state is
        // saved, at the cost of the switch not being restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        unRegisterEventBus();
        super.onDestroy();
    }
}

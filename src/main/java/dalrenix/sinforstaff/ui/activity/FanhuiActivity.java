/*
 * Shows a query screen with two radio tabs above a vertical result list, and swaps a time-based
 * query fragment or a number-based query fragment into R.id.fragment_main. initViews stores the
 * fragment manager and then clicks the first tab, so the time fragment is shown when the screen
 * opens. Each tab handler creates its fragment on first use, keeps it for later clicks, points
 * mCurrentFragment at it and calls changeFragment with the tab's position. The manager must be
 * stored before any tab click, because changeFragment reads it.
 */
package dalrenix.sinforstaff.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.FanhuiAdapter;
import dalrenix.sinforstaff.domain.model.StatusModel;
import dalrenix.sinforstaff.domain.model.objectmodel.StatusInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.NumberCheckFragment;
import dalrenix.sinforstaff.ui.fragment.TimeCheckFragment;

public class FanhuiActivity extends BaseActivity {

    @BindView(R.id.rb0)
    RadioButton mRadioButton0;
    @BindView(R.id.rb1)
    RadioButton mRadioButton1;
    @BindView(R.id.rg)
    RadioGroup mTabRadioGroup;
    @BindView(R.id.rlv_result)
    XRecyclerView mResultRecyclerView;

    /**
     * Created in initListeners and set as the result list's adapter.
     */
    FanhuiAdapter mAdapter;
    private TimeCheckFragment mTimeCheckFragment;
    private NumberCheckFragment mNumberCheckFragment;
    private Fragment mCurrentFragment;
    private FragmentManager mFragmentManager;

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        // Vertical layout, not reversed, so rows are stacked from the top down.
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(
                mContext, LinearLayoutManager.VERTICAL, false));

        // 添加分割线
        mResultRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1,
                R.drawable.line_divider));

        mAdapter = new FanhuiAdapter(mContext);
        mResultRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public BasePresenter initPresents() {
        // This screen has no presenter, so it returns null.
        return null;
    }



    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "寄件返回单查询");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_fanhui);
    }

    @Override
    public void initViews() {
        mFragmentManager = getSupportFragmentManager();
        // setChecked only updates the radio state; performClick also fires the listener bound to
        // rb0, which runs rb0Click and adds the first fragment.
        mRadioButton0.setChecked(true);
        mRadioButton0.performClick();

    }

    @OnClick(R.id.rb0)
    void rb0Click(View view) {
        // Built only on the first click and reused after that, so the arguments are set once,
        // before the fragment is ever added. The arguments are a status label, hide_status true,
        // and a StatusModel holding one status with id "-1".
        if (mTimeCheckFragment == null) {
            mTimeCheckFragment = new TimeCheckFragment();
            StatusModel model = new StatusModel();
            List<StatusInfo> list = new ArrayList<>();
            list.add(new StatusInfo("-1", "全部"));
            model.setData(list);
            Bundle bundle = new Bundle();
            bundle.putString("status_name", "原因:");
            bundle.putBoolean("hide_status",true);
            bundle.putSerializable("statuses",model);
            mTimeCheckFragment.setArguments(bundle);
        }
        mCurrentFragment = mTimeCheckFragment;
        changeFragment(0);
    }

    @OnClick(R.id.rb1)
    void rb1Click(View view) {
        // Created without arguments and reused on later clicks.
        if (mNumberCheckFragment == null) {
            mNumberCheckFragment = new NumberCheckFragment();
        }
        mCurrentFragment = mNumberCheckFragment;
        changeFragment(1);
    }

    /**
     * Tags each tab's fragment with its position as a string, "0" or "1". For example, switching
     * from tab 0 to tab 1 for the first time finds nothing under "1" and adds the number fragment
     * there. The loop then removes the fragment tagged "0". Because the other tab is removed
     * rather than hidden, returning to it re-adds the kept instance, and its view is built again.
     */
    private void changeFragment(int position) {
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        Fragment current = mFragmentManager.findFragmentByTag(position + "");
        // Replaces a fragment under this tag when it is not the instance in mCurrentFragment, such
        // as one the manager restored while this field holds a new object.
        if (current == null || current != mCurrentFragment) {
            if (current != null) {
                mTransaction.remove(current);
            }
            mTransaction.add(R.id.fragment_main, mCurrentFragment, position + "");
        }
        // On the very first call the manager holds no fragments yet (the pending add is not
        // committed), so the loop is skipped.
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            // i is used as a tag, not as a list index. Both tab tags "0" and "1" are checked, and
            // every tab other than position is removed.
            for (int i = 0; i < 2; i++) {
                if (i == position) {
                    continue;
                }
                Fragment fragment = mFragmentManager.findFragmentByTag(i + "");
                if (fragment != null) {
                    mTransaction.remove(fragment);
                }
            }
        }
        mTransaction.show(mCurrentFragment);
        // Commits even if the activity state was already saved; the change is applied
        // asynchronously and may be lost on restore.
        mTransaction.commitAllowingStateLoss();
    }

}

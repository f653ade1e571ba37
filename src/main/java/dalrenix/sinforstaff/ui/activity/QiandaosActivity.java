/*
 * Switches between two QianDaoListFragment instances, built with "1" and "2", behind the rb0 and
 * rb1 radio buttons, placing them in the fragment_main container. Each click handler creates its
 * fragment on first use, sets mCurrentFragment and calls changeFragment with the page index.
 * changeFragment also uses that index as the fragment tag. initViews checks rb0 and fires its
 * click, so the first tab is on screen as soon as the views are ready.
 */
package dalrenix.sinforstaff.ui.activity;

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

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.QianDaoListFragment;

public class QiandaosActivity extends BaseActivity {

    @BindView(R.id.rb0)
    RadioButton mRadioButton0;
    @BindView(R.id.rb1)
    RadioButton mRadioButton1;

    @BindView(R.id.rg)
    RadioGroup mTabRadioGroup;

    private Fragment mCurrentFragment;

    private FragmentManager mFragmentManager;

    /**
     * Kept after first creation so that switching tabs reuses the same instance instead of
     * building a new one.
     */
    private QianDaoListFragment lastFragment;
    private QianDaoListFragment historyFragment;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "签到列表");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_waybill_detail);
    }

    @Override
    public void initViews() {
        mRadioButton0.setText("最近");
        mRadioButton1.setText("历史记录");
        // Must be set before the performClick below, since rb0Click leads straight into
        // changeFragment, which uses the manager.
        mFragmentManager=getSupportFragmentManager();
        mRadioButton0.setChecked(true);
        // setChecked alone does not fire an OnClickListener; performClick runs the bound rb0Click
        // so the first fragment is actually added.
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
        return null;
    }

    @OnClick(R.id.rb0)
    void rb0Click(View v) {
        if (lastFragment== null) {
            lastFragment= new QianDaoListFragment("1");
        }
        mCurrentFragment = lastFragment;
        changeFragment(0);
    }

    @OnClick(R.id.rb1)
    void rb1Click(View v) {
        if (historyFragment== null) {
            historyFragment= new QianDaoListFragment("2");
        }
        mCurrentFragment = historyFragment;
        changeFragment(1);
    }



    /**
     * Adds mCurrentFragment under the tag "0" or "1" unless that tag already holds it, replacing
     * any other fragment found there. It then walks getFragments, showing the entry at list
     * position mPageIndex and hiding every other added one. For example, a first rb1 click finds
     * no tag "1", so historyFragment is added with that tag.
     */
    private void changeFragment(int mPageIndex)
    {
        FragmentTransaction fragmentTransaction=mFragmentManager.beginTransaction();
        Fragment originFragment=mFragmentManager.findFragmentByTag(""+mPageIndex);
        if(originFragment == null||originFragment!=mCurrentFragment)
        {
            if(originFragment != null)
            {
                fragmentTransaction.remove(originFragment);
            }
            fragmentTransaction.add(R.id.fragment_main,mCurrentFragment,""+mPageIndex);
        }
        List<Fragment> fragments=mFragmentManager.getFragments();
        for (int index=0;index<fragments.size();index++)
        {
            Fragment fragment=fragments.get(index);
            if(index==mPageIndex)
            {
                if(fragment.isAdded())
                {
                    fragmentTransaction.show(fragment);
                }
                else
                {
                    fragmentTransaction.add(R.id.fragment_main,fragment,""+mPageIndex);
                }
            }
            else
            {
                if(fragment.isAdded())
                {
                    fragmentTransaction.hide(fragment);
                }
            }
        }
        // Allows the switch to commit even after the activity state has been saved; the change may
        // then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }
}

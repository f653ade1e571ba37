/*
 * Shows one of four CeoListFragment lists in the R.id.fragment_main container, chosen by radio
 * buttons. Each list is created on first use with an int "type" argument (1 for rb0, 2 for rb2, 3
 * for rb1, 4 for rb4) and added under a fixed tag from "0" to "3". initViews recovers any
 * fragments the FragmentManager still holds under those tags, then clicks the first button so the
 * type 1 list appears. Every click handler builds one transaction that adds the chosen fragment if
 * its tag is not already held by that instance, hides the other three and shows the chosen one, so
 * switching tabs keeps fragments alive.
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

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.CeoListFragment;

public class LettersActivity extends BaseActivity {

  /**
   * Filled by LettersActivity_ViewBinding; rb2 has no field here and is reached only through its
   * click handler.
   */
  @BindView(R.id.rb0)
  RadioButton mRadioButton0;
  @BindView(R.id.rb4)
  RadioButton mRadioButton4;
  @BindView(R.id.rb1)
  RadioButton mRadioButton1;
  @BindView(R.id.rg)
  RadioGroup mTabRadioGroup;
  /** 当前显示的Fragment */
  private Fragment mCurrentFragment;
  /** 未处理 */
  private CeoListFragment mUnprocessFragment;
  /** 已处理 */
  private CeoListFragment mProcessedFragment;
  /** 已完结 */
  private CeoListFragment mFinishedFragment;
  /** 拒绝受理 */
  private CeoListFragment mRefuseFragment;
  /**
   * Assigned in initViews and used by every tab handler both to find fragments by tag and to begin
   * transactions.
   */
  private FragmentManager mFragmentManager;

  @Override
  public void initTop() {
    enableTop(true);
    enableTitle(true, "与我相关");
    enableBack(true);
  }

  @Override
  public void initLayouts() {
    setContentView(R.layout.activity_myletters);
  }

  @Override
  public BasePresenter initPresents() {
    return null;
  }

  @Override
  public void initViews() {
    // Fragments the manager already holds, for example after the activity is recreated, are found
    // by the same tags the handlers add with ("0" unprocess, "1" processed, "2" finished, "3"
    // refuse), so they are reused rather than duplicated.
    mFragmentManager = getSupportFragmentManager();
    mUnprocessFragment = (CeoListFragment) mFragmentManager.findFragmentByTag(0 + "");
    mProcessedFragment = (CeoListFragment) mFragmentManager.findFragmentByTag(1 + "");
    mFinishedFragment = (CeoListFragment) mFragmentManager.findFragmentByTag(2 + "");
    mRefuseFragment = (CeoListFragment) mFragmentManager.findFragmentByTag(3 + "");
    // Checking only updates the RadioGroup; performClick also fires the bound click listener,
    // which runs unprocess to put the first list on screen.
    mRadioButton0.setChecked(true);
    mRadioButton0.performClick();
  }

  @Override
  public void initData() {

  }

  @Override
  public void initListeners() {

  }

  /**
   * Tab rb0: creates the type 1 list on first use, then makes it the only visible list under tag
   * "0".
   */
  @OnClick(R.id.rb0)
  void unprocess(View view) {
    if (mUnprocessFragment == null) {
      mUnprocessFragment = new CeoListFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("type", 1);
      mUnprocessFragment.setArguments(bundle);
    }
    mCurrentFragment = mUnprocessFragment;
    FragmentTransaction transaction = mFragmentManager.beginTransaction();
    Fragment f = mFragmentManager.findFragmentByTag(0 + "");
    // On the first click f is null, so the fragment is added; on later clicks f is the same
    // instance and only hide/show run. If another instance holds the tag, it is removed first so
    // the tag maps to one fragment.
    if (f == null || f != mCurrentFragment) {
      if (f != null)
        transaction.remove(f);
      transaction.add(R.id.fragment_main, mCurrentFragment, 0 + "");
    }
    // A null field means that tab was never opened, so there is nothing in the container to hide.
    if (mFinishedFragment != null)
      transaction.hide(mFinishedFragment);
    if (mProcessedFragment != null)
      transaction.hide(mProcessedFragment);
    if (mRefuseFragment != null)
      transaction.hide(mRefuseFragment);
    transaction.show(mCurrentFragment);
    // Allows the switch to commit even after the activity's state was saved, at the cost that this
    // change may be missing after a restore.
    transaction.commitAllowingStateLoss();
  }

  /**
   * Tab rb1, bound to mRadioButton1: type 3 list under tag "2", with the same add, hide and show
   * steps as unprocess.
   */
  @OnClick(R.id.rb1)
  void finished(View view) {
    if (mFinishedFragment == null) {
      mFinishedFragment = new CeoListFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("type", 3);
      mFinishedFragment.setArguments(bundle);
    }
    mCurrentFragment = mFinishedFragment;
    FragmentTransaction transaction = mFragmentManager.beginTransaction();
    Fragment f = mFragmentManager.findFragmentByTag(2 + "");
    if (f == null || f != mCurrentFragment) {
      if (f != null)
        transaction.remove(f);
      transaction.add(R.id.fragment_main, mCurrentFragment, 2 + "");
    }
    if (mUnprocessFragment != null)
      transaction.hide(mUnprocessFragment);
    if (mProcessedFragment != null)
      transaction.hide(mProcessedFragment);
    if (mRefuseFragment != null)
      transaction.hide(mRefuseFragment);
    transaction.show(mCurrentFragment);
    transaction.commitAllowingStateLoss();
  }

  /**
   * Tab rb2: type 2 list under tag "1", the tag initViews reads back into mProcessedFragment.
   */
  @OnClick(R.id.rb2)
  void processed(View view) {
    if (mProcessedFragment == null) {
      mProcessedFragment = new CeoListFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("type", 2);
      mProcessedFragment.setArguments(bundle);
    }
    mCurrentFragment = mProcessedFragment;
    FragmentTransaction transaction = mFragmentManager.beginTransaction();
    Fragment f = mFragmentManager.findFragmentByTag(1 + "");
    if (f == null || f != mCurrentFragment) {
      if (f != null)
        transaction.remove(f);
      transaction.add(R.id.fragment_main, mCurrentFragment, 1 + "");
    }
    if (mUnprocessFragment != null)
      transaction.hide(mUnprocessFragment);
    if (mRefuseFragment != null)
      transaction.hide(mRefuseFragment);
    if (mFinishedFragment != null)
      transaction.hide(mFinishedFragment);
    transaction.show(mCurrentFragment);
    transaction.commitAllowingStateLoss();
  }

  /**
   * Tab rb4: type 4 list under tag "3", hiding the other three lists.
   */
  @OnClick(R.id.rb4)
  void refuse(View view) {
    if (mRefuseFragment == null) {
      mRefuseFragment = new CeoListFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("type", 4);
      mRefuseFragment.setArguments(bundle);
    }
    mCurrentFragment = mRefuseFragment;
    FragmentTransaction transaction = mFragmentManager.beginTransaction();
    Fragment f = mFragmentManager.findFragmentByTag(3 + "");
    if (f == null || f != mCurrentFragment) {
      if (f != null)
        transaction.remove(f);
      transaction.add(R.id.fragment_main, mCurrentFragment, 3 + "");
    }
    if (mUnprocessFragment != null)
      transaction.hide(mUnprocessFragment);
    if (mFinishedFragment != null)
      transaction.hide(mFinishedFragment);
    if (mProcessedFragment != null)
      transaction.hide(mProcessedFragment);
    transaction.show(mCurrentFragment);
    transaction.commitAllowingStateLoss();
  }
}

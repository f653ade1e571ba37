/*
 * Hosts two waybill-entry forms, a quick one and a normal one, in a single container and switches
 * between them with two radio-button tabs. initViews reads the optional serializable "model" from
 * the launch extras, picks up any fragments the FragmentManager restored under the tags "0" and
 * "1", and clicks the tab that should show first. Each click handler creates its fragment once,
 * passes it the launch bundle as arguments, adds it under its tag unless the manager already holds
 * that instance there, hides the other fragment and shows its own. Activity results go to the
 * fragment shown last.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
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
import dalrenix.sinforstaff.domain.model.objectmodel.RealNameDataInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.NormalEntryFragment;
import dalrenix.sinforstaff.ui.fragment.QuickEntryFragment;

/**
 * 录入
 */

public class EntryActivity extends BaseActivity {
    @BindView(R.id.rb0)
    RadioButton mRadioButton0;
    @BindView(R.id.rb1)
    RadioButton mRadioButton1;
    @BindView(R.id.rg)
    RadioGroup mTabRadioGroup;

    String callId = "";
    RealNameDataInfo model;

    private FragmentManager mFragmentManager;
    /**
     * The fragment chosen by the latest tab click; onActivityResult forwards results to it.
     */
    private Fragment mCurrentFragment;
    private QuickEntryFragment mQuickEntryFragment;
    private NormalEntryFragment mNormalEntryFragment;
    /**
     * Launch extras, kept so that a fragment created later by a tab click gets the same arguments;
     * null when the activity was started without extras.
     */
    Bundle bundle;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true,"运单录入");
        enableBack(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Uses the bound radio buttons, so the views must already be bound when this runs.
        bundle  = getIntent().getExtras();
        if(bundle!=null){
            model = (RealNameDataInfo) bundle.getSerializable("model");
        }
        mFragmentManager = getSupportFragmentManager();
        // The tags "0" and "1" match the ones the click handlers add under, so after recreation
        // the restored instances are reused and not added a second time.
        mQuickEntryFragment = (QuickEntryFragment) mFragmentManager.findFragmentByTag(0 + "");
        mNormalEntryFragment = (NormalEntryFragment) mFragmentManager.findFragmentByTag(1 + "");
        // setChecked alone does not run the OnClick binding. performClick calls the tab's handler so
        // the restored visible tab, or else the quick tab, is shown first, and mCurrentFragment
        // becomes non-null.
        if (mNormalEntryFragment != null && !mNormalEntryFragment.isHidden()) {
            mRadioButton1.setChecked(true);
            mRadioButton1.performClick();
        } else {
            mRadioButton0.setChecked(true);
            mRadioButton0.performClick();
        }
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_entry);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @OnClick(R.id.rb0)
    void quickEntry(View v) {
        if (mQuickEntryFragment == null) {
            mQuickEntryFragment = new QuickEntryFragment();
            if(bundle!=null)
            mQuickEntryFragment.setArguments(bundle);
        }
        mCurrentFragment = mQuickEntryFragment;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment f = mFragmentManager.findFragmentByTag(0 + "");
        // Adds when the tag is empty, or when a different instance holds it, which is removed
        // first; when the tag already holds this instance, only the hide and show below run.
        if (f == null || f != mCurrentFragment) {
            if (f != null) {
                ft.remove(f);
            }
            ft.add(R.id.fragment_main, mCurrentFragment, 0 + "");
        }
        // The normal form stays attached but hidden, so its state survives a switch back.
        if (mNormalEntryFragment != null) {
            ft.hide(mNormalEntryFragment);
        }
        ft.show(mCurrentFragment);
        // commitAllowingStateLoss lets a tab switch commit even after the activity saved its
        // state; that switch is then missing from the saved state.
        ft.commitAllowingStateLoss();
    }

    @OnClick(R.id.rb1)
    void normalEntry(View v) {
        if (mNormalEntryFragment == null) {
            mNormalEntryFragment = new NormalEntryFragment();
            if(bundle!=null)
                mNormalEntryFragment.setArguments(bundle);
        }
        mCurrentFragment = mNormalEntryFragment;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment f = mFragmentManager.findFragmentByTag(1 + "");
        if (f == null || f != mCurrentFragment) {
            if (f != null) {
                ft.remove(f);
            }
            ft.add(R.id.fragment_main, mCurrentFragment, 1 + "");
        }
        if (mQuickEntryFragment != null) {
            ft.hide(mQuickEntryFragment);
        }
        ft.show(mCurrentFragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the visible form after the default handling.
        mCurrentFragment.onActivityResult(requestCode, resultCode, data);
    }

}

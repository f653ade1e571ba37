/*
 * Hosts four task tabs. Each tab is a RadioButton whose @OnClick handler builds or reuses one
 * fragment (unreceived, cancelled, received or today), records the tab in id and swaps that
 * fragment into R.id.fragment_main. initViews picks the starting tab from the tab_index extra, or
 * else from the stored DEFAULTINFO and ISPRINTBACK preferences, by checking a radio button and
 * calling performClick so that the same handler runs. A search reads the text box into keyword,
 * drops the current tab's fragment and reruns that tab's handler, so a new fragment is built with
 * the keyword. The activity registers with EventBus in initTop and unregisters in onDestroy.
 */
package dalrenix.sinforstaff.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.CommonTitleBarView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.event.PrintBackEvent;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.CancledFragment;
import dalrenix.sinforstaff.ui.fragment.ReceiveFragment;
import dalrenix.sinforstaff.ui.fragment.TodayFragment;
import dalrenix.sinforstaff.ui.fragment.UnreceiveFragment;
import dalrenix.sinforstaff.utils.SPUtils;

public class MissionActivity extends BaseActivity {
    @BindView(R.id.rb0)
    RadioButton mRadioButton0;
    @BindView(R.id.rb1)
    RadioButton mRadioButton1;
    @BindView(R.id.rb2)
    RadioButton mRadioButton2;
    @BindView(R.id.rb3)
    RadioButton mRadioButton3;
    @BindView(R.id.rg)
    RadioGroup mTabRadioGroup;
    @BindView(R.id.search_ed)
    EditText searchEd;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    /**
     * Current tab code as a string: "0" today, "1" unreceived, "2" received, "3" cancelled;
     * setSearch uses it to rebuild the right tab.
     */
    String id;
    /**
     * Search text passed to a fragment's constructor; it is set only while setSearch runs, so tabs
     * built at other times get null or an empty string.
     */
    String keyword;

    private FragmentManager mFragmentManager;
    /**
     * Fragment most recently selected; receiveMission shows it directly.
     */
    private Fragment mCurrentFragment;

    private UnreceiveFragment mUnReceiveFragment;
    private ReceiveFragment mReceiveFragment;
    private CancledFragment mCancledFragment;
    private TodayFragment todayFragment;


    /**
     * Set to 1 only while the ISPRINTBACK switch runs and back to 0 after it.
     */
    int backKey = 0;
    int quxiao=0;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "我的任务");
        enableBack(true);
        enableRightNav(true, "偏好设置");
        registerEventBus();
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_mission);
    }

    @Override
    public void initViews() {
        mFragmentManager = getSupportFragmentManager();
        // tab_index 1 opens the unreceived tab and 3 the cancelled tab; any other value falls back
        // to the stored preferences.
        int goIndex = getIntent().getIntExtra("tab_index", 0);
        String uid = getIntent().getStringExtra(ConstKey.ID);
        if (goIndex == 1) {
            mRadioButton0.setChecked(true);
            // performClick runs unreceiveMission, which creates mUnReceiveFragment, so the null
            // check below passes and showDetail can open the given id.
            mRadioButton0.performClick();
            if (mUnReceiveFragment != null && !TextUtils.isEmpty(uid)) {
                mUnReceiveFragment.showDetail(uid);
            }
        } else if (goIndex == 3) {
            mRadioButton1.setChecked(true);
            mRadioButton1.performClick();
            if (mCancledFragment != null && !TextUtils.isEmpty(uid)) {
                mCancledFragment.showDetail(uid);
            }
        } else {
            // DEFAULTINFO defaults to "1"; its values "0" to "3" match the id codes set by the tab
            // handlers, e.g. "2" selects the received tab.
            id = (String) SPUtils.get(mContext, "DEFAULTINFO", "1");
            String a = String.valueOf(SPUtils.get(mContext, "ISPRINTBACK", "0"));
            // An ISPRINTBACK of "0", or a missing one, lets the default-tab preference decide; any
            // other value goes to the switch below.
            if (a.equals("0")) {
                if (id != null) {
                    if ("0".equals(id)) {
                        mRadioButton3.setChecked(true);
                        mRadioButton3.performClick();
                    } else if ("1".equals(id)) {
                        mRadioButton0.setChecked(true);
                        mRadioButton0.performClick();
                    } else if ("2".equals(id)) {
                        mRadioButton2.setChecked(true);
                        mRadioButton2.performClick();
                    } else if ("3".equals(id)) {
                        mRadioButton1.setChecked(true);
                        mRadioButton1.performClick();
                    }
                } else {
                    mRadioButton0.setChecked(true);
                    mRadioButton0.performClick();
                }
            } else {
                String c = String.valueOf(SPUtils.get(mContext, "ISPRINTBACK", "0"));
                if (backKey == 0) {
                    backKey = 1;
                    // Maps the stored value to a tab: "5" cancelled, "2" today, "4" received, "3"
                    // unreceived; any other value selects no tab.
                    switch (c) {
                        case "5":
                            mRadioButton1.setChecked(true);
                            mRadioButton1.performClick();
                            break;
                        case "2":
                            mRadioButton3.setChecked(true);
                            mRadioButton3.performClick();
                            break;
                        case "4":
                            mRadioButton2.setChecked(true);
                            mRadioButton2.performClick();
                            break;
                        case "3":
                            mRadioButton0.setChecked(true);
                            mRadioButton0.performClick();
                            break;
                    }
                    backKey = 0;
                }
            }
        }
    }

    @Override
    public void initListeners() {
        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRight() {
                IntentManager.getInstance().goPreferenceActivity(mContext);
            }
        });
    }

    @Override
    protected void onResume() {
        SPUtils.put(mContext, "ISZAICIDAYIN", "0");
        super.onResume();
    }

    @Override
    public void initData() {
        // The keyboard's search action hides the keyboard and runs the same search as the search
        // icon.
        searchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(v);
                    setSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onPause() {
        // Removing ISPRINTBACK means a later start of this screen falls back to DEFAULTINFO unless
        // the flag is stored again first.
        SPUtils.remove(mContext, "ISPRINTBACK");
        super.onPause();
    }

    /**
     * Makes the unreceived fragment the holder of tag "0": it replaces whatever else holds that
     * tag, removes fragments tagged "1" and up and the other two kept fragments, then shows it.
     * commitAllowingStateLoss lets the switch run even after state has been saved, at the cost of
     * the change being lost if the activity is restored.
     */
    @OnClick(R.id.rb0)
    void unreceiveMission() {
        id = 1 + "";
        if (mUnReceiveFragment == null) {
            mUnReceiveFragment = new UnreceiveFragment(keyword);
        }
        mCurrentFragment = mUnReceiveFragment;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment fragment = mFragmentManager.findFragmentByTag(0 + "");
        // Re-adding is skipped when this fragment already owns tag "0", so a repeated click only
        // shows it.
        if (fragment == null || fragment != mCurrentFragment) {
            if (fragment != null) {
                ft.remove(fragment);
            }
            ft.add(R.id.fragment_main, mCurrentFragment, 0 + "");
        }
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            // The loop bound is the fragment count, so tags "1" to count-1 are checked; with three
            // fragments, tags "1" and "2" are removed if present.
            for (int i = 0; i < fragments.size(); i++) {
                if (i != 0) {
                    Fragment nowFragment = mFragmentManager.findFragmentByTag(i + "");
                    if (nowFragment != null) {
                        ft.remove(nowFragment);
                    }
                }
            }
        }
        if (mCancledFragment != null) {
            ft.remove(mCancledFragment);
        }
        if (mReceiveFragment != null) {
            ft.remove(mReceiveFragment);
        }
        if (mUnReceiveFragment != null) {
            ft.show(mUnReceiveFragment);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Same flow as unreceiveMission, but for the cancelled fragment under tag "0", with id "3".
     */
    @OnClick(R.id.rb1)
    void cancleMission() {
        id = 3 + "";
        if (mCancledFragment == null) {
            mCancledFragment = new CancledFragment(keyword);
        }
        mCurrentFragment = mCancledFragment;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment fragment = mFragmentManager.findFragmentByTag(0 + "");
        if (fragment == null || fragment != mCurrentFragment) {
            if (fragment != null) {
                ft.remove(fragment);
            }
            ft.add(R.id.fragment_main, mCurrentFragment, 0 + "");
        }
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                if (i != 0) {
                    Fragment nowFragment = mFragmentManager.findFragmentByTag(i + "");
                    if (nowFragment != null) {
                        ft.remove(nowFragment);
                    }
                }
            }
        }
        if (mUnReceiveFragment != null) {
            ft.remove(mUnReceiveFragment);
        }
        if (mReceiveFragment != null) {
            ft.remove(mReceiveFragment);
        }
        if (mCancledFragment != null) {
            ft.show(mCancledFragment);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Uses tag "1" instead of "0", so the loop removes tag "0" and any tags "2" and up; the other
     * kept fragments are removed only through these tags, not by reference.
     */
    @OnClick(R.id.rb2)
    void receiveMission() {
        id = 2 + "";
        if (mReceiveFragment == null) {
            mReceiveFragment = new ReceiveFragment(keyword);
        }
        mCurrentFragment = mReceiveFragment;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment fragment = mFragmentManager.findFragmentByTag(1 + "");
        if (fragment == null || fragment != mCurrentFragment) {
            if (fragment != null) {
                ft.remove(fragment);
            }
            ft.add(R.id.fragment_main, mCurrentFragment, 1 + "");
        }
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                if (i != 1) {
                    Fragment nowFragment = mFragmentManager.findFragmentByTag(i + "");
                    if (nowFragment != null) {
                        ft.remove(nowFragment);
                    }
                }
            }
        }
        // mCurrentFragment cannot be null here, since it was just created or reused.
        ft.show(mCurrentFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Same flow with tag "0" and id "0"; unlike the other tag-0 handlers, it removes all three
     * other kept fragments by reference.
     */
    @OnClick(R.id.rb3)
    void todayMission() {
        id = 0 + "";
        if (todayFragment == null) {
            todayFragment = new TodayFragment(keyword);
        }
        mCurrentFragment = todayFragment;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment fragment = mFragmentManager.findFragmentByTag(0 + "");
        if (fragment == null || fragment != mCurrentFragment) {
            if (fragment != null) {
                ft.remove(fragment);
            }
            ft.add(R.id.fragment_main, mCurrentFragment, 0 + "");
        }
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                if (i != 0) {
                    Fragment nowFragment = mFragmentManager.findFragmentByTag(i + "");
                    if (nowFragment != null) {
                        ft.remove(nowFragment);
                    }
                }
            }
        }
        if (mCancledFragment != null) {
            ft.remove(mCancledFragment);
        }
        if (mReceiveFragment != null) {
            ft.remove(mReceiveFragment);
        }
        if (mUnReceiveFragment != null) {
            ft.remove(mUnReceiveFragment);
        }
        if (todayFragment != null) {
            ft.show(todayFragment);
        }
        ft.commitAllowingStateLoss();
    }

    @Subscribe
    public void chooseBtn(PrintBackEvent event) {

    }

    @Override
    protected void onDestroy() {
        unRegisterEventBus();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.search_iv)
    public void onViewClicked() {
        setSearch();
    }

    /**
     * Nulling the current tab's fragment forces its handler to build a new one, because keyword
     * reaches a fragment only through its constructor. An unknown id falls back to the received
     * tab. keyword is cleared afterwards, so later tab switches create fragments without it.
     */
    private void setSearch() {
        keyword = this.searchEd.getText().toString();
        if ("0".equals(this.id)) {
            todayFragment = null;
            todayMission();
        } else if ("1".equals(this.id)) {
            mUnReceiveFragment = null;
            unreceiveMission();
        } else if ("2".equals(this.id)) {
            mReceiveFragment = null;
            receiveMission();
        } else if ("3".equals(this.id)) {
            mCancledFragment = null;
            cancleMission();
        } else {
            mReceiveFragment = null;
            receiveMission();
        }
        keyword = "";
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }
}

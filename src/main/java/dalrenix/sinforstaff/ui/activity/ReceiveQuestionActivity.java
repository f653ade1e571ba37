/*
 * Shows a paged list of question records and lets the user filter it through one of two tab
 * fragments: a time-range form and a number form. getData sends currentIndex and the filter held
 * in data (time1, time2, itemId) to QuestionLogic. It then replaces the list when the page is 1
 * and appends to it otherwise. A CheckEvent from the EventBus swaps in a new filter and reloads
 * from page 1, and onResume also restarts at page 1. Scrolling to the end advances currentIndex.
 * Each tab click builds its fragment once, and changeFragment keeps only the chosen one in
 * R.id.fragment_main.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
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
import com.neo.duan.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.ReceiveQuestionAdapter;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.QuestionLogic;
import dalrenix.sinforstaff.domain.model.QuestionModel;
import dalrenix.sinforstaff.domain.model.StatusModel;
import dalrenix.sinforstaff.domain.model.objectmodel.CheckTableInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.QuestionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.StatusInfo;
import dalrenix.sinforstaff.event.CheckEvent;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.NumberCheckFragment;
import dalrenix.sinforstaff.ui.fragment.TimeCheckFragment;
import dalrenix.sinforstaff.utils.StringUtils;

public class ReceiveQuestionActivity extends BaseActivity {

    @BindView(R.id.rb0)
    RadioButton mRadioButton0;
    @BindView(R.id.rb1)
    RadioButton mRadioButton1;
    @BindView(R.id.rlv_question)
    XRecyclerView mRecyclerView;
    @BindView(R.id.rg)
    RadioGroup mTabRadioGroup;

    ReceiveQuestionAdapter mAdapter;


    /**
     * 1-based page number sent to the server. onResume and checkEvent reset it to 1, load-more
     * increments it, and failed() rolls it back.
     */
    int currentIndex = 1;

    private TimeCheckFragment mTimeCheckFragment;
    private NumberCheckFragment mNumberCheckFragment;
    private Fragment mCurrentFragment;
    private FragmentManager mFragmentManager;
    /**
     * Index of the visible tab, 0 for the time form and 1 for the number form. rb2Click uses it to
     * re-check the matching button.
     */
    int currentPage = 0;
    List<QuestionInfo> datas = new ArrayList<>();
    /**
     * Current filter sent with every request. initViews sets only time1 on it, and each CheckEvent
     * replaces it as a whole.
     */
    CheckTableInfo data = new CheckTableInfo("1");

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "寄件问题件");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_receive_question);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        // The default start time comes from the cached question date limit, formatted to minutes.
        // This is the same lower bound the time fragment is given in rb0Click, so the first load
        // matches the form.
        data.setTime1(TimeUtil.unixTimestamp2BeijingTime(StringUtils.beforeDaysMills(CacheManager.newInstance(mContext).getQuestionDateLimit()), "yyyy-MM-dd HH:mm"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
        mRecyclerView.setAdapter(mAdapter = new ReceiveQuestionAdapter(mContext));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Advance before loading; if the request fails, failed() steps back so the same
                // page is requested again next time.
                currentIndex++;
                getData();
            }
        });
        mFragmentManager = getSupportFragmentManager();
        // setChecked alone does not reach rb0Click. performClick runs the bound listener so the
        // time fragment is created and shown on start.
        mRadioButton0.setChecked(true);
        mRadioButton0.performClick();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        // Restarting at page 1 makes a return to this screen replace the list rather than append
        // to it.
        currentIndex = 1;
        getData();
        super.onResume();
    }

    @OnClick(R.id.rb2)
    void rb2Click(View v) {
        // rb2 opens another screen instead of switching tabs, so the radio selection is put back
        // on the tab that is still shown.
        if (currentPage == 0) {
            mRadioButton0.setChecked(true);
        } else {
            mRadioButton1.setChecked(true);
        }
        IntentManager.getInstance().goOAMessageListActivity(mContext);
    }

    public void getData() {
        showLoading("获取数据");
        QuestionLogic.Instance().receive_question(this, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object data) {
                QuestionModel questionModel = (QuestionModel) QuestionModel.getData(data.toString(), QuestionModel.class);
                // A null, unparsable or empty page shows a toast. On page 1 it also clears the
                // list; on later pages the list stays as it is.
                if (questionModel != null && questionModel.getData() != null && questionModel.getData().size() != 0) {
                    if (currentIndex == 1)
                        datas.clear();
                    datas.addAll(questionModel.getData());
                    mAdapter.update(datas);
                    // A page shorter than 10 items is taken as the last one: 7 items turns
                    // load-more off, while exactly 10 leaves it on.
                    mRecyclerView.setLoadingMoreEnabled(!(questionModel.getData().size() < 10));
                } else {
                    if (currentIndex == 1) {
                        datas.clear();
                        mAdapter.update(datas);
                    }
                    toastShow("未查询到数据");
                }
            }

            @Override
            public void loadFinish() {
                hideLoading();
                // Stops the footer indicator that onLoadMore started, along with the loading
                // dialog.
                mRecyclerView.loadMoreComplete();
            }

            @Override
            public void failed() {
                // Undoes the increment from onLoadMore. Page 1 is never decremented, so the index
                // stays at least 1.
                if (currentIndex > 1)
                    currentIndex--;
            }
        }, currentIndex + "", data.getTime1(), data.getTime2(), data.getItemId());
    }

    @OnClick(R.id.rb0)
    void rb0Click(View v) {
        // The fragment and its arguments are built once and reused on later clicks. The bundle
        // offers a single status option, sets hide_status, and presets the range from the date
        // limit to the end of today.
        if (mTimeCheckFragment == null) {
            StatusModel statusModel = new StatusModel();
            List<StatusInfo> statusInfoList = new ArrayList<>();
            statusInfoList.add(new StatusInfo("1", "已签收"));
            statusModel.setData(statusInfoList);
            mTimeCheckFragment = new TimeCheckFragment();
            Bundle mBundle = new Bundle();
            mBundle.putString("status_name", "状态:");
            mBundle.putBoolean("hide_status", true);
            mBundle.putSerializable("statuses", statusModel);
            mBundle.putSerializable(ConstKey.STARTTIME, TimeUtil.unixTimestamp2BeijingTime(StringUtils.beforeDaysMills(CacheManager.newInstance(mContext).getQuestionDateLimit()), "yyyy-MM-dd HH:mm"));
            mBundle.putSerializable(ConstKey.ENDTIME, TimeUtil.unixTimestamp2BeijingTime(StringUtils.end_of_today(), "yyyy-MM-dd HH:mm"));
            mTimeCheckFragment.setArguments(mBundle);
        }
        mCurrentFragment = mTimeCheckFragment;
        changeFragment(0);
    }

    @OnClick(R.id.rb1)
    void rb1Click(View v) {
        // Built once and reused, like the time fragment; its only argument is the label for the
        // number field.
        if (mNumberCheckFragment == null) {
            mNumberCheckFragment = new NumberCheckFragment();
            Bundle mBundle = new Bundle();
            mBundle.putString("number_name", "运单号");
            mNumberCheckFragment.setArguments(mBundle);
        }

        mCurrentFragment = mNumberCheckFragment;
        changeFragment(1);
    }

    private void changeFragment(int index) {
        // Registration lets checkEvent receive CheckEvent posts; it is repeated on every tab
        // switch.
        registerEventBus();
        currentPage = index;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Fragment fragment = mFragmentManager.findFragmentByTag(index + "");//判断tag标记的fragment是否存在
        //指定fragment显示
        if (fragment == null || fragment != mCurrentFragment) {
            if (fragment != null) {
                transaction.remove(fragment);
            }
            transaction.add(R.id.fragment_main, mCurrentFragment, index + "");
        }
        // Removes fragments tagged with any other tab index, so only the current tab stays in
        // R.id.fragment_main. Both tab tags "0" and "1" are checked.
        List<Fragment> list = mFragmentManager.getFragments();
        if (list != null && list.size() > 0) {
            //除了index+""的fragment，其它的都移除
            for (int i = 0; i < 2; i++) {
                if (i == index) {
                    continue;
                }
                fragment = mFragmentManager.findFragmentByTag(i + "");
                if (fragment != null)
                    transaction.remove(fragment);
            }
        }
        transaction.show(mCurrentFragment);
        // commitAllowingStateLoss lets the switch go through even after state has been saved, at
        // the cost of losing the change if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Subscribe
    public void checkEvent(CheckEvent checkEvent) {
        // A new filter may return more rows than the last one, so load-more is switched back on
        // before page 1 is fetched.
        mRecyclerView.setLoadingMoreEnabled(true);
        data = (CheckTableInfo) checkEvent.getData();
        currentIndex = 1;
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to the visible tab fragment, which needs them.
        mCurrentFragment.onActivityResult(requestCode, resultCode, data);
    }
}

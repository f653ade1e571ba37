/*
 * Lists dispatch problem items page by page, fetched through QuestionLogic.send_question with the
 * page number and the start time, end time and item id held in the CheckTableInfo filter. Two
 * radio tabs swap a time-filter fragment and a waybill-number fragment into the fragment_main
 * container. A CheckEvent arriving over the event bus replaces the filter and reloads from page 1.
 * The state these methods share is currentIndex, the datas list behind the adapter, and the
 * filter.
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
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.SendQuestionAdapter;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.QuestionLogic;
import dalrenix.sinforstaff.domain.model.SendQuestionModel;
import dalrenix.sinforstaff.domain.model.StatusModel;
import dalrenix.sinforstaff.domain.model.objectmodel.CheckTableInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.SendQuestionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.StatusInfo;
import dalrenix.sinforstaff.event.CheckEvent;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.NumberCheckFragment;
import dalrenix.sinforstaff.ui.fragment.TimeCheckFragment;
import dalrenix.sinforstaff.utils.StringUtils;

public class SendQuestionActivity extends BaseActivity {

    @BindView(R.id.rb0)
    RadioButton mRadioButton0;
    @BindView(R.id.rb1)
    RadioButton mRadioButton1;
    @BindView(R.id.rg)
    RadioGroup mTabRadioGroup;
    @BindView(R.id.rlv_question)
    XRecyclerView mRecyclerView;

    /**
     * 1-based page number, sent to the request as a string. onLoadMore raises it before fetching,
     * failed lowers it again, and onResume and checkEvent set it back to 1.
     */
    int currentIndex = 1;
    SendQuestionAdapter mAdapter;
    List<SendQuestionInfo> datas = new ArrayList<>();
    /**
     * Filter for the request. It is built with "1", gets its start time in initViews, and is
     * replaced as a whole by checkEvent.
     */
    CheckTableInfo data = new CheckTableInfo("1");

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "派件问题件");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_send_question);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        // Default start of the time window: beforeDaysMills applied to the cached question date
        // limit, formatted as yyyy-MM-dd HH:mm. rb0Click seeds the time fragment's STARTTIME with
        // the same expression, so the list and the fragment start from the same value.
        data.setTime1(TimeUtil.unixTimestamp2BeijingTime(StringUtils.beforeDaysMills(CacheManager.newInstance(mContext).getQuestionDateLimit()), "yyyy-MM-dd HH:mm"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.drawable.line_divider));
        mRecyclerView.setAdapter(mAdapter = new SendQuestionAdapter(mContext));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Advance first so getData asks for the next page; failed undoes this if the
                // request fails.
                currentIndex++;
                getData();
            }
        });
        // Must be set before the click below, since rb0Click goes on to changeFragment, which uses
        // this manager.
        mFragmentManager = getSupportFragmentManager();
        mRadioButton0.setChecked(true);
        // setChecked does not invoke the click listener, so performClick is what runs rb0Click and
        // attaches the time tab. It also sets mCurrentFragment, which onActivityResult relies on.
        mRadioButton0.performClick();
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

    @Override
    public void onResume() {
        // Each resume reloads from page 1, so the list is replaced rather than extended.
        currentIndex = 1;
        getData();
        super.onResume();
    }

    public void getData() {
        showLoading("获取数据");
        QuestionLogic.Instance().send_question(this, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int errorCode, Object object) {
                SendQuestionModel model = SendQuestionModel.getData(object.toString(), SendQuestionModel.class);
                // An empty page shows a toast. An empty page 1 also clears the list; otherwise the
                // list, load-more state and currentIndex stay as they were.
                if (model == null || model.getData() == null || model.getData().size() == 0) {
                    if (currentIndex == 1) {
                        datas.clear();
                        mAdapter.update(datas);
                    }
                    toastShow("未查询到数据");
                } else {
                    // Page 1 replaces the list and later pages append. A failed page 1 leaves the
                    // old rows visible.
                    if (currentIndex == 1) {
                        datas.clear();
                    }
                    datas.addAll(model.getData());
                    mAdapter.update(datas);
                    // a page shorter than 10 items means there is nothing more to load
                    mRecyclerView.setLoadingMoreEnabled(model.getData().size() < 10 ? false : true);
                }
            }

            @Override
            public void loadFinish() {
                hideLoading();
                mRecyclerView.loadMoreComplete();
            }

            @Override
            public void failed() {
                // Undo the increment from onLoadMore so the next scroll retries the same page. For
                // example, failing on page 3 puts currentIndex back to 2. Page 1 is never lowered.
                if (currentIndex > 1) {
                    currentIndex--;
                }
            }
        }, currentIndex + "", data.getTime1(), data.getTime2(), data.getItemId());
    }

    /**
     * Builds the time-filter fragment once and reuses it. Its arguments carry the status label,
     * hide_status set to true, a single status entry, and a window running from the date-limit
     * start to end_of_today.
     */
    @OnClick(R.id.rb0)
    void rb0Click(View v) {
        if (mTimeCheckFragment == null) {
            StatusModel statusModel = new StatusModel();
            List<StatusInfo> list = new ArrayList<>();
            list.add(new StatusInfo("1", "已签收"));
            statusModel.setData(list);
            mTimeCheckFragment = new TimeCheckFragment();
            Bundle bundle = new Bundle();
            bundle.putString("status_name", "状态:");
            bundle.putBoolean("hide_status", true);
            bundle.putSerializable(ConstKey.STARTTIME, TimeUtil.unixTimestamp2BeijingTime(StringUtils.beforeDaysMills(CacheManager.newInstance(mContext).getQuestionDateLimit()), "yyyy-MM-dd HH:mm"));
            bundle.putSerializable(ConstKey.ENDTIME, TimeUtil.unixTimestamp2BeijingTime(StringUtils.end_of_today(), "yyyy-MM-dd HH:mm"));
            bundle.putSerializable("statuses", statusModel);
            mTimeCheckFragment.setArguments(bundle);
        }

        mCurrentFragment = mTimeCheckFragment;
        changeFragment(0);
    }

    /**
     * Builds the waybill-number fragment once, with its field label, and reuses it on later
     * clicks.
     */
    @OnClick(R.id.rb1)
    void rb1Click(View v) {
        if (mNumberCheckFragment == null) {
            mNumberCheckFragment = new NumberCheckFragment();
            Bundle bundle = new Bundle();
            bundle.putString("number_name", "运单号");
            mNumberCheckFragment.setArguments(bundle);
        }
        mCurrentFragment = mNumberCheckFragment;
        changeFragment(1);
    }

    private Fragment mCurrentFragment;
    private NumberCheckFragment mNumberCheckFragment;
    private TimeCheckFragment mTimeCheckFragment;

    /**
     * Shows the chosen tab's fragment under tag "0" or "1" and removes the other tab's, so only
     * one sits in fragment_main. Example: going from tab 0 to tab 1, tag "1" is empty, so the
     * number fragment is added as "1" and the loop removes tag "0". The removed instance stays in
     * its field and is added again when its tab returns.
     */
    private void changeFragment(int fragmentindex) {
        registerEventBus();
        FragmentTransaction trx = mFragmentManager.beginTransaction();
        Fragment fragment = mFragmentManager.findFragmentByTag(fragmentindex + "");
        // A different instance under the same tag is swapped for the cached one; the same instance
        // is left in place.
        if (fragment == null || (fragment != mCurrentFragment)) {
            if (fragment != null)
                trx.remove(fragment);
            trx.add(R.id.fragment_main, mCurrentFragment, fragmentindex + "");
        }

        List<Fragment> list = mFragmentManager.getFragments();
        if (list != null && list.size() > 0) {
            // Both tab tags "0" and "1" are examined and every tag except the chosen one is
            // removed.
            for (int i = 0; i < 2; i++) {
                if (i != fragmentindex) {
                    fragment = mFragmentManager.findFragmentByTag(i + "");
                    if (fragment != null) {
                        trx.remove(fragment);
                    }
                }
            }
        }
        trx.show(mCurrentFragment);
        trx.commitAllowingStateLoss();
    }

    private FragmentManager mFragmentManager;

    @Subscribe
    public void checkEvent(CheckEvent event) {
        // The payload must be a CheckTableInfo, or this cast throws ClassCastException.
        data = (CheckTableInfo) event.getData();
        // Re-enabled because a short earlier page may have turned load-more off.
        mRecyclerView.setLoadingMoreEnabled(true);
        currentIndex = 1;
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mCurrentFragment.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Shows the return-sign query screen: two radio tabs swap a time-based and a waybill-number query
 * fragment into R.id.fragment_main, and a paged list below shows the results. A query starts
 * either from initData, using the start and end times from the launching Intent, or from a
 * CheckEvent delivered to checkEvent. Both paths call CheckLogic.returnOrderCheck with this
 * activity as the callback. success appends each page to mLists and shows the running total, and
 * onLoadMore asks for the next page of the same query. The loadMore flag and currentpage are
 * shared by these paths and decide whether a request starts a fresh list or extends it.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.TuijianCheckAdapter;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CheckLogic;
import dalrenix.sinforstaff.domain.model.ReturnSignModel;
import dalrenix.sinforstaff.domain.model.StatusModel;
import dalrenix.sinforstaff.domain.model.objectmodel.CheckTableInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ReturnSignInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.StatusInfo;
import dalrenix.sinforstaff.event.CheckEvent;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.NumberCheckFragment;
import dalrenix.sinforstaff.ui.fragment.TimeCheckFragment;

/**
 * 退件查询
 */

public class TuijianCheckActivity extends BaseActivity implements
        BaseLogic.KJLogicHandle {

    @BindView(R.id.rb0)
    RadioButton mRadioButton0;
    @BindView(R.id.rb1)
    RadioButton mRadioButton1;
    @BindView(R.id.rg)
    RadioGroup mTabRadioGroup;
    @BindView(R.id.count)
    TextView mCount;
    @BindView(R.id.rlv_result)
    XRecyclerView mResultRecyclerView;


    /**
     * Each tab fragment is created on its first click and reused after that.
     */
    private TimeCheckFragment mTimeCheckFragment;
    private NumberCheckFragment mNumberCheckFragment;

    /**
     * The fragment of the selected tab; it is set on every tab click and receives forwarded
     * activity results.
     */
    private Fragment mCurrentFragment;
    private FragmentManager mFragmentManager;

    /**
     * The query last started fresh, which load-more requests reuse; it starts with the same "-1"
     * string that rb0Click uses as its only status entry.
     */
    CheckTableInfo data = new CheckTableInfo("-1");
    String start_time = "";
    String end_time = "";
    /**
     * All rows loaded so far across pages; it is cleared when a fresh query starts.
     */
    List<ReturnSignInfo> mLists = new ArrayList<>();
    TuijianCheckAdapter mAdapter;

    /**
     * 1-based page number sent with each request; it is reset to 1 on a fresh query and raised by
     * one for each load-more.
     */
    int currentpage = 1;
    int type = 0;


    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "退件签收查询");
        enableBack(true);
        // The launching Intent must carry extras or this throws NullPointerException; both times
        // are later copied into the first query and into the time tab's arguments.
        start_time = getIntent().getExtras()
                .getString(ConstKey.STARTTIME);
        end_time = getIntent().getExtras()
                .getString(ConstKey.ENDTIME);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_tuijian_check);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        mFragmentManager = getSupportFragmentManager();

        // performClick runs the bound rb0 click handler, so the time tab is shown and
        // mCurrentFragment is set before any activity result is forwarded.
        mRadioButton0.setChecked(true);
        mRadioButton0.performClick();
    }

    @Override
    public void initListeners() {
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mResultRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
        // mAdapter is created here, and checkEvent and success both use it, so this must run
        // before the first query.
        mResultRecyclerView.setAdapter(mAdapter = new TuijianCheckAdapter(mContext));
        View view = View.inflate(mContext, R.layout.layout_tuijian_check_head, null);
        mAdapter.addHeaderView(view);
        mResultRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Example: after the first page, currentpage goes from 1 to 2; setting loadMore
                // makes checkEvent keep the list and send the same query again instead of
                // resetting.
                currentpage += 1;
                CheckEvent event = new CheckEvent(data);
                loadMore = true;
                checkEvent(event);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the visible tab fragment; mCurrentFragment stays null until a
        // tab has been clicked.
        mCurrentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {
        // start_time and end_time are filled in initTop, so that method must have run first.
        data.setTime1(start_time);
        data.setTime2(end_time);
        CheckEvent event = new CheckEvent(data);
        checkEvent(event);
    }

    @OnClick(R.id.rb0)
    void rb0Click(View v) {
        // Built once with a single "全部" status, a hidden status selector, and the launch time
        // range as defaults.
        if (mTimeCheckFragment == null) {
            StatusModel statusModel = new StatusModel();
            List<StatusInfo> list = new ArrayList<>();
            list.add(new StatusInfo("-1", "全部"));
            statusModel.setData(list);
            mTimeCheckFragment = new TimeCheckFragment();
            Bundle bundle = new Bundle();
            bundle.putString("status_name", "状态:");
            bundle.putBoolean("hide_status", true);
            bundle.putSerializable("statuses", statusModel);
            bundle.putSerializable(ConstKey.STARTTIME, start_time);
            bundle.putSerializable(ConstKey.ENDTIME, end_time);
            mTimeCheckFragment.setArguments(bundle);
        }
        mCurrentFragment = mTimeCheckFragment;
        changeFragment(0);
    }

    @OnClick(R.id.rb1)
    void rb1Click(View v) {
        if (mNumberCheckFragment == null) {
            // The number tab only receives the label for its input field.
            mNumberCheckFragment = new NumberCheckFragment();
            Bundle bundle = new Bundle();
            bundle.putString("number_name", "运单号");
            mNumberCheckFragment.setArguments(bundle);
        }
        mCurrentFragment = mNumberCheckFragment;
        changeFragment(1);
    }

    /**
     * Tabs are tagged "0" and "1" by position. If the slot for this position is empty or holds
     * another instance, that instance is replaced by mCurrentFragment. Fragments tagged with the
     * other tab index are then removed. For example, switching to 1 with tags
     * "0" and "1" present removes "0".
     */
    private void changeFragment(int position) {
        registerEventBus();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        Fragment fragment = mFragmentManager.findFragmentByTag(position + "");
        if (fragment == null || fragment != mCurrentFragment) {
            if (fragment != null) {
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.add(R.id.fragment_main, mCurrentFragment, position + "");
        }
        List<Fragment> fragmentList = mFragmentManager.getFragments();
        // Guards against a null or empty fragment list before looking for the other tab to remove.
        if (fragmentList != null && fragmentList.size() > 0) {
            // Only the tags "0" and "1" are checked, matching the two tabs.
            for (int i = 0; i < 2; i++) {
                if (i != position) {
                    Fragment f = mFragmentManager.findFragmentByTag(i + "");
                    if (f != null) {
                        fragmentTransaction.remove(f);
                    }
                }
            }
        }
        fragmentTransaction.show(mCurrentFragment);
        // commitAllowingStateLoss does not throw if the activity state is already saved, but then
        // the change can be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Set only by onLoadMore and cleared in success and loadFinish, so it marks a pending
     * next-page request.
     */
    private boolean loadMore = false;

    @Subscribe
    public void checkEvent(CheckEvent event) {
        CheckTableInfo data = (CheckTableInfo) event.getData();
        // A fresh query replaces data, resets the page to 1 and empties the list and count; a
        // load-more keeps all of them and sends the already raised currentpage.
        if (!loadMore) {
            this.data = data;
            currentpage = 1;
            mLists.clear();
            mAdapter.update(mLists);
            mCount.setText("0单");
        }
        showLoading("查询中");
        // The item id and both times come from the event's table, and the page number is sent as a
        // decimal string.
        CheckLogic.Instance().returnOrderCheck(this, httpClient, this, data.getItemId(), data.getTime1(), data.getTime2(), currentpage + "");
    }

    @Override
    public void success(int code, Object data) {
        loadMore = false;
        ReturnSignModel model = ReturnSignModel.getData(data.toString(), ReturnSignModel.class);
        // More pages are offered only when this page held at least 10 rows: 10 rows enables
        // loading more, while 7 rows or a null model disables it.
        mResultRecyclerView.setLoadingMoreEnabled(model == null || model.getData() == null ? false : model.getData().size() >= 10 ? true : false);
        if (model != null && model.getData() != null) {
            mLists.addAll(model.getData());
            mAdapter.update(mLists);
            updateCountData();
            // The count is the total across pages; for example, pages of 10 and 4 rows give "14单".
            mCount.setText(mLists.size() + "单");
        }
    }

    @Override
    public void loadFinish() {
        // Closes the loading dialog shown by checkEvent and ends the list's load-more footer.
        hideLoading();
        loadMore = false;
        mResultRecyclerView.loadMoreComplete();
    }

    @Override
    public void failed() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    public void updateCountData() {
    }

}

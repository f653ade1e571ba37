/*
 * Screen that queries received pickups and lists the results with running totals; the TYPE extra
 * only picks the title (received or unrecorded orders). Two radio tabs swap a time-range fragment
 * and a waybill-number fragment into R.id.fragment_main, and picking the number tab hides the
 * result list. Queries reach checkEvent from the event bus, from initData and from onLoadMore, and
 * go to CheckLogic.orderTakedCheckAdded with this activity as the KJLogicHandle. success appends
 * the page and updateCountData recomputes the totals. loadMore and currentpage are shared:
 * onLoadMore sets them before calling checkEvent, and success or failed clears the flag.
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
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.ReceiveCheckAdapter;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CheckLogic;
import dalrenix.sinforstaff.domain.model.CheckResultListInfo;
import dalrenix.sinforstaff.domain.model.StatusModel;
import dalrenix.sinforstaff.domain.model.objectmodel.CheckInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.CheckTableInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.StatusInfo;
import dalrenix.sinforstaff.event.CheckEvent;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.NumberCheckFragment;
import dalrenix.sinforstaff.ui.fragment.TimeCheckFragment;

/**
 * 揽件结果查询
 * 1，点击时间按钮出现时间段选择框，时间段选择框的状态可任由用户选择
 * 2，点运单号按钮出现输入框，查询这个运单号码的情况
 */

public class ReceiveCheckActivity extends BaseActivity implements BaseLogic.KJLogicHandle {
    @BindView(R.id.rb0)
    RadioButton mRadioButton0;
    @BindView(R.id.rb1)
    RadioButton mRadioButton1;
    @BindView(R.id.rg)
    RadioGroup mTabRadioGroup;//tab

    /**
     * The fragment on show. rb0Click and rb1Click set it, and onActivityResult forwards results to
     * it.
     */
    private Fragment mCurrentFragment;
    /**
     * Each tab fragment is built on its first click and then reused, so its arguments are set only
     * once.
     */
    private TimeCheckFragment mTimeCheckFragment;
    private NumberCheckFragment mNumberCheckFragment;
    private FragmentManager mFragmentManager;

    @BindView(R.id.rlv_result)
    XRecyclerView mResultRecyclerView;

    @BindView(R.id.count)
    TextView mCount;
    @BindView(R.id.goods_money_count)
    TextView mGoodsMoneyCount;
    @BindView(R.id.yunfei_count)
    TextView mYunfeiCount;

    ReceiveCheckAdapter mAdapter;
    /**
     * All rows loaded so far across pages. A fresh query clears it and success appends to it.
     */
    List<CheckInfo> mLists = new ArrayList<>();
    /**
     * 1-based page number, sent to the server as a string. Every query that is not a load-more
     * resets it to 1.
     */
    int currentpage = 1;
    /**
     * The last query conditions, which onLoadMore sends again. It starts with "-1", the value the
     * time fragment's status list gives to 全部.
     */
    CheckTableInfo data = new CheckTableInfo("-1");
    String start_time = "";
    String end_time = "";
    //0是已收件，1是未录单
    int type = 0;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "已收件查询");
        enableBack(true);
        // The launching intent must carry extras, because a null getExtras() would throw here. The
        // range is passed to the time fragment and to the first query.
        start_time = getIntent().getExtras().getString(ConstKey.STARTTIME);
        end_time = getIntent().getExtras().getString(ConstKey.ENDTIME);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_receive_check);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        mFragmentManager = getSupportFragmentManager();
        mRadioButton0.setChecked(true);
        // performClick fires the bound listener and so runs rb0Click, which needs mFragmentManager
        // from two lines above. After this, mCurrentFragment is non-null.
        mRadioButton0.performClick();
        type = getIntent().getExtras().getInt(ConstKey.TYPE);
        // type only sets the title. The query sent does not depend on it.
        if (type == 0) {
            enableTitle(true, "已收件查询");
        } else {
            enableTitle(true, "未录单查询");
        }
    }

    /**
     * True only while a next-page request is outstanding. It tells checkEvent to keep the existing
     * rows and page number.
     */
    private boolean loadMore = false;

    @Override
    public void initListeners() {
        registerEventBus();
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mResultRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.drawable.line_divider));
        mResultRecyclerView.setAdapter(mAdapter = new ReceiveCheckAdapter(mContext));
        View view = View.inflate(mContext, R.layout.layout_receive_check_head, null);
        mAdapter.addHeaderView(view);
        mResultRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Example: after page 1 returned 10 rows, this asks for page 2 with the same
                // conditions stored in data.
                currentpage += 1;
                CheckEvent checkEvent = new CheckEvent(data);
                loadMore = true;
                checkEvent(checkEvent);
            }
        });
    }


    @Override
    public void initData() {
        // Seeds the query with the intent's time range. Item id and status keep their initial
        // values.
        data.setTime1(start_time);
        data.setTime2(end_time);
        CheckEvent checkEvent = new CheckEvent(data);
        checkEvent(checkEvent);
    }

    @OnClick({R.id.rb0})
    void rb0Click(View view) {
        if (mTimeCheckFragment == null) {
            StatusModel statusModel = new StatusModel();
            List<StatusInfo> statusInfos = new ArrayList<>();
            StatusInfo statusInfo0 = new StatusInfo("-1", "全部");
            StatusInfo statusInfo1 = new StatusInfo("1", "已签收");
            StatusInfo statusInfo2 = new StatusInfo("0", "未送达");
            statusInfos.add(statusInfo0);
            statusInfos.add(statusInfo1);
            statusInfos.add(statusInfo2);
            statusModel.setData(statusInfos);
            mTimeCheckFragment = new TimeCheckFragment();
            Bundle bundle = new Bundle();
            bundle.putString("status_name", "状态：");
            bundle.putBoolean("hide_status", false);
            bundle.putSerializable("statuses", statusModel);
            bundle.putSerializable(ConstKey.STARTTIME, start_time);
            bundle.putSerializable(ConstKey.ENDTIME, end_time);
            mTimeCheckFragment.setArguments(bundle);
        }
        mCurrentFragment = mTimeCheckFragment;
        // The result list shows only with the time tab; rb1Click hides it.
        mResultRecyclerView.setVisibility(View.VISIBLE);
        changeFragment(0);
    }

    @OnClick({R.id.rb1})
    void rb1Click(View view) {
        if (mNumberCheckFragment == null) {
            mNumberCheckFragment = new NumberCheckFragment();
            Bundle bundle = new Bundle();
            bundle.putString("number_name", "运单号");
            mNumberCheckFragment.setArguments(bundle);
        }
        mCurrentFragment = mNumberCheckFragment;
        mResultRecyclerView.setVisibility(View.GONE);
        changeFragment(1);
    }

    /**
     * Keeps one fragment per tab in R.id.fragment_main, tagged with the tab position "0" or "1".
     * If that tag is empty or holds another instance, the stale one is removed and
     * mCurrentFragment is added under the tag. The other tab's tagged fragment is then removed.
     * Example: going from tab 0 to tab 1 adds the number fragment as "1" and removes "0". The loop
     * bound of 2 matches the two tabs.
     */
    private void changeFragment(int position) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment currentFragment = mFragmentManager.findFragmentByTag(position + "");
        if (currentFragment == null || currentFragment != mCurrentFragment) {
            if (currentFragment != null) {//指定Tag的Fragment不为空，且不是当前Fragment。删除多余的指定Tag的Fragment
                ft.remove(currentFragment);
            }
            ft.add(R.id.fragment_main, mCurrentFragment, position + "");
        }
        List<Fragment> fl = mFragmentManager.getFragments();
        if (fl != null && fl.size() > 0) {
            for (int i = 0; i < 2; i++) {
                if (i != position) {
                    Fragment temp = mFragmentManager.findFragmentByTag(i + "");
                    if (temp != null) {//删除多余的Fragment
                        ft.remove(temp);
                    }
                }
            }
        }
        ft.show(mCurrentFragment);
        // Allows the switch to commit even after state was saved, but such a transaction is not
        // restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the tab fragment on show, relying on initViews having set
        // mCurrentFragment.
        mCurrentFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 查询事件
     *
     * @param checkEvent
     */
    @Subscribe
    public void checkEvent(CheckEvent checkEvent) {
        // Stores the conditions so later load-more calls repeat this query.
        data = (CheckTableInfo) checkEvent.getData();
        // A fresh query restarts at page 1 and clears rows and totals before the request. A
        // load-more keeps them so the new page is appended.
        if (!loadMore) {
            currentpage = 1;
            mLists.clear();
            mAdapter.update(mLists);
            mCount.setText("0单");
            mGoodsMoneyCount.setText("0元");
            mYunfeiCount.setText("0元");
        }
        showLoading("查询中");
        // Sends item id, time range, status and page. The reply comes back through this activity's
        // success, failed and loadFinish callbacks.
        CheckLogic.Instance().orderTakedCheckAdded(this, httpClient, this, data.getItemId(), data.getTime1(), data.getTime2(), data.getStatus(), currentpage + "");
    }

    @Override
    public void success(int what, Object object) {
        // Cleared first so the next query from a fragment starts a fresh search.
        loadMore = false;
        CheckResultListInfo info = (CheckResultListInfo) CheckResultListInfo.getData(object.toString(), CheckResultListInfo.class);
        try {
            // A page of 10 or more rows means more may remain, so load-more stays on; a shorter,
            // empty or missing page turns it off. Example: pages of 10 and then 4 rows give 14
            // rows, and load-more is then disabled.
            mResultRecyclerView.setLoadingMoreEnabled(info != null && info.getData() != null && info.getData().size() >= 10);

        } catch (Exception e) {
            ToastUtil.show("已经没有更多数据了");
        }
        if (info != null && info.getData() != null) {
            mLists.addAll(info.getData());
            mAdapter.update(mLists);
            mResultRecyclerView.setVisibility(View.VISIBLE);
            updateCountData();
        } else {
            // A missing result or list leaves the loaded rows and totals unchanged.
            ToastUtil.show("没有更多数据了");
        }
    }

    @Override
    public void failed() {
        loadMore = false;
    }

    @Override
    public void loadFinish() {
        hideLoading();
        // Resets the list's load-more state so scrolling can trigger it again.
        mResultRecyclerView.loadMoreComplete();
    }


    /**
     * 更新count
     */
    public void updateCountData() {
        // The totals cover only the pages fetched so far. Example: goods money 12.5 and 7 with
        // freight 3 and 5 shows 2单, 19.5元 and 8.0元. Float text keeps a trailing .0, unlike the 0元
        // reset text.
        float goodsMoney = 0;
        float yunfei = 0;

        int i = 0;
        while (i < mLists.size()) {
            goodsMoney += mLists.get(i).getGOODSMONEY();
            yunfei += mLists.get(i).getMONEY();
            i++;
        }

        mCount.setText(mLists.size() + "单");
        mGoodsMoneyCount.setText(goodsMoney + "元");
        mYunfeiCount.setText(yunfei + "元");
    }

    @Override
    public BasePresenter initPresents() {
        // No presenter; this screen calls CheckLogic directly.
        return null;
    }

}

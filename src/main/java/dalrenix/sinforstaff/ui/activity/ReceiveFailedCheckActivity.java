/*
 * Screen that queries failed pickups (揽件失败) by time range or order number and lists the matches
 * with a row count. Two radio tabs swap a time fragment and an order-number fragment into
 * R.id.fragment_main. The time fragment gets one status, 3, with hide_status true. Queries reach
 * checkEvent from the event bus, initData and onLoadMore, and go to CheckLogic.taskOrderCheck with
 * this activity as the handler. The tabs never change the list's visibility, and no money totals
 * are kept. currentpage, data and loadMore are shared by onLoadMore, checkEvent and the success or
 * failed callbacks.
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
import dalrenix.sinforstaff.adapter.ReceiveFailedCheckAdapter;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CheckLogic;
import dalrenix.sinforstaff.domain.model.StatusModel;
import dalrenix.sinforstaff.domain.model.TaskOrderListInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.CheckTableInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.StatusInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.TaskOrderInfo;
import dalrenix.sinforstaff.event.CheckEvent;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.NumberCheckFragment;
import dalrenix.sinforstaff.ui.fragment.TimeCheckFragment;

/**
 * 揽件失败 查询
 */

public class ReceiveFailedCheckActivity extends BaseActivity implements BaseLogic.KJLogicHandle {
    @BindView(R.id.rb0)
    RadioButton mRadioButton0;
    @BindView(R.id.rb1)
    RadioButton mRadioButton1;
    @BindView(R.id.rg)
    RadioGroup mTabRadioGroup;//tab

    /**
     * The fragment on show. It is set by the tab handlers and receives forwarded activity results.
     */
    private Fragment mCurrentFragment;
    /**
     * Built on the first tab click and reused afterwards.
     */
    private TimeCheckFragment mTimeCheckFragment;
    private NumberCheckFragment mNumberCheckFragment;
    private FragmentManager mFragmentManager;

    @BindView(R.id.rlv_result)
    XRecyclerView mResultRecyclerView;

    @BindView(R.id.count)
    TextView mCount;

    ReceiveFailedCheckAdapter mAdapter;
    /**
     * Rows from every page fetched for the current query.
     */
    List<TaskOrderInfo> mLists = new ArrayList<>();
    /**
     * 1-based page number, reset to 1 by each fresh query.
     */
    int currentpage = 1;
    String start_time = "";
    String end_time = "";
    int type = 0;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "揽件失败查询");
        enableBack(true);
        // Needs extras on the launching intent, because a null getExtras() would throw.
        start_time = getIntent().getExtras().getString(ConstKey.STARTTIME);
        end_time = getIntent().getExtras().getString(ConstKey.ENDTIME);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_receive_failed_check);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        mFragmentManager = getSupportFragmentManager();
        mRadioButton0.setChecked(true);
        // Runs rb0Click through the bound listener after mFragmentManager is set, so
        // mCurrentFragment is non-null from here on.
        mRadioButton0.performClick();
    }

    @Override
    public void initListeners() {
        registerEventBus();
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mResultRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.drawable.line_divider));
        mResultRecyclerView.setAdapter(mAdapter = new ReceiveFailedCheckAdapter(mContext));
        View view = View.inflate(mContext, R.layout.layout_receive_failed_check_head, null);
        mAdapter.addHeaderView(view);
        mResultRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Example: after a first page of 10 rows, this requests page 2 with the conditions
                // last stored in data.
                currentpage += 1;
                CheckEvent checkEvent = new CheckEvent(data);
                loadMore = true;
                checkEvent(checkEvent);
            }
        });
    }

    /**
     * Starts with "3", the id of the only status offered (揽件失败). Field initializers run at
     * construction, so declaring it after initListeners makes no difference.
     */
    CheckTableInfo data = new CheckTableInfo("3");
    /**
     * Set only while a next-page request is pending, so checkEvent keeps rows and page.
     */
    private boolean loadMore = false;

    @Override
    public void initData() {
        // Seeds the first query with the intent's time range.
        data.setTime1(start_time);
        data.setTime2(end_time);
        CheckEvent checkEvent = new CheckEvent(data);
        checkEvent(checkEvent);
    }

    @OnClick({R.id.rb0})
    void rb0Click(View view) {
        if (mTimeCheckFragment == null) {
            StatusModel statusModel = new StatusModel();
            List<StatusInfo> statusInfos = new ArrayList<StatusInfo>();
            // The only status entry. The fragment also receives hide_status true.
            StatusInfo statusInfo0 = new StatusInfo("3", "揽件失败");
            statusInfos.add(statusInfo0);
            statusModel.setData(statusInfos);
            mTimeCheckFragment = new TimeCheckFragment();
            Bundle bundle = new Bundle();
            bundle.putString("status_name", "原因:");
            bundle.putBoolean("hide_status", true);
            bundle.putSerializable("statuses", statusModel);
            bundle.putSerializable(ConstKey.STARTTIME, start_time);
            bundle.putSerializable(ConstKey.ENDTIME, end_time);
            mTimeCheckFragment.setArguments(bundle);
        }
        // The list stays visible whichever tab is picked.
        mCurrentFragment = mTimeCheckFragment;
        changeFragment(0);
    }

    @OnClick({R.id.rb1})
    void rb1Click(View view) {
        if (mNumberCheckFragment == null) {
            mNumberCheckFragment = new NumberCheckFragment();
            Bundle bundle = new Bundle();
            bundle.putString("number_name", "订单号");
            mNumberCheckFragment.setArguments(bundle);
        }
        mCurrentFragment = mNumberCheckFragment;
        changeFragment(1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on mCurrentFragment having been set by initViews.
        mCurrentFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows mCurrentFragment under the tag of its position. An empty tag, or one holding another
     * instance, gets the stale fragment removed and the current one added. The other tab's tag
     * ("0" or "1") is then removed. Example: position 0 adds the time fragment as "0" and drops
     * "1".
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
        // Commits even after state was saved; such a change is not restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * 查询事件
     *
     * @param checkEvent
     */
    @Subscribe
    public void checkEvent(CheckEvent checkEvent) {
        CheckTableInfo checkTableInfo = (CheckTableInfo) checkEvent.getData();
        // 保存当前查询条件，加载更多时沿用
        data = checkTableInfo;
        // Only a fresh query resets the page, rows and count; a load-more appends.
        if (!loadMore) {
            currentpage = 1;
            mLists.clear();
            mAdapter.update(mLists);
            mCount.setText("0单");
        }
        showLoading("查询中");
        // Sends item id, time range, status and page; the reply arrives via the KJLogicHandle
        // callbacks.
        CheckLogic.Instance().taskOrderCheck(this, httpClient, this, checkTableInfo.getItemId(), checkTableInfo.getTime1(), checkTableInfo.getTime2(), checkTableInfo.getStatus(), currentpage + "");
    }

    @Override
    public void success(int what, Object object) {
        // Cleared so the next fragment query starts fresh.
        loadMore = false;
        TaskOrderListInfo info = (TaskOrderListInfo) TaskOrderListInfo.getData(object.toString(), TaskOrderListInfo.class);
        // Ten or more rows keep load-more on. A short page, an empty or missing page turns it off;
        // for example, 10 and then 3 rows leave 13 rows and end paging.
        mResultRecyclerView.setLoadingMoreEnabled(info != null && info.getData() != null && info.getData().size() >= 10);
        // A missing result or list leaves the loaded rows untouched, with no message shown.
        if (info != null && info.getData() != null) {
            mLists.addAll(info.getData());
            mAdapter.update(mLists);
            mCount.setText(mLists.size() + "单");
        }
    }

    @Override
    public void failed() {
        loadMore = false;
    }

    @Override
    public void loadFinish() {
        hideLoading();
        // Lets the list's load-more trigger again after any result.
        mResultRecyclerView.loadMoreComplete();
    }

    @Override
    public BasePresenter initPresents() {
        // No presenter; CheckLogic is called directly.
        return null;
    }
}

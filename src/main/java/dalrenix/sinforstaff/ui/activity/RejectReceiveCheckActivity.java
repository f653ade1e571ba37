/*
 * Lists task orders from a paged query, under two radio tabs that place a TimeCheckFragment (rb0)
 * or a NumberCheckFragment (rb1) in fragment_main. The first query runs from initData with the
 * intent's time range. Later queries come from any CheckEvent on the event bus, whose
 * CheckTableInfo replaces the criteria. checkEvent starts a fresh query or the next page,
 * depending on loadMore, and calls CheckLogic. success appends the rows and updates the count, and
 * failed rolls back a failed page step.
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
import dalrenix.sinforstaff.adapter.RejectReceiveCheckAdapter;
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

public class RejectReceiveCheckActivity extends BaseActivity implements BaseLogic.KJLogicHandle {
    @BindView(R.id.rb0)
    RadioButton mRadioButton0;
    @BindView(R.id.rb1)
    RadioButton mRadioButton1;
    @BindView(R.id.rg)
    RadioGroup mTabRadioGroup;
    @BindView(R.id.rlv_result)
    XRecyclerView mResultRecyclerView;
    @BindView(R.id.count)
    TextView mCount;

    /**
     * These are read from the intent extras in initTop. initData copies them into data, and
     * rb0Click passes them to the time fragment.
     */
    String start_time = "";
    String end_time = "";

    int type = 0;

    private NumberCheckFragment mNumberCheckFragment;
    private TimeCheckFragment mTimeCheckFragment;

    private Fragment mCurrentFragment;
    private FragmentManager mFragmentManager;
    List<TaskOrderInfo> mLists = new ArrayList<>();

    RejectReceiveCheckAdapter mAdapter;
    int currentpage = 1;

    /**
     * Holds the query criteria. Each checkEvent replaces it with the event's payload, so a
     * load-more reuses the last criteria.
     */
    CheckTableInfo data = new CheckTableInfo("2");

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "拒绝揽件");
        enableBack(true);

        // getExtras() is dereferenced directly, so the launching intent must carry extras.
        start_time = getIntent().getExtras().getString(ConstKey.STARTTIME);
        end_time = getIntent().getExtras().getString(ConstKey.ENDTIME);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_reject_receive_check);
    }

    @Override
    public void initViews() {
        httpClient = this.getHttpClient();
        mFragmentManager = getSupportFragmentManager();

        // setChecked does not fire the click binding, so performClick is what runs rb0Click and
        // adds the first tab's fragment.
        mRadioButton0.setChecked(true);
        mRadioButton0.performClick();
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initListeners() {
        registerEventBus();

        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        View view = View.inflate(mContext, R.layout.layout_receive_failed_check_head, null);
        mResultRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.drawable.line_divider));
        mResultRecyclerView.setAdapter(mAdapter = new RejectReceiveCheckAdapter(mContext));
        mAdapter.addHeaderView(view);

        // onLoadMore advances the page and calls checkEvent directly with the current criteria.
        // loadMore is set first so that checkEvent keeps the rows already loaded. Example: with
        // page 1 shown, scrolling to the end requests page 2.
        mResultRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                currentpage++;
                CheckEvent event = new CheckEvent(data);

                loadMore = true;

                checkEvent(event);
            }
        });
    }

    @Override
    public void initData() {
        data.setTime1(start_time);
        data.setTime2(end_time);

        checkEvent(new CheckEvent(data));
    }

    @OnClick(R.id.rb0)
    void rb0Click(View view) {
        // The fragment is built once and reused on later clicks, so its arguments are fixed by the
        // first start_time and end_time.
        if (mTimeCheckFragment == null) {
            StatusModel statusModel = new StatusModel();
            List<StatusInfo> listStatus = new ArrayList<>();
            listStatus.add(new StatusInfo("2", "拒绝揽件"));
            statusModel.setData(listStatus);

            mTimeCheckFragment = new TimeCheckFragment();
            Bundle bundle = new Bundle();
            bundle.putString("status_name", "原因:");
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

    /**
     * Fragments are tagged "0" and "1" by tab index. The current fragment is added under its tag
     * unless it is already there, and anything under the other tag is removed. Example: clicking
     * rb1 after rb0 adds the number fragment under "1" and removes the fragment under "0".
     */
    private void changeFragment(int index) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();

        Fragment fragment = mFragmentManager.findFragmentByTag("" + index);
        if (fragment != null && fragment == mCurrentFragment) {

        } else {
            if (fragment != null) {
                ft.remove(fragment);
            }

            ft.add(R.id.fragment_main, mCurrentFragment, "" + index);
        }

        List<Fragment> fragments = mFragmentManager.getFragments();

        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < 2; i++) {
                if (i != index) {
                    Fragment oldFragment = mFragmentManager.findFragmentByTag("" + i);
                    if (oldFragment != null) {
                        ft.remove(oldFragment);
                    }
                }
            }
        }

        ft.show(mCurrentFragment);
        // This allows the commit even after the activity's state has been saved, accepting that
        // the change may be lost when that state is restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * True only while a load-more request is outstanding. onLoadMore sets it, and success and
     * failed clear it.
     */
    private boolean loadMore = false;

    /**
     * Runs for each CheckEvent on the bus and for the direct calls from initData and onLoadMore.
     * The event data must be a CheckTableInfo. A fresh query resets the page to 1 and empties the
     * list and the count.
     */
    @Subscribe
    public void checkEvent(CheckEvent event) {
        data = (CheckTableInfo) event.getData();

        if (!loadMore) {
            currentpage = 1;
            mLists.clear();
            mAdapter.update(mLists);
            mCount.setText("0单");
        }

        showLoading("查询中");
        CheckLogic.Instance().taskOrderCheck(this, httpClient, this, data.getItemId(),
                data.getTime1(), data.getTime2(), data.getStatus(), currentpage + "");
    }

    @Override
    public void success(int action, Object object) {
        loadMore = false;

        TaskOrderListInfo listInfo = TaskOrderListInfo.getData(object.toString(), TaskOrderListInfo.class);

        // 判断是否显示加载更多
        if (listInfo != null && listInfo.getData() != null && listInfo.getData().size() >= 10) {
            mResultRecyclerView.setLoadingMoreEnabled(true);
        } else {
            mResultRecyclerView.setLoadingMoreEnabled(false);
        }


        // Rows are appended, and a fresh query has already emptied mLists, so the label shows the
        // running total. Example: pages of 10 and then 7 rows give "17单".
        if (listInfo != null && listInfo.getData() != null) {
            mLists.addAll(listInfo.getData());
            mAdapter.update(mLists);
            mCount.setText(mLists.size() + "单");
        }
    }

    /**
     * Undoes onLoadMore's increment so the next scroll asks for the same page again. A failed
     * fresh query needs no undo.
     */
    @Override
    public void failed() {
        if (loadMore) {
            loadMore = false;
            currentpage--;
        }
    }

    @Override
    public void loadFinish() {
        hideLoading();
        mResultRecyclerView.loadMoreComplete();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mCurrentFragment.onActivityResult(requestCode, resultCode, data);
    }
}

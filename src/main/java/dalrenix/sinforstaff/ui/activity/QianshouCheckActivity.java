/*
 * Queries signed-for waybills either by time range (TimeCheckFragment on rb0) or by waybill number
 * (NumberCheckFragment on rb1), then lists them with running totals. Query criteria arrive as
 * CheckEvent objects: through EventBus, since checkEvent is a subscriber registered in
 * changeFragment, and through direct calls from initData and the load-more listener. checkEvent
 * either starts a fresh query at page 1 or, while loadMore is set, fetches the next page with the
 * stored criteria via CheckLogic. success appends rows and recomputes the totals, failed undoes a
 * page step, and loadFinish closes the indicators. data, mLists, currentpage and loadMore are the
 * state these methods share.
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
import dalrenix.sinforstaff.adapter.SendCheckAdapter;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CheckLogic;
import dalrenix.sinforstaff.domain.model.PaijianCheckListInfo;
import dalrenix.sinforstaff.domain.model.StatusModel;
import dalrenix.sinforstaff.domain.model.objectmodel.CheckTableInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.PaijianCheckInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.StatusInfo;
import dalrenix.sinforstaff.event.CheckEvent;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.NumberCheckFragment;
import dalrenix.sinforstaff.ui.fragment.TimeCheckFragment;

public class QianshouCheckActivity extends BaseActivity implements BaseLogic.KJLogicHandle {
    @BindView(R.id.rb0)
    RadioButton mRadioButton0;
    @BindView(R.id.rb1)
    RadioButton mRadioButton1;

    @BindView(R.id.rg)
    RadioGroup mTabRadioGroup;

    @BindView(R.id.count)
    TextView mCount;

    @BindView(R.id.goods_count)
    TextView mGoodsMoneyCount;

    @BindView(R.id.yunfei_count)
    TextView mYunfeiCount;

    @BindView(R.id.rlv_result)
    XRecyclerView mResultRecyclerView;

    SendCheckAdapter mAdapter;



    private Fragment mCurrentFragment;

    private FragmentManager mFragmentManager;


    /**
     * Holds the current criteria; each CheckEvent replaces it, and onLoadMore reuses it so later
     * pages keep the same filter.
     */
    CheckTableInfo data = new CheckTableInfo("1");
    List<PaijianCheckInfo> mLists = new ArrayList<>();

    /**
     * Page number sent as text to sendOrderCheck; a fresh query resets it to 1.
     */
    int currentpage = 1;
    int type = 0;

    String start_time = "";
    String end_time = "";

    /**
     * True only between onLoadMore and the following success or failed; tells checkEvent to keep
     * existing rows and the advanced page.
     */
    private boolean loadMore = false;

    private NumberCheckFragment mNumberCheckFragment;
    private TimeCheckFragment mTimeCheckFragment;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "已签收查询");
        enableBack(true);
        // getExtras is used without a null check, so the launching Intent must carry extras; both
        // times seed the first query and the time fragment's arguments.
        start_time = getIntent().getExtras().getString(ConstKey.STARTTIME);
        end_time = getIntent().getExtras().getString(ConstKey.ENDTIME);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_qianshou_check);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        mFragmentManager = getSupportFragmentManager();
        mRadioButton0.setChecked(true);
        mRadioButton0.performClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each activity result on to the tab fragment currently selected, which has to be
        // set by then.
        mCurrentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {
        data.setTime1(start_time);
        data.setTime2(end_time);
        // Runs the first query directly with the Intent's time range; since loadMore is false it
        // also resets list and totals, which needs mAdapter and httpClient already set.
        checkEvent(new CheckEvent(data));
    }

    @Override
    public void initListeners() {
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mResultRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.drawable.line_divider));
        mResultRecyclerView.setAdapter(mAdapter = new SendCheckAdapter(mContext));
        View headView = View.inflate(mContext, R.layout.layout_receive_check_head, null);
        // Adds a fixed header row, inflated from layout_receive_check_head, above the results.
        mAdapter.addHeaderView(headView);
        mResultRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and failed steps it back. Example: a
                // failed request for page 2 returns currentpage to 1, so the next scroll asks for
                // page 2 again.
                currentpage++;
                CheckEvent event = new CheckEvent(data);
                loadMore = true;
                checkEvent(event);
            }
        });
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @OnClick(R.id.rb0)
    void rb0Click(View v) {
        if (mTimeCheckFragment == null) {
            // The time fragment gets a one-entry status list with id "1", the start and end times,
            // and hide_status set to true.
            StatusModel statusModel = new StatusModel();
            List<StatusInfo> statusInfos = new ArrayList<>();
            statusInfos.add(new StatusInfo("1", "已签收"));
            statusModel.setData(statusInfos);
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
            mNumberCheckFragment = new NumberCheckFragment();
            Bundle bundle = new Bundle();
            bundle.putString("number_name", "运单号");
            mNumberCheckFragment.setArguments(bundle);
        }
        mCurrentFragment = mNumberCheckFragment;
        changeFragment(1);
    }

    private void changeFragment(int mPageIndex) {
        // Registers this activity with EventBus so checkEvent receives posted CheckEvent objects.
        registerEventBus();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        Fragment originFragment = mFragmentManager.findFragmentByTag("" + mPageIndex);
        if (originFragment == null || originFragment != mCurrentFragment) {
            if (originFragment != null) {
                fragmentTransaction.remove(originFragment);
            }
            fragmentTransaction.add(R.id.fragment_main, mCurrentFragment, "" + mPageIndex);
        }
        // Removes whichever tab fragment holds the other tag ("0" or "1"), so at most one tab
        // fragment stays attached; the kept field instance is added again when its tab is chosen.
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (int index = 0; index < 2; index++) {
                if (index != mPageIndex) {
                    Fragment fragment = mFragmentManager.findFragmentByTag("" + index);
                    if (fragment != null) {
                        fragmentTransaction.remove(fragment);
                    }
                }
            }
        }
        // Shown explicitly in case this instance was left hidden by an earlier transaction.
        fragmentTransaction.show(mCurrentFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Subscribe
    public void checkEvent(CheckEvent event) {
        // The event's data must be a CheckTableInfo, or this cast throws.
        data = (CheckTableInfo) event.getData();
        // A fresh query starts at page 1 and blanks the list and the three totals before the
        // request, so stale figures never mix with the new results.
        if (!loadMore) {
            currentpage = 1;
            mLists.clear();
            mAdapter.update(mLists);
            mCount.setText("0单");
            mGoodsMoneyCount.setText("0元");
            mYunfeiCount.setText("0元");
        }
        showLoading("查询中");
        // Passes the item id and both times from the criteria, a fixed "1", and the page as text;
        // the reply arrives in success or failed.
        CheckLogic.Instance().sendOrderCheck(this, httpClient, this, data.getItemId(), data.getTime1(), data.getTime2(), "1", currentpage + "");
    }

    @Override
    public void success(int code, Object response) {
        // Cleared first so the next event counts as a fresh query, whether or not this reply holds
        // data.
        loadMore = false;
        PaijianCheckListInfo info = PaijianCheckListInfo.getData(response.toString(), PaijianCheckListInfo.class);
        // Load-more stays on only when a full page of at least 10 rows arrived. For example, 7
        // rows, or an unparsable reply, switches it off.
        mResultRecyclerView.setLoadingMoreEnabled(info != null && info.getData() != null && info.getData().size() >= 10);
        if (info != null && info.getData() != null) {
            mLists.addAll(info.getData());
            mAdapter.update(mLists);
            updateCountData();
            // Shows the total row count over all loaded pages; 10 rows and then 4 more gives 14.
            mCount.setText(mLists.size() + "单");
        }
    }

    @Override
    public void failed() {
        // Only a failed load-more rolls the page back; a failed fresh query leaves page 1 with the
        // list already cleared.
        if (loadMore) {
            currentpage--;
            loadMore = false;
        }

    }

    @Override
    public void loadFinish() {
        hideLoading();
        // Ends the list footer's loading state after every request, whether it succeeded or
        // failed.
        mResultRecyclerView.loadMoreComplete();
    }

    /**
     * Totals GOODSMONEY and MONEY as floats over every loaded row and writes them to the two
     * labels, starting from zero each time. For example, 12.5 plus 7.5 shows as 20.0 followed by
     * the currency suffix.
     */
    public void updateCountData() {
        float goodsmoney_count = 0;
        float money_count = 0;
        for (int i = 0; i < mLists.size(); i++) {
            goodsmoney_count += mLists.get(i).getGOODSMONEY();
            money_count += mLists.get(i).getMONEY();
        }
        mGoodsMoneyCount.setText(goodsmoney_count + "元");
        mYunfeiCount.setText(money_count + "元");
    }
}

/*
 * Shows a paged list of check results for a start and end time taken from the launching intent,
 * with two tabs that swap a time-filter fragment and a number-filter fragment. Each CheckEvent,
 * whether delivered through EventBus or built here for the first page and for load-more, replaces
 * the filter in data and calls CheckLogic.orderTakedCheck. This activity is the callback, so
 * success appends rows and loadFinish ends the loading state. The loadMore flag decides whether a
 * query starts a fresh list at page 1 or appends the next page.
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
import dalrenix.sinforstaff.adapter.ReceiveUnbindCheckAdapter;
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

//已绑未录单
public class ReceiveUnbinCheckActivity extends BaseActivity implements BaseLogic.KJLogicHandle{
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

    private TimeCheckFragment mTimeCheckFragment;
    private NumberCheckFragment mNumberCheckFragment;
    private FragmentManager mFragmentManager;
    private Fragment mCurrentFragment;

    int type = 0;
    String start_time = "";
    String end_time = "";

    /**
     * Current query filter; every CheckEvent overwrites it, so load-more reuses whatever filter
     * the last event carried.
     */
    CheckTableInfo data = new CheckTableInfo("0");

    ReceiveUnbindCheckAdapter mAdapter;

    List<CheckInfo> mLists = new ArrayList<>();

    int currentpage = 1;

    /**
     * True from a load-more request until its success callback; while it is set, checkEvent keeps
     * the current rows and page.
     */
    private boolean loadMore = false;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true,"已绑未录单");
        enableBack(true);
        // getExtras must be non-null, so the launching intent has to carry the start and end
        // times; they are read here before the time fragment is built from them.
        start_time = getIntent().getExtras().getString(ConstKey.STARTTIME);
        end_time = getIntent().getExtras().getString(ConstKey.ENDTIME);
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to whichever tab fragment is shown; mCurrentFragment is first set by the
        // performClick in initViews.
        mCurrentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_receive_unbind_check);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        mFragmentManager = getSupportFragmentManager();
        mRadioButton0.setChecked(true);
        // performClick runs rb0Click through its bound listener, so the time-filter tab is created
        // and shown at start, not just marked checked.
        mRadioButton0.performClick();
    }

    @Override
    public void initListeners() {
        registerEventBus();
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mAdapter = new ReceiveUnbindCheckAdapter(mContext);
        View view = View.inflate(mContext,R.layout.layout_receive_unbind_check_head,null);
        mAdapter.addHeaderView(view);
        mResultRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.drawable.line_divider));
        mResultRecyclerView.setAdapter(mAdapter);
        mResultRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Asks for the next page with the last filter; setting loadMore before checkEvent
                // keeps the current rows instead of resetting to page 1.
                currentpage +=1;
                CheckEvent event = new CheckEvent(data);
                loadMore = true;
                checkEvent(event);
            }
        });
    }

    @Override
    public void initData() {
        // The first query uses the intent's time range at page 1; it relies on initListeners
        // having created mAdapter, which checkEvent updates.
        data.setTime1(start_time);
        data.setTime2(end_time);
        CheckEvent event = new CheckEvent(data);
        checkEvent(event);
    }

    @OnClick(R.id.rb0)
    void rb0Click(View view){
        // The time fragment is built once with its arguments, so later switches reuse the same
        // instance and the times read in initTop.
        if (mTimeCheckFragment == null){
            StatusModel model = new StatusModel();
            List<StatusInfo> infos = new ArrayList<>();
            infos.add(new StatusInfo("0","未录单"));
            model.setData(infos);
            mTimeCheckFragment = new TimeCheckFragment();
            Bundle bundle = new Bundle();
            bundle.putString("status_name","状态:");
            bundle.putBoolean("hide_status",true);
            bundle.putSerializable(ConstKey.STARTTIME,start_time);
            bundle.putSerializable(ConstKey.ENDTIME,end_time);
            bundle.putSerializable("statuses",model);
            mTimeCheckFragment.setArguments(bundle);
        }
        mCurrentFragment = mTimeCheckFragment;
        changeFragment(0);
    }

    @OnClick(R.id.rb1)
    void rb1Click(View view){
        if (mNumberCheckFragment == null){
            mNumberCheckFragment = new NumberCheckFragment();
            Bundle bundle = new Bundle();
            bundle.putString("number_name","运单号");
            mNumberCheckFragment.setArguments(bundle);
        }
        mCurrentFragment = mNumberCheckFragment;
        changeFragment(1);
    }

    /**
     * Keeps only the chosen tab's fragment attached, tagged "0" or "1". Example: switching from
     * tab 0 to 1 finds no "1" tag and adds mNumberCheckFragment, then the loop finds tag "0" and
     * removes it; switching back re-adds the cached TimeCheckFragment the same way.
     */
    private void changeFragment(int type){
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Fragment fragment = mFragmentManager.findFragmentByTag("" + type);
        if (fragment == null || fragment != mCurrentFragment){
            if (fragment != null){
                transaction.remove(fragment);
            }
            transaction.add(R.id.fragment_main,mCurrentFragment,""+type);
        }
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0){
            // The bound 2 matches the two tabs; every other tab's fragment is removed in the same
            // transaction.
            for (int i = 0; i < 2; i++) {
                if (i != type){
                    Fragment fragment1 = mFragmentManager.findFragmentByTag("" + i);
                    if (fragment1 != null){
                        transaction.remove(fragment1);
                    }
                }
            }
        }
        transaction.show(mCurrentFragment);
        // commitAllowingStateLoss does not throw if the activity state was already saved; the
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Subscribe
    public void checkEvent(CheckEvent event){
        data = (CheckTableInfo)event.getData();
        // A new query, not a load-more, clears the rows, the adapter and the count and restarts at
        // page 1 before the request goes out.
        if(!loadMore){
            currentpage = 1;
            mLists.clear();
            mAdapter.update(mLists);
            mCount.setText("0单");
        }
        showLoading("查询中");
        // The activity is both context and callback; the fixed "0" and the page number go with the
        // filter's item id and times.
        CheckLogic.Instance().orderTakedCheck(ReceiveUnbinCheckActivity.this,httpClient,ReceiveUnbinCheckActivity.this,data.getItemId(),
                data.getTime1(),data.getTime2(),"0",""+currentpage);
    }

    @Override
    public void success(int code, Object response) {
        loadMore = false;
        // This local data shadows the filter field, which stays unchanged.
        CheckResultListInfo data = CheckResultListInfo.getData(response.toString(), CheckResultListInfo.class);
        // Load-more stays enabled only when the page returned 10 or more rows. Example: 10 rows
        // enables it and shows 10单; a next page of 4 gives 14 rows and 14单, and disables it.
        mResultRecyclerView.setLoadingMoreEnabled(data != null && data.getData() != null && data.getData().size() >= 10);
        if (data != null && data.getData() != null){
            mLists.addAll(data.getData());
            mAdapter.update(mLists);
            mCount.setText(mLists.size()+"单");
        }
    }

    @Override
    public void loadFinish() {
        // Ends both the loading dialog and the load-more footer, whichever one started the
        // request.
        hideLoading();
        mResultRecyclerView.loadMoreComplete();
    }

    @Override
    public void failed() {

    }
}

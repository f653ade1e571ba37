/*
 * Runs the undelivered-order query screen: a paged result list with order, goods-money and freight
 * totals above it, and two query forms (by time range or by number) in fragments switched by the
 * radio buttons. initTop reads the start and end times from the launching intent, initViews clicks
 * the first button to build and show the time form, and initData sends the first query. Each
 * query, whether sent directly or received as a CheckEvent through EventBus, goes through
 * checkEvent to CheckLogic, which answers through success, failed and loadFinish. The fields data,
 * currentpage, loadMore and mLists carry the query and paging state between those calls.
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
import dalrenix.sinforstaff.adapter.UnsendCheckAdapter;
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

/**
 * Implements KJLogicHandle so that CheckLogic can report each request's result back through
 * success, failed and loadFinish.
 */
public class UnsendCheckActivity extends BaseActivity implements BaseLogic.KJLogicHandle {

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
    @BindView(R.id.goods_count)
    TextView mGoodsMoneyCount;
    @BindView(R.id.yunfei_count)
    TextView mYunfeiCount;
    
    private TimeCheckFragment mTimeCheckFragment;
    private FragmentManager mFragmentManager;
    private Fragment        mCurrentFragment;
    private NumberCheckFragment mNumberCheckFragment;
    
    @OnClick(R.id.rb0)
    void rb0Click(View view)
    {
        // The fragment is built once and reused on later clicks, so its bundle keeps the start and
        // end times that were current at its first creation.
        if (mTimeCheckFragment == null)
        {
            StatusModel statusModel = new StatusModel();
            List<StatusInfo> statusInfoList = new ArrayList<>();
            statusInfoList.add(new StatusInfo("0","未送达"));
            statusModel.setData(statusInfoList);
            
            
            mTimeCheckFragment = new TimeCheckFragment();
            Bundle bundle = new Bundle();
            bundle.putString("status_name","问题类别:");
            bundle.putBoolean("hide_status",true);
            bundle.putSerializable(ConstKey.STARTTIME,start_time);
            bundle.putSerializable(ConstKey.ENDTIME,end_time);
            bundle.putSerializable("statuses",statusModel);
            mTimeCheckFragment.setArguments(bundle);
        }
        // mCurrentFragment must be set before changeFragment, which adds and shows whatever it
        // holds.
        mCurrentFragment = mTimeCheckFragment;
        changeFragment(0);
    }
    
    @OnClick(R.id.rb1)
    void rb1Click(View view)
    {
        if (mNumberCheckFragment == null)
        {
            mNumberCheckFragment = new NumberCheckFragment();
            Bundle bundle = new Bundle();
            bundle.putString("number_name","运单号");
            mNumberCheckFragment.setArguments(bundle);
        }
        mCurrentFragment = mNumberCheckFragment;
        changeFragment(1);
    }

    /**
     * Shows mCurrentFragment under the tag "0" or "1", which is the position as a string, and
     * removes the fragment under every other checked tag. The checked tags are "0" and "1".
     */
    private void changeFragment(int position)
    {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Fragment fragment = mFragmentManager.findFragmentByTag("" + position);
        // The add is skipped when this same instance is already under the tag, since adding an
        // already added fragment again throws; a different instance under the tag is removed
        // first.
        if (fragment == null || fragment != mCurrentFragment)
        {
            if (fragment != null)
            {
                transaction.remove(fragment);
            }
            transaction.add(R.id.fragment_main,mCurrentFragment,"" + position);
        }

        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0)
        {
            // Only tags "0" and "1" are checked, so any fragment under another tag is left alone.
            for (int i = 0 ; i < 2 ; i++)
            {
                if (i != position)
                {
                    Fragment fragment1 = mFragmentManager.findFragmentByTag(i + "");
                    if (null == fragment1)
                    {
                        continue;
                    }
                    transaction.remove(fragment1);
                }
            }
        }
        transaction.show(mCurrentFragment);
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, at the cost of the change possibly being lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Criteria of the latest query; onLoadMore reuses it to fetch the next page.
     */
    CheckTableInfo data     = new CheckTableInfo("0");
    int            type     = 0;
    List<PaijianCheckInfo> mLists = new ArrayList<>();
    /**
     * One-based page number: reset to 1 by each new query, raised by onLoadMore, and lowered again
     * by failed if that load fails.
     */
    int currentpage = 1;
    String start_time = "";
    String end_time = "";
    UnsendCheckAdapter mAdapter;
    /**
     * True only between onLoadMore and the next success or failed; it tells checkEvent to keep the
     * list and the criteria instead of starting over.
     */
    private boolean loadMore = false;

    @Override
    public void initTop()
    {
        enableTop(true);
        enableTitle(true,"未送达查询");
        enableBack(true);
        // These times serve as the range of the first query in initData and as the time fragment's
        // initial arguments.
        Bundle bundle = getIntent().getExtras();
        start_time = bundle.getString(ConstKey.STARTTIME);
        end_time = bundle.getString(ConstKey.ENDTIME);
    }


    @Override
    public BasePresenter initPresents()
    {
        return null;
    }

    @Override
    public void initLayouts()
    {
        setContentView(R.layout.activity_unsend_check);
    }

    @Override
    public void initViews()
    {
        // checkEvent passes httpClient to every request.
        httpClient = getHttpClient();
        mFragmentManager = getSupportFragmentManager();
        mRadioButton0.setChecked(true);
        // setChecked alone does not fire the click listener; performClick runs rb0Click so the
        // time form is built and shown.
        mRadioButton0.performClick();
    }

    @Override
    public void initListeners()
    {
        // Registration lets the @Subscribe method checkEvent receive posted CheckEvent objects.
        registerEventBus();

        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mResultRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.drawable.line_divider));
        // The adapter has to exist before the first query, because checkEvent calls
        // mAdapter.update.
        mResultRecyclerView.setAdapter(mAdapter = new UnsendCheckAdapter(mContext));
        View header = View.inflate(mContext,R.layout.layout_unsend_check_head,null);
        mAdapter.addHeaderView(header);

        mResultRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request; failed lowers it again, so a failed load
                // of page 2 leaves currentpage at 1.
                currentpage++;
                CheckEvent e = new CheckEvent(data);

                // Set before the call so checkEvent appends to the current results rather than
                // clearing them.
                loadMore = true;
                checkEvent(e);
            }
        });

    }

    @Override
    public void initData()
    {
        // The first query uses the intent's time range on a fresh CheckTableInfo.
        data.setTime1(start_time);
        data.setTime2(end_time);
        CheckEvent checkEvent = new CheckEvent(data);
        checkEvent(checkEvent);
    }


    @Subscribe
    public void checkEvent(CheckEvent event) {
        // The event's data must be a CheckTableInfo, or the cast throws ClassCastException.
        CheckTableInfo e = (CheckTableInfo) event.getData();

        // a new query starts over from the first page
        if (!loadMore){
            data = e;
            currentpage = 1;
            mLists.clear();
            // The adapter and counters are emptied at once, so old results are not shown while the
            // new query loads.
            mAdapter.update(mLists);

            mCount.setText("0单");
            mGoodsMoneyCount.setText("0元");
            mYunfeiCount.setText("0元");
        }

        showLoading("查询中");

        // For a load-more, e is the same object as data, so the saved criteria are resent with the
        // next page number, as a string.
        CheckLogic.Instance().sendOrderCheck(this, httpClient, this, e.getItemId(), e.getTime1(), e.getTime2(), "0", currentpage + "");
    }

    public void updateCountData()
    {
        // Totals are summed again over the whole list after each page rather than added to; for
        // two items with goods money 10.5 and 4.5 the text reads "15.0元".
        float goodsMoney = 0.0f;
        float yunfeiMoney = 0.0f;

        for (int i = 0 ; i < mLists.size(); i++)
        {
            goodsMoney += (mLists.get(i).getGOODSMONEY());
            yunfeiMoney += (mLists.get(i).getMONEY());
        }
        mGoodsMoneyCount.setText(goodsMoney+"元");
        mYunfeiCount.setText(yunfeiMoney+"元");

    }
    

    @Override
    public void success(int type, Object o) {
        // Cleared first, so the next CheckEvent from a form starts a new query.
        loadMore = false;
        PaijianCheckListInfo info = PaijianCheckListInfo.getData(o.toString(),PaijianCheckListInfo.class);
        // Load-more stays on only while a page returns at least 10 items; a page of 9, or no data,
        // turns it off.
        mResultRecyclerView.setLoadingMoreEnabled(info != null && info.getData() != null && info.getData().size() >= 10);
        if (null != info && null != info.getData())
        {
            // Pages accumulate in mLists, so after pages of 10 and 3 items the count reads "13单".
            mLists.addAll(info.getData());
            mAdapter.update(mLists);
            updateCountData();
            mCount.setText(mLists.size() + "单");
        }
    }

    @Override
    public void failed() {
        // Only a failed load-more rolls the page back; a failed new query keeps page 1.
        if (loadMore)
        {
            currentpage--;
        }
        loadMore = false;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the fragment on screen, which initViews has already set.
        mCurrentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loadFinish() {
        hideLoading();
        // Stops both the loading dialog and the list's load-more state.
        mResultRecyclerView.loadMoreComplete();

    }
}

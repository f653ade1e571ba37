/*
 * Runs a paged query of dispatch records and shows them in a list, with running totals for order
 * count, goods money and freight. A radio group switches between a time-filter fragment and a
 * number-filter fragment. A CheckEvent, received through the event bus or raised by onLoadMore,
 * replaces the query criteria in data and sends a request through CheckLogic. Replies come back to
 * success, which appends the page and recomputes the totals; failed and loadFinish close out the
 * request. currentpage, loadMore and mLists are shared across these callbacks. checkEvent needs
 * mAdapter and the count views, so no query may run before initListeners has created the adapter.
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

public class SendCheckActivity extends BaseActivity  implements BaseLogic.KJLogicHandle {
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

    /**
     * Current query criteria; checkEvent replaces this object with the one carried by each event,
     * and onLoadMore resends it.
     */
    CheckTableInfo data = new CheckTableInfo("-1");
    SendCheckAdapter mAdapter;
    String start_time ="";
    String end_time ="";
    List<PaijianCheckInfo> mLists = new ArrayList<>();
    /**
     * 1-based page number, sent as a string: set back to 1 for a new query, raised by onLoadMore
     * and lowered again by failed.
     */
    int currentpage = 1;
    int type = 0;
    /**
     * True only between onLoadMore and the reply, so that checkEvent keeps the loaded rows and the
     * page number instead of resetting them.
     */
    private boolean loadMore = false;
    /**
     * Fragment of the selected tab; onActivityResult forwards every result to it.
     */
    private Fragment mCurrentFragment;
    private FragmentManager mFragmentManager;
    private TimeCheckFragment mTimeCheckFragment;
    private NumberCheckFragment mNumberCheckFragment;
    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "应派件查询");
        enableBack(true);
        // The launching intent must carry extras, since getExtras returns null otherwise and these
        // calls throw.
        start_time = getIntent().getExtras().getString(ConstKey.STARTTIME);
        end_time = getIntent().getExtras().getString(ConstKey.ENDTIME);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_send_check);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        mFragmentManager = getSupportFragmentManager();
        // setChecked alone does not run the Butter Knife click handler, so performClick is needed
        // for rb0Click to install the time fragment; mFragmentManager must already be set because
        // changeFragment uses it.
        mRadioButton0.setChecked(true);
        mRadioButton0.performClick();
    }

    @Override
    public void initListeners() {
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mResultRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1,R.drawable.line_divider));
        // The adapter is created here, and checkEvent and success both use it.
        mResultRecyclerView.setAdapter(mAdapter = new SendCheckAdapter(mContext));
        View view = View.inflate(mContext,R.layout.layout_send_check_head,null);
        mAdapter.addHeaderView(view);
        // Pull-to-refresh does nothing; only load-more triggers a request.
        mResultRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is raised and loadMore is set before checkEvent, so the same criteria
                // fetch the next page and the new rows are appended.
                currentpage++;
                CheckEvent event = new CheckEvent(data);
                loadMore = true;
                checkEvent(event);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mCurrentFragment is set by the performClick in initViews, so it is non-null by the time
        // a result arrives.
        mCurrentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {
        // The first query uses the intent's time range, with the other criteria left as the
        // defaults of data.
        data.setTime1(start_time);
        data.setTime2(end_time);
        checkEvent(new CheckEvent(data));
    }

    @OnClick(R.id.rb0)
    void rb0Click(View v) {
        // Built once and reused on later tab switches; the status choices go in as a StatusModel
        // under "statuses", with ids "-1", "1", "0" and "2".
        if (mTimeCheckFragment == null) {
            StatusModel body = new StatusModel();
            List<StatusInfo> statuses = new ArrayList<>();
            statuses.add(new StatusInfo("-1", "全部"));
            statuses.add(new StatusInfo("1", "已签收"));
            statuses.add(new StatusInfo("0", "未送达"));
            statuses.add(new StatusInfo("2", "未派送"));
            body.setData(statuses);
            mTimeCheckFragment = new TimeCheckFragment();
            Bundle bundle = new Bundle();
            bundle.putString("status_name", "状态：");

            bundle.putBoolean("hide_status", false);
            bundle.putSerializable("statuses", body);

            bundle.putSerializable(ConstKey.STARTTIME, start_time);
            bundle.putSerializable(ConstKey.ENDTIME, end_time);

            mTimeCheckFragment.setArguments(bundle);
        }
        mCurrentFragment = mTimeCheckFragment;

        changeFragment(0);
    }

    @OnClick(R.id.rb1)
    void rb1Click(View v) {
        // Built once like the time fragment; its only argument is the label under "number_name".
        if (mNumberCheckFragment == null) {
            mNumberCheckFragment = new NumberCheckFragment();
            Bundle bundle = new Bundle();
            bundle.putString("number_name", "运单号");
            mNumberCheckFragment.setArguments(bundle);
        }
        mCurrentFragment = mNumberCheckFragment;

        changeFragment(1);
    }
    /**
     * Fragments are tagged by tab index, "0" or "1". Switching from tab 0 to tab 1 adds the number
     * fragment under "1" and removes the one tagged "0". Switching back finds no "0", so the same
     * mTimeCheckFragment instance is added again.
     */
    private void changeFragment(int i) {
        registerEventBus();
        FragmentTransaction transaction =  mFragmentManager.beginTransaction();

        Fragment fragment =  mFragmentManager.findFragmentByTag(i+"");
        // Nothing is added when the tagged fragment is already the current one. Otherwise any
        // stale fragment under that tag is replaced.
        if (fragment == null || fragment != mCurrentFragment) {
            if (fragment != null) {
                transaction.remove(fragment);
            }
            transaction.add(R.id.fragment_main, mCurrentFragment, i + "");
        }

        // Loops over both tab tags and looks fragments up by tag j, so tags "0" and "1" are
        // matched.
        List<Fragment> fragments =  mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (int j = 0; j < 2; j++) {
                if (j != i) {
                    Fragment fragent1 =  mFragmentManager.findFragmentByTag(j + "");
                    if (fragent1 != null) {
                        transaction.remove(fragent1);
                    }
                }
            }
        }

        transaction.show(mCurrentFragment);
        // Commits even after the state has been saved, which avoids an IllegalStateException but
        // can lose the transaction on restore.
        transaction.commitAllowingStateLoss();
    }

    @Subscribe
    public void checkEvent(CheckEvent event) {
        // The cast requires every CheckEvent to carry a CheckTableInfo.
        data = (CheckTableInfo) event.getData();

        // A new query resets to page 1 and clears the list and all three totals, so old results
        // are not shown while it loads.
        if (!loadMore){
            currentpage = 1;
            mLists.clear();
            mAdapter.update(mLists);
            mCount.setText("0"+"单");
            mGoodsMoneyCount.setText("0"+"元");
            mYunfeiCount.setText("0"+"元");
        }
        showLoading("查询中");
        // The criteria and page go out as strings. This activity is the handler that receives
        // success or failed, and then loadFinish.
        CheckLogic.Instance().sendOrderCheck(this, httpClient,this, data.getItemId(), data.getTime1(), data.getTime2(), data.getStatus()
                , ""+currentpage);

    }

    @Override
    public void success(int type, Object data) {
        loadMore = false;
        PaijianCheckListInfo info =  PaijianCheckListInfo.getData(data.toString(),PaijianCheckListInfo.class);
        // A page of at least 10 rows is taken to mean more may follow: 10 rows keeps load-more on,
        // while 7 turns it off.
        mResultRecyclerView.setLoadingMoreEnabled(info != null && info.getData() != null && info.getData().size() >= 10);
        if (info != null && info.getData() != null){
            mLists.addAll(info.getData());
            mAdapter.update(mLists);
            updateCountData();
            // Shows the number of rows loaded so far, not a server-side total.
            mCount.setText(mLists.size()+"单");
        }
    }

    @Override
    public void loadFinish() {

        hideLoading();
        mResultRecyclerView.loadMoreComplete();
    }

    @Override
    public void failed() {
        if (loadMore) {
            // A failed load-more rolls back the page: if page 2 fails the counter returns to 1, so
            // the next onLoadMore asks for page 2 again.
            currentpage--;
            loadMore = false;
        }
    }
    public void updateCountData(){
        // Both sums are rebuilt from every loaded row each time and printed as floats, for example
        // "12.5元".
        float g = 0;
        float y = 0;
        for (int i = 0;i<mLists.size();i++){
            g +=mLists.get(i).getGOODSMONEY();
            y +=mLists.get(i).getMONEY();
        }
        mGoodsMoneyCount.setText(g+"元");
        mYunfeiCount.setText(y+"元");

    }

    @Override
    public BasePresenter initPresents() {
        // No presenter is used; requests go through CheckLogic directly.
        return null;
    }

}

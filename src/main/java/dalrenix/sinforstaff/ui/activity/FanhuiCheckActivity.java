/*
 * Shows a paged list of records from LogisticLogic.signBackList with a total count, under two tabs
 * that swap a time/status query fragment and a number query fragment. Filters arrive as a
 * CheckEvent over EventBus. checkSubscribe stores the CheckTableInfo, clears the list, goes back
 * to page 1 and calls check. check shows a loading dialog and requests currentPage; the reply
 * comes back through success, failed and loadFinish. Scrolling to the end requests the next page,
 * and its rows are appended to datas. check passes the httpClient field that initViews assigns.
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
import dalrenix.sinforstaff.adapter.FanhuiCheckAdapter;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.LogisticLogic;
import dalrenix.sinforstaff.domain.model.FanhuiModel;
import dalrenix.sinforstaff.domain.model.StatusModel;
import dalrenix.sinforstaff.domain.model.objectmodel.CheckTableInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.FanhuiInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.StatusInfo;
import dalrenix.sinforstaff.event.CheckEvent;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.NumberCheckFragment;
import dalrenix.sinforstaff.ui.fragment.TimeCheckFragment;

public class FanhuiCheckActivity extends BaseActivity implements BaseLogic.KJLogicHandle {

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

    FanhuiCheckAdapter mAdapter;
    private TimeCheckFragment mTimeCheckFragment;
    private NumberCheckFragment mNumberCheckFragment;
    private Fragment mCurrentFragment;
    private FragmentManager mFragmentManager;

    /**
     * One-based page sent to signBackList. onLoadMore increments it, failed undoes that, and
     * checkSubscribe resets it to 1.
     */
    int currentPage = 1;
    int type = 0;

    /**
     * Current filters. It starts as CheckTableInfo("-1"), which initData queries, and each
     * CheckEvent replaces it.
     */
    CheckTableInfo model = new CheckTableInfo("-1");
    /**
     * Rows gathered across all pages loaded since the last filter change; the whole list is handed
     * to the adapter on each success.
     */
    List<FanhuiInfo> datas = new ArrayList<>();
    /**
     * Set true by onLoadMore after it sends a request, and cleared in success.
     */
    private boolean loadMore = false;

    @Override
    public void initData() {
        check();
    }

    @Override
    public void initListeners() {
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(
                mContext, LinearLayoutManager.VERTICAL, false));

        // 添加分割线
        mResultRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1,
                R.drawable.line_divider));

        mAdapter = new FanhuiCheckAdapter(mContext);
        mResultRecyclerView.setAdapter(mAdapter);
        mResultRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Incremented before check so the request asks for the next page. For example,
                // with page 1 shown, scrolling sends page 2; if that fails, failed sets it back to
                // 1.
                currentPage++;
                check();
                loadMore = true;
            }
        });
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }


    @Override
    public void success(int flag, Object result) {
        // Parses the reply text as a FanhuiModel; the result may be null, which the checks below
        // handle.
        FanhuiModel model = FanhuiModel.getData(result.toString(), FanhuiModel.class);
        loadMore = false;
        // Load-more stays on only when this page returned at least 10 rows. A page of 7 rows
        // switches it off, so scrolling to the end sends no more requests until a new filter turns
        // it back on.
        mResultRecyclerView.setLoadingMoreEnabled(model != null && model.getData() != null && model.getData().size() >= 10);
        if (model != null && model.getData() != null) {
            datas.addAll(model.getData());
            if (datas.size() > 0) {
                // Shows the COUNTS value of the first gathered row, followed by the suffix "单".
                mCount.setText(datas.get(0).getCOUNTS() + "单");
            } else {
                mCount.setText("0单");
            }
            mAdapter.update(datas);
        } else {
            // When the reply has no parsed data, the rows already shown are kept and only a
            // no-data toast appears.
            ToastUtil.show(getResources().getString(R.string.no_data));
        }


    }

    @Override
    public void failed() {
        // Rolls back the page increment so the next scroll asks for the same page again; it never
        // goes below 1.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void loadFinish() {
        // Ends the load-more footer and hides the dialog that check showed.
        mResultRecyclerView.loadMoreComplete();
        hideLoading();
    }

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "代签货单查询");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_fanhui_check);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        // Registration lets checkSubscribe receive CheckEvents posted by the query fragments.
        registerEventBus();

        mFragmentManager = getSupportFragmentManager();
        mRadioButton0.setChecked(true);
        mRadioButton0.performClick();
    }

    @OnClick(R.id.rb0)
    void rb0Click(View view) {
        if (mTimeCheckFragment == null) {
            mTimeCheckFragment = new TimeCheckFragment();
            Bundle bundle = new Bundle();
            StatusModel model = new StatusModel();
            List<StatusInfo> list = new ArrayList<>();
            list.add(new StatusInfo("-1", "全部"));
            // Gives the time fragment three statuses ("-1", "1", "0") with hide_status false, plus
            // a status label.
            list.add(new StatusInfo("1", "已签收"));
            list.add(new StatusInfo("0", "未签收"));
            model.setData(list);
            bundle.putString("status_name", "签收状态：");
            bundle.putSerializable("statuses", model);
            bundle.putBoolean("hide_status", false);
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
            // The number fragment gets a label and ConstKey.TYPE set to 2.
            bundle.putString("number_name", "返单号");
            bundle.putInt(ConstKey.TYPE,2);
            mNumberCheckFragment.setArguments(bundle);
        }
        mCurrentFragment = mNumberCheckFragment;
        changeFragment(1);
    }

    /**
     * Uses the same tag scheme, "0" or "1", as the tab position. A tag holding a different
     * instance is replaced. The other tab's fragment is removed, so going back to it re-adds the
     * kept instance. When the manager has no fragments yet, the loop is skipped. The commit runs
     * asynchronously, even after state has been saved.
     */
    private void changeFragment(int position) {
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        Fragment current = mFragmentManager.findFragmentByTag(position + "");
        if (current == null || current != mCurrentFragment) {
            if (current != null) {
                mTransaction.remove(current);
            }
            mTransaction.add(R.id.fragment_main, mCurrentFragment, position + "");
        }
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < 2; i++) {
                if (i == position) {
                    continue;
                }
                Fragment fragment = mFragmentManager.findFragmentByTag(i + "");
                if (fragment != null) {
                    mTransaction.remove(fragment);
                }
            }
        }
        mTransaction.show(mCurrentFragment);
        mTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the fragment on screen; mCurrentFragment is set by the rb0 click
        // in initViews.
        mCurrentFragment.onActivityResult(requestCode, resultCode, data);
    }


    public void check() {
        showLoading("查询中");
        // Passes this activity as both the context and the handler that receives success, failed
        // and loadFinish.
        LogisticLogic.Instance().signBackList(this, httpClient, this, model.getTime1(),
                model.getTime2(), model.getStatus(), model.getItemId(), currentPage);
    }

    @Subscribe
    public void checkSubscribe(CheckEvent event) {
        // The event data is cast directly, so anything other than a CheckTableInfo throws
        // ClassCastException.
        model = (CheckTableInfo) event.getData();
        // Clears the old rows and count before the new query, so the new results don't add to the
        // previous filter's rows. Load-more is turned back on because an earlier short page may
        // have switched it off.
        datas.clear();
        currentPage = 1;
        mCount.setText("0单");
        mAdapter.update(datas);
        mResultRecyclerView.setLoadingMoreEnabled(true);
        check();
    }


}

/*
 * Hosts two search-form fragments behind radio tabs and shows the paged results of a goods-account
 * query in an XRecyclerView. A search starts when a CheckEvent arrives on the event bus:
 * checkSubscribe stores its CheckTableInfo criteria, resets paging and the list, and calls check.
 * check sends the criteria and current page through CheckLogic, with this activity as the
 * callback. success appends each returned page to datas and redraws the adapter, failed rolls back
 * a load-more page step, and loadFinish ends the loading state.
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
import dalrenix.sinforstaff.adapter.FankuanCheckAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CheckLogic;
import dalrenix.sinforstaff.domain.model.GoodsAccountModel;
import dalrenix.sinforstaff.domain.model.StatusModel;
import dalrenix.sinforstaff.domain.model.objectmodel.CheckTableInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.GoodsAccountInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.StatusInfo;
import dalrenix.sinforstaff.event.CheckEvent;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.NumberCheckFragment;
import dalrenix.sinforstaff.ui.fragment.TimeCheckFragment;

public class FankuanCheckActivity extends BaseActivity implements BaseLogic.KJLogicHandle {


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
     * One-based page number sent with each query; load-more raises it, a new search resets it to
     * 1, and a failed request lowers it again.
     */
    int currentPage = 1;
    /**
     * Fragment of the selected tab; changeFragment shows it and onActivityResult forwards results
     * to it, so a tab click must have set it before either runs.
     */
    private Fragment mCurrentFragment;
    private FragmentManager mFragmentManager;
    /**
     * Both tab fragments are created lazily on the first click of their tab and reused afterwards,
     * keeping the arguments given at creation.
     */
    private TimeCheckFragment mTimeCheckFragment;
    private NumberCheckFragment mNumberCheckFragment;

    FankuanCheckAdapter mAdapter;

    /**
     * Builds the time tab's fragment once, with a status label and three status options (ids "-1",
     * "1" and "0"). The options are wrapped in a StatusModel so the list travels as one
     * Serializable argument.
     */
    @OnClick(R.id.rb0)
    void rb0Click(View view) {
        if (mTimeCheckFragment == null) {
            mTimeCheckFragment = new TimeCheckFragment();
            Bundle mBundle = new Bundle();
            List<StatusInfo> statuses = new ArrayList<>();
            statuses.add(new StatusInfo("-1", "全部"));
            statuses.add(new StatusInfo("1", "已签收"));
            statuses.add(new StatusInfo("0", "未签收"));
            StatusModel model = new StatusModel();
            model.setData(statuses);
            mBundle.putString("status_name", "签收状态：");
            mBundle.putSerializable("statuses", model);
            mBundle.putBoolean("hide_status", false);
            mTimeCheckFragment.setArguments(mBundle);
        }
        mCurrentFragment = mTimeCheckFragment;
        changeFragment(0);
    }

    /**
     * The number tab's fragment gets only its field label as an argument.
     */
    @OnClick(R.id.rb1)
    void rb1Click(View view) {
        if (mNumberCheckFragment == null) {
            mNumberCheckFragment = new NumberCheckFragment();
            Bundle mBundle = new Bundle();
            mBundle.putString("number_name", "运单号");
            mNumberCheckFragment.setArguments(mBundle);
        }
        mCurrentFragment = mNumberCheckFragment;
        changeFragment(1);
    }

    /**
     * Fragments are tagged with their tab index as a string, "0" or "1". Tags "0" and "1"
     * other than index are removed, so the other tab's fragment is dropped.
     */
    private void changeFragment(int index) {
        FragmentTransaction mFragmentTransaction = mFragmentManager
                .beginTransaction();
        Fragment tFragment = mFragmentManager.findFragmentByTag("" + index);
        // A fragment is added only when its tag slot is empty or holds another instance; adding an
        // instance that is already attached would throw, so in that case it is only shown.
        if (tFragment == null || tFragment != mCurrentFragment) {
            if (tFragment != null) {
                mFragmentTransaction.remove(tFragment);
            }
            mFragmentTransaction.add(R.id.fragment_main, mCurrentFragment,
                    "" + index);
        }
        // The loop over the other tag runs only when the manager already holds fragments; on the
        // first switch nothing is attached yet.
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (int x = 0; x < 2; x++) {
                if (x != index) {
                    Fragment temp = mFragmentManager.findFragmentByTag("" + x);
                    if (temp != null) {
                        mFragmentTransaction.remove(temp);
                    }
                }
            }
        }
        mFragmentTransaction.show(mCurrentFragment);
        // Allowing state loss lets the switch commit even after the activity state was saved; the
        // change is then not kept if that state is restored.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mCurrentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "代收货款返款查询");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_fanhui_check);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        registerEventBus();
        mFragmentManager = getSupportFragmentManager();
        mRadioButton0.setChecked(true);
        // performClick runs rb0Click, so the first tab's fragment is created and shown; setChecked
        // alone only marks the button and would not fire the click binding.
        mRadioButton0.performClick();
    }

    @Override
    public void initListeners() {
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mResultRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
        mResultRecyclerView.setAdapter(mAdapter = new FankuanCheckAdapter(mContext));
        mResultRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; failed steps it back, so the next
                // scroll asks for the same page again.
                currentPage++;
                check();
            }
        });
    }

    @Override
    public void initData() {

        // Runs the first query with the default criteria held in model.
        check();
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    int type = 0;


    /**
     * Default criteria with status "-1", the same id as the time tab's first option; each
     * CheckEvent replaces it.
     */
    CheckTableInfo model = new CheckTableInfo("-1");
    /**
     * Every row loaded for the current search; each page is appended and the whole list is handed
     * to the adapter.
     */
    List<GoodsAccountInfo> datas = new ArrayList<>();

    public void check() {
        showLoading("查询中");
        // The activity is passed both as the context and as the KJLogicHandle that receives the
        // result. The page goes out as a string, for example "2".
        CheckLogic.Instance().goodsAccountCheck(this, httpClient, this, model.getItemId(),
                model.getTime1(), model.getTime2(), model.getStatus(), currentPage + "");
    }

    @Override
    public void failed() {
        // Only undoes a load-more. If page 3 fails, currentPage goes back to 2 and the next scroll
        // requests 3 again. Page 1 stays 1.
        if (currentPage > 1) {
            currentPage--;
        }
    }


    @Override
    public void success(int returnCode, Object returnData) {
        GoodsAccountModel mModel = GoodsAccountModel.getData(returnData.toString(), GoodsAccountModel.class);

        // Load-more stays on only when this page returned at least 10 rows. A page of 7 rows, or a
        // missing list, is treated as the last page.
        mResultRecyclerView.setLoadingMoreEnabled(mModel != null && mModel.getData() != null && mModel.getData().size() >= 10);
        if (mModel != null && mModel.getData() != null) {
            List<GoodsAccountInfo> accounts = mModel.getData();
            datas.addAll(accounts);
            if (datas.size() > 0) {
                // The label shows the COUNTS field of the first row, not datas.size(), so it does
                // not depend on how many pages have been loaded.
                mCount.setText(datas.get(0).getCOUNTS() + "单");
            } else {
                mCount.setText("0单");
            }
            mAdapter.update(datas);
        } else {
            // A response that cannot be parsed, or has no data list, leaves the rows already shown
            // untouched and only shows a toast.
            ToastUtil.show(getResources().getString(R.string.no_data));
        }
    }

    @Override
    public void loadFinish() {
        // Closes the load-more footer and hides the dialog opened in check.
        mResultRecyclerView.loadMoreComplete();
        hideLoading();
    }

    @Override
    public void onError(String error) {
        BaseLogic.KJLogicHandle.super.onError(error);
    }

    @Subscribe
    public void checkSubscribe(CheckEvent event) {
        // The event's data must be a CheckTableInfo or the cast throws. Page, rows, count label
        // and load-more are all reset before page 1 is queried, so rows from an earlier search
        // never mix with the new ones.
        this.model = (CheckTableInfo) event.getData();
        currentPage = 1;
        datas.clear();
        mAdapter.update(datas);
        mCount.setText("0单");
        mResultRecyclerView.setLoadingMoreEnabled(true);
        check();
    }
}

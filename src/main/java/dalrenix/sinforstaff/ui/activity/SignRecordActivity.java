/*
 * Lists records page by page, filtered by a tab group. Pull-to-refresh reloads from page 1,
 * scrolling to the end fetches the next page, and switching tabs changes the state filter and
 * reloads. Each request goes through getData to QiandaoLogic with the current state and page. The
 * activity is its own handler: success appends the page to data and redraws, and loadFinish ends
 * the indicators. currentpage, state, data and the two flags are shared by all these paths.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.DefaultRefreshHeader;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.SignRecordAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.QiandaoLogic;
import dalrenix.sinforstaff.domain.model.SignRecordModel;
import dalrenix.sinforstaff.domain.model.objectmodel.SignRecordInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.NormalEmptyView;

public class SignRecordActivity extends BaseActivity implements BaseLogic.KJLogicHandle {
    @BindView(R.id.rv_sign_list)
    XRecyclerView mRecyclerView;
    @BindView(R.id.rv_refresh)
    XRefreshLayout mRefreshLayout;
    @BindView(R.id.rg)
    RadioGroup mTabRadioGroup;

    KJHttpClient httpClient;
    SignRecordAdapter mAdapter;
    /**
     * Set before a request and cleared in success; loadFinish reads it to tell whether the last
     * request got a reply.
     */
    boolean mRefreshing = true;
    /**
     * Checked by both listeners before starting a request, and cleared in success.
     */
    boolean mLoadingMore;
    /**
     * Page number, starting at 1, sent with each request.
     */
    int currentpage = 1;
    /**
     * Filter sent with each request; the tab group sets it to 0, 1 or 3.
     */
    int state = 0;
    /**
     * All records loaded so far across pages; the adapter is updated with the whole list each
     * time.
     */
    List<SignRecordInfo> data = new ArrayList<>();

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "补签记录");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_sign_record);
    }

    @Override
    public void initViews() {
        this.httpClient = new KJHttpClient(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.drawable.line_divider));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Raising the page before the call makes the request ask for the next one, so from
                // page 2 it asks for page 3; if no reply arrives, loadFinish steps back to 2.
                if (!mLoadingMore) {
                    mRefreshing = true;
                    currentpage = currentpage + 1;
                    getData();
                }
            }
        });
        mRefreshLayout.setType(XRefreshLayout.Type.FOLLOW);
        mRefreshLayout.setHeader(new DefaultRefreshHeader(mContext));
        mRefreshLayout.setListener(new XRefreshLayout.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (!mLoadingMore) {
                    mRefreshing = true;
                    // Clearing before the reload keeps page 1 from being appended after the old
                    // pages.
                    data.clear();
                    currentpage = 1;
                    getData();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });

        mAdapter = new SignRecordAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);

        mTabRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb0 and rb2 maps to state 3.
                if (checkedId == R.id.rb0) {
                    state = 0;
                } else if (checkedId == R.id.rb2) {
                    state = 1;
                } else {
                    state = 3;
                }
                // A new filter restarts at page 1 with an empty list; mRefreshing is not set here,
                // so loadFinish does not roll the page back.
                currentpage = 1;
                data.clear();
                getData();
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initListeners() {

    }

    public void getData() {
        // Each request shows a loading indicator, which loadFinish hides.
        showLoading("加载中");
        QiandaoLogic.Instance().supplySignRecord(this, httpClient, this, state, currentpage);
    }


    @Override
    public void success(int code, Object response) {
        mRefreshing = false;
        mLoadingMore = false;
        SignRecordModel model = SignRecordModel.getData(response.toString(), SignRecordModel.class);
        // An empty but parsed list also takes this branch, so the list is redrawn and load-more is
        // turned off.
        if (model != null && model.getData() != null) {
            data.addAll(model.getData());
            mAdapter.update(data);
            // Load-more stays on only when this page had at least 10 records: 10 keeps it on, and
            // 7 turns it off as the last page.
            mRecyclerView.setLoadingMoreEnabled((data != null && model.getData().size() >= 10) ? true : false);
        } else {
            // Reached when the reply doesn't parse into a model with a data list; the empty view
            // is shown instead.
            NormalEmptyView emptyView = new NormalEmptyView(mContext);
            mRecyclerView.setEmptyView(emptyView);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadFinish() {
        mRefreshLayout.onFinishFreshAndLoad();
        mRecyclerView.loadMoreComplete();
        hideLoading();
        // A load-more that never reached success() (mRefreshing still set) gives its page back.
        if (mRefreshing && currentpage > 1) {
            currentpage = currentpage - 1;
            mRefreshing = false;
        }
    }

    @Override
    public void failed() {
        // Shows the empty view; data and the page number are left as they were.
        NormalEmptyView emptyView = new NormalEmptyView(mContext);
        mRecyclerView.setEmptyView(emptyView);
    }
}

/*
 * Pages through CeoResponseInfo rows from CeoLogic, filtered by a type read from the fragment
 * arguments, and shows them in MyLetterAdapter with pull-to-refresh and load-more. Each response
 * appends its page to data, and refresh and onResume clear data and restart at page 1. A runnable
 * reposts itself to redraw the adapter every second until onDestroy removes it.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.DefaultRefreshHeader;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;
import com.neo.duan.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.MyLetterAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CeoLogic;
import dalrenix.sinforstaff.domain.model.CeoModel;
import dalrenix.sinforstaff.domain.model.objectmodel.CeoResponseInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;
import dalrenix.sinforstaff.ui.view.NormalEmptyView;

public class CeoListFragment extends BaseFragment implements BaseLogic.KJLogicHandle {
    Bundle extras;
    public static int REQUEST_CODE;
    @BindView(R.id.view_main)
    LinearLayout mainView;
    @BindView(R.id.rlv_ceo)
    XRecyclerView mRecyclerView;
    @BindView(R.id.refresh_ceo)
    XRefreshLayout mRefreshLayout;
    MyLetterAdapter mAdapter;
    List<CeoResponseInfo> data = new ArrayList<>();
    KJHttpClient httpClient;
    boolean mRefreshing = true;
    boolean mLoadingMore;
    /**
     * type is 1 when there are no arguments. The page and the type are both sent to CeoLogic as
     * strings.
     */
    int currentpage = 1, type = 1;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mAdapter.notifyDataSetChanged();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initTop() {
        enableTop(false);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.fragment_ceolist);
    }

    @Override
    public void initViews() {
        httpClient = new KJHttpClient(mContext);
        mRecyclerView.setAdapter(mAdapter = new MyLetterAdapter(mContext));
        extras = getArguments();
        if (extras != null) {
            // getInt returns 0 when the bundle has no "type" key, so a bundle without the key
            // replaces the default 1 with 0.
            type = extras.getInt("type");
        }
    }

    @Override
    public void initListeners() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider2));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                if (!mLoadingMore) {
                    // While set, mLoadingMore blocks another load-more, refresh or resume reload
                    // until success or loadFinish clears it.
                    mLoadingMore = true;
                    currentpage++;
                    request();
                }
            }
        });
        // The empty view is given to the adapter here and sized to fill the list.
        View emptyView = new NormalEmptyView(mContext);
        emptyView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        mRefreshLayout.setType(XRefreshLayout.Type.FOLLOW);
        mRefreshLayout.setHeader(new DefaultRefreshHeader(mContext));
        mRefreshLayout.setListener(new XRefreshLayout.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (!mLoadingMore) {
                    mRefreshing = true;
                    data.clear();
                    currentpage = 1;
                    LogUtils.d(TAG, "下拉刷新");
                    request();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void initData() {
        runnable.run();
    }

    @Override
    public void onResume() {
        // The reload on each resume is skipped only while a load-more is still pending.
        if (!mLoadingMore) {
            mRefreshing = true;
            currentpage = 1;
            data.clear();
            mAdapter.update(data);
            request();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        hideLoading();
        super.onPause();
    }

    public void request() {
        hideLoading();
        showLoading("加载中");
        CeoLogic.Instance().getList(mContext, httpClient, type + "", currentpage + "", this);
    }

    @Override
    public void onDestroy() {
        unRegisterEventBus();
        // Stops the once-a-second redraw.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }


    @Override
    public void success(int type, Object obj) {
        mRefreshing = false;
        mLoadingMore = false;
        CeoModel data = CeoModel.getData(obj.toString(), CeoModel.class);
        if (data != null && data.getData() != null) {
            this.data.addAll(data.getData());
            mAdapter.update(this.data);
            // At least 10 items keeps load-more on, while a shorter page such as 6 items ends
            // paging. A null result leaves the list and the load-more state as they were.
            mRecyclerView.setLoadingMoreEnabled(data.getData().size() >= 10);
        }
    }

    @Override
    public void failed() {
    }

    @Override
    public void loadFinish() {
        // Clears mLoadingMore here too, so a load that ends without success does not block later
        // requests.
        mLoadingMore = false;
        mRefreshLayout.onFinishFreshAndLoad();
        mRecyclerView.loadMoreComplete();
        hideLoading();
    }

}

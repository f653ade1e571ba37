/*
 * Pages through missions from MissionLogic, fetched with state "3" and a search keyword, and shows
 * them in CancledMissionAdapter with pull-to-refresh and load-more. Each response appends its page
 * to data, and refresh and onResume clear data and go back to page 1. A runnable reposts itself to
 * redraw the adapter every second until onDestroy removes it. A MissionEvent carries the chosen
 * mission: one code opens a reason popup whose confirmation calls updateMission, the other calls
 * it at once. showDetail sets up a one-time dialog for a matching call id after the next page
 * loads.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.DefaultRefreshHeader;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;
import com.neo.duan.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.MockService;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.CancledMissionAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.MissionLogic;
import dalrenix.sinforstaff.domain.model.MissionModel;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.event.MissionEvent;
import dalrenix.sinforstaff.listener.ReasonPopListener;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;
import dalrenix.sinforstaff.ui.popupWindow.ReasonPop;
import dalrenix.sinforstaff.ui.view.NormalEmptyView;
import dalrenix.sinforstaff.utils.SPUtils;

public class CancledFragment extends BaseFragment implements ReasonPopListener, BaseLogic.KJLogicHandle {
    /**
     * mCallId and showDetail are set together by showDetail(String) and used up by the next
     * successful load.
     */
    private String mCallId;
    private boolean showDetail;
    @BindView(R.id.view_main)
    View mainView;
    @BindView(R.id.rlv_mission)
    XRecyclerView mRecyclerView;
    @BindView(R.id.refresh_mission)
    XRefreshLayout mRefreshLayout;
    CancledMissionAdapter mAdapter;
    /**
     * Rows gathered across pages; the adapter is given this same list on each update.
     */
    List<MissionInfo> data = new ArrayList<>();
    MissionInfo info;
    KJHttpClient httpClient;
    /**
     * Read by the refresh, load-more and resume guards; success resets both.
     */
    boolean mRefreshing = true;
    boolean mLoadingMore;
    /**
     * Page number sent as a string with each request, starting at 1. Load-more raises it; refresh
     * and resume set it back to 1.
     */
    int currentpage = 1;
    String keyword;
    Handler handler=new Handler();
    public CancledFragment() {
    }
    /**
     * Redraws the list every 1000 ms by reposting itself. initData starts it once and only the
     * removeCallbacks in onDestroy stops it.
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            mAdapter.notifyDataSetChanged();
            handler.postDelayed(this,1000);
        }
    };
    @SuppressLint("ValidFragment")
    public CancledFragment(String keyword) {
        this.keyword = keyword;
    }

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
        setContentView(R.layout.fragment_unreceive);
    }

    @Override
    public void initViews() {
        // One client serves both the list calls and the update calls.
        httpClient = new KJHttpClient(mContext);
        mRecyclerView.setAdapter(mAdapter = new CancledMissionAdapter(mContext));

    }

    @Override
    public void initListeners() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider2));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                if (!mLoadingMore) {
                    mRefreshing = true;
                    // data is not cleared here, so success appends the next page after the rows
                    // already shown.
                    currentpage++;
                    request(keyword);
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
                    // Clearing first means success's addAll rebuilds the list from page 1 instead
                    // of adding the same rows twice.
                    data.clear();
                    currentpage = 1;
                    LogUtils.d(TAG, "下拉刷新");
                    request(keyword);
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
        // success sets "TANCHUANG" to "1" after it opens a detail dialog, so coming back from that
        // dialog skips the reload once; the flag is removed either way.
        String tanchuang = (String) SPUtils.get(mContext, "TANCHUANG", "0");
        if (!mLoadingMore && !"1".equals(tanchuang)) {
            mRefreshing = true;
            currentpage = 1;
            data.clear();
            // Giving the adapter the empty list removes the old rows at once, before the response
            // arrives.
            mAdapter.update(data);
            request(keyword);
        }
        SPUtils.remove(mContext, "TANCHUANG");
        super.onResume();
    }

    @Override
    public void onPause() {
        hideLoading();
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHXLoginSuccessEvent(MissionEvent event) {
        // info keeps the event's mission for updateMission, including when the reason popup
        // confirms later through ok.
        info = (MissionInfo) event.getData();
        switch (event.getCode()) {
            case 4:
                //拒绝
                ReasonPop reasonPop = new ReasonPop(mContext, this);
                reasonPop.updateData(MockService.mockRejectReason());
                reasonPop.setShowAsCenter(mainView);
                break;
            case 1:
                // Code 1 updates at once with an empty reason; code 4 first collects a reason, and
                // ok sends it with the same state "3".
                updateMission("", "3");
                break;
        }
    }

    /**
     * Sends info's call id and seq id with the given state and reason, so info must be non-null.
     * On success the mission is removed from the adapter and info is cleared; loadFinish hides the
     * spinner.
     */
    public void updateMission(String reason, String acceptState) {
        showLoading("请求中");
        MissionLogic.Instance().update(mContext, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int type, Object obj) {
                mAdapter.remove(info);
                info = null;
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {
                hideLoading();
            }
        }, info.getCALLID(), info.getSEQID(), acceptState, reason);
    }

    @Override
    public void ok(String reason) {
        updateMission(reason, "3");
    }

    @Override
    public void cancel() {

    }

    @Override
    public void success(int type, Object obj) {
        mRefreshing = false;
        mLoadingMore = false;
        MissionModel data = MissionModel.getData(obj.toString(), MissionModel.class);
        if (data != null && data.getData() != null) {
            this.data.addAll(data.getData());
            mAdapter.update(this.data);
            mRecyclerView.setLoadingMoreEnabled(data.getData().size() >= 10);
            // Every row whose call id equals mCallId opens a dialog with its index. The flag is
            // cleared after the loop whether or not any row matched, so later pages don't reopen
            // it.
            if (this.data != null && this.data.size() > 0 && showDetail) {
                for (int i = 0; i < this.data.size(); i++) {
                    MissionInfo info = this.data.get(i);
                    if (info != null && info.getCALLID() != null && mCallId != null
                            && info.getCALLID().equals(mCallId)) {
                        IntentManager.getInstance().goDialogActivity(mContext, info, i);
                        SPUtils.put(mContext, "TANCHUANG", "1");
                    }
                }
                showDetail = false;
            }
        } else {
            // A null model or list sets the empty view; rows already in data stay in the adapter.
            NormalEmptyView normalEmptyView = new NormalEmptyView(mContext);
            mRecyclerView.setEmptyView(normalEmptyView);
        }
    }

    @Override
    public void loadFinish() {
        hideLoading();
        mRefreshLayout.onFinishFreshAndLoad();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void failed() {
        NormalEmptyView normalEmptyView = new NormalEmptyView(mContext);
        mRecyclerView.setEmptyView(normalEmptyView);
    }


    @Override
    public void onDestroy() {
        unRegisterEventBus();
        // Removing the runnable stops the once-a-second repost from touching the adapter after
        // destroy.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    public void request(String keyword) {
        hideLoading();
        showLoading("加载中");
        // The page and keyword are sent as strings, and results come back to this fragment's
        // success, failed and loadFinish.
        MissionLogic.Instance().list(mContext, httpClient, this, "3", currentpage + "", keyword);
    }

    /**
     * Only records the call id; the dialog opens in the next success whose rows contain a match.
     */
    public void showDetail(String callId) {
        this.mCallId = callId;
        showDetail = true;
    }
}

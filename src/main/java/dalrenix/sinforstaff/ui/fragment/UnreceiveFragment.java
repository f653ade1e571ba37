/*
 * Lists missions page by page for the current keyword: pull-to-refresh reloads from page 1, and
 * load-more appends the next page into data. Results arrive through this fragment's own success,
 * failed and loadFinish, because request passes the fragment as the handler to MissionLogic.list.
 * Accept and reject actions arrive as MissionEvent messages on EventBus, which set info;
 * updateMission then sends info's ids and removes it from the list on success. A caller can call
 * showDetail before a load, so that the next successful page opens a dialog for a matching call id
 * and sets the TANCHUANG flag, which makes the following onResume skip one reload.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.DefaultRefreshHeader;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;
import com.neo.duan.utils.LogUtils;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.MockService;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.UnreceiveMissionAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.MissionLogic;
import dalrenix.sinforstaff.domain.model.MissionModel;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.event.MissionEvent;
import dalrenix.sinforstaff.event.ZhuandanCompleteEvent;
import dalrenix.sinforstaff.listener.ReasonPopListener;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;
import dalrenix.sinforstaff.ui.popupWindow.ReasonPop;
import dalrenix.sinforstaff.ui.view.NormalEmptyView;
import dalrenix.sinforstaff.utils.SPUtils;

public class UnreceiveFragment extends BaseFragment implements ReasonPopListener, BaseLogic.KJLogicHandle {
    public static int REQUEST_CODE = 0;
    @BindView(R.id.rlv_mission)
    XRecyclerView mRecyclerView;
    @BindView(R.id.refresh_mission)
    XRefreshLayout mRefreshLayout;
    @BindView(R.id.view_main)
    View mainView;
    UnreceiveMissionAdapter mAdapter;
    MissionInfo info;
    KJHttpClient httpClient;
    /**
     * Accumulates every page loaded since the last reset to page 1; the adapter is given this
     * whole list each time.
     */
    List<MissionInfo> data = new ArrayList<>();
    int currentpage = 1;
    boolean mLoadingMore;
    boolean mRefreshing = true;
    String keyword;

    public UnreceiveFragment() {
    }

    /**
     * Stores the search keyword sent with every list request made by this instance.
     */
    @SuppressLint("ValidFragment")
    public UnreceiveFragment(String keyword) {
        this.keyword = keyword;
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
        httpClient = new KJHttpClient(mContext);
        mRecyclerView.setAdapter(mAdapter = new UnreceiveMissionAdapter(mContext));
    }

    @Override
    public void initListeners() {
        registerEventBus();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.drawable.line_divider2));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // data is not cleared here, so the next page's results are appended after the
                // current ones.
                if (!mLoadingMore) {
                    mRefreshing = true;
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
                    // Clearing before the request means the list is rebuilt from page 1 alone.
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
    public void onResume() {
        // A stored value of 1 means the last successful load opened a detail dialog; in that case
        // the list is kept instead of reloaded, and the flag is removed either way, so only one
        // resume is skipped.
        String pop = (String) SPUtils.get(mContext, "TANCHUANG", "0");
        if (!mLoadingMore && !"1".equals(pop)) {
            mRefreshing = true;
            currentpage = 1;
            data.clear();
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

    private String mCallId;
    private boolean showDetail;

    public void request(String keyword) {
        // Any loading indicator already shown is hidden before a new one is shown.
        hideLoading();
        showLoading("加载中");
        // The page number is sent as a string, e.g. page 2 becomes "2", and this fragment receives
        // the result.
        MissionLogic.Instance().list(mContext, httpClient, this, "0", currentpage + "", keyword);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHXLoginSuccessEvent(MissionEvent event) {
        info = (MissionInfo) event.getData();
        int postion = event.getPosition();
        // When the position is inside the list, the adapter's item at that position replaces the
        // event's data, e.g. position 3 with 5 loaded missions uses item 3, while -1 or 5 keeps
        // the event data.
        if (postion != -1 && data.size() > postion) {
            info = mAdapter.getItem(postion);
        }

        switch (event.getCode()) {
            // Code 4 opens ReasonPop; choosing a reason calls ok, which sends the update with task
            // type 2.
            case 4://拒绝接单
                ReasonPop pop = new ReasonPop(mContext, this);
                pop.updateData(MockService.mockRejectReason());
                pop.setShowAsCenter(mainView);
                mAdapter.btnKai();
                mAdapter.notifyDataSetChanged();
                break;
            case 5://接受接单
                // Code 5 sends the update at once with an empty reason and task type 1; other
                // codes are ignored.
                updateMission("", "1");
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZhuandanCompleteEvent(ZhuandanCompleteEvent event) {
        int postion = event.getPostion();
        // Uses the same position check as for MissionEvent; the item is removed from the adapter,
        // and info is then cleared whether or not the position was in range.
        if (postion != -1 && data.size() > postion) {
            info = mAdapter.getItem(postion);
            mAdapter.remove(info);
        }
        info = null;


    }


    /**
     * Reads the call id and sequence id from info, so info must have been set by a MissionEvent
     * before this runs.
     */
    public void updateMission(String reason, final String tasktype) {
        showLoading("请求中");
        MissionLogic.Instance().update(mContext, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int type, Object data) {
                mAdapter.btnKai();
                mAdapter.notifyDataSetChanged();
                // The mission that was acted on leaves the list, and info is cleared so a later
                // action cannot reuse it.
                mAdapter.remove(info);
                info = null;
                if (tasktype.equals("2")) {
                    ToastUtil.show("已拒绝");
                } else {
                    ToastUtil.show("接受成功");
                }
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {
                hideLoading();
            }
        }, info.getCALLID(), info.getSEQID(), tasktype, reason);
    }

    @Override
    public void ok(String reason) {
        updateMission(reason, "2");
    }

    @Override
    public void cancel() {

    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void onDestroy() {
        unRegisterEventBus();
        super.onDestroy();
    }

    @Override
    public void success(int type, Object data) {
        mRefreshing = false;
        mLoadingMore = false;
        MissionModel mission = MissionModel.getData(data.toString(), MissionModel.class);

        // A missing model or list shows the empty view and leaves data and the page number as they
        // were.
        if (mission == null || mission.getData() == null) {
            NormalEmptyView view = new NormalEmptyView(mContext);
            mRecyclerView.setEmptyView(view);
            mAdapter.notifyDataSetChanged();
            return;
        }
        this.data.addAll(mission.getData());
        mAdapter.update(this.data);
        // Load-more stays on only when this page returned at least 10 items, e.g. 7 items turn it
        // off.
        mRecyclerView.setLoadingMoreEnabled(mission.getData().size() >= 10);
        // Every mission whose call id matches mCallId opens a dialog, and showDetail is reset
        // afterwards, so the match is tried on one load only.
        if (this.data != null && this.data.size() > 0 && showDetail) {
            for (int i = 0; i < this.data.size(); i++) {
                MissionInfo info = this.data.get(i);
                if (info != null && info.getCALLID() != null && mCallId != null &&
                        info.getCALLID().equals(mCallId)) {
                    IntentManager.getInstance().goDialogActivity(mContext, info, i);
                    SPUtils.put(mContext, "TANCHUANG", "1");
                }
            }
            showDetail = false;
        }


    }

    @Override
    public void failed() {
        // Undoes the page increment of a failed load-more, e.g. a failure on page 3 returns to 2
        // so the next load-more retries 3; page 1 is never decremented.
        if (currentpage > 1) {
            currentpage--;
        }
        NormalEmptyView view = new NormalEmptyView(mContext);
        mRecyclerView.setEmptyView(view);
    }

    @Override
    public void loadFinish() {
        // Ends both the pull-to-refresh header and the load-more footer, since either may have
        // started the request.
        mRefreshLayout.onFinishFreshAndLoad();
        mRecyclerView.loadMoreComplete();
        hideLoading();
    }

    public void showDetail(String callId) {
        // Takes effect only on the next successful list response.
        mCallId = callId;
        showDetail = true;

    }
}

/*
 * Shows a paged, pull-to-refresh list of missions filtered by a keyword, and runs the actions the
 * list posts for single missions. List pages are requested through MissionLogic with this fragment
 * as the callback: success appends the page to data and hands it to the adapter, failed rolls the
 * page counter back after a load-more, and loadFinish stops the loading indicators. The
 * mRefreshing and mLoadingMore flags keep a refresh and a load-more from running at the same time.
 * Actions on a mission arrive as MissionEvent through EventBus, with the event code selecting a
 * binding dialog, an unbinding lookup, a cancel-reason popup or electronic binding. A reason
 * chosen in that popup returns through ok, which updates the mission held in info.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import dalrenix.sinforstaff.adapter.ReceiveMissionAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.MissionLogic;
import dalrenix.sinforstaff.domain.ReceiveLogic;
import dalrenix.sinforstaff.domain.model.MissionModel;
import dalrenix.sinforstaff.domain.model.UninputsModel;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.RealNameDataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.UninputInfo;
import dalrenix.sinforstaff.event.MissionEvent;
import dalrenix.sinforstaff.event.ZhuandanCompleteEvent;
import dalrenix.sinforstaff.listener.ReasonPopListener;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;
import dalrenix.sinforstaff.ui.popupWindow.ReasonPop;
import dalrenix.sinforstaff.ui.view.NormalEmptyView;
import dalrenix.sinforstaff.utils.SPUtils;

public class ReceiveFragment extends BaseFragment implements ReasonPopListener, BaseLogic.KJLogicHandle {

    @BindView(R.id.refresh_mission)
    XRefreshLayout mRefreshLayout;

    @BindView(R.id.rlv_mission)
    XRecyclerView mRecyclerView;

    @BindView(R.id.view_main)
    View mainView;

    /**
     * Rows gathered across all pages loaded so far; a refresh or a reload on resume clears it, so
     * success always appends to the right list.
     */
    List<MissionInfo> data = new ArrayList<>();
    ReceiveMissionAdapter mAdapter;

    public static int REQUEST_CODE;

    KJHttpClient httpClient;

    /**
     * The mission being acted on, set from the latest MissionEvent and read by updateMission;
     * cancelling through the reason popup needs it to still be set when ok arrives.
     */
    MissionInfo info;

    /**
     * Page number sent with each list request: reset to 1 on refresh, raised by load-more and
     * lowered again if that load-more fails.
     */
    int currentpage = 1;
    /**
     * Filter for the list requests: every refresh and page carries the constructor's keyword.
     */
    String keyword;

    public ReceiveFragment() {

    }

    /**
     * When the system recreates the fragment it uses the empty constructor, so keyword is null on
     * such an instance.
     */
    @SuppressLint("ValidFragment")
    public ReceiveFragment(String keyword) {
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
        mRecyclerView.setAdapter(mAdapter = new ReceiveMissionAdapter(mContext));
    }

    @Override
    public void initData() {

    }

    /**
     * Starts true, so load-more is blocked until the first list request has succeeded or failed.
     */
    boolean mRefreshing = true;

    @Override
    public void initListeners() {
        registerEventBus();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

       mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.drawable.line_divider2));

       mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Load-more runs only when no refresh is pending; mLoadingMore is set before the
                // page is raised, so failed knows to step it back.
                if (!mRefreshing) {
                    mLoadingMore = true;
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
                // A pull is ignored while a load-more is in flight; data is cleared before the
                // request so the page-1 result is appended to an empty list.
                if (!mLoadingMore) {
                    mRefreshing = true;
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

    /**
     * Any visible loading dialog is hidden before a new one is shown; the reply comes back to this
     * fragment's success, failed and loadFinish, with a fixed "1" and the current page sent as
     * strings.
     */
    public void request(String keyword) {
        hideLoading();
        showLoading("加载中");
        MissionLogic.Instance().list(mContext, httpClient, this, 1 + "", currentpage + "", keyword);
    }

    @Override
    public void onResume() {
        // A stored TANCHUANG value of "1" skips the reload for this resume; the key is removed
        // right after, so only one resume is skipped and the default "0" reloads.
        String flag = (String) SPUtils.get(mContext, "TANCHUANG", "0");
        if (!mLoadingMore) {
            if (!"1".equals(flag)) {
                mRefreshing = true;
                currentpage = 1;
                data.clear();
                // The adapter gets the empty list at once, so old rows disappear while page 1
                // loads.
                mAdapter.update(data);
                request(keyword);
            }
        }
        SPUtils.remove(mContext, "TANCHUANG");
        super.onResume();
    }

    @Override
    public void onPause() {
        hideLoading();
        super.onPause();
    }

    /**
     * Removes the row at the event's position when it lies inside the list; -1 or an index past
     * the end changes nothing, e.g. position 3 with three rows is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZhuandanCompleteEvent(ZhuandanCompleteEvent event) {
        info = (MissionInfo) event.getData();
        int postion = event.getPostion();
        if (postion != -1) {
            if(data.size() > postion){
                data.remove(postion);
                mAdapter.update(data);
                mAdapter.notifyDataSetChanged();
            }
        }
        info = null;
    }

    @Subscribe
    public void onCancelEvent(MissionEvent event) {
        if (event == null) {
            return;
        }
        info = (MissionInfo) event.getData();
        if (info == null) {
            return;
        }
        // Code 1 opens a binding dialog, 2 looks up an unbound record, 4 opens the cancel-reason
        // popup and 6 starts electronic binding; any other code does nothing.
        switch (event.getCode()) {
            case 1:
                SPUtils.put(mContext,"VOPERATIONTYPE",1);
                info = (MissionInfo) event.getData();
                // A mission with ISREALNAME 1 or no USERID gets BindMethodFragment; otherwise
                // ShimingFragment opens with "0", whereas case 6 passes "1".
                if (info.getISREALNAME() == 1 || TextUtils.isEmpty(info.getUSERID())) {
                    BindMethodFragment fragment = new BindMethodFragment(mContext, info,info.getCALLID());
                    fragment.show(getActivity().getFragmentManager(), "BindMethodFragment");
                } else {
                    ShimingFragment fragment = new ShimingFragment(mContext, info, info.getCALLID(),"0");
                    fragment.show(getActivity().getFragmentManager(), "ShimingFragment");
                }
                mAdapter.btnKai();
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                final String callId = info.getCALLID();
                // Two requests in a row: unbindList is made only after the site check succeeds,
                // using the call id copied above.
                ReceiveLogic.Instance().checkSiteEnableFlag(mContext, httpClient, new BaseLogic.KJLogicHandle() {
                    // Set when the site check succeeds, so loadFinish resets the adapter only when
                    // the inner request will not do so itself.
                    boolean checked;

                    @Override
                    public void success(int code, Object result) {
                        checked = true;
                        ReceiveLogic.Instance().unbindList(mContext, httpClient, new BaseLogic.KJLogicHandle() {
                            @Override
                            public void success(int code, Object result) {
                                // This data and info are locals that shadow the fragment's fields;
                                // the list and the current mission stay as they were.
                                UninputsModel data = UninputsModel.getData(result.toString(), UninputsModel.class);
                                // Only the first unbound record is used; an empty or unparseable
                                // reply opens nothing.
                                if (data != null && data.getData() != null && !data.getData().isEmpty()) {
                                    UninputInfo uninputInfo = data.getData().get(0);
                                    RealNameDataInfo info = new RealNameDataInfo();
                                    info.setORDERID(uninputInfo.getORDERID());
                                    info.setCALLID(uninputInfo.getCALLID());
                                    IntentManager.getInstance().goEntryActivity(mContext, info);
                                }
                            }

                            @Override
                            public void loadFinish() {
                                mAdapter.btnKai();
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void failed() {

                            }

                        }, callId);
                    }

                    @Override
                    public void loadFinish() {
                        hideLoading();
                        // checkSiteEnableFlag never calls failed(), so a refused check ends here.
                        if (!checked) {
                            mAdapter.btnKai();
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void failed() {

                    }
                });

                break;
            case 4:
                // The popup reports back through ok or cancel on this fragment; info stays set so
                // updateMission can read its call and sequence ids.
                ReasonPop reasonPop = new ReasonPop(mContext, this);
                reasonPop.setTitle("取消理由");
                reasonPop.updateData(MockService.mockCancelReson());
                reasonPop.setShowAsCenter(mainView);
                mAdapter.btnKai();
                mAdapter.notifyDataSetChanged();
                break;
            case 6:
                // The copy is built before the asynchronous check. The callback reads the mission
                // captured here, so later changes to the field do not affect it.
                final MissionInfo mission = this.info;
                RealNameDataInfo info = new RealNameDataInfo();
                info.setORDERID(this.info.getORDERID());
                info.setCALLID(this.info.getCALLID());
                info.setDATAORDERFLAG(this.info.getDATAORDERFLAG());
                // The loading dialog shown here is closed in loadFinish whether or not the check
                // succeeded.
                showLoading();
                ReceiveLogic.Instance().checkSiteEnableFlag(mContext, httpClient, new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int code, Object result) {
                        SPUtils.put(mContext,"VOPERATIONTYPE",3);
                        if (mission.getISREALNAME() != 1 && !TextUtils.isEmpty(mission.getUSERID())) {
                            ShimingFragment fragment = new ShimingFragment(mContext, mission, mission.getCALLID(),"1");
                            fragment.show(getActivity().getFragmentManager(), "ShimingFragment");
                        } else {
                            // Here info is the local RealNameDataInfo copy, carrying ORDERID,
                            // CALLID and DATAORDERFLAG.
                            IntentManager.getInstance().goEleBind(getActivity(), info);
                        }
                    }

                    @Override
                    public void loadFinish() {
                        mAdapter.btnKai();
                        mAdapter.notifyDataSetChanged();
                        hideLoading();
                    }

                    @Override
                    public void failed() {

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * info must be set by an earlier MissionEvent, because its CALLID and SEQID are read when the
     * request is built; on success that mission is removed from the adapter and info is cleared.
     */
    public void updateMission(String reason, String status) {
        showLoading("请求中");
        MissionLogic.Instance()
                .update(mContext, httpClient, new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int code, Object result) {
                        if (mAdapter != null) {
                            mAdapter.remove(info);
                            info = null;
                        }
                    }

                    @Override
                    public void loadFinish() {
                        if (mAdapter != null) {
                            mAdapter.btnKai();
                            mAdapter.notifyDataSetChanged();
                        }
                        hideLoading();
                    }

                    @Override
                    public void failed() {

                    }
                }, info.getCALLID(), info.getSEQID(), status, reason);
    }

    @Override
    public void ok(String reason) {
        // A confirmed cancel reason is sent with status "3".
        updateMission(reason, "3");
    }

    @Override
    public void cancel() {

    }

    @Override
    public void onDestroy() {
        unRegisterEventBus();
        super.onDestroy();
    }


    boolean mLoadingMore;

    /**
     * Both flags are cleared first so either gesture can start again; further loading stays
     * enabled only after a full page, e.g. 10 rows keep it on and 7 rows turn it off.
     */
    @Override
    public void success(int code, Object result) {
        mRefreshing = false;
        mLoadingMore = false;
        MissionModel model = MissionModel.getData(result.toString(), MissionModel.class);
        if (model != null && model.getData() != null) {
            data.addAll(model.getData());
            mRecyclerView.setFootView(null);
            mAdapter.update(data);
            mRecyclerView.setLoadingMoreEnabled(model.getData().size() >= 10);
        } else {
            NormalEmptyView view = new NormalEmptyView(mContext);
            mRecyclerView.setEmptyView(view);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called after both success and failure, so the refresh header and the load-more footer are
     * always stopped.
     */
    @Override
    public void loadFinish() {
        hideLoading();
        mRefreshLayout.onFinishFreshAndLoad();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void failed() {
        // Only a failed load-more steps the page back, so the next scroll asks for the same page
        // again; e.g. page 3 fails, currentpage returns to 2 and the next load-more requests 3.
        if (mLoadingMore) {
            currentpage--;
        }
        mRefreshing = false;
        mLoadingMore = false;
        NormalEmptyView view = new NormalEmptyView(mContext);
        mRecyclerView.setEmptyView(view);
    }

    @Override
    public BasePresenter initPresents() {
        // No presenter is used; list and update requests go straight to the logic singletons.
        return null;
    }
}

/*
 * Shows the day's task list with pull-to-refresh and paging, and turns row actions posted on the
 * event bus into dialogs, new screens or status updates. request fetches one page through
 * MissionLogic.list and appends it to data. onResume reloads from page one unless the TANCHUANG
 * preference is "1". onHXLoginSuccessEvent switches on the event code, storing the task in info
 * and the row in clickPosition; updateMission later reads both to send accept, reject or cancel
 * and then patches that row in place. The event bus is registered in initListeners and
 * unregistered in onDestroy.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.DefaultRefreshHeader;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;
import com.neo.duan.utils.LogUtils;
import com.neo.duan.utils.TimeUtil;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.MockService;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.TodayMissionAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.EntryLogic;
import dalrenix.sinforstaff.domain.MissionLogic;
import dalrenix.sinforstaff.domain.ReceiveLogic;
import dalrenix.sinforstaff.domain.model.AppOrderModel;
import dalrenix.sinforstaff.domain.model.MissionModel;
import dalrenix.sinforstaff.domain.model.UninputsModel;
import dalrenix.sinforstaff.domain.model.objectmodel.EntryInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.RealNameDataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.UninputInfo;
import dalrenix.sinforstaff.event.MissionEvent;
import dalrenix.sinforstaff.event.ZhuandanCompleteEvent;
import dalrenix.sinforstaff.listener.ReasonPopListener;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.activity.PrintAgainActivity;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;
import dalrenix.sinforstaff.ui.popupWindow.ReasonPop;
import dalrenix.sinforstaff.ui.view.NormalEmptyView;
import dalrenix.sinforstaff.utils.SPUtils;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * 今日任务列表
 */
public class TodayFragment extends BaseFragment {

    @BindView(R.id.rlv_mission)
    XRecyclerView mRecyclerView;

    @BindView(R.id.refresh_mission)
    XRefreshLayout mRefreshLayout;

    @BindView(R.id.view_main)
    View mainView;

    TodayMissionAdapter mAdapter;

    KJHttpClient httpClient;

    /**
     * mLoadingMore guards the refresh, load-more and resume reloads; in this class it is only ever
     * assigned false, in the success callback of request.
     */
    boolean mRefreshing = true;
    boolean mLoadingMore = false;
    String keyword;

    /**
     * Holds every page loaded so far; it is cleared on refresh and resume and grows by one page
     * per successful request.
     */
    List<MissionInfo> data = new ArrayList<>();

    /**
     * 1-based page number sent as text to the list call; load-more increments it, while refresh
     * and resume reset it to 1.
     */
    int currentpage = 1;

    /**
     * Reused across code-7 events, so each successful autoGetApp response overwrites its fields
     * before it is put in the intent.
     */
    EntryInfo entryInfo = new EntryInfo();
    AppOrderModel appOrderModel;
    String vOrderID = "";

    /**
     * Row index taken from the last accept, reject or cancel event; the reason popups read this
     * field only when the user confirms.
     */
    int clickPosition = 0;

    /** 用于处理当前选中的任务 */
    MissionInfo info;
    /**
     * Keeps keyword null, so request sends a null keyword.
     */
    public TodayFragment(){}

    /**
     * Android re-creates fragments through the no-argument constructor, so after such a
     * re-creation keyword is null.
     */
    @SuppressLint("ValidFragment")
    public TodayFragment(String keyword){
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
    public void initData() {

    }

    @Override
    public void initViews() {
        // One client is shared by the list, update and site-check calls; only the code-7 path
        // creates its own.
        httpClient = new KJHttpClient(mContext);
        mRecyclerView.setAdapter(mAdapter = new TodayMissionAdapter(mContext));
    }

    @Override
    public void initListeners() {
        registerEventBus();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1,R.drawable.line_divider2));

        // Loads the next page and appends it to data, because the page number moves forward while
        // the list is kept.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                if (!mLoadingMore) {
                    mRefreshing = true;
                    currentpage ++;
                    request(keyword);
                }
            }
        });

        mRefreshLayout.setType(XRefreshLayout.Type.FOLLOW);
        mRefreshLayout.setHeader(new DefaultRefreshHeader(mContext));
        mRefreshLayout.setListener(new XRefreshLayout.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Clears data before the request so that the new first page replaces the old rows
                // instead of being appended after them.
                if (!mLoadingMore){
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
     * 请求网络
     */
    public void request(String keyword){

        // Hides any indicator still showing before showing the new one, so that a request started
        // over another request does not leave two indicators.
        hideLoading();
        showLoading("加载中");

        // The trailing arguments are a fixed "4", the current page as text and the search keyword.
        MissionLogic.Instance().list(mContext, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object obj) {

                mRefreshing = false;
                mLoadingMore = false;

                MissionModel model = MissionModel.getData(obj.toString(), MissionModel.class);
                // A missing model or data list shows the empty view, leaves data unchanged and
                // returns before the rows are touched.
                if (model == null || model.getData() == null) {
                    NormalEmptyView view = new NormalEmptyView(mContext);
                    mRecyclerView.setEmptyView(view);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
                hideLoading();

                // The adapter is always given the whole accumulated list, not just the new page.
                data.addAll(model.getData());
                mAdapter.update(data);
                // Load-more stays enabled only for a full page: a page of 10 rows allows another
                // fetch, while a page of 7 rows ends paging.
                mRecyclerView.setLoadingMoreEnabled(model.getData().size()>=10);

            }

            @Override
            public void loadFinish() {

                // Ends both the pull-to-refresh and load-more animations, whichever of them
                // started this request.
                mRefreshLayout.onFinishFreshAndLoad();

                mRecyclerView.loadMoreComplete();

                hideLoading();
            }

            @Override
            public void failed() {

                // On failure only the empty view is set; rows already loaded stay in data.
                NormalEmptyView view = new NormalEmptyView(mContext);
                mRecyclerView.setEmptyView(view);

            }

        }, "4", currentpage + "", keyword);
    }


    /**
     * Removes the row at the event's position after a ZhuandanCompleteEvent, then clears the
     * selected task.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZhuandanCompleteEvent(ZhuandanCompleteEvent event){
        info = (MissionInfo) event.getData();

        int postion = event.getPostion();
        // The bounds check uses the fragment's own list: position 3 with 5 rows removes the item,
        // while -1 or a position of 5 or more does nothing.
        if (postion != -1 && data.size() > postion){
            info = mAdapter.getItem(postion);
            mAdapter.remove(info);
        }

        info = null;
    }


    /**
     * 接收消息执行操作
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHXLoginSuccessEvent(MissionEvent event){

        // info is set from the event before the switch; every case, and any later updateMission
        // call, works on this task.
        info = (MissionInfo) event.getData();
        //根据状态执行接下来的的任务类型
        switch (event.getCode()){
            //开单
            case 1:
                // Stores VOPERATIONTYPE as 1 for this path; codes 7 and 8 store 3 instead.
                SPUtils.put(mContext,"VOPERATIONTYPE",1);
                info = (MissionInfo) event.getData();
                // For example, ISREALNAME 0 with a non-empty USERID opens ShimingFragment with
                // "0"; ISREALNAME 1, or an empty USERID, opens BindMethodFragment.
                if(info.getISREALNAME()!=1&&!TextUtils.isEmpty(info.getUSERID())){
                    ShimingFragment fragment = new ShimingFragment(mContext, info, info.getCALLID(),"0");
                    fragment.show(getActivity().getFragmentManager(), "ShimingFragment");
                }else {
                    BindMethodFragment methodFragment = new BindMethodFragment(mContext, info, info.getCALLID());
                    methodFragment.show(getActivity().getFragmentManager(), "BindMethodFragment");
                }
                // Calls btnKai and redraws every row as soon as the dialog is shown, without
                // waiting for the dialog to close.
                mAdapter.btnKai();
                mAdapter.notifyDataSetChanged();
                break;
            //录单
            case 2:
                /********************仓位校验--------------判断录单控制状态*************************/
                final String callId = info.getCALLID();
                // Only after the site check succeeds does this fetch the unbound list for the call
                // id. The call id was captured before the request, so a later event that changes
                // info cannot redirect it.
                ReceiveLogic.Instance().checkSiteEnableFlag(mContext, httpClient, new BaseLogic.KJLogicHandle() {
                    // Set in success so that loadFinish knows whether the nested unbindList
                    // callback will do the btnKai refresh instead.
                    boolean checked;

                    @Override
                    public void success(int code, Object object) {
                        checked = true;
                        ReceiveLogic.Instance().unbindList(mContext, httpClient, new BaseLogic.KJLogicHandle() {
                            @Override
                            public void success(int code, Object object) {
                                UninputsModel model = UninputsModel.getData(object.toString(), UninputsModel.class);
                                // With a missing or empty list nothing opens; the nested
                                // loadFinish still refreshes the rows.
                                if (model == null||model.getData() == null||model.getData().isEmpty()) {
                                    return;
                                }
                                // Only the first unbound entry is used; its order id and call id
                                // are copied into the entry screen's data.
                                UninputInfo uninputInfo = model.getData().get(0);

                                RealNameDataInfo realNameInfo = new RealNameDataInfo();
                                realNameInfo.setORDERID(uninputInfo.getORDERID());
                                realNameInfo.setCALLID(uninputInfo.getCALLID());

                                IntentManager.getInstance().goEntryActivity(mContext, realNameInfo);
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
            //拒绝
            case 4:
                // The reason popup posts a reject, task type "2", only when the user confirms;
                // cancel sends nothing.
                clickPosition =  event.getPosition();
                ReasonPop reasonPop = new ReasonPop(mContext, new ReasonPopListener() {
                    @Override
                    public void ok(String reason) {
                        // clickPosition here is the field, so it holds whatever the most recent
                        // event stored when the user confirms.
                        updateMission(reason,"2",clickPosition);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                reasonPop.updateData(MockService.mockRejectReason());
                reasonPop.setShowAsCenter(mainView);
                mAdapter.btnKai();
                // Redraws the rows from the clicked one onward while the popup is open.
                mAdapter.notifyItemRangeChanged(clickPosition,mAdapter.getData().size());
                break;
            //取消
            case 3:
                // Same flow as reject, but with the cancel reasons, a different title and task
                // type "3".
                clickPosition =  event.getPosition();
                ReasonPop reasonPop2 = new ReasonPop(mContext, new ReasonPopListener() {
                    @Override
                    public void ok(String reason) {
                        updateMission(reason,"3",clickPosition);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                reasonPop2.setTitle("取消理由");
                reasonPop2.updateData(MockService.mockCancelReson());
                reasonPop2.setShowAsCenter(mainView);
                mAdapter.btnKai();
                mAdapter.notifyItemRangeChanged(clickPosition,mAdapter.getData().size());
                break;
            //接受
            case 5:
                // Accept needs no reason, so it posts at once with an empty reason and task type
                // "1".
                clickPosition =  event.getPosition();

                //接受状态会直接调用接口
                updateMission("","1",clickPosition);
                break;

            //万单开单
            case 7:
                RealNameDataInfo realInfo = new RealNameDataInfo();
                realInfo.setORDERID(info.getORDERID());
                SPUtils.put(mContext,"VOPERATIONTYPE",3);
                // 获取订单的电子面单数据后进入补打页面
                EntryLogic.Instance().autoGetApp(mContext, new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int code, Object object) {
                        appOrderModel = AppOrderModel.getData(object.toString(), AppOrderModel.class);
                        vOrderID = appOrderModel.getData().getvOrderID();
                        entryInfo.setORDERID(appOrderModel.getData().getvOrderID());
                        entryInfo.setREVMAN(appOrderModel.getData().getvRName());
                        entryInfo.setREVPHONE(appOrderModel.getData().getvRPhone());
                        // The receiver address joins province, city, area, town and detail with no
                        // separators; the formatted address on the next line stops before the
                        // detail.
                        entryInfo.setREVADDRESS(appOrderModel.getData().getvRProv() + appOrderModel.getData().getvRCity() + appOrderModel.getData().getvRArea()+ appOrderModel.getData().getvRTown() + appOrderModel.getData().getvRAddress());
                        entryInfo.setFmtAddress(appOrderModel.getData().getvRProv() + appOrderModel.getData().getvRCity() + appOrderModel.getData().getvRArea()+ appOrderModel.getData().getvRTown());
                        entryInfo.setSENDMAN(appOrderModel.getData().getvSName());
                        entryInfo.setSENDPHONE(appOrderModel.getData().getvSPhone());
                        entryInfo.setSENDADDRESS(appOrderModel.getData().getvSProv() + appOrderModel.getData().getvSCity() + appOrderModel.getData().getvSArea()+ appOrderModel.getData().getvSTown() + appOrderModel.getData().getvSAddress());
                        entryInfo.setTHING(appOrderModel.getData().getvMattDesc());
                        entryInfo.setRECECOMPANY(appOrderModel.getData().getvRCorp());
                        entryInfo.setSENDCOMPANY(appOrderModel.getData().getvSCorp());
                        entryInfo.setNUMBER(appOrderModel.getData().getvPacknum());
                        entryInfo.setPAY(appOrderModel.getData().getvPaytype());
                        entryInfo.setMONEY(appOrderModel.getData().getvFreight());
                        entryInfo.setSUBLIST(appOrderModel.getData().getvSublist());
                        entryInfo.setFee(appOrderModel.getData().getvInsuranceFee());
                        entryInfo.setVal(appOrderModel.getData().getvDeclaredVal());
                        entryInfo.setDatoubi(appOrderModel.getData().getvRAreaName());
                        entryInfo.setSENDCOMPANY(appOrderModel.getData().getvSCorp());
                        entryInfo.setRECECOMPANY(appOrderModel.getData().getvRCorp());
                        // A goods id or sales-order id that arrives as the literal text "null" is
                        // stored as an empty string.
                        entryInfo.setDqhd(appOrderModel.getData().getvGoodsID().equals("null") ? "" : appOrderModel.getData().getvGoodsID());
                        entryInfo.setXsd(appOrderModel.getData().getvXSDOrderID().equals("null") ? "" : appOrderModel.getData().getvXSDOrderID());
                        entryInfo.setvEmpSiteName(appOrderModel.getData().getvEmpSiteName());
                        Intent intent = new Intent(mContext, PrintAgainActivity.class);
                        intent.putExtra("entry", entryInfo);
                        // The activity receives both the filled entryInfo and the raw order data.
                        intent.putExtra("model", appOrderModel.getData());
                        startActivity(intent);
                    }

                    @Override
                    public void loadFinish() {
                        mAdapter.btnKai();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failed() {

                    }
                }, info.getORDERID());
                break;

                case 8:
                    /**
                     * 电子面单绑定
                     */
                    final RealNameDataInfo realNameInfo = new RealNameDataInfo();
                    realNameInfo.setORDERID(info.getORDERID());
                    realNameInfo.setCALLID(info.getCALLID());
                    // DATAORDERFLAG goes through StringUtils.nullToString before it is stored.
                    realNameInfo.setDATAORDERFLAG(StringUtils.nullToString(info.getDATAORDERFLAG()));
                    // The task is copied to a final local so that the callback acts on this task
                    // even if a later event replaces info.
                    final MissionInfo mission = info;
                    showLoading();
                    /********************仓位校验--------------判断录单控制状态*************************/
                    ReceiveLogic.Instance().checkSiteEnableFlag(mContext, httpClient, new BaseLogic.KJLogicHandle() {
                        @Override
                        public void success(int code, Object object) {
                            SPUtils.put(mContext,"VOPERATIONTYPE",3);
                            // Same real-name rule as code 1, but ShimingFragment gets "1";
                            // otherwise electronic-waybill binding opens directly.
                            if(mission.getISREALNAME()!=1&&!TextUtils.isEmpty(mission.getUSERID())){
                                ShimingFragment fragment = new ShimingFragment(mContext, mission, mission.getCALLID(),"1");
                                fragment.show(getActivity().getFragmentManager(), "ShimingFragment");
                            }else {
                                IntentManager.getInstance().goEleBind(getActivity(),realNameInfo);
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
        }
    }

    /**
     * Task type "1" accepts, "2" rejects and "3" cancels. The request takes CALLID and SEQID from
     * info, so info must be set when this is called. On success, clickPosition selects the adapter
     * row to patch.
     */
    public void updateMission(String reason,final String tasktype,final int clickPosition){
        showLoading("请求中");
        MissionLogic.Instance().update(mContext, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object object) {
                //清空当前选中的任务
                info = null;

                if (tasktype.equals("2")) {
                    ToastUtil.show("已拒绝");
                    List<MissionInfo> data = mAdapter.getData();
                    // The bounds check skips stale positions: with 4 rows, position 4 removes
                    // nothing. The range notify after the removal refreshes the rows that shifted
                    // up.
                    if (clickPosition < data.size()) {
                        data.remove(clickPosition);
                        mAdapter.notifyItemRemoved(clickPosition);
                        mAdapter.notifyItemRangeChanged(clickPosition, data.size());
                    }
                }else if (tasktype.equals("3")) {
                    ToastUtil.show("已取消");
                    // Cancel keeps the row but sets status 3, the cancel date as yyyy-MM-dd and
                    // the reason, then redraws only that row.
                    MissionInfo missionInfo = mAdapter.getData().get(clickPosition);
                    if (missionInfo != null) {
                        missionInfo.setORDERSTATUS(3);
                        missionInfo.setCANCELTIME(TimeUtil.getCurrentTime("yyyy-MM-dd"));
                        missionInfo.setCANCELREASON(reason);
                        mAdapter.notifyItemChanged(clickPosition, missionInfo);
                    }
                }else {
                    // Every other type, which is only "1" from the calls shown here, marks the row
                    // with status 2 and the end time as a full timestamp.
                    ToastUtil.show("接受成功");
                    MissionInfo missionInfo = mAdapter.getData().get(clickPosition);
                    if (missionInfo != null) {
                        missionInfo.setORDERSTATUS(2);
                        missionInfo.setENDTIME(TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        mAdapter.notifyItemChanged(clickPosition, missionInfo);
                    }
                }
            }

            @Override
            public void loadFinish() {
                // loadFinish calls btnKai without notifying the adapter; only the success branches
                // redraw rows.
                mAdapter.btnKai();
                hideLoading();
            }

            @Override
            public void failed() {

            }
        }, info.getCALLID(), info.getSEQID(), tasktype, reason);
    }

    @Override
    public void onResume() {
        // A TANCHUANG value of "1" skips one reload. The key is removed on every resume, so the
        // next resume reloads again; the default "0" always reloads.
        String key = (String)  SPUtils.get(mContext,"TANCHUANG","0");

        if(!mLoadingMore && !"1".equals(key)){
            mRefreshing = true;
            currentpage = 1;
            // Clears both the list and the adapter before the request, so stale rows are not shown
            // while page 1 loads.
            data.clear();
            mAdapter.update(data);
            request(keyword);
        }
        SPUtils.remove(mContext,"TANCHUANG");
        super.onResume();
    }

    @Override
    public void onPause() {
        // Hides the loading indicator when the fragment pauses.
        hideLoading();
        super.onPause();
    }

    @Override
    public BasePresenter initPresents() {
        // Returns null because this fragment uses no presenter.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregisters in onDestroy, not onDestroyView, matching the registration in initListeners;
        // events can still arrive while the view is torn down.
        unRegisterEventBus();
        super.onDestroy();
    }
}

/*
 * Builds the business menu grid and sends menu taps and scan results on to other screens.
 * initViews reads the account role and flags, then fills mList with header rows, menu entries and
 * blank placeholder cells in a fixed order. It then sets span sizes, item decorations and view
 * types by list position, so all three position tables depend on that order. Taps go through the
 * listener, which maps the item title to a code and then opens an activity, posts a ScanEvent that
 * scanEvent turns into a scanning screen, or shows a no-permission toast. The title bar scan
 * button starts ScanActivity for a result, and onActivityResult sorts the scanned text into types,
 * opening a screen directly or first querying the server through MissionLogic or ReceiveLogic.
 * Count requests started from onResume and setUserVisibleHint return to success, which writes
 * badge numbers into mList by title and pushes the list back to the adapter.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.CommonTitleBarView;
import com.neo.duan.utils.EventBusUtil;
import com.neo.duan.utils.ToastUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.BusinessAdapter;
import dalrenix.sinforstaff.config.Const;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.MissionLogic;
import dalrenix.sinforstaff.domain.ReceiveLogic;
import dalrenix.sinforstaff.domain.model.MenuItem;
import dalrenix.sinforstaff.domain.model.MissionModel;
import dalrenix.sinforstaff.domain.model.OrderNewModel;
import dalrenix.sinforstaff.domain.model.ScanDataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.domain.model.objectmodel.CountInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.RealNameDataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanRuleInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.VersionInfo;
import dalrenix.sinforstaff.event.PointEvent;
import dalrenix.sinforstaff.event.ScanEvent;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.activity.HandWriteActivity;
import dalrenix.sinforstaff.ui.activity.LogisticDetailActivity;
import dalrenix.sinforstaff.ui.activity.NoticeActivity;
import dalrenix.sinforstaff.ui.activity.ReceiveScanActivity;
import dalrenix.sinforstaff.ui.activity.ScanActivity;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;
import dalrenix.sinforstaff.ui.view.TDialog;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import dalrenix.sinforstaff.ui.view.adapter.MultiTypeSupport;
import dalrenix.sinforstaff.ui.view.recyclerview.UniversalItemDecoration;
import dalrenix.sinforstaff.utils.SPUtils;

/**
 * 业务
 */
public class BusinessFragment extends BaseFragment implements BaseLogic.KJLogicHandle {

    /**
     * Bound from the layout by ButterKnife; initViews sets its layout manager, decoration and
     * adapter, so it must be bound by the time initViews runs.
     */
    @BindView(R.id.rv_menu)
    RecyclerView mRecyclerView;
    /**
     * Created in initViews; success and pointEvent check it for null, so a count result or event
     * that arrives earlier only skips the badge update.
     */
    private BusinessAdapter mAdapter;

    /**
     * Shared client for the count requests and checkOrder; the mission detail call in
     * onActivityResult creates its own client instead.
     */
    private KJHttpClient httpClient;
    /**
     * Default Realm instance opened in initViews; used to load the scan rules and, in checkOrder,
     * to find out whether the current employee already has a local scan record for an order.
     */
    private Realm mRealm;

    /**
     * Last scanned text set by onActivityResult; kept as a field because the fallback paths in
     * getOrderInfo and in the checkOrder callbacks read it through this.scanResult rather than
     * through a parameter.
     */
    String scanResult;

    /**
     * Scan rules of types 0, 1, 2 and 5, queried once in initViews and passed to isRuleOrder to
     * decide whether an otherwise unrecognised scan is an order number.
     */
    private RealmResults<ScanRuleInfo> ruleInfos;

    /**
     * Account role read in initViews; it picks which menu is built and which position tables are
     * used for spans, decorations and view types, and role 0 is refused the branch-scan entry.
     */
    int role;
    /**
     * Menu items in display order; the adapter shows this list, and the badge updates in success
     * and pointEvent change its items in place before calling setData.
     */
    List<MenuItem> mList = new ArrayList<>();

    /**
     * 菜单键点击
     */
    BaseRecyclerAdapter.OnItemClickListener lisener = new BaseRecyclerAdapter.OnItemClickListener<MenuItem>() {
        // Handles a tap in two steps: the title is mapped to a fixed code, then the code picks the
        // action. Mapping by title rather than by position keeps one handler valid for all three
        // role layouts, whose positions differ; the codes follow the role 1 order, e.g. the pickup
        // task entry is code 2 and branch scan is code 17.
        @Override
        public void onItemClick(int position, MenuItem item) {
            // A temporary account (value 1) is refused every menu action before the title is even
            // looked at.
            int m = AccountManager.newInstance(mContext).getTemporary();
            if (m == 1) {
                ToastUtil.show("无权限使用此功能");
                return;
            }


            String title = item.getTitle();
            // Blank placeholder cells are built with an empty title, so tapping one returns here
            // and does nothing.
            if (TextUtils.isEmpty(title)) {
                return;
            }
            // Titles with no case, including the one used for the last header row, map to -1 and
            // reach the empty default of the second switch.
            int positionTemp;
            //寄件
            switch (title) {
                case "寄件业务":
                    positionTemp = 0;
                    break;
                case "实名认证":
                    positionTemp = 1;
                    break;
                case "揽件任务":
                    positionTemp = 2;
                    break;
                case "无订单揽件":
                    positionTemp = 3;
                    break;
                case "电子面单":
                    positionTemp = 4;
                    break;

                case "派件业务":
                    positionTemp = 5;
                    break;
                case "派件扫描":
                    positionTemp = 6;
                    break;
                case "签收扫描":
                    positionTemp = 7;
                    break;
                case "未送达扫描":
                    positionTemp = 8;
                    break;
                case "电子签收":
                    positionTemp = 9;
                    break;
                //问题件
                case "问题件":
                    positionTemp = 10;
                    break;
                case "图片上传":
                    positionTemp = 11;
                    break;
                case "寄件问题件":
                    positionTemp = 12;
                    break;
                case "派件问题件":
                    positionTemp = 13;
                    break;
                case "寄件图片":
                    positionTemp = 14;
                    break;
                case "签收图片":
                    positionTemp = 15;
                    break;
                //其它业务
                case "其他业务":
                    positionTemp = 16;
                    break;
                case "分公司扫描":
                    positionTemp = 17;
                    break;
                case "分公司登记":
                    positionTemp = 18;
                    break;
                case "分拨仓登记":
                    positionTemp = 19;
                    break;
                //防伪码
                case "防伪码查询":
                    positionTemp = 20;
                    break;
                default:
                    positionTemp = -1;
                    break;
            }

            // Header codes 0, 5, 10, 11 and 16 trigger nothing: 0 and 5 break explicitly, and the
            // others have no case and fall into the empty default.
            switch (positionTemp) {
                //寄件
                case 0:
                    break;
                case 1:
                    IntentManager.getInstance().goShiMingActivity(mContext);
                    break;
                case 2:
                    // The pickup task, dispatch scan, sign scan and not-delivered scan entries
                    // also require isLimitUser to be true; otherwise the same no-permission toast
                    // is shown.
                    if (AccountManager.newInstance(mContext).isLimitUser()) {
                        IntentManager.getInstance().goMissionActivity(mContext);
                    } else {
                        ToastUtil.show("无权限使用此功能");
                    }

                    break;
                case 3:

                    IntentManager.getInstance().goNoOrderActivity(mContext);
                    break;
                case 4:
                    // Opens the electronic waybill screen with a new, empty RealNameDataInfo.
                    IntentManager.getInstance().goElePackage(mContext, new RealNameDataInfo());
                    break;
                //派件
                case 5:
                    break;
                case 6:
                    if (AccountManager.newInstance(mContext).isLimitUser()) {
                        IntentManager.getInstance().openScanServiceActivity(getContext(), 0, ReceiveScanActivity.class);
                    } else {
                        ToastUtil.show("无权限使用此功能");
                    }
                    break;
                case 7:
                    if (AccountManager.newInstance(mContext).isLimitUser()) {
                        // Rather than opening a screen directly, posts a ScanEvent with code 3;
                        // scanEvent in this fragment receives it and passes the code on to
                        // goScanningActivity, and code 8 does the same with 4. This relies on
                        // registerEventBus having run in initViews.
                        EventBusUtil.postEvent(new ScanEvent(3));
                    } else {
                        ToastUtil.show("无权限使用此功能");
                    }
                    break;
                case 8:
                    if (AccountManager.newInstance(mContext).isLimitUser()) {
                        EventBusUtil.postEvent(new ScanEvent(4));
                    } else {
                        ToastUtil.show("无权限使用此功能");
                    }
                    break;

                case 9:
                    IntentManager.getInstance().goDianziqianshouActivity(getActivity());
                    break;
                //寄件问题件
                case 12:
                    IntentManager.getInstance().goReceiveQuestionActivity(mContext);
                    break;
                //派件问题件
                case 13:
                    IntentManager.getInstance().goSendQuestionActivity(mContext);
                    break;
                //图片
                case 14:
                    IntentManager.getInstance().goPaijianpicActivity(getActivity());
                    break;
                case 15:
                    IntentManager.getInstance().goQianshoupicActivity(getActivity());
                    break;
                //其他业务
                //分公司扫描
                case 17:
                    // Branch scan is refused when the role is 0, even though the entry is shown to
                    // every role.
                    if (role == 0) {
                        ToastUtil.show("无权限使用此功能");
                        return;
                    }
                    IntentManager.getInstance().openScanServiceActivity(getActivity(), 0);

                    break;
                case 18: //分公司登记
                case 19://分拨仓登记
                    // Both registration entries read the same problem value from the account; only
                    // a positive value opens the scan service, passing that value and the tapped
                    // item's badge count. initViews adds at most one of the two entries, chosen by
                    // whether problem is 1 or 2.
                    int problem = AccountManager.newInstance(mContext).getProblem();
                    if (problem > 0) {
                        IntentManager.getInstance().openScanServiceActivity(getActivity(), problem, item.getBage());
                    }
                    break;
                case 20://防伪码
                    // Security code lookup reuses the scan service screen with the fixed argument
                    // 3.
                    IntentManager.getInstance().openScanServiceActivity(getActivity(), 3);
                    break;
                default:
            }

        }
    };

    @Override
    public void initTop() {
        enableTop(true);
        enableBack(false);
        enableTitle(true, R.layout.layout_title);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.fragment_business);
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initViews() {
        enableRightNav(true, R.mipmap.btn_scan);
        httpClient = new KJHttpClient(mContext);
        registerEventBus();
        mRealm = Realm.getDefaultInstance();
        role = AccountManager.newInstance(mContext).getAppRole();

        // Clearing first keeps the list from doubling if initViews runs again.
        mList.clear();
        if (role == 1) {
            // Role 1 layout, 16 items: full-width headers at 0 and 5 with four entries after each,
            // then two half-width headers at 10 and 11 over the four entries at 12 to 15.
            mList.add(new MenuItem(0, "寄件业务", 0));
            mList.add(new MenuItem(R.mipmap.menu_shiming, "实名认证", 0));
            mList.add(new MenuItem(R.mipmap.menu_lanjian, "揽件任务", 0));
            mList.add(new MenuItem(R.mipmap.menu_no_order, "无订单揽件", 0));
            mList.add(new MenuItem(R.mipmap.menu_electron_order, "电子面单", 0));


            mList.add(new MenuItem(0, "派件业务", 0));
            mList.add(new MenuItem(R.mipmap.menu_paijian, "派件扫描", 0));
            mList.add(new MenuItem(R.mipmap.menu_qianshou, "签收扫描", 0));
            mList.add(new MenuItem(R.mipmap.menu_send_error, "未送达扫描", 0));
            mList.add(new MenuItem(R.mipmap.menu_electron_rcv, "电子签收", 0));
            mList.add(new MenuItem(0, "问题件", 0));
            mList.add(new MenuItem(0, "图片上传", 0));
            mList.add(new MenuItem(R.mipmap.menu_receive_question, "寄件问题件", 0));
            mList.add(new MenuItem(R.mipmap.menu_send_question, "派件问题件", 0));
            mList.add(new MenuItem(R.mipmap.menu_sendpic, "寄件图片", 0));
            mList.add(new MenuItem(R.mipmap.menu_qianshoupic, "签收图片", 0));
        } else if (role == 2) {
            // Role 2 and role 3 layouts have 11 items each: a header at 0, four entries,
            // half-width headers at 5 and 6, then four cells where transparent blank items hold
            // the places of entries this role does not get, so each remaining entry stays in its
            // column.
            mList.add(new MenuItem(0, "寄件业务", 0));
            mList.add(new MenuItem(R.mipmap.menu_shiming, "实名认证", 0));
            mList.add(new MenuItem(R.mipmap.menu_lanjian, "揽件任务", 0));
            mList.add(new MenuItem(R.mipmap.menu_no_order, "无订单揽件", 0));
            mList.add(new MenuItem(R.mipmap.menu_electron_order, "电子面单", 0));
            mList.add(new MenuItem(0, "问题件", 0));
            mList.add(new MenuItem(0, "图片上传", 0));
            mList.add(new MenuItem(R.mipmap.menu_receive_question, "寄件问题件", 0));
            mList.add(new MenuItem(R.mipmap.transparent, "", 0));
            mList.add(new MenuItem(R.mipmap.menu_sendpic, "寄件图片", 0));
            mList.add(new MenuItem(R.mipmap.transparent, "", 0));
        } else if (role == 3) {
            mList.add(new MenuItem(0, "派件业务", 0));
            mList.add(new MenuItem(R.mipmap.menu_paijian, "派件扫描", 0));
            mList.add(new MenuItem(R.mipmap.menu_qianshou, "签收扫描", 0));
            mList.add(new MenuItem(R.mipmap.menu_send_error, "未送达扫描", 0));
            mList.add(new MenuItem(R.mipmap.menu_electron_rcv, "电子签收", 0));
            mList.add(new MenuItem(0, "问题件", 0));
            mList.add(new MenuItem(0, "图片上传", 0));
            mList.add(new MenuItem(R.mipmap.transparent, "", 0));
            mList.add(new MenuItem(R.mipmap.menu_send_question, "派件问题件", 0));
            mList.add(new MenuItem(R.mipmap.transparent, "", 0));
            mList.add(new MenuItem(R.mipmap.menu_qianshoupic, "签收图片", 0));
        }


        // Items shared by every role follow the role block. For role 1 the header lands at 16 and
        // branch scan at 17; for roles 2 and 3 they land at 11 and 12, matching the position
        // tables below.
        mList.add(new MenuItem(0, "其他", 0));
        mList.add(new MenuItem(R.mipmap.menu_scan, "分公司扫描", 0));
        //是分公司登记还是分拨仓登记
        int problem = AccountManager.newInstance(mContext).getProblem();
        if (problem == 1) {
            mList.add(new MenuItem(R.mipmap.menu_company, "分公司登记", 0));
        }
        if (problem == 2) {
            mList.add(new MenuItem(R.mipmap.menu_store, "分拨仓登记", 0));
        }



        /*防伪码*/
        if (AccountManager.newInstance(mContext).getSecurityCodeAuth() == 1) {
            mList.add(new MenuItem(R.mipmap.menu_security_code, "防伪码查询", 0));
        }

        // Four columns, with the span lookup widening header rows. For role 1, position 0 returns
        // 4 and fills a row, positions 10 and 11 return 2 each and share one row, and an ordinary
        // entry returns 1, so four entries fit per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The two branches must match the positions built above: a role below 2 uses the
                // role 1 table, and any other role uses the shorter role 2/3 table. Changing the
                // list order means updating this lookup, the decoration and getItemViewType
                // together.
                if (role < 2) {

                    if (position == 0 || position == 5 || position == 16)
                        return 4;
                    else if (position == 10 || position == 11)
                        return 2;
                } else {
                    if (position == 0 || position == 11)
                        return 4;
                    else if (position == 5 || position == 6)
                        return 2;
                }
                return 1;
            }
        });
        // Draws grid gaps in a light grey: a bottom gap of 2 under header rows and the trailing
        // shared items, and 20 under ordinary entries.
        mRecyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.decorationColor = Color.parseColor("#ebecf0");

                if (role < 2) {
                    if (position == 0 || position == 5 || position == 10 || position == 11 || position == 16 || position == 17 || position == 18 || position == 19 || position == 20)
                        decoration.bottom = 2;
                    else
                        decoration.bottom = 20;

                    // For role 0 every item gets the small bottom gap.
                    if(role==0){
                        decoration.bottom = 2;
                    }
                    //寄件 问题件左右
                    if(position==10||position==13){
                        decoration.right = 10;
                    }
                    else {
                        decoration.right = 2;
                    }
                } else {
                    if (position == 0 || position == 5 || position == 6 || position == 11 || position == 12 || position == 13 || position == 14 || position == 15 )
                        decoration.bottom = 2;
                    else
                        decoration.bottom = 20;

                    //寄件 问题件左右
                    if(position==5|| position==8){
                        decoration.right = 10;
                    }
                    else {
                        decoration.right = 2;
                    }
                }
                return decoration;
            }
        });

        // View type 1 marks header positions and maps to the title text layout. Every other
        // position, blank placeholders included, is type 2 and uses the menu item layout.
        mAdapter = new BusinessAdapter(getActivity(), false, mList, new
                MultiTypeSupport<MenuItem>() {
                    @Override
                    public int getItemViewType(int position, MenuItem t) {

                        if (role < 2) {
                            if (position == 0 || position == 5 || position == 10 || position == 11 || position == 16) {
                                return 1;
                            }

                        } else {
                            if (position == 0 || position == 5 || position == 6 || position == 11 ) {
                                return 1;
                            }
                        }
                        return 2;
                    }

                    @Override
                    public int getLayoutId(int viewType) {
                        if (viewType == 1) {
                            return R.layout.title_text_view;
                        }
                        return R.layout.layout_business_item;

                    }
                });
        mAdapter.setOnItemClickListener(lisener);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);


        // Chains four equalTo conditions with or(), so a rule of type 0, 1, 2 or 5 matches; the
        // result is kept for isRuleOrder in onActivityResult.
        ruleInfos = mRealm.where(ScanRuleInfo.class).equalTo("type", 0).or().equalTo("type", 1).or().equalTo("type", 2).or().equalTo("type", 5).findAll();
    }

    @Override
    public void initListeners() {


        // The right title bar button opens ScanActivity for a result, with scan mode and request
        // code both 14, and onActivityResult handles the answer. Temporary accounts are refused
        // here as in the menu.
        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRight() {
                int m = AccountManager.newInstance(mContext).getTemporary();
                if (m == 1) {
                    ToastUtil.show("无权限使用此功能");
                    return;
                }
                Intent intent = new Intent(mContext, ScanActivity.class);
                Bundle mBundle = new Bundle();
                // With CLEAR_TOP and SINGLE_TOP, if ScanActivity is already in the task, the
                // activities above it are closed and it receives this intent instead of a new copy
                // being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mBundle.putInt(ConstKey.SCANMODE, 14);
                intent.putExtras(mBundle);
                startActivityForResult(intent, 14);

            }
        });

    }

    /**
     * Receives ScanEvents, including those posted by menu codes 7 and 8, and opens the scanning
     * screen with the event's code.
     */
    @Subscribe
    public void scanEvent(ScanEvent event) {
        IntentManager.getInstance().goScanningActivity(getActivity(), event.getCode());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Requests total counts every time the fragment resumes; the result arrives in success
        // with this fragment as the handler.
        ReceiveLogic.Instance().getTotalCount(mContext, httpClient, this);
        super.onResume();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ReceiveLogic.Instance().getCount(mContext, httpClient, this);
        }
    }

    @Subscribe
    public void pointEvent(PointEvent event) {
        // Writes the event's number as the badge of the item at index 2, which in the role 1 and 2
        // layouts is the pickup task entry. The size and adapter checks skip events that arrive
        // before the menu is built.
        if (mList.size() > 2 && mAdapter != null) {
            mList.get(2).setBage((int) event.getData());
            mAdapter.setData(mList);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onError(String Error) {
        // Delegates to the interface's default error handling.
        BaseLogic.KJLogicHandle.super.onError(Error);
    }


    @Override
    public void success(int tag, Object data) {
        CountInfo info = CountInfo.getData(data.toString(), CountInfo.class);

        if (mAdapter != null) {
            for (int i = 0; i < mList.size(); i++) {
                MenuItem item = mList.get(i);
                if (item == null) {
                    continue;
                }
                if (item.getTitle().equals("揽件任务")) {
                    mList.get(i).setBage(info.getTASKNEWCOUNTS());
                } else if (item.getTitle().equals("寄件问题件")) {
                    mList.get(i).setBage(info.getGETPROBLEMCOUNTS());
                } else if (item.getTitle().equals("派件问题件")) {
                    mList.get(i).setBage(info.getSENDPROBLEMCOUNTS());
                } else if (item.getTitle().equals("揽件任务")) {
                    mList.get(i).setBage(info.getBackTranCount());
                }
            }
            mAdapter.setData(mList);

            /*判断是否展示出强制阅读dialog*/
            if (info.getForceNoticCount() > 0 && !Const.forceShow) {
                TDialog tDialog = new TDialog(mContext);
                tDialog.setTitle("提示");
                tDialog.setMessage("您还有" + info.getForceNoticCount() + "条公告未阅读!");
                // Not cancelable, so it closes only through its two buttons; the confirm button
                // opens NoticeActivity with open_type 1.
                tDialog.setCancelable(false);
                tDialog.setShowButton(true);
                tDialog.setShowSureButton(true);
                tDialog.setSureText("立即查看");
                tDialog.setOnClickListener(new TDialog.onClickButtonListener() {
                    @Override
                    public void onNext() {
                        tDialog.dismiss();
                        Intent intent = new Intent(mContext, NoticeActivity.class);
                        intent.putExtra("open_type", 1);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {
                        tDialog.dismiss();
                    }
                });
                tDialog.setCancelText("取消","#979797");
                tDialog.show();
                Const.forceShow = true;
            }
        }
        // The site-notice setting is stored only when isExist finds no entry for the current user
        // name, so the first response decides it and later responses leave it unchanged.
        if (!CacheManager.newInstance(mContext).isExist(AccountManager.newInstance(mContext).getUserName())) {
            /*按用户保存是否显示站点公告*/
            CacheManager.newInstance(mContext).setZy(AccountManager.newInstance(mContext).getUserName(), info.getISSHOWSITENOTICE() == 1);
        }
    }

    @Override
    public void failed() {

    }

    @Override
    public void loadFinish() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            scanResult = data.getStringExtra("result");
        } catch (Exception ex) {
            scanResult = "";
        }
        if (TextUtils.isEmpty(scanResult))
            return;

        // Request code 7 goes straight to the handwriting screen before the scanned text is sorted
        // into a type.
        if (requestCode == 7) {
            IntentManager.getInstance().goHandWriteActivity(mContext, HandWriteActivity.DIANZI_QIANMING);
            return;
        }
        int scanType;
        // Sorts the scan into a type. Type 2 is a URL with one of two fixed prefixes that also
        // contains "?od=", or text with the other fixed prefix. Type 3 is a fixed QR prefix. Type
        // 1 is text starting with "T1" or matching a stored rule, and anything else is type 0. The
        // prefix checks run first, so a matching URL is never tested against the rules; e.g.
        // "T1000" becomes type 1 and goes to getOrderInfo.
        if ((scanResult.startsWith("http://wx.xf-express.") || scanResult.startsWith("http://wx.xfexp.cn"))
                && scanResult.contains("?od=")) {
            scanType = 2;
        } else if (scanResult.startsWith("xfqr=")) {
            scanType = 2;
        } else if (scanResult.startsWith("ayd_qrcode_public")) {
            scanType = 3;
        } else {
            if (scanResult.startsWith("T1") || BaseApplication.getInstance().isRuleOrder(ruleInfos, scanResult)) {
                scanType = 1;
            } else {
                scanType = 0;
            }
        }
        switch (scanType) {
            case 3:
                // Type 3 opens real-name verification with the scanned text.
                IntentManager.getInstance().goShiMingActivity(mContext, scanResult);
                break;
            case 1:
                getOrderInfo(scanResult);
                break;
            case 2:
                // scanResult is already known to be non-empty here. The loading indicator stays up
                // until failed or loadFinish hides it.
                if (scanResult != null && data != null) {
                    showLoading("获取订单信息");
                    // Fetches mission detail for the scanned text; the callback uses only the
                    // first mission record.
                    MissionLogic.Instance().detail(mContext, new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {
                        @Override
                        public void success(int tag, Object data) {
                            MissionModel model = MissionModel.getData(data.toString(), MissionModel.class);
                            // An empty or unparsable response returns without opening anything.
                            if (model == null || model.getData() == null || model.getData().isEmpty()) return;
                            MissionInfo info = model.getData().get(0);
                            // Both preference values are written before either branch below opens
                            // a screen.
                            SPUtils.put(mContext,"SHOUYEDAYIN",true);
                            SPUtils.put(mContext,"VOPERATIONTYPE",3);
                            //弹出实名认证窗口
                            if (model.getData().get(0).getISREALNAME() != 1 && !TextUtils.isEmpty(info.getUSERID())) {
                                ShimingFragment fragment = new ShimingFragment(mContext, info, info.getCALLID(), "1");

                                fragment.show(getActivity().getFragmentManager(), "ShimingFragment");
                            } else {
                                RealNameDataInfo realNameInfo = new RealNameDataInfo();
                                realNameInfo.setCALLID(model.getData().get(0).getCALLID());
                                realNameInfo.setORDERID(model.getData().get(0).getORDERID());
                                IntentManager.getInstance().goEleBind(mContext,realNameInfo);
                            }
                        }

                        @Override
                        public void onError(String Error) {
                            BaseLogic.KJLogicHandle.super.onError(Error);
                        }

                        @Override
                        public void failed() {
                            hideLoading();
                        }

                        @Override
                        public void loadFinish() {
                            hideLoading();
                        }
                    }, "", scanResult, "1");
                }
                break;
            default:
                // Type 0 only shows a toast that the number is not one of this company's orders.
                ToastUtil.show("非本公司单号");
                break;
        }
    }

    /**
     * Decides whether a type 1 scan is checked against the server. Prefixes come from the cached
     * system setting as a comma-separated list, and the first prefix the scan starts with sends it
     * to checkOrder. Example: a setting of "188,66" splits into two prefixes, and the scan 66123
     * matches the second.
     */
    private void getOrderInfo(String scanResult) {
        final VersionInfo versionInfo = CacheManager.newInstance(mContext).getSystemSetting();
        if (versionInfo != null && versionInfo.getQueryOrderType() != null) {
            String[] types = versionInfo.getQueryOrderType().split(",");
            if (types != null && types.length > 0) {
                for (int i = 0; i < types.length; i++) {
                    if (scanResult.startsWith(types[i])) {
                        checkOrder(scanResult);
                        return;
                    }
                }
            }
        }
        // Without a configured match, the prefixes 188 and T188 still go to checkOrder; anything
        // else opens the logistics tracking screen directly.
        if (scanResult.startsWith("188") || scanResult.startsWith("T188")) {
            checkOrder(scanResult);
        } else {
            // this.scanResult equals the parameter here, because onActivityResult assigned the
            // field before calling.
            IntentManager.getInstance().goLogisticActivity(mContext, this.scanResult);
        }
    }

    /**
     * Checks locally whether the current employee already has a scan record with scanType 0 for
     * this order, and sends the result as isScan 1 or 0 with the server check.
     */
    private void checkOrder(final String scanResult) {
        int isScan = 0;
        if (mRealm != null) {
            String userId = AccountManager.newInstance(mContext).getEmpId();
            RealmResults<ScanDataInfo> scanInfos = mRealm.where(ScanDataInfo.class).equalTo("scanman", userId).and().equalTo("scanType", 0).and().equalTo("orderid", scanResult).findAll();
            if (scanInfos.size() > 0)
                isScan = 1;
        }
        // On a non-empty response, the first order record goes to LogisticDetailActivity with
        // openType 1 and the order id. An empty response or a failed request falls back to the
        // plain logistics screen with the scanned text. The record is passed with putSerializable,
        // so its class must implement Serializable or the cast throws.
        ReceiveLogic.Instance().checkAutoOrder(mContext, scanResult, 1, 1, isScan, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int tag, Object data) {
                OrderNewModel orderInfo = BaseModel.getData(data.toString(), OrderNewModel.class);
                if (orderInfo != null && orderInfo.getData() != null && !orderInfo.getData().isEmpty() && orderInfo.getData().get(0) != null) {
                    Intent intent = new Intent(mContext, LogisticDetailActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("openType", 1);
                    mBundle.putString("orderid", scanResult);
                    mBundle.putSerializable("orderInfo", (Serializable) orderInfo.getData().get(0));
                    intent.putExtras(mBundle);
                    IntentManager.getInstance().goActivity(mContext, intent);
                } else {
                    IntentManager.getInstance().goLogisticActivity(mContext, BusinessFragment.this.scanResult);
                }
            }

            @Override
            public void onError(String Error) {
                BaseLogic.KJLogicHandle.super.onError(Error);
            }

            @Override
            public void failed() {
                IntentManager.getInstance().goLogisticActivity(mContext, BusinessFragment.this.scanResult);
            }

            @Override
            public void loadFinish() {

            }
        });
    }

}

/*
 * Offers the electronic waybill pickup actions. Most buttons launch a scanner, and daike opens the
 * bind screen directly. onActivityResult takes the scanned number, looks up the order on the
 * server, and then opens the bind screen, the real-name dialog or the VIP bind screen. Before each
 * hand-off it writes flags such as SHOUYEDAYIN and VOPERATIONTYPE through SPUtils. Results are
 * routed only by request code. A ZidanEvent with code 1 from the event bus shows the server's
 * error message in a dialog.
 */
package dalrenix.sinforstaff.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CheckLogic;
import dalrenix.sinforstaff.domain.EntryLogic;
import dalrenix.sinforstaff.domain.MissionLogic;
import dalrenix.sinforstaff.domain.model.MissionModel;
import dalrenix.sinforstaff.domain.model.TamllOrderModel;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.domain.model.objectmodel.HistoryInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.RealNameDataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.TamllOrderInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.VersionInfo;
import dalrenix.sinforstaff.event.ZidanEvent;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.ShimingFragment;
import dalrenix.sinforstaff.utils.SPUtils;

/**
 * Description:电子面单揽件
 */
public class ElePackageActivity extends BaseActivity {
    /**
     * Extras of the launching intent, kept here only so initViews can read the serialized model.
     */
    Bundle bundle;
    @Override
    public void initTop() {
        enableBack(true);
        enableTitle(true, "电子面单揽件");
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_elepackage);
    }

    @Override
    public void initViews() {
        // Pairs with unRegisterEventBus in onDestroy. Without this registration the dialog
        // subscriber below never receives a ZidanEvent.
        registerEventBus();
        bundle = getIntent().getExtras();
        if (bundle!=null) {
            // With no extras, model stays null, and daike forwards that null to the bind screen.
            model= (RealNameDataInfo) bundle.getSerializable("model");
        }
    }
    boolean isHistory=false;


    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    /**
     * Each scanner launch below passes its own set of codes. onActivityResult branches on the
     * request code that comes back: 1, 3, 11, 12 or 16.
     */
    @OnClick(R.id.elepackage)
    public void elecPackage() {
        IntentManager.getInstance().goScanningActivity(this, 15,11,0);
    }

    /**
     * 上一页代揽件
     */
    @OnClick(R.id.daike)
    public void daike() {
            // No scan happens here. It stores operation type 2 and the print flag, then opens the
            // bind screen with the model received from the previous page.
            SPUtils.put(mContext,"VOPERATIONTYPE",2);
            IntentManager.getInstance().goEleBind(mContext,model);
            SPUtils.put(mContext,"SHOUYEDAYIN",true);
    }

    @OnClick(R.id.history)
    public void history() {
        IntentManager.getInstance().goScanningActivity(this, 16);
        // onActivityResult's request code 16 branch checks this flag. Only the value "YES" sends
        // that result down the history-order path.
        SPUtils.put(mContext,"LISHIYUNDAN","YES");
    }

    @OnClick(R.id.change)
    public void change() {
        IntentManager.getInstance().goScanningActivity(this, 17, 1, 3);
    }

    @OnClick(R.id.btn_vip_order)
    public void vipOder() {
        IntentManager.getInstance().goScanningActivity(this, 20, 12, 3);
    }

    @Subscribe
    public void dialog(ZidanEvent event) {
        // Only code 1 is handled. The event data is turned into text and parsed as BaseModel JSON
        // to get the message. The dialog is not cancelable, so only the red button closes it.
        if (event.getCode() == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            String errorMessage = BaseModel.getData(event.getData().toString(), BaseModel.class).getErrorMessage();
            builder.setMessage(errorMessage);
            builder.setTitle("提示");
            builder.setCancelable(false);
            builder.setNegativeButton(Html
                    .fromHtml("<font color='#ff0000'>我知道了</font>"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy means no ZidanEvent reaches this activity once it
        // is being destroyed.
        unRegisterEventBus();
        super.onDestroy();
    }

    /**
     * SCAN6 and SCAN7 equal the request codes 11 and 12 handled in onActivityResult, although that
     * method compares against the literal numbers.
     */
    public static final int SCAN6 = 11;

    public static final int SCAN7 = 12;

    RealNameDataInfo model;

    /**
     * Shared with the asynchronous callbacks below. Both fields are reset at the start of each
     * request code 1 or 3 result, so an earlier scan's Tmall state does not carry over.
     */
    private TamllOrderInfo tamllOrderInfo;

    private boolean isTmallOrder;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1 and 3 share one path. The scanned number is classified by prefix and the
        // order's site is checked. Then the bind screen opens with operation type 4.
        if (requestCode == 1 || requestCode == 3) {
            if (data != null) {
                final String yundan = data.getStringExtra("result");
                isTmallOrder = false;
                tamllOrderInfo = null;
                VersionInfo setting = CacheManager.newInstance(mContext).getSystemSetting();
                String[] split = null;
                // With no system setting, the prefix check is skipped and the order counts as
                // non-Tmall. An empty TmallOrderType falls back to one built-in prefix. Otherwise
                // the comma list is used: for example, "X1,Y2" gives ["X1","Y2"], and a scan
                // "Y2007" matches the second.
                if (setting != null) {
                    String tmallOrderType = setting.getTmallOrderType();
                    if (TextUtils.isEmpty(tmallOrderType)) {
                        split = new String[]{"131"};
                    }else{
                        split = tmallOrderType.split(",");
                    }
                    // One matching prefix is enough to set isTmallOrder. With no match it stays
                    // false from the reset above.
                    for (int j = 0; j < split.length; j++) {
                        if (yundan.startsWith(split[j])) {
                            ToastUtil.show("淘宝订单!");
                            isTmallOrder = true;
                        }
                    }
                }
                showLoading("获取订单信息");
                // failed and loadFinish both hide the loading indicator, and the bind screen opens
                // only from success. The trailing yundan argument is the order number being
                // checked.
                CheckLogic.Instance().checkOrderSite(mContext, new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int code, Object data) {
                        // This local model shadows the activity's model field. The bind screen
                        // therefore gets only the scanned order id, not the model passed in by the
                        // previous page.
                        RealNameDataInfo model = new RealNameDataInfo();
                        model.setORDERID(yundan);
                        SPUtils.put(mContext, "SHOUYEDAYIN", true);
                        SPUtils.put(mContext, "VOPERATIONTYPE", 4);
                        if (!isTmallOrder) {
                            IntentManager.getInstance().goEleBind(mContext, model);
                        } else {
                            SPUtils.put(mContext, "TMALLORDER", true);
                            // Tmall orders fetch extra order info first. Success and failure both
                            // still open the bind screen. tamllOrderInfo stays null when the
                            // request fails or returns no rows.
                            EntryLogic.Instance().getDigitOrderInfo(mContext, new KJHttpClient(mContext), yundan, new BaseLogic.KJLogicHandle() {
                                @Override
                                public void success(int code, Object data) {
                                    // Here data is the inner response, shadowing the outer
                                    // callback's data. Only the first row of the returned list is
                                    // used.
                                    TamllOrderModel model2 = TamllOrderModel.getData(data.toString(), TamllOrderModel.class);
                                    if (model2 != null && model2.getData() != null && model2.getData().size() > 0) {
                                        tamllOrderInfo = model2.getData().get(0);
                                    }
                                    IntentManager.getInstance().goEleBind(mContext, model, tamllOrderInfo);
                                }

                                @Override
                                public void failed() {
                                    IntentManager.getInstance().goEleBind(mContext, model, tamllOrderInfo);
                                }

                                @Override
                                public void loadFinish() {

                                }
                            });
                        }
                    }

                    @Override
                    public void failed() {
                        hideLoading();
                    }

                    @Override
                    public void loadFinish() {
                        hideLoading();
                    }
                }, yundan);
            }
        }
        // Request code 16 takes the history path only while LISHIYUNDAN is "YES", which history()
        // stores. Otherwise a non-null result is looked up as a mission detail instead.
        if (requestCode == 16) {
            if (data != null && "YES".equals(SPUtils.get(mContext, "LISHIYUNDAN", ""))) {
                final String yundan = data.getStringExtra("result");
                showLoading("获取订单信息");
                MissionLogic.Instance().getHistoryOrder(mContext, new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int code, Object data) {
                        // The parsed HistoryInfo is passed on as parsed, together with a holder
                        // that carries only the scanned order id, under operation type 2.
                        HistoryInfo info = HistoryInfo.getData(data.toString(), HistoryInfo.class);
                        RealNameDataInfo realNameDataInfo = new RealNameDataInfo();
                        realNameDataInfo.setORDERID(yundan);
                        SPUtils.put(mContext, "SHOUYEDAYIN", true);
                        SPUtils.put(mContext, "VOPERATIONTYPE", 2);
                        IntentManager.getInstance().goEleBind(mContext, info, realNameDataInfo);
                    }

                    @Override
                    public void failed() {
                        hideLoading();
                    }

                    @Override
                    public void loadFinish() {
                        hideLoading();
                    }
                }, yundan);
            } else {
                if (data != null) {
                    final String mailNo = data.getStringExtra("result");
                    showLoading("获取订单信息");
                    // The trailing arguments are an empty string, the scanned number and "0". The
                    // request code 11 branch makes the same call with "1".
                    MissionLogic.Instance().detail(mContext, new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {
                        @Override
                        public void success(int code, Object data) {
                            MissionModel missionModel = MissionModel.getData(data.toString(), MissionModel.class);
                            // A null model or an empty list shows the toast instead of opening the
                            // bind screen.
                            if (missionModel != null && missionModel.getData() != null && missionModel.getData().size() > 0) {
                                SPUtils.put(mContext, "SHOUYEDAYIN", true);
                                RealNameDataInfo realNameDataInfo = new RealNameDataInfo();
                                realNameDataInfo.setCALLID(missionModel.getData().get(0).getCALLID());
                                realNameDataInfo.setORDERID(missionModel.getData().get(0).getORDERID());
                                SPUtils.put(mContext, "VOPERATIONTYPE", 2);
                                IntentManager.getInstance().goEleBind(mContext, realNameDataInfo);
                            } else {
                                ToastUtil.show("没有此单信息");
                            }
                        }

                        @Override
                        public void failed() {
                            hideLoading();
                        }

                        @Override
                        public void loadFinish() {
                            hideLoading();
                        }
                    }, "", mailNo, "0");
                }
            }
        }

        // Request code 11 looks up the scanned number as a mission detail, stores operation type
        // 3, and then either asks for real-name data or binds directly.
        if (requestCode == 11) {

            if (data != null) {
                final String mailNo = data.getStringExtra("result");
                showLoading("获取订单信息");
                MissionLogic.Instance().detail(mContext, new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int code, Object data) {
                        MissionModel missionModel = MissionModel.getData(data.toString(), MissionModel.class);
                        // Unlike the request code 16 detail lookup, an empty result here shows no
                        // message and the screen stays as it is.
                        if (missionModel != null && missionModel.getData() != null && missionModel.getData().size() > 0) {
                            MissionInfo missionInfo = missionModel.getData().get(0);
                            SPUtils.put(mContext, "SHOUYEDAYIN", true);
                            SPUtils.put(mContext, "VOPERATIONTYPE", 3);
                            // A mission whose ISREALNAME is not 1 and that has a USERID opens the
                            // real-name dialog with mode "1". ISREALNAME 1 or an empty USERID goes
                            // straight to the bind screen with the mission's CALLID and ORDERID.
                            if (missionModel.getData().get(0).getISREALNAME()!=1 && !TextUtils.isEmpty(missionInfo.getUSERID())) {
                                ShimingFragment fragment = new ShimingFragment(mContext, missionInfo, missionInfo.getCALLID(), "1");
                                fragment.show(getFragmentManager(), "ShimingFragment");
                            } else {
                                RealNameDataInfo realNameDataInfo = new RealNameDataInfo();
                                realNameDataInfo.setCALLID(missionModel.getData().get(0).getCALLID());
                                realNameDataInfo.setORDERID(missionModel.getData().get(0).getORDERID());
                                IntentManager.getInstance().goEleBind(mContext, realNameDataInfo);
                            }
                        }
                    }

                    @Override
                    public void failed() {
                        hideLoading();
                    }

                    @Override
                    public void loadFinish() {
                        hideLoading();
                    }
                }, "", mailNo, "1");

            }
        }
        // Request code 12 needs no server call. A non-empty scanned number is sent as orderId to
        // VipBindOrderActivity, and an empty one only shows a toast.
        if (requestCode==12) {

            if (data != null) {
                final String mailNo = data.getStringExtra("result");
                if (TextUtils.isEmpty(mailNo)) {
                    ToastUtil.show("单号为空!");
                    return;
                }
                Intent intent = new Intent(this, VipBindOrderActivity.class);
                intent.putExtra("orderId",mailNo);
                startActivity(intent);
            }
        }
    }
}

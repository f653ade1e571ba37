/*
 * Reprints an order's labels. The print button, once mRb3 is checked, may first reassign the
 * order's area from the text in mDatoubi; it then fetches the order's unprinted data into model1
 * and, after stepping through any tips in a TDialog, opens PrintOrderActivity for request code 1
 * with the four check flags, the order type, the order id and that data. When that activity
 * returns OK, onActivityResult reads the chosen main and sub orders, de-duplicates the sub orders
 * into subOrder1, picks the Bluetooth device and hands everything to Print1 on a pool thread.
 * uploadstatus reports the printed ids from orders and info back through RealNameLogic on the UI
 * thread.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import butterknife.OnClick;

import com.neo.duan.ui.widget.CommonTitleBarView;
import com.neo.duan.utils.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.RealNameLogic;
import dalrenix.sinforstaff.domain.ThingLogic;
import dalrenix.sinforstaff.domain.model.OrderAreaInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.AppOrderInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.EntryInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.UnprintInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.popupWindow.CommonDialog;
import dalrenix.sinforstaff.ui.view.TDialog;
import dalrenix.sinforstaff.utils.PreferencesUtils;
import dalrenix.sinforstaff.utils.SPUtils;
import dalrenix.sinforstaff.utils.ThreadPoolUtil;
import dalrenix.sinforstaff.zhike.zpBluetoothPrinter;

public class PrintAgainActivity extends BasePrintActivity implements CommonDialog.OnButtonClickListener {
    Bundle extras;
    /**
     * Sub order ids split from the last returned KEYWORD string, not de-duplicated; null when that
     * return had none, which uploadstatus treats as no sub orders and againCount counts as zero.
     */
    String[] orders;
    /**
     * Position of the next tip in the tips dialog; it is reset to 1 before each dialog because tip
     * 0 is already shown when the dialog opens.
     */
    int clickTimes = 1;
    zpBluetoothPrinter zpSDK;
    Handler handler = new Handler();
    /**
     * Number of sheets expected from the last returned selection, recomputed in onActivityResult
     * on each OK result.
     */
    int againCount = 0;
    int checkCount = 0;
    /**
     * Bundle keys under which the flags isCheckRb1, isCheckRb2, isCheckRb4 and isCheckRb5 are
     * passed to PrintOrderActivity.
     */
    String check1 = "CHECK1";
    String check2 = "CHECK2";
    String check5 = "CHECK5";
    String check4 = "CHECK4";
    /**
     * Set to 1 when the last return carried neither a main nor a sub order, otherwise 0; with
     * isPrintMain and the check flags it decides whether printing starts.
     */
    int isOrderNull = 0;
    /**
     * Reset to 0 on every return that carries a main or sub order.
     */
    int orderIndex = 0;
    /**
     * Sub-order ids of the latest selection result, de-duplicated in place in onActivityResult.
     */
    List<String> subOrder1 = new ArrayList<>();

    /**
     * The back button closes the activity unless huitui is 1, and the right button opens the
     * Bluetooth screen with the stored connected flag.
     */
    @Override
    public void initTop() {
        enableBack(true);
        setOnBackListener(new CommonTitleBarView.OnBackListener() {
            @Override
            public void onBack() {
                if (huitui != 1) {
                    closeActivity();
                }

            }
        });
        enableTitle(true, "打印预览");
        enableRightNav(true, "设置打印机");
        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRight() {
                // onActivityResult sets this flag to false before each print run, so it reads
                // false until it is stored as true again.
                boolean isConnected = PreferencesUtils.getBoolean(mContext, "connected");
                IntentManager.getInstance().goBlueToothActivity(mContext, isConnected);
            }
        });
    }

    @Override
    public void initViews() {
        // The thread policy logs disk and network access on this thread; the VM policy below kills
        // the process when a leaked SQLite object is detected.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build();
        StrictMode.setThreadPolicy(policy);

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .penaltyLog()
                .penaltyDeath()
                .build());

        application = (BaseApplication) getApplication();
        extras = getIntent().getExtras();
        // info and model are filled and updateView runs only when the intent carries a non-null
        // entry extra; without model, the print button returns at once.
        if (extras != null) {
            if (extras.containsKey("entry")) {
                if (extras.get("entry") != null) {
                    info = (EntryInfo) extras.getSerializable("entry");
                    model = (AppOrderInfo) extras.getSerializable("model");
                    updateView();
                }
            }
        }

        // Any edit to mDatoubi sets isTextChange, so the next press calls autoSetOrderArea with
        // the new text first, and makes the print button clickable again.
        mDatoubi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isTextChange = true;
                mPrintBtn.setClickable(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // With an Aiyin printer already held by the application nothing more is loaded; otherwise
        // getHuokuan runs and the account's default Bluetooth name and address are used.
        if (application.getAiyinPrinter() != null) {

        } else {
            getHuokuan();
            bluetooth_connect_name = AccountManager.newInstance(mContext).getDefaultBluetoothName();
            bluetooth_connect_ip = AccountManager.newInstance(mContext).getDefaultBluetoothIp();
        }
    }

    /**
     * The button is disabled before any request and is re-enabled by a callback: on a failed
     * parse, a dialog cancel, a finished request or the activity result. An edited, non-blank
     * mDatoubi sends autoSetOrderArea first and then getorderprint; otherwise getorderprint is
     * called directly. Both paths end in the same tips dialog or direct launch.
     */
    @Override
    @OnClick(R.id.btn_print)
    public void setmPrintBtn() {
        if (model == null) return;
        // The ISZAICIDAYIN flag is stored as "1" before the check below, so it is set even when
        // the press is refused.
        SPUtils.put(mContext, "ISZAICIDAYIN", "1");
        if (!mRb3.isChecked()) {
            mPrintBtn.setClickable(true);
            ToastUtil.show("请确认是否已验视");
            return;
        }
        mPrintBtn.setClickable(false);
        if (isTextChange && !"".equals(mDatoubi.getText().toString().trim())) {
            ThingLogic.Instance().autoSetOrderArea(mContext, new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {
                @Override
                public void success(int code, Object result) {
                    // Only a parsed result with vErrCode 0 copies the area fields into model; any
                    // other response keeps the old fields and still goes on to fetch unprinted
                    // data.
                    OrderAreaInfo orderAreaInfo = OrderAreaInfo.getData(result.toString(), OrderAreaInfo.class);
                    if (orderAreaInfo != null && orderAreaInfo.getvErrCode() == 0) {
                        model.setvWaybillCode(orderAreaInfo.getvWaybillCode());
                        model.setvRSiteID(orderAreaInfo.getvRSiteID());
                        model.setvRSiteName(orderAreaInfo.getvRSiteName());
                        model.setvRAreaName(orderAreaInfo.getvRAreaName());
                        model.setvPrintTips(orderAreaInfo.getvPrintTips());
                        model.setTips(orderAreaInfo.getTips());
                        model.setvWatermark(orderAreaInfo.getvWatermark());
                        model.setvAreaCode(orderAreaInfo.getvAreaCode());
                        model.setvGridLine(orderAreaInfo.getvGridLine());
                    }

                    // 获取未打印数据
                    BaseLogic.KJLogicHandle kjLogicHandle = new BaseLogic.KJLogicHandle() {
                        @Override
                        public void success(int code, Object result) {
                            // The pair "vSublist":"" with its trailing comma is removed from the
                            // JSON text, so the parsed model1 gets no vSublist from that empty
                            // value.
                            result = result.toString().replace("\"vSublist\":\"\",", "");
                            model1 = UnprintInfo.getData(result.toString(), UnprintInfo.class);
                            // A failed parse leaves model1 null; the button is re-enabled and
                            // nothing is launched.
                            if (model1 == null) {
                                mPrintBtn.setClickable(true);
                                return;
                            }

                    // Each Next press shows the next tip, and only the press after the last tip
                    // launches. Example: with three tips, tip 0 shows on open, the first press
                    // shows tip 1 (clickTimes becomes 2), the second shows tip 2 (clickTimes
                    // becomes 3), and the third, with clickTimes equal to 3, launches.
                    if (model.getTips() != null && model.getTips().size() > 0) {
                        final TDialog mDialog = new TDialog(mContext);
                        mDialog.setTitle("提示");
                        mDialog.setCancelable(false);
                        mDialog.setMessage(model.getTips().get(0));
                        mDialog.setShowButton(true);
                        // The sure button is shown only when vCanPrint is 1.
                        if (model.getvCanPrint() == 1) {
                            mDialog.setShowSureButton(true);
                        }
                        clickTimes = 1;
                        mDialog.setOnClickListener(new TDialog.onClickButtonListener() {
                            @Override
                            public void onNext() {
                                if (clickTimes == model.getTips().size()) {
                                    Intent intent;

                                    intent = new Intent(PrintAgainActivity.this, PrintOrderActivity.class);
                                    // CLEAR_TOP with SINGLE_TOP hands the intent to an existing
                                    // PrintOrderActivity on the task, clearing activities above
                                    // it, instead of stacking a new instance.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    Bundle data = new Bundle();
                                    data.putBoolean(check1, isCheckRb1);
                                    data.putBoolean(check2, isCheckRb2);
                                    data.putBoolean(check4, isCheckRb4);
                                    data.putBoolean(check5, isCheckRb5);

                                    data.putInt("ordertype", model.getvOrderType());
                                    data.putSerializable(ConstKey.ITEMID, info.getORDERID());
                                    data.putSerializable("UnprintInfo", model1);
                                    intent.putExtras(data);
                                    // onActivityResult acts only on request code 1; an OK result
                                    // from this launch starts the printing.
                                    startActivityForResult(intent, 1);
                                    num = 0;
                                    mDialog.dismiss();
                                } else {
                                    mDialog.setMessage(model.getTips().get(clickTimes));
                                    clickTimes++;
                                }
                            }

                            @Override
                            public void onCancel() {
                                // Cancelling re-enables the button because no launch follows.
                                mPrintBtn.setClickable(true);
                                mDialog.dismiss();
                            }
                        });
                        mDialog.show();
                    } else {
                        Intent intent;
                        intent = new Intent(PrintAgainActivity.this, PrintOrderActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        Bundle data = new Bundle();
                        data.putBoolean(check1, isCheckRb1);
                        data.putBoolean(check2, isCheckRb2);
                        data.putBoolean(check4, isCheckRb4);
                        data.putBoolean(check5, isCheckRb5);

                        data.putInt("ordertype", model.getvOrderType());
                        data.putSerializable(ConstKey.ITEMID, info.getORDERID());
                        data.putSerializable("UnprintInfo", model1);
                        intent.putExtras(data);
                        startActivityForResult(intent, 1);
                        num = 0;
                    }
                        }

                        @Override
                        public void loadFinish() {

                        }

                        @Override
                        public void failed() {

                        }
                    };
                    // The dialog or intent above runs once this request has stored model1.
                    ThingLogic.Instance().getorderprint(mContext, httpClient, kjLogicHandle, model.getvOrderID());

                }

                @Override
                public void loadFinish() {
                    // The button is re-enabled when the area request reports finished; the
                    // unprinted-data request started in success runs on its own.
                    mPrintBtn.setClickable(true);
                }

                @Override
                public void failed() {

                }
            }, model.getvOrderID(), mDatoubi.getText().toString());
        } else {
            // Without an edited area text, unprinted data is fetched directly; answered records
            // whether success ran.
            BaseLogic.KJLogicHandle kjLogicHandle = new BaseLogic.KJLogicHandle() {
                boolean answered;

                @Override
                public void success(int code, Object result) {
                    answered = true;
                    result = result.toString().replace("\"vSublist\":\"\",", "");
                    model1 = UnprintInfo.getData(result.toString(), UnprintInfo.class);
                    if (model1 == null) {
                        mPrintBtn.setClickable(true);
                        return;
                    }

            // Same tips walk as on the area path: tip 0 on open, one more tip per Next press,
            // launch after the last.
            if (model.getTips() != null && model.getTips().size() > 0) {
                final TDialog mDialog = new TDialog(mContext);
                mDialog.setTitle("提示");
                mDialog.setCancelable(false);
                mDialog.setMessage(model.getTips().get(0));
                mDialog.setShowButton(true);

                if (model.getvCanPrint() == 1) {
                    mDialog.setShowSureButton(true);
                }

                clickTimes = 1;
                mDialog.setOnClickListener(new TDialog.onClickButtonListener() {
                    @Override
                    public void onNext() {
                        if (clickTimes == model.getTips().size()) {
                            Intent intent;
                            intent = new Intent(PrintAgainActivity.this, PrintOrderActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            Bundle data = new Bundle();
                            data.putBoolean(check1, isCheckRb1);
                            data.putBoolean(check2, isCheckRb2);
                            data.putBoolean(check4, isCheckRb4);
                            data.putBoolean(check5, isCheckRb5);

                            data.putInt("ordertype", model.getvOrderType());
                            data.putSerializable(ConstKey.ITEMID, info.getORDERID());
                            data.putSerializable("UnprintInfo", model1);
                            intent.putExtras(data);
                            startActivityForResult(intent, 1);
                            num = 0;
                            mDialog.dismiss();
                        } else {
                            mDialog.setMessage(model.getTips().get(clickTimes));
                            clickTimes++;
                        }
                    }

                    @Override
                    public void onCancel() {
                        mPrintBtn.setClickable(true);
                        mDialog.dismiss();
                    }
                });
                mDialog.show();
            } else {
                Intent intent;
                intent = new Intent(PrintAgainActivity.this, PrintOrderActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Bundle data = new Bundle();
                data.putBoolean(check1, isCheckRb1);
                data.putBoolean(check2, isCheckRb2);
                data.putBoolean(check4, isCheckRb4);
                data.putBoolean(check5, isCheckRb5);

                data.putInt("ordertype", model.getvOrderType());
                data.putSerializable(ConstKey.ITEMID, info.getORDERID());
                data.putSerializable("UnprintInfo", model1);
                intent.putExtras(data);
                startActivityForResult(intent, 1);
                num = 0;
            }
                }

                @Override
                public void loadFinish() {
                    // getorderprint never calls failed(), so re-enable here if no success came.
                    if (!answered) mPrintBtn.setClickable(true);
                }

                @Override
                public void failed() {

                }
            };
            ThingLogic.Instance().getorderprint(mContext, httpClient, kjLogicHandle, model.getvOrderID());

        }
    }

    /**
     * Builds a comma list of the ids in orders other than info's order id, and sets isMain when
     * that id is among them. Both go with the savePrintHuokuan flag as 1 or 0 to
     * AutoSetAppOrderPrints, and hideLoading runs when the request finishes.
     */
    public void uploadstatus() {

        String orderids = "";
        boolean isMain = false;
        int index = 0;
        if (orders != null) {
            for (String OrderId : orders) {
                if (!OrderId.equals(info.getORDERID())) {
                    orderids += OrderId;
                    // The comma depends on the id's position in orders: each id except the last
                    // element gets one. Example: orders A,B,C with main id B gives "A,C".
                    if (index < orders.length - 1) {
                        orderids += ",";
                    }
                } else {
                    isMain = true;
                }
                index++;
            }
        }
        final String finalOrderIds = orderids;
        final boolean finalIsMain = isMain;
        // runOnUiThread runs the request at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final BaseLogic.KJLogicHandle newCallBack = new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int code, Object result) {
                    }

                    @Override
                    public void loadFinish() {
                        hideLoading();
                    }

                    @Override
                    public void failed() {

                    }
                };

                RealNameLogic.Instance().AutoSetAppOrderPrints(mContext,
                        httpClient, newCallBack,
                        savePrintHuokuan ? 1 : 0, info.getORDERID(), finalOrderIds, finalIsMain ? "1" : "0");
            }
        });
    }

    /**
     * MAIN_OD holds the main order and the KEYWORD extra a comma list of sub orders. An OK result
     * with any other request code is reported to Bugly as a caught exception. The print button is
     * re-enabled at the end except when the empty-selection check returns early.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    String mainSub = data.getStringExtra("MAIN_OD");
                    String child = data.getStringExtra(ConstKey.KEYWORD);
                    // Each return replaces the orders of the one before it.
                    orders = null;
                    subOrder1.clear();

                    // When both extras are empty, only isOrderNull changes; orders and subOrder1
                    // stay empty from the reset above.
                    if (TextUtils.isEmpty(mainSub) && TextUtils.isEmpty(child)) {
                        isOrderNull = 1;
                    } else {
                        if (!TextUtils.isEmpty(child)) {
                            // orders and subOrder1 take this return's sub orders.
                            orders =
                                    child.split(",");

                            List<String> subOrder = Arrays.asList(child.split(","));
                            subOrder1.addAll(subOrder);
                        }
                        // 去重并保持原有顺序
                        Set<String> result = new LinkedHashSet<>();
                        // Example: a child of "A,B,A" leaves subOrder1 as A, B, while orders still
                        // holds three ids and adds three to againCount.
                        result.addAll(subOrder1);
                        subOrder1.clear();
                        subOrder1.addAll(result);
                        isOrderNull = 0;
                        orderIndex = 0;
                    }

                    // Counts the sheets expected. Example: main present, child "A,B", Rb1 and Rb4
                    // checked gives 1+2+1+1 = 5.
                    againCount = (TextUtils.isEmpty(mainSub) ? 0 : 1) +
                            (orders == null ? 0 : orders.length) +
                            (isCheckRb1 ? 1 : 0) +
                            (isCheckRb2 ? 1 : 0) +
                            (isCheckRb4 ? 1 : 0) +
                            (isCheckRb5 ? 1 : 0);
                    enableBack(false);

                    // The printer type defaults to "1" when none was stored.
                    printerType = (String) SPUtils.get(mContext, "PRINTTYPE", "1");

                    // A non-empty bound device from CacheManager takes priority over the account's
                    // default Bluetooth address and name.
                    if (CacheManager.newInstance(mContext).geteBindDevice() != null && !CacheManager.newInstance(mContext).geteBindDevice().equals("")) {
                        bluetooth_connect_ip = CacheManager.newInstance(mContext).geteBindDevice();
                        bluetooth_connect_name = CacheManager.newInstance(mContext).getBinddeviceName();
                    } else {
                        bluetooth_connect_ip = AccountManager.newInstance(mContext).getDefaultBluetoothIp();
                        bluetooth_connect_name = AccountManager.newInstance(mContext).getDefaultBluetoothName();
                    }
                    clzzLis = new ArrayList<>();
                    PreferencesUtils.putBoolean(mContext, "connected", false);
                    // isPrintMain is 1 only for a non-null, non-empty main order.
                    if (mainSub != null && mainSub.length() != 0) {
                        isPrintMain = 1;
                    } else {
                        isPrintMain = 0;
                    }

                    // With no main order, no sub orders and no check flag, a toast is shown and
                    // nothing is printed.
                    if (isPrintMain == 0 && isOrderNull == 1 && !isCheckRb1 && !isCheckRb2 && !isCheckRb4 && !isCheckRb5) {
                        ToastUtil.show("打印单数为空,请确认选择打印单");
                        return;
                    }
                    // Print1 runs off the UI thread with the chosen address, the main flag, the
                    // de-duplicated sub orders and the device name.
                    ThreadPoolUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            Print1(bluetooth_connect_ip, isPrintMain, subOrder1, bluetooth_connect_name);
                        }
                    });
                    break;
                default:
                    CrashReport.postCatchedException(new Throwable("再次打印返回时出错了"));
                    break;
            }
        }
        if (mPrintBtn != null) {
            mPrintBtn.setClickable(true);
        }

    }
}

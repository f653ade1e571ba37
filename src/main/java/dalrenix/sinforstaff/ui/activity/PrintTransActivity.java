package dalrenix.sinforstaff.ui.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.gson.Gson;
import com.neo.duan.ui.widget.CommonTitleBarView;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.PrintOrderAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.LogisticLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.AppNewOrderInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.SubOrderPrintInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.CommonDialog;
import dalrenix.sinforstaff.ui.view.TDialog;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.PreferencesUtils;
import dalrenix.sinforstaff.utils.SPUtils;
import dalrenix.sinforstaff.utils.StringUtils;
import dalrenix.sinforstaff.utils.ThreadPoolUtil;
import dalrenix.sinforstaff.zhike.zpBluetoothPrinter;

/*
 * Screen for printing transfer waybills over Bluetooth: loading the order,
 * choosing sub-orders, and running the print job on a background thread.
 */
public class PrintTransActivity extends BaseActivity {

    /**
     * Per page type, holds how many copies to print and how many have already been printed.
     */
    private class PrintTypeClzz {
        private int hasPrintNum;
        private String pageType;
        private int printNum;

        public String getPageType() {
            return pageType;
        }

        public void setPageType(String pageType) {
            this.pageType = pageType;
        }

        public int getPrintNum() {
            return printNum;
        }

        public void setPrintNum(int printNum) {
            this.printNum = printNum;
        }

        public int getHasPrintNum() {
            return hasPrintNum;
        }

        public void setHasPrintNum(int hasPrintNum) {
            this.hasPrintNum = hasPrintNum;
        }
    }

    private final int PERMISSION_REQUEST = 100;

    @BindView(R.id.rcv_order)
    XRecyclerView mRecyclerView;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_site)
    TextView tvSite;

    AppNewOrderInfo orderInfo;
    PrintOrderAdapter mAdapter;
    @BindView(R.id.tv_count)
    TextView tvCount;

    int openType;
    int mTimes;
    String siteId;

    @BindView(R.id.btn_print)
    Button btnPrint;

    TDialog mDialog;

    CommonDialog dialog;


    BluetoothAdapter bluetoothAdapter;

    public String bluetoothIp, bluetoothName;
    /**
     * 是否打印logo
     */
    public boolean printLogo;
    /**
     * 选择打印模板
     */
    public String printTemplate;

    /**
     * 选择打印机型号
     */
    public String printerType;

    List<AppNewOrderInfo.SubListInfo> checkList = new ArrayList<>();

    /**
     * Index 0 is set when the main order is checked, and index 1 when any sub-order is checked.
     */
    private boolean[] orderType = new boolean[]{false, false};

    private int statuIndex = 0;
    private int currPage = 0;
    String printSublist = "";
    boolean savePrintHuokuan = false;
    boolean isEnd = false;
    int delaytime = 0;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "打印运单");
        enableBack(true);
        enableRightNav(true, "设置打印机");
        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRight() {
                boolean bluetooth = PreferencesUtils.getBoolean(mContext, "connected");
                IntentManager.getInstance().goBlueToothActivity(mContext, bluetooth);
            }
        });
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_print_trans);
    }

    @Override
    public void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
        mRecyclerView.setAdapter(mAdapter = new PrintOrderAdapter(mContext));
        mAdapter.setListener(new PrintOrderAdapter.OnClickItemListener() {
            @Override
            public void onClick(int i) {
                // The adapter reports the expected number of pages, and the view may already be
                // gone when it calls back.
                if (tvCount != null)
                    tvCount.setText("预计打印" + i + "张");
            }
        });

        // 判断 Android 版本是否是 6.0 以上,如果是则需要进行权限申请
        if (Build.VERSION.SDK_INT >= 23) {
            int locationPermission
                    = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            if (locationPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, BaseApplication.BLE_PERMISSIONS, PERMISSION_REQUEST);
            } else {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter != null) {
                    bluetoothAdapter.enable();
                }
            }
        } else {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                bluetoothAdapter.enable();
            }
        }
        initDialog();
    }

    @Override
    public void initData() {
        // "seqid" is required to load the order, while "type" defaults to 0 when absent.
        String seqId = getIntent().getStringExtra("seqid");
        openType = getIntent().getIntExtra("type", 0);
        if (TextUtils.isEmpty(seqId)) {
            ToastUtil.show("获取详情失败!");
        } else {
            showLoading();
            LogisticLogic.Instance().getBackTranPrintInfo(mContext, httpClient, seqId, new BaseLogic.KJLogicHandle() {
                @Override
                public void success(int requestID, Object data) {
                    if (data != null) {

                        // The response is read as JSON through its toString() form.
                        orderInfo = new Gson().fromJson(data.toString(), AppNewOrderInfo.class);
                        if (orderInfo != null && mAdapter != null) {
                            // The main order is always added first, followed by each sub-order, so
                            // the adapter's first row is the main waybill.
                            List<SubOrderPrintInfo> listData = new ArrayList<>();
                            listData.add(new SubOrderPrintInfo(orderInfo.getvOrderID(), orderInfo.getvOrderPrintCount()));
                            for (AppNewOrderInfo.SubListInfo subInfo : orderInfo.getvSublist()) {
                                listData.add(new SubOrderPrintInfo(subInfo.getSuborderID(), subInfo.getSubPrintCount()));
                            }
                            mAdapter.setNewData(listData);

                            tvOrder.setText(StringUtils.nullToString(orderInfo.getvOrderID()));
                            tvSite.setText(StringUtils.nullToString(orderInfo.getvDepartureName()) + " → "
                                    + StringUtils.nullToString(orderInfo.getvRAreaName()));
                        } else {
                            ToastUtil.show("详情查询失败!");
                        }
                    } else {
                        ToastUtil.show("详情查询失败!");
                    }
                }

                @Override
                public void loadFinish() {
                    hideLoading();
                }

                @Override
                public void failed() {
                    ToastUtil.show("详情查询失败!");
                }
            });
        }

    }

    @OnClick(R.id.btn_print)
    public void clickPrint() {
        // The selection is rebuilt from the adapter on every press. Before the order details have
        // loaded, the press does nothing.
        checkList.clear();
        if (orderInfo == null) return;
        int checkCount = 0;
        for (SubOrderPrintInfo one : mAdapter.getData()) {
            if (one.isIschecked()) {
                // A row counts as the main order only when its id equals the order id. A row with
                // a null id is counted as a sub-order.
                if (one.getSuborderID() != null && one.getSuborderID().equals(StringUtils.nullToString(orderInfo.getvOrderID()))) {//是主单号
                    orderType[0] = true;
                } else {
                    orderType[1] = true;
                }
                checkCount += 1;
                AppNewOrderInfo.SubListInfo mO = new AppNewOrderInfo.SubListInfo();
                mO.setSuborderID(one.getSuborderID());
                mO.setSubPrintCount(one.getSubPrintCount());
                checkList.add(mO);
            }
        }
        if (checkCount == 0) {
            ToastUtil.show("请选择要打印的单号");
            return;
        }
        initPrint();
    }
    @OnClick(R.id.btn_select_all)
    public void clickAll() {
        mAdapter.setCheckedAll(true);
    }

    @OnClick(R.id.btn_select_no)
    public void clickSelectNo() {
        mAdapter.setCheckedAll(false);
    }


    zpBluetoothPrinter zpSDK;

    private void initPrint() {
        if (bluetoothAdapter == null) {
            return;
        }
        // BluetoothAdapter.enable() only starts turning the radio on, so isEnabled() can still be
        // false right after it. That case only shows a toast and printing goes on.
        bluetoothAdapter.enable();
        if (!bluetoothAdapter.isEnabled()) {
            ToastUtil.show("蓝牙如未开启,请手动打开蓝牙");
        }
        if (CacheManager.newInstance(mContext).getzpPrinter() != null)
            zpSDK = CacheManager.newInstance(mContext).getzpPrinter();
        // Address and name are chosen by the same test, so both come from the cached bound device
        // or both from the account defaults, never a mix.
        bluetoothIp = CacheManager.newInstance(mContext).geteBindDevice() != null && !CacheManager.newInstance(mContext).geteBindDevice().equals("") ? CacheManager.newInstance(mContext).geteBindDevice() : AccountManager.newInstance(mContext).getDefaultBluetoothIp();
        bluetoothName = CacheManager.newInstance(mContext).geteBindDevice() != null && !CacheManager.newInstance(mContext).geteBindDevice().equals("") ? CacheManager.newInstance(mContext).getBinddeviceName() : AccountManager.newInstance(mContext).getDefaultBluetoothName();
        // With no printer address from either source, the prompt dialog is shown and the button
        // stays enabled.
        if (TextUtils.isEmpty(bluetoothIp)) {
            dialog.show();
            return;
        }
        siteId = AccountManager.newInstance(mContext).getSiteid();



        // The button stays disabled while the background job runs, so repeated taps cannot start a
        // second connect. It is enabled again on connect failure or on an exception.
        btnPrint.setEnabled(false);
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (bluetoothIp != null && !bluetoothIp.equals("")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Showing a dialog on a destroyed activity fails, and an already
                            // visible dialog only needs its message changed.
                            if (!mDialog.isShowing() && !isDestroyed()) {
                                mDialog.setMessage("打印准备中, 正在连接蓝牙...");
                                mDialog.show();
                            }
                        }
                    });
                    try {
                        // A printer cached in CacheManager always replaces the field, so a new
                        // zpBluetoothPrinter is built only when there is neither a cached one nor
                        // an existing field value.
                        if (zpSDK == null) {
                            if (CacheManager.newInstance(mContext).getzpPrinter() != null) {
                                zpSDK = CacheManager.newInstance(mContext).getzpPrinter();
                            } else {
                                zpSDK = new zpBluetoothPrinter(mContext);
                            }
                        }
                        if (CacheManager.newInstance(mContext).getzpPrinter() != null) {
                            zpSDK = CacheManager.newInstance(mContext).getzpPrinter();
                        }
                        if (zpSDK.Connected(bluetoothIp, bluetoothName)) {
                            PreferencesUtils.putBoolean(mContext, "connected", false);
                            // After a successful connect, the name is taken again from the cache,
                            // or else from the account default. It is then stored with the address
                            // as the account's default printer.
                            if (CacheManager.newInstance(mContext).getBinddeviceName() != null && !CacheManager.newInstance(mContext).getBinddeviceName().equals("")) {
                                bluetoothName = CacheManager.newInstance(mContext).getBinddeviceName();
                            } else {
                                bluetoothName = AccountManager.newInstance(mContext).getDefaultBluetoothName();
                            }

                            AccountManager.newInstance(mContext).saveBluetoothName(bluetoothName, bluetoothIp);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mDialog.setMessage("打印中...");
                                }
                            });

                            // DELAYTIME holds seconds as a string: "1" to "3" become 1000 to 3000
                            // ms, e.g. "2" gives 2000. Any other value, including the default "0",
                            // gives 200 ms.
                            String time = (String) SPUtils.get(mContext, "DELAYTIME", "0");
                            if (time == null) {
                                return;
                            }

                            switch (time) {
                                case "1":
                                    delaytime = 1000;
                                    break;
                                case "2":
                                    delaytime = 2000;
                                    break;
                                case "3":
                                    delaytime = 3000;
                                    break;
                                default:
                                    delaytime = 200;
                                    break;
                            }
                            // SELECTTABLEID selects the print template and defaults to "1".
                            printTemplate = (String) SPUtils.get(mContext, "SELECTTABLEID", "1");

                            toPrint(orderInfo);
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mDialog.setMessage("打印机连接失败, 请手动重新连接...");
                                    enableBack(true);
                                    btnPrint.setEnabled(true);
                                }
                            });
                        }
                    } catch (Exception e) {
                        LogUtils.e("print init error:" + e.getMessage());
                        // Clearing the cached bound device and name makes the next initPrint fall
                        // back to the account's default Bluetooth address and name, because an
                        // empty cached address fails the non-empty check there.
                        CacheManager.newInstance(mContext).cacheBinddevice("");
                        CacheManager.newInstance(mContext).cacheBinddeviceName("");
                        btnPrint.setEnabled(true);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mDialog.dismiss();
                                dialog.dismiss();
                            }
                        });
                        if (zpSDK != null) {
                            zpSDK.Disconnect();
                        }
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("请先连接打印机");
                        }
                    });
                }
            }
        });
    }

    int times = 0;

    public List<PrintTypeClzz> clzzLis = new ArrayList<>();

    boolean hasPrintMain = false;

}

package dalrenix.sinforstaff.ui.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.OnClick;
import com.neo.duan.ui.widget.CommonTitleBarView;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.PrintTipAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.EntryLogic;
import dalrenix.sinforstaff.domain.model.AppOrderModel;
import dalrenix.sinforstaff.domain.model.AppOrderNewModel;
import dalrenix.sinforstaff.domain.model.objectmodel.AppNewOrderInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.OrderPrintInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.TipInfo;
import dalrenix.sinforstaff.ui.popupWindow.CommonDialog;
import dalrenix.sinforstaff.ui.view.NormalEmptyView;
import dalrenix.sinforstaff.ui.view.TDialog;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.PreferencesUtils;
import dalrenix.sinforstaff.utils.SPUtils;
import dalrenix.sinforstaff.utils.ThreadPoolUtil;
import dalrenix.sinforstaff.zhike.zpBluetoothPrinter;

public class BatchPrintActivity extends BaseBatchPrintActivity {

    /**
     * 打印机SDK
     */
    zpBluetoothPrinter zpSDK;
    /**
     * 异常信息合集
     */
    PrintTipAdapter mAdapter;
    public String bluetoothIp;
    public String bluetoothName;
    public boolean printLogo;
    String siteId;
    public String printerType;
    private List<TipInfo> mTipInfo = new ArrayList<>();
    BluetoothAdapter bluetoothAdapter;
    int mTimes;
    CommonDialog dialog;
    TDialog mDialog;
    /**
     * 定位权限请求码
     */
    private final int PERMISSION_REQUEST = 100;
    /**
     * Index into mSelect of the order currently being loaded. It only ever increases.
     */
    int times = 0;
    /**
     * Orders with data, in the same order as mSelect, waiting to be printed.
     */
    Queue<AppNewOrderInfo> printQueue = new LinkedList<>();
    /**
     * 打印类目列表
     */
    public List<PrintTypeClzz> clzzLis = new ArrayList<>();
    private int statuIndex = 0;
    private int currPage = 0;
    private List<OrderPrintInfo> mSelect;
    private boolean[] orderType;
    public String printTemplate;
    boolean hasPrintMain = false;
    String printSublist = "";
    boolean savePrintHuokuan = false;
    boolean isEnd = false;
    int delaytime = 0;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "批量打印");
        enableBack(true);
        enableRightNav(true, "设置打印机");
        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRight() {
                // Passes the last stored connection flag on to the Bluetooth settings screen.
                boolean connected = PreferencesUtils.getBoolean(mContext, "connected");
                IntentManager.getInstance().goBlueToothActivity(mContext, connected);
            }
        });
    }

    @Override
    public void initViews() {
        tvTopTip.setText("注意：当列表中存在异常信息时，需要使用人员来评估是否继续，继续请勾选左下角“忽略异常提示”。");
        llSelect.setVisibility(View.GONE);
        tvOrderCount.setVisibility(View.GONE);
        tvCount.setVisibility(View.GONE);
        cbTip.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        final DividerItemDecoration decoration = new DividerItemDecoration(mContext, 1, R.drawable.line_divider2);
        mRecyclerView.addItemDecoration(decoration);
        NormalEmptyView normalEmptyView = new NormalEmptyView(mContext);
        normalEmptyView.setImageView(R.mipmap.icon_empty);
        mRecyclerView.setEmptyView(normalEmptyView);
        mRecyclerView.setAdapter(mAdapter = new PrintTipAdapter(mContext));
        btnPrint.setEnabled(false);
        /**
         * 复选框选择监听
         */
        cbTip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnPrint.setEnabled(true);
            }
        });
        // 在安卓6.0和以上的机器上需要动态获取定位权限，
        if (Build.VERSION.SDK_INT >= 23) {
            // 检查当前是否已经给过权限了 这样就不用每次请求都申请权限了
            int checkPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            // 如果没有授权的话 就执行授权操作
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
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
    }

    @OnClick(R.id.btn_print)
    public void onPrint() {
        initPrint();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mSelect = (List<OrderPrintInfo>) intent.getSerializableExtra("selected");
        orderType = intent.getBooleanArrayExtra("order_type");
        // This only catches failures raised while the first request is being started. Later
        // requests report through the callbacks instead.
        try {
            printQueue.clear();
            getPrintInfo();
        } catch (Exception e) {
            LogUtils.e("error: " + e.getMessage());
            ToastUtil.show("数据请求失败!");
        }
        zpSDK = new zpBluetoothPrinter(mContext);
        initDialog();
    }

    private void getPrintInfo() {
        // Orders are fetched one at a time: each request is started only after the previous one
        // reports loadFinish, which advances times and calls this method again, so times is always
        // the index of the order in flight.
        if (mSelect != null && times < mSelect.size()) {
            showLoading("正在加载(" + (times + 1) + "/" + mSelect.size() + ")");
            EntryLogic.Instance().autoGetOrderInfo(mContext, httpClient, new BaseLogic.KJLogicHandle() {
                @Override
                public void failed() {

                }

                @Override
                public void loadFinish() {
                    hideLoading();
                    times++;
                    getPrintInfo();
                }

                @Override
                public void success(int index, Object obj) {
                    AppOrderNewModel orderModel = (AppOrderNewModel) AppOrderModel.getData(obj.toString(), AppOrderNewModel.class);

                    if (obj == null) {
                        ToastUtil.show("数据请求为空,请稍后重试");
                        return;
                    }
                    AppNewOrderInfo appOrderInfo = orderModel.getData();
                    if (orderModel.getData() == null) {
                        ToastUtil.show("数据请求为空,请稍后重试");
                        return;
                    }
                    List<String> tips = orderModel.getData().getTips();
                    if (tips != null && tips.size() > 0) {
                        // One TipInfo per order, keyed by its order ID, so each row in the list
                        // maps back to a single order.
                        mTipInfo.add(new TipInfo(appOrderInfo.getvOrderID(), tips));
                    }
                    // Every order that returned data is queued, whether or not it has tips. Tips
                    // only add an entry to the list shown to the user.
                    printQueue.offer(appOrderInfo);
                }
            }, mSelect.get(times).getvOrderID());
        } else if (times == mSelect.size()) {
            mAdapter.setNewData(mTipInfo);
            if (mTipInfo.size() == 0) {
                btnPrint.setEnabled(true);
                NormalEmptyView normalEmptyView1 = new NormalEmptyView(mContext);
                normalEmptyView1.setImageView(R.mipmap.icon_empty);
                normalEmptyView1.setText("没有发现异常信息");
                mRecyclerView.setEmptyView(normalEmptyView1);
            }
            return;
        }
    }

    /**
     * 把输入数值转成文本
     */
    private String getPayString(String payType) {
        // Any value other than "1" or "2" is shown as 月结. payType must not be null, because equals
        // is called on it.
        String payString = "月结";
        if (payType.equals("1")) {
            payString = "寄付";
        } else if (payType.equals("2")) {
            payString = "到付";
        }
        return payString;
    }

    // 申请权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The adapter is fetched and enabled for this request code whatever grantResults holds.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                bluetoothAdapter.enable();
            }
        }

    }

    private void initPrint() {
        // Printing does nothing until the adapter was fetched by the permission path in initViews
        // or onRequestPermissionsResult.
        if (bluetoothAdapter == null) {
            return;
        }
        bluetoothAdapter.enable();
        if (!bluetoothAdapter.isEnabled()) {
            ToastUtil.show("蓝牙如未开启,请手动打开蓝牙");
        }
        if (CacheManager.newInstance(mContext).getzpPrinter() != null) {
            this.zpSDK = CacheManager.newInstance(mContext).getzpPrinter();
        }
        /**
         * 绑定新机器打印
         */
        if (CacheManager.newInstance(mContext).geteBindDevice() != null && !CacheManager.newInstance(mContext).geteBindDevice().equals("")) {
            bluetoothIp = CacheManager.newInstance(mContext).geteBindDevice();
        } else {
            bluetoothIp = AccountManager.newInstance(mContext).getDefaultBluetoothIp();
        }
        /**
         * 绑定新机器名称
         */
        if (CacheManager.newInstance(mContext).geteBindDevice() != null && !CacheManager.newInstance(mContext).geteBindDevice().equals("")) {
            bluetoothName = CacheManager.newInstance(mContext).getBinddeviceName();
        } else {
            bluetoothName = AccountManager.newInstance(mContext).getDefaultBluetoothName();
        }
        // With no address the settings dialog is shown and the print button stays as it is.
        if (TextUtils.isEmpty(bluetoothIp)) {
            dialog.show();
            return;
        }
        siteId = AccountManager.newInstance(mContext).getSiteid();
        // Disabled so a second tap cannot start another run. It is enabled again on connection
        // failure or on an exception.
        btnPrint.setEnabled(false);
        // Connecting blocks, so it runs off the UI thread. Every dialog and toast update goes back
        // through runOnUiThread.
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (bluetoothIp != null && !bluetoothIp.equals("")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!mDialog.isShowing() && !isDestroyed()) {
                                mDialog.setMessage("打印准备中, 正在连接蓝牙...");
                                mDialog.show();
                            }
                        }
                    });
                    try {
                        if (zpSDK == null) {
                            if (CacheManager.newInstance(mContext).getzpPrinter() != null) {
                                zpSDK = CacheManager.newInstance(mContext).getzpPrinter();
                            } else {
                                zpSDK = new zpBluetoothPrinter(mContext);
                            }
                        }
                        // A printer held in CacheManager always replaces the local instance, so an
                        // existing cached connection is reused.
                        if (CacheManager.newInstance(mContext).getzpPrinter() != null) {
                            zpSDK = CacheManager.newInstance(mContext).getzpPrinter();
                        }
                        if (!zpSDK.Connected(bluetoothIp, bluetoothName)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mDialog.setMessage("打印机连接失败, 请手动重新连接...");
                                    enableBack(true);
                                    btnPrint.setEnabled(true);
                                }
                            });
                            return;
                        } else {
                            PreferencesUtils.putBoolean(mContext, "connected", false);
                            if (CacheManager.newInstance(mContext).getBinddeviceName() != null && !CacheManager.newInstance(mContext).getBinddeviceName().equals("")) {
                                bluetoothName = CacheManager.newInstance(mContext).getBinddeviceName();
                            } else {
                                bluetoothName = AccountManager.newInstance(mContext).getDefaultBluetoothName();
                            }
                            // Stores the connected device as the account default, which the
                            // fallbacks above use next time.
                            AccountManager.newInstance(mContext).saveBluetoothName(bluetoothName, bluetoothIp);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mDialog.setMessage("打印中...");
                            }
                        });
                        /**
                         * 获取默认延迟时间
                         */
                        String delaytimeStr = (String) SPUtils.get(mContext, "DELAYTIME", "0");
                        if (delaytimeStr == null) return;
                        switch (delaytimeStr) {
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
                        printTemplate = (String) SPUtils.get(mContext, "SELECTTABLEID", "1");
                        // peek leaves the order at the head of the queue. With an empty queue
                        // orderInfo is null.
                        final AppNewOrderInfo orderInfo = printQueue.peek();
                        toPrint(orderInfo);
                    } catch (Exception e) {
                        LogUtils.e("print init error:" + e.getMessage());
                        // Clearing the bound device makes the next attempt fall back to the
                        // account's default printer.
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

    /**
     * Print counters for one category: the total to print and how many are done so far.
     */
    private class PrintTypeClzz {

        /**
         * 打印类目名称
         */
        private String pageType;
        /**
         * 实际打印单数（总共）
         */
        private int printNum;
        /**
         * 已经打印完成的单数
         */
        private int hasPrintNum;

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
}

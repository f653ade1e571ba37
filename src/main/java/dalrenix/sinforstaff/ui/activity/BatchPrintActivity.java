/*
 * Runs batch label printing for a set of selected orders on a Bluetooth label printer. When the
 * screen opens, it fetches print data for each selected order one request at a time, queues the
 * results in printQueue and lists any warning tips. While tips exist, the print button stays
 * disabled until the ignore checkbox changes. Pressing print resolves the printer address,
 * connects on a pool thread and hands the queue head to toPrint, which expands the order into a
 * list of label kinds (clzzLis) chosen by the order_type flags. LoopPrint and getPrinStatus then
 * alternate one page per round between the pool and UI threads, sending command text through zpSDK
 * and checking printer status. Each finished order is reported through uploadstatus; after the
 * last one the printer is disconnected and the activity finishes.
 */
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
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import com.tencent.bugly.crashreport.CrashReport;
import com.neo.duan.utils.TimeUtil;
import dalrenix.sinforstaff.utils.StringUtils;
import android.text.TextPaint;
import com.neo.duan.mvp.present.BasePresenter;
import dalrenix.sinforstaff.domain.RealNameLogic;

/**
 * The views touched here (tvTopTip, llSelect, tvOrderCount, tvCount, cbTip, btnPrint,
 * mRecyclerView) and httpClient are inherited from BaseBatchPrintActivity. The fields below hold
 * batch state that the fetch chain, the print loop and the status handler all read and write. Some
 * of it is touched from the UI thread and some from pool threads, so changes to their order of use
 * need care.
 */
public class BatchPrintActivity extends BaseBatchPrintActivity {

    /**
     * 打印机SDK
     */
    zpBluetoothPrinter zpSDK;
    /**
     * 异常信息合集
     */
    PrintTipAdapter mAdapter;
    /**
     * Printer address used for the connection. initPrint sets it from the cached bound device, or
     * else from the account default. The Continue button in getPrinStatus reuses it to reconnect
     * after a paused page.
     */
    public String bluetoothIp;
    /**
     * Printer name paired with bluetoothIp. initPrint resolves it by the same cache-then-account
     * rule, resolves it again after a successful connect, and then saves it together with the
     * address.
     */
    public String bluetoothName;
    /**
     * Read from the LOGO preference in toPrint for each order and passed to the label builders.
     * There it decides whether the brand heading is printed at the top left of every page kind.
     */
    public boolean printLogo;
    /**
     * Account site id fetched in initPrint before the pool task starts. Both builders print it
     * under the site name in the header of the 回单 page.
     */
    String siteId;
    /**
     * PRINTTYPE preference, default "1", read again for each order in toPrint. It selects the
     * status query in getPrinStatus and, inside both builders, the size commands, watermark form
     * and some layout branches.
     */
    public String printerType;
    /**
     * Warnings gathered during the fetch chain: one TipInfo for each order whose tips list is
     * non-empty. The list is handed to mAdapter once the last fetch has finished.
     */
    private List<TipInfo> mTipInfo = new ArrayList<>();
    /**
     * Default Bluetooth adapter. It stays null until initViews or the permission callback assigns
     * it, and initPrint returns without doing anything while it is null.
     */
    BluetoothAdapter bluetoothAdapter;
    /**
     * Running count of pages sent during this activity's life. It is used only in the LoopPrint
     * log line and is never reset between orders.
     */
    int mTimes;
    /**
     * Prompt shown by initPrint when no printer address is known. It is built in initDialog, and
     * its dismiss listener re-enables the print button.
     */
    CommonDialog dialog;
    /**
     * Non-cancelable progress dialog whose message shows the connect state and page progress. Its
     * cancel button sets isEnd and drops the remaining pages.
     */
    TDialog mDialog;
    /**
     * 定位权限请求码
     */
    private final int PERMISSION_REQUEST = 100;
    /**
     * Index into mSelect of the order being fetched. It is advanced only in loadFinish, so it also
     * counts completed requests; equality with the selection size marks the end of the chain.
     */
    int times = 0;
    /**
     * Fetched orders in selection order. The order being printed stays at the head (peek) until
     * LoopPrint polls it after its last page. printQueue.size() therefore counts the current order
     * plus the ones still waiting, which the progress text relies on.
     */
    Queue<AppNewOrderInfo> printQueue = new LinkedList<>();
    /**
     * 打印类目列表
     */
    public List<PrintTypeClzz> clzzLis = new ArrayList<>();
    /**
     * Last value from the printer status query. 0 lets the loop continue; -1, 1 and 2 get a
     * message; a printerType outside "0" to "6" skips the query and leaves 0.
     */
    private int printerStatus = 0;
    /**
     * Pages counted for the current order's progress text. toPrint resets it to 0. It is
     * incremented after each accepted page, and also after a failed page when REPRINT is "1".
     */
    private int currPage = 0;
    /**
     * Orders passed in the "selected" extra. Only their IDs are used to fetch print data, and
     * their count appears as the first number of every progress message.
     */
    private List<OrderPrintInfo> mSelect;
    /**
     * Flags from the "order_type" extra, indexed by label kind: 0 主单 plus 收件客户联, 1 子单, 2 回单, 3
     * 货款联, 4 网点存根联, 5 寄件客户联. toPrint reads indexes up to 5, so the array needs at least six
     * entries.
     */
    private boolean[] orderType;
    /**
     * SELECTTABLEID preference, default "1", read once per run in initPrint. "0" routes every page
     * to printZicox18cm and any other value to printZicox10cm. Note that the builders' own
     * parameters carry the printer type, not this value.
     */
    public String printTemplate;
    /**
     * Set after a 主单 page has been built for the current order. uploadstatus reports it as "1" or
     * "0" and then resets it for the next order.
     */
    boolean hasPrintMain = false;
    /**
     * Comma-prefixed list of sub-order IDs printed so far for the current order, for example
     * ",S1,S2". uploadstatus strips the leading comma when sending it and then clears it.
     */
    String printSublist = "";
    /**
     * Set after a 货款联 page has been built. uploadstatus reports it as 1 or 0 and then resets it to
     * false.
     */
    boolean savePrintHuokuan = false;
    /**
     * Stop flag. It is set by either cancel button and when the last order is done. getPrinStatus
     * returns early while it is set, and LoopPrint treats it as the end of the batch. toPrint
     * clears it for every new order.
     */
    boolean isEnd = false;
    /**
     * Pause in milliseconds after each status check, mapped from the DELAYTIME preference in
     * initPrint. It applies both to successful pages and before the pause dialog appears.
     */
    int delaytime = 0;

    @Override
    public void initTop() {
        // The title bar gets a right-hand "设置打印机" button that leads to the Bluetooth settings
        // screen.
        enableTop(true);
        enableTitle(true, "批量打印");
        enableBack(true);
        enableRightNav(true, "设置打印机");
        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRight() {
                // The stored "connected" flag is passed along so the settings screen can see the
                // last connect state recorded by this app.
                boolean connected = PreferencesUtils.getBoolean(mContext, "connected");
                IntentManager.getInstance().goBlueToothActivity(mContext, connected);
            }
        });
    }

    @Override
    public void initViews() {
        // Hides the selection and count views of the shared layout and shows the ignore-tips
        // checkbox. The warning text asks the user to tick the checkbox when tips are listed
        // before printing.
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
        // Printing starts disabled. It is enabled either by the fetch chain finding no tips or by
        // the checkbox listener below.
        btnPrint.setEnabled(false);
        /**
         * 复选框选择监听
         */
        cbTip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any change of the checkbox enables printing, whether it is checked or unchecked.
                // Nothing here disables the button again when the box is cleared.
                btnPrint.setEnabled(true);
            }
        });
        // 在安卓6.0和以上的机器上需要动态获取定位权限，
        if (Build.VERSION.SDK_INT >= 23) {
            // 检查当前是否已经给过权限了 这样就不用每次请求都申请权限了
            int checkPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            // 如果没有授权的话 就执行授权操作
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                // Without location permission on API 23 and above, the adapter is not touched
                // here. onRequestPermissionsResult fetches and enables it once the user has
                // answered the request.
                ActivityCompat.requestPermissions(this, BaseApplication.BLE_PERMISSIONS, PERMISSION_REQUEST);
            } else {
                // enable() asks the system to turn Bluetooth on and returns without waiting.
                // Whether the radio is actually on is checked only when printing starts, in
                // initPrint.
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter != null) {
                    bluetoothAdapter.enable();
                }

            }
        } else {
            // Below API 23 no runtime permission is needed, so the adapter is fetched and enabled
            // at once.
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                bluetoothAdapter.enable();
            }
        }
    }

    @OnClick(R.id.btn_print)
    public void onPrint() {
        // Every print run starts from initPrint. A tap does nothing when no adapter is available,
        // and opens the setup prompt when no printer address is known.
        initPrint();
    }

    @Override
    public void initData() {
        // The extras must be read before the fetch chain starts: getPrintInfo indexes mSelect
        // right away, and toPrint later indexes orderType.
        Intent intent = getIntent();
        mSelect = (List<OrderPrintInfo>) intent.getSerializableExtra("selected");
        orderType = intent.getBooleanArrayExtra("order_type");
        // The same client is used by the fetch requests here and by the print-state uploads in
        // uploadstatus.
        httpClient = getHttpClient();
        try {
            // The queue has to be empty before the chain fills it in selection order. Only the
            // first request starts here; the others are chained from loadFinish.
            printQueue.clear();
            getPrintInfo();
        } catch (Exception e) {
            // Only exceptions thrown while starting the first request land here. One example is a
            // null mSelect, whose size is read in the else-if branch of getPrintInfo.
            LogUtils.e("error: " + e.getMessage());
            ToastUtil.show("数据请求失败!");
        }
        // A fresh printer object is created here. initPrint replaces it with the one cached in
        // CacheManager whenever the cache holds one.
        zpSDK = new zpBluetoothPrinter(mContext);
        // Must run before initPrint, which shows dialog and writes messages to mDialog.
        initDialog();
    }

    /**
     * Fetches one order per call and recurses from loadFinish, so requests run strictly one after
     * another in selection order. Example with three selected orders: times 0, 1 and 2 each start
     * a request showing "正在加载(1/3)" through "(3/3)". The fourth call, with times equal to 3,
     * publishes the tips and ends the chain.
     */
    private void getPrintInfo() {
        if (mSelect != null && times < mSelect.size()) {
            showLoading("正在加载(" + (times + 1) + "/" + mSelect.size() + ")");
            EntryLogic.Instance().autoGetOrderInfo(mContext, httpClient, new BaseLogic.KJLogicHandle() {
                // failed does nothing. Moving on to the next order happens only in loadFinish, so
                // the chain depends on that callback arriving for each request.
                @Override
                public void failed() {

                }

                @Override
                public void loadFinish() {
                    // The loading indicator is hidden before the recursive call, which then shows
                    // it again with the next counter.
                    hideLoading();
                    times++;
                    getPrintInfo();
                }

                @Override
                public void success(int index, Object obj) {
                    // The response text is parsed into AppOrderNewModel. Its data object becomes
                    // both the queued order and the source of the tips.
                    AppOrderNewModel orderModel = (AppOrderNewModel) AppOrderModel.getData(obj.toString(), AppOrderNewModel.class);

                    if (obj == null) {
                        ToastUtil.show("数据请求为空,请稍后重试");
                        return;
                    }
                    AppNewOrderInfo appOrderInfo = orderModel.getData();
                    // An order without data is skipped with a toast and is neither queued nor
                    // listed. The queue can then end up shorter than mSelect, which shifts the
                    // position number shown in the progress text.
                    if (orderModel.getData() == null) {
                        ToastUtil.show("数据请求为空,请稍后重试");
                        return;
                    }
                    List<String> tips = orderModel.getData().getTips();
                    // Only orders with at least one tip get a row, labelled with the order ID.
                    if (tips != null && tips.size() > 0) {
                        mTipInfo.add(new TipInfo(appOrderInfo.getvOrderID(), tips));
                    }
                    // The order is queued even when it has tips. Whether the whole batch prints is
                    // left to the user through the checkbox.
                    printQueue.offer(appOrderInfo);
                }
            }, mSelect.get(times).getvOrderID());
        } else if (times == mSelect.size()) {
            // The adapter receives the tip list, which may be empty.
            mAdapter.setNewData(mTipInfo);
            // With no tips, the button is enabled at once and the empty view is replaced by one
            // saying that no warnings were found.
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
        // Maps the pay type code to its label: "1" gives 寄付, "2" gives 到付, and any other value
        // gives 月结. The builders compare the result with "到付" to decide whether freight fields and
        // the 到付 highlight are printed. A null payType throws at the first equals call.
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
        // For request code 100, the adapter is enabled whatever the grant result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                bluetoothAdapter.enable();
            }
        }

    }

    /**
     * Runs on the UI thread. It resolves the printer object and address, then moves connecting and
     * printing the first order onto a pool thread, so the UI stays responsive while the socket
     * connects.
     */
    private void initPrint() {
        // With no adapter (no Bluetooth hardware, or permission not yet answered), the tap is
        // ignored.
        if (bluetoothAdapter == null) {
            return;
        }
        // enable() works asynchronously, so isEnabled can still be false right after it. The toast
        // is only a hint; the method goes on and tries the connection anyway.
        bluetoothAdapter.enable();
        if (!bluetoothAdapter.isEnabled()) {
            ToastUtil.show("蓝牙如未开启,请手动打开蓝牙");
        }
        // A printer object cached in CacheManager takes precedence over the one created in
        // initData.
        if (CacheManager.newInstance(mContext).getzpPrinter() != null) {
            this.zpSDK = CacheManager.newInstance(mContext).getzpPrinter();
        }
        /**
         * 绑定新机器打印
         */
        if (CacheManager.newInstance(mContext).geteBindDevice() != null && !CacheManager.newInstance(mContext).geteBindDevice().equals("")) {
            // A non-empty bound device stored in CacheManager wins over the account's default
            // address. Clearing it, as the error paths do, falls back to the default.
            bluetoothIp = CacheManager.newInstance(mContext).geteBindDevice();
        } else {
            bluetoothIp = AccountManager.newInstance(mContext).getDefaultBluetoothIp();
        }
        /**
         * 绑定新机器名称
         */
        if (CacheManager.newInstance(mContext).geteBindDevice() != null && !CacheManager.newInstance(mContext).geteBindDevice().equals("")) {
            // The name follows the same rule as the address, so a bound address is never paired
            // with the account's default name.
            bluetoothName = CacheManager.newInstance(mContext).getBinddeviceName();
        } else {
            bluetoothName = AccountManager.newInstance(mContext).getDefaultBluetoothName();
        }
        // With no address at all, the setup prompt opens. The button is still enabled here, and
        // the prompt's dismiss listener enables it again later.
        if (TextUtils.isEmpty(bluetoothIp)) {
            dialog.show();
            return;
        }
        siteId = AccountManager.newInstance(mContext).getSiteid();
        // Disabled so that a second tap cannot start a parallel run. The connect-failure,
        // start-error and print-error paths turn it back on.
        btnPrint.setEnabled(false);
        // The connect and the whole print loop run off the UI thread. Every view update below goes
        // through runOnUiThread.
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (bluetoothIp != null && !bluetoothIp.equals("")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The isDestroyed check keeps the dialog from being shown on an
                            // activity that has already been torn down while the task was queued.
                            if (!mDialog.isShowing() && !isDestroyed()) {
                                mDialog.setMessage("打印准备中, 正在连接蓝牙...");
                                mDialog.show();
                            }
                        }
                    });
                    try {
                        // Prefers the cached printer, then a new one. The check below refreshes
                        // zpSDK from the cache again even when it was already set.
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
                        // Connected takes both address and name here. On false, the progress
                        // dialog stays up with a failure message, back navigation and the button
                        // are re-enabled, and the user has to retry.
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
                            // On success the stored "connected" preference is set to false. The
                            // name is resolved again from the bound name or the account default,
                            // then saved with the address as the account's printer.
                            PreferencesUtils.putBoolean(mContext, "connected", false);
                            if (CacheManager.newInstance(mContext).getBinddeviceName() != null && !CacheManager.newInstance(mContext).getBinddeviceName().equals("")) {
                                bluetoothName = CacheManager.newInstance(mContext).getBinddeviceName();
                            } else {
                                bluetoothName = AccountManager.newInstance(mContext).getDefaultBluetoothName();
                            }
                            // Saving here makes this printer the account default for later runs
                            // once the cache is cleared.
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
                        // Maps DELAYTIME to the pause after each page: "1" gives 1000 ms, "2"
                        // gives 2000, "3" gives 3000, and anything else, including the default
                        // "0", gives 200 ms.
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
                        // The template is read once per run. "0" makes LoopPrint use
                        // printZicox18cm for every page of every order.
                        printTemplate = (String) SPUtils.get(mContext, "SELECTTABLEID", "1");
                        // peek, not poll: the head stays queued while it prints, and LoopPrint
                        // removes it after its last page. An empty queue gives null, which fails
                        // inside toPrint and ends in its catch with a toast.
                        final AppNewOrderInfo orderInfo = printQueue.peek();
                        toPrint(orderInfo);
                    } catch (Exception e) {
                        // Any failure while connecting or starting clears the cached bound device
                        // and name, so the next attempt falls back to the account default. It then
                        // closes both dialogs and the connection.
                        LogUtils.e("print init error:" + e.getMessage());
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
     * One pending page kind of the current order: its label name, how many copies of that kind to
     * print (the sub-order count for 子单, otherwise 1) and how many have gone out already.
     * hasPrintNum also serves as the sub-order index passed to the builders. Example: a 子单 entry
     * with printNum 3 prints with hasPrintNum 0, 1 and 2 before it is removed.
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

    /**
     * Expands one order into clzzLis and a page total, resets the per-order counters, and starts
     * LoopPrint on the calling thread. Kinds are added in the order 货款联, 寄件客户联, 网点存根联, 回单, 主单,
     * 收件客户联, 子单. Because LoopPrint always takes index 0, this is also the order in which the pages
     * come out of the printer.
     */
    public void toPrint(final AppNewOrderInfo model) {
        try {

            if (orderType[3]) {
                // 货款联 needs a non-empty goods-money text, a positive amount and an order type
                // other than 2. Example: vGoodsMoney "50" with getGoodsMoney 50 qualifies, while
                // "0" does not.
                if (!TextUtils.isEmpty(model.getvGoodsMoney()) && model.getGoodsMoney() > 0 && model.getvOrderType() != 2) {
                    PrintTypeClzz clzz = new PrintTypeClzz();
                    clzz.setPageType("货款联");
                    clzz.setPrintNum(1);
                    clzz.setHasPrintNum(0);
                    if (!clzzLis.contains(clzz)) {
                        clzzLis.add(clzz);
                    }
                }
            }
            // Orders of type 2 skip every kind except 子单, so for them only sub-order pages can
            // print.
            if (orderType[5] && model.getvOrderType() != 2) {
                PrintTypeClzz clzz = new PrintTypeClzz();
                clzz.setPageType("寄件客户联");
                clzz.setPrintNum(1);
                clzz.setHasPrintNum(0);
                if (!clzzLis.contains(clzz)) {
                    clzzLis.add(clzz);
                }
            }
            if (orderType[4] && model.getvOrderType() != 2) {
                PrintTypeClzz clzz = new PrintTypeClzz();
                clzz.setPageType("网点存根联");
                clzz.setPrintNum(1);
                clzz.setHasPrintNum(0);
                if (!clzzLis.contains(clzz)) {
                    clzzLis.add(clzz);
                }
            }
            if (orderType[2]) {
                if (!TextUtils.isEmpty(model.getvGoodsID()) && model.getvOrderType() != 2) {
                    PrintTypeClzz clzz = new PrintTypeClzz();
                    clzz.setPageType("回单");
                    clzz.setPrintNum(1);
                    clzz.setHasPrintNum(0);
                    if (!clzzLis.contains(clzz)) {
                        clzzLis.add(clzz);
                    }
                }
            }
            // pagecounts is taken here, before the main pair and the sub-orders are added, and is
            // then raised by hand. Example: flags 0, 1 and 3 set, goods money 50 and two
            // sub-orders give 1 + 2 + 2 = 5 pages.
            int pagecounts = clzzLis.size();
            if (orderType[0] && model.getvOrderType() != 2) {
                PrintTypeClzz clzz = new PrintTypeClzz();
                clzz.setPageType("主单");
                clzz.setPrintNum(1);
                clzz.setHasPrintNum(0);
                if (!clzzLis.contains(clzz)) {
                    clzzLis.add(clzz);
                }
                PrintTypeClzz clzz2 = new PrintTypeClzz();
                clzz2.setPageType("收件客户联");
                clzz2.setPrintNum(1);
                clzz2.setHasPrintNum(0);
                if (!clzzLis.contains(clzz2)) {
                    clzzLis.add(clzz2);
                }
                pagecounts += 2;
            }
            // getvSublist must not be null. Its size is both the 子单 copy count and the piece total
            // minus one shown on the labels.
            int sublistsize = model.getvSublist().size();
            // Without any sub-orders the 子单 flag adds nothing, so pagecounts stays as computed
            // above.
            if (orderType[1] && sublistsize > 0) {
                PrintTypeClzz clzz = new PrintTypeClzz();
                clzz.setPageType("子单");
                clzz.setPrintNum(sublistsize);
                clzz.setHasPrintNum(0);
                if (!clzzLis.contains(clzz)) {
                    clzzLis.add(clzz);
                    pagecounts += sublistsize;
                }
            }
            // Printer type and logo flag are read again for each order, so a preference change
            // between orders takes effect from the next order.
            printerType = (String) SPUtils.get(mContext, "PRINTTYPE", "1");

            printLogo = (boolean) SPUtils.get(mContext, "LOGO", false);
            // Clearing isEnd lets a new run start after an earlier one was cancelled, and currPage
            // starts counting this order's pages from zero.
            isEnd = false;
            currPage = 0;

            // Progress text shows the number selected, the current order's position and page 1 of
            // the total. Example: 4 selected with 3 still queued including this head gives 4 - 3 +
            // 1 = 2, so "[4-2]已打印1/5".
            final String msg = String.format("[%s-%s]已打印%s/%s", mSelect.size(), mSelect.size() - printQueue.size() + 1, 1, pagecounts);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDialog.setMessage(msg);
                }
            });
            // LoopPrint runs on whichever thread called toPrint. That is the pool thread for the
            // first order and the status thread for later ones.
            LoopPrint(model, pagecounts);
        } catch (Exception e) {
            // Errors while building the list or on the way into LoopPrint, such as a null model,
            // stop the run. The button is re-enabled and a toast points to the unprinted list.
            LogUtils.e("print error:" + e.getMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    btnPrint.setEnabled(true);
                    mDialog.dismiss();
                    ToastUtil.show("打印过程中出现问题,请到未打印列表重新打印");
                }
            });
        }
    }


    /**
     * Prints one page per call: the kind at clzzLis index 0, using its hasPrintNum as the copy
     * index. It then hands over to getPrinStatus, which schedules the next call. synchronized on
     * the activity, together with getPrinStatus, so the two never run at the same time on
     * different threads.
     */
    private synchronized void LoopPrint(final AppNewOrderInfo model, final int pagecounts) {
        // The order is finished or the run is stopped: the head is polled. When more orders wait
        // and the run is not stopped, the finished order is reported and the next one is started.
        if (isEnd || clzzLis.size() <= 0) {
            printQueue.poll();
            if (!isEnd && printQueue.size() > 0) {
                AppNewOrderInfo newModel = printQueue.peek();
                if (newModel != null) {
                    // The finished order is reported through model before clzzLis is cleared and
                    // toPrint builds the next order's list. The upload therefore carries this
                    // order's accumulated flags and sub-order IDs.
                    uploadstatus(model, savePrintHuokuan, printSublist, hasPrintMain);
                    clzzLis.clear();
                    toPrint(newModel);
                    return;
                }
            }

            // Either the last order is done or the run was stopped. The connection is closed from
            // the pool thread, then on the UI thread the dialog closes, the order is reported and
            // the activity finishes.
            isEnd = true;
            if (zpSDK != null) {
                zpSDK.Disconnect();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDialog.dismiss();
                    enableBack(true);
                    uploadstatus(model, savePrintHuokuan, printSublist, hasPrintMain);
                    finish();
                }
            });
            return;
        }
        try {
            // The entry is read but not removed. getPrinStatus decides after the status check
            // whether it leaves the list.
            final PrintTypeClzz clzzes = clzzLis.get(0);
            mTimes++;
            LogUtils.e("----- print times --> " + mTimes );
            // The template chooses the builder. Both receive printerType, the copy index, the logo
            // flag and the kind name.
            if (TextUtils.equals(printTemplate, "0")) {
                printZicox18cm(model, printerType, clzzes.hasPrintNum, printLogo, clzzes.getPageType());
            } else {
                printZicox10cm(model, printerType, clzzes.hasPrintNum, printLogo, clzzes.getPageType());
            }
            getPrinStatus(model, clzzes,pagecounts);
        } catch (Exception exception) {
            // A failure while building or sending is reported to the crash log. With a printer
            // object present, the cached bound device and name are cleared, the connection is
            // closed and the screen finishes.
            CrashReport.postCatchedException(exception);
            if (zpSDK != null) {
                CacheManager.newInstance(mContext).cacheBinddevice("");
                CacheManager.newInstance(mContext).cacheBinddeviceName("");
                zpSDK.Disconnect();
                finish();
            }
        }
    }

    /**
     * Queries the printer after a page, then either advances or asks the user. On status 0 it
     * waits delaytime, updates clzzLis and progress on the UI thread, and posts the next LoopPrint
     * to the pool. On any other status it reports the order so far, disconnects and shows a
     * Continue/Cancel dialog.
     */
    private synchronized void getPrinStatus(final AppNewOrderInfo model, final PrintTypeClzz clzzes,
                                            final int pagecounts) {
        // The status call depends on printerType: "0" uses GetAYStatus; "1", "5" and "6" use
        // GetZKStatus; "2" uses GetXBYStatus; "3" uses GetHYStatus; "4" uses GetVTRStatus. Any
        // other type counts as status 0 without asking the printer.
        if (TextUtils.equals(printerType, "0")) {
            printerStatus = zpSDK.GetAYStatus();
        } else if (TextUtils.equals(printerType, "1") || TextUtils.equals(printerType, "5") || TextUtils.equals(printerType, "6")) {
            printerStatus = zpSDK.GetZKStatus();
        } else if (TextUtils.equals(printerType, "2")) {
            printerStatus = zpSDK.GetXBYStatus();
        } else if (TextUtils.equals(printerType, "3")) {
            printerStatus = zpSDK.GetHYStatus();
        } else if (TextUtils.equals(printerType, "4")) {
            printerStatus = zpSDK.GetVTRStatus();
        } else {
            printerStatus = 0;
        }

        // Checked after the status call, so a cancel pressed while the page was printing stops the
        // loop here without scheduling another page.
        if (isEnd)
            return;

        if (printerStatus == 0) {
            try {
                // The pause runs on the pool thread and spaces the pages by delaytime before the
                // next one is queued.
                Thread.sleep(delaytime);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        currPage++;
                        // While more than one copy remains, this copy is counted and the entry
                        // stays at the front; on the last copy the entry is removed. Example with
                        // printNum 2: the first pass moves hasPrintNum from 0 to 1; on the second
                        // pass 2 - 1 = 1, so the entry is removed.
                        if (clzzes.printNum > 1 && clzzes.printNum - clzzes.hasPrintNum > 1) {
                            clzzes.hasPrintNum++;
                            clzzLis.remove(clzzes);
                            clzzLis.add(0, clzzes);
                        } else {
                            clzzLis.remove(clzzes);
                        }

                        // currPage already includes this page, so the text counts pages done.
                        // Example: after the second page of the first of three orders, it reads
                        // "[3-1]已打印2/5".
                        String msg = String.format("[%s-%s]已打印%s/%s", mSelect.size(), mSelect.size() - printQueue.size() + 1, currPage, pagecounts);
                        mDialog.setMessage(msg);

                        // The next page is handed back to the pool so that the UI thread is never
                        // blocked by printing or sleeping.
                        ThreadPoolUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                LoopPrint(model, pagecounts);
                            }
                        });
                    }
                });

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            StringBuilder sb = new StringBuilder();
            // Messages exist for -1, 1 and 2. Any other non-zero status leaves the dialog text
            // empty.
            if (printerStatus == -1)
                sb.append("获取状态异常");
            else if (printerStatus == 1)
                sb.append("打印机缺纸");
            else if (printerStatus == 2)
                sb.append("纸仓盖被打开");

            // Pages done so far are reported before the connection is dropped. The upload's
            // loadFinish sets COUNTFINISH, which the Continue button waits for.
            uploadstatus(model, savePrintHuokuan, printSublist, hasPrintMain);
            zpSDK.Disconnect();

            // When the activity is already finishing, no dialog is shown and the loop ends here.
            if (isFinishing()) {
                return;
            }
            // REPRINT defaults to "1". In that case the failed page is counted as done and skipped
            // on resume; with any other value the same page is sent again after Continue.
            if (TextUtils.equals((String) SPUtils.get(mContext, "REPRINT", "1"), "1")) {
                currPage++;
                if (clzzes.printNum > 1 && clzzes.printNum - clzzes.hasPrintNum > 1) {
                    clzzes.hasPrintNum++;
                    clzzLis.remove(clzzes);
                    clzzLis.add(0, clzzes);
                } else {
                    clzzLis.remove(clzzes);
                }
            }
            try {
                Thread.sleep(delaytime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The pause dialog cannot be dismissed by back or by touching outside it, so
                    // the run stays paused until one of its buttons is chosen.
                    new AlertDialog.Builder(BatchPrintActivity.this).setTitle("提示").setMessage(sb.toString()).setCancelable(false)
                            .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {
                                    // Continue is refused until the upload has finished and set
                                    // COUNTFINISH. The flag is then removed, so the next pause
                                    // waits for its own upload.
                                    if (!(boolean) SPUtils.get(mContext, "COUNTFINISH", false)) {
                                        ToastUtil.show("正在更新打印信息,请稍后再试");
                                        return;
                                    }
                                    SPUtils.remove(mContext, "COUNTFINISH");
                                    dialog.dismiss();
                                    isEnd = false;
                                    // Shows page progress when a page has already been counted for
                                    // this order, otherwise a plain printing message.
                                    String msg = currPage > 0 ? String.format("[%s-%s]已打印%s/%s", mSelect.size(), mSelect.size() - printQueue.size() + 1, currPage, pagecounts) : "打印中...";
                                    mDialog.setMessage(msg);
                                    ThreadPoolUtil.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Reconnects using the address only, on a pool thread.
                                            // On success the loop resumes from the current clzzLis
                                            // head with the same model and page total.
                                            if (zpSDK.Connected(bluetoothIp)) {
                                                LoopPrint(model, pagecounts);
                                            } else {
                                                // The toast and dialog dismissal are posted to the
                                                // UI thread, so this pool thread returns at once.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtil.show("蓝牙连接连接失败,请重新连接");
                                                        mDialog.dismiss();
                                                        enableBack(true);
                                                    }
                                                });
                                            }
                                        }
                                    });
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancel stops the run: isEnd blocks further status handling,
                                    // the connection closes, the progress dialog goes away and the
                                    // remaining pages are dropped. Nothing here finishes the
                                    // activity.
                                    isEnd = true;
                                    dialog.dismiss();
                                    if (zpSDK != null)
                                        zpSDK.Disconnect();
                                    if (mDialog.isShowing()) {
                                        mDialog.dismiss();
                                        enableBack(true);
                                    }
                                    if (clzzLis != null)
                                        clzzLis.clear();
                                }
                            }).show();
                }
            });
        }
    }

    /**
     * Handles one page for the non-"0" template. The parameter named printTemplate receives the
     * printer type, because LoopPrint passes printerType. index is the copy index, isOnlineOrder
     * carries the logo flag, and labelType picks the branch; an unknown labelType sends nothing.
     * The 货款联, 主单 and 子单 branches also record what was printed for uploadstatus.
     */
    private void printZicox10cm(AppNewOrderInfo info, String printTemplate, int index, boolean isOnlineOrder, String labelType) {

        // Destination name. When present, 主单 and 子单 print it large with the waybill code, and the
        // watermark is allowed.
        String areaName = info.getvRAreaName();
        String reservedNum = info.getvEmpSiteName();
        // Concatenating null parts yields the text "null", so every "null" and "NULL" substring is
        // removed afterwards. Example: "P" + "C" + "D" + null + "No.1" gives "PCDnullNo.1", which
        // becomes "PCDNo.1".
        String Sender = info.getvSProv() + info.getvSCity() + info.getvSArea() + info.getvSTown() + info.getvSAddress();
        String Receiver = info.getvRProv() + info.getvRCity() + info.getvRArea() + info.getvRTown() + info.getvRAddress();
        Sender = Sender.replace("null", "");
        Sender = Sender.replace("NULL", "");
        Receiver = Receiver.replace("null", "");
        Receiver = Receiver.replace("NULL", "");
        // A missing site name is reported through CrashReport together with the order's text.
        // Printing goes on with whatever value it has.
        if (reservedNum == null || "null".equals(reservedNum.trim().toLowerCase())) {
            CrashReport.postCatchedException(new Throwable(info.toString()));
        }
        // 回单 page: a bordered grid, a header with the site name and siteId, the return-slip
        // barcode both horizontally and vertically, the sender and receiver blocks, and signature
        // fields.
        if (TextUtils.equals(labelType, "回单")) {
            StringBuilder orderInfo = new StringBuilder();
            orderInfo.append("! 0 200 200 800 1\r\n");
            orderInfo.append("PAGE-WIDTH 576\r\n");
            orderInfo.append("GAP-SENSE\r\n");

            orderInfo.append("BOX 8 42 564 772 2\r\n");

            orderInfo.append("LINE 8 136 564 136 2\r\n");
            orderInfo.append("LINE 8 198 564 198 2\r\n");
            orderInfo.append("LINE 8 334 564 334 2\r\n");
            orderInfo.append("LINE 8 496 430 496 2\r\n");
            orderInfo.append("LINE 8 572 430 572 2\r\n");
            orderInfo.append("LINE 8 672 260 672 2\r\n");

            orderInfo.append("LINE 52 42 52 198 2\r\n");
            orderInfo.append("LINE 52 334 52 572 2\r\n");
            orderInfo.append("LINE 260 572 260 772 2\r\n");
            orderInfo.append("LINE 430 334 430 772 2\r\n");

            orderInfo.append("LEFT\r\n");
            // Printer type "0" gives the heading its size through the TEXT command itself. The
            // other types wrap the same text in SETMAG 2 2 and restore SETMAG 1 1 afterwards. The
            // same split recurs throughout both builders.
            if (printTemplate.equals("0")) {

                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                orderInfo.append("TEXT 55 11 466 0 回单联\r\n");
            } else {
                orderInfo.append("SETMAG 2 2\r\n");

                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                orderInfo.append("TEXT 55 0 466 0 回单联\r\n");

                orderInfo.append("SETMAG 1 1\r\n");
            }

            orderInfo.append("TEXT 24 0 18 66 返\r\n");
            orderInfo.append("TEXT 24 0 18 96 回\r\n");

            orderInfo.append("CENTER 576\r\n");
            if (printTemplate.equals("0")) {
                orderInfo.append(String.format("TEXT 24 22 0 54 %s\r\n", reservedNum));
                orderInfo.append(String.format("TEXT 24 11 0 145 %s\r\n", siteId));
            } else {
                orderInfo.append("SETMAG 3 3\r\n");
                orderInfo.append(String.format("TEXT 24 0 0 54 %s\r\n", reservedNum));
                orderInfo.append("SETMAG 2 2\r\n");
                orderInfo.append(String.format("TEXT 24 0 0 145 %s\r\n", siteId));
                orderInfo.append("SETMAG 1 1\r\n");
            }
            orderInfo.append("CENTER 576\r\n");

            // The barcode encodes vGoodsID. The caption adds the order ID in brackets, and a
            // vertical copy runs down the right column.
            orderInfo.append(String.format("B 128 2 1 80 0 210 %s\r\n", info.getvGoodsID()));
            orderInfo.append(String.format("TEXT 24 0 0 298 回单 %s (%s)\r\n", info.getvGoodsID(), info.getvOrderID()));


            orderInfo.append("LEFT\r\n");

            orderInfo.append(String.format("VBARCODE 128 2 1 80 474 728 %s\r\n", info.getvGoodsID()));
            orderInfo.append(String.format("T270 24 0 464 370 回单 %s (%s)\r\n", info.getvGoodsID(), info.getvOrderID()));

            orderInfo.append("TEXT 24 0 18 380 寄\r\n");
            orderInfo.append("TEXT 24 0 18 440 方\r\n");
            orderInfo.append(String.format("TEXT 24 0 70 348 %s   %s\r\n", info.getvSName(), StringUtils.formatTel(info.getvSPhone())));
            // The sender address starts one row lower (406 instead of 376) when a sender company
            // line is printed above it.
            int x = 406;
            if (!info.getvSCorp().equals("无") && !info.getvSCorp().equals("")) {
                orderInfo.append(String.format("TEXT 24 0 70 378 %s\r\n", info.getvSCorp()));
            } else {
                x = 376;
            }
            // Wraps the sender address from x 70, 30 dots per line, at a measured width of 170.
            // See AutoFormatText for how the lines are cut.
            AutoFormatText(orderInfo, Sender, 70, x, 12, 30, 170);
            orderInfo.append("TEXT 24 0 18 508 收\r\n");
            orderInfo.append("TEXT 24 0 18 538 方\r\n");
            orderInfo.append(String.format("TEXT 24 0 70 508 %s   %s\r\n", StringUtils.formatName(info.getvRName()), StringUtils.formatTel(info.getvRPhone())));
            if (!info.getvRCorp().equals("无") && !info.getvRCorp().equals("")) {
                orderInfo.append(String.format("TEXT 24 0 70 538 %s\r\n", info.getvRCorp()));
            }
            orderInfo.append(String.format("TEXT 24 0 20 590 揽件员：%s\r\n", info.getvCourierID()));
            orderInfo.append(String.format("TEXT 24 0 20 630 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            orderInfo.append("TEXT 24 0 20 685 派件员：\r\n");
            orderInfo.append("SETMAG 1 1\r\n");
            orderInfo.append("TEXT 24 0 275 590 签收人：\r\n");
            orderInfo.append("TEXT 24 0 300 742 年  月  日\r\n");
            orderInfo.append("FORM\r\n");
            orderInfo.append("PRINT\r\n");
            // A failed send only shows a toast and closes the progress dialog. The loop still goes
            // on to the status check.
            try {
                zpSDK.Print(orderInfo.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(labelType, "货款联")) {
            // 货款联 page: a barcode of the order ID joined with the verification code, a print-count
            // line, both parties, the charge fields, and an inverted goods-money box at the lower
            // left.
            StringBuilder orderInfo = new StringBuilder();
            orderInfo.append("! 0 200 200 800 1\r\n");
            orderInfo.append("PAGE-WIDTH 576\r\n");
            orderInfo.append("GAP-SENSE\r\n");
            orderInfo.append("BOX 8 42 564 772 2\r\n");
            orderInfo.append("LINE 8 216 564 216 2\r\n");
            orderInfo.append("LINE 8 360 564 360 2\r\n");
            orderInfo.append("LINE 8 500 564 500 2\r\n");
            orderInfo.append("LINE 8 654 564 654 2\r\n");
            orderInfo.append("\r\n");
            orderInfo.append("LINE 52 216 52 500 2\r\n");
            orderInfo.append("LINE 280 500 280 772 2\r\n");

            orderInfo.append("LEFT\r\n");
            if (printTemplate.equals("0")) {
                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                orderInfo.append("TEXT 55 11 466 0 货款联\r\n");
            } else {
                orderInfo.append("SETMAG 2 2\r\n");
                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                orderInfo.append("TEXT 55 0 466 0 货款联\r\n");
                orderInfo.append("SETMAG 1 1\r\n");
            }


            orderInfo.append("CENTER 576\r\n");
            // IDs starting with "XF" use a different barcode command variant from the others. The
            // same split appears in the other kinds that print the order barcode.
            if (info.getvOrderID().startsWith("XF")) {
                orderInfo.append(String.format("B 128 2 1 92 0 58 %s\r\n", info.getvOrderID() + info.getvVerificationCode()));
            } else {
                orderInfo.append(String.format("B 128 3 1 92 0 58 %s\r\n", info.getvOrderID() + info.getvVerificationCode()));
            }
            orderInfo.append("SETMAG 1 1\r\n");
            orderInfo.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", info.getvOrderID()));
            // The print count shown is vGoodsprintCount + 1. For example, a stored count of 0
            // prints 第1次打印.
            orderInfo.append(String.format("TEXT 24 0 0 188 %s 第%s次打印\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss"), info.getvGoodsprintCount() + 1));

            orderInfo.append("LEFT\r\n");
            orderInfo.append("TEXT 24 0 18 252 收\r\n");
            orderInfo.append("TEXT 24 0 18 302 方\r\n");
            orderInfo.append(String.format("TEXT 24 0 70 228 %s   %s\r\n", info.getvRName(), info.getvRPhone()));
            // The receiver address starts at 286 below a printed company line, otherwise at 256.
            int x = 286;
            if (!info.getvRCorp().equals("无") && !info.getvRCorp().equals("")) {
                orderInfo.append(String.format("TEXT 24 0 70 258 %s\r\n", info.getvRCorp()));
            } else {
                x = 256;
            }
            AutoFormatText(orderInfo, Receiver, 70, x, 12, 30, 230);
            orderInfo.append("TEXT 24 0 18 395 寄\r\n");
            orderInfo.append("TEXT 24 0 18 445 方\r\n");
            orderInfo.append(String.format("TEXT 24 0 70 370 %s   %s\r\n", info.getvSName(), info.getvSPhone()));
            // The sender address starts at 400, or at 430 when the company line takes 400.
            x = 400;
            if (!info.getvSCorp().equals("无") && !info.getvSCorp().equals("")) {
                orderInfo.append(String.format("TEXT 24 0 70 400 %s\r\n", info.getvSCorp()));
                x = 430;
            }
            AutoFormatText(orderInfo, Sender, 70, x, 12, 30, 230);
            orderInfo.append("TEXT 24 0 20 518 件数：\r\n");
            orderInfo.append(String.format("TEXT 24 0 20 552 物品名：%s\r\n", info.getvMattDesc()));
            orderInfo.append("TEXT 24 0 20 586 保价费：\r\n");
            orderInfo.append("TEXT 24 0 20 620 代收货款：\r\n");
            orderInfo.append(String.format("TEXT 24 0 296 518 计费重量：%sKG\r\n", info.getvPayWeight()));
            orderInfo.append("TEXT 24 0 296 552 付款方式：\r\n");
            orderInfo.append("TEXT 24 0 296 586 运费：\r\n");
            orderInfo.append("TEXT 24 0 296 620 签回单：");
            if (!TextUtils.isEmpty(info.getvGoodsID())) {
                orderInfo.append(info.getvGoodsID());
                orderInfo.append("\r\n");
            } else {
                orderInfo.append("否\r\n");
            }

            orderInfo.append("SETBOLD 2\r\n");
            orderInfo.append(String.format("TEXT 24 0 90 518 %s\r\n", info.getvPacknum()));
            orderInfo.append(String.format("TEXT 24 0 115 586 %s元\r\n", info.getvInsuranceFee()));
            orderInfo.append(String.format("TEXT 24 0 140 620 %s元\r\n", info.getvGoodsMoney()));

            // getPayString turns the code into its label. On this page every charge field prints
            // regardless of the pay type.
            orderInfo.append(String.format("TEXT 24 0 418 552 %s\r\n", getPayString(info.getvPaytype())));
            orderInfo.append(String.format("TEXT 24 0 376 586 %s元\r\n", info.getvFreight()));
            orderInfo.append("SETBOLD 0\r\n");

            if (printTemplate.equals("0")) {
                orderInfo.append(String.format("TEXT 55 11 20 666 代收: %s元\r\n", info.getvGoodsMoney()));
                orderInfo.append("INVERSE-LINE 10 656 279 656 52\r\n");
            } else {
                orderInfo.append("SETMAG 2 2\r\n");
                orderInfo.append(String.format("TEXT 55 0 20 666 代收: %s元\r\n", info.getvGoodsMoney()));
                orderInfo.append("INVERSE-LINE 10 656 279 656 52\r\n");
                orderInfo.append("SETMAG 1 1\r\n");
            }
            orderInfo.append("SETMAG 1 1\r\n");

            orderInfo.append(String.format("TEXT 24 0 20 716 已验视，%s\r\n", info.getvCourierID()));
            orderInfo.append(String.format("TEXT 24 0 20 746 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            orderInfo.append("TEXT 24 0 296 670 客户签字：\r\n");
            orderInfo.append("TEXT 24 0 380 742 年    月     日\r\n");
            orderInfo.append("FORM\r\n");
            orderInfo.append("PRINT\r\n");
            try {
                zpSDK.Print(orderInfo.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
            // Set after the send attempt whether or not Print threw. uploadstatus then reports it
            // as 1 for this order.
            savePrintHuokuan = true;
        } else if (TextUtils.equals(labelType, "寄件客户联")) {
            // 寄件客户联 page: order barcode, receiver and sender blocks, charges, memo text, the
            // inspection line with courier and time, and a QR code with a fixed link.
            StringBuilder orderInfo = new StringBuilder();
            orderInfo.append("! 0 200 200 800 1\r\n");
            orderInfo.append("PAGE-WIDTH 576\r\n");
            orderInfo.append("GAP-SENSE\r\n");
            orderInfo.append("BOX 8 42 564 772 2\r\n");
            orderInfo.append("LINE 8 186 564 186 2\r\n");
            orderInfo.append("LINE 8 330 564 330 2\r\n");
            orderInfo.append("LINE 8 470 564 470 2\r\n");
            orderInfo.append("LINE 8 626 564 626 2\r\n");
            orderInfo.append("LINE 52 186 52 470 2\r\n");
            orderInfo.append("LINE 280 470 280 626 2\r\n");
            orderInfo.append("LEFT\r\n");
            if (printTemplate.equals("0")) {
                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 11 10 0 示例快运\r\n");
                }

                orderInfo.append("TEXT 55 11 376 0 寄件人存根联\r\n");
            } else {
                orderInfo.append("SETMAG 2 2\r\n");
                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 0 10 0 示例快运\r\n");
                }

                orderInfo.append("TEXT 55 0 376 0 寄件人存根联\r\n");
                orderInfo.append("SETMAG 1 1\r\n");
            }


            orderInfo.append("CENTER 576\r\n");
            if (info.getvOrderID().startsWith("XF")) {
                orderInfo.append(String.format("B 128 2 1 92 0 58 %s\r\n", info.getvOrderID()));
            } else {
                orderInfo.append(String.format("B 128 3 1 92 0 58 %s\r\n", info.getvOrderID()));
            }
            orderInfo.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", info.getvOrderID()));

            orderInfo.append("LEFT\r\n");
            orderInfo.append("TEXT 24 0 18 220 收\r\n");
            orderInfo.append("TEXT 24 0 18 276 方\r\n");
            orderInfo.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", info.getvRName(), info.getvRPhone()));
            // The receiver address y is 228, or 258 when a company line occupies 228.
            int x = 228;
            if (!info.getvRCorp().equals("无") && !info.getvRCorp().equals("")) {
                x = 258;
                orderInfo.append(String.format("TEXT 24 0 70 228 %s\r\n", info.getvRCorp()));
            }
            AutoFormatText(orderInfo, Receiver, 70, x, 12, 30, 230);
            orderInfo.append("TEXT 24 0 18 362 寄\r\n");
            orderInfo.append("TEXT 24 0 18 416 方\r\n");
            orderInfo.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", info.getvSName(), info.getvSPhone()));
            x = 370;
            if (!info.getvSCorp().equals("无") && !info.getvSCorp().equals("")) {
                x = 400;
                orderInfo.append(String.format("TEXT 24 0 70 370 %s\r\n", info.getvSCorp()));
            }

            AutoFormatText(orderInfo, Sender, 70, x, 12, 30, 230);
            orderInfo.append("TEXT 24 0 20 488 件数：\r\n");
            orderInfo.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", info.getvMattDesc()));
            orderInfo.append("TEXT 24 0 20 556 保价费：\r\n");
            orderInfo.append("TEXT 24 0 20 590 代收货款：\r\n");
            orderInfo.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", info.getvPayWeight()));
            orderInfo.append("TEXT 24 0 296 522 付款方式：\r\n");
            orderInfo.append("TEXT 24 0 296 556 运费：\r\n");
            orderInfo.append("TEXT 24 0 296 590 签回单：");
            if (!TextUtils.isEmpty(info.getvGoodsID())) {
                orderInfo.append(info.getvGoodsID());
                orderInfo.append("\r\n");
            } else {
                orderInfo.append("否\r\n");
            }
            orderInfo.append("SETBOLD 2\r\n");
            orderInfo.append(String.format("TEXT 24 0 90 488 %s\r\n", info.getvPacknum()));
            orderInfo.append(String.format("TEXT 24 0 115 556 %s元\r\n", info.getvInsuranceFee()));
            orderInfo.append(String.format("TEXT 24 0 140 590 %s元\r\n", info.getvGoodsMoney()));

            orderInfo.append(String.format("TEXT 24 0 418 522 %s\r\n", getPayString(info.getvPaytype())));
            orderInfo.append(String.format("TEXT 24 0 376 556 %s元\r\n", info.getvFreight()));
            orderInfo.append("SETBOLD 0\r\n");
            // The memo wraps from x 20, y 640 at width 180. A null or blank memo prints nothing.
            AutoFormatText(orderInfo, info.getvMemoText(), 20, 640, 12, 30, 180);
            orderInfo.append("TEXT 24 0 18 712 已验视\r\n");
            orderInfo.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", info.getvCourierID(), TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));


            // The QR block carries a fixed link rather than order data, and ENDQR closes it.
            orderInfo.append("B QR 426 634 M 2 U 4\r\n");
            orderInfo.append("MA,http://qr.example/r/demo-account\r\n");
            orderInfo.append("ENDQR\r\n");

            orderInfo.append("FORM\r\n");
            orderInfo.append("PRINT\r\n");
            try {
                zpSDK.Print(orderInfo.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(labelType, "网点存根联")) {
            // 网点存根联 page: the same layout and fields as the sender copy above; only the heading
            // text differs.
            StringBuilder orderInfo = new StringBuilder();
            orderInfo.append("! 0 200 200 800 1\r\n");
            orderInfo.append("PAGE-WIDTH 576\r\n");
            orderInfo.append("GAP-SENSE\r\n");
            orderInfo.append("BOX 8 42 564 772 2\r\n");
            orderInfo.append("LINE 8 186 564 186 2\r\n");
            orderInfo.append("LINE 8 330 564 330 2\r\n");
            orderInfo.append("LINE 8 470 564 470 2\r\n");
            orderInfo.append("LINE 8 626 564 626 2\r\n");
            orderInfo.append("LINE 52 186 52 470 2\r\n");
            orderInfo.append("LINE 280 470 280 626 2\r\n");
            orderInfo.append("LEFT\r\n");
            if (printTemplate.equals("0")) {

                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                orderInfo.append("TEXT 55 11 408 0 网点存根联\r\n");
            } else {
                orderInfo.append("SETMAG 2 2\r\n");

                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                orderInfo.append("TEXT 55 0 408 0 网点存根联\r\n");
                orderInfo.append("SETMAG 1 1\r\n");
            }


            orderInfo.append("CENTER 576\r\n");
            if (info.getvOrderID().startsWith("XF")) {
                orderInfo.append(String.format("B 128 2 1 92 0 58 %s\r\n", info.getvOrderID()));
            } else {
                orderInfo.append(String.format("B 128 3 1 92 0 58 %s\r\n", info.getvOrderID()));
            }
            orderInfo.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", info.getvOrderID()));

            orderInfo.append("LEFT\r\n");
            orderInfo.append("TEXT 24 0 18 220 收\r\n");
            orderInfo.append("TEXT 24 0 18 276 方\r\n");
            orderInfo.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", info.getvRName(), info.getvRPhone()));
            int x = 228;
            if (!info.getvRCorp().equals("无") && !info.getvRCorp().equals("")) {
                x = 258;
                orderInfo.append(String.format("TEXT 24 0 70 228 %s\r\n", info.getvRCorp()));
            }
            AutoFormatText(orderInfo, Receiver, 70, x, 12, 30, 230);
            orderInfo.append("TEXT 24 0 18 362 寄\r\n");
            orderInfo.append("TEXT 24 0 18 416 方\r\n");
            orderInfo.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", info.getvSName(), info.getvSPhone()));
            x = 370;
            if (!info.getvSCorp().equals("无") && !info.getvSCorp().equals("")) {
                x = 400;
                orderInfo.append(String.format("TEXT 24 0 70 370 %s\r\n", info.getvSCorp()));
            }

            AutoFormatText(orderInfo, Sender, 70, x, 12, 30, 230);
            orderInfo.append("TEXT 24 0 20 488 件数：\r\n");
            orderInfo.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", info.getvMattDesc()));
            orderInfo.append("TEXT 24 0 20 556 保价费：\r\n");
            orderInfo.append("TEXT 24 0 20 590 代收货款：\r\n");
            orderInfo.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", info.getvPayWeight()));
            orderInfo.append("TEXT 24 0 296 522 付款方式：\r\n");
            orderInfo.append("TEXT 24 0 296 556 运费：\r\n");
            orderInfo.append("TEXT 24 0 296 590 签回单：");
            if (!TextUtils.isEmpty(info.getvGoodsID())) {
                orderInfo.append(info.getvGoodsID());
                orderInfo.append("\r\n");
            } else {
                orderInfo.append("否\r\n");
            }
            orderInfo.append("SETBOLD 2\r\n");
            orderInfo.append(String.format("TEXT 24 0 90 488 %s\r\n", info.getvPacknum()));
            orderInfo.append(String.format("TEXT 24 0 115 556 %s元\r\n", info.getvInsuranceFee()));
            orderInfo.append(String.format("TEXT 24 0 140 590 %s元\r\n", info.getvGoodsMoney()));

            orderInfo.append(String.format("TEXT 24 0 418 522 %s\r\n", getPayString(info.getvPaytype())));
            orderInfo.append(String.format("TEXT 24 0 376 556 %s元\r\n", info.getvFreight()));
            orderInfo.append("SETBOLD 0\r\n");
            AutoFormatText(orderInfo, info.getvMemoText(), 20, 640, 12, 30, 180);
            orderInfo.append("TEXT 24 0 18 712 已验视\r\n");
            orderInfo.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", info.getvCourierID(), TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));


            orderInfo.append("B QR 426 634 M 2 U 4\r\n");
            orderInfo.append("MA,http://qr.example/r/demo-account\r\n");
            orderInfo.append("ENDQR\r\n");

            orderInfo.append("FORM\r\n");
            orderInfo.append("PRINT\r\n");
            try {
                zpSDK.Print(orderInfo.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(labelType, "主单")) {
            // The piece total counts the main order plus each sub-order. Example: two sub-orders
            // give 3, printed as 1/3, and any total above 1 adds the 【一票多件】 mark.
            int pieceNumber = info.getvSublist().size() + 1;
            StringBuilder orderInfo = new StringBuilder();
            orderInfo.append("! 0 200 200 800 1\r\n");
            orderInfo.append("PAGE-WIDTH 576\r\n");


            orderInfo.append("GAP-SENSE\r\n");
            // A watermark prints only when both the destination and the watermark text exist.
            // Types "1" and "6" print it as background text, "5" as text with a GL command, and
            // "0" between WATERMARK 1 and 0; other types get none.
            if (!TextUtils.isEmpty(areaName) && !TextUtils.isEmpty(info.getvWatermark())) {
                if (printTemplate.equals("1") || printTemplate.equals("5") || printTemplate.equals("6")) {
                    orderInfo.append("SETMAG 5 5\r\n");
                    if (printTemplate.equals("1") || printTemplate.equals("6")) {
                        orderInfo.append("BACKGROUND 80\r\n");
                        orderInfo.append(String.format("BKT 24 0 310 306 %s\r\n", info.getvWatermark()));
                        orderInfo.append("BACKGROUND 0\r\n");
                    } else {
                        orderInfo.append(String.format("TEXT 24 0 310 306 %s\r\n", info.getvWatermark()));
                        orderInfo.append("GL 310 306 560 306 120 5 2 0\r\n");
                    }
                    orderInfo.append("SETMAG 1 1\r\n");
                } else if (printTemplate.equals("0")) {
                    orderInfo.append("WATERMARK 1\r\n");
                    orderInfo.append(String.format("TEXT 24 44 310 306 %s\r\n", info.getvWatermark()));
                    orderInfo.append("WATERMARK 0\r\n");
                }
            }

            orderInfo.append("BOX 8 42 564 772 2\r\n");
            orderInfo.append("LINE 110 200 564 200 2\r\n");
            orderInfo.append("LINE 8 412 564 412 2\r\n");
            orderInfo.append("LINE 8 538 564 538 2\r\n");
            orderInfo.append("LINE 8 646 564 646 2\r\n");

            orderInfo.append("LINE 458 42 458 200 2\r\n");
            orderInfo.append("LINE 110 42 110 412 2\r\n");
            orderInfo.append("LINE 150 200 150 412 2\r\n");

            orderInfo.append("LINE 280 538 280 772 2\r\n");

            orderInfo.append("LEFT\r\n");

            // The multi-piece mark is printed in bold at the top centre, and bold is switched off
            // right after it.
            if (pieceNumber > 1) {
                orderInfo.append("SETBOLD 1\r\n");
                orderInfo.append("TEXT 24 0 280 8 【一票多件】\r\n");
                orderInfo.append("SETBOLD 0\r\n");
            }

            if (printTemplate.equals("0")) {
                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 11 10 0 示例快运\r\n");
                }

                orderInfo.append("TEXT 55 11 460 0 派件联\r\n");
            } else {
                orderInfo.append("SETMAG 2 2\r\n");

                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 0 10 0 示例快运\r\n");
                }

                orderInfo.append("TEXT 55 0 460 0 派件联\r\n");
                orderInfo.append("SETMAG 1 1\r\n");
            }


            // Waybill type box. For vExpType 2 it shows an inverted VIP tag with the type text
            // below. Otherwise the type text is split after its first two characters onto two
            // rows, with wider character spacing.
            if (info.getvWaybillType() != null) {
                if (info.getvExpType() == 2) {
                    if (printTemplate.equals("0")) {
                        orderInfo.append("TEXT 24 11 476 48 VIP\r\n");
                        orderInfo.append("INVERSE-LINE 460 45 562 45 50\r\n");
                    } else {
                        orderInfo.append("SETMAG 2 2\r\n");
                        orderInfo.append("TEXT 24 0 476 48 VIP\r\n");
                        orderInfo.append("INVERSE-LINE 460 44 563 44 50\r\n");
                        orderInfo.append("SETMAG 1 1\r\n");
                    }
                    orderInfo.append(String.format("TEXT 24 0 465 105 %s\r\n", info.getvWaybillType()));
                } else {
                    orderInfo.append("SETMAG 1 1\r\n");
                    orderInfo.append("SETSP 5\r\n");
                    String type = info.getvWaybillType();
                    if (type.length() > 2) {
                        orderInfo.append(String.format("TEXT 24 0 481 60 %s\r\n", type.substring(0, 2)));
                        orderInfo.append(String.format("TEXT 24 0 481 94 %s\r\n", type.substring(2)));
                    } else {
                        orderInfo.append(String.format("TEXT 24 0 481 60 %s\r\n", type));
                    }
                    orderInfo.append("SETSP 0\r\n");
                }
            }


            // Shifts the piece text left as the total gains digits: 491 below 10, 485 below 100,
            // 479 from 100 up. Example: a total of 12 gives x 485.
            int pieceTextX = pieceNumber < 10 ? 491 : pieceNumber < 100 ? 485 : 479;
            orderInfo.append(String.format("TEXT 24 0 %s 164 1/%s\r\n", pieceTextX, pieceNumber));

            //条码处理
            if (info.getvOrderID().startsWith("XF")) {
                // Vertical order barcode at the left edge. XF-prefixed IDs start at y 348 with a
                // different variant; other IDs start at 378.
                orderInfo.append(String.format("VBARCODE 128 1 1 60 15 348 %s\r\n", info.getvOrderID()));
            } else {
                orderInfo.append(String.format("VBARCODE 128 2 1 60 15 378 %s\r\n", info.getvOrderID()));
            }

            orderInfo.append(String.format("T90 24 0 80 325 主单 %s\r\n", info.getvOrderID()));

            //目的地处理
            if (!TextUtils.isEmpty(areaName)) {
                // Destination x depends on its length: more than 5 characters gives 140, 5 gives
                // 158, 4 gives 138, 3 gives 168, and shorter gives 200. On non-"0" types the three
                // size branches use SETMAG 2, 4 and 3 and leave that scale set.
                orderInfo.append("LINE 110 142 564 142 2\r\n");
                int x;
                if (areaName.length() > 5) {
                    x = 140;
                } else if (areaName.length() > 4) {
                    x = 158;
                } else if (areaName.length() > 3) {
                    x = 138;
                } else if (areaName.length() > 2) {
                    x = 168;
                } else {
                    x = 200;
                }
                if (areaName.length() > 5) {
                    if (printTemplate.equals("0")) {
                        orderInfo.append(String.format("TEXT 24 11 %s 76 %s\r\n", x, areaName));
                    } else {
                        orderInfo.append("SETMAG 2 2\r\n");
                        orderInfo.append(String.format("TEXT 24 0 %s 76 %s\r\n", x, areaName));
                    }
                } else if (areaName.length() > 4) {
                    if (printTemplate.equals("0")) {
                        orderInfo.append(String.format("TEXT 55 33 %s 66 %s\r\n", x, areaName));
                    } else {
                        orderInfo.append("SETMAG 4 4\r\n");
                        orderInfo.append(String.format("TEXT 55 0 %s 60 %s\r\n", x, areaName));
                    }
                } else {
                    if (printTemplate.equals("0")) {
                        orderInfo.append(String.format("TEXT 24 22 %s 56 %s\r\n", x, areaName));
                    } else {
                        orderInfo.append("SETMAG 3 3\r\n");
                        orderInfo.append(String.format("TEXT 24 0 %s 56 %s\r\n", x, areaName));
                    }
                }

                // CodeToArry splits the waybill code into a leading non-alphanumeric part and the
                // rest. When both exist they print side by side, the first part smaller when it
                // has 5 or more characters; otherwise the whole code prints as one line.
                if (info.getvWaybillCode() != null && info.getvWaybillCode().length() > 0) {
                    String code = info.getvWaybillCode();
                    String[] newCode = CodeToArry(code);
                    if (newCode != null && newCode.length > 1) {
                        if (newCode[0].length() < 5) {
                            if (printTemplate.equals("0")) {
                                orderInfo.append(String.format("TEXT 55 11 118 156 %s\r\n", newCode[0]));
                            } else {
                                orderInfo.append("SETMAG 2 2\r\n");
                                orderInfo.append(String.format("TEXT 55 0 118 156 %s\r\n", newCode[0]));
                            }
                        } else {
                            orderInfo.append("SETMAG 1 1\r\n");
                            orderInfo.append(String.format("TEXT 24 0 118 168 %s\r\n", newCode[0]));
                        }


                        if (printTemplate.equals("0")) {
                            orderInfo.append(String.format("TEXT 24 11 240 150 %s\r\n", newCode[1]));
                        } else {
                            orderInfo.append("SETMAG 2 2\r\n");
                            orderInfo.append(String.format("TEXT 24 0 240 150 %s\r\n", newCode[1]));
                        }
                    } else {
                        if (printTemplate.equals("0")) {
                            orderInfo.append(String.format("TEXT 55 11 118 150 %s\r\n", code));
                        } else {
                            orderInfo.append("SETMAG 2 2\r\n");
                            orderInfo.append(String.format("TEXT 55 0 118 150 %s\r\n", code));
                        }
                    }
                }
            } else {
                // Without a destination, only the short divider in the right column is drawn.
                orderInfo.append("LINE 458 142 564 142 2\r\n");
            }

            orderInfo.append("LEFT\r\n");
            // On non-"0" types the destination block may have left a larger SETMAG active, so the
            // scale is reset before the receiver block.
            if (!printTemplate.equals("0")) {
                orderInfo.append("SETMAG 1 1\r\n");
            }
            orderInfo.append("TEXT 24 0 118 264 收\r\n");
            orderInfo.append("TEXT 24 0 118 330 方\r\n");
            String name = info.getvRName();
            name = name.replaceAll("\r|\n", "");
            name = name.trim();
            // Names longer than four characters print at normal size; shorter names are enlarged.
            // Line breaks are stripped first so the name stays on one command line.
            if (name.length() > 4) {
                orderInfo.append(String.format("TEXT 24 0 160 215 %s\r\n", name));
            } else {
                if (printTemplate.equals("0")) {
                    orderInfo.append(String.format("TEXT 55 11 160 215 %s\r\n", name));
                } else {
                    orderInfo.append("SETMAG 2 2\r\n");
                    orderInfo.append(String.format("TEXT 55 0 160 215 %s\r\n", name));
                    orderInfo.append("SETMAG 1 1\r\n");
                }
            }

            // With vPrivacy 1, the receiver's X and Y numbers print instead of the phone, with
            // commas turned into 转. If neither exists, the phone goes through
            // StringUtils.formatTel. Without privacy, the raw phone prints.
            if (info.getvPrivacy() == 1) {
                if (!TextUtils.isEmpty(info.getvReceTelX()) && !TextUtils.isEmpty(info.getvReceTelY())) {
                    orderInfo.append(String.format("TEXT 24 0 340 210 %s\r\n", info.getvReceTelX().replace(",", "转")));
                    orderInfo.append(String.format("TEXT 24 0 340 235 %s\r\n", info.getvReceTelY().replace(",", "转")));
                } else if (!TextUtils.isEmpty(info.getvReceTelX())) {
                    orderInfo.append(String.format("TEXT 24 0 340 215 %s\r\n", info.getvReceTelX().replace(",", "转")));
                } else if (!TextUtils.isEmpty(info.getvReceTelY())) {
                    orderInfo.append(String.format("TEXT 24 0 340 215 %s\r\n", info.getvReceTelY().replace(",", "转")));
                } else {

                    String phone = info.getvRPhone();
                    // Phones shorter than 12 characters are enlarged; longer ones print at normal
                    // size so they fit next to the name.
                    if (phone.length() < 12) {
                        if (printTemplate.equals("0")) {
                            orderInfo.append(String.format("TEXT 55 11 350 215 %s\r\n", StringUtils.formatTel(phone)));
                        } else {
                            orderInfo.append("SETMAG 2 2\r\n");
                            orderInfo.append(String.format("TEXT 55 0 350 215 %s\r\n", StringUtils.formatTel(phone)));
                            orderInfo.append("SETMAG 1 1\r\n");
                        }
                    } else {
                        orderInfo.append(String.format("TEXT 24 0 350 215 %s\r\n", StringUtils.formatTel(phone)));
                    }

                }
            } else {
                String phone = info.getvRPhone();
                if (phone.length() < 12) {

                    if (printTemplate.equals("0")) {
                        orderInfo.append(String.format("TEXT 55 11 350 215 %s\r\n", phone));
                    } else {
                        orderInfo.append("SETMAG 2 2\r\n");
                        orderInfo.append(String.format("TEXT 55 0 350 215 %s\r\n", phone));
                        orderInfo.append("SETMAG 1 1\r\n");
                    }
                } else {
                    orderInfo.append(String.format("TEXT 24 0 350 215 %s\r\n", phone));
                }
            }
            // The receiver address starts at y 260, or at 290 after a company line. The company
            // text is stripped of line breaks, and "无" counts as no company.
            int x = 260;
            String corp = info.getvRCorp();
            corp = corp.replaceAll("\r|\n", "");
            corp = corp.trim();
            if (corp != null && corp.length() > 0 && !corp.equals("无")) {
                orderInfo.append(String.format("TEXT 24 0 160 %s %s\r\n", x, corp));
                x = x + 30;
            }
            AutoFormatText(orderInfo, Receiver, 160, x, 12, 30, 180);

            // Second, horizontal order barcode across the middle of the page, with the ID caption
            // below it.
            orderInfo.append("CENTER 576\r\n");
            if (info.getvOrderID().startsWith("XF")) {
                orderInfo.append(String.format("B 128 2 1 80 0 420 %s\r\n", info.getvOrderID()));
            } else {
                orderInfo.append(String.format("B 128 3 1 80 0 420 %s\r\n", info.getvOrderID()));
            }
            orderInfo.append(String.format("TEXT 24 0 0 508 主单 %s\r\n", info.getvOrderID()));

            orderInfo.append("LEFT\r\n");
            // The print count shown is vOrderPrintCount + 1, next to the barcode caption.
            orderInfo.append(String.format("TEXT 55 0 20 510 第%s次打印\r\n", info.getvOrderPrintCount() + 1));

            orderInfo.append("TEXT 24 0 20 550 件数：\r\n");
            orderInfo.append(String.format("TEXT 24 0 20 580 物品名：%s\r\n", info.getvMattDesc()));
            orderInfo.append("TEXT 24 0 20 610 代收货款：\r\n");
            orderInfo.append(String.format("TEXT 24 0 296 550 计费重量：%sKG\r\n", info.getvPayWeight()));
            orderInfo.append("TEXT 24 0 296 580 付款方式：\r\n");
            // The freight label and amount appear only for 到付 orders. The goods-money amount
            // prints in every case.
            if (getPayString(info.getvPaytype()).equals("到付")) {
                orderInfo.append("TEXT 24 0 296 610 运费：\r\n");
            }
            orderInfo.append("SETBOLD 2\r\n");
            orderInfo.append(String.format("TEXT 24 0 90 550 %s\r\n", info.getvPacknum()));
            orderInfo.append(String.format("TEXT 24 0 140 610 %s元\r\n", info.getvGoodsMoney()));

            String mPayType = getPayString(info.getvPaytype());
            orderInfo.append(String.format("TEXT 24 0 418 580 %s\r\n", mPayType));
            if (mPayType.equals("到付")) {
                orderInfo.append(String.format("TEXT 24 0 376 610 %s元\r\n", info.getvFreight()));
            }
            orderInfo.append("SETBOLD 0\r\n");

            // 代收、到付、回单的反白提示区；都没有时画斜线
            if (info.getGoodsMoney() > 0 || getPayString(info.getvPaytype()).equals("到付") || (info.getvGoodsID() != null && !info.getvGoodsID().equals("null") && info.getvGoodsID().length() > 0)) {
                // Rows start at 654 and each sits 38 dots below the previous one, while temp adds
                // 38 per row to size the inverted area. Example: goods money and return slip
                // without 到付 give rows at 654 and 692 and a height of 76.
                if (printTemplate.equals("0")) {
                    x = 654;
                    StringBuilder a = new StringBuilder();
                    int temp = 0;
                    if (info.getGoodsMoney() > 0) {
                        a.append(String.format("TEXT 55 11 20 %s 代收: %s元\r\n", x, info.getvGoodsMoney()));
                        temp = temp + 38;
                        x = x + 38;
                    }
                    if (getPayString(info.getvPaytype()).equals("到付")) {
                        a.append(String.format("TEXT 55 11 20 %s 到付: %s元\r\n", x, info.getvFreight()));
                        temp = temp + 38;
                        x = x + 38;
                    }

                    if ((info.getvGoodsID() != null && !info.getvGoodsID().equals("null") && info.getvGoodsID().length() > 0)) {
                        a.append(String.format("TEXT 55 11 20 %s 回单: %s\r\n", x, info.getvGoodsID()));
                        temp = temp + 38;
                        x = x + 38;
                    }

                    orderInfo.append(a);
                    orderInfo.append(String.format("INVERSE-LINE 14 652 275 652 %s\r\n", temp));
                } else {
                    x = 654;
                    StringBuilder a = new StringBuilder();
                    orderInfo.append("SETMAG 2 2\r\n");
                    int temp = 0;
                    if (info.getGoodsMoney() > 0) {
                        a.append(String.format("TEXT 55 0 20 %s 代收: %s元\r\n", x, info.getvGoodsMoney()));
                        x = x + 38;
                        temp = temp + 38;
                    }
                    if (getPayString(info.getvPaytype()).equals("到付")) {
                        a.append(String.format("TEXT 55 0 20 %s 到付: %s元\r\n", x, info.getvFreight()));
                        temp = temp + 38;
                        x = x + 38;
                    }

                    if ((info.getvGoodsID() != null && !info.getvGoodsID().equals("null") && info.getvGoodsID().length() > 0)) {
                        a.append(String.format("TEXT 55 0 20 %s 回单: %s\r\n", x, info.getvGoodsID()));
                        temp = temp + 38;
                        x = x + 38;
                    }
                    orderInfo.append(a);
                    orderInfo.append(String.format("INVERSE-LINE 14 652 275 652 %s\r\n", temp));
                }
            } else {
                orderInfo.append("LINE 8 676 38 646 2\r\n");
                orderInfo.append("LINE 8 706 68 646 2\r\n");
                orderInfo.append("LINE 8 736 98 646 2\r\n");
                orderInfo.append("LINE 8 766 128 646 2\r\n");
                orderInfo.append("LINE 34 770 158 646 2\r\n");
                orderInfo.append("LINE 64 770 188 646 2\r\n");
                orderInfo.append("LINE 94 770 218 646 2\r\n");
                orderInfo.append("LINE 124 770 248 646 2\r\n");
                orderInfo.append("LINE 154 770 278 646 2\r\n");
                orderInfo.append("LINE 184 770 279 675 2\r\n");
                orderInfo.append("LINE 214 770 279 705 2\r\n");
                orderInfo.append("LINE 244 770 279 735 2\r\n");
            }

            orderInfo.append("SETMAG 1 1\r\n");
            orderInfo.append("TEXT 24 0 296 660 签收人：\r\n");
            orderInfo.append("TEXT 24 0 480 740 已验视\r\n");
            orderInfo.append(String.format("TEXT 55 0 296 732 始发站：%s\r\n", info.getvDepartureName()));
            orderInfo.append(String.format("TEXT 55 0 296 752 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));

            orderInfo.append("FORM\r\n");
            orderInfo.append("PRINT\r\n");
            try {
                zpSDK.Print(orderInfo.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
            // Marked after the send attempt and reported through uploadstatus as the main flag.
            hasPrintMain = true;
        } else if (TextUtils.equals(labelType, "收件客户联")) {
            // 收件客户联 page: a vertical order barcode on the right, receiver and sender blocks with
            // phones passed through formatTel when vPrivacy is 1, the charges, the memo, and a QR
            // code with a fixed link.
            StringBuilder orderInfo = new StringBuilder();
            orderInfo.append("! 0 200 200 800 1\r\n");
            orderInfo.append("PAGE-WIDTH 576\r\n");
            orderInfo.append("GAP-SENSE\r\n");
            orderInfo.append("BOX 8 42 564 772 2\r\n");

            orderInfo.append("LINE 8 245 428 245 2\r\n");
            orderInfo.append("LINE 8 440 564 440 2\r\n");
            orderInfo.append("LINE 8 578 564 578 2\r\n");
            orderInfo.append("LINE 52 42 52 440 2\r\n");
            orderInfo.append("LINE 428 42 428 440 2\r\n");
            orderInfo.append("LINE 206 578 206 772 2\r\n");

            orderInfo.append("LEFT\r\n");
            if (printTemplate.equals("0")) {
                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                orderInfo.append("TEXT 55 11 376 0 收件人存根联\r\n");
            } else {
                orderInfo.append("SETMAG 2 2\r\n");
                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                orderInfo.append("TEXT 55 0 376 0 收件人存根联\r\n");
                orderInfo.append("SETMAG 1 1\r\n");
            }


            // For XF IDs, the vertical barcode's start y depends on length: more than 13
            // characters gives 380, exactly 13 gives 390, and shorter gives 426 with another
            // variant. Other IDs use 390.
            if (info.getvOrderID().startsWith("XF")) {
                if (info.getvOrderID().length() > 13) {
                    orderInfo.append(String.format("VBARCODE 128 1 1 90 470 380 %s\r\n", info.getvOrderID()));
                } else if (info.getvOrderID().length() > 12) {
                    orderInfo.append(String.format("VBARCODE 128 1 1 90 470 390 %s\r\n", info.getvOrderID()));
                } else {
                    orderInfo.append(String.format("VBARCODE 128 2 1 90 470 426 %s\r\n", info.getvOrderID()));
                }
            } else {
                orderInfo.append(String.format("VBARCODE 128 2 1 90 470 390 %s\r\n", info.getvOrderID()));
            }
            orderInfo.append(String.format("T270 24 0 460 140 主单 %s\r\n", info.getvOrderID()));

            orderInfo.append("TEXT 24 0 18 88 收\r\n");
            orderInfo.append("TEXT 24 0 18 148 方\r\n");
            String phone = info.getvRPhone();
            // Under privacy, both the receiver and sender phones go through StringUtils.formatTel;
            // otherwise they print as stored.
            phone = (info.getvPrivacy() == 1) ? StringUtils.formatTel(phone) : phone;
            String name = info.getvRName();
            name = name.replaceAll("\r|\n", "");
            name = name.trim();
            orderInfo.append(String.format("TEXT 24 0 62 53 %s   %s\r\n", name, phone));
            int x = 83;
            String corp = info.getvRCorp();
            corp = corp.replaceAll("\r|\n", "");
            corp = corp.trim();
            if (corp != null && corp.length() > 0 && !corp.equals("无")) {
                orderInfo.append(String.format("TEXT 24 0 62 %s %s\r\n", x, corp));
                x = x + 30;
            }
            AutoFormatText(orderInfo, Receiver, 62, x, 12, 30, 170);
            orderInfo.append("TEXT 24 0 18 295 寄\r\n");
            orderInfo.append("TEXT 24 0 18 355 方\r\n");
            phone = info.getvSPhone();
            phone = (info.getvPrivacy() == 1) ? StringUtils.formatTel(phone) : phone;
            name = info.getvSName();
            name = name.replaceAll("\r|\n", "");
            name = name.trim();
            orderInfo.append(String.format("TEXT 24 0 62 255 %s   %s\r\n", name, phone));
            x = 285;
            corp = info.getvSCorp();
            corp = corp.replaceAll("\r|\n", "");
            corp = corp.trim();
            if (corp != null && corp.length() > 0 && !corp.equals("无")) {
                orderInfo.append(String.format("TEXT 24 0 62 %s %s\r\n", x, corp));
                x = x + 30;
            }
            AutoFormatText(orderInfo, Sender, 62, x, 12, 30, 170);
            orderInfo.append("TEXT 24 0 20 455 件数：\r\n");
            orderInfo.append(String.format("TEXT 24 0 20 485 物品名：%s\r\n", info.getvMattDesc()));
            orderInfo.append(String.format("TEXT 24 0 20 515 保价费：%s元\r\n", info.getvInsuranceFee()));
            orderInfo.append("TEXT 24 0 20 545 代收货款：\r\n");
            orderInfo.append(String.format("TEXT 24 0 296 455 计费重量：%sKG\r\n", info.getvPayWeight()));
            orderInfo.append("TEXT 24 0 296 485 付款方式：\r\n");
            // The 签回单 line moves down to 545 when the 运费 line takes 515 for 到付 orders.
            int y = 515;
            if (getPayString(info.getvPaytype()).equals("到付")) {
                y = 545;
                orderInfo.append("TEXT 24 0 296 515 运费：\r\n");
            }
            orderInfo.append(String.format("TEXT 24 0 296 %s 签回单：", y));
            if (!TextUtils.isEmpty(info.getvGoodsID())) {
                orderInfo.append(info.getvGoodsID() + "\r\n");
            } else {
                orderInfo.append("否\r\n");
            }
            orderInfo.append("SETBOLD 2\r\n");

            orderInfo.append(String.format("TEXT 24 0 90 455 %s\r\n", info.getvPacknum()));
            orderInfo.append(String.format("TEXT 24 0 140 545 %s元\r\n", info.getvGoodsMoney()));

            orderInfo.append(String.format("TEXT 24 0 418 485 %s\r\n", getPayString(info.getvPaytype())));
            if (getPayString(info.getvPaytype()).equals("到付")) {
                orderInfo.append(String.format("TEXT 24 0 376 515 %s元\r\n", info.getvFreight()));
            }
            orderInfo.append("SETBOLD 0\r\n");

            // The memo wraps in the lower right cell from x 220, y 588, at width 150.
            AutoFormatText(orderInfo, info.getvMemoText(), 220, 588, 12, 30, 150);

            orderInfo.append(String.format("TEXT 24 0 220 712 始发站：%s\r\n", info.getvDepartureName()));
            orderInfo.append(String.format("TEXT 24 0 220 742 已验视 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));


            // The QR sits in the lower left cell, beside the memo.
            orderInfo.append("B QR 24 594 M 2 U 5\r\n");
            orderInfo.append("MA,http://qr.example/r/demo-account\r\n");
            orderInfo.append("ENDQR\r\n");

            orderInfo.append("FORM\r\n");
            orderInfo.append("PRINT\r\n");

            try {
                zpSDK.Print(orderInfo.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(labelType, "子单")) {
            // The copy index selects the sub-order. vSublist must have more entries than index,
            // which holds when printNum equals the list size as set in toPrint.
            String subId = info.getvSublist().get(index).getSuborderID();
            StringBuilder orderInfo = new StringBuilder();
            orderInfo.append("! 0 200 200 800 1\r\n");
            orderInfo.append("PAGE-WIDTH 576\r\n");


            orderInfo.append("GAP-SENSE\r\n");
            // Sub-page watermark: type "0" uses the WATERMARK pair, "1" and "6" background text,
            // and "5" text with GL. Types "1", "5" and "6" enlarge it with SETMAG 5 5 and reset
            // afterwards.
            if (!TextUtils.isEmpty(areaName) && !TextUtils.isEmpty(info.getvWatermark())) {
                if (printTemplate.equals("0")) {
                    orderInfo.append("WATERMARK 1\r\n");
                    orderInfo.append(String.format("TEXT 24 44 200 300 %s\r\n", info.getvWatermark()));
                    orderInfo.append("WATERMARK 0\r\n");
                } else if (printTemplate.equals("1") || printTemplate.equals("5") || printTemplate.equals("6")) {
                    orderInfo.append("SETMAG 5 5\r\n");

                    if (printTemplate.equals("1") || printTemplate.equals("6")) {
                        orderInfo.append("BACKGROUND 80\r\n");
                        orderInfo.append(String.format("BKT 24 0 200 300 %s\r\n", info.getvWatermark()));
                        orderInfo.append("BACKGROUND 0\r\n");
                    } else if (printTemplate.equals("5")) {
                        orderInfo.append(String.format("TEXT 24 0 200 300 %s\r\n", info.getvWatermark()));
                        orderInfo.append("GL 110 300 448 300 110 5 2 0\r\n");
                    }
                    orderInfo.append("SETMAG 1 1\r\n");
                }
            }

            orderInfo.append("BOX 8 42 564 772 2\r\n");
            orderInfo.append("LINE 8 200 448 200 2\r\n");
            orderInfo.append("LINE 8 412 448 412 2\r\n");
            orderInfo.append("LINE 8 640 448 640 2\r\n");

            orderInfo.append("LINE 448 42 448 772 2\r\n");

            orderInfo.append("LEFT\r\n");

            if (printTemplate.equals("0")) {
                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                orderInfo.append("TEXT 55 11 480 0 子单\r\n");
            } else {
                orderInfo.append("SETMAG 2 2\r\n");

                if (isOnlineOrder) {
                    orderInfo.append("TEXT 55 0 10 0 示例快运\r\n");
                }

                orderInfo.append("TEXT 55 0 480 0 子单\r\n");
                orderInfo.append("SETMAG 1 1\r\n");
            }


            // Same waybill-type box as on the main page, except that the VIP inverse area starts
            // further left, at 450.
            if (info.getvWaybillType() != null) {
                if (info.getvExpType() == 2) {
                    if (printTemplate.equals("0")) {
                        orderInfo.append("TEXT 24 11 476 48 VIP\r\n");
                        orderInfo.append("INVERSE-LINE 450 45 562 45 50\r\n");
                    } else {
                        orderInfo.append("SETMAG 2 2\r\n");
                        orderInfo.append("TEXT 24 0 476 48 VIP\r\n");
                        orderInfo.append("INVERSE-LINE 450 44 563 44 50\r\n");
                        orderInfo.append("SETMAG 1 1\r\n");
                    }
                    orderInfo.append(String.format("TEXT 24 0 465 105 %s\r\n", info.getvWaybillType()));
                } else {
                    orderInfo.append("SETMAG 1 1\r\n");
                    orderInfo.append("SETSP 5\r\n");
                    String type = info.getvWaybillType();
                    if (type.length() > 2) {
                        orderInfo.append(String.format("TEXT 24 0 481 60 %s\r\n", type.substring(0, 2)));
                        orderInfo.append(String.format("TEXT 24 0 481 94 %s\r\n", type.substring(2)));
                    } else {
                        orderInfo.append(String.format("TEXT 24 0 481 60 %s\r\n", type));
                    }
                    orderInfo.append("SETSP 0\r\n");
                }
            }

            // The position is looked up by ID. getIndex returns 0 when nothing matches, so an
            // unmatched ID prints as the first sub-order.
            int newIndex = getIndex(info.getvSublist(), subId);
            // 子单序号从 2 开始，1 为主单
            int pieceIndex = newIndex + 2;
            int pieceCount = info.getvSublist().size() + 1;

            //目的地处理
            if (!TextUtils.isEmpty(areaName)) {
                // Destination x in this layout: more than 5 characters gives 80, 5 gives 65, 4
                // gives 95, 3 gives 135, shorter gives 150.
                orderInfo.append("LINE 8 142 564 142 2\r\n");
                int x;
                if (areaName.length() > 5) {
                    x = 80;
                } else if (areaName.length() > 4) {
                    x = 65;
                } else if (areaName.length() > 3) {
                    x = 95;
                } else if (areaName.length() > 2) {
                    x = 135;
                } else {
                    x = 150;
                }

                if (areaName.length() > 5) {
                    if (printTemplate.equals("0")) {
                        orderInfo.append(String.format("TEXT 24 11 %s 76 %s\r\n", x, areaName));
                    } else {
                        orderInfo.append("SETMAG 2 2\r\n");
                        orderInfo.append(String.format("TEXT 24 0 %s 76 %s\r\n", x, areaName));
                    }
                } else if (areaName.length() > 4) {
                    if (printTemplate.equals("0")) {
                        orderInfo.append(String.format("TEXT 55 33 %s 60 %s\r\n", x, areaName));
                    } else {
                        orderInfo.append("SETMAG 4 4\r\n");
                        orderInfo.append(String.format("TEXT 55 0 %s 60 %s\r\n", x, areaName));
                    }
                } else {
                    if (printTemplate.equals("0")) {
                        orderInfo.append(String.format("TEXT 24 22 %s 56 %s\r\n", x, areaName));
                    } else {
                        orderInfo.append("SETMAG 3 3\r\n");
                        orderInfo.append(String.format("TEXT 24 0 %s 56 %s\r\n", x, areaName));
                    }
                }
                // Same split of the waybill code as on the main page, moved to the left edge at x
                // 20 with the second part at 180.
                if (info.getvWaybillCode() != null && info.getvWaybillCode().length() > 0) {
                    String code = info.getvWaybillCode();
                    String[] newCode = CodeToArry(code);
                    if (newCode != null && newCode.length > 1) {
                        if (newCode[0].length() < 5) {
                            if (printTemplate.equals("0")) {
                                orderInfo.append("SETMAG 1 1\r\n");
                                orderInfo.append(String.format("TEXT 55 11 20 156 %s\r\n", newCode[0]));
                            } else {
                                orderInfo.append("SETMAG 2 2\r\n");
                                orderInfo.append(String.format("TEXT 55 0 20 156 %s\r\n", newCode[0]));
                            }
                        } else {
                            orderInfo.append("SETMAG 1 1\r\n");
                            orderInfo.append(String.format("TEXT 24 0 20 168 %s\r\n", newCode[0]));
                        }

                        if (printTemplate.equals("0")) {
                            orderInfo.append(String.format("TEXT 24 11 180 150 %s\r\n", newCode[1]));
                        } else {
                            orderInfo.append("SETMAG 2 2\r\n");
                            orderInfo.append(String.format("TEXT 24 0 180 150 %s\r\n", newCode[1]));
                        }
                    } else {
                        if (printTemplate.equals("0")) {
                            orderInfo.append(String.format("TEXT 55 11 20 150 %s\r\n", code));
                        } else {
                            orderInfo.append("SETMAG 2 2\r\n");
                            orderInfo.append(String.format("TEXT 55 0 20 150 %s\r\n", code));
                        }
                    }

                }
            } else {
                orderInfo.append("LINE 448 142 564 142 2\r\n");
            }


            // Clears any scale left by the destination or waybill code before the item lines.
            if (!printTemplate.equals("0")) {
                orderInfo.append("SETMAG 1 1\r\n");
            }
            // 件数 here is the piece total, the sub-orders plus the main order, not this sub-order's
            // own count.
            orderInfo.append(String.format("TEXT 24 0 20 220 件数：%s\r\n", info.getvSublist().size() + 1));
            orderInfo.append(String.format("TEXT 24 0 20 250 物品名：%s\r\n", info.getvMattDesc()));
            orderInfo.append(String.format("TEXT 24 0 20 280 始发站：%s\r\n", info.getvDepartureName()));
            // Vertical barcode of the sub-order ID on the right, with the main order ID in
            // brackets in the rotated caption.
            orderInfo.append(String.format("VBARCODE 128 2 1 78 480 570 %s\r\n", subId));
            orderInfo.append(String.format("T270 24 0 476 185 子单 %s (%s)\r\n", subId, info.getvOrderID()));

            orderInfo.append("LEFT\r\n");
            String name = info.getvRName();
            name = name.replaceAll("\r|\n", "");
            name = name.trim();
            // Names up to four characters are enlarged; on non-"0" types the scale is restored
            // right after the name.
            if (printTemplate.equals("0")) {
                if (name.length() > 4) {
                    orderInfo.append(String.format("TEXT 24 0 20 430 %s\r\n", name));
                } else {
                    orderInfo.append(String.format("TEXT 55 11 20 430 %s\r\n", name));
                }
            } else {
                if (name.length() > 4) {
                    orderInfo.append(String.format("TEXT 24 0 20 430 %s\r\n", name));
                } else {
                    orderInfo.append("SETMAG 2 2\r\n");
                    orderInfo.append(String.format("TEXT 55 0 20 430 %s\r\n", name));
                    orderInfo.append("SETMAG 1 1\r\n");
                }
            }
            // Types other than "5" and "6" print the phone and the piece number left-aligned at
            // computed x positions. "5" and "6" right-align both to 428 instead.
            if (!printTemplate.equals("5") && !printTemplate.equals("6")) {

                if (info.getvPrivacy() == 1) {
                    if (!TextUtils.isEmpty(info.getvReceTelX()) && !TextUtils.isEmpty(info.getvReceTelY())) {
                        orderInfo.append(String.format("TEXT 24 0 220 430 %s\r\n", info.getvReceTelX().replace(",", "转")));
                        orderInfo.append(String.format("TEXT 24 0 220 460 %s\r\n", info.getvReceTelY().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(info.getvReceTelX())) {
                        orderInfo.append(String.format("TEXT 24 0 220 430 %s\r\n", info.getvReceTelX().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(info.getvReceTelY())) {
                        orderInfo.append(String.format("TEXT 24 0 220 430 %s\r\n", info.getvReceTelY().replace(",", "转")));
                    } else {

                        String phone = info.getvRPhone();
                        if (phone.length() < 12) {

                            if (printTemplate.equals("0")) {
                                orderInfo.append(String.format("TEXT 55 11 245 430 %s\r\n", StringUtils.formatTel(phone)));
                            } else {
                                orderInfo.append("SETMAG 2 2\r\n");
                                orderInfo.append(String.format("TEXT 55 0 245 430 %s\r\n", StringUtils.formatTel(phone)));
                            }
                        } else {
                            orderInfo.append(String.format("TEXT 24 0 230 430 %s\r\n", StringUtils.formatTel(phone)));
                        }
                    }
                } else {

                    String phone = info.getvRPhone();
                    if (phone.length() < 12) {

                        if (printTemplate.equals("0")) {
                            orderInfo.append(String.format("TEXT 55 11 245 430 %s\r\n", phone));
                        } else {
                            orderInfo.append("SETMAG 2 2\r\n");
                            orderInfo.append(String.format("TEXT 55 0 245 430 %s\r\n", phone));
                        }
                    } else {
                        orderInfo.append(String.format("TEXT 24 0 230 430 %s\r\n", phone));
                    }
                }


                // The x of "index/total" moves left as the digits grow. A total below 10 uses 360;
                // below 100, 340 or 315 for a two-digit index; from 100 up, 315, 290 or 270 by the
                // index's digit count. Example: piece 12 of 15 gives 315.
                int wl;
                if (pieceCount < 10) {
                    wl = 360;
                } else if (pieceCount < 100) {
                    if (pieceIndex < 10) {
                        wl = 340;
                    } else {
                        wl = 315;
                    }
                } else {
                    if (pieceIndex < 10) {
                        wl = 315;
                    } else if (pieceIndex < 100) {
                        wl = 290;
                    } else {
                        wl = 270;
                    }
                }
                if (printTemplate.equals("0")) {
                    orderInfo.append(String.format("TEXT 24 11 %s 590 %s/%s\r\n", wl, pieceIndex, pieceCount));
                } else {
                    orderInfo.append("SETMAG 2 2\r\n");
                    orderInfo.append(String.format("TEXT 24 0 %s 590 %s/%s\r\n", wl, pieceIndex, pieceCount));
                    orderInfo.append("SETMAG 1 1\r\n");
                }
            } else {
                // Right alignment at 428 keeps the phone and piece number flush with the column
                // divider, whatever their length.
                orderInfo.append("RIGHT 428\r\n");
                // 记录是否已放大，避免重复下发放大指令
                boolean magnified;
                if (info.getvPrivacy() == 1) {
                    if (!TextUtils.isEmpty(info.getvReceTelX()) && !TextUtils.isEmpty(info.getvReceTelY())) {
                        orderInfo.append(String.format("TEXT 24 0 0 430 %s\r\n", info.getvReceTelX().replace(",", "转")));
                        orderInfo.append(String.format("TEXT 24 0 0 460 %s\r\n", info.getvReceTelY().replace(",", "转")));
                        magnified = false;
                    } else if (!TextUtils.isEmpty(info.getvReceTelX())) {
                        orderInfo.append(String.format("TEXT 24 0 0 430 %s\r\n", info.getvReceTelX().replace(",", "转")));
                        magnified = false;
                    } else if (!TextUtils.isEmpty(info.getvReceTelY())) {
                        orderInfo.append(String.format("TEXT 24 0 0 430 %s\r\n", info.getvReceTelY().replace(",", "转")));
                        magnified = false;
                    } else {
                        String phone = info.getvRPhone();
                        if (phone.length() < 12) {

                            orderInfo.append("SETMAG 2 2\r\n");
                            orderInfo.append(String.format("TEXT 55 0 0 430 %s\r\n", StringUtils.formatTel(phone)));
                            magnified = true;
                        } else {
                            orderInfo.append(String.format("TEXT 24 0 0 430 %s\r\n", StringUtils.formatTel(phone)));
                            magnified = false;
                        }
                    }
                } else {
                    String phone = info.getvRPhone();
                    if (phone.length() < 12) {

                        orderInfo.append("SETMAG 2 2\r\n");
                        orderInfo.append(String.format("TEXT 55 0 0 430 %s\r\n", phone));
                        magnified = true;
                    } else {
                        orderInfo.append(String.format("TEXT 24 0 0 430 %s\r\n", phone));
                        magnified = false;
                    }
                }

                // Makes sure the piece number is enlarged in every branch: branches that printed
                // at normal size add SETMAG 2 2 here. SETMAG 1 1 and LEFT then restore the scale
                // and alignment.
                if (!magnified) {
                    orderInfo.append("SETMAG 2 2\r\n");
                }
                orderInfo.append(String.format("TEXT 24 0 0 590 %s/%s\r\n", pieceIndex, pieceCount));
                orderInfo.append("SETMAG 1 1\r\n");
                orderInfo.append("LEFT\r\n");
            }

            // A receiver company at y 490 pushes the wrapped address down to 520.
            int x = 490;
            String corp = info.getvRCorp();
            corp = corp.replaceAll("\r|\n", "");
            corp = corp.trim();

            if (corp != null && corp.length() > 0 && !corp.equals("无")) {
                orderInfo.append(String.format("TEXT 24 0 20 %s %s\r\n", x, corp));
                x = x + 30;
            }
            AutoFormatText(orderInfo, Receiver, 20, x, 12, 30, 200);

            // Horizontal sub-order barcode at the bottom left, with the sub-order and main IDs in
            // the caption below.
            orderInfo.append(String.format("B 128 2 1 80 28 650 %s\r\n", subId));

            orderInfo.append(String.format("TEXT 24 0 50 740 子单 %s (%s)\r\n", subId, info.getvOrderID()));

            orderInfo.append("TEXT 24 0 468 640 已验视\r\n");
            orderInfo.append(String.format("TEXT 55 0 474 670 %s\r\n", TimeUtil.getCurrentTime("HH:mm:ss")));
            orderInfo.append(String.format("TEXT 55 0 468 690 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd")));

            orderInfo.append("FORM\r\n");
            orderInfo.append("PRINT\r\n");
            try {
                zpSDK.Print(orderInfo.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                    }
                });
            }
            // The sub-order ID is appended even when Print threw. uploadstatus sends the list
            // without its leading comma.
            printSublist = printSublist + "," + subId;
        }
    }

    // 按模板名生成对应联的打印指令并发送到打印机
    private void printZicox18cm(AppNewOrderInfo orderInfo, String type, int savePos, boolean isLogo,String tempName){
        // Used for template "0". type carries the printer type, savePos the copy index and isLogo
        // the logo flag. The layout differs from printZicox10cm: headings are right-aligned at
        // 560, the destination is centred within 470, the watermark exists only for types "1" and
        // "5", and the waybill code prints whole.
        String expAreaName = orderInfo.getvRAreaName();
        String expSiteName = orderInfo.getvEmpSiteName();
        // Address parts are joined and cleaned of "null" and "NULL" exactly as in printZicox10cm.
        String senderAddress = orderInfo.getvSProv() + orderInfo.getvSCity()
                + orderInfo.getvSArea() + orderInfo.getvSTown()
                + orderInfo.getvSAddress();
        senderAddress = senderAddress.replace("null","");
        senderAddress = senderAddress.replace("NULL","");
        String receiver = orderInfo.getvRProv() + orderInfo.getvRCity()
                + orderInfo.getvRArea() + orderInfo.getvRTown()
                + orderInfo.getvRAddress();
        receiver = receiver.replace("null","");
        receiver = receiver.replace("NULL","");
        // A missing site name is reported through CrashReport; the page still prints with that
        // value.
        if (expSiteName == null || "null".equals(expSiteName.trim().toLowerCase())){
            CrashReport.postCatchedException(new Throwable(orderInfo.toString()));
        }
        if (TextUtils.equals(tempName,"回单")) {
            StringBuilder sb = new StringBuilder();
            // String.format with no arguments returns its text unchanged, so these lines append
            // fixed command text.
            sb.append(String.format("! 0 200 200 800 1\r\n"));
            sb.append(String.format("PAGE-WIDTH 576\r\n"));
            sb.append(String.format("GAP-SENSE\r\n"));
            sb.append(String.format("BOX 8 42 564 772 2\r\n"));
            sb.append(String.format("LINE 8 136 564 136 2\r\n"));
            sb.append(String.format("LINE 8 208 564 208 2\r\n"));
            sb.append(String.format("LINE 8 354 564 354 2\r\n"));
            sb.append(String.format("LINE 8 496 564 496 2\r\n"));
            sb.append(String.format("LINE 8 572 564 572 2\r\n"));
            sb.append(String.format("LINE 8 672 320 672 2\r\n"));
            sb.append(String.format("LINE 52 42 52 208 2\r\n"));
            sb.append(String.format("LINE 52 354 52 572 2\r\n"));
            sb.append(String.format("LINE 320 572 320 772 2\r\n"));
            sb.append(String.format("LEFT\r\n"));
            if (isLogo) {
                if (type.equals("0")) {
                    sb.append(String.format("TEXT 55 11 10 0 示例速运\r\n"));
                } else {
                    sb.append(String.format("SETMAG 2 2\r\n"));
                    sb.append(String.format("TEXT 55 0 10 0 示例速运\r\n"));
                }
            }

            // RIGHT 560 right-aligns the page title, and LEFT restores left alignment for the
            // lines after it.
            sb.append(String.format("RIGHT 560\r\n"));
            if (type.equals("0")) {
                sb.append(String.format("TEXT 55 11 0 0 回单联\r\n"));
            } else {
                sb.append(String.format("SETMAG 2 2\r\n"));
                sb.append(String.format("TEXT 55 0 0 0 回单联\r\n"));
            }

            sb.append(String.format("LEFT\r\n"));
            sb.append(String.format("SETMAG 1 1\r\n"));
            sb.append(String.format("TEXT 24 0 18 66 返\r\n"));
            sb.append(String.format("TEXT 24 0 18 96 回\r\n"));
            sb.append(String.format("CENTER 576\r\n"));

            if (type.equals("0")) {
                sb.append(String.format("TEXT 24 22 0 54 %s\r\n", expSiteName));
                sb.append(String.format("TEXT 24 11 0 148 %s\r\n", siteId));
            } else {
                sb.append(String.format("SETMAG 3 3\r\n"));
                sb.append(String.format("TEXT 24 0 0 54 %s\r\n", expSiteName));
                sb.append(String.format("SETMAG 2 2\r\n"));
                sb.append(String.format("TEXT 24 0 0 148 %s\r\n", siteId));
                sb.append(String.format("SETMAG 1 1\r\n"));
            }
            sb.append(String.format("CENTER 576\r\n"));
            // The return-slip barcode of vGoodsID, with the main and return IDs on one caption
            // line beneath.
            sb.append(String.format("B 128 3 1 102 0 218 %s\r\n", orderInfo.getvGoodsID()));
            sb.append(String.format("TEXT 24 0 0 326 主单 %s  回单 %s\r\n", orderInfo.getvOrderID(), orderInfo.getvGoodsID()));
            sb.append(String.format("LEFT\r\n"));
            sb.append(String.format("TEXT 24 0 18 388 寄\r\n"));
            sb.append(String.format("TEXT 24 0 18 438 方\r\n"));
            sb.append(String.format("TEXT 24 0 70 368 %s   %s\r\n", orderInfo.getvSName(), orderInfo.getvSPhone()));
            // The sender address starts at 428 below a company line, otherwise at 398.
            int y = 428;
            if (!orderInfo.getvSCorp().equals("无") && !orderInfo.getvSCorp().equals("")) {
                sb.append(String.format("TEXT 24 0 70 398 %s\r\n", orderInfo.getvSCorp()));
            } else {
                y = 398;
            }
            AutoFormatText(sb, senderAddress, 70, y, 12, 30, 230);
            sb.append(String.format("TEXT 24 0 18 508 收\r\n"));
            sb.append(String.format("TEXT 24 0 18 538 方\r\n"));
            sb.append(String.format("TEXT 24 0 70 508 %s   %s\r\n", StringUtils.formatName(orderInfo.getvRName()), StringUtils.formatTel(orderInfo.getvRPhone())));
            if (!orderInfo.getvRCorp().equals("无") && !orderInfo.getvRCorp().equals("")) {
                sb.append(String.format("TEXT 24 0 70 538 %s\r\n", orderInfo.getvRCorp()));
            }

            sb.append(String.format("TEXT 24 0 20 590 揽件员：%s\r\n", orderInfo.getvCourierID()));
            sb.append(String.format("TEXT 24 0 20 630 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append(String.format("TEXT 24 0 20 685 派件员：\r\n"));
            sb.append(String.format("SETMAG 1 1\r\n"));
            // 签收人 is followed by an empty string, so only the label prints and the space is left
            // for a signature.
            sb.append(String.format("TEXT 24 0 335 590 签收人：%s\r\n", ""));
            sb.append(String.format("TEXT 24 0 380 742 年    月     日\r\n"));

            sb.append(String.format("FORM\r\n"));
            sb.append(String.format("PRINT\r\n"));
            try {
                zpSDK.Print(sb.toString());
            }catch (Exception e){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(tempName,"货款联")) {
            // 货款联 page in this layout: the same fields and inverted goods-money box as the other
            // builder, with a right-aligned title.
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("! 0 200 200 800 1\r\n"));
            sb.append(String.format("PAGE-WIDTH 576\r\n"));
            sb.append(String.format("GAP-SENSE\r\n"));
            sb.append(String.format("BOX 8 42 564 772 2\r\n"));
            sb.append(String.format("LINE 8 216 564 216 2\r\n"));
            sb.append(String.format("LINE 8 360 564 360 2\r\n"));
            sb.append(String.format("LINE 8 500 564 500 2\r\n"));
            sb.append(String.format("LINE 8 654 564 654 2\r\n"));
            sb.append(String.format("\r\n"));
            sb.append(String.format("LINE 52 216 52 500 2\r\n"));
            sb.append(String.format("LINE 280 500 280 772 2\r\n"));
            sb.append(String.format("LEFT\r\n"));
            if (isLogo) {
                if (type.equals("0")) {
                    sb.append(String.format("TEXT 55 11 10 0 示例速运\r\n"));
                } else {
                    sb.append(String.format("SETMAG 2 2\r\n"));
                    sb.append(String.format("TEXT 55 0 10 0 示例速运\r\n"));
                }
            }

            sb.append(String.format("RIGHT 560\r\n"));
            if (type.equals("0")) {
                sb.append(String.format("TEXT 55 11 0 0 货款联\r\n"));
            } else {
                sb.append(String.format("SETMAG 2 2\r\n"));
                sb.append(String.format("TEXT 55 0 0 0 货款联\r\n"));
            }

            sb.append(String.format("CENTER 576\r\n"));

            if (orderInfo.getvOrderID().startsWith("XF")) {
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", orderInfo.getvOrderID() + orderInfo.getvVerificationCode()));
            } else {
                sb.append(String.format("B 128 3 1 92 0 58 %s\r\n", orderInfo.getvOrderID() + orderInfo.getvVerificationCode()));
            }

            sb.append(String.format("SETMAG 1 1\r\n"));
            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", orderInfo.getvOrderID()));
            sb.append(String.format("TEXT 24 0 0 188 %s 第%s次打印\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss"), (orderInfo.getvGoodsprintCount() + 1)));

            sb.append(String.format("LEFT\r\n"));
            sb.append(String.format("TEXT 24 0 18 252 收\r\n"));
            sb.append(String.format("TEXT 24 0 18 302 方\r\n"));
            sb.append(String.format("TEXT 24 0 70 228 %s   %s\r\n", orderInfo.getvRName(), orderInfo.getvRPhone()));
            // The receiver address starts at 258, or at 288 when a company line takes 258.
            int y = 258;
            if (!orderInfo.getvRCorp().equals("无") && !orderInfo.getvRCorp().equals("")) {
                y += 30;
                sb.append(String.format("TEXT 24 0 70 258 %s\r\n", orderInfo.getvRCorp()));
            }
            AutoFormatText(sb, receiver, 70, y, 12, 30, 230);
            sb.append(String.format("TEXT 24 0 18 395 寄\r\n"));
            sb.append(String.format("TEXT 24 0 18 445 方\r\n"));
            sb.append(String.format("TEXT 24 0 70 370 %s   %s\r\n", orderInfo.getvSName(), orderInfo.getvSPhone()));
            y = 400;
            if (!orderInfo.getvSCorp().equals("无") && !orderInfo.getvSCorp().equals("")) {
                y += 30;
                sb.append(String.format("TEXT 24 0 70 400 %s\r\n", orderInfo.getvSCorp()));
            }
            AutoFormatText(sb, senderAddress, 70, y, 12, 30, 230);
            sb.append(String.format("TEXT 24 0 20 518 件数：\r\n"));
            sb.append(String.format("TEXT 24 0 20 552 物品名：%s\r\n", orderInfo.getvMattDesc()));
            sb.append(String.format("TEXT 24 0 20 586 保价费：\r\n"));
            sb.append(String.format("TEXT 24 0 20 620 代收货款：\r\n"));
            sb.append(String.format("TEXT 24 0 296 518 计费重量：%sKG\r\n", orderInfo.getvPayWeight()));
            sb.append(String.format("TEXT 24 0 296 552 付款方式：\r\n"));
            sb.append(String.format("TEXT 24 0 296 586 运费：\r\n"));
            sb.append(String.format("TEXT 24 0 296 620 签回单："));
            if (!TextUtils.isEmpty(orderInfo.getvGoodsID())) {
                sb.append(orderInfo.getvGoodsID());
                sb.append("\r\n");
            } else {
                sb.append("否\r\n");
            }

            sb.append(String.format("SETBOLD 2\r\n"));
            sb.append(String.format("TEXT 24 0 90 518 %s\r\n", orderInfo.getvPacknum()));
            sb.append(String.format("TEXT 24 0 115 586 %s元\r\n", orderInfo.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 620 %s元\r\n", orderInfo.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 552 %s\r\n", getPayString(orderInfo.getvPaytype())));
            sb.append(String.format("TEXT 24 0 376 586 %s元\r\n", orderInfo.getvFreight()));
            sb.append(String.format("SETBOLD 0\r\n"));
            if (type.equals("0")) {
                sb.append(String.format("TEXT 55 11 20 666 代收: %s元\r\n", orderInfo.getvGoodsMoney()));
                sb.append(String.format("INVERSE-LINE 10 656 279 656 52\r\n"));
            } else {
                sb.append(String.format("SETMAG 2 2\r\n"));
                sb.append(String.format("TEXT 55 0 20 666 代收: %s元\r\n", orderInfo.getvGoodsMoney()));
                sb.append(String.format("INVERSE-LINE 10 656 279 656 52\r\n"));
                sb.append(String.format("SETMAG 1 1\r\n"));
            }
            sb.append(String.format("SETMAG 1 1\r\n"));
            sb.append(String.format("TEXT 24 0 20 716 已验视，%s\r\n", orderInfo.getvCourierID()));
            sb.append(String.format("TEXT 24 0 20 746 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append(String.format("TEXT 24 0 296 670 客户签字：%s\r\n", ""));
            sb.append(String.format("TEXT 24 0 380 742 年    月     日\r\n"));

            sb.append(String.format("FORM\r\n"));
            sb.append(String.format("PRINT\r\n"));
            try {
                zpSDK.Print(sb.toString());
            }catch (Exception e){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
            // Set after the send attempt and reported as 1 by uploadstatus.
            savePrintHuokuan = true;
        } else if (TextUtils.equals(tempName,"寄件客户联")) {
            // 寄件客户联 page in this layout: barcode, both parties, charges, memo, inspection line and
            // a QR code with a fixed link.
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("! 0 200 200 800 1\r\n"));
            sb.append(String.format("PAGE-WIDTH 576\r\n"));
            sb.append(String.format("GAP-SENSE\r\n"));
            sb.append(String.format("BOX 8 42 564 772 2\r\n"));
            sb.append(String.format("LINE 8 186 564 186 2\r\n"));
            sb.append(String.format("LINE 8 330 564 330 2\r\n"));
            sb.append(String.format("LINE 8 470 564 470 2\r\n"));
            sb.append(String.format("LINE 8 626 564 626 2\r\n"));
            sb.append(String.format("LINE 52 186 52 470 2\r\n"));
            sb.append(String.format("LINE 280 470 280 626 2\r\n"));
            sb.append(String.format("LEFT\r\n"));
            if (isLogo) {
                if (type.equals("0")) {
                    sb.append(String.format("TEXT 55 11 10 0 示例速运\r\n"));
                } else {
                    sb.append(String.format("SETMAG 2 2\r\n"));
                    sb.append(String.format("TEXT 55 0 10 0 示例速运\r\n"));
                }
            }
            sb.append(String.format("RIGHT 560\r\n"));
            if (type.equals("0")) {
                sb.append(String.format("TEXT 55 11 0 0 寄件人存根联\r\n"));
            } else {
                sb.append(String.format("SETMAG 2 2\r\n"));
                sb.append(String.format("TEXT 55 0 0 0 寄件人存根联\r\n"));
            }

            sb.append(String.format("SETMAG 1 1\r\n"));
            sb.append(String.format("CENTER 576\r\n"));
            if (orderInfo.getvOrderID().startsWith("XF")) {
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", orderInfo.getvOrderID()));
            } else {
                sb.append(String.format("B 128 3 1 92 0 58 %s\r\n", orderInfo.getvOrderID()));
            }

            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", orderInfo.getvOrderID()));

            sb.append(String.format("LEFT\r\n"));

            sb.append(String.format("TEXT 24 0 18 220 收\r\n"));
            sb.append(String.format("TEXT 24 0 18 276 方\r\n"));
            sb.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", orderInfo.getvRName(), orderInfo.getvRPhone()));
            int y = 228;
            if (!orderInfo.getvRCorp().equals("无") && !orderInfo.getvRCorp().equals("")) {
                y += 30;
                sb.append(String.format("TEXT 24 0 70 228 %s\r\n", orderInfo.getvRCorp()));
            }
            AutoFormatText(sb, receiver, 70, y, 12, 30, 230);                   //receiver收件地址
            sb.append(String.format("TEXT 24 0 18 362 寄\r\n"));
            sb.append(String.format("TEXT 24 0 18 416 方\r\n"));
            sb.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", orderInfo.getvSName(), orderInfo.getvSPhone()));
            y = 370;
            if (!orderInfo.getvSCorp().equals("无") && !orderInfo.getvSCorp().equals("")) {
                y += 30;
                sb.append(String.format("TEXT 24 0 70 370 %s\r\n", orderInfo.getvSCorp()));
            }
            AutoFormatText(sb, senderAddress, 70, y, 12, 30, 230);        //sandder寄方地址
            sb.append(String.format("TEXT 24 0 20 488 件数：\r\n"));
            sb.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", orderInfo.getvMattDesc()));
            sb.append(String.format("TEXT 24 0 20 556 保价费：\r\n"));
            sb.append(String.format("TEXT 24 0 20 590 代收货款：\r\n"));
            sb.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", orderInfo.getvPayWeight()));
            sb.append(String.format("TEXT 24 0 296 522 付款方式：\r\n"));
            sb.append(String.format("TEXT 24 0 296 556 运费：\r\n"));
            sb.append(String.format("TEXT 24 0 296 590 签回单："));
            if (!TextUtils.isEmpty(orderInfo.getvGoodsID())) {
                sb.append(orderInfo.getvGoodsID());
                sb.append("\r\n");
            } else {
                sb.append("否\r\n");
            }
            sb.append(String.format("SETBOLD 2\r\n"));
            sb.append(String.format("TEXT 24 0 90 488 %s\r\n", orderInfo.getvPacknum()));
            sb.append(String.format("TEXT 24 0 115 556 %s元\r\n", orderInfo.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 590 %s元\r\n", orderInfo.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 522 %s\r\n", getPayString(orderInfo.getvPaytype())));
            sb.append(String.format("TEXT 24 0 376 556 %s元\r\n", orderInfo.getvFreight()));

            sb.append(String.format("SETBOLD 0\r\n"));
            AutoFormatText(sb, orderInfo.getvMemoText(), 20, 640, 12, 30, 180);        //备注
            sb.append(String.format("TEXT 24 0 18 712 已验视\r\n"));
            sb.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", orderInfo.getvCourierID(), TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            // The QR carries a fixed link rather than order data.
            sb.append(String.format("B QR 426 634 M 2 U 4\r\n"));
            sb.append(String.format("MA,http://weixin.qq.com/r/YOUR_ACCOUNT_ID\r\n"));
            sb.append(String.format("ENDQR\r\n"));

            sb.append(String.format("FORM\r\n"));
            sb.append(String.format("PRINT\r\n"));
            try {
                zpSDK.Print(sb.toString());
            }catch (Exception e){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(tempName,"网点存根联")) {
            // 网点存根联 page: identical to the sender copy except for the heading.
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("! 0 200 200 800 1\r\n"));
            sb.append(String.format("PAGE-WIDTH 576\r\n"));
            sb.append(String.format("GAP-SENSE\r\n"));
            sb.append(String.format("BOX 8 42 564 772 2\r\n"));
            sb.append(String.format("LINE 8 186 564 186 2\r\n"));
            sb.append(String.format("LINE 8 330 564 330 2\r\n"));
            sb.append(String.format("LINE 8 470 564 470 2\r\n"));
            sb.append(String.format("LINE 8 626 564 626 2\r\n"));
            sb.append(String.format("LINE 52 186 52 470 2\r\n"));
            sb.append(String.format("LINE 280 470 280 626 2\r\n"));
            sb.append(String.format("LEFT\r\n"));
            if (isLogo) {
                if (type.equals("0")) {
                    sb.append(String.format("TEXT 55 11 10 0 示例速运\r\n"));
                } else {
                    sb.append(String.format("SETMAG 2 2\r\n"));
                    sb.append(String.format("TEXT 55 0 10 0 示例速运\r\n"));
                }
            }
            sb.append(String.format("RIGHT 560\r\n"));
            if (type.equals("0")) {
                sb.append(String.format("TEXT 55 11 0 0 网点存根联\r\n"));
            } else {
                sb.append(String.format("SETMAG 2 2\r\n"));
                sb.append(String.format("TEXT 55 0 0 0 网点存根联\r\n"));
            }

            sb.append(String.format("SETMAG 1 1\r\n"));
            sb.append(String.format("CENTER 576\r\n"));
            if (orderInfo.getvOrderID().startsWith("XF")) {
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", orderInfo.getvOrderID()));
            } else {
                sb.append(String.format("B 128 3 1 92 0 58 %s\r\n", orderInfo.getvOrderID()));
            }

            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", orderInfo.getvOrderID()));

            sb.append(String.format("LEFT\r\n"));

            sb.append(String.format("TEXT 24 0 18 220 收\r\n"));
            sb.append(String.format("TEXT 24 0 18 276 方\r\n"));
            sb.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", orderInfo.getvRName(), orderInfo.getvRPhone()));
            int y = 228;
            if (!orderInfo.getvRCorp().equals("无") && !orderInfo.getvRCorp().equals("")) {
                y += 30;
                sb.append(String.format("TEXT 24 0 70 228 %s\r\n", orderInfo.getvRCorp()));
            }
            AutoFormatText(sb, receiver, 70, y, 12, 30, 230);                   //receiver收件地址
            sb.append(String.format("TEXT 24 0 18 362 寄\r\n"));
            sb.append(String.format("TEXT 24 0 18 416 方\r\n"));
            sb.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", orderInfo.getvSName(), orderInfo.getvSPhone()));
            y = 370;
            if (!orderInfo.getvSCorp().equals("无") && !orderInfo.getvSCorp().equals("")) {
                y += 30;
                sb.append(String.format("TEXT 24 0 70 370 %s\r\n", orderInfo.getvSCorp()));
            }
            AutoFormatText(sb, senderAddress, 70, y, 12, 30, 230);        //sandder寄方地址
            sb.append(String.format("TEXT 24 0 20 488 件数：\r\n"));
            sb.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", orderInfo.getvMattDesc()));
            sb.append(String.format("TEXT 24 0 20 556 保价费：\r\n"));
            sb.append(String.format("TEXT 24 0 20 590 代收货款：\r\n"));
            sb.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", orderInfo.getvPayWeight()));
            sb.append(String.format("TEXT 24 0 296 522 付款方式：\r\n"));
            sb.append(String.format("TEXT 24 0 296 556 运费：\r\n"));
            sb.append(String.format("TEXT 24 0 296 590 签回单："));
            if (!TextUtils.isEmpty(orderInfo.getvGoodsID())) {
                sb.append(orderInfo.getvGoodsID());
                sb.append("\r\n");
            } else {
                sb.append("否\r\n");
            }
            sb.append(String.format("SETBOLD 2\r\n"));
            sb.append(String.format("TEXT 24 0 90 488 %s\r\n", orderInfo.getvPacknum()));
            sb.append(String.format("TEXT 24 0 115 556 %s元\r\n", orderInfo.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 590 %s元\r\n", orderInfo.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 522 %s\r\n", getPayString(orderInfo.getvPaytype())));
            sb.append(String.format("TEXT 24 0 376 556 %s元\r\n", orderInfo.getvFreight()));

            sb.append(String.format("SETBOLD 0\r\n"));
            AutoFormatText(sb, orderInfo.getvMemoText(), 20, 640, 12, 30, 180);        //备注
            sb.append(String.format("TEXT 24 0 18 712 已验视\r\n"));
            sb.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", orderInfo.getvCourierID(), TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append(String.format("B QR 426 634 M 2 U 4\r\n"));
            sb.append(String.format("MA,http://weixin.qq.com/r/YOUR_ACCOUNT_ID\r\n"));
            sb.append(String.format("ENDQR\r\n"));

            sb.append(String.format("FORM\r\n"));
            sb.append(String.format("PRINT\r\n"));
            try {
                zpSDK.Print(sb.toString());
            }catch (Exception e){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(tempName,"主单")) {
            // Piece total as in the other builder: the sub-orders plus 1.
            int wlbNum = orderInfo.getvSublist().size() + 1;
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("! 0 200 200 800 1\r\n"));
            sb.append(String.format("PAGE-WIDTH 576\r\n"));
            sb.append(String.format("GAP-SENSE\r\n"));
            //设置水印
            if (!TextUtils.isEmpty(orderInfo.getvWatermark())) {
                // The watermark is enlarged with SETMAG 6 6. Only types "1" (background text) and
                // "5" (text with GL) draw it; other types just set and reset the scale.
                sb.append(String.format("SETMAG 6 6\r\n"));
                if (type.equals("1")) {
                    sb.append(String.format("BACKGROUND 80\r\n"));
                    sb.append(String.format("BKT 24 0 176 420 %s\r\n", orderInfo.getvWatermark()));
                    sb.append(String.format("BACKGROUND 0\r\n"));
                }
                if (type.equals("5")) {
                    sb.append(String.format("TEXT 24 0 176 410 %s\r\n", orderInfo.getvWatermark()));
                    sb.append(String.format("GL 176 410 520 410 140 5 2 0\r\n"));
                }
                sb.append(String.format("SETMAG 1 1\r\n"));
            }
            sb.append(String.format("BOX 8 42 564 772 2\r\n"));
            sb.append(String.format("LINE 8 228 564 228 2\r\n"));
            sb.append(String.format("LINE 8 346 564 346 2\r\n"));
            sb.append(String.format("LINE 8 538 564 538 2\r\n"));
            sb.append(String.format("LINE 8 646 564 646 2\r\n"));
            sb.append(String.format("LINE 458 42 458 228 2\r\n"));
            sb.append(String.format("LINE 56 346 56 538 2\r\n"));
            sb.append(String.format("LINE 280 538 280 772 2\r\n"));
            sb.append(String.format("LEFT\r\n"));
            if (isLogo) {
                if (type.equals("0")) {
                    sb.append(String.format("TEXT 55 11 10 0 示例速运\r\n"));
                } else {
                    sb.append(String.format("SETMAG 2 2\r\n"));
                    sb.append(String.format("TEXT 55 0 10 0 示例速运\r\n"));
                }
            }

            if (wlbNum > 1) {
                sb.append(String.format("SETBOLD 1\r\n"));
                sb.append(String.format("TEXT 24 0 280 8 【一票多件】\r\n"));
                sb.append(String.format("SETBOLD 0\r\n"));
            }
            sb.append(String.format("RIGHT 560\r\n"));
            if (type.equals("0")) {
                sb.append(String.format("TEXT 55 11 0 0 派件联\r\n"));
            } else {
                sb.append(String.format("SETMAG 2 2\r\n"));
                sb.append(String.format("TEXT 55 0 0 0 派件联\r\n"));
            }

            sb.append(String.format("SETMAG 1 1\r\n"));
            sb.append(String.format("LEFT\r\n"));
            if (orderInfo.getvWaybillType() != null) {
                if (orderInfo.getvExpType() == 2) {
                    if (type.equals("0")) {
                        sb.append(String.format("TEXT 24 11 476 48 VIP\r\n"));
                        sb.append(String.format("INVERSE-LINE 460 44 460 92 105\r\n"));
                    } else {
                        sb.append(String.format("SETMAG 2 2\r\n"));
                        sb.append(String.format("TEXT 24 0 476 48 VIP\r\n"));
                        sb.append(String.format("INVERSE-LINE 460 44 460 92 105\r\n"));
                        sb.append(String.format("SETMAG 1 1\r\n"));
                    }
                    sb.append(String.format("TEXT 24 0 465 112 %s\r\n", orderInfo.getvWaybillType()));
                } else {
                    sb.append(String.format("SETMAG 1 1\r\n"));
                    sb.append(String.format("SETSP 5\r\n"));
                    String wtype = orderInfo.getvWaybillType();
                    if (wtype.length() > 2) {
                        sb.append(String.format("TEXT 24 0 486 68 %s\r\n", wtype.substring(0, 2)));
                        sb.append(String.format("TEXT 24 0 486 108 %s\r\n", wtype.substring(2)));
                    } else {
                        sb.append(String.format("TEXT 24 0 481 68 %s\r\n", wtype));
                    }
                    sb.append(String.format("SETSP 0\r\n"));
                }
            }
            int i;
            // Same piece-text rule written the other way round: below 10 gives 491, above 99 gives
            // 479, otherwise 485.
            if (wlbNum < 10) {
                i = 491;
            } else if (wlbNum > 99) {
                i = 479;
            } else {
                i = 485;
            }
            sb.append(String.format("TEXT 24 0 %s 184 1/%s\r\n", i, wlbNum));
            // The destination is centred within the left 470 dots. More than four characters uses
            // SETMAG 3 (TEXT 24 22 on type "0"), otherwise SETMAG 4 (TEXT 24 33). The waybill code
            // prints whole beneath it.
            if (!TextUtils.isEmpty(expAreaName)) {
                sb.append(String.format("LINE 8 150 564 150 2\r\n"));
                sb.append(String.format("CENTER 470\r\n"));
                if (expAreaName.length() > 4) {
                    if (type.equals("0")) {
                        sb.append(String.format("TEXT 24 22 0 60 %s\r\n", expAreaName));
                    } else {
                        sb.append(String.format("SETMAG 3 3\r\n"));
                        sb.append(String.format("TEXT 24 0 0 60 %s\r\n", expAreaName));
                        sb.append(String.format("SETMAG 1 1\r\n"));
                    }
                } else {
                    if (type.equals("0")) {
                        sb.append(String.format("TEXT 24 33 0 48 %s\r\n", expAreaName));
                    } else {
                        sb.append(String.format("SETMAG 4 4\r\n"));
                        sb.append(String.format("TEXT 24 0 0 48 %s\r\n", expAreaName));
                        sb.append(String.format("SETMAG 1 1\r\n"));
                    }
                }
                if (orderInfo.getvWaybillCode() != null && orderInfo.getvWaybillCode().length() > 0) {
                    if (type.equals("0")) {
                        sb.append(String.format("TEXT 24 0 0 168 %s\r\n", orderInfo.getvWaybillCode()));
                    } else {
                        sb.append(String.format("SETMAG 2 2\r\n"));
                        sb.append(String.format("TEXT 24 0 0 168 %s\r\n", orderInfo.getvWaybillCode()));
                        sb.append(String.format("SETMAG 1 1\r\n"));
                    }
                }
            } else {
                sb.append(String.format("LINE 458 150 564 150 2\r\n"));
            }
            sb.append(String.format("CENTER 576\r\n"));
            if (orderInfo.getvOrderID().startsWith("XF")) {
                sb.append(String.format("B 128 2 1 80 0 236 %s\r\n", orderInfo.getvOrderID()));
            } else {
                sb.append(String.format("B 128 3 1 80 0 236 %s\r\n", orderInfo.getvOrderID()));
            }

            sb.append(String.format("TEXT 24 0 0 320 主单 %s\r\n", orderInfo.getvOrderID()));
            sb.append(String.format("LEFT\r\n"));
            sb.append(String.format("TEXT 55 0 20 324 第%s次打印\r\n", (orderInfo.getvOrderPrintCount() + 1)));
            sb.append(String.format("TEXT 24 0 20 400 收\r\n"));
            sb.append(String.format("TEXT 24 0 20 464 方\r\n"));

            String name = orderInfo.getvRName().replaceAll("\r|\n","").trim();
            if (name.length() > 4) {
                sb.append(String.format("TEXT 24 0 75 370 %s\r\n", name));
            } else {
                sb.append(String.format("SETMAG 2 2\r\n"));
                sb.append(String.format("TEXT 55 0 75 370 %s\r\n", name));
                sb.append(String.format("SETMAG 1 1\r\n"));
            }
            // The privacy branch prints all numbers at normal size. Without privacy, phones under
            // 12 characters are enlarged and longer ones move down to y 378.
            if (orderInfo.getvPrivacy() == 1) {
                if (!TextUtils.isEmpty(orderInfo.getvReceTelX()) && !TextUtils.isEmpty(orderInfo.getvReceTelY())) {
                    sb.append(String.format("TEXT 24 0 280 360 %s\r\n", orderInfo.getvReceTelX().replace(",", "转")));
                    sb.append(String.format("TEXT 24 0 280 390 %s\r\n", orderInfo.getvReceTelY().replace(",", "转")));
                } else if (!TextUtils.isEmpty(orderInfo.getvReceTelX())) {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", orderInfo.getvReceTelX().replace(",", "转")));
                } else if (!TextUtils.isEmpty(orderInfo.getvReceTelY())) {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", orderInfo.getvReceTelY().replace(",", "转")));
                } else {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", StringUtils.formatTel(orderInfo.getvRPhone())));
                }
            } else {
                String phone = orderInfo.getvRPhone();
                if (phone.length() < 12) {
                    sb.append(String.format("SETMAG 2 2\r\n"));
                    sb.append(String.format("TEXT 55 0 280 370 %s\r\n", phone));
                    sb.append(String.format("SETMAG 1 1\r\n"));
                } else {
                    sb.append(String.format("TEXT 24 0 280 378 %s\r\n", phone));
                }
            }
            int y = 420;
            String corp = orderInfo.getvRCorp().replaceAll("\r|\n","").trim();
            if (corp != null && corp.length() > 0 && !corp.equals("无")) {
                sb.append(String.format("TEXT 24 0 75 %s %s\r\n", y, corp));
                y += 30;
            }
            AutoFormatText(sb, receiver, 75, y, 12, 30, 230);
            sb.append(String.format("TEXT 24 0 20 550 件数：\r\n"));
            sb.append(String.format("TEXT 24 0 20 580 物品名：%s\r\n", orderInfo.getvMattDesc()));
            sb.append(String.format("TEXT 24 0 20 610 代收货款：\r\n"));

            sb.append(String.format("TEXT 24 0 296 550 计费重量：%sKG\r\n", orderInfo.getvPayWeight()));
            sb.append(String.format("TEXT 24 0 296 580 付款方式：\r\n"));
            if (getPayString(orderInfo.getvPaytype()).equals("到付")) {
                sb.append(String.format("TEXT 24 0 296 610 运费：\r\n"));
            }
            sb.append(String.format("SETBOLD 2\r\n"));
            sb.append(String.format("TEXT 24 0 90 550 %s\r\n", orderInfo.getvPacknum()));
            sb.append(String.format("TEXT 24 0 140 610 %s元\r\n", orderInfo.getvGoodsMoney()));
            String s = getPayString(orderInfo.getvPaytype());
            sb.append(String.format("TEXT 24 0 418 580 %s\r\n", s));
            if (s.equals("到付")) {
                sb.append(String.format("TEXT 24 0 376 610 %s元\r\n", orderInfo.getvFreight()));
            }
            sb.append(String.format("SETBOLD 0\r\n"));
            // Highlight rows at the bottom left, 40 dots apart from 652. Type "0" uses TEXT size
            // variants, "1" and "2" use an ML 40 block, and other types use SETMAG 2 rows. Every
            // type then inverts the same 123-dot area.
            if (type.equals("0")) {
                int j = 652;
                if (orderInfo.getGoodsMoney() > 0) {
                    sb.append(String.format("TEXT 55 11 20 %s 代收: %s元\r\n", j, orderInfo.getvGoodsMoney()));
                    j += 40;
                }
                if (getPayString(orderInfo.getvPaytype()).equals("到付")) {
                    sb.append(String.format("TEXT 55 11 20 %s 到付: %s元\r\n", j, orderInfo.getvFreight()));
                    j += 40;
                }
                if (orderInfo.getvGoodsID() != null && !orderInfo.getvGoodsID().equals("null") && orderInfo.getvGoodsID().length() > 0) {
                    sb.append(String.format("TEXT 55 11 20 %s 回单: %s\r\n", j, orderInfo.getvGoodsID()));
                }
                sb.append(String.format("INVERSE-LINE 10 648 279 648 123\r\n"));
            } else if (type.equals("1") || type.equals("2")) {
                // The text is collected first, so the ML block is emitted only when at least one
                // row applies.
                String text = "";
                if (orderInfo.getGoodsMoney() > 0) {
                    text += String.format("代收: %s元\r\n", orderInfo.getvGoodsMoney());
                }
                if (getPayString(orderInfo.getvPaytype()).equals("到付")) {
                    text += String.format("到付: %s元\r\n", orderInfo.getvFreight());
                }
                if (orderInfo.getvGoodsID() != null && !orderInfo.getvGoodsID().equals("null") && orderInfo.getvGoodsID().length() > 0) {
                    text += String.format("回单: %s\r\n", orderInfo.getvGoodsID());
                }
                if (!TextUtils.isEmpty(text)) {
                    sb.append(String.format("SETMAG 2 2\r\n"));
                    sb.append(String.format("ML 40\r\n"));
                    sb.append(String.format("TEXT 55 0 20 652\r\n"));
                    sb.append(text);
                    sb.append(String.format("ENDML\r\n"));
                }
                sb.append(String.format("INVERSE-LINE 10 648 279 648 123\r\n"));
            } else {
                sb.append(String.format("SETMAG 2 2\r\n"));
                int j = 652;
                if (orderInfo.getGoodsMoney() > 0) {
                    sb.append(String.format("TEXT 55 0 20 %s 代收: %s元\r\n", j, orderInfo.getvGoodsMoney()));
                    j += 40;
                }
                if (getPayString(orderInfo.getvPaytype()).equals("到付")) {
                    sb.append(String.format("TEXT 55 0 20 %s 到付: %s元\r\n", j, orderInfo.getvFreight()));
                    j += 40;
                }
                if (orderInfo.getvGoodsID() != null && !orderInfo.getvGoodsID().equals("null") && orderInfo.getvGoodsID().length() > 0) {
                    sb.append(String.format("TEXT 55 0 20 %s 回单: %s\r\n", j, orderInfo.getvGoodsID()));
                }
                sb.append(String.format("INVERSE-LINE 10 648 279 648 123\r\n"));
            }
            sb.append(String.format("SETMAG 1 1\r\n"));
            sb.append(String.format("TEXT 24 0 296 660 签收人：\r\n"));
            sb.append(String.format("TEXT 24 0 480 740 已验视\r\n"));
            sb.append(String.format("TEXT 55 0 296 732 始发站：%s\r\n", orderInfo.getvDepartureName()));
            sb.append(String.format("TEXT 55 0 296 752 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append(String.format("FORM\r\n"));
            sb.append(String.format("PRINT\r\n"));
            try {
                zpSDK.Print(sb.toString());
            }catch (Exception e){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
            // Set after the send attempt; reported as the main flag.
            hasPrintMain = true;
        } else if (TextUtils.equals(tempName,"收件客户联")) {
            // 收件客户联 page in this layout: vertical barcode, both parties, charges, memo, and a QR
            // with order data.
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("! 0 200 200 800 1\r\n"));
            sb.append(String.format("PAGE-WIDTH 576\r\n"));
            sb.append(String.format("GAP-SENSE\r\n"));
            sb.append(String.format("BOX 8 42 564 772 2\r\n"));
            sb.append(String.format("LINE 8 245 428 245 2\r\n"));
            sb.append(String.format("LINE 8 440 564 440 2\r\n"));
            sb.append(String.format("LINE 8 578 564 578 2\r\n"));
            sb.append(String.format("LINE 52 42 52 440 2\r\n"));
            sb.append(String.format("LINE 428 42 428 440 2\r\n"));
            sb.append(String.format("LINE 206 578 206 772 2\r\n"));
            sb.append(String.format("LEFT\r\n"));
            if (isLogo) {
                if (type.equals("0")) {
                    sb.append(String.format("TEXT 55 11 10 0 示例速运\r\n"));
                } else {
                    sb.append(String.format("SETMAG 2 2\r\n"));
                    sb.append(String.format("TEXT 55 0 10 0 示例速运\r\n"));
                }
            }
            sb.append(String.format("RIGHT 560\r\n"));
            if (type.equals("0")) {
                sb.append(String.format("TEXT 55 11 0 0 收件人存根联\r\n"));
            } else {
                sb.append(String.format("SETMAG 2 2\r\n"));
                sb.append(String.format("TEXT 55 0 0 0 收件人存根联\r\n"));
            }
            sb.append(String.format("LEFT\r\n"));
            sb.append(String.format("SETMAG 1 1\r\n"));
            if (orderInfo.getvOrderID().startsWith("XF")) {
                if (orderInfo.getvOrderID().length() > 13) {
                    sb.append(String.format("VBARCODE 128 1 1 90 470 380 %s\r\n", orderInfo.getvOrderID()));
                } else if (orderInfo.getvOrderID().length() > 12) {
                    sb.append(String.format("VBARCODE 128 1 1 90 470 390 %s\r\n", orderInfo.getvOrderID()));
                } else {
                    sb.append(String.format("VBARCODE 128 2 1 90 470 426 %s\r\n", orderInfo.getvOrderID()));
                }
            } else {
                sb.append(String.format("VBARCODE 128 2 1 90 470 390 %s\r\n", orderInfo.getvOrderID()));
            }

            sb.append(String.format("T270 24 0 460 140 主单 %s\r\n", orderInfo.getvOrderID()));

            sb.append(String.format("TEXT 24 0 18 88 收\r\n"));
            sb.append(String.format("TEXT 24 0 18 148 方\r\n"));
            // Under privacy both phones pass through StringUtils.formatTel; names have line breaks
            // stripped.
            String phone = orderInfo.getvPrivacy() == 1 ? StringUtils.formatTel(orderInfo.getvRPhone()) : orderInfo.getvRPhone();
            sb.append(String.format("TEXT 24 0 62 53 %s   %s\r\n", orderInfo.getvRName().replaceAll("\r|\n","").trim(), phone));
            int y = 83;
            String corp = orderInfo.getvRCorp().replaceAll("\r|\n","").trim();
            if (corp != null && corp.length() > 0 && !corp.equals("无")) {
                sb.append(String.format("TEXT 24 0 62 %s %s\r\n", y, corp));
                y += 30;
            }
            AutoFormatText(sb, receiver, 62, y, 12, 30, 170);
            sb.append(String.format("TEXT 24 0 18 295 寄\r\n"));
            sb.append(String.format("TEXT 24 0 18 355 方\r\n"));

            phone = orderInfo.getvPrivacy() == 1 ? StringUtils.formatTel(orderInfo.getvSPhone()) : orderInfo.getvSPhone();
            sb.append(String.format("TEXT 24 0 62 255 %s   %s\r\n", orderInfo.getvSName().replaceAll("\r|\n","").trim(), phone));
            y = 285;
            corp = orderInfo.getvSCorp().replaceAll("\r|\n","").trim();
            if (corp != null && corp.length() > 0 && !corp.equals("无")) {
                sb.append(String.format("TEXT 24 0 62 %s %s\r\n", y, corp));
                y += 30;
            }
            AutoFormatText(sb, senderAddress, 62, y, 12, 30, 170);
            sb.append(String.format("TEXT 24 0 20 455 件数：\r\n"));
            sb.append(String.format("TEXT 24 0 20 485 物品名：%s\r\n", orderInfo.getvMattDesc()));
            sb.append(String.format("TEXT 24 0 20 515 保价费：%s元\r\n", orderInfo.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 20 545 代收货款：\r\n"));
            sb.append(String.format("TEXT 24 0 296 455 计费重量：%sKG\r\n", orderInfo.getvPayWeight()));
            sb.append(String.format("TEXT 24 0 296 485 付款方式：\r\n"));

            // 签回单 goes at y 515, or at 545 when 运费 takes 515 for 到付 orders.
            int i = 515;
            if (getPayString(orderInfo.getvPaytype()).equals("到付")) {
                sb.append(String.format("TEXT 24 0 296 515 运费：\r\n"));
                i += 30;
            }
            sb.append(String.format("TEXT 24 0 296 %s 签回单：", i));
            if (!TextUtils.isEmpty(orderInfo.getvGoodsID())) {
                sb.append(orderInfo.getvGoodsID() + "\r\n");
            } else {
                sb.append("否\r\n");
            }

            sb.append(String.format("SETBOLD 2\r\n"));
            sb.append(String.format("TEXT 24 0 90 455 %s\r\n", orderInfo.getvPacknum()));
            sb.append(String.format("TEXT 24 0 140 545 %s元\r\n", orderInfo.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 485 %s\r\n", getPayString(orderInfo.getvPaytype())));
            if (getPayString(orderInfo.getvPaytype()).equals("到付")) {
                sb.append(String.format("TEXT 24 0 376 515 %s元\r\n", orderInfo.getvFreight()));
            }

            sb.append(String.format("SETBOLD 0\r\n"));
            AutoFormatText(sb, orderInfo.getvMemoText(), 220, 588, 12, 30, 150);        //备注

            sb.append(String.format("TEXT 24 0 220 712 始发站：%s\r\n", orderInfo.getvDepartureName()));
            sb.append(String.format("TEXT 24 0 220 742 已验视 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            // This QR carries the order ID and vAreaCode as k1 and k2, not a fixed link.
            sb.append(String.format("B QR 20 588 M 2 U 7\r\n"));
            sb.append(String.format("MA,k1=%s,k2=%s\r\n", orderInfo.getvOrderID(),orderInfo.getvAreaCode()));
            sb.append(String.format("ENDQR\r\n"));

            sb.append(String.format("FORM\r\n"));
            sb.append(String.format("PRINT\r\n"));

            try {
                zpSDK.Print(sb.toString());
            }catch (Exception e){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(tempName,"子单")) {
            // Sub-order page: savePos picks the sub-order, whose ID feeds the barcode, the
            // caption, the piece number and the QR.
            int wlbNum = orderInfo.getvSublist().size() + 1;
            String subOrderID = orderInfo.getvSublist().get(savePos).getSuborderID();
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("! 0 200 200 800 1\r\n"));
            sb.append(String.format("PAGE-WIDTH 576\r\n"));
            sb.append(String.format("GAP-SENSE\r\n"));
            //设置水印
            if (!TextUtils.isEmpty(orderInfo.getvWatermark())) {
                sb.append(String.format("SETMAG 6 6\r\n"));
                if (type.equals("1")) {
                    sb.append(String.format("BACKGROUND 80\r\n"));
                    sb.append(String.format("BKT 24 0 176 420 %s\r\n", orderInfo.getvWatermark()));
                    sb.append(String.format("BACKGROUND 0\r\n"));
                }
                if (type.equals("5")) {
                    sb.append(String.format("TEXT 24 0 176 410 %s\r\n", orderInfo.getvWatermark()));
                    sb.append(String.format("GL 176 410 520 410 140 5 2 0\r\n"));
                }
                sb.append(String.format("SETMAG 1 1\r\n"));
            }
            sb.append(String.format("BOX 8 42 564 772 2\r\n"));
            sb.append(String.format("LINE 8 228 564 228 2\r\n"));
            sb.append(String.format("LINE 8 346 564 346 2\r\n"));
            sb.append(String.format("LINE 8 548 564 548 2\r\n"));
            sb.append(String.format("LINE 236 652 564 652 2\r\n"));
            sb.append(String.format("LINE 458 42 458 228 2\r\n"));
            sb.append(String.format("LINE 56 346 56 548 2\r\n"));
            sb.append(String.format("LINE 236 548 236 772 2\r\n"));
            sb.append(String.format("LEFT\r\n"));
            if (isLogo) {
                if (type.equals("0")) {
                    sb.append(String.format("TEXT 55 11 10 0 示例速运\r\n"));
                } else {
                    sb.append(String.format("SETMAG 2 2\r\n"));
                    sb.append(String.format("TEXT 55 0 10 0 示例速运\r\n"));
                }
            }

            sb.append(String.format("RIGHT 560\r\n"));
            if (type.equals("0")) {
                sb.append(String.format("TEXT 55 11 0 0 子单\r\n"));
            } else {
                sb.append(String.format("SETMAG 2 2\r\n"));
                sb.append(String.format("TEXT 55 0 0 0 子单\r\n"));
            }

            sb.append(String.format("SETMAG 1 1\r\n"));
            sb.append(String.format("LEFT\r\n"));
            if (orderInfo.getvWaybillType() != null) {
                if (orderInfo.getvExpType() == 2) {
                    if (type.equals("0")) {
                        sb.append(String.format("TEXT 24 11 476 48 VIP\r\n"));
                        sb.append(String.format("INVERSE-LINE 460 44 563 44 50\r\n"));
                    } else {
                        sb.append(String.format("SETMAG 2 2\r\n"));
                        sb.append(String.format("TEXT 24 0 476 48 VIP\r\n"));
                        sb.append(String.format("INVERSE-LINE 460 44 563 44 50\r\n"));
                        sb.append(String.format("SETMAG 1 1\r\n"));
                    }
                    sb.append(String.format("TEXT 24 0 465 112 %s\r\n", orderInfo.getvWaybillType()));
                } else {
                    sb.append(String.format("SETMAG 1 1\r\n"));
                    sb.append(String.format("SETSP 5\r\n"));
                    String wtype = orderInfo.getvWaybillType();
                    if (wtype.length() > 2) {
                        sb.append(String.format("TEXT 24 0 486 68 %s\r\n", wtype.substring(0, 2)));
                        sb.append(String.format("TEXT 24 0 486 108 %s\r\n", wtype.substring(2)));
                    } else {
                        sb.append(String.format("TEXT 24 0 481 68 %s\r\n", wtype));
                    }
                    sb.append(String.format("SETSP 0\r\n"));
                }
            }

            int i;
            if (wlbNum < 10) {
                i = 491;
            } else if (wlbNum > 99) {
                i = 479;
            } else {
                i = 485;
            }
            // Example: the second of two sub-orders is at list position 1, so it prints as 3/3
            // both in the header and in the large lower-right number.
            int iii = getIndex(orderInfo.getvSublist(), subOrderID) + 2;
            sb.append(String.format("TEXT 24 0 %s 184 %s/%s\r\n", i, iii, wlbNum));

            if (!TextUtils.isEmpty(expAreaName)) {
                sb.append(String.format("LINE 8 150 564 150 2\r\n"));
                sb.append(String.format("CENTER 470\r\n"));
                if (expAreaName.length() > 4) {
                    if (type.equals("0")) {
                        sb.append(String.format("TEXT 24 22 0 60 %s\r\n", expAreaName));
                    } else {
                        sb.append(String.format("SETMAG 3 3\r\n"));
                        sb.append(String.format("TEXT 24 0 0 60 %s\r\n", expAreaName));
                    }
                } else {
                    if (type.equals("0")) {
                        sb.append(String.format("TEXT 24 33 0 48 %s\r\n", expAreaName));
                    } else {
                        sb.append(String.format("SETMAG 4 4\r\n"));
                        sb.append(String.format("TEXT 24 0 0 48 %s\r\n", expAreaName));
                    }
                }
                if (orderInfo.getvWaybillCode() != null && orderInfo.getvWaybillCode().length() > 0) {
                    if (type.equals("0")) {
                        sb.append(String.format("TEXT 24 0 0 168 %s\r\n", orderInfo.getvWaybillCode()));
                    } else {
                        sb.append(String.format("SETMAG 2 2\r\n"));
                        sb.append(String.format("TEXT 24 0 0 168 %s\r\n", orderInfo.getvWaybillCode()));
                    }
                }
            } else {
                sb.append(String.format("LINE 458 150 564 150 2\r\n"));
            }
            // Resets any scale the destination block left on non-"0" types before the barcode and
            // the receiver block.
            sb.append(String.format("SETMAG 1 1\r\n"));
            sb.append(String.format("CENTER 576\r\n"));
            sb.append(String.format("B 128 2 1 80 0 236 %s\r\n", subOrderID));
            sb.append(String.format("TEXT 24 0 0 320 主单 %s  子单 %s\r\n", orderInfo.getvOrderID(), subOrderID));
            sb.append(String.format("LEFT\r\n"));

            sb.append(String.format("TEXT 24 0 20 400 收\r\n"));
            sb.append(String.format("TEXT 24 0 20 464 方\r\n"));

            String name = orderInfo.getvRName().replaceAll("\r|\n","").trim();
            if (name.length() > 4) {
                sb.append(String.format("TEXT 24 0 75 370 %s\r\n", name));
            } else {
                sb.append(String.format("SETMAG 2 2\r\n"));
                sb.append(String.format("TEXT 55 0 75 370 %s\r\n", name));
                sb.append(String.format("SETMAG 1 1\r\n"));
            }
            if (orderInfo.getvPrivacy() == 1) {
                if (!TextUtils.isEmpty(orderInfo.getvReceTelX()) && !TextUtils.isEmpty(orderInfo.getvReceTelY())) {
                    sb.append(String.format("TEXT 24 0 280 360 %s\r\n", orderInfo.getvReceTelX().replace(",", "转")));
                    sb.append(String.format("TEXT 24 0 280 390 %s\r\n", orderInfo.getvReceTelY().replace(",", "转")));
                } else if (!TextUtils.isEmpty(orderInfo.getvReceTelX())) {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", orderInfo.getvReceTelX().replace(",", "转")));
                } else if (!TextUtils.isEmpty(orderInfo.getvReceTelY())) {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", orderInfo.getvReceTelY().replace(",", "转")));
                } else {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", StringUtils.formatTel(orderInfo.getvRPhone())));
                }
            } else {
                String phone = orderInfo.getvRPhone();
                if (phone.length() < 12) {
                    sb.append(String.format("SETMAG 2 2\r\n"));
                    sb.append(String.format("TEXT 55 0 280 370 %s\r\n", phone));
                    sb.append(String.format("SETMAG 1 1\r\n"));
                } else {
                    sb.append(String.format("TEXT 24 0 280 378 %s\r\n", phone));
                }
            }
            int y = 420;
            String corp = orderInfo.getvRCorp().replaceAll("\r|\n","").trim();
            if (corp != null && corp.length() > 0 && !corp.equals("无")) {
                sb.append(String.format("TEXT 24 0 75 %s %s\r\n", y, corp));
                y += 30;
            }
            AutoFormatText(sb, receiver, 75, y, 12, 30, 230);
            sb.append(String.format("TEXT 24 0 246 558 件数：\r\n"));
            sb.append(String.format("TEXT 24 0 246 588 物品名：%s\r\n", orderInfo.getvMattDesc()));
            sb.append(String.format("TEXT 24 0 246 618 始发站：%s\r\n", orderInfo.getvDepartureName()));
            sb.append(String.format("SETBOLD 2\r\n"));
            sb.append(String.format("TEXT 24 0 326 558 %s\r\n", orderInfo.getvPacknum()));
            sb.append(String.format("SETBOLD 0\r\n"));
            // The piece number is right-aligned and enlarged in the lower right cell, and LEFT is
            // restored afterwards.
            sb.append(String.format("RIGHT 560\r\n"));
            if (type.equals("0")) {
                sb.append(String.format("TEXT 24 22 0 660 %s/%s\r\n", iii, wlbNum));
            } else {
                sb.append(String.format("SETMAG 3 3\r\n"));
                sb.append(String.format("TEXT 24 0 0 660 %s/%s\r\n", iii, wlbNum));
                sb.append(String.format("SETMAG 1 1\r\n"));
            }

            sb.append(String.format("LEFT\r\n"));
            sb.append(String.format("TEXT 24 0 246 742 已验视，%s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            // The QR carries the sub-order ID and vAreaCode.
            sb.append(String.format("B QR 20 560 M 2 U 8\r\n"));
            sb.append(String.format("MA,k1=%s,k2=%s\r\n", subOrderID,orderInfo.getvAreaCode()));
            sb.append(String.format("ENDQR\r\n"));

            sb.append(String.format("FORM\r\n"));
            sb.append(String.format("PRINT\r\n"));

            try {
                zpSDK.Print(sb.toString());
            }catch (Exception e){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
            // Appended after the send attempt; uploadstatus strips the leading comma.
            printSublist = printSublist + "," + subOrderID;
        }
    } // 保存这次是否打印整单的请求状态


    @Override
    public BasePresenter initPresents() {
        // No presenter: this screen calls EntryLogic and RealNameLogic directly.
        return null;
    }

    /*
     * 自动格式化 字符串文本 */
    private void AutoFormatText(StringBuilder builder, String content, int x, int y, int fontsize, int lineheight, int MaxWidth) {
        // Wraps content into TEXT commands at x, stepping y by lineheight. Widths are measured
        // with a TextPaint at fontsize, not in printer units. A line is emitted as soon as its
        // width passes MaxWidth, so it includes the character that crossed the limit. Example: if
        // "ABCD" is the first prefix to pass the limit, "ABCD" prints at y and "E" at y +
        // lineheight.
        if (content == null) return;

        // Semicolons and line breaks are removed first, so no wrapped piece can carry a newline
        // into the command text. A blank result emits nothing.
        String soureContent = content.replace(";", "").replaceAll("\r|\n", "").trim();
        if (TextUtils.isEmpty(soureContent)) return;

        TextPaint textPnt = new TextPaint();
        textPnt.setTextSize(fontsize);
        int start = 0;
        String toPrintText = null;

        for (int i = 1; i <= soureContent.length(); i++) {
            toPrintText = soureContent.substring(start, i);
            float len = textPnt.measureText(toPrintText);
            if (len > MaxWidth) {
                builder.append(String.format("TEXT 24 0 %s %s %s\r\n", x, y, toPrintText));
                // Cleared so that a break on the very last character leaves no extra tail line
                // after the loop.
                toPrintText = null;
                start = i;
                y += lineheight;
            }
        }

        if (toPrintText != null) {
            builder.append(String.format("TEXT 24 0 %s %s %s\r\n", x, y, toPrintText));
        }
    }

    /**
     * Splits a code at its first ASCII letter or digit into the non-alphanumeric prefix and the
     * remainder, both trimmed. Example: "华东 A12" gives ["华东", "A12"]. Returns null for empty input
     * and for a code that starts with a letter or digit.
     */
    private String[] CodeToArry(String code) {
        if (TextUtils.isEmpty(code)) return null;
        char[] carr = code.trim().toCharArray();
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (index = 0; index < carr.length; index++) {
            if ((carr[index] >= 'A' && carr[index] <= 'Z') || (carr[index] >= 'a' && carr[index] <= 'z') || (carr[index] >= '0' && carr[index] <= '9'))
                break;
            sb.append(carr[index]);
        }
        String lastcode = "";
        // 没有字母或数字时也返回 null
        if (index > 0 && index < carr.length) {
            // substring works on the trimmed code, which matches the indexes of carr.
            lastcode = code.trim().substring(index);
        } else {
            return null;
        }

        return new String[]{sb.toString().trim(), lastcode.trim()};
    }

    // 记录每张单据打印成功之后的状态
    public void uploadstatus(AppNewOrderInfo model, boolean printHuokuan, String sublist, boolean uploadMain) {
        // When none of 主单, 子单 and 货款联 was selected, there is nothing to report. COUNTFINISH is set
        // at once so that a paused run's Continue button is not blocked. A null orderType skips
        // this shortcut.
        if (orderType!=null&&(!orderType[0]&&!orderType[1]&&!orderType[3])){
            SPUtils.put(mContext, "COUNTFINISH", true);
            return;
        }
        // The accumulators are reset for the next order. This call's values were already passed in
        // as parameters, so the request still carries them.
        printSublist = "";
        hasPrintMain = false;
        savePrintHuokuan = false;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Logs the four values that are about to be sent.
                LogUtils.e("uploadstatus: " + (printHuokuan ? "1" : "0") + " -- " + model.getvOrderID() + " -- " + (sublist.startsWith(",") ? sublist.substring(1, sublist.length()) : sublist) + "--" + (uploadMain ? "1" : "0"));
                // Sends the 货款联 flag as 1 or 0, the order ID, the sub-order IDs without the
                // leading comma (",S1,S2" becomes "S1,S2"), and the main flag as "1" or "0".
                RealNameLogic.Instance().AutoSetAppOrderPrints(mContext, httpClient, new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int _code, Object object) {
                        LogUtils.e("uploadstatus -- success ");
                    }

                    @Override
                    public void loadFinish() {
                        // COUNTFINISH is set in loadFinish, which unlocks Continue once the
                        // request completes.
                        SPUtils.put(mContext, "COUNTFINISH", true);
                    }

                    @Override
                    public void failed() {

                    }
                }, printHuokuan ? 1 : 0, model.getvOrderID(), sublist.startsWith(",") ? sublist.substring(1, sublist.length()) : sublist, (uploadMain ? "1" : "0"));
            }
        });
    }

    /**
     * Builds the two dialogs used by initPrint and the loop. It must run before initPrint, which
     * shows dialog and writes to mDialog.
     */
    public void initDialog() {
        dialog = new CommonDialog(mContext, new CommonDialog.OnButtonClickListener() {
            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void ok() {
                // OK opens the Bluetooth settings with the stored connected flag; the prompt
                // itself is not dismissed here.
                boolean isConnected = PreferencesUtils.getBoolean(mContext, "connected");
                IntentManager.getInstance().goBlueToothActivity(mContext,isConnected);
            }
        });
        dialog.setMessage("无连接打印机，请设置设备");
        dialog.displayOkBtn();
        // Any dismissal of the setup prompt re-enables the print button that initPrint disabled.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                btnPrint.setEnabled(true);
            }
        });



        mDialog = new TDialog(mContext);
        mDialog.setTitle("提示");
        mDialog.setCancelable(false);
        // Only the cancel button acts; onNext is empty.
        mDialog.setShowButton(true);
        mDialog.setCancelText("取消打印");
        mDialog.setOnClickListener(new TDialog.onClickButtonListener() {
            @Override
            public void onNext() {
            }

            @Override
            public void onCancel() {
                // Cancel stops the loop through isEnd, closes the printer with Close, re-enables
                // printing and drops the pending pages. The current order is not reported here.
                isEnd = true;
                if (zpSDK != null) {
                    zpSDK.Close();
                }
                btnPrint.setEnabled(true);
                mDialog.dismiss();
                if (clzzLis != null) {
                    clzzLis.clear();
                }
            }
        });
    }

    @Override
    public void initListeners() {

    }

    /**
     * Returns the position of the sub-order whose ID equals str, skipping null entries. A null
     * list or no match gives 0, the same value as the first position.
     */
    private int getIndex(List<AppNewOrderInfo.SubListInfo> subLis, String str) {
        if (subLis == null) return 0;
        else {
            for (int i = 0; i < subLis.size(); i++) {
                AppNewOrderInfo.SubListInfo info = subLis.get(i);
                if (info != null) {
                    String tempstr = info.getSuborderID();
                    if (tempstr.equals(str)) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

}

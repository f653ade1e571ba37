/*
 * Loads one order by its sequence id, lists the main order and its sub-orders for selection, and
 * prints the chosen labels as CPCL commands on a Bluetooth printer. A run goes from clickPrint to
 * initPrint, which connects on a pool thread, and then to toPrint, which queues page groups in
 * clzzLis. LoopPrint sends the page at the head of the queue through printZicox10cm or
 * printZicox18cm, and getPrinStatus polls the printer, advances the queue and resubmits LoopPrint.
 * checkList, orderType, clzzLis, currPage and isEnd are shared by the UI thread and pool threads.
 * When a run ends or the printer reports a fault, uploadstatus sends the printed ids to the
 * server.
 */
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
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import com.tencent.bugly.crashreport.CrashReport;
import com.neo.duan.utils.TimeUtil;
import android.text.TextPaint;
import com.neo.duan.mvp.present.BasePresenter;

/*
 * Screen for printing transfer waybills over Bluetooth: loading the order,
 * choosing sub-orders, and running the print job on a background thread.
 */
public class PrintTransActivity extends BaseActivity {

    /**
     * One queued group of pages in clzzLis. pageType selects the layout branch in the page
     * builders, printNum is how many pages the group covers, and hasPrintNum is the next checkList
     * index for a 子单 group. The class defines no equals, so List.contains and List.remove compare
     * references.
     */
    private class PrintTypeClzz {
        /**
         * For a 子单 group this value is passed to the page builder as the index argument, so it
         * must stay a valid position in checkList. The other page types receive it but do not read
         * it.
         */
        private int hasPrintNum;
        private String pageType;
        /**
         * getPrinStatus reads this: a value above 1 keeps the group at the head of the queue while
         * hasPrintNum moves forward, and a value of 1 or less removes the group after a single
         * page.
         */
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

    /**
     * Request code for the location permission prompt; onRequestPermissionsResult turns Bluetooth
     * on only when this code comes back and the permission is now held.
     */
    private final int PERMISSION_REQUEST = 100;

    @BindView(R.id.rcv_order)
    XRecyclerView mRecyclerView;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_site)
    TextView tvSite;

    /**
     * Order parsed from the server response in initData. It stays null until that load succeeds,
     * and clickPrint returns at once while it is null, so no print run can start without it.
     */
    AppNewOrderInfo orderInfo;
    PrintOrderAdapter mAdapter;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Taken from the "type" intent extra. A value of 1 prints 转 as the marker on 主单 and 子单 pages;
     * any other value, including the default 0, prints 退.
     */
    int openType;
    /**
     * Counts LoopPrint steps for the log line only; it is never reset, so it keeps growing across
     * runs on the same screen.
     */
    int mTimes;
    /**
     * Account site id captured in initPrint just before printing starts; the 回单 layouts print it
     * centred under the site name.
     */
    String siteId;

    @BindView(R.id.btn_print)
    Button btnPrint;

    /**
     * Progress dialog shown while connecting and printing. Its message is updated with 已打印 x/y
     * after each page, and its cancel button stops the run through isEnd.
     */
    TDialog mDialog;

    /**
     * Prompt shown when no printer address is known. Its dismiss listener re-enables the print
     * button, and its OK button opens the Bluetooth settings screen.
     */
    CommonDialog dialog;


    BluetoothAdapter bluetoothAdapter;

    /**
     * Address and display name of the printer for this run. initPrint takes both from the cached
     * bound device when one is set, otherwise from the account default, and saves them back after
     * a successful connect.
     */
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

    /**
     * Selected rows in adapter order, rebuilt on each print click. Because initData puts the main
     * order first in the adapter, a selected main order sits at index 0, which is why a 子单 group
     * then starts at index 1.
     */
    List<AppNewOrderInfo.SubListInfo> checkList = new ArrayList<>();

    /**
     * Index 0 is true when the main order row is selected, index 1 when any sub-order row is.
     * toPrint queues page groups from these flags, and uploadstatus sends nothing when both are
     * false.
     */
    private boolean[] orderType = new boolean[]{false, false};

    /**
     * Last value returned by the printer status query. 0 lets the loop continue; -1, 1 and 2 pick
     * the alert text in getPrinStatus, and other non-zero values show an empty alert.
     */
    private int printerStatus = 0;
    /**
     * Pages advanced so far in this run, shown as the first number in 已打印 x/y. toPrint resets it
     * to 0 and getPrinStatus raises it by one per advanced page.
     */
    private int currPage = 0;
    /**
     * Comma-prefixed list of sub-order ids sent in this run, e.g. ",S1,S2" after two sub pages.
     * Each 子单 page appends to it and uploadstatus clears it.
     */
    String printSublist = "";
    /**
     * Set true after a 货款联 page is sent; uploadstatus resets it to false.
     */
    boolean savePrintHuokuan = false;
    /**
     * Stop flag. Both cancel handlers set it, LoopPrint sets it when the queue is empty, and
     * toPrint and the 继续 handler clear it. LoopPrint and getPrinStatus check it before sending or
     * scheduling another page.
     */
    boolean isEnd = false;
    /**
     * Pause in milliseconds after each page and before the fault alert, chosen in initPrint from
     * the DELAYTIME setting: "1", "2" and "3" give 1000, 2000 and 3000, anything else 200.
     */
    int delaytime = 0;

    /**
     * Title bar with a back button and a right-hand button that opens the printer setup screen.
     */
    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "打印运单");
        enableBack(true);
        enableRightNav(true, "设置打印机");
        // The right-hand button passes the stored "connected" flag to the Bluetooth screen, the
        // same way the OK button of the setup prompt does in initDialog.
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

    /**
     * Sets up the order list, wires the adapter callback that reports the expected page count,
     * turns Bluetooth on once location permission is present, and builds the dialogs the print
     * path needs.
     */
    @Override
    public void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
        mRecyclerView.setAdapter(mAdapter = new PrintOrderAdapter(mContext));
        // The adapter calls back with its own page estimate i. It is only shown in tvCount and is
        // not the totalPage that toPrint computes for the progress text.
        mAdapter.setListener(new PrintOrderAdapter.OnClickItemListener() {
            @Override
            public void onClick(int i) {
                if (tvCount != null)
                    tvCount.setText("预计打印" + i + "张");
            }
        });

        // 判断 Android 版本是否是 6.0 以上,如果是则需要进行权限申请
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and above the adapter is enabled here only when location access is already
            // held; otherwise the permission prompt is shown and onRequestPermissionsResult
            // enables the adapter after the user grants it.
            int locationPermission
                    = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            if (locationPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, BaseApplication.BLE_PERMISSIONS, PERMISSION_REQUEST);
            } else {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter != null) {
                    // enable() switches the radio on without asking the user. getDefaultAdapter
                    // returns null on a device without Bluetooth, and then bluetoothAdapter stays
                    // null and initPrint returns without printing.
                    bluetoothAdapter.enable();
                }
            }
        } else {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                bluetoothAdapter.enable();
            }
        }
        // Must run before any print click, because initPrint and the print loop call show, dismiss
        // and setMessage on dialog and mDialog directly.
        initDialog();
    }

    /**
     * Completes the permission flow started in initViews.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant is re-read with checkSelfPermission instead of grantResults, so the adapter is
        // enabled whenever fine location is held after this request, however the permission was
        // granted.
        if (requestCode == PERMISSION_REQUEST
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                bluetoothAdapter.enable();
            }
        }
    }

    /**
     * Loads the order named by the "seqid" extra. With no id only a toast is shown and the list
     * stays empty, so orderInfo stays null and the print button does nothing.
     */
    @Override
    public void initData() {
        String seqId = getIntent().getStringExtra("seqid");
        // Read before the seqid check so the 转/退 marker is set even if loading fails.
        openType = getIntent().getIntExtra("type", 0);
        if (TextUtils.isEmpty(seqId)) {
            ToastUtil.show("获取详情失败!");
        } else {
            showLoading();
            LogisticLogic.Instance().getBackTranPrintInfo(mContext, httpClient, seqId, new BaseLogic.KJLogicHandle() {
                @Override
                public void success(int requestID, Object data) {
                    if (data != null) {

                        // The response object is turned into text with toString and parsed into
                        // AppNewOrderInfo with Gson; a null result or a missing adapter shows the
                        // failure toast instead of filling the list.
                        orderInfo = new Gson().fromJson(data.toString(), AppNewOrderInfo.class);
                        if (orderInfo != null && mAdapter != null) {
                            // Rows are the main order first with its print count, then each
                            // sub-order in server order. The 子单 indexing in toPrint relies on the
                            // main row coming first.
                            List<SubOrderPrintInfo> listData = new ArrayList<>();
                            listData.add(new SubOrderPrintInfo(orderInfo.getvOrderID(), orderInfo.getvOrderPrintCount()));
                            for (AppNewOrderInfo.SubListInfo subInfo : orderInfo.getvSublist()) {
                                listData.add(new SubOrderPrintInfo(subInfo.getSuborderID(), subInfo.getSubPrintCount()));
                            }
                            mAdapter.setNewData(listData);

                            // Header shows the order id and the route from departure to
                            // destination area, with nullToString applied to each part.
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

    /**
     * Rebuilds checkList and orderType from the checked rows and then starts the print run. Each
     * click starts from empty selections, so a row unchecked since the last click is not printed.
     */
    @OnClick(R.id.btn_print)
    public void clickPrint() {
        checkList.clear();
        orderType[0] = false;
        orderType[1] = false;
        // Nothing can be printed before initData has parsed the order.
        if (orderInfo == null) return;
        int checkCount = 0;
        for (SubOrderPrintInfo one : mAdapter.getData()) {
            if (one.isIschecked()) {
                // A row counts as the main order when its id equals the order id. Every other row,
                // including one with a null id, counts as a sub-order and sets orderType[1].
                if (one.getSuborderID() != null && one.getSuborderID().equals(StringUtils.nullToString(orderInfo.getvOrderID()))) {//是主单号
                    orderType[0] = true;
                } else {
                    orderType[1] = true;
                }
                checkCount += 1;
                // Copies id and print count into a new SubListInfo so the page builders read the
                // selection from checkList, not from the adapter.
                AppNewOrderInfo.SubListInfo mO = new AppNewOrderInfo.SubListInfo();
                mO.setSuborderID(one.getSuborderID());
                mO.setSubPrintCount(one.getSubPrintCount());
                checkList.add(mO);
            }
        }
        // With no row checked the run stops here with a toast, before Bluetooth is touched.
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


    /**
     * Printer connection used by the pool threads and the UI thread. initPrint prefers the
     * instance cached in CacheManager and only constructs a new one when neither the field nor the
     * cache holds one.
     */
    zpBluetoothPrinter zpSDK;

    /**
     * Resolves the printer, then connects and starts printing on a pool thread so the blocking
     * Bluetooth calls stay off the UI thread. Returns silently when there is no Bluetooth adapter
     * and shows the setup prompt when no address is known.
     */
    private void initPrint() {
        if (bluetoothAdapter == null) {
            return;
        }
        // enable is called again in case the radio was switched off since initViews. The warning
        // appears when the radio is still off right after the call, and the run continues either
        // way.
        bluetoothAdapter.enable();
        if (!bluetoothAdapter.isEnabled()) {
            ToastUtil.show("蓝牙如未开启,请手动打开蓝牙");
        }
        // A cached printer object replaces the field before any connect attempt.
        if (CacheManager.newInstance(mContext).getzpPrinter() != null)
            zpSDK = CacheManager.newInstance(mContext).getzpPrinter();
        // A non-empty bound device in CacheManager wins; otherwise the account default address is
        // used. The name on the next line is chosen by the same test, so address and name always
        // come from the same source.
        bluetoothIp = CacheManager.newInstance(mContext).geteBindDevice() != null && !CacheManager.newInstance(mContext).geteBindDevice().equals("") ? CacheManager.newInstance(mContext).geteBindDevice() : AccountManager.newInstance(mContext).getDefaultBluetoothIp();
        bluetoothName = CacheManager.newInstance(mContext).geteBindDevice() != null && !CacheManager.newInstance(mContext).geteBindDevice().equals("") ? CacheManager.newInstance(mContext).getBinddeviceName() : AccountManager.newInstance(mContext).getDefaultBluetoothName();
        // No address from either source: the setup prompt is shown and the print button is left
        // enabled.
        if (TextUtils.isEmpty(bluetoothIp)) {
            dialog.show();
            return;
        }
        // Site id is fetched once per run and printed on 回单 pages.
        siteId = AccountManager.newInstance(mContext).getSiteid();



        // Disabled for the whole run. It is turned back on by the connect-failure branch, the
        // exception branch, the progress dialog's cancel and the setup prompt's dismiss listener.
        btnPrint.setEnabled(false);
        // Everything below runs on a pool thread; every view change inside it is posted with
        // runOnUiThread.
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (bluetoothIp != null && !bluetoothIp.equals("")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Posted from the pool thread, so it checks that the activity is not
                            // destroyed and that the dialog is not already showing before showing
                            // it.
                            if (!mDialog.isShowing() && !isDestroyed()) {
                                mDialog.setMessage("打印准备中, 正在连接蓝牙...");
                                mDialog.show();
                            }
                        }
                    });
                    try {
                        // Builds a new zpBluetoothPrinter only when neither this field nor the
                        // cache holds one.
                        if (zpSDK == null) {
                            if (CacheManager.newInstance(mContext).getzpPrinter() != null) {
                                zpSDK = CacheManager.newInstance(mContext).getzpPrinter();
                            } else {
                                zpSDK = new zpBluetoothPrinter(mContext);
                            }
                        }
                        // A cached printer always replaces the field, even one set a moment
                        // earlier.
                        if (CacheManager.newInstance(mContext).getzpPrinter() != null) {
                            zpSDK = CacheManager.newInstance(mContext).getzpPrinter();
                        }
                        // Connected blocks this pool thread until the link attempt returns. true
                        // leads on to printing; false shows the failure text in the progress
                        // dialog and re-enables the back and print buttons.
                        if (zpSDK.Connected(bluetoothIp, bluetoothName)) {
                            PreferencesUtils.putBoolean(mContext, "connected", false);
                            // After a successful connect, the display name is re-read from the
                            // cache or, when the cached name is empty, from the account, and saved
                            // with the address as the account's printer.
                            if (CacheManager.newInstance(mContext).getBinddeviceName() != null && !CacheManager.newInstance(mContext).getBinddeviceName().equals("")) {
                                bluetoothName = CacheManager.newInstance(mContext).getBinddeviceName();
                            } else {
                                bluetoothName = AccountManager.newInstance(mContext).getDefaultBluetoothName();
                            }

                            AccountManager.newInstance(mContext).saveBluetoothName(bluetoothName, bluetoothIp);
                            // Changes the progress text from connecting to printing.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mDialog.setMessage("打印中...");
                                }
                            });

                            // DELAYTIME is read as a String with default "0", which falls through
                            // to the 200 ms case.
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
                            // SELECTTABLEID picks the layout used by LoopPrint: "0" means
                            // printZicox18cm, any other value printZicox10cm. The default "1"
                            // selects the 10cm layouts.
                            printTemplate = (String) SPUtils.get(mContext, "SELECTTABLEID", "1");

                            // Starts the page loop on this same pool thread.
                            toPrint(orderInfo);
                        } else {
                            // A failed connect leaves the progress dialog open with the failure
                            // text; the user can close the screen or try again.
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
                        // Any exception while connecting clears the cached bound device and name,
                        // so the next attempt falls back to the account default address.
                        LogUtils.e("print init error:" + e.getMessage());
                        CacheManager.newInstance(mContext).cacheBinddevice("");
                        CacheManager.newInstance(mContext).cacheBinddeviceName("");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnPrint.setEnabled(true);
                                mDialog.dismiss();
                                dialog.dismiss();
                            }
                        });
                        // The connection is dropped after the UI reset has been posted.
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

    /**
     * Queue of page groups. The head is printed next, and getPrinStatus removes it, re-queues it
     * at the head, or leaves it unchanged, depending on the status and settings.
     */
    public List<PrintTypeClzz> clzzLis = new ArrayList<>();

    /**
     * Set true after a 主单 page is sent; uploadstatus resets it to false.
     */
    boolean hasPrintMain = false;

    /**
     * Queues the page groups for the current selection, computes the page total, reads the printer
     * type and logo settings and starts LoopPrint. A selected main order adds a 主单 and a 收件客户联
     * page; selected sub-orders add one 子单 group. Example: main plus two subs gives checkList size
     * 3, a 子单 group with printNum 2 starting at index 1, and a total of 2 + 2 = 4 pages.
     */
    public void toPrint(AppNewOrderInfo bno) {

        try {

            int totalPage = 0;
            // The main order adds two single-page groups and two pages to the total.
            if (orderType[0]) {
                PrintTypeClzz tClzz = new PrintTypeClzz();
                tClzz.setPageType("主单");
                tClzz.setPrintNum(1);
                tClzz.setHasPrintNum(0);
                // Each group here is a new object and contains compares references, so the check
                // passes and the group is appended.
                if (!clzzLis.contains(tClzz)) {
                    clzzLis.add(tClzz);
                }
                PrintTypeClzz tClzz2 = new PrintTypeClzz();
                tClzz2.setPageType("收件客户联");
                tClzz2.setPrintNum(1);
                tClzz2.setHasPrintNum(0);
                if (!clzzLis.contains(tClzz2)) {
                    clzzLis.add(tClzz2);
                }
                totalPage += 2;
            }

            // subSize counts every selected row, including the main order row when it is selected.
            int subSize = checkList.size();

            // When the main order is also selected it takes checkList index 0, so the sub group
            // starts at 1 and covers size - 1 pages; otherwise it starts at 0 and covers every
            // selected row. E.g. three subs alone give printNum 3 from index 0.
            if (orderType[1] && subSize > 0) {
                PrintTypeClzz tClzz3 = new PrintTypeClzz();
                tClzz3.setPageType("子单");
                if (orderType[0]) {
                    tClzz3.setPrintNum(subSize - 1);
                    tClzz3.setHasPrintNum(1);
                } else {
                    tClzz3.setPrintNum(subSize);
                    tClzz3.setHasPrintNum(0);
                }
                if (!clzzLis.contains(tClzz3)) {
                    clzzLis.add(tClzz3);
                    if (orderType[0]) {
                        totalPage += subSize -1;
                    } else {
                        totalPage += subSize;
                    }

                }
            }

            // PRINTTYPE is the printer model code passed to the page builders as their size
            // argument and used by getPrinStatus to choose the status query; the default is "1".
            printerType = (String) SPUtils.get(mContext,"PRINTTYPE","1");
            // LOGO decides whether the brand text is printed in the top-left corner of each page.
            printLogo =  (Boolean) SPUtils.get(mContext,"LOGO",false);
            // Clears a stop flag left over from an earlier cancelled run, and restarts the page
            // count, before the loop starts.
            isEnd = false;
            currPage = 0;
            String msg = String.format("已打印%s/%s", 1, totalPage + "");
            mDialog.setMessage(msg);
            LoopPrint(bno, totalPage);
        } catch (Exception e) {
            // An exception while queueing leaves pages unprinted; the toast sends the user to the
            // unprinted list to retry.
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
     * One step of the print loop: it either ends the run or sends the page at the head of the
     * queue and hands over to getPrinStatus. It is synchronized on the activity like
     * getPrinStatus, and each further step is submitted as a new pool task, so two steps never
     * send pages at the same time.
     */
    private synchronized void LoopPrint(final AppNewOrderInfo model, final int totalPage) {
        // A stop flag or an empty queue ends the run: disconnect, then on the UI thread close the
        // progress dialog, report the printed ids and close the screen.
        if (isEnd || clzzLis.size() <= 0) {
            isEnd = true;
            if(zpSDK!=null){
                zpSDK.Disconnect();
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDialog.dismiss();
                    enableBack(true);
                    // Passes the current printSublist as an argument; uploadstatus clears the
                    // field but the request uses this copy.
                    uploadstatus(model, printSublist);
                    // The screen closes right after the report is posted, without waiting for its
                    // result.
                    finish();
                }
            });
        } else {
            try {
                // Only reads the head; removing or re-queueing it is left to getPrinStatus once
                // the printer status is known.
                PrintTypeClzz clzzes = clzzLis.get(0);

                // Logged attempt counter.
                mTimes++;
                 LogUtils.e("----- print times --> " + mTimes);

                    // Template "0" uses the 18cm layouts and every other value the 10cm ones.
                    // hasPrintNum is passed as the checkList index, which only the 子单 branches
                    // read.
                    if (TextUtils.equals(printTemplate,"0")){
                        printZicox18cm(model, printerType, clzzes.hasPrintNum, printLogo, clzzes.getPageType());
                    }else{
                    printZicox10cm(model, printerType, clzzes.hasPrintNum, printLogo, clzzes.getPageType());
                    }

                // Called while this method still holds the activity lock; the lock is reentrant,
                // so getPrinStatus can enter.
                getPrinStatus(model,clzzes, totalPage);
            } catch (Exception e) {
                // An exception while building or sending a page is reported through CrashReport.
                // When a printer object exists, the cached bound device is cleared, the link
                // dropped and the screen closed; no report is sent on this path.
                CrashReport.postCatchedException(e);
                if (zpSDK != null) {
                    CacheManager.newInstance(mContext).cacheBinddevice("");
                    CacheManager.newInstance(mContext).cacheBinddeviceName("");
                    zpSDK.Disconnect();
                    finish();
                }
            }
        }
    }

    /**
     * Polls the printer after a page and decides what happens next. On status 0 it waits
     * delaytime, then on the UI thread advances the head group, updates the progress text and
     * submits the next LoopPrint. On any other status it reports the pages printed so far,
     * disconnects, may move past the failed page, and asks the user whether to continue.
     */
    private synchronized void getPrinStatus(final AppNewOrderInfo bno, final PrintTypeClzz clzzes, final int totalPage){

        // The query is chosen by printer model code: "0", "2", "3" and "4" each have their own
        // call and "1", "5" and "6" share one; any other code is treated as ready without asking
        // the printer.
        if (TextUtils.equals(printerType,"0")){
            printerStatus = zpSDK.GetAYStatus();
        }else if (TextUtils.equals(printerType,"1")||TextUtils.equals(printerType,"5")||TextUtils.equals(printerType,"6")){
            printerStatus = zpSDK.GetZKStatus();
        }else if (TextUtils.equals(printerType,"2")){
            printerStatus = zpSDK.GetXBYStatus();
        }else if (TextUtils.equals(printerType,"3")){
            printerStatus = zpSDK.GetHYStatus();
        }else if (TextUtils.equals(printerType,"4")){
            printerStatus = zpSDK.GetVTRStatus();
        }else {
            printerStatus = 0;
        }
        // A cancel that arrived during the query stops here: no further step is scheduled, the
        // rest of the queue is not printed, and LoopPrint's finish path does not run.
        if (isEnd) {
            return;
        }

        // Status 0 means the printer is ready for the next page.
        if (printerStatus == 0) {

            try {
                // Sleeps the pool thread for the gap between pages while still holding the
                // activity lock, so no other print step can start during the pause.
                Thread.sleep(delaytime);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // currPage and the queue are changed on the UI thread, and the next step
                        // is submitted only after those changes, in the same runnable, so the next
                        // LoopPrint reads the updated head.
                        currPage++;
                        // For an entry at printNum 3 and hasPrintNum 1, the entry stays at the
                        // head with 2, then with 3, and is removed when hasPrintNum reaches the
                        // last index of checkList.
                        if (clzzes.printNum > 1) {
                            if (clzzes.hasPrintNum < checkList.size() - 1) {
                                clzzes.hasPrintNum++;
                                clzzLis.remove(clzzes);
                                clzzLis.add(0, clzzes);
                            } else {
                                clzzLis.remove(clzzes);
                            }
                        } else {
                            clzzLis.remove(clzzes);
                        }
                        // E.g. after the third of four pages the progress text reads 已打印3/4.
                        String msg = String.format("已打印%s/%s", currPage, totalPage + "");
                        mDialog.setMessage(msg);

                        // Submitting to the pool instead of calling LoopPrint here keeps the
                        // blocking printer calls off the UI thread.
                        ThreadPoolUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                LoopPrint(bno, totalPage);
                            }
                        });

                    }
                });

            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        } else {
            // Alert text: -1 means the status could not be read, 1 means the printer is out of
            // paper, 2 means the paper cover is open; other codes give an empty message.
            final StringBuilder sb = new StringBuilder();
            if(printerStatus == -1){
                sb.append("获取状态异常");
            }else {
                if (printerStatus == 1) {
                    sb.append("打印机缺纸");
                } else if (printerStatus == 2) {
                    sb.append("纸仓盖被打开");
                }
            }
            // Reports what has been printed before the pause. Its completion stores COUNTFINISH,
            // which the 继续 button waits for, and it clears printSublist, so a later report only
            // carries sub pages printed after this point.
            uploadstatus(bno,printSublist);

            // The link is dropped while the alert is up; 继续 reconnects before resuming.
            zpSDK.Disconnect();

            // If the activity is already finishing, no alert is shown and the queue is left as it
            // is.
            if (!isFinishing()) {
                // REPRINT "1", the default, counts the failed page as done and moves past it; any
                // other value leaves the head unchanged, so that page is sent again after 继续.
                String rePrintCfg = (String) SPUtils.get(mContext, "REPRINT", "1");
                if (TextUtils.equals(rePrintCfg, "1")) {
                    currPage++;
                    if (clzzes.printNum > 1) {
                        if (clzzes.hasPrintNum < checkList.size() - 1) {
                            clzzes.hasPrintNum++;
                            clzzLis.remove(clzzes);
                            clzzLis.add(0, clzzes);
                        } else {
                            clzzLis.remove(clzzes);
                        }
                    } else {
                        clzzLis.remove(clzzes);
                    }
                }
                try {
                    // Waits the same gap as after a good page before the alert appears.
                    Thread.sleep(delaytime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The alert has to be built on the UI thread, while this method runs on a pool
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Not cancelable, so the user can only go on with 继续 or end with 取消.
                        new AlertDialog.Builder(PrintTransActivity.this).setTitle("提示").setMessage(sb.toString()).setCancelable(false).setPositiveButton("继续", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // COUNTFINISH is stored when the report request finishes. Removing
                                // it here makes the next fault wait for its own report; while it
                                // is missing, 继续 only shows a toast and keeps the alert open.
                                boolean isFinish = (boolean) SPUtils.get(mContext, "COUNTFINISH", false);
                                if (isFinish) {
                                    SPUtils.remove(mContext, "COUNTFINISH");
                                    dialog.dismiss();
                                    // Clears the stop flag so the resumed LoopPrint sends pages
                                    // instead of taking the finish path.
                                    isEnd = false;
                                    String msg = "打印中...";
                                    // Before any page has been counted the text stays 打印中...;
                                    // afterwards it shows progress, e.g. 已打印2/4.
                                    if (currPage > 0) {
                                        msg = String.format("已打印%s/%s", currPage, totalPage + "");
                                    }
                                    mDialog.setMessage(msg);
                                    // 连接是否有效判断
                                    ThreadPoolUtil.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Reconnects by address only. On success the loop
                                            // resumes from the current head; on failure the run
                                            // stops with a toast and the queue is kept.
                                            if (zpSDK.Connected(bluetoothIp)) {
                                                LoopPrint(bno, totalPage);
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
                                } else {
                                    ToastUtil.show("正在更新打印信息,请稍后再试");
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 取消 after a fault: the pages before the fault were already
                                // reported, so only the stop flag, the link, the progress dialog
                                // and the queue are dealt with here.
                                isEnd = true;
                                dialog.dismiss();
                                if(zpSDK!=null){
                                    zpSDK.Disconnect();
                                }
                                // The back button is re-enabled only when the progress dialog was
                                // still showing.
                                if (mDialog.isShowing()) {
                                    mDialog.dismiss();
                                    enableBack(true);
                                }
                                // Emptying the queue keeps these groups out of the next run.
                                if (clzzLis != null) {
                                    clzzLis.clear();
                                }
                            }
                        }).show();
                    }
                });

            }
        }
    }

    /**
     * Builds the CPCL commands for one copy of the waybill (selected by printType) on a 10cm label
     * and sends them to the Bluetooth printer. index is the position in checkList used for a sub order.
     */
    private void printZicox10cm(AppNewOrderInfo info, String printsize, int index, boolean printBrand, String printType) {
        // rAreaName decides the layout of 主单 and 子单 pages: with an area name they get the
        // destination-code column and large area text, without it a plain receiver block.
        String rAreaName = info.getvRAreaName();
        String siteName;
        // A missing site name prints as nothing on the 回单 page.
        if (info.getvEmpSiteName() == null) {
            siteName = "";
        } else {
            siteName = info.getvEmpSiteName();
        }
        // Concatenating a null part yields the text null, which the replaces strip; e.g. parts A,
        // B, null, C, D give ABnullCD and then ABCD. A literal null or NULL inside an address is
        // removed too.
        String addr1 = (info.getvSProv() + info.getvSCity() + info.getvSArea() + info.getvSTown() + info.getvSAddress())
                .replace("null", "").replace("NULL", "");
        String addr2 = (info.getvRProv() + info.getvRCity() + info.getvRArea() + info.getvRTown() + info.getvRAddress())
                .replace("null", "").replace("NULL", "");
        // Marker printed on 主单 and 子单 pages: 转 when the screen was opened with type 1, otherwise
        // 退.
        String zhuandan = openType == 1 ? "转" : "退";
        // Each branch builds one complete CPCL label: the header sets a label height of 800 and a
        // quantity of 1, GAP-SENSE aligns to the label gap, and FORM plus PRINT end it. Only one
        // branch runs per call, chosen by printType.
        if (TextUtils.equals(printType, "回单")) {
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 136 564 136 2\r\n");
            sb.append("LINE 8 208 564 208 2\r\n");
            sb.append("LINE 8 354 564 354 2\r\n");
            sb.append("LINE 8 496 564 496 2\r\n");
            sb.append("LINE 8 572 564 572 2\r\n");
            sb.append("LINE 8 672 320 672 2\r\n");
            sb.append("LINE 52 42 52 208 2\r\n");
            sb.append("LINE 52 354 52 572 2\r\n");
            sb.append("LINE 320 572 320 772 2\r\n");
            sb.append("LEFT\r\n");
            // Printer code "0" enlarges text through the TEXT size field, while every other code
            // uses SETMAG, which stays in force for all later TEXT commands until the next SETMAG;
            // hence the SETMAG 1 1 after each enlarged block.
            if (printsize.equals("0")) {
                if (printBrand) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 466 0 回单联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (printBrand) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 466 0 回单联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            // 返 and 回 are stacked in the narrow left column to label the top block.
            sb.append("TEXT 24 0 18 66 返\r\n");
            sb.append("TEXT 24 0 18 96 回\r\n");
            sb.append("CENTER 576\r\n");
            if (printsize.equals("0")) {
                // The site name and the site id are centred; on non-"0" printers they are drawn at
                // magnification 3 and 2.
                sb.append(String.format("TEXT 24 22 0 54 %s\r\n", siteName));
                sb.append(String.format("TEXT 24 11 0 148 %s\r\n", siteId));
            } else {
                sb.append("SETMAG 3 3\r\n");
                sb.append(String.format("TEXT 24 0 0 54 %s\r\n", siteName));
                sb.append("SETMAG 2 2\r\n");
                sb.append(String.format("TEXT 24 0 0 148 %s\r\n", siteId));
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("CENTER 576\r\n");
            // Barcode and caption carry the return-slip id from getvGoodsID, with the main order
            // id beside it in the caption.
            sb.append(String.format("B 128 3 1 102 0 218 %s\r\n", info.getvGoodsID()));
            sb.append(String.format("TEXT 24 0 0 326 主单 %s  回单 %s\r\n", info.getvOrderID(), info.getvGoodsID()));
            sb.append("LEFT\r\n");
            sb.append("TEXT 24 0 18 388 寄\r\n");
            sb.append("TEXT 24 0 18 438 方\r\n");
            sb.append(String.format("TEXT 24 0 70 368 %s   %s\r\n", info.getvSName(), info.getvSPhone()));
            // The sender address starts one 30-dot row below the company line, at 426; without a
            // company it moves up to 396.
            int receiverY = 426;
            // A company of 无 or empty counts as none. getvSCorp is dereferenced directly, so it
            // must not be null here.
            if (!info.getvSCorp().equals("无") && !info.getvSCorp().equals("")) {
                sb.append(String.format("TEXT 24 0 70 398 %s\r\n", info.getvSCorp()));
            } else {
                receiverY = 396;
            }
            // Wraps the sender address into rows about 230 measured pixels wide, 30 dots apart,
            // starting at x 70.
            AutoFormatText(sb, addr1, 70, receiverY, 12, 30, 230);
            sb.append("TEXT 24 0 18 508 收\r\n");
            sb.append("TEXT 24 0 18 538 方\r\n");
            // On this page the receiver name and phone go through StringUtils.formatName and
            // formatTel, while the sender's are printed as stored.
            sb.append(String.format("TEXT 24 0 70 508 %s   %s\r\n", StringUtils.formatName(info.getvRName()),
                    StringUtils.formatTel(info.getvRPhone())));
            if (!info.getvRCorp().equals("无") && !info.getvRCorp().equals("")) {
                sb.append(String.format("TEXT 24 0 70 538 %s\r\n", info.getvRCorp()));
            }
            // Collector id and the current time fill the lower-left cell; the signature labels go
            // to the right of x 320.
            sb.append(String.format("TEXT 24 0 20 590 揽件员：%s\r\n", info.getvCourierID()));
            // Prints the time of printing, not a time stored with the order.
            sb.append(String.format("TEXT 24 0 20 630 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append("TEXT 24 0 20 685 派件员：\r\n");
            sb.append("SETMAG 1 1\r\n");
            sb.append("TEXT 24 0 335 590 签收人：\r\n");
            sb.append("TEXT 24 0 380 742 年    月     日\r\n");
            sb.append("FORM\r\n");
            sb.append("PRINT\r\n");
            // A send failure is caught here and only shows a toast, so LoopPrint still goes on to
            // the status check.
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        PrintTransActivity.this.mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(printType, "货款联")) {
            // 货款联 page: barcode of order id plus verification code, receiver and sender blocks, a
            // fee table and a highlighted collection amount.
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 216 564 216 2\r\n");
            sb.append("LINE 8 360 564 360 2\r\n");
            sb.append("LINE 8 500 564 500 2\r\n");
            sb.append("LINE 8 654 564 654 2\r\n");
            sb.append("\r\n");
            sb.append("LINE 52 216 52 500 2\r\n");
            sb.append("LINE 280 500 280 772 2\r\n");
            sb.append("LEFT\r\n");
            if (printsize.equals("0")) {
                if (printBrand) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 466 0 货款联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (printBrand) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 466 0 货款联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("CENTER 576\r\n");
            // XF-prefixed order ids use bar width 2 instead of 3; position, height and data are
            // otherwise the same.
            if (info.getvOrderID().startsWith("XF")) {
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", info.getvOrderID() + info.getvVerificationCode()));
            } else {
                sb.append(String.format("B 128 3 1 92 0 58 %s\r\n", info.getvOrderID() + info.getvVerificationCode()));
            }
            sb.append("SETMAG 1 1\r\n");
            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", info.getvOrderID()));
            // Prints how many times this page has been printed counting this one, e.g. a stored
            // count of 2 prints 第3次打印.
            sb.append(String.format("TEXT 24 0 0 188 %s 第%s次打印\r\n",
                    TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss"), Integer.valueOf(info.getvGoodsprintCount() + 1)));
            sb.append("LEFT\r\n");
            sb.append("TEXT 24 0 18 252 收\r\n");
            sb.append("TEXT 24 0 18 302 方\r\n");
            sb.append(String.format("TEXT 24 0 70 228 %s   %s\r\n", info.getvRName(), info.getvRPhone()));
            // The receiver address starts at 286 below a company line at 258, or at 256 without
            // one.
            int receiverY = 286;
            if (!info.getvRCorp().equals("无") && !info.getvRCorp().equals("")) {
                sb.append(String.format("TEXT 24 0 70 258 %s\r\n", info.getvRCorp()));
            } else {
                receiverY = 256;
            }
            // Receiver and sender addresses both wrap at 230 pixels from x 70.
            AutoFormatText(sb, addr2, 70, receiverY, 12, 30, 230);
            sb.append("TEXT 24 0 18 395 寄\r\n");
            sb.append("TEXT 24 0 18 445 方\r\n");
            sb.append(String.format("TEXT 24 0 70 370 %s   %s\r\n", info.getvSName(), info.getvSPhone()));
            int senderY;
            if (!info.getvSCorp().equals("无") && !info.getvSCorp().equals("")) {
                sb.append(String.format("TEXT 24 0 70 400 %s\r\n", info.getvSCorp()));
                senderY = 430;
            } else {
                senderY = 400;
            }
            // The sender address starts at 430 below a company line, or at 400 without one.
            AutoFormatText(sb, addr1, 70, senderY, 12, 30, 230);
            sb.append("TEXT 24 0 20 518 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 552 物品名：%s\r\n", info.getvMattDesc()));
            sb.append("TEXT 24 0 20 586 保价费：\r\n");
            sb.append("TEXT 24 0 20 620 代收货款：\r\n");
            sb.append(String.format("TEXT 24 0 296 518 计费重量：%sKG\r\n", info.getvPayWeight()));
            sb.append("TEXT 24 0 296 552 付款方式：\r\n");
            sb.append("TEXT 24 0 296 586 运费：\r\n");
            // 签回单 shows the return-slip id when there is one, otherwise 否.
            sb.append("TEXT 24 0 296 620 签回单：");
            if (!TextUtils.isEmpty(info.getvGoodsID())) {
                sb.append(info.getvGoodsID());
                sb.append("\r\n");
            } else {
                sb.append("否\r\n");
            }
            // Values are drawn bold between SETBOLD 2 and SETBOLD 0, to the right of the labels
            // printed above.
            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 518 %s\r\n", info.getvPacknum()));
            sb.append(String.format("TEXT 24 0 115 586 %s元\r\n", info.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 620 %s元\r\n", info.getvGoodsMoney()));
            // getPayString turns the pay type code into its label, e.g. "2" into 到付.
            sb.append(String.format("TEXT 24 0 418 552 %s\r\n", getPayString(info.getvPaytype())));
            sb.append(String.format("TEXT 24 0 376 586 %s元\r\n", info.getvFreight()));
            sb.append("SETBOLD 0\r\n");
            // The collection amount is printed large and INVERSE-LINE inverts the band under it,
            // so it comes out white on black.
            if (printsize.equals("0")) {
                sb.append(String.format("TEXT 55 11 20 666 代收: %s元\r\n", info.getvGoodsMoney()));
                sb.append("INVERSE-LINE 10 656 279 656 52\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append(String.format("TEXT 55 0 20 666 代收: %s元\r\n", info.getvGoodsMoney()));
                sb.append("INVERSE-LINE 10 656 279 656 52\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("SETMAG 1 1\r\n");
            sb.append(String.format("TEXT 24 0 20 716 已验视，%s\r\n", info.getvCourierID()));
            sb.append(String.format("TEXT 24 0 20 746 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append("TEXT 24 0 296 670 客户签字：\r\n");
            sb.append("TEXT 24 0 380 742 年    月     日\r\n");
            sb.append("FORM\r\n");
            sb.append("PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        PrintTransActivity.this.mDialog.dismiss();
                    }
                });
            }
            // Records that a 货款联 went out in this run; uploadstatus clears it.
            savePrintHuokuan = true;
        } else if (TextUtils.equals(printType, "寄件客户联")) {
            // 寄件客户联 and 网点存根联 share one layout and differ only in the title text and its x
            // position.
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 186 564 186 2\r\n");
            sb.append("LINE 8 330 564 330 2\r\n");
            sb.append("LINE 8 470 564 470 2\r\n");
            sb.append("LINE 8 626 564 626 2\r\n");
            sb.append("LINE 52 186 52 470 2\r\n");
            sb.append("LINE 280 470 280 626 2\r\n");
            sb.append("LEFT\r\n");
            if (printsize.equals("0")) {
                if (printBrand) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 376 0 寄件人存根联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (printBrand) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 376 0 寄件人存根联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("CENTER 576\r\n");
            // XF-prefixed ids use bar width 2, other ids 3.
            if (info.getvOrderID().startsWith("XF")) {
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", info.getvOrderID()));
            } else {
                sb.append(String.format("B 128 3 1 92 0 58 %s\r\n", info.getvOrderID()));
            }
            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", info.getvOrderID()));
            sb.append("LEFT\r\n");
            sb.append("TEXT 24 0 18 220 收\r\n");
            sb.append("TEXT 24 0 18 276 方\r\n");
            sb.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", info.getvRName(), info.getvRPhone()));
            // The receiver address starts at 228, or at 258 when a company line takes 228.
            int receiverY = 228;
            if (!info.getvRCorp().equals("无") && !info.getvRCorp().equals("")) {
                sb.append(String.format("TEXT 24 0 70 228 %s\r\n", info.getvRCorp()));
                receiverY = 258;
            }
            // Each address wraps at 230 pixels from x 70; the sender address starts at 370, or at
            // 400 below a company line.
            AutoFormatText(sb, addr2, 70, receiverY, 12, 30, 230);
            sb.append("TEXT 24 0 18 362 寄\r\n");
            sb.append("TEXT 24 0 18 416 方\r\n");
            sb.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", info.getvSName(), info.getvSPhone()));
            int senderY;
            if (!info.getvSCorp().equals("无") && !info.getvSCorp().equals("")) {
                sb.append(String.format("TEXT 24 0 70 370 %s\r\n", info.getvSCorp()));
                senderY = 400;
            } else {
                senderY = 370;
            }
            AutoFormatText(sb, addr1, 70, senderY, 12, 30, 230);
            sb.append("TEXT 24 0 20 488 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", info.getvMattDesc()));
            sb.append("TEXT 24 0 20 556 保价费：\r\n");
            sb.append("TEXT 24 0 20 590 代收货款：\r\n");
            sb.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", info.getvPayWeight()));
            sb.append("TEXT 24 0 296 522 付款方式：\r\n");
            sb.append("TEXT 24 0 296 556 运费：\r\n");
            sb.append("TEXT 24 0 296 590 签回单：");
            if (!TextUtils.isEmpty(info.getvGoodsID())) {
                sb.append(info.getvGoodsID());
                sb.append("\r\n");
            } else {
                sb.append("否\r\n");
            }
            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 488 %s\r\n", info.getvPacknum()));
            sb.append(String.format("TEXT 24 0 115 556 %s元\r\n", info.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 590 %s元\r\n", info.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 522 %s\r\n", getPayString(info.getvPaytype())));
            sb.append(String.format("TEXT 24 0 376 556 %s元\r\n", info.getvFreight()));
            sb.append("SETBOLD 0\r\n");
            // The memo wraps at a narrower 180 pixels from x 20, which keeps it left of the QR
            // code at x 426.
            AutoFormatText(sb, info.getvMemoText(), 20, 640, 12, 30, 180);
            sb.append("TEXT 24 0 18 712 已验视\r\n");
            sb.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", info.getvCourierID(),
                    TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            // The QR block holds a fixed payload, identical on every page of this type.
            sb.append("B QR 426 634 M 2 U 4\r\n");
            sb.append("MA,http://weixin.qq.com/r/EXAMPLE_ACCOUNT_ID\r\n");
            sb.append("ENDQR\r\n");
            sb.append("FORM\r\n");
            sb.append("PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        PrintTransActivity.this.mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(printType, "网点存根联")) {
            // Same layout as the 寄件客户联 branch, with the 网点存根联 title at x 408.
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 186 564 186 2\r\n");
            sb.append("LINE 8 330 564 330 2\r\n");
            sb.append("LINE 8 470 564 470 2\r\n");
            sb.append("LINE 8 626 564 626 2\r\n");
            sb.append("LINE 52 186 52 470 2\r\n");
            sb.append("LINE 280 470 280 626 2\r\n");
            sb.append("LEFT\r\n");
            if (printsize.equals("0")) {
                if (printBrand) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 408 0 网点存根联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (printBrand) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 408 0 网点存根联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("CENTER 576\r\n");
            if (info.getvOrderID().startsWith("XF")) {
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", info.getvOrderID()));
            } else {
                sb.append(String.format("B 128 3 1 92 0 58 %s\r\n", info.getvOrderID()));
            }
            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", info.getvOrderID()));
            sb.append("LEFT\r\n");
            sb.append("TEXT 24 0 18 220 收\r\n");
            sb.append("TEXT 24 0 18 276 方\r\n");
            sb.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", info.getvRName(), info.getvRPhone()));
            int receiverY = 228;
            if (!info.getvRCorp().equals("无") && !info.getvRCorp().equals("")) {
                sb.append(String.format("TEXT 24 0 70 228 %s\r\n", info.getvRCorp()));
                receiverY = 258;
            }
            AutoFormatText(sb, addr2, 70, receiverY, 12, 30, 230);
            sb.append("TEXT 24 0 18 362 寄\r\n");
            sb.append("TEXT 24 0 18 416 方\r\n");
            sb.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", info.getvSName(), info.getvSPhone()));
            int senderY;
            if (!info.getvSCorp().equals("无") && !info.getvSCorp().equals("")) {
                sb.append(String.format("TEXT 24 0 70 370 %s\r\n", info.getvSCorp()));
                senderY = 400;
            } else {
                senderY = 370;
            }
            AutoFormatText(sb, addr1, 70, senderY, 12, 30, 230);
            sb.append("TEXT 24 0 20 488 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", info.getvMattDesc()));
            sb.append("TEXT 24 0 20 556 保价费：\r\n");
            sb.append("TEXT 24 0 20 590 代收货款：\r\n");
            sb.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", info.getvPayWeight()));
            sb.append("TEXT 24 0 296 522 付款方式：\r\n");
            sb.append("TEXT 24 0 296 556 运费：\r\n");
            sb.append("TEXT 24 0 296 590 签回单：");
            if (!TextUtils.isEmpty(info.getvGoodsID())) {
                sb.append(info.getvGoodsID());
                sb.append("\r\n");
            } else {
                sb.append("否\r\n");
            }
            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 488 %s\r\n", info.getvPacknum()));
            sb.append(String.format("TEXT 24 0 115 556 %s元\r\n", info.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 590 %s元\r\n", info.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 522 %s\r\n", getPayString(info.getvPaytype())));
            sb.append(String.format("TEXT 24 0 376 556 %s元\r\n", info.getvFreight()));
            sb.append("SETBOLD 0\r\n");
            AutoFormatText(sb, info.getvMemoText(), 20, 640, 12, 30, 180);
            sb.append("TEXT 24 0 18 712 已验视\r\n");
            sb.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", info.getvCourierID(),
                    TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append("B QR 426 634 M 2 U 4\r\n");
            sb.append("MA,http://weixin.qq.com/r/EXAMPLE_ACCOUNT_ID\r\n");
            sb.append("ENDQR\r\n");
            sb.append("FORM\r\n");
            sb.append("PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        PrintTransActivity.this.mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(printType, "主单")) {
            // 主单 page. count is the number of selected rows, so the 一票多件 banner and the 1/count
            // tag reflect the selection rather than every sub-order of the order.
            int count = checkList.size();
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");
            // The watermark is drawn only when both an area name and watermark text exist; the
            // method depends on the printer code, and codes other than 0, 1, 5 and 6 get no
            // watermark.
            if (!TextUtils.isEmpty(rAreaName) && !TextUtils.isEmpty(info.getvWatermark())) {
                // Codes 1, 5 and 6 draw at magnification 6: 1 and 6 use BACKGROUND with BKT, 5
                // uses plain TEXT with a GL block.
                if (printsize.equals("1") || printsize.equals("5") || printsize.equals("6")) {
                    sb.append("SETMAG 6 6\r\n");
                    if (printsize.equals("1") || printsize.equals("6")) {
                        sb.append("BACKGROUND 80\r\n");
                        sb.append(String.format("BKT 24 0 260 276 %s\r\n", info.getvWatermark()));
                        sb.append("BACKGROUND 0\r\n");
                    } else {
                        sb.append(String.format("TEXT 24 0 260 276 %s\r\n", info.getvWatermark()));
                        sb.append("GL 220 250 560 250 160 5 2 0\r\n");
                    }
                    sb.append("SETMAG 1 1\r\n");
                } else if (printsize.equals("0")) {
                    // Code 0 wraps the watermark text in WATERMARK 1 and WATERMARK 0.
                    sb.append("WATERMARK 1\r\n");
                    sb.append(String.format("TEXT 24 55 260 276 %s\r\n", info.getvWatermark()));
                    sb.append("WATERMARK 0\r\n");
                }
            }
            // Frame: outer box, three horizontal dividers, a top-right cell split at x 458 and a
            // bottom split at x 280.
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 412 564 412 2\r\n");
            sb.append("LINE 8 538 564 538 2\r\n");
            sb.append("LINE 8 646 564 646 2\r\n");
            sb.append("LINE 458 42 458 200 2\r\n");
            sb.append("LINE 280 538 280 772 2\r\n");
            sb.append("LEFT\r\n");
            // More than one selected row adds the 一票多件 banner at the top centre.
            if (count > 1) {
                sb.append("SETBOLD 1\r\n");
                sb.append("TEXT 24 0 280 8 【一票多件】\r\n");
                sb.append("SETBOLD 0\r\n");
            }
            // Title 派件联 in the top-right corner, after the optional brand text.
            if (printsize.equals("0")) {
                if (printBrand) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 460 0 派件联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (printBrand) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 460 0 派件联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            // Orders with exp type 2 get an inverted VIP badge with the waybill type under it.
            // Others print the waybill type in the top-right cell, split after two characters,
            // e.g. ABCD prints AB above CD.
            if (info.getvWaybillType() != null) {
                if (info.getvExpType() == 2) {
                    if (printsize.equals("0")) {
                        sb.append("TEXT 24 11 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 460 45 562 45 50\r\n");
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append("TEXT 24 0 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 460 44 563 44 50\r\n");
                        sb.append("SETMAG 1 1\r\n");
                    }
                    sb.append(String.format("TEXT 24 0 465 105 %s\r\n", info.getvWaybillType()));
                } else {
                    // SETSP 5 widens the character spacing for the waybill type and SETSP 0
                    // restores it.
                    sb.append("SETMAG 1 1\r\n");
                    sb.append("SETSP 5\r\n");
                    String mWaybillType = info.getvWaybillType();
                    if (mWaybillType.length() > 2) {
                        sb.append(String.format("TEXT 24 0 481 60 %s\r\n", mWaybillType.substring(0, 2)));
                        sb.append(String.format("TEXT 24 0 481 94 %s\r\n", mWaybillType.substring(2)));
                    } else {
                        sb.append(String.format("TEXT 24 0 481 60 %s\r\n", mWaybillType));
                    }
                    sb.append("SETSP 0\r\n");
                }
            }
            // The 1/count tag moves 6 dots left per extra digit: x 491 below 10, 485 below 100,
            // otherwise 479; e.g. 12 selected rows print 1/12 at x 485.
            sb.append(String.format("TEXT 24 0 %s 164 1/%s\r\n",
                    Integer.valueOf(count < 10 ? 491 : count < 100 ? 485 : 479), Integer.valueOf(count)));
            // With an area name the page gets a left column for the destination code, grid line
            // and vertical area-code barcode, and the receiver block starts at x 160; without one
            // it starts at x 64.
            if (!TextUtils.isEmpty(rAreaName)) {
                sb.append("LINE 110 142 564 142 2\r\n");
                sb.append("LINE 110 200 564 200 2\r\n");
                sb.append("LINE 110 42 110 412 2\r\n");
                sb.append("LINE 150 200 150 412 2\r\n");
                if (!TextUtils.isEmpty(info.getvGridLine())) {
                    if (printsize.equals("0")) {
                        sb.append(String.format("TEXT 24 11 12 360 %s\n", info.getvGridLine()));
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 24 0 12 360 %s\n", info.getvGridLine()));
                    }
                }
                sb.append("SETMAG 1 1\r\n");
                sb.append("TEXT 24 0 12 60 目的地码\r\n");
                // When present, the area code is printed as a vertical barcode in the left column.
                if (!TextUtils.isEmpty(info.getvAreaCode())) {
                    sb.append(String.format("VBARCODE 128 2 1 78 20 340 %s\n", info.getvAreaCode()));
                }
                // x position of the destination area name depends on its length
                int receiverX;
                if (rAreaName.length() > 5) {
                    receiverX = 140;
                } else if (rAreaName.length() > 4) {
                    receiverX = 158;
                } else if (rAreaName.length() > 3) {
                    receiverX = 138;
                } else if (rAreaName.length() > 2) {
                    receiverX = 168;
                } else {
                    receiverX = 200;
                }
                // Font size follows the same length bands: over 5 characters small text at y 76, 5
                // characters the largest size at y 66 or 60, up to 4 characters a medium size at y
                // 56. E.g. a 3-character name prints at x 168, y 56.
                if (rAreaName.length() > 5) {
                    if (printsize.equals("0")) {
                        sb.append(String.format("TEXT 24 11 %s 76 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 24 0 %s 76 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                    }
                } else if (rAreaName.length() > 4) {
                    if (printsize.equals("0")) {
                        sb.append(String.format("TEXT 55 33 %s 66 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                    } else {
                        sb.append("SETMAG 4 4\r\n");
                        sb.append(String.format("TEXT 55 0 %s 60 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                    }
                } else if (printsize.equals("0")) {
                    sb.append(String.format("TEXT 24 22 %s 56 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                } else {
                    sb.append("SETMAG 3 3\r\n");
                    sb.append(String.format("TEXT 24 0 %s 56 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                }
                // CodeToArry splits off a leading prefix of non-alphanumeric characters. When it
                // splits, the prefix goes at x 120, large only when shorter than 5 characters, and
                // the rest at x 260; otherwise the whole code prints at x 260.
                if (info.getvWaybillCode() != null && info.getvWaybillCode().length() > 0) {
                    String waybillCode = info.getvWaybillCode();
                    String[] codes = CodeToArry(waybillCode);
                    // CodeToArry returns either null or a two-element array, so this test is true
                    // exactly when the code was split.
                    if (codes != null && codes.length > 1) {
                        if (codes[0].length() < 5) {
                            if (printsize.equals("0")) {
                                sb.append("SETMAG 1 1\r\n");
                                sb.append(String.format("TEXT 55 11 120 156 %s\r\n", codes[0]));
                            } else {
                                sb.append("SETMAG 2 2\r\n");
                                sb.append(String.format("TEXT 55 0 120 156 %s\r\n", codes[0]));
                            }
                        } else {
                            sb.append("SETMAG 1 1\r\n");
                            sb.append(String.format("TEXT 24 0 120 168 %s\r\n", codes[0]));
                        }
                        if (printsize.equals("0")) {
                            sb.append(String.format("TEXT 24 11 260 150 %s\r\n", codes[1]));
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 24 0 260 150 %s\r\n", codes[1]));
                        }
                    } else if (printsize.equals("0")) {
                        sb.append(String.format("TEXT 55 11 260 150 %s\r\n", waybillCode));
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 55 0 260 150 %s\r\n", waybillCode));
                    }
                }
                sb.append("LEFT\r\n");
                if (!printsize.equals("0")) {
                    sb.append("SETMAG 1 1\r\n");
                }
                sb.append("TEXT 24 0 118 264 收\r\n");
                sb.append("TEXT 24 0 118 330 方\r\n");
                // Line breaks are removed from the name and it is trimmed; names over 4 characters
                // use the small font so they end before the phone at x 320.
                String mReceiverPrint = info.getvRName().replaceAll("\r|\n", "").trim();
                if (mReceiverPrint.length() > 4) {
                    sb.append(String.format("TEXT 24 0 160 220 %s\r\n", mReceiverPrint));
                } else if (printsize.equals("0")) {
                    sb.append(String.format("TEXT 55 11 160 220 %s\r\n", mReceiverPrint));
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append(String.format("TEXT 55 0 160 220 %s\r\n", mReceiverPrint));
                    sb.append("SETMAG 1 1\r\n");
                }
                // With privacy 1 the virtual numbers replace the real phone: X and Y on two rows
                // when both exist, else whichever exists, with commas printed as 转. Without
                // either, the phone is printed through formatTel.
                if (info.getvPrivacy() == 1) {
                    if (!TextUtils.isEmpty(info.getvReceTelX()) && !TextUtils.isEmpty(info.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 320 210 %s\r\n", info.getvReceTelX().replace(",", "转")));
                        sb.append(String.format("TEXT 24 0 320 240 %s\r\n", info.getvReceTelY().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(info.getvReceTelX())) {
                        sb.append(String.format("TEXT 24 0 320 220 %s\r\n", info.getvReceTelX().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(info.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 320 220 %s\r\n", info.getvReceTelY().replace(",", "转")));
                    } else {
                        String mReceivePhone = info.getvRPhone();
                        // Phones shorter than 12 characters are printed large; longer ones use the
                        // small font.
                        if (mReceivePhone.length() < 12) {
                            if (printsize.equals("0")) {
                                sb.append(String.format("TEXT 55 11 320 220 %s\r\n", StringUtils.formatTel(mReceivePhone)));
                            } else {
                                sb.append("SETMAG 2 2\r\n");
                                sb.append(String.format("TEXT 55 0 320 220 %s\r\n", StringUtils.formatTel(mReceivePhone)));
                                sb.append("SETMAG 1 1\r\n");
                            }
                        } else {
                            sb.append(String.format("TEXT 24 0 320 220 %s\r\n", StringUtils.formatTel(mReceivePhone)));
                        }
                    }
                } else {
                    // Without privacy the phone is printed as stored, large below 12 characters
                    // and small and slightly lower otherwise.
                    String mReceivePhone = info.getvRPhone();
                    if (mReceivePhone.length() < 12) {
                        if (printsize.equals("0")) {
                            sb.append(String.format("TEXT 55 11 320 220 %s\r\n", mReceivePhone));
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 55 0 320 220 %s\r\n", mReceivePhone));
                            sb.append("SETMAG 1 1\r\n");
                        }
                    } else {
                        sb.append(String.format("TEXT 24 0 320 228 %s\r\n", mReceivePhone));
                    }
                }
                // The company is trimmed before the test, so a blank or 无 company adds no line and
                // the address starts at 270 instead of 300.
                String mReceiverCorp = info.getvRCorp().replaceAll("\r|\n", "").trim();
                int receiverY;
                if (mReceiverCorp != null && mReceiverCorp.length() > 0 && !mReceiverCorp.equals("无")) {
                    sb.append(String.format("TEXT 24 0 160 %s %s\r\n", Integer.valueOf(270), mReceiverCorp));
                    receiverY = 300;
                } else {
                    receiverY = 270;
                }
                // Here the address wraps at 180 pixels, because it starts further right at x 160.
                AutoFormatText(sb, addr2, 160, receiverY, 12, 30, 180);
            } else {
                // Without an area name the left column shrinks to the 收/方 label strip at x 52, and
                // the address below can use 230 pixels.
                sb.append("LINE 458 142 564 142 2\r\n");
                sb.append("LINE 8 200 564 200 2\r\n");
                sb.append("LINE 52 200 52 412 2\r\n");
                sb.append("LEFT\r\n");
                sb.append("SETMAG 1 1\r\n");
                sb.append("TEXT 24 0 18 264 收\r\n");
                sb.append("TEXT 24 0 18 330 方\r\n");
                // Same name, phone and company rules as the area-name layout, shifted left to x 64
                // and x 280.
                String mReceiverPrint = info.getvRName().replaceAll("\r|\n", "").trim();
                if (mReceiverPrint.length() > 4) {
                    sb.append(String.format("TEXT 24 0 64 220 %s\r\n", mReceiverPrint));
                } else if (printsize.equals("0")) {
                    sb.append(String.format("TEXT 55 11 64 220 %s\r\n", mReceiverPrint));
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append(String.format("TEXT 55 0 64 220 %s\r\n", mReceiverPrint));
                    sb.append("SETMAG 1 1\r\n");
                }
                if (info.getvPrivacy() == 1) {
                    if (!TextUtils.isEmpty(info.getvReceTelX()) && !TextUtils.isEmpty(info.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 280 210 %s\r\n", info.getvReceTelX().replace(",", "转")));
                        sb.append(String.format("TEXT 24 0 280 240 %s\r\n", info.getvReceTelY().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(info.getvReceTelX())) {
                        sb.append(String.format("TEXT 24 0 280 220 %s\r\n", info.getvReceTelX().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(info.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 280 220 %s\r\n", info.getvReceTelY().replace(",", "转")));
                    } else {
                        String mReceivePhone = info.getvRPhone();
                        if (mReceivePhone.length() < 12) {
                            if (printsize.equals("0")) {
                                sb.append(String.format("TEXT 55 11 280 220 %s\r\n", StringUtils.formatTel(mReceivePhone)));
                            } else {
                                sb.append("SETMAG 2 2\r\n");
                                sb.append(String.format("TEXT 55 0 280 220 %s\r\n", StringUtils.formatTel(mReceivePhone)));
                                sb.append("SETMAG 1 1\r\n");
                            }
                        } else {
                            sb.append(String.format("TEXT 24 0 280 220 %s\r\n", StringUtils.formatTel(mReceivePhone)));
                        }
                    }
                } else {
                    String mReceivePhone = info.getvRPhone();
                    if (mReceivePhone.length() < 12) {
                        if (printsize.equals("0")) {
                            sb.append(String.format("TEXT 55 11 280 220 %s\r\n", mReceivePhone));
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 55 0 280 220 %s\r\n", mReceivePhone));
                            sb.append("SETMAG 1 1\r\n");
                        }
                    } else {
                        sb.append(String.format("TEXT 24 0 280 228 %s\r\n", mReceivePhone));
                    }
                }
                String mReceiverCorp = info.getvRCorp().replaceAll("\r|\n", "").trim();
                int receiverY;
                if (mReceiverCorp != null && mReceiverCorp.length() > 0 && !mReceiverCorp.equals("无")) {
                    sb.append(String.format("TEXT 24 0 64 %s %s\r\n", Integer.valueOf(270), mReceiverCorp));
                    receiverY = 300;
                } else {
                    receiverY = 270;
                }
                // The address wraps at 230 pixels from x 64, starting at 270, or at 300 below a
                // company line.
                AutoFormatText(sb, addr2, 64, receiverY, 12, 30, 230);
            }
            sb.append("CENTER 576\r\n");
            // The main order barcode sits below the receiver block at y 420, with narrower bars
            // for XF ids.
            if (info.getvOrderID().startsWith("XF")) {
                sb.append(String.format("B 128 2 1 80 0 420 %s\r\n", info.getvOrderID()));
            } else {
                sb.append(String.format("B 128 3 1 80 0 420 %s\r\n", info.getvOrderID()));
            }
            // The order id is centred under the barcode; LEFT then switches back for the fee
            // table.
            sb.append(String.format("TEXT 24 0 0 508 主单 %s\r\n", info.getvOrderID()));
            sb.append("LEFT\r\n");
            // Print count plus one, the same rule as on the 货款联 page.
            sb.append(String.format("TEXT 55 0 20 510 第%s次打印\r\n", Integer.valueOf(info.getvOrderPrintCount() + 1)));
            sb.append("TEXT 24 0 20 550 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 580 物品名：%s\r\n", info.getvMattDesc()));
            sb.append("TEXT 24 0 20 610 代收货款：\r\n");
            sb.append(String.format("TEXT 24 0 296 550 计费重量：%sKG\r\n", info.getvPayWeight()));
            sb.append("TEXT 24 0 296 580 付款方式：\r\n");
            // The 运费 label and the freight amount appear only for 到付.
            if (getPayString(info.getvPaytype()).equals("到付")) {
                sb.append("TEXT 24 0 296 610 运费：\r\n");
            }
            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 550 %s\r\n", info.getvPacknum()));
            // The collection amount is printed bold whether or not it is above zero.
            sb.append(String.format("TEXT 24 0 140 610 %s元\r\n", info.getvGoodsMoney()));
            String wl = getPayString(info.getvPaytype());
            sb.append(String.format("TEXT 24 0 418 580 %s\r\n", wl));
            if (wl.equals("到付")) {
                sb.append(String.format("TEXT 24 0 376 610 %s元\r\n", info.getvFreight()));
            }
            sb.append("SETBOLD 0\r\n");
            // The amount box counts as empty only when getGoodsMoney is not above 0, the pay type
            // is not 到付 and the return-slip id is null, the text null or empty.
            if (!(info.getGoodsMoney() > 0.0F) && !getPayString(info.getvPaytype()).equals("到付")
                    && (info.getvGoodsID() == null || info.getvGoodsID().equals("null")
                    || info.getvGoodsID().length() <= 0)) {
                // nothing to collect: hatch the amount box
                sb.append("LINE 8 676 38 646 2\r\n");
                sb.append("LINE 8 706 68 646 2\r\n");
                sb.append("LINE 8 736 98 646 2\r\n");
                sb.append("LINE 8 766 128 646 2\r\n");
                sb.append("LINE 34 770 158 646 2\r\n");
                sb.append("LINE 64 770 188 646 2\r\n");
                sb.append("LINE 94 770 218 646 2\r\n");
                sb.append("LINE 124 770 248 646 2\r\n");
                sb.append("LINE 154 770 278 646 2\r\n");
                sb.append("LINE 184 770 279 675 2\r\n");
                sb.append("LINE 214 770 279 705 2\r\n");
                sb.append("LINE 244 770 279 735 2\r\n");
            } else if (printsize.equals("0")) {
                // Rows start at 652; a collection amount pushes the next row to 692 and each
                // further row adds 40. E.g. amount, 到付 and return slip land at 652, 692 and 732.
                int height = 652;
                if (info.getGoodsMoney() > 0.0F) {
                    sb.append(String.format("TEXT 55 11 20 %s 代收: %s元\r\n", Integer.valueOf(652), info.getvGoodsMoney()));
                    height = 692;
                }
                if (getPayString(info.getvPaytype()).equals("到付")) {
                    sb.append(String.format("TEXT 55 11 20 %s 到付: %s元\r\n", Integer.valueOf(height), info.getvFreight()));
                    height += 40;
                }
                if (info.getvGoodsID() != null && !info.getvGoodsID().equals("null")
                        && info.getvGoodsID().length() > 0) {
                    sb.append(String.format("TEXT 55 11 20 %s 回单: %s\r\n", Integer.valueOf(height), info.getvGoodsID()));
                }
                sb.append("INVERSE-LINE 10 648 279 648 123\r\n");
            } else if (!printsize.equals("1") && !printsize.equals("2")) {
                sb.append("SETMAG 2 2\r\n");
                int height = 652;
                if (info.getGoodsMoney() > 0.0F) {
                    sb.append(String.format("TEXT 55 0 20 %s 代收: %s元\r\n", Integer.valueOf(652), info.getvGoodsMoney()));
                    height = 692;
                }
                if (getPayString(info.getvPaytype()).equals("到付")) {
                    sb.append(String.format("TEXT 55 0 20 %s 到付: %s元\r\n", Integer.valueOf(height), info.getvFreight()));
                    height += 40;
                }
                if (info.getvGoodsID() != null && !info.getvGoodsID().equals("null")
                        && info.getvGoodsID().length() > 0) {
                    sb.append(String.format("TEXT 55 0 20 %s 回单: %s\r\n", Integer.valueOf(height), info.getvGoodsID()));
                }
                sb.append("INVERSE-LINE 10 648 279 648 123\r\n");
            } else {
                // Codes 1 and 2 put the rows into one ML block with 40-dot line spacing, each row
                // ending in \r\n. The block is emitted even when none of the rows applies.
                String mWlStr = "";
                if (info.getGoodsMoney() > 0.0F) {
                    mWlStr = "" + String.format("代收: %s元\r\n", info.getvGoodsMoney());
                }
                if (getPayString(info.getvPaytype()).equals("到付")) {
                    mWlStr = mWlStr + String.format("到付: %s元\r\n", info.getvFreight());
                }
                String mlText = info.getvGoodsID() != null && !info.getvGoodsID().equals("null")
                        && info.getvGoodsID().length() > 0
                        ? mWlStr + String.format("回单: %s\r\n", info.getvGoodsID()) : mWlStr;
                sb.append("SETMAG 2 2\r\n");
                sb.append("ML 40\r\n");
                sb.append("TEXT 55 0 20 652\r\n");
                sb.append(mlText);
                sb.append("ENDML\r\n");
                sb.append("INVERSE-LINE 10 648 279 648 123\r\n");
            }
            // Resets magnification before the signature label.
            sb.append("SETMAG 1 1\r\n");
            sb.append("TEXT 24 0 296 660 签收人：\r\n");
            // The 转/退 marker is printed large to the right of the signature label.
            if (printsize.equals("0")) {
                sb.append("TEXT 24 22 480 660 " + zhuandan + "\r\n");
            } else {
                sb.append("SETMAG 3 3\r\n");
                sb.append("TEXT 24 0 480 660 " + zhuandan + "\r\n");
            }
            sb.append("SETMAG 1 1\r\n");
            // Origin station, 已验视 and the print time fill the lower-right cell.
            sb.append(String.format("TEXT 55 0 296 732 始发站：%s\r\n", info.getvDepartureName()));
            sb.append("TEXT 24 0 480 740 已验视\r\n");
            sb.append(String.format("TEXT 55 0 296 752 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append("FORM\r\n");
            sb.append("PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        PrintTransActivity.this.mDialog.dismiss();
                    }
                });
            }
            // Records that the main page went out in this run; uploadstatus clears it.
            hasPrintMain = true;
        } else if (TextUtils.equals(printType, "收件客户联")) {
            // 收件客户联: receiver and sender blocks on the left, a vertical order barcode and rotated
            // order id in the right strip.
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 245 428 245 2\r\n");
            sb.append("LINE 8 440 564 440 2\r\n");
            sb.append("LINE 8 578 564 578 2\r\n");
            sb.append("LINE 52 42 52 440 2\r\n");
            sb.append("LINE 428 42 428 440 2\r\n");
            sb.append("LINE 206 578 206 772 2\r\n");
            sb.append("LEFT\r\n");
            if (printsize.equals("0")) {
                if (printBrand) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 376 0 收件人存根联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (printBrand) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 376 0 收件人存根联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            // XF ids longer than 13 characters use bar width 1 starting at y 380, 13-character ids
            // width 1 at y 390, shorter ones width 2 at y 426; other ids use width 2 at y 390.
            if (info.getvOrderID().startsWith("XF")) {
                if (info.getvOrderID().length() > 13) {
                    sb.append(String.format("VBARCODE 128 1 1 90 470 380 %s\r\n", info.getvOrderID()));
                } else if (info.getvOrderID().length() > 12) {
                    sb.append(String.format("VBARCODE 128 1 1 90 470 390 %s\r\n", info.getvOrderID()));
                } else {
                    sb.append(String.format("VBARCODE 128 2 1 90 470 426 %s\r\n", info.getvOrderID()));
                }
            } else {
                sb.append(String.format("VBARCODE 128 2 1 90 470 390 %s\r\n", info.getvOrderID()));
            }
            // T270 prints the order id rotated, running beside the vertical barcode.
            sb.append(String.format("T270 24 0 460 140 主单 %s\r\n", info.getvOrderID()));
            sb.append("TEXT 24 0 18 88 收\r\n");
            sb.append("TEXT 24 0 18 148 方\r\n");
            // With privacy 1 both phones go through formatTel; otherwise they print as stored.
            String receivePhone = info.getvPrivacy() == 1 ? StringUtils.formatTel(info.getvRPhone()) : info.getvRPhone();
            sb.append(String.format("TEXT 24 0 62 53 %s   %s\r\n",
                    info.getvRName().replaceAll("\r|\n", "").trim(), receivePhone));
            int receiverY = 83;
            String mReceiverCorp = info.getvRCorp().replaceAll("\r|\n", "").trim();
            // A company line at 83 pushes the receiver address down to 113.
            if (mReceiverCorp != null && mReceiverCorp.length() > 0 && !mReceiverCorp.equals("无")) {
                sb.append(String.format("TEXT 24 0 62 %s %s\r\n", Integer.valueOf(83), mReceiverCorp));
                receiverY = 113;
            }
            // Both addresses wrap at 170 pixels from x 62, narrow enough to end before the barcode
            // strip.
            AutoFormatText(sb, addr2, 62, receiverY, 12, 30, 170);
            sb.append("TEXT 24 0 18 295 寄\r\n");
            sb.append("TEXT 24 0 18 355 方\r\n");
            String sendPhone = info.getvPrivacy() == 1 ? StringUtils.formatTel(info.getvSPhone()) : info.getvSPhone();
            sb.append(String.format("TEXT 24 0 62 255 %s   %s\r\n",
                    info.getvSName().replaceAll("\r|\n", "").trim(), sendPhone));
            String mSenderCorp = info.getvSCorp().replaceAll("\r|\n", "").trim();
            int senderY;
            if (mSenderCorp != null && mSenderCorp.length() > 0 && !mSenderCorp.equals("无")) {
                sb.append(String.format("TEXT 24 0 62 %s %s\r\n", Integer.valueOf(285), mSenderCorp));
                senderY = 315;
            } else {
                senderY = 285;
            }
            AutoFormatText(sb, addr1, 62, senderY, 12, 30, 170);
            sb.append("TEXT 24 0 20 455 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 485 物品名：%s\r\n", info.getvMattDesc()));
            sb.append(String.format("TEXT 24 0 20 515 保价费：%s元\r\n", info.getvInsuranceFee()));
            sb.append("TEXT 24 0 20 545 代收货款：\r\n");
            sb.append(String.format("TEXT 24 0 296 455 计费重量：%sKG\r\n", info.getvPayWeight()));
            sb.append("TEXT 24 0 296 485 付款方式：\r\n");
            // 签回单 sits at 515, or moves down to 545 when the 到付 freight row takes 515.
            int snum = 515;
            if (getPayString(info.getvPaytype()).equals("到付")) {
                snum = 545;
                sb.append("TEXT 24 0 296 515 运费：\r\n");
            }
            sb.append(String.format("TEXT 24 0 296 %s 签回单：", Integer.valueOf(snum)));
            if (!TextUtils.isEmpty(info.getvGoodsID())) {
                sb.append(info.getvGoodsID() + "\r\n");
            } else {
                sb.append("否\r\n");
            }
            // The piece count, collection amount, pay type and any 到付 freight are printed bold.
            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 455 %s\r\n", info.getvPacknum()));
            sb.append(String.format("TEXT 24 0 140 545 %s元\r\n", info.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 485 %s\r\n", getPayString(info.getvPaytype())));
            if (getPayString(info.getvPaytype()).equals("到付")) {
                sb.append(String.format("TEXT 24 0 376 515 %s元\r\n", info.getvFreight()));
            }
            sb.append("SETBOLD 0\r\n");
            // The memo wraps at 150 pixels from x 220, right of the QR code placed at x 24.
            AutoFormatText(sb, info.getvMemoText(), 220, 588, 12, 30, 150);
            sb.append(String.format("TEXT 24 0 220 712 始发站：%s\r\n", info.getvDepartureName()));
            sb.append(String.format("TEXT 24 0 220 742 已验视 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            // Fixed QR payload, identical on every page of this type.
            sb.append("B QR 24 594 M 2 U 5\r\n");
            sb.append("MA,http://weixin.qq.com/r/EXAMPLE_ACCOUNT_ID\r\n");
            sb.append("ENDQR\r\n");
            sb.append("FORM\r\n");
            sb.append("PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        PrintTransActivity.this.mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(printType, "子单")) {
            // 子单 page for checkList[index]. index comes from the queue group's hasPrintNum and
            // must be a valid position in checkList.
            String subOrderId = checkList.get(index).getSuborderID();
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");
            // Watermark rules as on the main page, drawn smaller at magnification 5 and further
            // down; code 0 uses WATERMARK.
            if (!TextUtils.isEmpty(rAreaName) && !TextUtils.isEmpty(info.getvWatermark())) {
                if (printsize.equals("0")) {
                    sb.append("WATERMARK 1\r\n");
                    sb.append(String.format("TEXT 24 44 120 306 %s\r\n", info.getvWatermark()));
                    sb.append("WATERMARK 0\r\n");
                } else if (printsize.equals("1") || printsize.equals("5") || printsize.equals("6")) {
                    sb.append("SETMAG 5 5\r\n");
                    if (printsize.equals("1") || printsize.equals("6")) {
                        sb.append("BACKGROUND 80\r\n");
                        sb.append(String.format("BKT 24 0 120 306 %s\r\n", info.getvWatermark()));
                        sb.append("BACKGROUND 0\r\n");
                    }
                    if (printsize.equals("5")) {
                        sb.append(String.format("TEXT 24 0 120 300 %s\r\n", info.getvWatermark()));
                        sb.append("GL 110 300 448 300 110 5 2 0\r\n");
                    }
                    sb.append("SETMAG 1 1\r\n");
                }
            }
            // Frame with a right strip from x 448 down the full height; the horizontal dividers
            // stop at that strip.
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 412 448 412 2\r\n");
            sb.append("LINE 8 640 448 640 2\r\n");
            sb.append("LINE 448 42 448 772 2\r\n");
            sb.append("LEFT\r\n");
            if (printsize.equals("0")) {
                if (printBrand) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 480 0 子单\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (printBrand) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 480 0 子单\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            // Same VIP and waybill-type block as the main page, with the badge band starting at x
            // 450.
            if (info.getvWaybillType() != null) {
                if (info.getvExpType() == 2) {
                    if (printsize.equals("0")) {
                        sb.append("TEXT 24 11 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 450 45 562 45 50\r\n");
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append("TEXT 24 0 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 450 44 563 44 50\r\n");
                        sb.append("SETMAG 1 1\r\n");
                    }
                    sb.append(String.format("TEXT 24 0 465 105 %s\r\n", info.getvWaybillType()));
                } else {
                    sb.append("SETMAG 1 1\r\n");
                    sb.append("SETSP 5\r\n");
                    String mWaybillType = info.getvWaybillType();
                    if (mWaybillType.length() > 2) {
                        sb.append(String.format("TEXT 24 0 481 60 %s\r\n", mWaybillType.substring(0, 2)));
                        sb.append(String.format("TEXT 24 0 481 94 %s\r\n", mWaybillType.substring(2)));
                    } else {
                        sb.append(String.format("TEXT 24 0 481 60 %s\r\n", mWaybillType));
                    }
                    sb.append("SETSP 0\r\n");
                }
            }
            // code is the 1-based position of this sub-order in checkList; e.g. the second sub
            // after a selected main order is at index 2 and prints as 3/count.
            int code = getIndex(checkList, subOrderId) + 1;
            int count = checkList.size();
            // With an area name the left column holds the destination block, and piece count, item
            // and origin start at x 120 instead of 20.
            if (!TextUtils.isEmpty(rAreaName)) {
                sb.append("LINE 110 142 564 142 2\r\n");
                sb.append("LINE 110 200 448 200 2\r\n");
                sb.append("LINE 110 42 110 412 2\r\n");
                if (!TextUtils.isEmpty(info.getvGridLine())) {
                    if (printsize.equals("0")) {
                        sb.append(String.format("TEXT 24 11 12 360 %s\n", info.getvGridLine()));
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 24 0 12 360 %s\n", info.getvGridLine()));
                    }
                }
                if (!printsize.equals("0")) {
                    sb.append("SETMAG 1 1\r\n");
                }
                sb.append("TEXT 24 0 12 60 目的地码\r\n");
                if (!TextUtils.isEmpty(info.getvAreaCode())) {
                    // Printer code 6 places the vertical area-code barcode 10 dots lower than the
                    // other codes.
                    if (printsize.equals("6")) {
                        sb.append(String.format("VBARCODE 128 2 1 78 20 350 %s\r\n", info.getvAreaCode()));
                    } else {
                        sb.append(String.format("VBARCODE 128 2 1 78 20 340 %s\r\n", info.getvAreaCode()));
                    }
                }
                // x position of the destination area name depends on its length
                int receiverX;
                if (rAreaName.length() > 5) {
                    receiverX = 140;
                } else if (rAreaName.length() > 4) {
                    // Five-character names start at x 118 here, left of the 158 used on the main
                    // page.
                    receiverX = 118;
                } else if (rAreaName.length() > 3) {
                    receiverX = 138;
                } else if (rAreaName.length() > 2) {
                    receiverX = 168;
                } else {
                    receiverX = 200;
                }
                if (rAreaName.length() > 5) {
                    if (printsize.equals("0")) {
                        sb.append(String.format("TEXT 24 11 %s 76 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 24 0 %s 76 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                    }
                } else if (rAreaName.length() > 4) {
                    if (printsize.equals("0")) {
                        sb.append(String.format("TEXT 55 33 %s 66 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                    } else {
                        sb.append("SETMAG 4 4\r\n");
                        sb.append(String.format("TEXT 55 0 %s 60 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                    }
                } else if (printsize.equals("0")) {
                    sb.append(String.format("TEXT 24 22 %s 56 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                } else {
                    sb.append("SETMAG 3 3\r\n");
                    sb.append(String.format("TEXT 24 0 %s 56 %s\r\n", Integer.valueOf(receiverX), rAreaName));
                }
                // The waybill code is split and placed with the same rules as on the main page.
                if (info.getvWaybillCode() != null && info.getvWaybillCode().length() > 0) {
                    String waybillCode = info.getvWaybillCode();
                    String[] codes = CodeToArry(waybillCode);
                    if (codes != null && codes.length > 1) {
                        if (codes[0].length() < 5) {
                            if (printsize.equals("0")) {
                                sb.append("SETMAG 1 1\r\n");
                                sb.append(String.format("TEXT 55 11 120 156 %s\r\n", codes[0]));
                            } else {
                                sb.append("SETMAG 2 2\r\n");
                                sb.append(String.format("TEXT 55 0 120 156 %s\r\n", codes[0]));
                            }
                        } else {
                            sb.append("SETMAG 1 1\r\n");
                            sb.append(String.format("TEXT 24 0 120 168 %s\r\n", codes[0]));
                        }
                        if (printsize.equals("0")) {
                            sb.append(String.format("TEXT 24 11 260 150 %s\r\n", codes[1]));
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 24 0 260 150 %s\r\n", codes[1]));
                        }
                    } else if (printsize.equals("0")) {
                        sb.append(String.format("TEXT 55 11 260 150 %s\r\n", waybillCode));
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 55 0 260 150 %s\r\n", waybillCode));
                    }
                }
                // Resets magnification left by the area name or waybill code before the piece
                // rows.
                if (!printsize.equals("0")) {
                    sb.append("SETMAG 1 1\r\n");
                }
                // 件数 is the order's full piece count, its sub-orders plus the main order, whatever
                // is selected; e.g. three sub-orders give 4.
                sb.append(String.format("TEXT 24 0 120 216 件数：%s\r\n", Integer.valueOf(info.getvSublist().size() + 1)));
                sb.append(String.format("TEXT 24 0 120 246 物品名：%s\r\n", info.getvMattDesc()));
                sb.append(String.format("TEXT 24 0 120 276 始发站：%s\r\n", info.getvDepartureName()));
            } else {
                // Without an area name only the short divider of the top-right cell and the top
                // block divider are drawn.
                sb.append("LINE 448 142 564 142 2\r\n");
                sb.append("LINE 8 200 448 200 2\r\n");
                if (!printsize.equals("0")) {
                    sb.append("SETMAG 1 1\r\n");
                }
                sb.append(String.format("TEXT 24 0 20 216 件数：%s\r\n", Integer.valueOf(info.getvSublist().size() + 1)));
                sb.append(String.format("TEXT 24 0 20 246 物品名：%s\r\n", info.getvMattDesc()));
                sb.append(String.format("TEXT 24 0 20 276 始发站：%s\r\n", info.getvDepartureName()));
            }
            // The sub-order id is printed as a vertical barcode with rotated text in the right
            // strip, and again as a horizontal barcode near the bottom.
            sb.append(String.format("VBARCODE 128 2 1 78 480 570 %s\r\n", subOrderId));
            sb.append(String.format("T270 24 0 476 280 子单 %s\r\n", subOrderId));
            sb.append("LEFT\r\n");
            // Receiver name below the top block: small font over 4 characters, otherwise large.
            String mReceiverPrint = info.getvRName().replaceAll("\r|\n", "").trim();
            if (printsize.equals("0")) {
                if (mReceiverPrint.length() > 4) {
                    sb.append(String.format("TEXT 24 0 20 430 %s\r\n", mReceiverPrint));
                } else {
                    sb.append(String.format("TEXT 55 11 20 430 %s\r\n", mReceiverPrint));
                }
            } else if (mReceiverPrint.length() > 4) {
                sb.append(String.format("TEXT 24 0 20 430 %s\r\n", mReceiverPrint));
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append(String.format("TEXT 55 0 20 430 %s\r\n", mReceiverPrint));
                sb.append("SETMAG 1 1\r\n");
            }
            // Printer codes other than 1, 5 and 6 place the phone left-aligned at x 220 to 245 and
            // compute the x of the n/total counter; codes 1, 5 and 6 right-align both against x
            // 428 instead.
            if (!printsize.equals("1") && !printsize.equals("5") && !printsize.equals("6")) {
                if (info.getvPrivacy() == 1) {
                    if (!TextUtils.isEmpty(info.getvReceTelX()) && !TextUtils.isEmpty(info.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 220 430 %s\r\n", info.getvReceTelX().replace(",", "转")));
                        sb.append(String.format("TEXT 24 0 220 460 %s\r\n", info.getvReceTelY().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(info.getvReceTelX())) {
                        sb.append(String.format("TEXT 24 0 220 430 %s\r\n", info.getvReceTelX().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(info.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 220 430 %s\r\n", info.getvReceTelY().replace(",", "转")));
                    } else {
                        String mReceivePhone = info.getvRPhone();
                        if (mReceivePhone.length() < 12) {
                            if (printsize.equals("0")) {
                                sb.append(String.format("TEXT 55 11 245 430 %s\r\n", StringUtils.formatTel(mReceivePhone)));
                            } else {
                                sb.append("SETMAG 2 2\r\n");
                                sb.append(String.format("TEXT 55 0 245 430 %s\r\n", StringUtils.formatTel(mReceivePhone)));
                            }
                        } else {
                            sb.append(String.format("TEXT 24 0 230 430 %s\r\n", StringUtils.formatTel(mReceivePhone)));
                        }
                    }
                } else {
                    String mReceivePhone = info.getvRPhone();
                    if (mReceivePhone.length() < 12) {
                        if (printsize.equals("0")) {
                            sb.append(String.format("TEXT 55 11 245 430 %s\r\n", mReceivePhone));
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 55 0 245 430 %s\r\n", mReceivePhone));
                        }
                    } else {
                        sb.append(String.format("TEXT 24 0 230 430 %s\r\n", mReceivePhone));
                    }
                }
                // x position of the "n/total" counter depends on the number of digits
                int countX;
                // E.g. position 7 of 12 prints at 340, position 12 of 12 at 315, position 150 of
                // 150 at 270.
                if (count < 10) {
                    countX = 360;
                } else if (count < 100) {
                    if (code < 10) {
                        countX = 340;
                    } else {
                        countX = 315;
                    }
                } else if (code >= 10) {
                    if (code < 100) {
                        countX = 290;
                    } else {
                        countX = 270;
                    }
                } else {
                    countX = 315;
                }
                if (printsize.equals("0")) {
                    sb.append(String.format("TEXT 24 11 %s 590 %s/%s\r\n", Integer.valueOf(countX),
                            Integer.valueOf(code), Integer.valueOf(count)));
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append(String.format("TEXT 24 0 %s 590 %s/%s\r\n", Integer.valueOf(countX),
                            Integer.valueOf(code), Integer.valueOf(count)));
                    sb.append("SETMAG 1 1\r\n");
                }
            } else {
                // Right-aligned against x 428, so every TEXT in this block uses x 0.
                sb.append("RIGHT 428\r\n");
                // Records whether the phone left SETMAG 2 in force, so the counter is always
                // printed at magnification 2 without a second SETMAG.
                boolean magnified;
                if (info.getvPrivacy() == 1) {
                    if (!TextUtils.isEmpty(info.getvReceTelX()) && !TextUtils.isEmpty(info.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 0 430 %s\r\n", info.getvReceTelX().replace(",", "转")));
                        sb.append(String.format("TEXT 24 0 0 460 %s\r\n", info.getvReceTelY().replace(",", "转")));
                        magnified = false;
                    } else if (!TextUtils.isEmpty(info.getvReceTelX())) {
                        sb.append(String.format("TEXT 24 0 0 430 %s\r\n", info.getvReceTelX().replace(",", "转")));
                        magnified = false;
                    } else if (!TextUtils.isEmpty(info.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 0 430 %s\r\n", info.getvReceTelY().replace(",", "转")));
                        magnified = false;
                    } else {
                        String mReceivePhone = info.getvRPhone();
                        if (mReceivePhone.length() >= 12) {
                            sb.append(String.format("TEXT 24 0 0 430 %s\r\n", StringUtils.formatTel(mReceivePhone)));
                            magnified = false;
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 55 0 0 430 %s\r\n", StringUtils.formatTel(mReceivePhone)));
                            magnified = true;
                        }
                    }
                } else {
                    String mReceivePhone = info.getvRPhone();
                    if (mReceivePhone.length() >= 12) {
                        sb.append(String.format("TEXT 24 0 0 430 %s\r\n", mReceivePhone));
                        magnified = false;
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 55 0 0 430 %s\r\n", mReceivePhone));
                        magnified = true;
                    }
                }
                // The small-font phone paths did not enlarge, so the counter sets magnification 2
                // itself.
                if (!magnified) {
                    sb.append("SETMAG 2 2\r\n");
                }
                sb.append(String.format("TEXT 24 0 0 590 %s/%s\r\n", Integer.valueOf(code), Integer.valueOf(count)));
                sb.append("SETMAG 1 1\r\n");
                sb.append("LEFT\r\n");
            }
            // A company line at 490 pushes the address down to 520.
            int receiverY = 490;
            String mReceiverCorp = info.getvRCorp().replaceAll("\r|\n", "").trim();
            if (mReceiverCorp != null && mReceiverCorp.length() > 0 && !mReceiverCorp.equals("无")) {
                sb.append(String.format("TEXT 24 0 20 %s %s\r\n", Integer.valueOf(490), mReceiverCorp));
                receiverY = 520;
            }
            // The address wraps at 200 pixels from x 20.
            AutoFormatText(sb, addr2, 20, receiverY, 12, 30, 200);
            // Horizontal barcode of the sub-order id at y 650, with both the main and the sub id
            // printed beneath.
            sb.append(String.format("B 128 2 1 80 28 650 %s\r\n", subOrderId));
            sb.append(String.format("TEXT 24 0 20 740 主单 %s  子单 %s\r\n", info.getvOrderID(), subOrderId));
            sb.append("TEXT 24 0 468 640 已验视\r\n");
            sb.append(String.format("TEXT 55 0 474 670 %s\r\n", TimeUtil.getCurrentTime("HH:mm:ss")));
            sb.append(String.format("TEXT 55 0 468 690 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd")));
            // The 转/退 marker is printed large at the bottom right, under the date and time.
            if (printsize.equals("0")) {
                sb.append("TEXT 24 22 480 700 " + zhuandan + "\r\n");
            } else {
                sb.append("SETMAG 3 3\r\n");
                sb.append("TEXT 24 0 480 700 " + zhuandan + "\r\n");
            }
            sb.append("FORM\r\n");
            sb.append("PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                    }
                });
            }
            // Appends this id with a leading comma to the run's list; uploadstatus sends it after
            // the main order id.
            printSublist = printSublist + "," + subOrderId;
        }
    }

    /**
     * 按联单类型生成打印指令并发送到蓝牙打印机
     */
    private void printZicox18cm(AppNewOrderInfo aimData, String printStyle, int index, boolean isShowLogo, String type) {
        // Builds the same page types as printZicox10cm with different placement: titles are
        // right-aligned against x 560, and on 主单 and 子单 pages the area name is centred within 470
        // dots.
        String deliveryAreaName = aimData.getvRAreaName(); // 物流小区
        String deliveryAndAreaId;
        if (aimData.getvEmpSiteName() == null) {
            deliveryAndAreaId = "";
        } else {
            deliveryAndAreaId = aimData.getvEmpSiteName();
        }
        // Null parts become the text null in the concatenation and are stripped here, as in
        // printZicox10cm.
        String start = aimData.getvSProv() + aimData.getvSCity() + aimData.getvSArea() + aimData.getvSTown() + aimData.getvSAddress();
        String sStartAddress = start
                .replace("null", "")
                .replace("NULL", "");
        String end = aimData.getvRProv() + aimData.getvRCity() + aimData.getvRArea() + aimData.getvRTown() + aimData.getvRAddress();
        String sEndAddress = end
                .replace("null", "")
                .replace("NULL", "");
        // Holds the 转/退 marker printed on 主单 pages, chosen by openType.
        String deliveryAreaNames = openType == 1 ? "转" : "退";

        if (TextUtils.equals(type, "回单")) { // 回单
            StringBuilder commands = new StringBuilder();
            // Header with a label height of 800 and a quantity of 1.
            commands.append("! 0 200 200 800 " + 1 + "\r\n");
            commands.append("PAGE-WIDTH 576\r\n");
            commands.append("GAP-SENSE\r\n");

            commands.append("BOX 8 42 564 772 2\r\n");
            commands.append("LINE 8 136 564 136 2\r\n");
            commands.append("LINE 8 208 564 208 2\r\n");
            commands.append("LINE 8 354 564 354 2\r\n");
            commands.append("LINE 8 496 564 496 2\r\n");
            commands.append("LINE 8 572 564 572 2\r\n");
            commands.append("LINE 8 672 320 672 2\r\n");
            commands.append("LINE 52 42 52 208 2\r\n");
            commands.append("LINE 52 354 52 572 2\r\n");
            commands.append("LINE 320 572 320 772 2\r\n");

            commands.append("LEFT" + "\r\n");
            // The brand text appears only when enabled; on non-"0" printers its SETMAG 2 stays in
            // force for the title that follows.
            if (isShowLogo) {
                if (printStyle.equals("0")) {
                    commands.append("TEXT 55 11 10 0 示例快运" + "\r\n"); // 打印logo
                } else {
                    commands.append("SETMAG 2 2" + "\r\n");
                    commands.append("TEXT 55 0 10 0 示例快运" + "\r\n"); // 打印logo
                }
            }
            // RIGHT 560 right-aligns the title against x 560, so its x field is 0.
            commands.append("RIGHT 560" + "\r\n");
            if (printStyle.equals("0")) {
                commands.append("TEXT 55 11 0 0 " + "回单联" + "\r\n"); // 打印右侧联单类型
            } else {
                commands.append("SETMAG 2 2" + "\r\n");
                commands.append("TEXT 55 0 0 0 " + "回单联" + "\r\n");
            }

            commands.append("LEFT" + "\r\n");
            commands.append("SETMAG 1 1" + "\r\n");
            commands.append("TEXT 24 0 18 66 返" + "\r\n");
            commands.append("TEXT 24 0 18 96 回" + "\r\n");
            // Centres the site name and site id across the full width.
            commands.append("CENTER 576" + "\r\n");
            if (printStyle.equals("0")) {
                commands.append(String.format("TEXT 24 22 0 54 %s\r\n", deliveryAndAreaId));
                commands.append(String.format("TEXT 24 11 0 148 %s\r\n", siteId)); // 交件网点
            } else {
                commands.append("SETMAG 3 3" + "\r\n");
                commands.append(String.format("TEXT 24 0 0 54 %s\r\n", deliveryAndAreaId));
                commands.append("SETMAG 2 2" + "\r\n");
                commands.append(String.format("TEXT 24 0 0 148 %s\r\n", siteId)); // 交件网点
                commands.append("SETMAG 1 1" + "\r\n");
            }


            commands.append("CENTER 576" + "\r\n");
            commands.append(String.format("B 128 3 1 102 0 218 %s\r\n", aimData.getvGoodsID())); // 回单号
            commands.append(String.format("TEXT 24 0 0 326 主单 %s  回单 %s\r\n", aimData.getvOrderID(), aimData.getvGoodsID())); // 订单号

            commands.append("LEFT" + "\r\n");
            commands.append("TEXT 24 0 18 388 寄" + "\r\n");
            commands.append("TEXT 24 0 18 438 方" + "\r\n");
            commands.append(String.format("TEXT 24 0 70 368 %s   %s\r\n", aimData.getvSName(), aimData.getvSPhone()));
            // The sender address starts at 428 below a company line, or at 398 without one.
            int topY = 428;
            if (!aimData.getvSCorp().equals("无") && !aimData.getvSCorp().equals("")) { // 公司
                commands.append(String.format("TEXT 24 0 70 398 %s\r\n", aimData.getvSCorp()));
            } else {
                topY = 398;
            }
            AutoFormatText(commands, sStartAddress, 70, topY, 12, 30, 230); // 寄件地址

            commands.append("TEXT 24 0 18 508 收" + "\r\n");
            commands.append("TEXT 24 0 18 538 方" + "\r\n");
            // As in the 10cm layout, the receiver's name and phone go through formatName and
            // formatTel here.
            commands.append(String.format("TEXT 24 0 70 508 %s   %s\r\n", StringUtils.formatName(aimData.getvRName()), StringUtils.formatTel(aimData.getvRPhone())));
            if (!aimData.getvRCorp().equals("无") && !aimData.getvRCorp().equals("")) { // 公司
                commands.append(String.format("TEXT 24 0 70 538 %s\r\n", aimData.getvRCorp()));
            }

            // 其他信息
            commands.append(String.format("TEXT 24 0 20 590 揽件员：%s\r\n", aimData.getvCourierID()));
            commands.append(String.format("TEXT 24 0 20 630 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            String courier = "派件员：";
            commands.append(String.format("TEXT 24 0 20 685 " + courier + "\r\n"));
            commands.append("SETMAG 1 1" + "\r\n");
            commands.append("TEXT 24 0 335 590 签收人：" + "\r\n");
            commands.append("TEXT 24 0 380 742 年    月     日\r\n");
            commands.append("FORM" + "\r\n");
            commands.append("PRINT" + "\r\n");
            try {
                zpSDK.Print(commands.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(type, "货款联")) { // 货款联
            StringBuilder commands = new StringBuilder();
            // 货款联 page in the 18cm layout, with the same rows as the 10cm version.
            commands.append("! 0 200 200 800 " + 1 + "\r\n");
            commands.append("PAGE-WIDTH 576\r\n");
            commands.append("GAP-SENSE\r\n");

            commands.append("BOX 8 42 564 772 2\r\n");
            commands.append("LINE 8 216 564 216 2\r\n");
            commands.append("LINE 8 360 564 360 2\r\n");
            commands.append("LINE 8 500 564 500 2\r\n");
            commands.append("LINE 8 654 564 654 2\r\n");
            commands.append("\r\n");
            commands.append("LINE 52 216 52 500 2\r\n");
            commands.append("LINE 280 500 280 772 2\r\n");


            commands.append("LEFT" + "\r\n");

            if (isShowLogo) {
                if (printStyle.equals("0")) {
                    commands.append("TEXT 55 11 10 0 示例快运" + "\r\n"); // 打印logo
                } else {
                    commands.append("SETMAG 2 2" + "\r\n");
                    commands.append("TEXT 55 0 10 0 示例快运" + "\r\n"); // 打印logo
                }
            }
            commands.append("RIGHT 560" + "\r\n");
            if (printStyle.equals("0")) {
                commands.append("TEXT 55 11 0 0 " + "货款联" + "\r\n"); // 打印右侧联单类型
            } else {
                commands.append("SETMAG 2 2" + "\r\n");
                commands.append("TEXT 55 0 0 0 " + "货款联" + "\r\n"); // 打印右侧联单类型
            }

            commands.append("CENTER 576" + "\r\n");
            // Bar width 3 by default and 2 for XF ids; the data is the order id followed by the
            // verification code.
            String sortCodeNum = "B 128 3 1 92 0 58 %s\r\n";
            if (aimData.getvOrderID().startsWith("XF"))
                sortCodeNum = "B 128 2 1 92 0 58 %s\r\n";

            commands.append(String.format(sortCodeNum, aimData.getvOrderID() + aimData.getvVerificationCode())); // 订单号
            commands.append("SETMAG 1 1" + "\r\n");
            commands.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", aimData.getvOrderID())); // 订单号
            // Print count plus one, e.g. a stored count of 0 prints 第1次打印.
            commands.append(String.format("TEXT 24 0 0 188 %s 第%s次打印\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss"), (aimData.getvGoodsprintCount() + 1)));

            commands.append("LEFT" + "\r\n");
            commands.append("TEXT 24 0 18 252 收" + "\r\n");
            commands.append("TEXT 24 0 18 302 方" + "\r\n");
            commands.append(String.format("TEXT 24 0 70 228 %s   %s\r\n", aimData.getvRName(), aimData.getvRPhone()));
            // The receiver address starts at 288 below a company line, or at 258 without one; the
            // sender address follows at 430 or 400.
            int topHeight = 258;
            if (!aimData.getvRCorp().equals("无") && !aimData.getvRCorp().equals("")) { // 公司
                commands.append(String.format("TEXT 24 0 70 258 %s\r\n", aimData.getvRCorp()));
                topHeight = 288;
            }

            AutoFormatText(commands, sEndAddress, 70, topHeight, 12, 30, 230); // 收件地址

            commands.append("TEXT 24 0 18 395 寄" + "\r\n");
            commands.append("TEXT 24 0 18 445 方" + "\r\n");
            commands.append(String.format("TEXT 24 0 70 370 %s   %s\r\n", aimData.getvSName(), aimData.getvSPhone()));
            int topHeight1 = 400;
            if (!aimData.getvSCorp().equals("无") && !aimData.getvSCorp().equals("")) { // 公司
                commands.append(String.format("TEXT 24 0 70 400 %s\r\n", aimData.getvSCorp()));
                topHeight1 = 430;
            }
            AutoFormatText(commands, sStartAddress, 70, topHeight1, 12, 30, 230); // 寄件地址

            // 其他信息
            commands.append("TEXT 24 0 20 518 件数：" + "\r\n");
            commands.append(String.format("TEXT 24 0 20 552 物品名：%s\r\n", aimData.getvMattDesc()));
            commands.append("TEXT 24 0 20 586 保价费：" + "\r\n");
            commands.append("TEXT 24 0 20 620 代收货款：" + "\r\n");

            commands.append(String.format("TEXT 24 0 296 518 计费重量：%sKG\r\n", aimData.getvPayWeight()));
            commands.append("TEXT 24 0 296 552 付款方式：" + "\r\n");
            commands.append("TEXT 24 0 296 586 运费：" + "\r\n");
            // 签回单 shows the return-slip id, or 否 when there is none.
            commands.append("TEXT 24 0 296 620 签回单：");
            if (!TextUtils.isEmpty(aimData.getvGoodsID())) {
                commands.append(aimData.getvGoodsID() + "\r\n");
            } else {
                commands.append("否" + "\r\n");
            }

            // 文本数据处理
            commands.append("SETBOLD 2" + "\r\n");
            commands.append(String.format("TEXT 24 0 90 518 %s\r\n", aimData.getvPacknum()));
            commands.append(String.format("TEXT 24 0 115 586 %s元\r\n", aimData.getvInsuranceFee()));
            commands.append(String.format("TEXT 24 0 140 620 %s元\r\n", aimData.getvGoodsMoney()));
            commands.append(String.format("TEXT 24 0 418 552 %s\r\n", getPayString(aimData.getvPaytype())));
            commands.append(String.format("TEXT 24 0 376 586 %s元\r\n", aimData.getvFreight()));

            commands.append("SETBOLD 0" + "\r\n");
            // The collection amount is printed large over an inverted band.
            if (printStyle.equals("0")) {
                commands.append(String.format("TEXT 55 11 20 666 代收: %s元\r\n", aimData.getvGoodsMoney()));
                commands.append("INVERSE-LINE 10 656 279 656 52\r\n");
            } else {
                commands.append("SETMAG 2 2" + "\r\n");
                commands.append(String.format("TEXT 55 0 20 666 代收: %s元\r\n", aimData.getvGoodsMoney()));
                commands.append("INVERSE-LINE 10 656 279 656 52\r\n");
                commands.append("SETMAG 1 1" + "\r\n");
            }

            commands.append("SETMAG 1 1" + "\r\n");
            commands.append(String.format("TEXT 24 0 20 716 已验视，%s\r\n", aimData.getvCourierID()));
            commands.append(String.format("TEXT 24 0 20 746 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            commands.append("TEXT 24 0 296 670 客户签字：" + "\r\n");
            // 文本数据处理
            commands.append("TEXT 24 0 380 742 年    月     日\r\n");
            commands.append("FORM" + "\r\n");
            commands.append("PRINT" + "\r\n");
            try {
                zpSDK.Print(commands.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
            // Records that a 货款联 went out; uploadstatus clears it.
            savePrintHuokuan = true;
        } else if (TextUtils.equals(type, "寄件客户联")) { // 寄件
            // 寄件客户联 in the 18cm layout; the 网点存根联 branch below repeats it with a different title.
            StringBuilder commands = new StringBuilder();

            commands.append("! 0 200 200 800 " + 1 + "\r\n");
            commands.append("PAGE-WIDTH 576\r\n");
            commands.append("GAP-SENSE\r\n");

            commands.append("BOX 8 42 564 772 2\r\n");
            commands.append("LINE 8 186 564 186 2\r\n");
            commands.append("LINE 8 330 564 330 2\r\n");
            commands.append("LINE 8 470 564 470 2\r\n");
            commands.append("LINE 8 626 564 626 2\r\n");
            commands.append("LINE 52 186 52 470 2\r\n");
            commands.append("LINE 280 470 280 626 2\r\n");

            commands.append("LEFT" + "\r\n");

            if (isShowLogo) {
                if (printStyle.equals("0")) {
                    commands.append("TEXT 55 11 10 0 示例快运" + "\r\n"); // 打印logo
                } else {
                    commands.append("SETMAG 2 2" + "\r\n");
                    commands.append("TEXT 55 0 10 0 示例快运" + "\r\n"); // 打印logo
                }
            }
            // Title right-aligned against x 560.
            commands.append("RIGHT 560" + "\r\n");
            if (printStyle.equals("0")) {
                commands.append("TEXT 55 11 0 0 " + "寄件人存根联" + "\r\n"); // 打印右侧联单类型
            } else {
                commands.append("SETMAG 2 2" + "\r\n");
                commands.append("TEXT 55 0 0 0 " + "寄件人存根联" + "\r\n"); // 打印右侧联单类型
            }
            commands.append("SETMAG 1 1" + "\r\n");
            commands.append("CENTER 576" + "\r\n");
            // Order barcode with bar width 3, or 2 for XF ids.
            String sortCodeNum = "B 128 3 1 92 0 58 %s\r\n";
            if (aimData.getvOrderID().startsWith("XF"))
                sortCodeNum = "B 128 2 1 92 0 58 %s\r\n";

            commands.append(String.format(sortCodeNum, aimData.getvOrderID())); // 订单号
            // 文本数据处理
            commands.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", aimData.getvOrderID())); // 订单号

            commands.append("LEFT" + "\r\n");
            commands.append("TEXT 24 0 18 220 收" + "\r\n");
            commands.append("TEXT 24 0 18 276 方" + "\r\n");
            commands.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", aimData.getvRName(), aimData.getvRPhone()));
            // The receiver address starts at 258 below a company line printed at 228, otherwise at
            // 228.
            int topHeight = 258;
            if (!aimData.getvRCorp().equals("无") && !aimData.getvRCorp().equals("")) { // 公司
                commands.append(String.format("TEXT 24 0 70 228 %s\r\n", aimData.getvRCorp()));
            } else {
                topHeight = 228;
            }
            AutoFormatText(commands, sEndAddress, 70, topHeight, 12, 30, 230); // 收件地址

            commands.append("TEXT 24 0 18 362 寄" + "\r\n");
            commands.append("TEXT 24 0 18 416 方" + "\r\n");
            commands.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", aimData.getvSName(), aimData.getvSPhone()));
            // The sender address starts at 370, or at 400 below a company line.
            int topHeight1 = 370;
            if (!aimData.getvSCorp().equals("无") && !aimData.getvSCorp().equals("")) { // 公司
                commands.append(String.format("TEXT 24 0 70 370 %s\r\n", aimData.getvSCorp()));
                topHeight1 = 400;
            }
            AutoFormatText(commands, sStartAddress, 70, topHeight1, 12, 30, 230); // 寄件地址

            commands.append("TEXT 24 0 20 488 件数：" + "\r\n");
            commands.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", aimData.getvMattDesc()));
            commands.append("TEXT 24 0 20 556 保价费：" + "\r\n");
            commands.append("TEXT 24 0 20 590 代收货款：" + "\r\n");

            commands.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", aimData.getvPayWeight()));
            commands.append("TEXT 24 0 296 522 付款方式：" + "\r\n");
            commands.append("TEXT 24 0 296 556 运费：" + "\r\n");
            commands.append("TEXT 24 0 296 590 签回单：");
            if (!TextUtils.isEmpty(aimData.getvGoodsID())) {
                commands.append(aimData.getvGoodsID() + "\r\n");
            } else {
                commands.append("否" + "\r\n");
            }

            // 文本数据处理

            commands.append("SETBOLD 2" + "\r\n");
            commands.append(String.format("TEXT 24 0 90 488 %s\r\n", aimData.getvPacknum()));
            commands.append(String.format("TEXT 24 0 115 556 %s元\r\n", aimData.getvInsuranceFee()));
            commands.append(String.format("TEXT 24 0 140 590 %s元\r\n", aimData.getvGoodsMoney()));
            commands.append(String.format("TEXT 24 0 418 522 %s\r\n", getPayString(aimData.getvPaytype())));
            commands.append(String.format("TEXT 24 0 376 556 %s元\r\n", aimData.getvFreight()));

            commands.append("SETBOLD 0" + "\r\n");

            // The memo wraps at 180 pixels from x 20, left of the QR code at x 426.
            AutoFormatText(commands, aimData.getvMemoText(), 20, 640, 12, 30, 180); // 备注

            commands.append("TEXT 24 0 18 712 已验视\r\n");
            commands.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", aimData.getvCourierID(), TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            // Fixed QR payload, identical on every page of this type.
            commands.append("B QR 426 634 M 2 U 4\r\n");
            String sb = "MA,http://weixin.qq.com/r/YOUR_ACCOUNT_CODE\r\n";
            commands.append(sb);
            commands.append("ENDQR\r\n");
            commands.append("FORM" + "\r\n");
            commands.append("PRINT" + "\r\n");
            try {
                zpSDK.Print(commands.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(type, "网点存根联")) { // 网点存根联
            // Same layout as 寄件客户联, with the 网点存根联 title.
            StringBuilder commands = new StringBuilder();

            commands.append("! 0 200 200 800 " + 1 + "\r\n");
            commands.append("PAGE-WIDTH 576\r\n");
            commands.append("GAP-SENSE\r\n");

            commands.append("BOX 8 42 564 772 2\r\n");
            commands.append("LINE 8 186 564 186 2\r\n");
            commands.append("LINE 8 330 564 330 2\r\n");
            commands.append("LINE 8 470 564 470 2\r\n");
            commands.append("LINE 8 626 564 626 2\r\n");
            commands.append("LINE 52 186 52 470 2\r\n");
            commands.append("LINE 280 470 280 626 2\r\n");

            commands.append("LEFT" + "\r\n");

            if (isShowLogo) {
                if (printStyle.equals("0")) {
                    commands.append("TEXT 55 11 10 0 示例快运" + "\r\n"); // 打印logo
                } else {
                    commands.append("SETMAG 2 2" + "\r\n");
                    commands.append("TEXT 55 0 10 0 示例快运" + "\r\n"); // 打印logo
                }
            }
            commands.append("RIGHT 560" + "\r\n");
            if (printStyle.equals("0")) {
                commands.append("TEXT 55 11 0 0 " + "网点存根联" + "\r\n"); // 打印右侧联单类型
            } else {
                commands.append("SETMAG 2 2" + "\r\n");
                commands.append("TEXT 55 0 0 0 " + "网点存根联" + "\r\n"); // 打印右侧联单类型
            }
            commands.append("SETMAG 1 1" + "\r\n");
            commands.append("CENTER 576" + "\r\n");
            String sortCodeNum = "B 128 3 1 92 0 58 %s\r\n";
            if (aimData.getvOrderID().startsWith("XF"))
                sortCodeNum = "B 128 2 1 92 0 58 %s\r\n";

            commands.append(String.format(sortCodeNum, aimData.getvOrderID())); // 订单号
            // 文本数据处理
            commands.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", aimData.getvOrderID())); // 订单号

            commands.append("LEFT" + "\r\n");
            commands.append("TEXT 24 0 18 220 收" + "\r\n");
            commands.append("TEXT 24 0 18 276 方" + "\r\n");
            commands.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", aimData.getvRName(), aimData.getvRPhone()));
            int topHeight = 258;
            if (!aimData.getvRCorp().equals("无") && !aimData.getvRCorp().equals("")) { // 公司
                commands.append(String.format("TEXT 24 0 70 228 %s\r\n", aimData.getvRCorp()));
            } else {
                topHeight = 228;
            }
            AutoFormatText(commands, sEndAddress, 70, topHeight, 12, 30, 230); // 收件地址

            commands.append("TEXT 24 0 18 362 寄" + "\r\n");
            commands.append("TEXT 24 0 18 416 方" + "\r\n");
            commands.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", aimData.getvSName(), aimData.getvSPhone()));
            int topHeight1 = 370;
            if (!aimData.getvSCorp().equals("无") && !aimData.getvSCorp().equals("")) { // 公司
                commands.append(String.format("TEXT 24 0 70 370 %s\r\n", aimData.getvSCorp()));
                topHeight1 = 400;
            }
            AutoFormatText(commands, sStartAddress, 70, topHeight1, 12, 30, 230); // 寄件地址

            commands.append("TEXT 24 0 20 488 件数：" + "\r\n");
            commands.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", aimData.getvMattDesc()));
            commands.append("TEXT 24 0 20 556 保价费：" + "\r\n");
            commands.append("TEXT 24 0 20 590 代收货款：" + "\r\n");

            commands.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", aimData.getvPayWeight()));
            commands.append("TEXT 24 0 296 522 付款方式：" + "\r\n");
            commands.append("TEXT 24 0 296 556 运费：" + "\r\n");
            commands.append("TEXT 24 0 296 590 签回单：");
            if (!TextUtils.isEmpty(aimData.getvGoodsID())) {
                commands.append(aimData.getvGoodsID() + "\r\n");
            } else {
                commands.append("否" + "\r\n");
            }

            // 文本数据处理

            commands.append("SETBOLD 2" + "\r\n");
            commands.append(String.format("TEXT 24 0 90 488 %s\r\n", aimData.getvPacknum()));
            commands.append(String.format("TEXT 24 0 115 556 %s元\r\n", aimData.getvInsuranceFee()));
            commands.append(String.format("TEXT 24 0 140 590 %s元\r\n", aimData.getvGoodsMoney()));
            commands.append(String.format("TEXT 24 0 418 522 %s\r\n", getPayString(aimData.getvPaytype())));
            commands.append(String.format("TEXT 24 0 376 556 %s元\r\n", aimData.getvFreight()));

            commands.append("SETBOLD 0" + "\r\n");

            AutoFormatText(commands, aimData.getvMemoText(), 20, 640, 12, 30, 180); // 备注

            commands.append("TEXT 24 0 18 712 已验视\r\n");
            commands.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", aimData.getvCourierID(), TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            commands.append("B QR 426 634 M 2 U 4\r\n");
            String sb = "MA,http://weixin.qq.com/r/YOUR_ACCOUNT_CODE\r\n";
            commands.append(sb);
            commands.append("ENDQR\r\n");
            commands.append("FORM" + "\r\n");
            commands.append("PRINT" + "\r\n");
            try {
                zpSDK.Print(commands.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(type, "主单")) { // 主单
            // num is the number of selected rows; it drives the 一票多件 banner and the 1/num tag.
            int num = checkList.size();
            StringBuilder commands = new StringBuilder();

            commands.append("! 0 200 200 800 " + 1 + "\r\n");
            commands.append("PAGE-WIDTH 576\r\n");
            commands.append("GAP-SENSE\r\n");

            // This watermark test ignores the area name. SETMAG 6 and its reset are emitted for
            // every printer code, but text is drawn only for codes 1 and 5.
            if (!TextUtils.isEmpty(aimData.getvWatermark())) {
                commands.append("SETMAG 6 6\r\n");
                if (printStyle.equals("1")) {
                    commands.append("BACKGROUND 80\r\n");
                    commands.append(String.format("BKT 24 0 176 420 %s\r\n", aimData.getvWatermark()));
                    commands.append("BACKGROUND 0\r\n");
                }
                if (printStyle.equals("5")) {
                    commands.append(String.format("TEXT 24 0 176 410 %s\r\n", aimData.getvWatermark()));
                    commands.append("GL 176 410 520 410 140 5 2 0\r\n");
                }
                commands.append("SETMAG 1 1\r\n");
            }

            // Frame with horizontal dividers at 228, 346, 538 and 646, a top-right cell at x 458,
            // a label strip at x 56 and a bottom split at x 280.
            commands.append("BOX 8 42 564 772 2\r\n");
            commands.append("LINE 8 228 564 228 2\r\n");
            commands.append("LINE 8 346 564 346 2\r\n");
            commands.append("LINE 8 538 564 538 2\r\n");
            commands.append("LINE 8 646 564 646 2\r\n");
            commands.append("LINE 458 42 458 228 2\r\n");
            commands.append("LINE 56 346 56 538 2\r\n");
            commands.append("LINE 280 538 280 772 2\r\n");

            commands.append("LEFT" + "\r\n");

            if (isShowLogo) {
                if (printStyle.equals("0")) {
                    commands.append("TEXT 55 11 10 0 示例快运" + "\r\n"); // 打印logo
                } else {
                    commands.append("SETMAG 2 2" + "\r\n");
                    commands.append("TEXT 55 0 10 0 示例快运" + "\r\n"); // 打印logo
                }
            }
            // More than one selected row adds the 一票多件 banner.
            if (num > 1) {
                commands.append("SETBOLD 1" + "\r\n");
                commands.append("TEXT 24 0 280 8 【一票多件】\r\n");
                commands.append("SETBOLD 0" + "\r\n");
            }
            commands.append("RIGHT 560" + "\r\n");
            if (printStyle.equals("0")) {
                commands.append("TEXT 55 11 0 0 " + "派件联" + "\r\n"); // 打印右侧联单类型
            } else {
                commands.append("SETMAG 2 2" + "\r\n");
                commands.append("TEXT 55 0 0 0 " + "派件联" + "\r\n"); // 打印右侧联单类型
            }

            commands.append("SETMAG 1 1" + "\r\n");
            commands.append("LEFT\r\n");
            // VIP badge with the waybill type under it, or the waybill type alone split after two
            // characters, in the top-right cell.
            if (aimData.getvWaybillType() != null) {
                if (aimData.getvExpType() == 2) { // vip单
                    if (printStyle.equals("0")) {
                        commands.append("TEXT 24 11 476 48 VIP" + "\r\n");
                        commands.append("INVERSE-LINE 460 44 460 92 105" + "\r\n");
                    } else {
                        commands.append("SETMAG 2 2" + "\r\n");
                        commands.append("TEXT 24 0 476 48 VIP" + "\r\n");

                        commands.append("INVERSE-LINE 460 44 460 92 105" + "\r\n");
                        commands.append("SETMAG 1 1" + "\r\n");
                    }
                    commands.append(String.format("TEXT 24 0 465 112 %s\r\n", aimData.getvWaybillType()));
                } else {
                    commands.append("SETMAG 1 1" + "\r\n");
                    commands.append("SETSP 5" + "\r\n"); // 调节字间距
                    String sRouteCode = aimData.getvWaybillType();
                    if (sRouteCode.length() > 2) {
                        commands.append(String.format("TEXT 24 0 486 68 %s\r\n", sRouteCode.substring(0, 2)));
                        commands.append(String.format("TEXT 24 0 486 108 %s\r\n", sRouteCode.substring(2)));
                    } else {
                        commands.append(String.format("TEXT 24 0 481 68 %s\r\n", sRouteCode));
                    }
                    commands.append("SETSP 0" + "\r\n");
                }

            }
            // Same digit rule as the 10cm tag: x 491 below 10, 485 below 100, otherwise 479.
            int x = 491;
            if (num < 10) {
                x = 491;
            } else if (num >= 10 && num < 100) {
                x = 485;
            } else {
                x = 479;
            }
            commands.append(String.format("TEXT 24 0 %s 184 1/%s\r\n", x, num));

            // With an area name a line at y 150 divides the top block. The name is centred within
            // 470 dots, larger when 4 characters or fewer, and the waybill code goes under it at y
            // 168 without being split.
            if (!TextUtils.isEmpty(deliveryAreaName)) {
                commands.append("LINE 8 150 564 150 2\r\n");
                commands.append("CENTER 470" + "\r\n");
                if (deliveryAreaName.length() > 4) {
                    if (printStyle.equals("0")) {
                        commands.append(String.format("TEXT 24 22 0 60 %s\r\n", deliveryAreaName));
                    } else {
                        commands.append("SETMAG 3 3" + "\r\n");
                        commands.append(String.format("TEXT 24 0 0 60 %s\r\n", deliveryAreaName));
                    }
                } else {
                    if (printStyle.equals("0")) {
                        commands.append(String.format("TEXT 24 33 0 48 %s\r\n", deliveryAreaName));
                    } else {
                        commands.append("SETMAG 4 4" + "\r\n");
                        commands.append(String.format("TEXT 24 0 0 48 %s\r\n", deliveryAreaName));
                        commands.append("SETMAG 1 1" + "\r\n");
                    }
                }
                // Unlike the 10cm layout, the waybill code is printed whole.
                if ((aimData.getvWaybillCode() != null) && aimData.getvWaybillCode().length() > 0) { // 面单编号
                    if (printStyle.equals("0")) {
                        commands.append(String.format("TEXT 24 0 0 168 %s\r\n", aimData.getvWaybillCode()));
                    } else {
                        commands.append("SETMAG 2 2" + "\r\n");
                        commands.append(String.format("TEXT 24 0 0 168 %s\r\n", aimData.getvWaybillCode()));
                        commands.append("SETMAG 1 1" + "\r\n");
                    }
                }
            } else {
                commands.append("LINE 458 150 564 150 2\r\n");
            }

            commands.append("CENTER 576" + "\r\n");
            // Order barcode at y 236 with bar width 3, or 2 for XF ids.
            String sortCodeNum = "B 128 3 1 80 0 236 %s\r\n";
            if (aimData.getvOrderID().startsWith("XF"))
                sortCodeNum = "B 128 2 1 80 0 236 %s\r\n";
            commands.append(String.format(sortCodeNum, aimData.getvOrderID())); // 订单号

            commands.append(String.format("TEXT 24 0 0 320 主单 %s\r\n", aimData.getvOrderID())); // 订单号

            commands.append("LEFT" + "\r\n");
            // Print count plus one, printed left of the order id row.
            commands.append(String.format("TEXT 55 0 20 324 第%s次打印\r\n", aimData.getvOrderPrintCount() + 1));
            commands.append("TEXT 24 0 20 400 收" + "\r\n");
            commands.append("TEXT 24 0 20 464 方" + "\r\n");
            // Names over 4 characters print small, shorter ones at magnification 2.
            String recName = aimData.getvRName().replaceAll("\r|\n", "").trim();
            if (recName.length() > 4) {
                commands.append(String.format("TEXT 24 0 75 370 %s\r\n", recName));
            } else {
                commands.append("SETMAG 2 2\r\n");
                commands.append(String.format("TEXT 55 0 75 370 %s\r\n", recName));
                commands.append("SETMAG 1 1\r\n");
            }

            // Privacy rules as on the 10cm page: X and Y on two rows, else either one, with commas
            // shown as 转, else the phone through formatTel.
            if (aimData.getvPrivacy() == 1) { // 显示隐私面单
                if (!TextUtils.isEmpty(aimData.getvReceTelX()) && !TextUtils.isEmpty(aimData.getvReceTelY())) {
                    commands.append(String.format("TEXT 24 0 280 360 %s\r\n", aimData.getvReceTelX().replace(",", "转")));
                    commands.append(String.format("TEXT 24 0 280 390 %s\r\n", aimData.getvReceTelY().replace(",", "转")));
                } else if (!TextUtils.isEmpty(aimData.getvReceTelX())) {
                    commands.append(String.format("TEXT 24 0 280 370 %s\r\n", aimData.getvReceTelX().replace(",", "转")));
                } else if (!TextUtils.isEmpty(aimData.getvReceTelY())) {
                    commands.append(String.format("TEXT 24 0 280 370 %s\r\n", aimData.getvReceTelY().replace(",", "转")));
                } else {
                    commands.append(String.format("TEXT 24 0 280 370 %s\r\n", StringUtils.formatTel(aimData.getvRPhone())));
                }
            } else { // 收件人联系方式
                String recTel = aimData.getvRPhone();
                // Phones shorter than 12 characters print large; longer ones small at y 378.
                if (recTel.length() < 12) {
                    commands.append("SETMAG 2 2\r\n");
                    commands.append(String.format("TEXT 55 0 280 370 %s\r\n", recTel));
                    commands.append("SETMAG 1 1\r\n");
                } else {
                    commands.append(String.format("TEXT 24 0 280 378 %s\r\n", recTel));
                }
            }
            // The address starts at 420, or at 450 below a company line, and wraps at 230 pixels
            // from x 75.
            int topHeight = 420;
            String recCorp = aimData.getvRCorp().replaceAll("\r|\n", "").trim();
            if (recCorp != null && recCorp.length() > 0 && !recCorp.equals("无")) {
                commands.append(String.format("TEXT 24 0 75 %s %s\r\n", 420, recCorp)); // 公司
                topHeight = 450;
            }
            AutoFormatText(commands, sEndAddress, 75, topHeight, 12, 30, 230); // 收件地址

            commands.append("TEXT 24 0 20 550 件数：" + "\r\n");
            commands.append(String.format("TEXT 24 0 20 580 物品名：%s\r\n", aimData.getvMattDesc()));
            commands.append("TEXT 24 0 20 610 代收货款：" + "\r\n");
            commands.append(String.format("TEXT 24 0 296 550 计费重量：%sKG\r\n", aimData.getvPayWeight())); // 计费重
            commands.append("TEXT 24 0 296 580 付款方式：" + "\r\n");
            // The 运费 label and freight amount appear only for 到付.
            if (getPayString(aimData.getvPaytype()).equals("到付")) {
                commands.append("TEXT 24 0 296 610 运费：" + "\r\n");
            }


            // 文本数据处理
            commands.append("SETBOLD 2" + "\r\n");
            commands.append(String.format("TEXT 24 0 90 550 %s\r\n", aimData.getvPacknum()));
            commands.append(String.format("TEXT 24 0 140 610 %s元\r\n", aimData.getvGoodsMoney())); // 代收货款
            String payWay = getPayString(aimData.getvPaytype());
            commands.append(String.format("TEXT 24 0 418 580 %s\r\n", payWay)); // 付款方式
            if (payWay.equals("到付")) {
                commands.append(String.format("TEXT 24 0 376 610 %s元\r\n", aimData.getvFreight())); // 到付运费
            }

            commands.append("SETBOLD 0" + "\r\n");

            // 小标签自动排版
            if (printStyle.equals("0")) { //小字体
                // Rows start at 652 and each printed row moves the next down 40; e.g. no
                // collection amount but 到付 and a return slip give rows at 652 and 692.
                int startY = 652;
                if (aimData.getGoodsMoney() > 0) {// 有代收货款
                    commands.append(String.format("TEXT 55 11 20 %s 代收: %s元\r\n", startY, aimData.getvGoodsMoney()));
                    startY += 40;
                }
                if (getPayString(aimData.getvPaytype()).equals("到付")) { // 有到付运费
                    commands.append(String.format("TEXT 55 11 20 %s 到付: %s元\r\n", startY, aimData.getvFreight()));
                    startY += 40;
                }
                if ((aimData.getvGoodsID() != null) && !aimData.getvGoodsID().equals("null") && (aimData.getvGoodsID().length() > 0)) { // 回单号
                    commands.append(String.format("TEXT 55 11 20 %s 回单: %s\r\n", startY, aimData.getvGoodsID()));
                }
                commands.append("INVERSE-LINE 10 648 279 648 123\r\n");
            } else if (printStyle.equals("1") || printStyle.equals("2")) { // 大字合并
                // Codes 1 and 2 join the rows into one ML block with 40-dot spacing; unlike the
                // 10cm layout, the block is left out when no row applies.
                String info = "";
                if (aimData.getGoodsMoney() > 0) {// 有代收货款
                    info += String.format("代收: %s元\r\n", aimData.getvGoodsMoney());
                }
                if (getPayString(aimData.getvPaytype()).equals("到付")) { // 有到付运费
                    info += String.format("到付: %s元\r\n", aimData.getvFreight());
                }
                if ((aimData.getvGoodsID() != null) && !aimData.getvGoodsID().equals("null") && (aimData.getvGoodsID().length() > 0)) { // 回单号
                    info += String.format("回单: %s\r\n", aimData.getvGoodsID());
                }
                if (!TextUtils.isEmpty(info)) {
                    commands.append("SETMAG 2 2" + "\r\n");
                    commands.append("ML 40\r\n");
                    commands.append("TEXT 55 0 20 652\r\n");
                    commands.append(info);
                    commands.append("ENDML\r\n");
                }
                commands.append("INVERSE-LINE 10 648 279 648 123\r\n");
            } else { // 大字体
                // Other codes use magnification 2 with the same 40-dot row rule.
                commands.append("SETMAG 2 2\r\n");
                int startY = 652;
                if (aimData.getGoodsMoney() > 0) {// 有代收货款
                    commands.append(String.format("TEXT 55 0 20 %s 代收: %s元\r\n", startY, aimData.getvGoodsMoney()));
                    startY += 40;
                }
                if (getPayString(aimData.getvPaytype()).equals("到付")) { // 有到付运费
                    commands.append(String.format("TEXT 55 0 20 %s 到付: %s元\r\n", startY, aimData.getvFreight()));
                    startY += 40;
                }
                if ((aimData.getvGoodsID() != null) && !aimData.getvGoodsID().equals("null") && (aimData.getvGoodsID().length() > 0)) { // 回单号
                    commands.append(String.format("TEXT 55 0 20 %s 回单: %s\r\n", startY, aimData.getvGoodsID()));
                }
                commands.append("INVERSE-LINE 10 648 279 648 123\r\n");
            }

            commands.append("SETMAG 1 1" + "\r\n");
            commands.append("TEXT 24 0 296 660 签收人：" + "\r\n");

            // The 转/退 marker is printed large beside the signature label.
            if (printStyle.equals("0")) {
                commands.append("TEXT 24 22 480 660 " + deliveryAreaNames + "\r\n");
            } else {
                commands.append("SETMAG 3 3" + "\r\n");
                commands.append("TEXT 24 0 480 660 " + deliveryAreaNames + "\r\n");
            }

            // 文本数据处理
            commands.append("SETMAG 1 1" + "\r\n");
            // Origin station, 已验视 and the print time fill the lower-right cell.
            commands.append(String.format("TEXT 55 0 296 732 始发站：%s\r\n", aimData.getvDepartureName()));
            commands.append("TEXT 24 0 480 740 已验视\r\n");
            commands.append(String.format("TEXT 55 0 296 752 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            commands.append("FORM" + "\r\n");
            commands.append("PRINT" + "\r\n");
            try {
                zpSDK.Print(commands.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
            // Records that the main page went out in this run; uploadstatus clears it.
            hasPrintMain = true;
        } else if (TextUtils.equals(type, "收件客户联")) { // 收件
            // 收件客户联 in the 18cm layout, with the same vertical barcode and rotated id as the 10cm
            // page.
            StringBuilder commands = new StringBuilder();
            commands.append("! 0 200 200 800 " + 1 + "\r\n");
            commands.append("PAGE-WIDTH 576\r\n");
            commands.append("GAP-SENSE\r\n");

            commands.append("BOX 8 42 564 772 2\r\n"); // 外框
            commands.append("LINE 8 245 428 245 2\r\n");
            commands.append("LINE 8 440 564 440 2\r\n");
            commands.append("LINE 8 578 564 578 2\r\n");
            commands.append("LINE 52 42 52 440 2\r\n");
            commands.append("LINE 428 42 428 440 2\r\n");
            commands.append("LINE 206 578 206 772 2\r\n");

            commands.append("LEFT" + "\r\n");

            if (isShowLogo) {
                if (printStyle.equals("0")) {
                    commands.append("TEXT 55 11 10 0 示例快运" + "\r\n"); // 打印logo
                } else {
                    commands.append("SETMAG 2 2" + "\r\n");
                    commands.append("TEXT 55 0 10 0 示例快运" + "\r\n"); // 打印logo
                }
            }
            commands.append("RIGHT 560" + "\r\n");
            if (printStyle.equals("0")) {
                commands.append("TEXT 55 11 0 0 " + "收件人存根联" + "\r\n"); // 打印右侧联单类型
            } else {
                commands.append("SETMAG 2 2" + "\r\n");
                commands.append("TEXT 55 0 0 0 " + "收件人存根联" + "\r\n"); // 打印右侧联单类型
            }

            commands.append("LEFT" + "\r\n");

            // 条形码、单号
            commands.append("SETMAG 1 1" + "\r\n");
            // XF ids longer than 13 characters use bar width 1 at y 380, 13-character ids width 1
            // at y 390, shorter ones width 2 at y 426; other ids width 2 at y 390.
            if (aimData.getvOrderID().startsWith("XF")) {
                if (aimData.getvOrderID().length() > 13) {
                    commands.append(String.format("VBARCODE 128 1 1 90 470 380 %s\r\n", aimData.getvOrderID())); // 订单号
                } else if (aimData.getvOrderID().length() > 12) {
                    commands.append(String.format("VBARCODE 128 1 1 90 470 390 %s\r\n", aimData.getvOrderID())); // 订单号
                } else {
                    commands.append(String.format("VBARCODE 128 2 1 90 470 426 %s\r\n", aimData.getvOrderID())); // 订单号
                }
            } else {
                commands.append(String.format("VBARCODE 128 2 1 90 470 390 %s\r\n", aimData.getvOrderID())); // 订单号
            }

            // The order id is printed rotated beside the vertical barcode.
            commands.append(String.format("T270 24 0 460 140 主单 %s\r\n", aimData.getvOrderID())); // 订单号

            commands.append("TEXT 24 0 18 88 收" + "\r\n");
            commands.append("TEXT 24 0 18 148 方" + "\r\n");
            // With privacy 1 both phones go through formatTel; otherwise they print as stored.
            String recTel = "";
            if (aimData.getvPrivacy() == 1) {
                recTel = StringUtils.formatTel(aimData.getvRPhone());
            } else {
                recTel = aimData.getvRPhone();
            }
            commands.append(String.format("TEXT 24 0 62 53 %s   %s\r\n", aimData.getvRName().replaceAll("\r|\n", "").trim(), recTel));
            // The receiver address starts at 83, or at 113 below a company line; both addresses
            // wrap at 170 pixels from x 62.
            int topHeight = 83;
            String recCorp = aimData.getvRCorp().replaceAll("\r|\n", "").trim();
            if (recCorp != null && recCorp.length() > 0 && !recCorp.equals("无")) { // 公司
                commands.append(String.format("TEXT 24 0 62 %s %s\r\n", 83, recCorp));
                topHeight = 113;
            }
            AutoFormatText(commands, sEndAddress, 62, topHeight, 12, 30, 170); // 收件地址

            commands.append("TEXT 24 0 18 295 寄" + "\r\n");
            commands.append("TEXT 24 0 18 355 方" + "\r\n");
            String sendTel = "";
            if (aimData.getvPrivacy() == 1) {
                sendTel = StringUtils.formatTel(aimData.getvSPhone());
            } else {
                sendTel = aimData.getvSPhone();
            }
            commands.append(String.format("TEXT 24 0 62 255 %s   %s\r\n", aimData.getvSName().replaceAll("\r|\n", "").trim(), sendTel));
            int topHeight1 = 285;
            String sendCorp = aimData.getvSCorp().replaceAll("\r|\n", "").trim();
            if (sendCorp != null && sendCorp.length() > 0 && !sendCorp.equals("无")) { // 公司
                commands.append(String.format("TEXT 24 0 62 %s %s\r\n", 285, sendCorp));
                topHeight1 = 315;
            }
            AutoFormatText(commands, sStartAddress, 62, topHeight1, 12, 30, 170); // 寄件地址

            commands.append("TEXT 24 0 20 455 件数：" + "\r\n");
            commands.append(String.format("TEXT 24 0 20 485 物品名：%s\r\n", aimData.getvMattDesc())); // 物品名
            commands.append(String.format("TEXT 24 0 20 515 保价费：%s元\r\n", aimData.getvInsuranceFee()));
            commands.append("TEXT 24 0 20 545 代收货款：" + "\r\n");
            commands.append(String.format("TEXT 24 0 296 455 计费重量：%sKG\r\n", aimData.getvPayWeight()));
            commands.append("TEXT 24 0 296 485 付款方式：" + "\r\n");

            // 签回单 row at 515, or at 545 when the 到付 freight row is present.
            int tempHeight = 515;
            if (getPayString(aimData.getvPaytype()).equals("到付")) {
                tempHeight = 545;
                commands.append("TEXT 24 0 296 515 运费：" + "\r\n");
            }

            commands.append(String.format("TEXT 24 0 296 %s 签回单：", tempHeight));
            if (!TextUtils.isEmpty(aimData.getvGoodsID())) {
                commands.append(aimData.getvGoodsID() + "\r\n");
            } else {
                commands.append("否" + "\r\n");
            }

            // 文本数据处理
            commands.append("SETBOLD 2" + "\r\n");
            commands.append(String.format("TEXT 24 0 90 455 %s\r\n", aimData.getvPacknum()));
            commands.append(String.format("TEXT 24 0 140 545 %s元\r\n", aimData.getvGoodsMoney())); // 代收货款
            commands.append(String.format("TEXT 24 0 418 485 %s\r\n", getPayString(aimData.getvPaytype()))); // 付款方式
            if (getPayString(aimData.getvPaytype()).equals("到付")) {
                commands.append(String.format("TEXT 24 0 376 515 %s元\r\n", aimData.getvFreight())); // 到付运费
            }

            commands.append("SETBOLD 0" + "\r\n");

            // The memo wraps at 150 pixels from x 220, right of the QR code.
            AutoFormatText(commands, aimData.getvMemoText(), 220, 588, 12, 30, 150); // 备注

            commands.append(String.format("TEXT 24 0 220 712 始发站：%s\r\n", aimData.getvDepartureName()));
            commands.append(String.format("TEXT 24 0 220 742 已验视 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            // The QR payload carries the order id as k1 and the area code as k2.
            commands.append("B QR 20 588 M 2 U 7\r\n");
            String sb = String.format("MA,k1=%s,k2=%s\r\n", aimData.getvOrderID(), aimData.getvAreaCode());
            commands.append(sb);
            commands.append("ENDQR\r\n");
            commands.append("FORM" + "\r\n");
            commands.append("PRINT" + "\r\n");

            try {
                zpSDK.Print(commands.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(type, "子单")) { // 子单
            // num is the number of selected rows and subOrderId the row at index, which must be a
            // valid position in checkList.
            int num = checkList.size();
            String subOrderId = checkList.get(index).getSuborderID();
            StringBuilder commands = new StringBuilder();

            commands.append("! 0 200 200 800 " + 1 + "\r\n");
            commands.append("PAGE-WIDTH 576\r\n");
            commands.append("GAP-SENSE\r\n");

            // Same watermark rule as the 18cm main page: SETMAG 6 for every code, drawn only for
            // codes 1 and 5.
            if (!TextUtils.isEmpty(aimData.getvWatermark())) {
                commands.append("SETMAG 6 6\r\n");
                if (printStyle.equals("1")) {
                    commands.append("BACKGROUND 80\r\n");
                    commands.append(String.format("BKT 24 0 176 420 %s\r\n", aimData.getvWatermark()));
                    commands.append("BACKGROUND 0\r\n");
                }
                if (printStyle.equals("5")) {
                    commands.append(String.format("TEXT 24 0 176 410 %s\r\n", aimData.getvWatermark()));
                    commands.append("GL 176 410 520 410 140 5 2 0\r\n");
                }
                commands.append("SETMAG 1 1\r\n");
            }

            // Frame with dividers at 228, 346 and 548, a bottom-right divider at 652 from x 236,
            // and vertical lines at 458, 56 and 236.
            commands.append("BOX 8 42 564 772 2\r\n");
            commands.append("LINE 8 228 564 228 2\r\n");
            commands.append("LINE 8 346 564 346 2\r\n");
            commands.append("LINE 8 548 564 548 2\r\n");
            commands.append("LINE 236 652 564 652 2\r\n");
            commands.append("LINE 458 42 458 228 2\r\n");
            commands.append("LINE 56 346 56 548 2\r\n");
            commands.append("LINE 236 548 236 772 2\r\n");

            commands.append("LEFT" + "\r\n");

            if (isShowLogo) {
                if (printStyle.equals("0")) {
                    commands.append("TEXT 55 11 10 0 示例快运" + "\r\n"); // 打印logo
                } else {
                    commands.append("SETMAG 2 2" + "\r\n");
                    commands.append("TEXT 55 0 10 0 示例快运" + "\r\n"); // 打印logo
                }
            }
            commands.append("RIGHT 560" + "\r\n");
            if (printStyle.equals("0")) {
                commands.append("TEXT 55 11 0 0 " + "子单" + "\r\n"); // 打印右侧联单类型
            } else {
                commands.append("SETMAG 2 2" + "\r\n");
                commands.append("TEXT 55 0 0 0 " + "子单" + "\r\n"); // 打印右侧联单类型
            }
            commands.append("SETMAG 1 1" + "\r\n");
            commands.append("LEFT" + "\r\n");

            // VIP badge or the split waybill type in the top-right cell, as on the 18cm main page.
            if (aimData.getvWaybillType() != null) {
                if (aimData.getvExpType() == 2) { // vip单
                    if (printStyle.equals("0")) {
                        commands.append("TEXT 24 11 476 48 VIP" + "\r\n");
                        commands.append("INVERSE-LINE 460 44 563 44 50" + "\r\n");
                    } else {
                        commands.append("SETMAG 2 2" + "\r\n");
                        commands.append("TEXT 24 0 476 48 VIP" + "\r\n");

                        commands.append("INVERSE-LINE 460 44 563 44 50" + "\r\n");
                        commands.append("SETMAG 1 1" + "\r\n");
                    }
                    commands.append(String.format("TEXT 24 0 465 112 %s\r\n", aimData.getvWaybillType()));
                } else {
                    commands.append("SETMAG 1 1" + "\r\n");
                    commands.append("SETSP 5" + "\r\n"); // 调节字间距
                    String sRouteCode = aimData.getvWaybillType();
                    if (sRouteCode.length() > 2) {
                        commands.append(String.format("TEXT 24 0 486 68 %s\r\n", sRouteCode.substring(0, 2)));
                        commands.append(String.format("TEXT 24 0 486 108 %s\r\n", sRouteCode.substring(2)));
                    } else {
                        commands.append(String.format("TEXT 24 0 481 68 %s\r\n", sRouteCode));
                    }
                    commands.append("SETSP 0" + "\r\n");
                }
            }
            // Same digit rule as the main tag: x 491, 485 or 479 for one, two or more digits in
            // num.
            int x = 491;
            if (num < 10) {
                x = 491;
            } else if (num >= 10 && num < 100) {
                x = 485;
            } else {
                x = 479;
            }
            // 1-based position of the sub-order in checkList, shown as position/num both in the
            // top-right cell and large at the bottom right.
            int position = getIndex(checkList, subOrderId) + 1;
            commands.append(String.format("TEXT 24 0 %s 184 %s/%s\r\n", x, position, num));

            // With an area name the top block is divided at y 150, and the name is centred within
            // 470 dots, larger when 4 characters or fewer.
            if (!TextUtils.isEmpty(deliveryAreaName)) { // 物流小区
                commands.append("LINE 8 150 564 150 2\r\n");
                commands.append("CENTER 470" + "\r\n");
                if (deliveryAreaName.length() > 4) {
                    if (printStyle.equals("0")) {
                        commands.append(String.format("TEXT 24 22 0 60 %s\r\n", deliveryAreaName));
                    } else {
                        commands.append("SETMAG 3 3" + "\r\n");
                        commands.append(String.format("TEXT 24 0 0 60 %s\r\n", deliveryAreaName));
                    }
                } else {
                    if (printStyle.equals("0")) {
                        commands.append(String.format("TEXT 24 33 0 48 %s\r\n", deliveryAreaName));
                    } else {
                        commands.append("SETMAG 4 4" + "\r\n");
                        commands.append(String.format("TEXT 24 0 0 48 %s\r\n", deliveryAreaName));
                    }
                }
                // The waybill code is printed whole under the area name.
                if ((aimData.getvWaybillCode() != null) && aimData.getvWaybillCode().length() > 0) { // 面单编号
                    if (printStyle.equals("0")) {
                        commands.append(String.format("TEXT 24 0 0 168 %s\r\n", aimData.getvWaybillCode()));
                    } else {
                        commands.append("SETMAG 2 2" + "\r\n");
                        commands.append(String.format("TEXT 24 0 0 168 %s\r\n", aimData.getvWaybillCode()));
                    }
                }
            } else {
                commands.append("LINE 458 150 564 150 2\r\n");
            }

            // Resets the magnification left by the area name or waybill code before the barcode.
            commands.append("SETMAG 1 1" + "\r\n");
            commands.append("CENTER 576" + "\r\n");
            // The barcode holds the sub-order id; the text below names both the main and the sub
            // id.
            commands.append(String.format("B 128 2 1 80 0 236 %s\r\n", subOrderId)); // 条形码
            commands.append(String.format("TEXT 24 0 0 320 主单 %s  子单 %s\r\n", aimData.getvOrderID(), subOrderId)); // 订单号

            commands.append("LEFT" + "\r\n");
            commands.append("TEXT 24 0 20 400 收" + "\r\n");
            commands.append("TEXT 24 0 20 464 方" + "\r\n");
            // Names over 4 characters print small, shorter ones at magnification 2.
            String recName = aimData.getvRName().replaceAll("\r|\n", "").trim();
            if (recName.length() > 4) {
                commands.append(String.format("TEXT 24 0 75 370 %s\r\n", recName));
            } else {
                commands.append("SETMAG 2 2\r\n");
                commands.append(String.format("TEXT 55 0 75 370 %s\r\n", recName));
                commands.append("SETMAG 1 1\r\n");
            }

            if (aimData.getvPrivacy() == 1) { // 显示隐私面单
                // 如果收件人电话x有数据且有y有数据就显示x和y数据
                // 否则如果只有x有数据只显示x的数据
                // 再否则 如果y有数据就显示y的数据
                // 以上都不满足就取收件人电话数据;
                if (!TextUtils.isEmpty(aimData.getvReceTelX()) && !TextUtils.isEmpty(aimData.getvReceTelY())) {
                    commands.append(String.format("TEXT 24 0 280 360 %s\r\n", aimData.getvReceTelX().replace(",", "转")));
                    commands.append(String.format("TEXT 24 0 280 390 %s\r\n", aimData.getvReceTelY().replace(",", "转")));
                } else if (!TextUtils.isEmpty(aimData.getvReceTelX())) {
                    commands.append(String.format("TEXT 24 0 280 370 %s\r\n", aimData.getvReceTelX().replace(",", "转")));
                } else if (!TextUtils.isEmpty(aimData.getvReceTelY())) {
                    commands.append(String.format("TEXT 24 0 280 370 %s\r\n", aimData.getvReceTelY().replace(",", "转")));
                } else {
                    commands.append(String.format("TEXT 24 0 280 370 %s\r\n", StringUtils.formatTel(aimData.getvRPhone())));
                }
            } else { // 收件人联系方式
                String recTel = aimData.getvRPhone();
                if (recTel.length() < 12) {
                    commands.append("SETMAG 2 2\r\n");
                    commands.append(String.format("TEXT 55 0 280 370 %s\r\n", recTel));
                    commands.append("SETMAG 1 1\r\n");
                } else {
                    commands.append(String.format("TEXT 24 0 280 378 %s\r\n", recTel));
                }
            }
            // The address starts at 420, or at 450 below a company line, and wraps at 230 pixels
            // from x 75.
            int topHeight = 420;
            String recCorp = aimData.getvRCorp().replaceAll("\r|\n", "").trim();
            if (recCorp != null && recCorp.length() > 0 && !recCorp.equals("无")) {
                commands.append(String.format("TEXT 24 0 75 %s %s\r\n", 420, recCorp)); // 公司
                topHeight = 450;
            }
            AutoFormatText(commands, sEndAddress, 75, topHeight, 12, 30, 230); // 收件地址

            // Piece count, item and origin fill the bottom-right cell from x 246.
            commands.append("TEXT 24 0 246 558 件数：" + "\r\n");
            commands.append(String.format("TEXT 24 0 246 588 物品名：%s\r\n", aimData.getvMattDesc())); // 物品名
            commands.append(String.format("TEXT 24 0 246 618 始发站：%s\r\n", aimData.getvDepartureName())); // 始发站

            // 文本数据处理
            commands.append("SETBOLD 2" + "\r\n");
            commands.append(String.format("TEXT 24 0 326 558 %s\r\n", aimData.getvPacknum()));
            commands.append("SETBOLD 0" + "\r\n");

            // The position/num counter is right-aligned against x 560 and printed at size 22 or
            // magnification 3.
            commands.append("RIGHT 560" + "\r\n");
            if (printStyle.equals("0")) {
                commands.append(String.format("TEXT 24 22 0 660 %s/%s\r\n", position, num));
            } else {
                commands.append("SETMAG 3 3" + "\r\n");
                commands.append(String.format("TEXT 24 0 0 660 %s/%s\r\n", position, num));
                commands.append("SETMAG 1 1" + "\r\n");
            }

            commands.append("LEFT" + "\r\n");
            commands.append(String.format("TEXT 24 0 246 742 已验视，%s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            // QR code in the bottom-left cell.
            commands.append("B QR 20 560 M 2 U 8\r\n");
            String sb = String.format("MA,k1=%s,k2=%s\r\n", subOrderId, aimData.getvAreaCode());
            commands.append(sb);
            commands.append("ENDQR\r\n");
            commands.append("FORM" + "\r\n");
            commands.append("PRINT" + "\r\n");

            try {
                zpSDK.Print(commands.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        mDialog.dismiss();
                    }
                });
            }

            // Adds this sub-order to the comma-prefixed list that uploadstatus sends.
            printSublist = printSublist + "," + subOrderId;
        }
    }

    /**
     * Finds the position of subId in the list by comparing sub-order ids.
     */
    private int getIndex(List<AppNewOrderInfo.SubListInfo> subLists, String subId) {
        // Returns 0 for a null list, and also when no row matches, so a missing id prints as
        // position 1.
        if (subLists == null) return 0;
        for (int i = 0; i < subLists.size(); i++) {
            AppNewOrderInfo.SubListInfo subListInfo = subLists.get(i);
            if (subListInfo != null && subListInfo.getSuborderID().equals(subId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Maps the pay type code to its label: "1" gives 寄付, "2" gives 到付, any other code 月结. Callers
     * compare the result with 到付 to decide whether to print the freight rows.
     */
    private String getPayString(String s) {
        if (s.equals("1")) {
            return "寄付";
        } else if (s.equals("2")) {
            return "到付";
        } else {
            return "月结";
        }
    }

    /**
     * function:自动换行处理
     */
    private void AutoFormatText(StringBuilder str, String address, int x, int y, int fontsize, int changRow, int cishu) {
        // Appends TEXT commands that wrap text into rows. It grows a substring one character at a
        // time, measures it with a TextPaint at fontsize, and once it is wider than cishu emits it
        // at (x, y), moves y down by changRow and starts again. fontsize only affects measuring;
        // every row is printed with font 24, size 0. E.g. with glyphs measuring 12 px and cishu
        // 230, the 20th character makes 240 > 230, so the first row holds 20 characters.
        String str1 = null;
        int StrCount = 0;

        if (address == null) {
            return;
        }

        // Semicolons and line breaks are removed before measuring; null or blank text appends
        // nothing.
        address = address.replace(";", "");
        address = address.replaceAll("\r|\n", "");

        String strSucc = address.trim();

        if (TextUtils.isEmpty(strSucc))
            return;

        // The width is measured in Android pixels for the given text size and compared directly
        // against cishu.
        TextPaint tp = new TextPaint();
        tp.setTextSize(fontsize);

        // i is the exclusive end of the current row, so substring(StrCount, i) is the row built so
        // far.
        for (int i = 1; i <= strSucc.length(); i++) {
            str1 = strSucc.substring(StrCount, i);
            float pxNum = tp.measureText(str1);

            // The character that crossed the limit stays on the row being emitted, so a row can be
            // one glyph wider than cishu.
            if (pxNum > cishu) {
                str.append(String.format("TEXT 24 0 %s %s %s\r\n", x, y, str1));
                y += changRow; //另起一行，并使Y向下移动
                str1 = null;
                StrCount = i;// 从该字符起另取字符串

            }
        }
        // Emits the remainder; str1 is null only when the last character closed a row, so nothing
        // is left over.
        if (str1 != null) {
            str.append(String.format("TEXT 24 0 %s %s %s\r\n", x, y, str1));
        }


    }

    /**
     * 功能：将终端面单条码分为两份
     */
    private String[] CodeToArry(String data) {
        // Splits a code into its leading run of characters that are not ASCII letters or digits
        // and the rest, e.g. "东区 7-3" gives ["东区", "7-3"]. Returns null for empty input, when the
        // code starts with a letter or digit, or when it holds no letter or digit.
        if (TextUtils.isEmpty(data))
            return null;

        char[] mchatList;
        mchatList = data.trim().toCharArray();
        StringBuilder chat = new StringBuilder();

        // i stops at the first ASCII letter or digit, or runs to the length when there is none.
        int i = 0;
        for (; i < mchatList.length; i++) {
            if (!(mchatList[i] >= 'A' && mchatList[i] <= 'Z' || mchatList[i] >= 'a' && mchatList[i] <= 'z' || mchatList[i] >= '0' && mchatList[i] <= '9')) {
                chat.append(mchatList[i]);
            } else {
                break;
            }
        }
        // 没有字母或数字时不拆分
        if (i >= mchatList.length) {
            i = 0;
        }

        // i is 0 here when the first character is a letter or digit or when the reset above
        // applied, and then no split is returned.
        if (i > 0) {
            String arry[] = {chat.toString().trim(), data.substring(i).trim()};
            return arry;

        }

        return null;
    }

    /**
     * Reports the printed ids for this order to the server. Nothing is sent when neither main nor
     * sub rows were selected. The run's tracking fields are reset on the calling thread, while the
     * request is posted to the UI thread; its loadFinish stores COUNTFINISH, which the 继续 button
     * in getPrinStatus waits for.
     */
    public void uploadstatus(final AppNewOrderInfo model, final String sublist) {
        // The same seqid that initData loaded, read again from the intent.
        final String seqid = getIntent().getStringExtra("seqid");

        // No selection means nothing was queued, so there is nothing to report.
        if (orderType != null && !(orderType[0] || orderType[1])) {
            return;
        }
        // Cleared before the request so later pages start a new list; the request uses the sublist
        // argument passed by the caller.
        this.printSublist = "";
        this.hasPrintMain = false;
        this.savePrintHuokuan = false;
        // Posted to the UI thread; callers include the pool threads in getPrinStatus and the UI
        // thread in LoopPrint's finish path.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The id list always starts with the main order id, even when only sub-orders were
                // printed, followed by the accumulated sub-order list.
                String id = model.getvOrderID();
                if (!TextUtils.isEmpty(sublist)) {
                    id = id + "," + sublist;
                }
                LogisticLogic.Instance().setBackTranPrintCount(mContext, httpClient, seqid, id, new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int actionType, Object data) {
                        LogUtils.e("uploadstatus -- success ");
                    }

                    @Override
                    public void loadFinish() {
                        // Stored from loadFinish; the 继续 handler in getPrinStatus reads it before
                        // resuming and removes it.
                        SPUtils.put(mContext, "COUNTFINISH", true);
                    }

                    @Override
                    public void failed() {

                    }
                });

            }
        });
    }

    @Override
    public void initListeners() {

    }

    /**
     * No presenter; this screen calls LogisticLogic directly.
     */
    @Override
    public BasePresenter initPresents() {
        return null;
    }

    /**
     * Builds the two dialogs used by the print path; initViews calls it, so both exist before the
     * print button can be used.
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
                // OK opens the Bluetooth settings screen with the stored connected flag, as the
                // title bar button does.
                boolean connected = PreferencesUtils.getBoolean(mContext, "connected");
                IntentManager.getInstance().goBlueToothActivity(mContext, connected);
            }
        });
        dialog.setMessage("无连接打印机，请设置设备");
        dialog.displayOkBtn();
        // Closing the setup prompt, including the dismiss in initPrint's exception branch, turns
        // the print button back on.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                btnPrint.setEnabled(true);
            }
        });
        // Progress dialog with a single 取消打印 button, shown by initPrint and updated by the loop.
        mDialog = new TDialog(mContext);
        mDialog.setTitle("提示");
        // Not cancelable, so during printing the only way out is the 取消打印 button.
        mDialog.setCancelable(false);
        mDialog.setShowButton(true);
        mDialog.setCancelText("取消打印");
        mDialog.setOnClickListener(new TDialog.onClickButtonListener() {
            @Override
            public void onCancel() {
                //取消打印
                isEnd = true;
                // isEnd stops the loop at its next check. Close is called here instead of the
                // Disconnect used elsewhere, and the queue is emptied so its groups are not
                // carried into a later run.
                if (zpSDK != null) {
                    zpSDK.Close();
                }
                btnPrint.setEnabled(true);
                mDialog.dismiss();
                if (clzzLis != null) {
                    clzzLis.clear();
                }
            }

            @Override
            public void onNext() {
            }
        });
    }


}

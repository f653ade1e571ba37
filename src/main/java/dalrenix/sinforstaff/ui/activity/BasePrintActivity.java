/*
 * Shows a print preview for one order and prints its label parts on a Bluetooth label printer by
 * sending one text command page per part. The print button picks a printer address, fetches print
 * counts into model1 and, after any server tips, calls Print1 on a pool thread. Print1 connects,
 * then doPrintLabelChinaPostAirmailBPLC fills the clzzLis queue with PrintTypeClzz entries chosen
 * from the checkbox flags and the isPrintMain mode. LoopPrint and getPrinStatus then pass control
 * between pool and UI threads: each round sends the head page through printZicox10cm or
 * printZicox18cm, checks printer status and advances the queue. The pages sent are recorded in
 * savePrintHuokuan, hasPrintMain and printSublist; uploadstatus reports them and clears them, and
 * finishBack closes the connection and routes back using stored preferences.
 */
package dalrenix.sinforstaff.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.CommonTitleBarView;
import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.utils.ToastUtil;
import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ThingLogic;
import dalrenix.sinforstaff.domain.model.OrderAreaInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.AppOrderInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.EntryInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ItemInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.UnprintInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.CommonDialog;
import dalrenix.sinforstaff.ui.view.TDialog;
import dalrenix.sinforstaff.utils.CallUtils;
import dalrenix.sinforstaff.utils.PreferencesUtils;
import dalrenix.sinforstaff.utils.SPUtils;
import dalrenix.sinforstaff.utils.StatusBox;
import dalrenix.sinforstaff.utils.ThreadPoolUtil;
import dalrenix.sinforstaff.zhike.zpBluetoothPrinter;
import android.content.DialogInterface;
import android.text.Html;
import com.neo.duan.utils.TimeUtil;
import com.snbc.sdk.exception.BarFunctionNoSupportException;
import com.tencent.bugly.crashreport.CrashReport;
import java.io.IOException;
import dalrenix.sinforstaff.domain.model.objectmodel.OrderPrintInfo;
import dalrenix.sinforstaff.utils.StringUtils;
import android.text.TextPaint;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.neo.duan.manager.ScreenManager;
import java.util.Hashtable;
import org.greenrobot.eventbus.Subscribe;
import dalrenix.sinforstaff.event.ConnectedEvent;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import com.neo.duan.mvp.present.BasePresenter;
import dalrenix.sinforstaff.domain.RealNameLogic;

/**
 * Implements CommonDialog.OnButtonClickListener so the no-printer dialog built in initDialog
 * reports its buttons to ok, which opens the Bluetooth screen, and cancel, which just dismisses
 * it. Most fields below are read and written from both UI callbacks and pool threads during a
 * print run. Only LoopPrint and getPrinStatus are synchronized.
 */
public class BasePrintActivity extends BaseActivity implements CommonDialog.OnButtonClickListener {
    @BindView(R.id.tv_transport)
    TextView mTransport;
    @BindView(R.id.btn_print)
    XButton mPrintBtn;
    @BindView(R.id.tv_upgoodsid)
    TextView tvUpgoodsid;
    @BindView(R.id.send_company)
    TextView mSendCompany;
    @BindView(R.id.send_man)
    TextView mSendMan;
    @BindView(R.id.send_phone)
    TextView mSendPhone;
    @BindView(R.id.send_address)
    TextView mSendAddress;
    @BindView(R.id.rev_company)
    TextView mRevCompany;
    @BindView(R.id.rev_man)
    TextView mRevMan;
    @BindView(R.id.rev_phone)
    TextView mRevPhone;
    @BindView(R.id.rev_address)
    TextView mRevAfddress;
    @BindView(R.id.sub_list)
    TextView mSublit;
    @BindView(R.id.tv_remark)
    TextView mRemark;
    /**
     * Routing text printed large near the top of the 主单 and 子单 labels. updateView fills it, the
     * user may edit it, and the label builders read it again for every page.
     */
    @BindView(R.id.datoubi)
    ClearEditText mDatoubi;
    @BindView(R.id.orderid)
    TextView mOrderId;
    @BindView(R.id.pay)
    TextView mPay;
    @BindView(R.id.dqhd)
    TextView mDqhd;
    @BindView(R.id.thing)
    TextView mThing;
    @BindView(R.id.weight)
    TextView mWeight;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.fee)
    TextView mFee;
    @BindView(R.id.val)
    TextView mVal;
    @BindView(R.id.daishouhuokuan)
    TextView mDaishouhuokuan;
    /**
     * Mirrors isCheckRb1. When checked, a 寄件客户联 page is queued; the check is cleared after each
     * run.
     */
    @BindView(R.id.rb1)
    RadioButton mRb1;
    /**
     * Mirrors isCheckRb2. When checked, a 网点存根联 page is queued; the check is cleared after each
     * run.
     */
    @BindView(R.id.rb2)
    RadioButton mRb2;
    /**
     * The 验视 confirmation. setmPrintBtn does nothing until it is checked, and the finally block of
     * doPrintLabelChinaPostAirmailBPLC unchecks it, so every print needs a fresh confirmation.
     */
    @BindView(R.id.rb3)
    RadioButton mRb3;
    /**
     * Mirrors isCheckRb4. rbClick4 refuses to check it when the order has no vGoodsID, because the
     * 回单 page is built around that ID.
     */
    @BindView(R.id.rb4)
    RadioButton mRb4;
    /**
     * Mirrors isCheckRb5. rbClick5 refuses to check it when getGoodsMoney is zero or less. In
     * modes 0 and 1 this check decides whether 货款联 is printed.
     */
    @BindView(R.id.rb5)
    RadioButton mRb5;
    @BindView(R.id.xsd)
    TextView mXsd;
    @BindView(R.id.money)
    TextView mMoney;

    BaseApplication application;
    /**
     * Order data from the "entry" intent extra. It supplies the names, addresses, piece count and
     * the sub-order list that every label builder prints. The piece totals are derived from
     * getSubOrderlist().size().
     */
    EntryInfo info;
    /**
     * Order details from the "model" extra. When the routing text has been edited, setmPrintBtn
     * overwrites its routing fields with the server answer before printing. getHuokuan also reads
     * it.
     */
    AppOrderInfo model;
    /**
     * Print-count record fetched by getorderprint before each print and fetched again by
     * uploadstatus. The builders read its first OrderPrintInfo and print the count plus one. If
     * this is null when a label needing it is built, that label throws and LoopPrint goes to
     * finishBack.
     */
    UnprintInfo model1;
    /**
     * Sub-order numbers passed to Print1. The 子单 builders take the element at
     * PrintTypeClzz.hasPrintNum, so the queue entry's progress doubles as the list index.
     */
    List subOrder;
    StatusBox statusBox;
    /**
     * Value of the SELECTTABLEID preference, read at the start of each run. "0" routes pages to
     * printZicox18cm; any other value, including the default "1", routes them to printZicox10cm.
     */
    public String printTemplate;
    /**
     * No-printer prompt from initDialog. setmPrintBtn shows it when no device address is stored.
     * Its dismiss listener makes the print button clickable again.
     */
    CommonDialog dialog;
    /**
     * Printer connection object. It is replaced by the CacheManager printer whenever one is
     * cached, so connect, print, status and disconnect calls may all go to that shared instance.
     */
    zpBluetoothPrinter zpSDK;
    public static BluetoothAdapter myBluetoothAdapter;
    /**
     * Holds the last image built by createQRImage. The same field is returned when encoding
     * throws.
     */
    Bitmap bitmap;
    String to_send = "GAP-SENSE\r\r\n"
        + "FORM\r\r\n";
    String[] labelArray = {"CHINA POST Airmail", "CHINA POST Goods"};
    String bigTtf = "3";
    String heitiTtf = "8";
    String otherTtf = "55";
    int bigSize = 0;
    int heitiSize = 0;
    int otherSize = 0;
    boolean isCheckRb1 = false;
    boolean isCheckRb2 = false;
    boolean isCheckRb3 = false;
    boolean isCheckRb4 = false;
    boolean isCheckRb5 = false;
    boolean isPrintRb1 = false;
    boolean isPrintRb2 = false;
    boolean isPrintHuokuan = false;
    boolean savePrintHuokuan = false;
    boolean isHuidan = false;
    boolean isConnecting = false;
    boolean isConnected = false;
    /**
     * Request code shared by requestPermissions in initData and the check in
     * onRequestPermissionsResult. Both places must use the same value.
     */
    int MY_PERMISSION_REQUEST_CONSTANT = 1000;
    /**
     * Sub-order numbers sent in this run, each one prefixed with a comma, for example ",S1,S2".
     * uploadstatus strips the leading comma before sending and resets the field to empty after its
     * upload.
     */
    String printSublist = "";
    /**
     * Printer mode from the PRINTTYPE preference, default "1". It is passed to the builders as
     * size or printMode, where it selects the magnification and watermark style, and getPrinStatus
     * uses it to choose which status call to make.
     */
    public String printerType;
    public String bluetooth_connect_ip;
    public String bluetooth_connect_name;
    /**
     * Progress dialog from initDialog1. Print1 shows it, getPrinStatus updates it with 已打印 n/N,
     * and it is dismissed when the queue ends or the connection fails. Its cancel button stops the
     * loop.
     */
    public AlertDialog dialog1;
    String BDName;
    public String SelectedBDAddress;
    int index = -1;
    int testa = 0;
    BluetoothAdapter bluetoothAdapter;
    /**
     * Stop flag that LoopPrint reads before each page. Either cancel button sets it.
     * doPrintLabelChinaPostAirmailBPLC clears it when a run starts, and the 继续 button clears it on
     * resume.
     */
    boolean isEnd = false;
    boolean hasMainOrder = false; // 是否有主单
    /**
     * uploadstatus sends this as "1" or "0" and then resets it to false, so it only describes
     * pages sent since the last upload.
     */
    boolean hasPrintMain = false; // 是否已打印主单
    int start_at_x = 0;
    int start_at_y = 0;
    int normal_font_height = 0;
    int lineHeight = 28;
    int maxLineLength = 22;
    /**
     * Site ID from AccountManager, loaded in initData. It is printed under the site name on both
     * 回单 layouts.
     */
    String SiteId = "";
    /**
     * Filled by getHuokuan from vVerificationCode. It is appended to the order ID only inside the
     * 货款联 barcode; the other parts encode the plain order ID.
     */
    String checkOrderSumNo = "";// 检验单号
    String SiteName = "";
    public boolean printLogo;
    int num = 0;
    private TextView txt;
    private CallUtils sCallUtils;
    private CallUtils rCallUtils;
    /**
     * Result of the last status call. 0 lets the loop continue. -1, 1 and 2 get named messages,
     * and any other non-zero value stops the loop with an empty message.
     */
    private int printerStatus = 0;
    /**
     * Number of pages handled in this run, shown as 已打印 currPage/pages. It is reset to 0 when a
     * run starts. In the error path it also counts the failed page when REPRINT is "1".
     */
    private int currPage = 0;
    /**
     * Any edit of mDatoubi sets this flag and nothing in this class clears it. Once set, the print
     * and cancel buttons save a non-empty routing text to the server before going on. The listener
     * is attached after updateView fills the field, so the initial text does not set it.
     */
    boolean isTextChange = false;

    /**
     * Index of the next tip to show in the print tips dialog. It starts at 1 because tip 0 is
     * shown when the dialog opens. When it equals the tip count, the next press starts printing.
     */
    int clickTimes = 1;
    /**
     * Phone entries offered by sendCall. They are filled once, on the first tap, from the model's
     * sender numbers.
     */
    List<ItemInfo> sendItems = new ArrayList<>();
    /**
     * Phone entries offered by recvCall. They are filled once, on the first tap, from the model's
     * receiver numbers.
     */
    List<ItemInfo> recvItems = new ArrayList<>();
    int a = 0;
    Handler handler = new Handler();
    int checkCount = 0;
    /**
     * Mode passed to Print1. 1 or 2 queue 主单 and 收件客户联. 0 or 1 take 子单 from subOrder, while 2
     * takes them from info. The 货款联 rule also depends on the mode. The field is reset to 2 when
     * each run's builder finishes.
     */
    int isPrintMain = 2;
    /**
     * Printer address stored by Print1, so that the 继续 button in getPrinStatus can reconnect
     * without going through setmPrintBtn again.
     */
    String Bluetoothip = "";
    /**
     * Page queue built in doPrintLabelChinaPostAirmailBPLC. LoopPrint always prints the head
     * entry. getPrinStatus either removes it or puts it back at the head for its next copy. An
     * empty list ends the run.
     */
    public List<PrintTypeClzz> clzzLis;
    String filePath;

    /**
     * One queued label kind. pageType must match one of the names that the builders compare
     * against. printNum is the number of pages wanted, and hasPrintNum counts those already
     * advanced past; for 子单 it is also the index into subOrder.
     */
    private class PrintTypeClzz {

        /**
         * Label name such as 主单 or 子单, compared with TextUtils.equals in both builders. An
         * unmatched name sends nothing.
         */
        private String pageType;
        /**
         * Number of pages wanted for this kind: 1 for single parts, or the sub-order count for 子单.
         */
        private int printNum;
        /**
         * Incremented by getPrinStatus after each page of a multi-page entry. LoopPrint passes it
         * as the position argument.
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
     * The back button only closes the screen when huitui is not 1, the same rule onBackPressed
     * follows. Leaving also stores false under GOELEBIND. The right button opens the Bluetooth
     * screen with the stored "connected" flag.
     */
    @Override
    public void initTop() {
        enableBack(true);
        setOnBackListener(new CommonTitleBarView.OnBackListener() {
            @Override
            public void onBack() {
                if (huitui != 1) {
                    SPUtils.put(mContext, "GOELEBIND", false);
                    closeActivity();
                }
            }
        });

        enableTitle(true, "打印预览");
        enableRightNav(true, "设置打印机");
        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRight() {
                // The flag read here is the one getStatus writes after a successful connect.
                boolean z = PreferencesUtils.getBoolean(mContext, "connected");
                IntentManager.getInstance().goBlueToothActivity(mContext, z);
            }
        });

    }

    @Override
    public void initLayouts() {
        // 页面布局资源文件ID
        setContentView(R.layout.activity_print);
    }

    @Override
    public void initViews() {
        // 页面控件加载以及初始化
        hideLoading();
        // The thread policy only logs disk and network use on the main thread. The VM policy's
        // penaltyDeath ends the process when a leaked SQLite object is detected.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork() // or .detectAll() for all detectable problems
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .penaltyLog()
                .penaltyDeath()
                .build());
        // Kept for initData, which asks the application object whether it already holds a printer
        // before requesting Bluetooth permissions.
        application = (BaseApplication) getApplication();
        Bundle extras = getIntent().getExtras();
        // Both extras are read only when "entry" is present and non-null. updateView needs both
        // info and model, and getHuokuan in initData reads model too, so opening the screen
        // without these extras leaves those fields null.
        if (extras != null && extras.containsKey("entry") && extras.get("entry") != null) {
            info = (EntryInfo) extras.getSerializable("entry");
            model = (AppOrderInfo) extras.getSerializable("model");
            updateView();
        }
        // Hidden for every order after updateView runs. updateView hides it only for order type 2.
        findViewById(R.id.order1_r5).setVisibility(View.GONE);
        // The queue must exist before any print. doPrintLabelChinaPostAirmailBPLC appends to it
        // and never creates it.
        clzzLis=new ArrayList<>();
        // Local printer object. setmPrintBtn and getStatus swap in the cached printer when
        // CacheManager has one.
        zpSDK = new zpBluetoothPrinter(mContext);

        // Attached after updateView has set the text, so only later user edits set isTextChange.
        mDatoubi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isTextChange = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Print button handler. The run only starts once 验视 is checked. If the routing text was edited
     * it is saved first, then the print counts are fetched, any tips are shown, and Print1 is
     * started on the thread pool. The mode passed to Print1 depends on the order type and on which
     * branch is taken.
     */
    @OnClick({R.id.btn_print})
    public void setmPrintBtn() {
        // The 验视 checkbox is the only hard gate. Without it, no Bluetooth or network work starts.
        if (mRb3.isChecked() == false){
            ToastUtil.show("请确认是否已验视");
            return;
        }
        // The adapter is fetched lazily and asked to enable on each press. A missing or
        // still-disabled adapter only raises a toast, and the flow goes on to the connect attempt
        // anyway.
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (bluetoothAdapter != null) {
            bluetoothAdapter.enable();
        }
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            ToastUtil.show("蓝牙如未开启,请手动打开蓝牙");
        }
        // an edited waybill number refreshes the order area before printing
        if (isTextChange && !"".equals(mDatoubi.getText().toString().trim())) {
            // autoSetOrderArea sends the order ID with the edited text. On success with vErrCode
            // 0, the routing fields in the answer overwrite model's fields, so the new area,
            // watermark and tips are printed. With any other code, model keeps its old values and
            // printing still goes ahead.
            ThingLogic.Instance().autoSetOrderArea(mContext, new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {
                @Override
                public void success(int t, Object data) {
                    OrderAreaInfo orderInfo = OrderAreaInfo.getData(data.toString(), OrderAreaInfo.class);
                    if (orderInfo.getvErrCode() == 0) {
                        model.setvWaybillCode(orderInfo.getvWaybillCode());
                        model.setvRSiteID(orderInfo.getvRSiteID());
                        model.setvRSiteName(orderInfo.getvRSiteName());
                        model.setvRAreaName(orderInfo.getvRAreaName());
                        model.setvPrintTips(orderInfo.getvPrintTips());
                        model.setTips(orderInfo.getTips());
                        model.setvWatermark(orderInfo.getvWatermark());
                        model.setvAreaCode(orderInfo.getvAreaCode());
                        model.setvGridLine(orderInfo.getvGridLine());
                    }

                    // A printer cached in CacheManager replaces the local object, so the connect
                    // in getStatus works on the shared instance.
                    if (CacheManager.newInstance(mContext).getzpPrinter() != null) {
                        zpSDK = CacheManager.newInstance(mContext).getzpPrinter();
                    }
                    // Back and the print button are disabled for the run. They come back through
                    // the count request's loadFinish, a failed connect in getStatus, the dismiss
                    // of the no-printer dialog, or the end of LoopPrint.
                    enableBack(false);
                    mPrintBtn.setClickable(false);
                    printerType = (String) SPUtils.get(mContext, "PRINTTYPE", "1");
                    // A non-empty device bound in CacheManager wins. Otherwise AccountManager's
                    // default address and name are used. Print1 later saves the name it used as
                    // the new default, and the bound cache is cleared at the end of each run.
                    bluetooth_connect_ip = CacheManager.newInstance(mContext).geteBindDevice() != null && !CacheManager.newInstance(mContext).geteBindDevice().equals("") ? CacheManager.newInstance(mContext).geteBindDevice() : AccountManager.newInstance(mContext).getDefaultBluetoothIp();
                    bluetooth_connect_name = CacheManager.newInstance(mContext).geteBindDevice() != null && !CacheManager.newInstance(mContext).geteBindDevice().equals("") ? CacheManager.newInstance(mContext).getBinddeviceName() : AccountManager.newInstance(mContext).getDefaultBluetoothName();
                    // An empty address means no printer has been chosen, so the no-printer dialog
                    // is shown and nothing is sent.
                    if (TextUtils.isEmpty(bluetooth_connect_ip)) {
                        dialog.show();
                    } else {
                        ThingLogic.Instance().getorderprint(mContext, httpClient, new BaseLogic.KJLogicHandle() {
                            @Override
                            public void success(int i, Object o) {

                                // Removes an empty-string vSublist entry from the JSON text before
                                // it is parsed into UnprintInfo.
                                String ss = o.toString().replace("\"vSublist\":\"\",", "");
                                model1 = UnprintInfo.getData(ss, UnprintInfo.class);
                                // Without a count record the labels cannot show 第N次打印, so the run
                                // stops here and the button is enabled again.
                                if (model1 == null) {
                                    mPrintBtn.setClickable(true);
                                    return;
                                }
                                // In this branch tips are shown when vPrintTips is non-empty, one
                                // tip per press of next. The sure button only appears when
                                // vCanPrint is 1. With three tips: tip 0 shows first, then tips 1
                                // and 2 while clickTimes climbs to 3, and the next press matches
                                // the size and starts printing.
                                if (!TextUtils.isEmpty(model.getvPrintTips())) {
                                    final TDialog mDialog = new TDialog(mContext);
                                    mDialog.setTitle("提示");
                                    mDialog.setCancelable(false);
                                    mDialog.setMessage((String) model.getTips().get(0));
                                    mDialog.setShowButton(true);
                                    if(model.getvCanPrint()==1){
                                        mDialog.setShowSureButton(true);
                                    }
                                    // Reset for each new dialog, so a second print press starts
                                    // again from tip 1.
                                    clickTimes = 1;
                                    mDialog.setOnClickListener(new TDialog.onClickButtonListener() {
                                        @Override
                                        public void onNext() {
                                            if (clickTimes == model.getTips().size()) {
                                                // In this branch Print1 runs through ThreadPoolUtil,
                                                // always with 2 whatever the order type.
                                                ThreadPoolUtil.execute(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Print1(bluetooth_connect_ip, 2, info.getSubOrderlist(), bluetooth_connect_name);
                                                    }
                                                });
                                                mDialog.dismiss();
                                            } else {
                                                mDialog.setMessage((String) model.getTips().get(clickTimes));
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
                                    // Order type 2 runs mode 0, which prints no 主单 or 收件客户联 and
                                    // takes 子单 from the list passed in. Every other type runs mode
                                    // 2.
                                    if (model.getvOrderType() == 2) {
                                        ThreadPoolUtil.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                Print1(bluetooth_connect_ip, 0, info.getSubOrderlist(), bluetooth_connect_name);
                                            }
                                        });

                                    } else {

                                        ThreadPoolUtil.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                Print1(bluetooth_connect_ip, 2, info.getSubOrderlist(), bluetooth_connect_name);
                                            }
                                        });

                                    }
                                }

                            }


                            // Re-enables the button as soon as the count request finishes, while
                            // the print itself may still be running on the pool.
                            @Override
                            public void loadFinish() {
                                mPrintBtn.setClickable(true);
                            }

                            @Override
                            public void failed() {

                            }
                        }, model.getvOrderID());

                    }
                }

                // Hides the loading indicator once the area save finishes, whether it succeeded or
                // failed.
                @Override
                public void loadFinish() {
                    hideLoading();
                }

                // A failed area save stops here without a message, so no print starts from this
                // press.
                @Override
                public void failed() {

                }
            }, model.getvOrderID(), mDatoubi.getText().toString());
        } else {
            // With no edit, or with empty routing text, the area save is skipped. This branch
            // otherwise follows the one above, except that tips show whenever the tips list is
            // non-empty and the last tip chooses the mode from the order type.
            if (CacheManager.newInstance(mContext).getzpPrinter() != null) {
                zpSDK = CacheManager.newInstance(mContext).getzpPrinter();
            }
            enableBack(false);
            mPrintBtn.setClickable(false);
            printerType = (String) SPUtils.get(mContext, "PRINTTYPE", "1");
            bluetooth_connect_ip = CacheManager.newInstance(mContext).geteBindDevice() != null && !CacheManager.newInstance(mContext).geteBindDevice().equals("") ? CacheManager.newInstance(mContext).geteBindDevice() : AccountManager.newInstance(mContext).getDefaultBluetoothIp();
            bluetooth_connect_name = CacheManager.newInstance(mContext).geteBindDevice() != null && !CacheManager.newInstance(mContext).geteBindDevice().equals("") ? CacheManager.newInstance(mContext).getBinddeviceName() : AccountManager.newInstance(mContext).getDefaultBluetoothName();
            if (TextUtils.isEmpty(bluetooth_connect_ip)) {
                dialog.show();
            } else {
                ThingLogic.Instance().getorderprint(mContext, httpClient, new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int i, Object o) {

                        String ss = o.toString().replace("\"vSublist\":\"\",", "");
                        model1 = UnprintInfo.getData(ss, UnprintInfo.class);
                        if (model1 == null) {
                            mPrintBtn.setClickable(true);
                            return;
                        }
                        // This branch tests the tips list itself, while the edited-text branch
                        // tests vPrintTips.
                        if (model.getTips() != null && model.getTips().size() > 0) {
                            final TDialog mDialog = new TDialog(mContext);
                            mDialog.setTitle("提示");
                            mDialog.setCancelable(false);
                            mDialog.setMessage((String) model.getTips().get(0));
                            mDialog.setShowButton(true);
                            if(model.getvCanPrint()==1){
                                mDialog.setShowSureButton(true);
                            }
                            clickTimes = 1;
                            mDialog.setOnClickListener(new TDialog.onClickButtonListener() {
                                @Override
                                public void onNext() {
                                    if (clickTimes == model.getTips().size()) {
                                        // After the last tip the order type decides the mode here
                                        // too: 0 for type 2, 2 otherwise.
                                        if (model.getvOrderType() == 2) {
                                            ThreadPoolUtil.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Print1(bluetooth_connect_ip, 0, info.getSubOrderlist(), bluetooth_connect_name);
                                                }
                                            });

                                        } else {
                                            ThreadPoolUtil.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Print1(bluetooth_connect_ip, 2, info.getSubOrderlist(), bluetooth_connect_name);
                                                }
                                            });

                                        }
                                        mDialog.dismiss();
                                    } else {
                                        mDialog.setMessage((String) model.getTips().get(clickTimes));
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
                            if (model.getvOrderType() == 2) {
                                ThreadPoolUtil.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        Print1(bluetooth_connect_ip, 0, info.getSubOrderlist(), bluetooth_connect_name);
                                    }
                                });

                            } else {

                                ThreadPoolUtil.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        Print1(bluetooth_connect_ip, 2, info.getSubOrderlist(), bluetooth_connect_name);
                                    }
                                });

                            }
                        }

                    }


                    @Override
                    public void loadFinish() {
                        mPrintBtn.setClickable(true);
                    }

                    @Override
                    public void failed() {

                    }
                }, model.getvOrderID());

            }
        }

    }

    /**
     * Checked by onBackPressed and by the title back listener. While it is 1, leaving the screen
     * is blocked with a toast.
     */
    int huitui = 0;
    int delaytime = 0;

    /**
     * Called from initListeners. setmPrintBtn makes the button unclickable before showing this
     * dialog, so dismissing it by any route, ok or cancel included, makes the button clickable
     * again.
     */
    public void initDialog() {
        dialog = new CommonDialog(mContext, this);
        dialog.setMessage("无连接打印机，请设置设备");
        dialog.displayOkBtn();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mPrintBtn.setClickable(true);
            }
        });
    }

    /**
     * Copies info and model into the preview views. It runs once from initViews and needs both
     * objects to be non-null.
     */
    public void updateView() {
        mOrderId.setText(info.getORDERID());
        // A print count of 0 labels the button as a first print; any other count labels it as a
        // reprint.
        if (info.getPrintCount() == 0) {
            mPrintBtn.setText("立即打印");
        } else {
            mPrintBtn.setText("再次打印");
        }
        // Order type 2 hides the option rows. This matches setmPrintBtn, which prints that type in
        // mode 0 without a main label.
        if (model.getvOrderType() == 2) {
            findViewById(R.id.order1_rl).setVisibility(View.GONE);
            findViewById(R.id.order2_rl).setVisibility(View.GONE);
            findViewById(R.id.order1_r5).setVisibility(View.GONE);
        }
        // A missing receiver address or name shows 无, and missing phones show an empty string.
        // Sender address and name are set as they are.
        mRevAfddress.setText(info.getREVADDRESS() != null ? info.getREVADDRESS() : "无");
        mRevMan.setText(info.getREVMAN() != null ? info.getREVMAN() : "无");
        mSendAddress.setText(info.getSENDADDRESS());
        mSendMan.setText(info.getSENDMAN());
        mRevPhone.setText(info.getREVPHONE() != null ? info.getREVPHONE() : "");
        mSendPhone.setText(info.getSENDPHONE() != null ? info.getSENDPHONE() : "");
        // In privacy mode each virtual number, when present, replaces the real phone shown, with a
        // comma turned into 转. Html.fromHtml renders any markup the value carries.
        if (model.getvPrivacy() == 1) {//保护隐私部分显示
            if (!TextUtils.isEmpty(model.getvReceTelX())) mRevPhone.setText(Html.fromHtml(model.getvReceTelX().replace(",", "转")));
            if (!TextUtils.isEmpty(model.getvSendTelX())) mSendPhone.setText(Html.fromHtml(model.getvSendTelX().replace(",", "转")));
        }
        mThing.setText(info.getTHING());
        mNumber.setText(info.getNUMBER());
        mPay.setText(info.getPAY());
        mPay.setOnClickListener(new PayClickListener(this)); // pay from the preview
        // Freight, fees, declared value and collection amount are shown with 元 appended to
        // whatever text the getters return. Weight gets kg.
        mMoney.setText(model.getvFreight() + "元");
        mSublit.setText(info.getSUBLIST());
        mDqhd.setText(info.getDqhd());
        mXsd.setText(info.getXsd());
        mFee.setText(info.getFee() + "元");
        mVal.setText(info.getVal() + "元");
        mDatoubi.setText(info.getDatoubi());
        mDaishouhuokuan.setText(model.getvGoodsMoney() + "元");
        mWeight.setText(model.getvPayWeight() + "kg");
        // 显示是否是升单
        tvUpgoodsid.setText(model.getvUpGoodsID() == 1 ? "是" : "否");
        if (model.getvMemoText() != null)
            mRemark.setText(model.getvMemoText());
        // A company row stays as the layout defines it unless a real name is present; the text 无
        // counts as no company.
        if (!TextUtils.isEmpty(info.getSENDCOMPANY()) && !info.getSENDCOMPANY().equals("无")) {
            mSendCompany.setVisibility(View.VISIBLE);
            mSendCompany.setText(info.getSENDCOMPANY());
        }
        if (!TextUtils.isEmpty(info.getRECECOMPANY()) && !info.getRECECOMPANY().equals("无")) {
            mRevCompany.setVisibility(View.VISIBLE);
            mRevCompany.setText(info.getRECECOMPANY());
        }
        // 运输的类型
        if(!TextUtils.isEmpty(model.getvTranWay())){
            // Only T01, T02 and T03 map to text. Any other code leaves mTransport as the layout
            // set it.
            if(model.getvTranWay().equals("T01")) mTransport.setText("空运");
            if(model.getvTranWay().equals("T02")) mTransport.setText("快运");
            if(model.getvTranWay().equals("T03")) mTransport.setText("货运");
        }
    }


    /**
     * Runs the queue builder on the pool without going through Print1. It therefore relies on
     * zpSDK already being connected and on subOrder and isPrintMain already being set.
     */
    public void doPrintLabelBPLC() {

        // 在线程池中打印标签
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
              doPrintLabelChinaPostAirmailBPLC();
            }

        });
    }

    /**
     * The list is filled only while it is empty, and CallUtils is created once, so the numbers
     * offered are fixed at the first tap. The virtual number vSendTelX is tagged "1" and the real
     * vSPhone "0". Empty values are skipped.
     */
    @OnClick(R.id.order1_send_phone_rl)
    public void sendCall() {
        if (sendItems.size() == 0) {
            if (!TextUtils.isEmpty(model.getvSendTelX())) {
                sendItems.add(new ItemInfo(model.getvSendTelX(), "1"));
            }
            if (!TextUtils.isEmpty(model.getvSPhone())) {
                sendItems.add(new ItemInfo(model.getvSPhone(), "0"));
            }
        }
        if (sCallUtils == null) {
            sCallUtils = new CallUtils(this);
            sCallUtils.setPhoneItems(sendItems);
        }
        sCallUtils.show();
    }

    /**
     * Same pattern as sendCall for the receiver. vReceTelX and vReceTelY are tagged "1" and
     * offered before vRPhone, which is tagged "0".
     */
    @OnClick(R.id.order1_rev_phone_rl)
    public void recvCall() {
        if (recvItems.size() == 0) {
            if (!TextUtils.isEmpty(model.getvReceTelX())) {
                recvItems.add(new ItemInfo(model.getvReceTelX(), "1"));
            }
            if (!TextUtils.isEmpty(model.getvReceTelY())) {
                recvItems.add(new ItemInfo(model.getvReceTelY(), "1"));
            }
            if (!TextUtils.isEmpty(model.getvRPhone())) {
                recvItems.add(new ItemInfo(model.getvRPhone(), "0"));
            }
        }
        if (rCallUtils == null) {
            rCallUtils = new CallUtils(this);
            rCallUtils.setPhoneItems(recvItems);
        }
        rCallUtils.show();
    }

    /**
     * Two text views, one per layout block, toggle the same checkbox. isPrintRb1 mirrors the flag,
     * and the queue builder reads isCheckRb1.
     */
    @OnClick({R.id.order1_rb1_tv, R.id.order2_rb1_tv})
    public void rbClick1() {
        isCheckRb1 = !isCheckRb1;
        isPrintRb1 = isCheckRb1;
        mRb1.setChecked(isCheckRb1);
    }

    /**
     * Same toggle as rbClick1 for the 网点存根联 option.
     */
    @OnClick({R.id.order1_rb2_tv, R.id.order2_rb2_tv})
    public void rbClick2() {
        isCheckRb2 = !isCheckRb2;
        isPrintRb2 = isCheckRb2;
        mRb2.setChecked(isCheckRb2);
    }

    /**
     * Toggles the 验视 confirmation that setmPrintBtn requires. No other flag mirrors it.
     */
    @OnClick({R.id.order1_rb3_tv, R.id.order2_rb3_tv})
    public void rbClick3() {
        isCheckRb3 = !isCheckRb3;
        mRb3.setChecked(isCheckRb3);
    }

    /**
     * Refuses when getGoodsMoney is zero or less, so the flag can only be set for orders with a
     * collection amount. In mode 2 the queue builder ignores this flag and decides from the amount
     * alone.
     */
    @OnClick({R.id.order1_r5_tv, R.id.order2_r5_tv})
    public void rbClick5() {
        if (model.getGoodsMoney() <= 0.0f) {
            mRb5.setChecked(false);
            ToastUtil.show("无代收货款");
            return;
        }
        isCheckRb5 = !isCheckRb5;
        isPrintHuokuan = isCheckRb5;
        mRb5.setChecked(isCheckRb5);
    }

    /**
     * Refuses when vGoodsID is null or empty, because the 回单 page encodes that ID in both of its
     * barcodes.
     */
    @OnClick({R.id.order1_r4_tv, R.id.order2_r4_tv})
    public void rbClick4() {
        if (model.getvGoodsID() == null || model.getvGoodsID().length() == 0) {
            mRb4.setChecked(false);
            ToastUtil.show("无回单号");
            return;
        }
        isCheckRb4 = !isCheckRb4;
        isHuidan = isCheckRb4;
        mRb4.setChecked(isCheckRb4);
    }

    ///////////////////////////////////////////////////////////////////////////
    // private methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取发货人姓名。
     *
     */
    private String getSendMan() {
        return info.getSENDMAN();
    }

    private String getSendPhone() {
        return info.getSENDPHONE();
    }

    private String getSecretSendPhone() {
        return info.getSENDPHONE();
    }

    private String getSendAddress() {
        return info.getSENDADDRESS();
    }

    private String getRecMan() {
        return info.getREVMAN();
    }

    private String getRecPhone() {
        return info.getREVPHONE();
    }

    private String getRecAddress() {
        return info.getREVADDRESS();
    }
    // 按联别(name)生成打印指令并发送到打印机
    private void printZicox10cm(String size,int pos,String iccid,boolean ishqvip, String name) throws InterruptedException, IOException, BarFunctionNoSupportException {
        // Read from the view each time a page is built, on the pool thread that runs LoopPrint. An
        // edit made during a run changes the pages that follow.
        String datoubiStr;
        datoubiStr = mDatoubi.getText().toString().trim();
        // A null site name, or the text "null", is reported through CrashReport with the entry's
        // text; the page is still built and 回单 prints the value as it is.
        SiteName = info.getvEmpSiteName();
        // 网点名称上传有误时，上传bugly
        if (SiteName == null || "null".equals(SiteName.trim().toLowerCase()))
        {
            Throwable ble = new Throwable((info.toString()));
            CrashReport.postCatchedException(ble);
        }
        // Each branch builds one whole page: the ! header and PAGE-WIDTH 576 open it, and FORM
        // then PRINT end it. name must equal a pageType queued by
        // doPrintLabelChinaPostAirmailBPLC; any other name sends nothing.
        if (TextUtils.equals(name, "回单")) {
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");//回单
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 136 564 136 2\r\n");
            sb.append("LINE 8 198 564 198 2\r\n");
            sb.append("LINE 8 334 564 334 2\r\n");
            sb.append("LINE 8 496 430 496 2\r\n");
            sb.append("LINE 8 572 430 572 2\r\n");
            sb.append("LINE 8 672 260 672 2\r\n");
            sb.append("LINE 52 42 52 198 2\r\n");
            sb.append("LINE 52 334 52 572 2\r\n");
            sb.append("LINE 260 572 260 772 2\r\n");
            sb.append("LINE 430 334 430 772 2\r\n");


            sb.append("LEFT\r\n");
            // In mode "0" the TEXT command carries a non-zero size field, while the other modes
            // send size 0 wrapped in SETMAG and reset it afterwards. The same pairing recurs
            // through both builders.
            if (size.equals("0")) {
                // ishqvip comes from the LOGO preference via printLogo. It adds the brand title at
                // the left of the header.
                if (ishqvip) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 466 0 回单联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (ishqvip) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 466 0 回单联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("LEFT\r\n");

            sb.append("SETMAG 1 1\r\n");
            sb.append("TEXT 24 0 18 66 返\r\n");
            sb.append("TEXT 24 0 18 96 回\r\n");
            sb.append("CENTER 576\r\n");

            // The site name and site ID are centred across the 576-dot page, the name larger than
            // the ID.
            if (size.equals("0")) {
                sb.append(String.format("TEXT 24 22 0 54 %s\r\n", SiteName));
                sb.append(String.format("TEXT 24 11 0 145 %s\r\n", SiteId));
            } else {
                sb.append("SETMAG 3 3\r\n");
                sb.append(String.format("TEXT 24 0 0 54 %s\r\n", SiteName));
                sb.append("SETMAG 2 2\r\n");
                sb.append(String.format("TEXT 24 0 0 145 %s\r\n", SiteId));
                sb.append("SETMAG 1 1\r\n");
            }

            sb.append("CENTER 576\r\n");
            // 回单 encodes vGoodsID twice: a horizontal barcode in the middle and a vertical one
            // along the right column, each labelled with the order ID.
            sb.append(String.format("B 128 2 1 80 0 210 %s\r\n", model.getvGoodsID()));
            sb.append(String.format("TEXT 24 0 0 298 回单 %s (%s)\r\n", model.getvGoodsID(), model.getvOrderID()));//订单号
            sb.append("LEFT\r\n");
            sb.append(String.format("VBARCODE 128 2 1 80 474 728 %s\r\n", model.getvGoodsID()));
            sb.append(String.format("T270 24 0 464 370 回单 %s (%s)\r\n", model.getvGoodsID(), model.getvOrderID()));//订单号

            sb.append("TEXT 24 0 18 380 寄\r\n");
            sb.append("TEXT 24 0 18 440 方\r\n");
            sb.append(String.format("TEXT 24 0 70 348 %s   %s\r\n", info.getSENDMAN(), StringUtils.formatTel(model.getvSPhone())));//寄件人
            // The sender address begins under the company line at 406 when a company is printed,
            // otherwise one 30-dot row higher at 376.
            int sh = 406;
            if (!info.getSENDCOMPANY().equals("无") && !info.getSENDCOMPANY().equals("")) {
                sb.append(String.format("TEXT 24 0 70 378 %s\r\n", info.getSENDCOMPANY()));
            } else
                sh = 376;
            // The address wraps at 170 measured pixels, with 30 dots between lines, inside the
            // left column.
            AutoFormatText(sb, info.getSENDADDRESS(), 70, sh, 12, 30, 170);

            sb.append("TEXT 24 0 18 508 收\r\n");
            sb.append("TEXT 24 0 18 538 方\r\n");

            // The receiver name and phone pass through StringUtils formatters on this page, while
            // the sender line above uses the raw name.
            sb.append(String.format("TEXT 24 0 70 508 %s   %s\r\n", StringUtils.formatName(info.getREVMAN()), StringUtils.formatTel(model.getvRPhone())));//收件人
            if (!info.getRECECOMPANY().equals("无") && !info.getRECECOMPANY().equals("")) {
                sb.append(String.format("TEXT 24 0 70 538 %s\r\n", info.getRECECOMPANY()));
            }
            sb.append(String.format("TEXT 24 0 20 590 揽件员：%s\r\n", model.getvCourierID()));
            // The page carries the time of building, not any stored order time.
            sb.append(String.format("TEXT 24 0 20 630 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));//时间）
            sb.append("TEXT 24 0 20 685 派件员：\r\n");
            sb.append("SETMAG 1 1\r\n");
            sb.append("TEXT 24 0 275 590 签收人：\r\n");
            sb.append("TEXT 24 0 300 742 年  月  日\r\n");
            sb.append("FORM\r\n" +
                    "PRINT\r\n");
            // A send failure only posts a toast and closes dialog1. The exception is not rethrown,
            // so LoopPrint still runs its status check and may go on to the next page.
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        dialog1.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(name, "货款联")) {
            // Set before the page is sent. uploadstatus reports it as 1 and then resets it.
            savePrintHuokuan = true;
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");//货款联
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 216 564 216 2\r\n");
            sb.append("LINE 8 360 564 360 2\r\n");
            sb.append("LINE 8 500 564 500 2\r\n");
            sb.append("LINE 8 654 564 654 2\r\n");
            sb.append("\r\n");
            sb.append("LINE 52 216 52 500 2\r\n");
            sb.append("LINE 280 500 280 772 2\r\n");


            sb.append("LEFT\r\n");
            if (size.equals("0")) {
                if (ishqvip) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 466 0 货款联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (ishqvip) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 466 0 货款联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("CENTER 576\r\n");

            // Order IDs starting with XF use a different barcode parameter (2 instead of 3).
            // checkOrderSumNo is appended to the encoded value only on this part; the printed text
            // below shows the plain order ID.
            if (model.getvOrderID().startsWith("XF")){
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", model.getvOrderID()+checkOrderSumNo));
            }else {
                sb.append(String.format("B 128 3 1 92 0 58 %s\r\n", model.getvOrderID()+checkOrderSumNo));
            }
            sb.append("SETMAG 1 1\r\n");
            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", model.getvOrderID()));
            // Prints getGoodsprint plus one. For example, a record with 2 earlier prints gives
            // 第3次打印.
            sb.append(String.format("TEXT 24 0 0 188 %s 第%s次打印\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss"), ((OrderPrintInfo) model1.getvOrderPrint().get(0)).getGoodsprint() + 1));//时间）
            sb.append("LEFT\r\n");

            sb.append("TEXT 24 0 18 252 收\r\n");
            sb.append("TEXT 24 0 18 302 方\r\n");

            sb.append(String.format("TEXT 24 0 70 228 %s   %s\r\n", info.getREVMAN(), model.getvRPhone()));//收件人
            // The receiver address starts at 286 below a company line, or at 256 when no company
            // is printed.
            int sh = 286;
            if (!info.getRECECOMPANY().equals("无") && !info.getRECECOMPANY().equals("")) {
                sb.append(String.format("TEXT 24 0 70 258 %s\r\n", info.getRECECOMPANY()));
            } else
                sh = 256;
            AutoFormatText(sb, info.getREVADDRESS(), 70, sh, 12, 30, 230);

            sb.append("TEXT 24 0 18 395 寄\r\n");
            sb.append("TEXT 24 0 18 445 方\r\n");
            sb.append(String.format("TEXT 24 0 70 370 %s   %s\r\n", info.getSENDMAN(), model.getvSPhone()));//寄件人
            // The sender block repeats that rule one section lower: 430 with a company line, 400
            // without.
            if (!info.getSENDCOMPANY().equals("无") && !info.getSENDCOMPANY().equals("")) {
                sh = 430;
                sb.append(String.format("TEXT 24 0 70 400 %s\r\n", info.getSENDCOMPANY()));
            } else
                sh = 400;
            AutoFormatText(sb, info.getSENDADDRESS(), 70, sh, 12, 30, 230);

            sb.append("TEXT 24 0 20 518 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 552 物品名：%s\r\n", model.getvMattDesc()));
            sb.append("TEXT 24 0 20 586 保价费：\r\n");
            sb.append("TEXT 24 0 20 620 代收货款：\r\n");
            sb.append(String.format("TEXT 24 0 296 518 计费重量：%sKG\r\n", model.getvPayWeight()));
            sb.append("TEXT 24 0 296 552 付款方式：\r\n");
            sb.append("TEXT 24 0 296 586 运费：\r\n");
            // 签回单 shows the return ID when there is one, and 否 otherwise.
            sb.append("TEXT 24 0 296 620 签回单：");
            if (!TextUtils.isEmpty(model.getvGoodsID())) {
                sb.append(model.getvGoodsID());
                sb.append("\r\n");
            } else
                sb.append("否\r\n");

            // The values in the SETBOLD 2 section sit beside the labels printed above, each at x
            // offsets matched to its label.
            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 518 %s\r\n", info.getNUMBER()));
            sb.append(String.format("TEXT 24 0 115 586 %s元\r\n", model.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 620 %s元\r\n", model.getvGoodsMoney()));
            // getPayString turns vPaytype "1" into 寄付, "2" into 到付 and anything else into 月结.
            sb.append(String.format("TEXT 24 0 418 552 %s\r\n", getPayString(model.getvPaytype())));
            sb.append(String.format("TEXT 24 0 376 586 %s元\r\n", model.getvFreight()));

            sb.append("SETBOLD 0\r\n");

            // The collection amount is printed enlarged at the lower left and set off by the
            // INVERSE-LINE band.
            if (size.equals("0")) {
                sb.append(String.format("TEXT 55 11 20 666 代收: %s元\r\n", model.getvGoodsMoney()));
                sb.append("INVERSE-LINE 10 656 279 656 52\r\n");

            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append(String.format("TEXT 55 0 20 666 代收: %s元\r\n", model.getvGoodsMoney()));
                sb.append("INVERSE-LINE 10 656 279 656 52\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("SETMAG 1 1\r\n");
            sb.append(String.format("TEXT 24 0 20 716 已验视，%s\r\n", model.getvCourierID()));
            sb.append(String.format("TEXT 24 0 20 746 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));//时间
            sb.append("TEXT 24 0 296 670 客户签字：\r\n");
            sb.append("TEXT 24 0 380 742 年    月     日\r\n");

            sb.append("FORM\r\n" +
                    "PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        dialog1.dismiss();
                    }
                });
            }
        }else if (TextUtils.equals(name, "寄件客户联")) {
            // Sender copy. The receiver block sits above the sender block, then the item grid,
            // then the memo wrapped at 640 beside a fixed QR block at x 426.
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");//存根联
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 186 564 186 2\r\n");
            sb.append("LINE 8 330 564 330 2\r\n");
            sb.append("LINE 8 470 564 470 2\r\n");
            sb.append("LINE 8 626 564 626 2\r\n");
            sb.append("LINE 52 186 52 470 2\r\n");
            sb.append("LINE 280 470 280 626 2\r\n");

            sb.append("LEFT\r\n");
            if (size.equals("0")) {
                if (ishqvip) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 376 0 寄件人存根联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (ishqvip) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 376 0 寄件人存根联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("SETMAG 1 1\r\n");
            sb.append("CENTER 576\r\n");
            if (model.getvOrderID().startsWith("XF")){
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", model.getvOrderID()));
            }else {
                sb.append(String.format("B 128 3 1 92 0 58 %s\r\n", model.getvOrderID()));
            }

            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", model.getvOrderID()));

            sb.append("LEFT\r\n");

            sb.append("TEXT 24 0 18 220 收\r\n");
            sb.append("TEXT 24 0 18 276 方\r\n");

            sb.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", info.getREVMAN(), model.getvRPhone()));//收件人
            // sh starts at the company line's own y, 228, and only moves to 258 when a company is
            // actually printed, so the address takes that row otherwise.
            int sh = 228;
            if (!info.getRECECOMPANY().equals("无") && !info.getRECECOMPANY().equals("")) {
                sh = 258;
                sb.append(String.format("TEXT 24 0 70 228 %s\r\n", info.getRECECOMPANY()));
            }
            AutoFormatText(sb, info.getREVADDRESS(), 70, sh, 12, 30, 230);

            sb.append("TEXT 24 0 18 362 寄\r\n");
            sb.append("TEXT 24 0 18 416 方\r\n");
            sb.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", info.getSENDMAN(), model.getvSPhone()));//寄件人
            if (!info.getSENDCOMPANY().equals("无") && !info.getSENDCOMPANY().equals("")) {
                sh = 400;
                sb.append(String.format("TEXT 24 0 70 370 %s\r\n", info.getSENDCOMPANY()));
            } else
                sh = 370;
            AutoFormatText(sb, info.getSENDADDRESS(), 70, sh, 12, 30, 230);

            sb.append("TEXT 24 0 20 488 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", model.getvMattDesc()));
            sb.append("TEXT 24 0 20 556 保价费：\r\n");
            sb.append("TEXT 24 0 20 590 代收货款：\r\n");
            sb.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", model.getvPayWeight()));
            sb.append("TEXT 24 0 296 522 付款方式：\r\n");
            sb.append("TEXT 24 0 296 556 运费：\r\n");
            sb.append("TEXT 24 0 296 590 签回单：");
            if (!TextUtils.isEmpty(model.getvGoodsID())) {
                sb.append(model.getvGoodsID());
                sb.append("\r\n");
            } else
                sb.append("否\r\n");

            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 488 %s\r\n", info.getNUMBER()));
            sb.append(String.format("TEXT 24 0 115 556 %s元\r\n", model.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 590 %s元\r\n", model.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 522 %s\r\n", getPayString(model.getvPaytype())));
            sb.append(String.format("TEXT 24 0 376 556 %s元\r\n", model.getvFreight()));

            sb.append("SETBOLD 0\r\n");

            // The memo starts at a fixed y with a 180-pixel width, leaving the lower right free
            // for the QR block.
            sh = 640;
            AutoFormatText(sb, model.getvMemoText(), 20, sh, 12, 30, 180);

            sb.append("TEXT 24 0 18 712 已验视\r\n");
            sb.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", model.getvCourierID(), TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));//时间）
            // A fixed QR payload, the same on every order.
            sb.append("B QR 426 634 M 2 U 4\r\n" +
                    "MA,http://weixin.qq.com/r/EXAMPLE_ACCOUNT\r\n" +
                    "ENDQR\r\n");

            sb.append("FORM\r\n" +
                    "PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        dialog1.dismiss();
                    }
                });
            }
        }else if (TextUtils.equals(name, "网点存根联")) {
            // Site copy. Its layout and data match 寄件客户联; only the title text differs.
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");//网点联
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 186 564 186 2\r\n");
            sb.append("LINE 8 330 564 330 2\r\n");
            sb.append("LINE 8 470 564 470 2\r\n");
            sb.append("LINE 8 626 564 626 2\r\n");
            sb.append("LINE 52 186 52 470 2\r\n");
            sb.append("LINE 280 470 280 626 2\r\n");

            sb.append("LEFT\r\n");
            if (size.equals("0")) {
                if (ishqvip) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 408 0 网点存根联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (ishqvip) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 408 0 网点存根联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("SETMAG 1 1\r\n");
            sb.append("CENTER 576\r\n");
            if (model.getvOrderID().startsWith("XF")){
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", model.getvOrderID()));
            }else {
                sb.append(String.format("B 128 3 1 92 0 58 %s\r\n", model.getvOrderID()));
            }
            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", model.getvOrderID()));
            sb.append("LEFT\r\n");

            sb.append("TEXT 24 0 18 220 收\r\n");
            sb.append("TEXT 24 0 18 276 方\r\n");

            sb.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", info.getREVMAN(), model.getvRPhone()));//收件人
            int sh = 228;
            if (!info.getRECECOMPANY().equals("无") && !info.getRECECOMPANY().equals("")) {
                sh = 258;
                sb.append(String.format("TEXT 24 0 70 228 %s\r\n", info.getRECECOMPANY()));
            }
            AutoFormatText(sb, info.getREVADDRESS(), 70, sh, 12, 30, 230);

            sb.append("TEXT 24 0 18 362 寄\r\n");
            sb.append("TEXT 24 0 18 416 方\r\n");
            sb.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", info.getSENDMAN(), model.getvSPhone()));//寄件人
            if (!info.getSENDCOMPANY().equals("无") && !info.getSENDCOMPANY().equals("")) {
                sh = 400;
                sb.append(String.format("TEXT 24 0 70 370 %s\r\n", info.getSENDCOMPANY()));
            } else
                sh = 370;
            AutoFormatText(sb, info.getSENDADDRESS(), 70, sh, 12, 30, 230);

            sb.append("TEXT 24 0 20 488 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", model.getvMattDesc()));
            sb.append("TEXT 24 0 20 556 保价费：\r\n");
            sb.append("TEXT 24 0 20 590 代收货款：\r\n");
            sb.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", model.getvPayWeight()));
            sb.append("TEXT 24 0 296 522 付款方式：\r\n");
            sb.append("TEXT 24 0 296 556 运费：\r\n");
            sb.append("TEXT 24 0 296 590 签回单：");
            if (!TextUtils.isEmpty(model.getvGoodsID())) {
                sb.append(model.getvGoodsID());
                sb.append("\r\n");
            } else
                sb.append("否\r\n");

            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 488 %s\r\n", info.getNUMBER()));
            sb.append(String.format("TEXT 24 0 115 556 %s元\r\n", model.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 590 %s元\r\n", model.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 522 %s\r\n", getPayString(model.getvPaytype())));
            sb.append(String.format("TEXT 24 0 376 556 %s元\r\n", model.getvFreight()));

            sb.append("SETBOLD 0\r\n");

            sh = 640;
            AutoFormatText(sb, model.getvMemoText(), 20, sh, 12, 30, 180);

            sb.append("TEXT 24 0 18 712 已验视\r\n");
            sb.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", model.getvCourierID(), TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));//时间）
            sb.append("B QR 426 634 M 2 U 4\r\n" +
                    "MA,http://weixin.qq.com/r/EXAMPLE_ACCOUNT\r\n" +
                    "ENDQR\r\n");

            sb.append("FORM\r\n" +
                    "PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        dialog1.dismiss();
                    }
                });
            }
        }else if (TextUtils.equals(name, "主单")) {
            // The total counts the main piece plus each sub-order. For example, 3 sub-orders print
            // 1/4 and add the 【一票多件】 banner.
            int zidanhao = info.getSubOrderlist().size() + 1;//总件数
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");
            // The watermark is drawn only when both the routing text and vWatermark are present.
            // Modes 1 and 6 draw it as background text, mode 5 as text plus a GL command, mode 0
            // inside WATERMARK, and any other mode skips it.
            boolean isnonull = !TextUtils.isEmpty(datoubiStr) && !TextUtils.isEmpty(model.getvWatermark());
            if (isnonull) {
                if (size.equals("1") || size.equals("5") || size.equals("6")) {
                    sb.append("SETMAG 5 5\r\n");
                    if (size.equals("1") || size.equals("6")) {
                        sb.append("BACKGROUND 80\r\n");
                        sb.append(String.format("BKT 24 0 310 306 %s\r\n", model.getvWatermark()));
                        sb.append("BACKGROUND 0\r\n");
                    }
                    if (size.equals("5")) {
                        sb.append(String.format("TEXT 24 0 310 306 %s\r\n", model.getvWatermark()));
                        sb.append("GL 220 250 560 250 160 5 2 0\r\n");
                    }
                    sb.append("SETMAG 1 1\r\n");
                } else if (size.equals("0")) {
                    sb.append("WATERMARK 1\r\n");
                    sb.append(String.format("TEXT 24 55 310 306 %s\r\n", model.getvWatermark()));
                    sb.append("WATERMARK 0\r\n");
                }
            }
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 110 200 564 200 2\r\n");
            sb.append("LINE 8 412 564 412 2\r\n");
            sb.append("LINE 8 538 564 538 2\r\n");
            sb.append("LINE 8 646 564 646 2\r\n");
            sb.append("LINE 458 42 458 200 2\r\n");
            sb.append("LINE 110 42 110 412 2\r\n");
            sb.append("LINE 150 200 150 412 2\r\n");
            sb.append("LINE 280 538 280 772 2\r\n");

            sb.append("LEFT\r\n");
            if (zidanhao > 1) {
                sb.append("SETBOLD 1\r\n");
                sb.append("TEXT 24 0 280 8 【一票多件】\r\n");
                sb.append("SETBOLD 0\r\n");
            }
            if (size.equals("0")) {
                if (ishqvip) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 460 0 派件联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (ishqvip) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 460 0 派件联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            // With a waybill type, express type 2 prints an inverted VIP badge and the type below
            // it. Any other type prints with extra letter spacing, split after two characters, so
            // a four-character type becomes two lines of two.
            if (model.getvWaybillType() != null) {
                if (model.getvExpType() == 2) {
                    if (size.equals("0")) {
                        sb.append("TEXT 24 11 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 460 45 562 45 50\r\n");
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append("TEXT 24 0 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 460 44 563 44 50\r\n");
                        sb.append("SETMAG 1 1\r\n");
                    }
                    sb.append(String.format("TEXT 24 0 465 105 %s\r\n", model.getvWaybillType()));
                } else {
                    sb.append("SETSP 5\r\n");
                    String text = model.getvWaybillType();
                    if (text.length() > 2) {
                        sb.append(String.format("TEXT 24 0 481 60 %s\r\n", text.substring(0, 2)));
                        sb.append(String.format("TEXT 24 0 481 94 %s\r\n", text.substring(2)));
                    } else {
                        sb.append(String.format("TEXT 24 0 481 60 %s\r\n", text));
                    }
                    sb.append("SETSP 0\r\n");
                }
            }
            // The x position moves left as the total gains digits, keeping 1/N in place: totals
            // under 10 use 491, under 100 use 485, larger ones 479.
            int x = 479;
            if (zidanhao < 10) {
                x = 491;
            } else if (zidanhao < 100) {
                x = 485;
            }
            sb.append(String.format("TEXT 24 0 %s 164 1/%s\r\n", x, zidanhao));
            // A vertical barcode of the order ID runs down the left column. XF IDs use a different
            // parameter and start position.
            if (model.getvOrderID().startsWith("XF")){
                sb.append(String.format("VBARCODE 128 1 1 60 15 348 %s\r\n", model.getvOrderID()));
            }else {
                sb.append(String.format("VBARCODE 128 2 1 60 15 378 %s\r\n", model.getvOrderID()));
            }
            sb.append(String.format("T90 24 0 80 325 主单 %s\r\n", model.getvOrderID()));
            // With routing text, a separator spans the right-hand area and the text is sized by
            // length. Over 5 characters it prints at the smallest enlargement at x 140; 5
            // characters at the largest at 118; 4 at 138; 3 at 168; 2 or fewer at 200. For
            // example, "ABCD" takes x 138 in the SETMAG 3 3 style.
            if (!TextUtils.isEmpty(datoubiStr)) {
                sb.append("LINE 110 142 564 142 2\r\n");
                int x2 = 200;
                if (datoubiStr.length() > 5) {
                    x2 = 140;
                } else if (datoubiStr.length() > 4) {
                    x2 = 118;
                } else if (datoubiStr.length() > 3) {
                    x2 = 138;
                } else if (datoubiStr.length() > 2) {
                    x2 = 168;
                }
                if (datoubiStr.length() > 5) {
                    if (size.equals("0")) {
                        sb.append(String.format("TEXT 24 11 %s 76 %s\r\n", x2, datoubiStr));
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 24 0 %s 76 %s\r\n", x2, datoubiStr));
                    }
                } else if (datoubiStr.length() > 4) {
                    if (size.equals("0")) {
                        sb.append(String.format("TEXT 55 33 %s 66 %s\r\n", x2, datoubiStr));
                    } else {
                        sb.append("SETMAG 4 4\r\n");
                        sb.append(String.format("TEXT 55 0 %s 60 %s\r\n", x2, datoubiStr));
                    }
                } else {
                    if (size.equals("0")) {
                        sb.append(String.format("TEXT 24 22 %s 56 %s\r\n", x2, datoubiStr));
                    } else {
                        sb.append("SETMAG 3 3\r\n");
                        sb.append(String.format("TEXT 24 0 %s 56 %s\r\n", x2, datoubiStr));
                    }
                }
                // CodeToArry splits the waybill code into its leading non-alphanumeric part and
                // the rest. A prefix under 5 characters prints enlarged, a longer one small at y
                // 168, and the rest follows at x 240. When no split is possible the whole code
                // prints at x 118.
                if (model.getvWaybillCode() != null && model.getvWaybillCode().length() > 0) {
                    String str = model.getvWaybillCode();
                    String[] strArr = CodeToArry(str);
                    if (strArr != null && strArr.length > 1) {
                        if (strArr[0].length() < 5) {
                            if (size.equals("0")) {
                                sb.append("SETMAG 1 1\r\n");
                                sb.append(String.format("TEXT 55 11 118 156 %s\r\n", strArr[0]));
                            } else {
                                sb.append("SETMAG 2 2\r\n");
                                sb.append(String.format("TEXT 55 0 118 156 %s\r\n", strArr[0]));
                            }
                        } else {
                            sb.append("SETMAG 1 1\r\n");
                            sb.append(String.format("TEXT 24 0 118 168 %s\r\n", strArr[0]));
                        }

                        if (size.equals("0")) {
                            sb.append(String.format("TEXT 24 11 240 150 %s\r\n", strArr[1]));
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 24 0 240 150 %s\r\n", strArr[1]));
                        }
                    } else {
                        if (size.equals("0")) {
                            sb.append(String.format("TEXT 55 11 118 150 %s\r\n", str));
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 55 0 118 150 %s\r\n", str));
                        }
                    }
                }
            } else {
                // Without routing text only the short separator under the type box is drawn,
                // leaving the left area empty.
                sb.append("LINE 458 142 564 142 2\r\n");
            }
            sb.append("LEFT\r\n");
            // The routing-text branch can leave a magnification active, so every mode except "0"
            // resets it before the receiver block.
            if (!size.equals("0"))
                sb.append("SETMAG 1 1\r\n");
            sb.append("TEXT 24 0 118 264 收\r\n");
            sb.append("TEXT 24 0 118 330 方\r\n");

            // Line breaks are removed so the name stays on one TEXT line. Names of 4 characters or
            // fewer print enlarged, and longer ones at normal size so they fit.
            String revName = info.getREVMAN().replaceAll("\r|\n", "");
            revName = revName.trim();

            if (revName.length() > 4) {
                sb.append(String.format("TEXT 24 0 160 215 %s\r\n", revName));//收件人
            } else {
                if (size.equals("0")) {
                    sb.append(String.format("TEXT 55 11 160 215 %s\r\n", revName));
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append(String.format("TEXT 55 0 160 215 %s\r\n", revName));
                    sb.append("SETMAG 1 1\r\n");
                }
            }
            // In privacy mode the virtual numbers print at normal size with 转 for commas, on two
            // lines when both exist. When neither exists, the formatted real phone prints,
            // enlarged when it is under 12 characters.
            if (model.getvPrivacy() == 1) {
                if (!TextUtils.isEmpty(model.getvReceTelX()) && !TextUtils.isEmpty(model.getvReceTelY())) {
                    sb.append(String.format("TEXT 24 0 340 210 %s\r\n", model.getvReceTelX().replace(",", "转")));
                    sb.append(String.format("TEXT 24 0 340 235 %s\r\n", model.getvReceTelY().replace(",", "转")));
                } else if (!TextUtils.isEmpty(model.getvReceTelX())) {
                    sb.append(String.format("TEXT 24 0 340 215 %s\r\n", model.getvReceTelX().replace(",", "转")));
                } else if (!TextUtils.isEmpty(model.getvReceTelY())) {
                    sb.append(String.format("TEXT 24 0 340 215 %s\r\n", model.getvReceTelY().replace(",", "转")));
                } else {
                    String tel = model.getvRPhone();
                    if (tel.length() < 12) {
                        if (size.equals("0")) {
                            sb.append(String.format("TEXT 55 11 350 215 %s\r\n", StringUtils.formatTel(tel)));
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 55 0 350 215 %s\r\n", StringUtils.formatTel(tel)));
                            sb.append("SETMAG 1 1\r\n");
                        }
                    } else
                        sb.append(String.format("TEXT 24 0 350 215 %s\r\n", StringUtils.formatTel(tel)));
                }
            } else {
                // Outside privacy mode the raw phone prints enlarged when it is under 12
                // characters, otherwise at normal size.
                String tel = model.getvRPhone();
                if (tel.length() < 12) {
                    if (size.equals("0")) {
                        sb.append(String.format("TEXT 55 11 350 215 %s\r\n", tel));
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 55 0 350 215 %s\r\n", tel));
                        sb.append("SETMAG 1 1\r\n");
                    }
                } else
                    sb.append(String.format("TEXT 24 0 350 215 %s\r\n", tel));
            }

            // The address starts at 260, or one 30-dot row lower when a company line is printed.
            // Line breaks are stripped from the company first so it takes a single line.
            int sh = 260;
            String com = info.getRECECOMPANY().replaceAll("\r|\n", "");
            com = com.trim();

            if (com != null && com.length() > 0 && !com.equals("无")) {
                sb.append(String.format("TEXT 24 0 160 %s %s\r\n", sh, com));
                sh += 30;
            }
            AutoFormatText(sb, info.getREVADDRESS(), 160, sh, 12, 30, 180);//收件地址

            sb.append("CENTER 576\r\n");//主单
            if (model.getvOrderID().startsWith("XF")){
                sb.append(String.format("B 128 2 1 80 0 420 %s\r\n", model.getvOrderID()));
            }else {
                sb.append(String.format("B 128 3 1 80 0 420 %s\r\n", model.getvOrderID()));
            }

            // A second horizontal barcode of the order ID spans the centre, with its text below.
            sb.append(String.format("TEXT 24 0 0 508 主单 %s\r\n", model.getvOrderID()));//订单号
            sb.append("LEFT\r\n");
            sb.append(String.format("TEXT 55 0 20 510 第%s次打印\r\n", ((OrderPrintInfo) model1.getvOrderPrint().get(0)).getvOrderPrintCount() + 1));
            sb.append("TEXT 24 0 20 550 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 580 物品名：%s\r\n", model.getvMattDesc()));
            sb.append("TEXT 24 0 20 610 代收货款：\r\n");
            sb.append(String.format("TEXT 24 0 296 550 计费重量：%sKG\r\n", model.getvPayWeight()));
            sb.append("TEXT 24 0 296 580 付款方式：\r\n");
            // The 运费 label and its value appear only for 到付. Prepaid and monthly orders leave the
            // freight off this part.
            if (getPayString(model.getvPaytype()).equals("到付"))
                sb.append("TEXT 24 0 296 610 运费：\r\n");
            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 550 %s\r\n", info.getNUMBER()));
            sb.append(String.format("TEXT 24 0 140 610 %s元\r\n", model.getvGoodsMoney()));
            String pe = getPayString(model.getvPaytype());
            sb.append(String.format("TEXT 24 0 418 580 %s\r\n", pe));
            if (pe.equals("到付"))
                sb.append(String.format("TEXT 24 0 376 610 %s元\r\n", model.getvFreight()));
            sb.append("SETBOLD 0\r\n");
            if (model.getGoodsMoney() > 0 || getPayString(model.getvPaytype()).equals("到付") || (model.getvGoodsID() != null && !model.getvGoodsID().equals("null") && model.getvGoodsID().length() > 0)) {
                if (size.equals("0")) {
                    sh = 654;
                    int sum = 0;
                    if (model.getGoodsMoney() > 0) {
                        sum += 38;
                        sb.append(String.format("TEXT 55 11 20 %s 代收: %s元\r\n", sh, model.getvGoodsMoney()));
                        sh += 38;
                    }
                    if (pe.equals("到付")) {
                        sum += 38;
                        sb.append(String.format("TEXT 55 11 20 %s 到付: %s元\r\n", sh, model.getvFreight()));
                        sh += 38;
                    }

                    // The text "null" counts as no return ID, in addition to null and empty.
                    if (model.getvGoodsID() != null && !model.getvGoodsID().equals("null") && model.getvGoodsID().length() > 0) {
                        sum += 38;
                        sb.append(String.format("TEXT 55 11 20 %s 回单: %s\r\n", sh, model.getvGoodsID()));
                    }
                    sb.append(String.format("INVERSE-LINE 14 652 275 652 %s\r\n",sum));
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sh = 654;
                    int sum = 0;
                    if (model.getGoodsMoney() > 0) {
                        sum += 38;
                        sb.append(String.format("TEXT 55 0 20 %s 代收: %s元\r\n", sh, model.getvGoodsMoney()));
                        sh += 38;

                    }
                    if (pe.equals("到付")) {
                        sum += 38;
                        sb.append(String.format("TEXT 55 0 20 %s 到付: %s元\r\n", sh, model.getvFreight()));
                        sh += 38;
                    }
                    if (model.getvGoodsID() != null && !model.getvGoodsID().equals("null") && model.getvGoodsID().length() > 0) {
                        sum += 38;
                        sb.append(String.format("TEXT 55 0 20 %s 回单: %s\r\n", sh, model.getvGoodsID()));
                    }
                    sb.append(String.format("INVERSE-LINE 14 652 275 652 %s\r\n",sum));
                }
            } else {
                // When nothing is owed, diagonal lines hatch the empty box.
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
            }
            sb.append("SETMAG 1 1\r\n");
            sb.append("TEXT 24 0 296 660 签收人：\r\n");
            sb.append("TEXT 24 0 480 740 已验视\r\n");
            sb.append(String.format("TEXT 55 0 296 732 始发站：%s\r\n", model.getvDepartureName()));
            sb.append(String.format("TEXT 55 0 296 752 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));//时间）

            sb.append("FORM\r\n" +
                    "PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        dialog1.dismiss();
                    }
                });
            }
            // Marks the main part for uploadstatus, which sends it as "1" and then clears it.
            hasPrintMain = true;

        } else if (TextUtils.equals(name, "收件客户联")) {
            // Receiver copy. The vertical order barcode sits in the right column, the receiver
            // block and then the sender block on the left, and the memo beside a fixed QR block at
            // the lower left.
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");//客户联
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 245 428 245 2\r\n");
            sb.append("LINE 8 440 564 440 2\r\n");
            sb.append("LINE 8 578 564 578 2\r\n");
            sb.append("LINE 52 42 52 440 2\r\n");
            sb.append("LINE 428 42 428 440 2\r\n");
            sb.append("LINE 206 578 206 772 2\r\n");

            sb.append("LEFT\r\n");
            if (size.equals("0")) {
                if (ishqvip) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 376 0 收件人存根联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (ishqvip) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 376 0 收件人存根联\r\n");
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append("LEFT\r\n");

            sb.append("SETMAG 1 1\r\n");
            // XF IDs longer than 13 characters use the smaller barcode parameter and start y 380;
            // IDs of exactly 13 use 390; shorter XF IDs use the wider parameter at 426. All other
            // IDs use the wider parameter at 390.
            if (model.getvOrderID().startsWith("XF")){
                if (model.getvOrderID().length() > 13)
                    sb.append(String.format("VBARCODE 128 1 1 90 470 380 %s\r\n", model.getvOrderID()));
                else if (model.getvOrderID().length() > 12)
                    sb.append(String.format("VBARCODE 128 1 1 90 470 390 %s\r\n", model.getvOrderID()));
                else
                    sb.append(String.format("VBARCODE 128 2 1 90 470 426 %s\r\n", model.getvOrderID()));
            }else {
                sb.append(String.format("VBARCODE 128 2 1 90 470 390 %s\r\n", model.getvOrderID()));
            }

            sb.append(String.format("T270 24 0 460 140 主单 %s\r\n", model.getvOrderID()));

            sb.append("TEXT 24 0 18 88 收\r\n");
            sb.append("TEXT 24 0 18 148 方\r\n");

            String tel;
            // In privacy mode the phone is passed through StringUtils.formatTel; otherwise the raw
            // number is printed.
            if (model.getvPrivacy() == 1) {
                tel = StringUtils.formatTel(model.getvRPhone());
            } else tel = model.getvRPhone();
            sb.append(String.format("TEXT 24 0 62 53 %s   %s\r\n", info.getREVMAN().replaceAll("\r|\n", "").trim(), tel));//收件人


            int sh = 83;
            String com = info.getRECECOMPANY().replaceAll("\r|\n", "");
            com = com.trim();
            if (com != null && com.length() > 0 && !com.equals("无")) {
                // The company prints at 83 and pushes the address down to 113. Without a company
                // the address takes 83.
                sh = 113;
                sb.append(String.format("TEXT 24 0 62 %s %s\r\n", 83, com));
            }
            AutoFormatText(sb, info.getREVADDRESS(), 62, sh, 12, 30, 170);

            sb.append("TEXT 24 0 18 295 寄\r\n");
            sb.append("TEXT 24 0 18 355 方\r\n");
            if (model.getvPrivacy() == 1) {
                tel = StringUtils.formatTel(model.getvSPhone());
            } else tel = model.getvSPhone();
            sb.append(String.format("TEXT 24 0 62 255 %s   %s\r\n", info.getSENDMAN().replaceAll("\r|\n", "").trim(), tel));//寄件人

            com = info.getSENDCOMPANY().replaceAll("\r|\n", "");
            com = com.trim();
            if (com != null && com.length() > 0 && !com.equals("无")) {
                sh = 315;
                sb.append(String.format("TEXT 24 0 62 %s %s\r\n", 285, com));
            } else
                sh = 285;
            AutoFormatText(sb, info.getSENDADDRESS(), 62, sh, 12, 30, 170);

            sb.append("TEXT 24 0 20 455 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 485 物品名：%s\r\n", model.getvMattDesc()));
            sb.append(String.format("TEXT 24 0 20 515 保价费：%s元\r\n", model.getvInsuranceFee()));
            sb.append("TEXT 24 0 20 545 代收货款：\r\n");
            sb.append(String.format("TEXT 24 0 296 455 计费重量：%sKG\r\n", model.getvPayWeight()));
            sb.append("TEXT 24 0 296 485 付款方式：\r\n");
            // 签回单 moves down one row, to 545, when the 运费 row is printed for 到付.
            int th = 515;
            if (getPayString(model.getvPaytype()).equals("到付")) {
                th = 545;
                sb.append("TEXT 24 0 296 515 运费：\r\n");
            }
            sb.append(String.format("TEXT 24 0 296 %s 签回单：", th));
            if (!TextUtils.isEmpty(model.getvGoodsID())) {
                sb.append(model.getvGoodsID() + "\r\n");
            } else
                sb.append("否\r\n");

            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 455 %s\r\n", info.getNUMBER()));
            sb.append(String.format("TEXT 24 0 140 545 %s元\r\n", model.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 485 %s\r\n", getPayString(model.getvPaytype())));
            if (getPayString(model.getvPaytype()).equals("到付")) {
                sb.append(String.format("TEXT 24 0 376 515 %s元\r\n", model.getvFreight()));
            }
            sb.append("SETBOLD 0\r\n");

            sh = 588;
            AutoFormatText(sb, model.getvMemoText(), 220, sh, 12, 30, 150);

            sb.append(String.format("TEXT 24 0 220 712 始发站：%s\r\n", model.getvDepartureName()));
            sb.append(String.format("TEXT 24 0 220 742 已验视 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));//时间

            sb.append("B QR 24 594 M 2 U 5\r\n" +
                    "MA,http://weixin.qq.com/r/EXAMPLE_ACCOUNT\r\n" +
                    "ENDQR\r\n");
            sb.append("FORM\r\n" +
                    "PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        dialog1.dismiss();
                    }
                });
            }
        } else if (TextUtils.equals(name, "子单")) {
            // pos is the queue entry's hasPrintNum, so sub-orders print in list order, one page
            // per loop round.
            String sub = (String) subOrder.get(pos);
            StringBuilder sb = new StringBuilder();
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");
            // The same watermark rule as 主单, with the text placed for the narrower left area.
            boolean isnonull = !TextUtils.isEmpty(datoubiStr) && !TextUtils.isEmpty(model.getvWatermark());
            if (isnonull) {
                if (size.equals("1") || size.equals("5") || size.equals("6")) {
                    sb.append("SETMAG 5 5\r\n");
                    if (size.equals("1") || size.equals("6")) {
                        sb.append("BACKGROUND 80\r\n");
                        sb.append(String.format("BKT 24 0 200 300 %s\r\n", model.getvWatermark()));
                        sb.append("BACKGROUND 0\r\n");
                    }
                    if (size.equals("5")) {
                        sb.append(String.format("TEXT 24 0 200 300 %s\r\n", model.getvWatermark()));
                        sb.append("GL 110 300 448 300 110 5 2 0\r\n");
                    }
                    sb.append("SETMAG 1 1\r\n");
                } else if (size.equals("0")) {
                    sb.append("WATERMARK 1\r\n");
                    sb.append(String.format("TEXT 24 44 200 300 %s\r\n", model.getvWatermark()));
                    sb.append("WATERMARK 0\r\n");
                }
            }
            sb.append("BOX 8 42 564 772 2\r\n");
            sb.append("LINE 8 200 448 200 2\r\n");
            sb.append("LINE 8 412 448 412 2\r\n");
            sb.append("LINE 8 640 448 640 2\r\n");
            sb.append("LINE 448 42 448 772 2\r\n");
            sb.append("LEFT\r\n");
            if (size.equals("0")) {
                if (ishqvip) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 11 480 0 子单\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                if (ishqvip) {
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
                sb.append("TEXT 55 0 480 0 子单\r\n");
                sb.append("SETMAG 1 1\r\n");
            }

            if (model.getvWaybillType() != null) {
                if (model.getvExpType() == 2) {
                    if (size.equals("0")) {
                        sb.append("TEXT 24 11 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 450 45 562 45 50\r\n");
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append("TEXT 24 0 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 450 44 563 44 50\r\n");
                        sb.append("SETMAG 1 1\r\n");
                    }

                    sb.append(String.format("TEXT 24 0 465 105 %s\r\n", model.getvWaybillType()));
                } else {
                    sb.append("SETMAG 1 1\r\n");
                    sb.append("SETSP 5\r\n");
                    String text = model.getvWaybillType();
                    if (text.length() > 2) {
                        sb.append(String.format("TEXT 24 0 481 60 %s\r\n", text.substring(0, 2)));
                        sb.append(String.format("TEXT 24 0 481 94 %s\r\n", text.substring(2)));
                    } else {
                        sb.append(String.format("TEXT 24 0 481 60 %s\r\n", text));
                    }
                    sb.append("SETSP 0\r\n");
                }
            }

            // Piece number is the position in info's sub-order list plus 2, because the main piece
            // is 1. For example, the first of three sub-orders prints 2/4.
            int index = info.getSubOrderlist().indexOf(sub) + 2;
            int zidanhao = info.getSubOrderlist().size() + 1;//总件数
            if (!TextUtils.isEmpty(datoubiStr)) {
                sb.append("LINE 8 142 564 142 2\r\n");
                // The x positions for the routing text differ from 主单 because the text here spans
                // from the left edge. Lengths above 5 get 80, 5 gets 65, 4 gets 95, 3 gets 135,
                // shorter ones 150.
                int x2;
                if (datoubiStr.length() > 5) {
                    x2 = 80;
                } else if (datoubiStr.length() > 4) {
                    x2 = 65;
                } else if (datoubiStr.length() > 3) {
                    x2 = 95;
                } else if (datoubiStr.length() > 2) {
                    x2 = 135;
                } else {
                    x2 = 150;
                }
                if (datoubiStr.length() > 5) {
                    if (size.equals("0")) {
                        sb.append(String.format("TEXT 24 11 %s 76 %s\r\n", x2, datoubiStr));
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 24 0 %s 76 %s\r\n", x2, datoubiStr));
                    }
                } else if (datoubiStr.length() > 4) {
                    if (size.equals("0")) {
                        sb.append(String.format("TEXT 55 33 %s 66 %s\r\n", x2, datoubiStr));
                    } else {
                        sb.append("SETMAG 4 4\r\n");
                        sb.append(String.format("TEXT 55 0 %s 60 %s\r\n", x2, datoubiStr));
                    }
                }else {
                    if (size.equals("0")) {
                        sb.append(String.format("TEXT 24 22 %s 56 %s\r\n", x2, datoubiStr));
                    } else {
                        sb.append("SETMAG 3 3\r\n");
                        sb.append(String.format("TEXT 24 0 %s 56 %s\r\n", x2, datoubiStr));
                    }
                }
                if (model.getvWaybillCode() != null && model.getvWaybillCode().length() > 0) {
                    String str = model.getvWaybillCode();
                    String[] strArr = CodeToArry(str);
                    // The split rules match 主单, but placed from x 20, with the remainder at x 180.
                    if (strArr != null && strArr.length > 1) {
                        if (strArr[0].length() < 5) {
                            if (size.equals("0")) {
                                sb.append(String.format("TEXT 55 11 20 156 %s\r\n", strArr[0]));
                            } else {
                                sb.append("SETMAG 2 2\r\n");
                                sb.append(String.format("TEXT 55 0 20 156 %s\r\n", strArr[0]));
                            }
                        } else {
                            if (!size.equals("0"))
                                sb.append("SETMAG 1 1\r\n");
                            sb.append(String.format("TEXT 24 0 20 168 %s\r\n", strArr[0]));
                        }
                        if (size.equals("0")) {
                            sb.append(String.format("TEXT 24 11 180 150 %s\r\n", strArr[1]));
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 24 0 180 150 %s\r\n", strArr[1]));
                        }
                    } else {
                        if (size.equals("0")) {
                            sb.append(String.format("TEXT 55 11 20 150 %s\r\n", str));
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 55 0 20 150 %s\r\n", str));
                        }
                    }
                }
            } else {
                sb.append("LINE 448 142 564 142 2\r\n");
            }


            // Resets any magnification left on by the routing-text block before the detail lines,
            // except in mode "0", which never turned it on.
            if (!size.equals("0")){
                sb.append("SETMAG 1 1\r\n");
            }
            sb.append(String.format("TEXT 24 0 20 220 件数：%s\r\n", info.getNUMBER()));
            sb.append(String.format("TEXT 24 0 20 250 物品名：%s\r\n", model.getvMattDesc()));
            sb.append(String.format("TEXT 24 0 20 280 始发站：%s\r\n", model.getvDepartureName()));
            // The sub-order number is encoded vertically in the right column and again
            // horizontally near the bottom, each labelled with the main order ID.
            sb.append(String.format("VBARCODE 128 2 1 78 480 570 %s\r\n", sub));
            sb.append(String.format("T270 24 0 476 185 子单 %s (%s)\r\n", sub, model.getvOrderID()));

            sb.append("LEFT\r\n");
            String revName = info.getREVMAN().replaceAll("\r|\n", "");
            revName = revName.trim();

            if (size.equals("0")) {
                if (revName.length() > 4) {
                    sb.append(String.format("TEXT 24 0 20 430 %s\r\n", revName));
                } else {
                    sb.append(String.format("TEXT 55 11 20 430 %s\r\n", revName));
                }
            } else {
                if (revName.length() > 4) {
                    sb.append(String.format("TEXT 24 0 20 430 %s\r\n", revName));
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append(String.format("TEXT 55 0 20 430 %s\r\n", revName));
                    sb.append("SETMAG 1 1\r\n");
                }
            }

            // Modes 5 and 6 right-align the phone and the n/N count against x 428. Other modes
            // place them at computed x values.
            if (!size.equals("5") && !size.equals("6")) {
                if (model.getvPrivacy() == 1) {
                    if (!TextUtils.isEmpty(model.getvReceTelX()) && !TextUtils.isEmpty(model.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 220 430 %s\r\n", model.getvReceTelX().replace(",", "转")));
                        sb.append(String.format("TEXT 24 0 220 460 %s\r\n", model.getvReceTelY().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(model.getvReceTelX())) {
                        sb.append(String.format("TEXT 24 0 220 430 %s\r\n", model.getvReceTelX().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(model.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 220 430 %s\r\n", model.getvReceTelY().replace(",", "转")));
                    } else {
                        String tel = model.getvRPhone();
                        if (tel.length() < 12) {
                            if (size.equals("0")) {
                                sb.append(String.format("TEXT 55 11 245 430 %s\r\n", StringUtils.formatTel(tel)));
                            } else {
                                sb.append("SETMAG 2 2\r\n");
                                sb.append(String.format("TEXT 55 0 245 430 %s\r\n", StringUtils.formatTel(tel)));
                            }
                        } else {
                            sb.append(String.format("TEXT 24 0 230 430 %s\r\n", StringUtils.formatTel(tel)));
                        }
                    }
                } else {
                    String tel = model.getvRPhone();
                    if (tel.length() < 12) {
                        if (size.equals("0")) {
                            sb.append(String.format("TEXT 55 11 245 430 %s\r\n", tel));
                        } else {
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 55 0 245 430 %s\r\n", tel));
                        }
                    } else {
                        sb.append(String.format("TEXT 24 0 230 430 %s\r\n", tel));//收件电话
                    }
                }

                // The count moves left as digits grow. A total under 10 uses 360. A total under
                // 100 uses 340 for a one-digit piece and 315 otherwise. At 100 or more, a
                // one-digit piece uses 315, a two-digit one 290 and a longer one 270. For example,
                // with 12 pieces, piece 3 sits at 340 and piece 11 at 315.
                int x;
                if (zidanhao < 10) {
                    x = 360;
                } else if (zidanhao < 100) {
                    if (index < 10) {
                        x = 340;
                    } else {
                        x = 315;
                    }
                } else {
                    if (index >= 10) {
                        if (index < 100) {
                            x = 290;
                        } else {
                            x = 270;
                        }
                    } else {
                        x = 315;
                    }
                }

                if (size.equals("0")) {
                    sb.append(String.format("TEXT 24 11 %s 590 %s/%s\r\n", x, index, zidanhao));
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append(String.format("TEXT 24 0 %s 590 %s/%s\r\n", x, index, zidanhao));
                    sb.append("SETMAG 1 1\r\n");
                }
            } else {
                sb.append("RIGHT 428\r\n");
                // Becomes false when a short phone has turned SETMAG 2 2 on. That magnification
                // then carries over to the count line below.
                boolean isHZ = true;

                if (model.getvPrivacy() == 1) {
                    if (!TextUtils.isEmpty(model.getvReceTelX()) && !TextUtils.isEmpty(model.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 0 430 %s\r\n", model.getvReceTelX().replace(",", "转")));
                        sb.append(String.format("TEXT 24 0 0 460 %s\r\n", model.getvReceTelY().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(model.getvReceTelX())) {
                        sb.append(String.format("TEXT 24 0 0 430 %s\r\n", model.getvReceTelX().replace(",", "转")));
                    } else if (!TextUtils.isEmpty(model.getvReceTelY())) {
                        sb.append(String.format("TEXT 24 0 0 430 %s\r\n", model.getvReceTelY().replace(",", "转")));
                    } else {
                        String tel = model.getvRPhone();
                        if (tel.length() < 12) {
                            isHZ = false;
                            sb.append("SETMAG 2 2\r\n");
                            sb.append(String.format("TEXT 55 0 0 430 %s\r\n", StringUtils.formatTel(tel)));
                        } else {
                            sb.append(String.format("TEXT 24 0 0 430 %s\r\n", StringUtils.formatTel(tel)));
                        }
                    }
                } else {
                    String tel = model.getvRPhone();
                    if (tel.length() < 12) {
                        isHZ = false;
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 55 0 0 430 %s\r\n", tel));
                    } else {
                        sb.append(String.format("TEXT 24 0 0 430 %s\r\n", tel));//收件电话
                    }
                }

                // 电话未放大时，件数序号单独放大
                if (isHZ)
                    sb.append("SETMAG 2 2\r\n");
                sb.append(String.format("TEXT 24 0 0 590 %s/%s\r\n", index, zidanhao));
                sb.append("SETMAG 1 1\r\n");
                sb.append("LEFT\r\n");
            }

            // The address starts at 490, or 520 when a company line is printed at 490.
            int sh = 490;
            String com = info.getRECECOMPANY().replaceAll("\r|\n", "");
            com = com.trim();
            if (com != null && com.length() > 0 && !com.equals("无")) {
                sh = 520;
                sb.append(String.format("TEXT 24 0 20 %s %s\r\n", 490, com));//收件单位
            }
            AutoFormatText(sb, info.getREVADDRESS(), 20, sh, 12, 30, 200);
            sb.append(String.format("B 128 2 1 80 28 650 %s\r\n", sub));//子单号
            sb.append(String.format("TEXT 24 0 50 740 子单 %s (%s)\r\n", sub, model.getvOrderID()));//子单号
            sb.append("TEXT 24 0 468 640 已验视\r\n");
            sb.append(String.format("TEXT 55 0 474 670 %s\r\n", TimeUtil.getCurrentTime("HH:mm:ss")));//时间）
            sb.append(String.format("TEXT 55 0 468 690 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd")));//日期
            sb.append("FORM\r\n" +
                    "PRINT\r\n");
            try {
                zpSDK.Print(sb.toString());
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("请先连接打印机");
                        dialog1.dismiss();
                    }
                });
            }
            // Appended after the send attempt. Two sub-order pages leave, for example, ",S1,S2"
            // for uploadstatus.
            printSublist += "," + sub;
        }
    }

    /**
     * 构建各联的 18cm 标签并发送到打印机
     *
     * @param printMode       打印模式
     * @param suborderIndex   子单号位置
     * @param label           标签
     * @param withCourierLogo 显示快递公司logo信息
     * @param printType       打印类型
     * @throws InterruptedException
     * @throws IOException
     * @throws BarFunctionNoSupportException
     */
    private void printZicox18cm(String printMode, int suborderIndex, String label, boolean withCourierLogo, String printType) throws InterruptedException, IOException, BarFunctionNoSupportException {
        // Builds pages for the template selected by SELECTTABLEID "0". The part names match
        // printZicox10cm, but titles are right-aligned at 560 and several positions, sizes and
        // watermark rules differ. label is not read; printMode carries the PRINTTYPE value.
        StringBuilder sb = new StringBuilder();

        // Routing text read from mDatoubi on the pool thread for each page.
        String goodsmonth = mDatoubi.getText().toString().trim();

        SiteName = info.getvEmpSiteName();
        if (SiteName == null || "null".equals(SiteName.trim().toLowerCase())) {
            CrashReport.postCatchedException(new Throwable(info.toString()));
        }

        // The 18cm 回单 uses a taller horizontal barcode of vGoodsID and prints the order and return
        // IDs together on one text line, with no vertical barcode.
        if (TextUtils.equals(printType, "回单")) {

            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");

            sb.append("BOX 8 42 564 772 2\r\n");  // 外框
            sb.append("LINE 8 136 564 136 2\r\n");  // 第1行
            sb.append("LINE 8 208 564 208 2\r\n");  // 第2行
            sb.append("LINE 8 354 564 354 2\r\n");  // 第3行
            sb.append("LINE 8 496 564 496 2\r\n");  // 第4行
            sb.append("LINE 8 572 564 572 2\r\n");  // 第5行
            sb.append("LINE 8 672 320 672 2\r\n");  // 第6行

            sb.append("LINE 52 42 52 208 2\r\n");  // 第1行竖线
            sb.append("LINE 52 354 52 572 2\r\n");  // 第2行竖线
            sb.append("LINE 320 572 320 772 2\r\n"); // 第3行竖线

            sb.append("LEFT\r\n");

            if (withCourierLogo) {
                if (printMode.equals("0")) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
            }

            sb.append("RIGHT 560\r\n");
            if (printMode.equals("0")) {
                sb.append("TEXT 55 11 0 0 回单联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append("TEXT 55 0 0 0 回单联\r\n");
            }

            sb.append("LEFT\r\n");
            sb.append("SETMAG 1 1\r\n");
            sb.append("TEXT 24 0 18 66 返\r\n");
            sb.append("TEXT 24 0 18 96 回\r\n");

            sb.append("CENTER 576\r\n");
            if (printMode.equals("0")) {
                sb.append(String.format("TEXT 24 22 0 54 %s\r\n", SiteName));
                sb.append(String.format("TEXT 24 11 0 148 %s\r\n", SiteId));
            } else {
                sb.append("SETMAG 3 3\r\n");
                sb.append(String.format("TEXT 24 0 0 54 %s\r\n", SiteName));
                sb.append("SETMAG 2 2\r\n");
                sb.append(String.format("TEXT 24 0 0 148 %s\r\n", SiteId));
                sb.append("SETMAG 1 1\r\n");
            }

            sb.append("CENTER 576\r\n");
            sb.append(String.format("B 128 3 1 102 0 218 %s\r\n", model.getvGoodsID()));
            sb.append(String.format("TEXT 24 0 0 326 主单 %s  回单 %s\r\n", model.getvOrderID(), model.getvGoodsID()));

            sb.append("LEFT\r\n");
            sb.append("TEXT 24 0 18 388 寄\r\n");
            sb.append("TEXT 24 0 18 438 方\r\n");
            sb.append(String.format("TEXT 24 0 70 368 %s   %s\r\n", info.getSENDMAN(), model.getvSPhone()));
            int send_h = 398; //寄一行高度
            // The sender address starts at 428 below a company line, otherwise at 398.
            if (!info.getSENDCOMPANY().equals("无")
                    && !info.getSENDCOMPANY().equals("")) {
                sb.append(String.format("TEXT 24 0 70 398 %s\r\n", info.getSENDCOMPANY()));
                send_h = 428;
            }

            AutoFormatText(sb, info.getSENDADDRESS(), 70, send_h, 12, 30, 230);

            sb.append("TEXT 24 0 18 508 收\r\n");
            sb.append("TEXT 24 0 18 538 方\r\n");
            sb.append(String.format("TEXT 24 0 70 508 %s   %s\r\n", StringUtils.formatName(info.getREVMAN()), StringUtils.formatTel(model.getvRPhone())));

            if (!info.getRECECOMPANY().equals("无")
                    && !info.getRECECOMPANY().equals("")) {
                sb.append(String.format("TEXT 24 0 70 538 %s\r\n", info.getRECECOMPANY()));
            }

            sb.append(String.format("TEXT 24 0 20 590 揽件员：%s\r\n", model.getvCourierID()));
            sb.append(String.format("TEXT 24 0 20 630 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append("TEXT 24 0 20 685 派件员：\r\n");
            sb.append("SETMAG 1 1\r\n");

            sb.append("TEXT 24 0 335 590 签收人：\r\n");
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
                        dialog1.dismiss();
                    }
                });

            }

        } else if (TextUtils.equals(printType, "货款联")) {
            // Set before sending, like the 10cm 货款联. uploadstatus reports it as 1 and then clears
            // it.
            savePrintHuokuan = true;

            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");

            sb.append("BOX 8 42 564 772 2\r\n");  // 外框
            sb.append("LINE 8 216 564 216 2\r\n");  // 第1行
            sb.append("LINE 8 360 564 360 2\r\n");  // 第2行
            sb.append("LINE 8 500 564 500 2\r\n");  // 第3行
            sb.append("LINE 8 654 564 654 2\r\n");  // 第5行
            sb.append("\r\n");

            sb.append("LINE 52 216 52 500 2\r\n");  // 第1行竖线
            sb.append("LINE 280 500 280 772 2\r\n"); // 第2行竖线

            sb.append("LEFT\r\n");

            if (withCourierLogo) {
                if (printMode.equals("0")) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
            }

            sb.append("RIGHT 560\r\n");
            if (printMode.equals("0")) {
                sb.append("TEXT 55 11 0 0 货款联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append("TEXT 55 0 0 0 货款联\r\n");
            }

            sb.append("CENTER 576\r\n");
            if (model.getvOrderID().startsWith("XF")) {
                // checkOrderSumNo is appended inside the barcode value here too. The text line
                // shows only the order ID.
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", model.getvOrderID() + checkOrderSumNo));
            } else {
                sb
                        .append(String.format("B 128 3 1 92 0 58 %s\r\n", model.getvOrderID() + checkOrderSumNo));
            }

            sb.append("SETMAG 1 1\r\n");
            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", model.getvOrderID()));
            sb
                    .append(String.format("TEXT 24 0 0 188 %s 第%s次打印\r\n",
                            TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss"), ((OrderPrintInfo) model1.getvOrderPrint().get(0)).getGoodsprint() + 1));

            sb.append("LEFT\r\n");
            sb.append("TEXT 24 0 18 252 收\r\n");
            sb.append("TEXT 24 0 18 302 方\r\n");
            sb.append(String.format("TEXT 24 0 70 228 %s   %s\r\n", info.getREVMAN(), model.getvRPhone()));

            // The receiver address starts at 288 under a company line, otherwise at 258. The
            // sender block below uses 430 or 400.
            int rece_h = 258; //收一行高度
            if (!info.getRECECOMPANY().equals("无")
                    && !info.getRECECOMPANY().equals("")) {
                sb.append(String.format("TEXT 24 0 70 258 %s\r\n", info.getRECECOMPANY()));
                rece_h = 288;
            }

            AutoFormatText(sb, info.getREVADDRESS(), 70, rece_h, 12, 30, 230);

            sb.append("TEXT 24 0 18 395 寄\r\n");
            sb.append("TEXT 24 0 18 445 方\r\n");
            sb.append(String.format("TEXT 24 0 70 370 %s   %s\r\n", info.getSENDMAN(), model.getvSPhone()));

            int send_h = 400; //寄一行高度
            if (!info.getSENDCOMPANY().equals("无")
                    && !info.getSENDCOMPANY().equals("")) {
                sb.append(String.format("TEXT 24 0 70 400 %s\r\n", info.getSENDCOMPANY()));
                send_h = 430;
            }
            AutoFormatText(sb, info.getSENDADDRESS(), 70, send_h, 12, 30, 230);

            sb.append("TEXT 24 0 20 518 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 552 物品名：%s\r\n", model.getvMattDesc()));
            sb.append("TEXT 24 0 20 586 保价费：\r\n");
            sb.append("TEXT 24 0 20 620 代收货款：\r\n");

            sb.append(String.format("TEXT 24 0 296 518 计费重量：%sKG\r\n", model.getvPayWeight()));
            sb.append("TEXT 24 0 296 552 付款方式：\r\n");
            sb.append("TEXT 24 0 296 586 运费：\r\n");
            sb.append("TEXT 24 0 296 620 签回单：");

            if (!TextUtils.isEmpty(model.getvGoodsID())) {
                sb.append(model.getvGoodsID());
                sb.append("\r\n");
            } else {
                sb.append("否\r\n");
            }
            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 518 %s\r\n", info.getNUMBER()));
            sb.append(String.format("TEXT 24 0 115 586 %s元\r\n", model.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 620 %s元\r\n", model.getvGoodsMoney()));
            String payType = getPayString(model.getvPaytype());
            sb.append(String.format("TEXT 24 0 418 552 %s\r\n", payType));
            sb.append(String.format("TEXT 24 0 376 586 %s元\r\n", model.getvFreight()));

            sb.append("SETBOLD 0\r\n");

            // The collection amount is shown enlarged in the INVERSE-LINE band at the lower left,
            // whatever its value.
            if (printMode.equals("0")) {
                sb.append(String.format("TEXT 55 11 20 666 代收: %s元\r\n", model.getvGoodsMoney()));
                sb.append("INVERSE-LINE 10 656 279 656 52\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append(String.format("TEXT 55 0 20 666 代收: %s元\r\n", model.getvGoodsMoney()));
                sb.append("INVERSE-LINE 10 656 279 656 52\r\n");
                sb.append("SETMAG 1 1\r\n");
            }

            sb.append("SETMAG 1 1\r\n");
            sb.append(String.format("TEXT 24 0 20 716 已验视，%s\r\n", model.getvCourierID()));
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
                        dialog1.dismiss();
                    }
                });

            }

        } else if (TextUtils.equals(printType, "寄件客户联")) {
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");

            sb.append("BOX 8 42 564 772 2\r\n");  //外框
            sb.append("LINE 8 186 564 186 2\r\n");  // 第1行
            sb.append("LINE 8 330 564 330 2\r\n");  // 第2行
            sb.append("LINE 8 470 564 470 2\r\n");  // 第3行
            sb.append("LINE 8 626 564 626 2\r\n");  // 第4行

            sb.append("LINE 52 186 52 470 2\r\n");  // 第1行竖线
            sb.append("LINE 280 470 280 626 2\r\n");   //第2行竖线

            sb.append("LEFT\r\n");
            if (withCourierLogo) {
                if (printMode.equals("0")) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
            }
            sb.append("RIGHT 560\r\n");
            if (printMode.equals("0")) {
                sb.append("TEXT 55 11 0 0 寄件人存根联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append("TEXT 55 0 0 0 寄件人存根联\r\n");
            }

            sb.append("SETMAG 1 1\r\n");
            sb.append("CENTER 576\r\n");
            if (model.getvOrderID().startsWith("XF")) {
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", model.getvOrderID()));
            } else {
                sb.append(String.format("B 128 3 1 92 0 58 %s\r\n", model.getvOrderID()));
            }
            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", model.getvOrderID()));

            sb.append("LEFT\r\n");
            sb.append("TEXT 24 0 18 220 收\r\n");
            sb.append("TEXT 24 0 18 276 方\r\n");
            sb.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", info.getREVMAN(), model.getvRPhone()));

            // The receiver address starts at 258 when a company is printed at 228, otherwise at
            // 228. The sender block below uses 400 or 370.
            int rece_h = 228; //收一行高度
            if (!info.getRECECOMPANY().equals("无")
                    && !info.getRECECOMPANY().equals("")) {
                sb.append(String.format("TEXT 24 0 70 228 %s\r\n", info.getRECECOMPANY()));
                rece_h = 258;
            }
            AutoFormatText(sb, info.getREVADDRESS(), 70, rece_h, 12, 30, 230);

            sb.append("TEXT 24 0 18 362 寄\r\n");
            sb.append("TEXT 24 0 18 416 方\r\n");
            sb.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", info.getSENDMAN(), model.getvSPhone()));

            int send_h = 370; //寄一行高度
            if (!info.getSENDCOMPANY().equals("无")
                    && !info.getSENDCOMPANY().equals("")) {
                sb.append(String.format("TEXT 24 0 70 370 %s\r\n", info.getSENDCOMPANY()));
                send_h = 400;
            }

            AutoFormatText(sb, info.getSENDADDRESS(), 70, send_h, 12, 30, 230);
            sb.append("TEXT 24 0 20 488 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", model.getvMattDesc()));
            sb.append("TEXT 24 0 20 556 保价费：\r\n");
            sb.append("TEXT 24 0 20 590 代收货款：\r\n");

            sb.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", model.getvPayWeight()));
            sb.append("TEXT 24 0 296 522 付款方式：\r\n");
            sb.append("TEXT 24 0 296 556 运费：\r\n");
            sb.append("TEXT 24 0 296 590 签回单：");

            if (!TextUtils.isEmpty(model.getvGoodsID())) {
                sb.append(model.getvGoodsID());
                sb.append("\r\n");
            } else {
                sb.append("否\r\n");
            }
            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 488 %s\r\n", info.getNUMBER()));
            sb.append(String.format("TEXT 24 0 115 556 %s元\r\n", model.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 590 %s元\r\n", model.getvGoodsMoney()));
            String payType = getPayString(model.getvPaytype());
            sb.append(String.format("TEXT 24 0 418 522 %s\r\n", payType));
            sb.append(String.format("TEXT 24 0 376 556 %s元\r\n", model.getvFreight()));

            sb.append("SETBOLD 0\r\n");

            // The memo wraps from 640 at a 180-pixel width, clear of the QR block at x 426.
            AutoFormatText(sb, model.getvMemoText(), 20, 640, 12, 30, 180);

            sb.append("TEXT 24 0 18 712 已验视\r\n");
            sb.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", model.getvCourierID(), TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append("B QR 426 634 M 2 U 4\r\n");
            sb.append("MA,http://weixin.qq.com/r/YOUR_ACCOUNT_ID\r\n");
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
                        dialog1.dismiss();
                    }
                });

            }

        } else if (TextUtils.equals(printType, "网点存根联")) {
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");

            sb.append("BOX 8 42 564 772 2\r\n");  //外框
            sb.append("LINE 8 186 564 186 2\r\n");  // 第1行
            sb.append("LINE 8 330 564 330 2\r\n");  // 第2行
            sb.append("LINE 8 470 564 470 2\r\n");  // 第3行
            sb.append("LINE 8 626 564 626 2\r\n");  // 第4行

            sb.append("LINE 52 186 52 470 2\r\n");  // 第1行竖线
            sb.append("LINE 280 470 280 626 2\r\n");   //第2行竖线

            sb.append("LEFT\r\n");
            if (withCourierLogo) {
                if (printMode.equals("0")) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
            }
            sb.append("RIGHT 560\r\n");
            if (printMode.equals("0")) {
                sb.append("TEXT 55 11 0 0 网点存根联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append("TEXT 55 0 0 0 网点存根联\r\n");
            }

            sb.append("SETMAG 1 1\r\n");
            sb.append("CENTER 576\r\n");
            if (model.getvOrderID().startsWith("XF")) {
                sb.append(String.format("B 128 2 1 92 0 58 %s\r\n", model.getvOrderID()));
            } else {
                sb.append(String.format("B 128 3 1 92 0 58 %s\r\n", model.getvOrderID()));
            }
            sb.append(String.format("TEXT 24 0 0 158 主单 %s\r\n", model.getvOrderID()));
            sb.append("LEFT\r\n");
            sb.append("TEXT 24 0 18 220 收\r\n");
            sb.append("TEXT 24 0 18 276 方\r\n");
            sb.append(String.format("TEXT 24 0 70 198 %s   %s\r\n", info.getREVMAN(), model.getvRPhone()));

            int rece_h = 228; //收一行高度
            if (!info.getRECECOMPANY().equals("无")
                    && !info.getRECECOMPANY().equals("")) {
                sb.append(String.format("TEXT 24 0 70 228 %s\r\n", info.getRECECOMPANY()));
                rece_h = 258;
            }
            AutoFormatText(sb, info.getREVADDRESS(), 70, rece_h, 12, 30, 230);

            sb.append("TEXT 24 0 18 362 寄\r\n");
            sb.append("TEXT 24 0 18 416 方\r\n");
            sb.append(String.format("TEXT 24 0 70 340 %s   %s\r\n", info.getSENDMAN(), model.getvSPhone()));

            int send_h = 370; //寄一行高度
            if (!info.getSENDCOMPANY().equals("无")
                    && !info.getSENDCOMPANY().equals("")) {
                sb.append(String.format("TEXT 24 0 70 370 %s\r\n", info.getSENDCOMPANY()));
                send_h = 400;
            }

            AutoFormatText(sb, info.getSENDADDRESS(), 70, send_h, 12, 30, 230);
            sb.append("TEXT 24 0 20 488 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 522 物品名：%s\r\n", model.getvMattDesc()));
            sb.append("TEXT 24 0 20 556 保价费：\r\n");
            sb.append("TEXT 24 0 20 590 代收货款：\r\n");

            sb.append(String.format("TEXT 24 0 296 488 计费重量：%sKG\r\n", model.getvPayWeight()));
            sb.append("TEXT 24 0 296 522 付款方式：\r\n");
            sb.append("TEXT 24 0 296 556 运费：\r\n");
            sb.append("TEXT 24 0 296 590 签回单：");

            if (!TextUtils.isEmpty(model.getvGoodsID())) {
                sb.append(model.getvGoodsID());
                sb.append("\r\n");
            } else {
                sb.append("否\r\n");
            }
            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 488 %s\r\n", info.getNUMBER()));
            sb.append(String.format("TEXT 24 0 115 556 %s元\r\n", model.getvInsuranceFee()));
            sb.append(String.format("TEXT 24 0 140 590 %s元\r\n", model.getvGoodsMoney()));
            String payType = getPayString(model.getvPaytype());
            sb.append(String.format("TEXT 24 0 418 522 %s\r\n", payType));
            sb.append(String.format("TEXT 24 0 376 556 %s元\r\n", model.getvFreight()));

            sb.append("SETBOLD 0\r\n");

            AutoFormatText(sb, model.getvMemoText(), 20, 640, 12, 30, 180);

            sb.append("TEXT 24 0 18 712 已验视\r\n");
            sb.append(String.format("TEXT 24 0 18 742 %s，%s\r\n", model.getvCourierID(), TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));
            sb.append("B QR 426 634 M 2 U 4\r\n");
            sb.append("MA,http://weixin.qq.com/r/YOUR_ACCOUNT_ID\r\n");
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
                        dialog1.dismiss();
                    }
                });

            }
        } else if (TextUtils.equals(printType, "主单")) {

            // Pieces total: main piece plus sub-orders, as in the 10cm builder.
            int num = info.getSubOrderlist().size() + 1;

            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");

            //水印
            if (!TextUtils.isEmpty(model.getvWatermark())) {
                // Here the watermark depends only on vWatermark, not on the routing text. Only
                // modes 1 and 5 draw it; every other mode just sets SETMAG 6 6 and back.
                sb.append("SETMAG 6 6\r\n");
                if (printMode.equals("1")) {
                    sb.append("BACKGROUND 80\r\n");
                    sb.append(String.format("BKT 24 0 176 420 %s\r\n", model.getvWatermark()));
                    sb.append("BACKGROUND 0\r\n");
                }
                if (printMode.equals("5")) {
                    sb.append(String.format("TEXT 24 0 176 410 %s\r\n", model.getvWatermark()));
                    sb.append("GL 176 410 520 410 140 5 2 0\r\n");
                }

                sb.append("SETMAG 1 1\r\n");
            }

            // 绘制表格边框
            sb.append("BOX 8 42 564 772 2\r\n");  //外框
            sb.append("LINE 8 228 564 228 2\r\n");  //第1行
            sb.append("LINE 8 346 564 346 2\r\n");  //第2行
            sb.append("LINE 8 538 564 538 2\r\n");  //第3行
            sb.append("LINE 8 646 564 646 2\r\n");  //第4行
            sb.append("LINE 458 42 458 228 2\r\n");   //第1行竖线
            sb.append("LINE 56 346 56 538 2\r\n");  //第2行竖线
            sb.append("LINE 280 538 280 772 2\r\n");  //第3行竖线

            sb.append("LEFT\r\n");
            if (withCourierLogo) {
                if (printMode.equals("0")) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
            }


            // The banner is printed whenever there is at least one sub-order.
            if (num > 1) {
                sb.append("SETBOLD 1\r\n");
                sb.append("TEXT 24 0 280 8 【一票多件】\r\n");
                sb.append("SETBOLD 0\r\n");
            }
            sb.append("RIGHT 560\r\n");
            if (printMode.equals("0")) {
                sb.append("TEXT 55 11 0 0 派件联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append("TEXT 55 0 0 0 派件联\r\n");
            }

            sb.append("SETMAG 1 1\r\n");

            sb.append("LEFT\r\n");
            // 等级样式
            if (model.getvWaybillType() != null) {
                if (model.getvExpType() == 2) {
                    if (printMode.equals("0")) {
                        sb.append("TEXT 24 11 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 460 44 563 44 50\r\n");
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append("TEXT 24 0 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 460 44 563 44 50\r\n");
                        sb.append("SETMAG 1 1\r\n");
                    }
                    sb.append(String.format("TEXT 24 0 465 85 %s\r\n", model.getvWaybillType()));
                } else {
                    sb.append("SETMAG 1 1\r\n");
                    sb.append("SETSP 5\r\n");
                    String waybilltype = model.getvWaybillType();
                    if (waybilltype.length() > 2) {
                        String txt1 = waybilltype.substring(0, 2);
                        String txt2 = waybilltype.substring(2);
                        sb.append(String.format("TEXT 24 0 486 68 %s\r\n", txt1));
                        sb.append(String.format("TEXT 24 0 486 108 %s\r\n", txt2));
                    } else {
                        sb.append(String.format("TEXT 24 0 481 68 %s\r\n", waybilltype));
                    }
                    sb.append("SETSP 0\r\n");
                }

            }

            // Same digit-based x rule as the 10cm 主单, but the count sits lower, at y 184.
            int locationx = 479;
            if (num < 10) {
                locationx = 491;
            } else if (num < 100) {
                locationx = 485;
            } else {
                locationx = 479;
            }

            sb.append(String.format("TEXT 24 0 %s 184 1/%s\r\n", locationx, num));

            // 大头笔区域
            if (!TextUtils.isEmpty(goodsmonth)) {
                sb.append("LINE 8 150 564 150 2\r\n");//第一行分格线
                sb.append("CENTER 470\r\n");

                if (goodsmonth.length() > 4) {
                    if (printMode.equals("0")) {
                        sb.append(String.format("TEXT 24 22 0 60 %s\r\n", goodsmonth));
                    } else {
                        sb.append("SETMAG 3 3\r\n");
                        sb.append(String.format("TEXT 24 0 0 60 %s\r\n", goodsmonth));
                    }
                } else {
                    if (printMode.equals("0")) {
                        sb.append(String.format("TEXT 24 33 0 48 %s\r\n", goodsmonth));
                    } else {
                        sb.append("SETMAG 4 4\r\n");
                        sb.append(String.format("TEXT 24 0 0 48 %s\r\n", goodsmonth));
                        sb.append("SETMAG 1 1\r\n");
                    }
                }

                if (model.getvWaybillCode() != null && model.getvWaybillCode().length() > 0) {
                    if (printMode.equals("0")) {
                        sb.append(String.format("TEXT 24 0 0 168 %s\r\n", model.getvWaybillCode()));
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 24 0 0 168 %s\r\n", model.getvWaybillCode()));
                        sb.append("SETMAG 1 1\r\n");
                    }
                }

            } else {
                sb.append("LINE 458 150 564 150 2\r\n");
            }

            sb.append("CENTER 576\r\n");

            // The order barcode and its text sit in the band between 228 and 346.
            if (model.getvOrderID().startsWith("XF")) {
                sb.append(String.format("B 128 2 1 80 0 236 %s\r\n", model.getvOrderID()));
            } else {
                sb.append(String.format("B 128 3 1 80 0 236 %s\r\n", model.getvOrderID()));
            }
            sb.append(String.format("TEXT 24 0 0 320 主单 %s\r\n", model.getvOrderID()));
            sb.append("LEFT\r\n");
            // 打印次数
            sb.append(String.format("TEXT 55 0 20 324 第%s次打印\r\n", ((OrderPrintInfo) model1.getvOrderPrint().get(0)).getvOrderPrintCount() + 1));

            sb.append("TEXT 24 0 20 400 收\r\n");
            sb.append("TEXT 24 0 20 464 方\r\n");

            // Line breaks are stripped. Names of 4 characters or fewer are enlarged through SETMAG
            // 2 2.
            String rmanName = info.getREVMAN().replaceAll("\r|\n", "").trim();
            if (rmanName.length() > 4) {
                sb.append(String.format("TEXT 24 0 75 370 %s\r\n", rmanName));
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append(String.format("TEXT 55 0 75 370 %s\r\n", rmanName));
                sb.append("SETMAG 1 1\r\n");
            }

            // Privacy handling as in the 10cm 主单. The real-phone fallback here always prints at
            // normal size.
            if (model.getvPrivacy() == 1) {
                if (!TextUtils.isEmpty(model.getvReceTelX()) && !TextUtils.isEmpty(model.getvReceTelY())) {
                    sb.append(String.format("TEXT 24 0 280 360 %s\r\n", model.getvReceTelX().replace(",", "转")));
                    sb.append(String.format("TEXT 24 0 280 390 %s\r\n", model.getvReceTelY().replace(",", "转")));
                } else if (!TextUtils.isEmpty(model.getvReceTelX())) {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", model.getvReceTelX().replace(",", "转")));
                } else if (!TextUtils.isEmpty(model.getvReceTelY())) {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", model.getvReceTelY().replace(",", "转")));
                } else {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", StringUtils.formatTel(model.getvRPhone())));
                }
            } else {
                // Outside privacy mode a phone under 12 characters is enlarged; a longer one
                // prints slightly lower at normal size.
                String vtel = model.getvRPhone();
                if (vtel.length() < 12) {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append(String.format("TEXT 55 0 280 370 %s\r\n", vtel));
                    sb.append("SETMAG 1 1\r\n");
                } else {
                    sb.append(String.format("TEXT 24 0 280 378 %s\r\n", vtel));
                }

            }

            // The receiver address starts at 420, or 450 when a company line takes 420.
            int rece_h = 420; //收一行高度
            String receCompany = info.getRECECOMPANY().replaceAll("\r|\n", "").trim();
            if (receCompany != null
                    && receCompany.length() > 0
                    && !receCompany.equals("无")) {
                sb.append(String.format("TEXT 24 0 75 %s %s\r\n", rece_h, receCompany));
                rece_h += 30;
            }

            AutoFormatText(sb, info.getREVADDRESS(), 75, rece_h, 12, 30, 230);

            sb.append("TEXT 24 0 20 550 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 580 物品名：%s\r\n", model.getvMattDesc()));
            sb.append("TEXT 24 0 20 610 代收货款：\r\n");

            sb.append(String.format("TEXT 24 0 296 550 计费重量：%sKG\r\n", model.getvPayWeight()));
            sb.append("TEXT 24 0 296 580 付款方式：\r\n");
            // Freight is printed only for 到付, both as the label and as the bold value.
            String payType = getPayString(model.getvPaytype());
            if (payType.equals("到付")) {
                sb.append("TEXT 24 0 296 610 运费：\r\n");
            }

            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 550 %s\r\n", info.getNUMBER()));
            sb.append(String.format("TEXT 24 0 140 610 %s元\r\n", model.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 580 %s\r\n", payType));
            if (payType.equals("到付")) {
                sb.append(String.format("TEXT 24 0 376 610 %s元\r\n", model.getvFreight()));
            }

            sb.append("SETBOLD 0\r\n");
            // Mode "0" prints each owed item 40 dots below the last. Modes 1 and 2 write them as
            // one multi-line block. Other modes use separate enlarged lines. In every mode the
            // INVERSE-LINE band is drawn with fixed arguments.
            if (printMode.equals("0")) {
                int ti = 652;

                if (model.getGoodsMoney() > 0) {
                    sb.append(String.format("TEXT 55 11 20 %s 代收: %s元\r\n", ti, model.getvGoodsMoney()));
                    ti += 40;
                }

                if (getPayString(model.getvPaytype()).equals("到付")) {
                    sb.append(String.format("TEXT 55 11 20 %s 到付: %s元\r\n", ti, model.getvFreight()));
                    ti += 40;
                }

                if (model.getvGoodsID() != null && !model.getvGoodsID().equals("null") && model.getvGoodsID().length() > 0) {
                    sb.append(String.format("TEXT 55 11 20 %s 回单: %s\r\n", ti, model.getvGoodsID()));
                }

                sb.append("INVERSE-LINE 10 648 279 648 123\r\n");
            } else if (printMode.equals("1") || printMode.equals("2")) {
                // 多行文本一次写入
                String payList = "";
                if (model.getGoodsMoney() > 0) {
                    payList += String.format("代收: %s元\r\n", model.getvGoodsMoney());
                }

                if (getPayString(model.getvPaytype()).equals("到付")) {
                    payList += String.format("到付: %s元\r\n", model.getvFreight());
                }

                if (model.getvGoodsID() != null && !model.getvGoodsID().equals("null") && model.getvGoodsID().length() > 0) {
                    payList += String.format("回单: %s\r\n", model.getvGoodsID());
                }

                // The ML/ENDML block is skipped when nothing is owed, so no empty TEXT header is
                // sent. The band below is still drawn.
                if (!TextUtils.isEmpty(payList)) {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append("ML 40\r\n");
                    sb.append("TEXT 55 0 20 652\r\n");
                    sb.append(payList);
                    sb.append("ENDML\r\n");
                }

                sb.append("INVERSE-LINE 10 648 279 648 123\r\n");

            } else {
                sb.append("SETMAG 2 2\r\n");
                int ti = 652;

                if (model.getGoodsMoney() > 0) {
                    // The first line uses 652 directly, which equals ti's starting value.
                    sb.append(String.format("TEXT 55 0 20 %s 代收: %s元\r\n", 652, model.getvGoodsMoney()));
                    ti += 40;
                }

                if (getPayString(model.getvPaytype()).equals("到付")) {
                    sb.append(String.format("TEXT 55 0 20 %s 到付: %s元\r\n", ti, model.getvFreight()));
                    ti += 40;
                }

                if (model.getvGoodsID() != null && !model.getvGoodsID().equals("null") && model.getvGoodsID().length() > 0) {
                    sb.append(String.format("TEXT 55 0 20 %s 回单: %s\r\n", ti, model.getvGoodsID()));
                }

                sb.append("INVERSE-LINE 10 648 279 648 123\r\n");
            }

            sb.append("SETMAG 1 1\r\n");
            sb.append("TEXT 24 0 296 660 签收人：\r\n");

            sb.append("TEXT 24 0 480 740 已验视\r\n");
            sb.append(String.format("TEXT 55 0 296 732 始发站：%s\r\n", model.getvDepartureName()));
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
                        dialog1.dismiss();
                    }
                });

            }
            // Marks the main part for uploadstatus, which sends it as "1".
            hasPrintMain = true;

        } else if (TextUtils.equals(printType, "收件客户联")) {
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");

            // 绘制表格边框
            sb.append("BOX 8 42 564 772 2\r\n");  //外框
            sb.append("LINE 8 245 428 245 2\r\n");  //第1行
            sb.append("LINE 8 440 564 440 2\r\n");  //第2行
            sb.append("LINE 8 578 564 578 2\r\n");  //第3行
            sb.append("LINE 52 42 52 440 2\r\n");  //第1行竖线
            sb.append("LINE 428 42 428 440 2\r\n");  //第2行竖线
            sb.append("LINE 206 578 206 772 2\r\n");  //第3行竖线

            sb.append("LEFT\r\n");
            if (withCourierLogo) {
                if (printMode.equals("0")) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
            }
            sb.append("RIGHT 560\r\n");
            if (printMode.equals("0")) {
                sb.append("TEXT 55 11 0 0 收件人存根联\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append("TEXT 55 0 0 0 收件人存根联\r\n");
            }
            sb.append("LEFT\r\n");
            sb.append("SETMAG 1 1\r\n");
            // Same XF length rule as the 10cm 收件客户联: more than 13 characters start at 380, exactly
            // 13 at 390, shorter ones at 426 with the wider parameter.
            if (model.getvOrderID().startsWith("XF")) {
                if (model.getvOrderID().length() > 13) {
                    sb.append(String.format("VBARCODE 128 1 1 90 470 380 %s\r\n", model.getvOrderID()));
                } else if (model.getvOrderID().length() > 12) {
                    sb.append(String.format("VBARCODE 128 1 1 90 470 390 %s\r\n", model.getvOrderID()));
                } else {
                    sb.append(String.format("VBARCODE 128 2 1 90 470 426 %s\r\n", model.getvOrderID()));
                }

            } else {
                sb.append(String.format("VBARCODE 128 2 1 90 470 390 %s\r\n", model.getvOrderID()));
            }
            sb.append(String.format("T270 24 0 460 140 主单 %s\r\n", model.getvOrderID()));

            sb.append("TEXT 24 0 18 88 收\r\n");
            sb.append("TEXT 24 0 18 148 方\r\n");

            String phoneR;
            if (model.getvPrivacy() == 1) {
                phoneR = StringUtils.formatTel(model.getvRPhone());
            } else {
                phoneR = model.getvRPhone();
            }
            sb.append(String.format("TEXT 24 0 62 53 %s   %s\r\n", info.getREVMAN().replaceAll("\r|\n", "").trim(), phoneR));

            int rece_h = 83; //收一行高度
            String receCompany = info.getRECECOMPANY().replaceAll("\r|\n", "").trim();
            if (receCompany != null
                    && receCompany.length() > 0
                    && !receCompany.equals("无")) {
                sb.append(String.format("TEXT 24 0 62 %s %s\r\n", rece_h, receCompany));
                rece_h += 30;
            }
            AutoFormatText(sb, info.getREVADDRESS(), 62, rece_h, 12, 30, 170);

            sb.append("TEXT 24 0 18 295 寄\r\n");
            sb.append("TEXT 24 0 18 355 方\r\n");

            String phone;
            if (model.getvPrivacy() == 1) {
                phone = StringUtils.formatTel(model.getvSPhone());
            } else {
                phone = model.getvSPhone();
            }
            sb.append(String.format("TEXT 24 0 62 255 %s   %s\r\n", info.getSENDMAN().replaceAll("\r|\n", "").trim(), phone));

            int send_h = 285; //寄一行高度
            String sendCompany = info.getSENDCOMPANY().replaceAll("\r|\n", "").trim();
            if (sendCompany != null
                    && sendCompany.length() > 0
                    && !sendCompany.equals("无")) {
                sb.append(String.format("TEXT 24 0 62 %s %s\r\n", send_h, sendCompany));
                send_h += 30;
            }
            AutoFormatText(sb, info.getSENDADDRESS(), 62, send_h, 12, 30, 170);

            sb.append("TEXT 24 0 20 455 件数：\r\n");
            sb.append(String.format("TEXT 24 0 20 485 物品名：%s\r\n", model.getvMattDesc()));
            sb.append(String.format("TEXT 24 0 20 515 保价费：%s元\r\n", model.getvInsuranceFee()));
            sb.append("TEXT 24 0 20 545 代收货款：\r\n");

            sb.append(String.format("TEXT 24 0 296 455 计费重量：%sKG\r\n", model.getvPayWeight()));
            sb.append("TEXT 24 0 296 485 付款方式：\r\n");
            String payType = getPayString(model.getvPaytype());
            // 签回单 moves down to 545 when the 运费 row takes 515.
            int ti = 515;
            if (payType.equals("到付")) {
                ti = 545;
                sb.append("TEXT 24 0 296 515 运费：\r\n");
            }
            sb.append(String.format("TEXT 24 0 296 %s 签回单：", ti));

            if (!TextUtils.isEmpty(model.getvGoodsID())) {
                sb.append(model.getvGoodsID() + "\r\n");
            } else {
                sb.append("否\r\n");
            }

            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 90 455 %s\r\n", info.getNUMBER()));
            sb.append(String.format("TEXT 24 0 140 545 %s元\r\n", model.getvGoodsMoney()));
            sb.append(String.format("TEXT 24 0 418 485 %s\r\n", getPayString(model.getvPaytype())));
            if (getPayString(model.getvPaytype()).equals("到付")) {
                sb.append(String.format("TEXT 24 0 376 515 %s元\r\n", model.getvFreight()));
            }

            sb.append("SETBOLD 0\r\n");
            AutoFormatText(sb, model.getvMemoText(), 220, 588, 12, 30, 150);

            sb.append(String.format("TEXT 24 0 220 712 始发站：%s\r\n", model.getvDepartureName()));
            sb.append(String.format("TEXT 24 0 220 742 已验视 %s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));

            sb.append("B QR 20 588 M 2 U 7\r\n");
            sb.append(String.format("MA,k1=%s,k2=%s\r\n", model.getvOrderID(), model.getvAreaCode()));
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
                        dialog1.dismiss();
                    }
                });

            }
        } else if (TextUtils.equals(printType, "子单")) {

            // sor is the sub-order at the entry's hasPrintNum. Its QR encodes k1 as this sub-order
            // and k2 as the area code.
            int num = info.getSubOrderlist().size() + 1;
            String sor = (String) subOrder.get(suborderIndex);
            sb.append("! 0 200 200 800 1\r\n");
            sb.append("PAGE-WIDTH 576\r\n");
            sb.append("GAP-SENSE\r\n");

            //水印
            if (!TextUtils.isEmpty(model.getvWatermark())) {
                // Same watermark rule as the 18cm 主单.
                sb.append("SETMAG 6 6\r\n");
                if (printMode.equals("1")) {
                    sb.append("BACKGROUND 80\r\n");
                    sb.append(String.format("BKT 24 0 176 420 %s\r\n", model.getvWatermark()));
                    sb.append("BACKGROUND 0\r\n");
                }
                if (printMode.equals("5")) {
                    sb.append(String.format("TEXT 24 0 176 410 %s\r\n", model.getvWatermark()));
                    sb.append("GL 176 410 520 410 140 5 2 0\r\n");
                }

                sb.append("SETMAG 1 1\r\n");
            }

            // 绘制表格边框
            sb.append("BOX 8 42 564 772 2\r\n");  //外框
            sb.append("LINE 8 228 564 228 2\r\n");  //第1行
            sb.append("LINE 8 346 564 346 2\r\n");  //第2行
            sb.append("LINE 8 548 564 548 2\r\n");  //第3行
            sb.append("LINE 236 652 564 652 2\r\n");  //第5行
            sb.append("LINE 458 42 458 228 2\r\n");   //第1行竖线
            sb.append("LINE 56 346 56 548 2\r\n");  //第2行竖线
            sb.append("LINE 236 548 236 772 2\r\n");  //第3行竖线

            sb.append("LEFT\r\n");

            if (withCourierLogo) {
                if (printMode.equals("0")) {
                    sb.append("TEXT 55 11 10 0 示例快运\r\n");
                } else {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append("TEXT 55 0 10 0 示例快运\r\n");
                }
            }

            sb.append("RIGHT 560\r\n");

            if (printMode.equals("0")) {
                sb.append("TEXT 55 11 0 0 子单\r\n");
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append("TEXT 55 0 0 0 子单\r\n");
            }

            sb.append("SETMAG 1 1\r\n");

            sb.append("LEFT\r\n");
            // 等级样式
            if (model.getvWaybillType() != null) {

                if (model.getvExpType() == 2) {
                    if (printMode.equals("0")) {
                        sb.append("TEXT 24 11 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 460 44 563 44 50\r\n");
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append("TEXT 24 0 476 48 VIP\r\n");
                        sb.append("INVERSE-LINE 460 44 563 44 50\r\n");
                        sb.append("SETMAG 1 1\r\n");
                    }
                    sb.append(String.format("TEXT 24 0 465 112 %s\r\n", model.getvWaybillType()));
                } else {
                    sb.append("SETMAG 1 1\r\n");
                    sb.append("SETSP 5\r\n");

                    String waybilltype = model.getvWaybillType();
                    if (waybilltype.length() > 2) {
                        String txt1 = waybilltype.substring(0, 2);
                        String txt2 = waybilltype.substring(2);
                        sb.append(String.format("TEXT 24 0 486 68 %s\r\n", txt1));
                        sb.append(String.format("TEXT 24 0 486 108 %s\r\n", txt2));
                    } else {
                        sb.append(String.format("TEXT 24 0 481 68 %s\r\n", waybilltype));
                    }
                    sb.append("SETSP 0\r\n");
                }
            }

            int locationx = 479;
            if (num < 10) {
                locationx = 491;
            } else if (num < 100) {
                locationx = 485;
            } else {
                locationx = 479;
            }

            // Piece number is the position in info's list plus 2. For example, the second of four
            // sub-orders prints 3/5.
            int nomorderid = info.getSubOrderlist().indexOf(sor) + 2;
            sb.append(String.format("TEXT 24 0 %s 184 %s/%s\r\n", locationx, nomorderid, num));

            // 大头笔区域
            if (!TextUtils.isEmpty(goodsmonth)) {
                sb.append("LINE 8 150 564 150 2\r\n");//第一行分格线
                sb.append("CENTER 470\r\n");

                if (goodsmonth.length() > 4) {
                    if (printMode.equals("0")) {
                        sb.append(String.format("TEXT 24 22 0 60 %s\r\n", goodsmonth));
                    } else {
                        sb.append("SETMAG 3 3\r\n");
                        sb.append(String.format("TEXT 24 0 0 60 %s\r\n", goodsmonth));
                    }
                } else {
                    if (printMode.equals("0")) {
                        sb.append(String.format("TEXT 24 33 0 48 %s\r\n", goodsmonth));
                    } else {
                        sb.append("SETMAG 4 4\r\n");
                        sb.append(String.format("TEXT 24 0 0 48 %s\r\n", goodsmonth));
                    }
                }

                if (model.getvWaybillCode() != null && model.getvWaybillCode().length() > 0) {
                    if (printMode.equals("0")) {
                        sb.append(String.format("TEXT 24 0 0 168 %s\r\n", model.getvWaybillCode()));
                    } else {
                        sb.append("SETMAG 2 2\r\n");
                        sb.append(String.format("TEXT 24 0 0 168 %s\r\n", model.getvWaybillCode()));
                    }
                }
            } else {
                sb.append("LINE 458 150 564 150 2\r\n");
            }

            sb.append("SETMAG 1 1\r\n");
            sb.append("CENTER 576\r\n");
            // The barcode encodes the sub-order number. The text line pairs it with the main order
            // ID.
            sb.append(String.format("B 128 2 1 80 0 236 %s\r\n", sor));
            sb.append(String.format("TEXT 24 0 0 320 主单 %s  子单 %s\r\n", model.getvOrderID(), sor));

            sb.append("LEFT\r\n");
            sb.append("TEXT 24 0 20 400 收\r\n");
            sb.append("TEXT 24 0 20 464 方\r\n");

            String rmanName = info.getREVMAN().replaceAll("\r|\n", "").trim();
            if (rmanName.length() > 4) {
                sb.append(String.format("TEXT 24 0 75 370 %s\r\n", rmanName));
            } else {
                sb.append("SETMAG 2 2\r\n");
                sb.append(String.format("TEXT 55 0 75 370 %s\r\n", rmanName));
                sb.append("SETMAG 1 1\r\n");
            }

            if (model.getvPrivacy() == 1) {
                if (!TextUtils.isEmpty(model.getvReceTelX()) && !TextUtils.isEmpty(model.getvReceTelY())) {
                    sb.append(String.format("TEXT 24 0 280 360 %s\r\n", model.getvReceTelX().replace(",", "转")));
                    sb.append(String.format("TEXT 24 0 280 390 %s\r\n", model.getvReceTelY().replace(",", "转")));
                } else if (!TextUtils.isEmpty(model.getvReceTelX())) {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", model.getvReceTelX().replace(",", "转")));
                } else if (!TextUtils.isEmpty(model.getvReceTelY())) {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", model.getvReceTelY().replace(",", "转")));
                } else {
                    sb.append(String.format("TEXT 24 0 280 370 %s\r\n", StringUtils.formatTel(model.getvRPhone())));
                }
            } else {
                String vtel = model.getvRPhone();
                if (vtel.length() < 12) {
                    sb.append("SETMAG 2 2\r\n");
                    sb.append(String.format("TEXT 55 0 280 370 %s\r\n", vtel));
                    sb.append("SETMAG 1 1\r\n");
                } else {
                    sb.append(String.format("TEXT 24 0 280 378 %s\r\n", vtel));
                }

            }

            // The receiver address starts at 420, or 450 under a company line.
            int rece_h = 420; //收一行高度
            String receCompany = info.getRECECOMPANY().replaceAll("\r|\n", "").trim();
            if (receCompany != null
                    && receCompany.length() > 0
                    && !receCompany.equals("无")) {
                sb.append(String.format("TEXT 24 0 75 %s %s\r\n", rece_h, receCompany));
                rece_h += 30;
            }

            AutoFormatText(sb, info.getREVADDRESS(), 75, rece_h, 12, 30, 230);

            sb.append("TEXT 24 0 246 558 件数：\r\n");
            sb.append(String.format("TEXT 24 0 246 588 物品名：%s\r\n", model.getvMattDesc()));
            sb.append(String.format("TEXT 24 0 246 618 始发站：%s\r\n", model.getvDepartureName()));

            sb.append("SETBOLD 2\r\n");
            sb.append(String.format("TEXT 24 0 326 558 %s\r\n", info.getNUMBER()));
            sb.append("SETBOLD 0\r\n");
            // The n/N count is right-aligned at 560 and enlarged; mode "0" uses the size field
            // instead of SETMAG.
            sb.append("RIGHT 560\r\n");
            if (printMode.equals("0")) {
                sb.append(String.format("TEXT 24 22 0 660 %s/%s\r\n", nomorderid, num));
            } else {
                sb.append("SETMAG 3 3\r\n");
                sb.append(String.format("TEXT 24 0 0 660 %s/%s\r\n", nomorderid, num));
                sb.append("SETMAG 1 1\r\n");
            }

            sb.append("LEFT\r\n");
            sb.append(String.format("TEXT 24 0 246 742 已验视，%s\r\n", TimeUtil.getCurrentTime("yyyy/MM/dd HH:mm:ss")));

            sb.append("B QR 20 560 M 2 U 8\r\n");
            sb.append(String.format("MA,k1=%s,k2=%s\r\n", sor, model.getvAreaCode()));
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
                        dialog1.dismiss();
                    }
                });

            }
            // Appended after the send attempt, so the sub-order is reported by uploadstatus even
            // if Print threw.
            printSublist += "," + sor;

        }

    }

    /**
     * 生成QR图
     */
    private Bitmap createQRImage(String url) {
        try {
            // Empty or null input returns null before the bitmap field is touched.
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            // The UTF-8 hint lets non-ASCII text be encoded. The size is set at encode time, so no
            // scaling is needed afterwards.
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 生成二维矩阵,编码时要指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            BitMatrix matrix = new QRCodeWriter().encode(url,
                    BarcodeFormat.QR_CODE, 180, 180, hst);
            // 生成一张空图像直接获取原始数据
            int[] rawData = new int[180 * 180];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < 180; y++) {
                for (int x = 0; x < 180; x++) {
                    // Pixels are stored row-major at y*180+x; for example x 5, y 2 lands at index
                    // 365. Set modules become opaque black and the rest opaque white.
                    if (matrix.get(x, y)) {
                        rawData[y * 180 + x] = 0xff000000;
                    } else
                        rawData[y * 180 + x] = 0xffffffff;
                }
            }
            // 生成一张空图像并设置原始数据
            bitmap = Bitmap.createBitmap(180, 180,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(rawData, 0, 180, 0, 0, 180, 180);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 连接打印机并返回是否连接成功
     */
    private boolean getStatus(String BlueName, String BDName) {
        // 先断开已有连接
        try {
            // Disconnect errors are ignored, so a printer that was never connected does not stop
            // the new attempt.
            zpSDK.Disconnect();
        } catch (Exception e) {
        }
        if (CacheManager.newInstance(mContext).getzpPrinter() != null)
            zpSDK = CacheManager.newInstance(mContext).getzpPrinter();
        // Connected takes the address and the device name. A false result posts a toast and
        // re-enables back and the print button on the UI thread.
        if (!zpSDK.Connected(BlueName, BDName)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show("打印机连接失败");
                    BasePrintActivity.this.enableBack(true);
                    mPrintBtn.setClickable(true);
                }
            });
            return false;
        } else {
            // Stores false under "connected", the flag that initTop and ok pass to the Bluetooth
            // screen.
            PreferencesUtils.putBoolean(mContext, "connected", false);
            return true;
        }
    }

    /**
     * 连接打印机并开始打印
     */
    public void Print1(final String BlueName, int ismain, List sublist, String BDName) {
        // Keeps the run's inputs in fields for the queue builder and for the 继续 path in
        // getPrinStatus. hasMainOrder is true for modes 1 and 2.
        subOrder = sublist;
        this.isPrintMain = ismain;
        this.Bluetoothip = BlueName;
        this.BDName = BDName;
        hasMainOrder = (ismain == 1 || ismain == 2);//是否存在主单

        // An empty address stops the run with a toast. Otherwise dialog1 is shown on the UI
        // thread, unless it is already showing or the activity is destroyed.
        if (BlueName != null && !BlueName.equals("")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!dialog1.isShowing() && !isDestroyed())
                        dialog1.show();
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show("请先连接打印机");
                }
            });
            return;
        }
        // When no printer object exists, the cached printer is used if there is one, otherwise a
        // new one is built.
        if (zpSDK == null) {
            if (CacheManager.newInstance(mContext).getzpPrinter() != null)
                zpSDK = CacheManager.newInstance(mContext).getzpPrinter();
            else
                zpSDK = new zpBluetoothPrinter(mContext);
        }

        // A failed connect closes dialog1 and returns. getStatus has already posted the toast and
        // re-enabled the controls.
        if (!this.getStatus(BlueName, BDName)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog1.dismiss();
                }
            });
            return;
        }
        // Saves the bound name, or the account default, together with the address as the new
        // default. Later runs therefore still find this printer after the finally block of
        // doPrintLabelChinaPostAirmailBPLC clears the bound cache.
        String bdname = "";
        if (CacheManager.newInstance(mContext).getBinddeviceName() != null && !CacheManager.newInstance(mContext).getBinddeviceName().equals("")) {
            bdname = CacheManager.newInstance(mContext).getBinddeviceName();
        } else {
            bdname = AccountManager.newInstance(mContext).getDefaultBluetoothName();
        }
        AccountManager.newInstance(mContext).saveBluetoothName(bdname, BlueName);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog1.setMessage("打印中...");
            }
        });
        // Continues on the calling thread, which setmPrintBtn makes a pool thread. Queue building,
        // the first page and its status check all run there.
        doPrintLabelChinaPostAirmailBPLC();
    }

    private void initDialog1() {
        // Non-cancelable progress dialog. 取消打印 sets isEnd, so LoopPrint stops before the next
        // page, and reports what has been printed so far through uploadstatus.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("打印准备中...");
        builder.setCancelable(false);
        builder.setNegativeButton("取消打印", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                isEnd = true;
                dialog.dismiss();
                uploadstatus(printSublist, hasPrintMain);
            }
        });
        dialog1 = builder.create();
    }


    @Override
    public void onBackPressed() {
        // Blocked while huitui is 1, the same rule the title back button follows.
        if (huitui == 1) {
            ToastUtil.show("正在打印中,请勿退出");
        } else {
            super.onBackPressed();
        }
    }


    /***
     * 获取计费方式
     */
    private String getPayString(String datatool) {
        // datatool must not be null. "1" gives 寄付, "2" gives 到付, and any other value, including
        // empty, gives 月结.
        if (datatool.equals("1")) {
            return "寄付";
        } else if (datatool.equals("2")) {
            return "到付";
        }
        return "月结";
    }

    /**
     * EventBus subscriber, registered in initData and unregistered in onDestroy. It keeps the
     * latest flag carried by ConnectedEvent.
     */
    @Subscribe
    public void setConnected(ConnectedEvent isConnected) {
        this.isConnected = isConnected.isB();
    }

    /***
     * 进行循环打印
     */
    private synchronized void LoopPrint(String OrderId, final int pages, final int delayTime) {
        // Synchronized with getPrinStatus on this activity. The head entry is printed unless isEnd
        // is set or the queue is empty; in those cases the run is closed on the UI thread.
        if (!isEnd && clzzLis.size() > 0) {
            PrintTypeClzz pageType = clzzLis.get(0);

            try {
                // Template "0" uses the 18cm builder and anything else the 10cm one. printerType
                // goes in as the mode, hasPrintNum as the sub-order position, and printLogo as the
                // title flag.
                if (TextUtils.equals(printTemplate, "0"))
                    printZicox18cm(printerType, pageType.hasPrintNum, OrderId, printLogo, pageType.getPageType());
                else
                    printZicox10cm(printerType, pageType.hasPrintNum, OrderId, printLogo, pageType.getPageType());
                // The status check decides whether the queue advances; it is the next step after
                // every page.
                getPrinStatus(pageType, pages, delayTime);
            } catch (Exception e) {
                // Any exception while building or sending is reported to CrashReport, and
                // finishBack closes the connection and the screen, abandoning the rest of the
                // queue.
                CrashReport.postCatchedException(e);
                finishBack();
                e.printStackTrace();
            }
        } else {
            // Reached when the queue is empty or a cancel set isEnd. It disconnects, closes
            // dialog1, re-enables back, reports the printed parts and leaves through finishBack.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    zpSDK.Disconnect();
                    dialog1.dismiss();
                    enableBack(true);
                    uploadstatus(printSublist, hasPrintMain);
                    finishBack();
                }
            });

        }

    }


    private synchronized void getPrinStatus(final PrintTypeClzz clzzes, final int pages, final int delaytime) {
        /***
         * 获取打印状态
         **/
        if (TextUtils.equals(printerType, "0")) {
            // Each printer mode has its own status call. Modes 1, 5 and 6 share one. An unknown
            // mode counts as status 0, so the loop keeps going without checking.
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
        // Status 0: after the configured delay, the UI thread counts the page, advances the queue
        // and schedules the next LoopPrint on the pool. Control therefore passes pool, UI, pool
        // for each page.
        if (printerStatus == 0) {
            try {
                Thread.sleep(delaytime);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        currPage++;
                        // A multi-page entry stays at the head until its last page. For a 子单 entry
                        // with printNum 3: after pages 0 and 1, hasPrintNum rises to 1 and then 2;
                        // after page 2 the remainder is 1, so the entry is removed. Three pages
                        // print in all.
                        if (clzzes.printNum > 1 && (clzzes.printNum - clzzes.hasPrintNum > 1)) {
                            clzzes.hasPrintNum++;
                            clzzLis.remove(clzzes);
                            clzzLis.add(0, clzzes);
                        } else {
                            clzzLis.remove(clzzes);
                        }
                        // pages is the run's total from doPrintLabelChinaPostAirmailBPLC, so the
                        // dialog reads, for example, 已打印3/8.
                        dialog1.setMessage("已打印" + currPage + "/" + pages);
                        ThreadPoolUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                BasePrintActivity.this.LoopPrint(info.getORDERID(), pages, delaytime);
                            }
                        });
                    }
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            // Error path. Status -1, 1 and 2 get messages; any other non-zero status gets an empty
            // message.
            final StringBuilder strBuilder = new StringBuilder();
            if (printerStatus == -1) {
                strBuilder.append("获取状态异常");
            } else if (printerStatus == 1) {
                strBuilder.append("打印机缺纸");
            } else if (printerStatus == 2) {
                strBuilder.append("纸仓盖被打开");
            }
            // The parts sent so far are reported now and the connection is closed, so the 继续
            // button must reconnect.
            uploadstatus(printSublist, hasPrintMain);//有失败状态要回传失败
            zpSDK.Disconnect();
            if (!isFinishing()) {
                // When REPRINT is "1" (the default), the failed page is counted and dropped from
                // the queue, so 继续 resumes with the next page. With any other value the entry
                // stays at the head and 继续 sends the same page again.
                String reprint = (String) SPUtils.get(mContext, "REPRINT", "1");
                if (TextUtils.equals(reprint, "1")) {
                    currPage++;
                    if (clzzes.printNum > 1 && (clzzes.printNum - clzzes.hasPrintNum > 1)) {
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
                        new AlertDialog.Builder(BasePrintActivity.this)
                                .setTitle("提示")
                                .setMessage(strBuilder.toString())
                                .setCancelable(false)
                                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // COUNTFINISH is set by uploadstatus once its count
                                        // refresh finishes. Resuming before then would print with
                                        // stale counts, so the tap is refused until it is set.
                                        boolean bfinsh = (boolean) SPUtils.get(mContext, "COUNTFINISH", false);
                                        if (!bfinsh) {
                                            ToastUtil.show("正在更新打印信息,请稍后再试");
                                            return;
                                        }
                                        SPUtils.remove(mContext, "COUNTFINISH");
                                        dialog.dismiss();
                                        // Resuming clears the stop flag and shows progress as 已打印
                                        // n/N, or 打印中... when no page has been counted yet.
                                        isEnd = false;
                                        String message = "打印中...";
                                        if (currPage > 0) {
                                            message = String.format("已打印%s/%s", currPage, pages);
                                        }
                                        dialog1.setMessage(message);
                                        if (!dialog1.isShowing() && !isDestroyed())
                                            dialog1.show();
                                        ThreadPoolUtil.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Reconnects with the stored address only. On
                                                // success the queue continues from its current head;
                                                // on failure a toast closes dialog1 and re-enables
                                                // back.
                                                boolean isConn = zpSDK.Connected(Bluetoothip);
                                                if (isConn) {
                                                    BasePrintActivity.this.LoopPrint(info.getORDERID(), pages, delaytime);
                                                } else {
                                                    // The toast and dialog dismissal are posted to the
                                                    // UI thread, so this pool thread returns at once.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ToastUtil.show("蓝牙连接连接失败,请重新连接");
                                                            dialog1.dismiss();
                                                            enableBack(true);
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancel marks the run as ended and leaves through
                                        // finishBack without reporting again, because the error
                                        // path has already uploaded.
                                        isEnd = true;
                                        dialog.dismiss();
                                        finishBack();
                                        if (dialog1.isShowing()) {
                                            dialog1.dismiss();
                                            enableBack(true);
                                        }
                                    }
                                })
                                .show();
                    }
                });
            }
        }
    }

    /**
     * Ends every print flow. It disconnects, sets ISPRINTBACK to "3", asks ScreenManager to pop
     * activities, routes on by preference, clears the one-shot flags, finishes any open
     * EleBindActivity and closes this screen.
     */
    public void finishBack() {
        //关闭蓝牙连接
        if (zpSDK != null) {
            zpSDK.Disconnect();
        }
        String isprint = (String) SPUtils.get(mContext, "PRINTBACKINFO", "0");
        SPUtils.put(mContext, "ISPRINTBACK", "3");
        int backtype = 0;
        String iszaicidayin = (String) SPUtils.get(mContext, "ISZAICIDAYIN", "0");
        boolean shouyedayin = (boolean) SPUtils.get(mContext, "SHOUYEDAYIN", false);
        // For a reprint (ISZAICIDAYIN "1") UnprintsActivity is passed along with MainActivity.
        // Otherwise only MainActivity is passed.
        if (iszaicidayin.equals("1")) {
            List<Class> cls = new ArrayList<>();
            cls.add(MainActivity.class);
            cls.add(UnprintsActivity.class);
            ScreenManager.getInstance().popAllActivity(cls);
        } else {
            ScreenManager.getInstance().popAllActivity(MainActivity.class);
        }
        // Routing happens only when this is neither a home-screen print nor a reprint.
        // PRINTBACKINFO "0" goes to the main screen. "1" to "4" go to the mission screen and store
        // ISPRINTBACK as that value plus one, for example "3" stores "4". Any other value goes to
        // the main screen.
        if (!shouyedayin && isprint != null && "0".equals(iszaicidayin)) {
            switch (isprint) {
                case "0":
                    backtype = 0;
                    break;
                case "1":
                    backtype = 1;
                    break;
                case "2":
                    backtype = 2;
                    break;
                case "3":
                    backtype = 3;
                    break;
                case "4":
                    backtype = 4;
                    break;
                default:
                    backtype = -1;
                    break;
            }
            switch (backtype) {
                case 0:
                    IntentManager.getInstance().goMainActivity(mContext);
                    break;
                case 1:
                    IntentManager.getInstance().goMissionActivity(mContext);
                    SPUtils.put(mContext, "ISPRINTBACK", "2");
                    break;
                case 2:
                    IntentManager.getInstance().goMissionActivity(mContext);
                    SPUtils.put(mContext, "ISPRINTBACK", "3");
                    break;
                case 3:
                    IntentManager.getInstance().goMissionActivity(mContext);
                    SPUtils.put(mContext, "ISPRINTBACK", "4");
                    break;
                case 4:
                    IntentManager.getInstance().goMissionActivity(mContext);
                    SPUtils.put(mContext, "ISPRINTBACK", "5");
                    break;
                default:
                    IntentManager.getInstance().goMainActivity(mContext);
                    break;
            }
        }
        // These flags only describe the print that just ended, so they are removed and the next
        // print starts without them.
        SPUtils.remove(mContext, "ISZAICIDAYIN");
        SPUtils.remove(mContext, "SHOUYEDAYIN");

        if (EleBindActivity.eleBindActivity != null)
            EleBindActivity.eleBindActivity.finish();
        super.finish();
    }

    /**
     * 在第一个英文字母或数字处将字符串分为两部分：前面的非字母数字部分和其余部分
     *
     * @param strCode 待分隔的字符串
     * @return 分隔后的两部分；字符串为空、以字母数字开头或不含字母数字时返回null
     */
    private String[] CodeToArry(String strCode) {
        if (TextUtils.isEmpty(strCode))
            return null;
        char[] charsCode = strCode.trim().toCharArray();
        StringBuilder shortCode = new StringBuilder();
        int cutNum = 0;
        // Stops at the first ASCII letter or digit. For example, "华东B12" stops at index 2 and
        // gives {"华东", "B12"}, while "B12" stops at index 0 and returns null.
        for (int i = 0; i < charsCode.length; i++) {
            if ((charsCode[i] >= 'A' && charsCode[i] <= 'Z') ||
                    (charsCode[i] >= 'a' && charsCode[i] <= 'z') ||
                    (charsCode[i] >= '0' && charsCode[i] <= '9')) {
                //遇到第一个字母或数字
                cutNum = i;
                break;
            } else {
                shortCode.append(charsCode[i]);
            }
        }
        if (cutNum > 0) {
            String lastCode = strCode.substring(cutNum);
            String[] codeArray = new String[2];
            codeArray[0] = shortCode.toString().trim();
            codeArray[1] = lastCode.trim();
            return codeArray;
        } else {
            return null;
        }
    }

    /**
     * 自动换行，按最大宽度将文本拆成多行TEXT指令
     *
     * @param sb            指令输出
     * @param address       要打印的文本
     * @param x             起始横坐标
     * @param y             起始纵坐标
     * @param textSize      测量用的字号
     * @param intervalPixel 行间距
     * @param maxTextWidth  每行最大宽度
     */
    private void AutoFormatText(StringBuilder sb, String address, int x, int y, int textSize, int intervalPixel, int maxTextWidth) {
        if (address == null)
            return;
        // Semicolons and line breaks are removed and the ends trimmed. A null, empty or blank
        // result prints nothing.
        String tmpAddress = address.replace(";", "");
        tmpAddress = tmpAddress.replaceAll("\r|\n", "");
        tmpAddress = tmpAddress.trim();
        if (TextUtils.isEmpty(tmpAddress))
            return;
        TextPaint txtPaint = new TextPaint();
        txtPaint.setTextSize(textSize);
        int start = 0;
        String tmpStr = null;
        int currheight = y;
        // The text grows one character at a time, measured at the given text size. When the width
        // first exceeds maxTextWidth, everything up to and including that character is printed and
        // the next line starts 30 dots lower. For example, if a 25-character address first
        // overflows at character 20, lines of 20 and 5 characters go to y and y+30.
        for (int j = 1; j <= tmpAddress.length(); j++) {
            tmpStr = tmpAddress.substring(start, j);

            if (txtPaint.measureText(tmpStr) > maxTextWidth) {
                start = j;
                sb.append(String.format("TEXT 24 0 %s %s %s\r\n", x, currheight, tmpStr));
                currheight += intervalPixel;
                tmpStr = null;
            }

        }
        // The unprinted remainder becomes the last line. When the final character is the one that
        // overflowed, tmpStr is null and no extra line is added.
        if (tmpStr != null) {
            sb.append(String.format("TEXT 24 0 %s %s %s\r\n", x, currheight, tmpStr));
        }
    }

    /**
     * 按勾选项组装待打印的各联并开始打印，结束后重置勾选状态
     */
    public void doPrintLabelChinaPostAirmailBPLC() {
        // DELAYTIME "0" to "3" map to 0 to 3000 ms between pages. Other values keep 0.
        String delayTime = (String) SPUtils.get(mContext, "DELAYTIME", "0");
        if(delayTime == null){
            return;
        }
        int time = 0;
        switch (delayTime){
            case "0":
                time = 0;
                break;
            case "1":
                time = 1000;
                break;
            case "2":
                time = 2000;
                break;
            case "3":
                time = 3000;
                break;
        }
        try {
            printTemplate = (String) SPUtils.get(mContext, "SELECTTABLEID", "1");

            // 货款联 is queued in modes 0 and 1 when the collection box is checked, and in mode 2
            // when vGoodsMoney is non-empty and getGoodsMoney is above 0.
            if(((isPrintMain == 1 || isPrintMain == 0) && isCheckRb5) || (isPrintMain == 2 && (!TextUtils.isEmpty(model.getvGoodsMoney()) && model.getGoodsMoney() > 0))){
                PrintTypeClzz gdTypeClzz = new PrintTypeClzz();
                gdTypeClzz.setPageType("货款联");
                gdTypeClzz.setPrintNum(1);
                gdTypeClzz.setHasPrintNum(0);
                if(!clzzLis.contains(gdTypeClzz)){
                    clzzLis.add(gdTypeClzz);
                }
            }

            if(isCheckRb1){
                PrintTypeClzz gdTypeClzz = new PrintTypeClzz();
                gdTypeClzz.setPageType("寄件客户联");
                gdTypeClzz.setPrintNum(1);
                gdTypeClzz.setHasPrintNum(0);
                if(!clzzLis.contains(gdTypeClzz)){
                    clzzLis.add(gdTypeClzz);
                }
            }

            if(isCheckRb2){
                PrintTypeClzz gdTypeClzz = new PrintTypeClzz();
                gdTypeClzz.setPageType("网点存根联");
                gdTypeClzz.setPrintNum(1);
                gdTypeClzz.setHasPrintNum(0);
                if(!clzzLis.contains(gdTypeClzz)){
                    clzzLis.add(gdTypeClzz);
                }
            }

            if(isCheckRb4){
                PrintTypeClzz gdTypeClzz = new PrintTypeClzz();
                gdTypeClzz.setPageType("回单");
                gdTypeClzz.setPrintNum(1);
                gdTypeClzz.setHasPrintNum(0);
                if(!clzzLis.contains(gdTypeClzz)){
                    clzzLis.add(gdTypeClzz);
                }
            }

            // Counts the optional single parts before the main pair and the sub-orders are added.
            int totalPrintNum = clzzLis.size();

            // Both templates queue 主单 then 收件客户联 for modes 1 and 2, so the queue order is 货款联,
            // 寄件客户联, 网点存根联, 回单, 主单, 收件客户联, 子单.
            if(TextUtils.equals(printTemplate,"0")) {
                if(isPrintMain == 1 || isPrintMain == 2) {
                    PrintTypeClzz gdTypeClzz = new PrintTypeClzz();
                    gdTypeClzz.setPageType("主单");
                    gdTypeClzz.setPrintNum(1);
                    gdTypeClzz.setHasPrintNum(0);
                    if(!clzzLis.contains(gdTypeClzz)){
                        clzzLis.add(gdTypeClzz);
                    }
                    PrintTypeClzz gdTypeClzz1 = new PrintTypeClzz();
                    gdTypeClzz1.setPageType("收件客户联");
                    gdTypeClzz1.setPrintNum(1);
                    gdTypeClzz1.setHasPrintNum(0);
                    if(!clzzLis.contains(gdTypeClzz1)){
                        clzzLis.add(gdTypeClzz1);
                    }
                    totalPrintNum = totalPrintNum+2;
                }
            }else{
                if(isPrintMain == 1 || isPrintMain == 2) {
                    PrintTypeClzz gdTypeClzz = new PrintTypeClzz();
                    gdTypeClzz.setPageType("主单");
                    gdTypeClzz.setPrintNum(1);
                    gdTypeClzz.setHasPrintNum(0);
                    if(!clzzLis.contains(gdTypeClzz)){
                        clzzLis.add(gdTypeClzz);
                    }
                    PrintTypeClzz gdTypeClzz1 = new PrintTypeClzz();
                    gdTypeClzz1.setPageType("收件客户联");
                    gdTypeClzz1.setPrintNum(1);
                    gdTypeClzz1.setHasPrintNum(0);
                    if(!clzzLis.contains(gdTypeClzz1)){
                        clzzLis.add(gdTypeClzz1);
                    }
                    totalPrintNum = totalPrintNum+2;
                }
            }
            // Modes 0 and 1 take the sub-order count from subOrder, mode 2 from info. For example,
            // 回单 plus 寄件客户联 in mode 2, with a collection amount and 3 sub-orders, gives 3 + 2 + 3
            // = 8 pages.
            if(isPrintMain == 0 || isPrintMain == 1){
                if(subOrder!=null && subOrder.size()>0){
                    PrintTypeClzz gdTypeClzz = new PrintTypeClzz();
                    gdTypeClzz.setPageType("子单");
                    gdTypeClzz.setPrintNum(subOrder.size());
                    gdTypeClzz.setHasPrintNum(0);
                    if(!clzzLis.contains(gdTypeClzz)) {
                        clzzLis.add(gdTypeClzz);
                        totalPrintNum = totalPrintNum+subOrder.size();
                    }
                }
            }else{
                List<String> ll = info.getSubOrderlist();
                if(ll.size()>0){
                    PrintTypeClzz gdTypeClzz = new PrintTypeClzz();
                    gdTypeClzz.setPageType("子单");
                    gdTypeClzz.setPrintNum(ll.size());
                    gdTypeClzz.setHasPrintNum(0);
                    if(!clzzLis.contains(gdTypeClzz)) {
                        clzzLis.add(gdTypeClzz);
                        totalPrintNum = totalPrintNum+ll.size();
                    }
                }
            }
            // Printer mode and title flag are read once per run, so a preference change takes
            // effect on the next run.
            printerType = (String) SPUtils.get(mContext,"PRINTTYPE","1");
            boolean logo = (Boolean) SPUtils.get(mContext,"LOGO",false);
            printLogo = logo;
            isEnd = false;
            currPage = 0;
            // Returns once the first page has been sent and its status handled. Later pages run
            // from the pool, driven by the queue built above.
            LoopPrint(info.getORDERID(),totalPrintNum,time);
        } catch (Exception e) {
            // Errors while building the queue only raise a toast pointing to the unprinted list.
            // The finally block still runs.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show("打印过程中出现问题,请到未打印列表重新打印");
                }
            });
        } finally {
            // Clears the bound device, so the next print falls back to the default that Print1
            // saved. Because LoopPrint has already returned, the flags reset below do not affect
            // pages already queued.
            SPUtils.remove(mContext,"BLUETOOTHADDRESS");
            CacheManager.newInstance(mContext).cacheBinddevice("");
            CacheManager.newInstance(mContext).cacheBinddeviceName("");
            if(printSublist.endsWith(",")){
                printSublist = printSublist.substring(0,printSublist.length()-1);
            }
            isPrintMain = 2;
            isCheckRb1 = false;
            isCheckRb2 = false;
            isCheckRb3 = false;
            isCheckRb4 = false;
            isCheckRb5 = false;
            // The UI thread repeats the flag reset and unchecks all five boxes, so the next print
            // needs fresh choices, including the 验视 confirmation.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isCheckRb1 = false;
                    isCheckRb2 = false;
                    isCheckRb4 = false;
                    isCheckRb3 = false;
                    isCheckRb5 = false;
                    mRb1.setChecked(false);
                    mRb2.setChecked(false);
                    mRb3.setChecked(false);
                    mRb4.setChecked(false);
                    mRb5.setChecked(false);
                }
            });
        }
    }

    /**
     * Reports the printed parts. The 货款联 flag goes as 1 or 0, the sub-order list without its
     * leading comma, and the main part as "1" or "0". When the request finishes, print counts are
     * refreshed and the tracking fields are cleared.
     */
    public void uploadstatus(final String print, final boolean uploadMain){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RealNameLogic.Instance().AutoSetAppOrderPrints(mContext, httpClient, new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int result, Object obj) {

                    }

                    @Override
                    public void failed() {

                    }

                    @Override
                    public void loadFinish() {
                        // Refreshes model1 so a resumed or repeated run prints the updated counts.
                        // The same empty vSublist entry is stripped before parsing.
                        ThingLogic.Instance().getorderprint(mContext, new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {
                            @Override
                            public void success(int result, Object obj) {
                                if(obj!=null && !TextUtils.isEmpty(obj.toString())){
                                    String orderInfo = obj.toString().replace("\"vSublist\":\"\",","");
                                    if(!TextUtils.isEmpty(orderInfo)){
                                        model1 = UnprintInfo.getData(orderInfo,UnprintInfo.class);
                                    }
                                }else{
                                    ToastUtil.show("获取打印次数失败,请稍后再试");
                                    hideLoading();
                                }
                            }

                            @Override
                            public void failed() {

                            }

                            @Override
                            public void loadFinish() {
                                // Unlocks the 继续 button in getPrinStatus once the refresh
                                // finishes, whether it succeeded or failed.
                                SPUtils.put(mContext, "COUNTFINISH", true);
                                hideLoading();
                            }
                        }, model.getvOrderID());
                        // Cleared right after the refresh request starts, so pages printed after
                        // this point are reported by a later upload.
                        savePrintHuokuan = false;
                        hasPrintMain = false;
                        printSublist = "";
                    }
                }, savePrintHuokuan?1:0,info.getORDERID(), print.startsWith(",")?print.substring(1,print.length()):print, uploadMain?"1":"0");
            }
        });

    }


    @Override
    public void initListeners() {
        initDialog();
    }

    @Override
    public void initData() {
        // The site ID and the verification code for 货款联 are loaded here. getHuokuan needs model
        // from the intent extras.
        SiteId = AccountManager.newInstance(mContext).getSiteid();
        registerEventBus();
        httpClient = getHttpClient();
        initDialog1();
        getHuokuan();
        // Bluetooth setup only runs when the application holds no printer from getAiyinPrinter. On
        // API 23 and above, missing location permission is requested first, and the adapter is
        // enabled in onRequestPermissionsResult.
        if (application.getAiyinPrinter() == null) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, application.BLE_PERMISSIONS, MY_PERMISSION_REQUEST_CONSTANT);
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
            bluetooth_connect_name = AccountManager.newInstance(mContext).getDefaultBluetoothName();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 1000 the adapter is fetched and asked to enable.
        if (requestCode == MY_PERMISSION_REQUEST_CONSTANT) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                bluetoothAdapter.enable();
            }
        }
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void cancel() {
        if(dialog != null){
            dialog.dismiss();
        }
    }

    @OnClick(R.id.cancelBtn)
    public void cancelClick(){
        // An edited, non-empty routing text is saved before leaving. If the save fails, nothing
        // happens and the user stays here. Without an edit the screen goes straight to the main
        // screen with a hint that the label can be printed later from the query screen.
        if(isTextChange&&!"".equals(mDatoubi.getText().toString().trim())){
            ThingLogic.Instance().autoSetOrderArea(mContext, new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {
                @Override
                public void success(int result, Object obj) {
                    //跳转到首页
                    IntentManager.getInstance().goMainActivity(mContext);
                    ToastUtil.show("可以在查询-打印电子面单查询中打印");
                    ScreenManager.getInstance().popAllActivity(MainActivity.class);
                }

                @Override
                public void failed() {

                }

                @Override
                public void loadFinish() {

                }
            },model.getvOrderID(),mDatoubi.getText().toString());
        }else{
            IntentManager.getInstance().goMainActivity(mContext);
            ToastUtil.show("可以在查询-打印电子面单查询中打印");
            ScreenManager.getInstance().popAllActivity(MainActivity.class);
        }

    }

    @Override
    public void ok() {
        // Opens the Bluetooth screen with the "connected" flag stored by getStatus.
        boolean connected = PreferencesUtils.getBoolean(mContext, "connected");
        IntentManager.getInstance().goBlueToothActivity(mContext,connected);
    }


    public void getHuokuan() {
        // The verification code is appended only to the 货款联 barcode value.
        checkOrderSumNo = model.getvVerificationCode();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initData.
        unRegisterEventBus();
    }


}

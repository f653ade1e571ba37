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

/**
 * Print preview screen for one order. It fills the views from the "entry" and "model" extras and
 * sends the order to a Bluetooth printer when the print button is pressed.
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
    @BindView(R.id.rb1)
    RadioButton mRb1;
    @BindView(R.id.rb2)
    RadioButton mRb2;
    @BindView(R.id.rb3)
    RadioButton mRb3;
    @BindView(R.id.rb4)
    RadioButton mRb4;
    @BindView(R.id.rb5)
    RadioButton mRb5;
    @BindView(R.id.xsd)
    TextView mXsd;
    @BindView(R.id.money)
    TextView mMoney;

    BaseApplication application;
    EntryInfo info;
    AppOrderInfo model;
    UnprintInfo model1;
    List subOrder;
    StatusBox statusBox;
    public String printTemplate;
    CommonDialog dialog;
    zpBluetoothPrinter zpSDK;
    public static BluetoothAdapter myBluetoothAdapter;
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
    int MY_PERMISSION_REQUEST_CONSTANT = 1000;
    String printSublist = "";
    public String printerType;
    public String bluetooth_connect_ip;
    public String bluetooth_connect_name;
    public AlertDialog dialog1;
    String BDName;
    public String SelectedBDAddress;
    int index = -1;
    int testa = 0;
    BluetoothAdapter bluetoothAdapter;
    boolean isEnd = false;
    boolean hasMainOrder = false; // 是否有主单
    boolean hasPrintMain = false; // 是否已打印主单
    int start_at_x = 0;
    int start_at_y = 0;
    int normal_font_height = 0;
    int lineHeight = 28;
    int maxLineLength = 22;
    String SiteId = "";
    String checkOrderSumNo = "";// 检验单号
    String SiteName = "";
    public boolean printLogo;
    int num = 0;
    private TextView txt;
    private CallUtils sCallUtils;
    private CallUtils rCallUtils;
    private int statuIndex = 0;
    private int currPage = 0;
    boolean isTextChange = false;

    int clickTimes = 1;
    List<ItemInfo> sendItems = new ArrayList<>();
    List<ItemInfo> recvItems = new ArrayList<>();
    int a = 0;
    Handler handler = new Handler();
    int checkCount = 0;
    int isPrintMain = 2;
    String Bluetoothip = "";
    public List<PrintTypeClzz> clzzLis;
    String filePath;

    /**
     * Plain holder for a page type, the number of copies requested and the number already printed.
     */
    private class PrintTypeClzz {

        private String pageType;
        private int printNum;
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

    @Override
    public void initTop() {
        enableBack(true);
        setOnBackListener(new CommonTitleBarView.OnBackListener() {
            @Override
            public void onBack() {
                // While huitui is 1, back presses are ignored. Otherwise GOELEBIND is reset to
                // false before closing.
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
                // Passes the stored "connected" preference on to the Bluetooth screen.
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
        // The thread policy only logs disk and network access on this thread. The VM policy uses
        // penaltyDeath, so a leaked SQLite object ends the process instead of just logging.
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
        application = (BaseApplication) getApplication();
        Bundle extras = getIntent().getExtras();
        // info and model are set only when a non-null "entry" extra is present. updateView runs
        // only in that case.
        if (extras != null && extras.containsKey("entry") && extras.get("entry") != null) {
            info = (EntryInfo) extras.getSerializable("entry");
            model = (AppOrderInfo) extras.getSerializable("model");
            updateView();
        }
        findViewById(R.id.order1_r5).setVisibility(View.GONE);
        // The list starts empty each time the views are initialised.
        clzzLis=new ArrayList<>();
        zpSDK = new zpBluetoothPrinter(mContext);

        mDatoubi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit sets the flag, including clearing the field. The click handler also
                // needs non-blank text before it takes the refresh path.
                isTextChange = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.btn_print})
    public void setmPrintBtn() {
        // Printing is refused until rb3 is checked.
        if (mRb3.isChecked() == false){
            ToastUtil.show("请确认是否已验视");
            return;
        }
        // BluetoothAdapter.enable() is asynchronous, so isEnabled() can still be false right after
        // it. The toast only warns and does not stop the print flow.
        bluetoothAdapter.enable();
        if (!bluetoothAdapter.isEnabled()) {
            ToastUtil.show("蓝牙如未开启,请手动打开蓝牙");
        }
        // an edited waybill number refreshes the order area before printing
        if (isTextChange && !"".equals(mDatoubi.getText().toString().trim())) {
            // The refresh sends the order ID and the untrimmed field text. The print setup below
            // runs only inside success, after model has been updated.
            ThingLogic.Instance().autoSetOrderArea(mContext, new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {
                @Override
                public void success(int t, Object data) {
                    OrderAreaInfo orderInfo = OrderAreaInfo.getData(data.toString(), OrderAreaInfo.class);
                    // The area fields are copied into model only when vErrCode is 0. On any other
                    // code model keeps its old values and printing still goes ahead.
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

                    // A printer cached in CacheManager replaces the instance created in initViews.
                    // Otherwise that instance is used.
                    if (CacheManager.newInstance(mContext).getzpPrinter() != null) {
                        zpSDK = CacheManager.newInstance(mContext).getzpPrinter();
                    }
                    // Back navigation and the print button are disabled before the request. The
                    // button comes back in loadFinish, when model1 fails to parse, or when a tip
                    // is cancelled.
                    enableBack(false);
                    mPrintBtn.setClickable(false);
                    printerType = (String) SPUtils.get(mContext, "PRINTTYPE", "1");
                    // A bound device from CacheManager, if non-empty, takes priority over the
                    // account default. The name is chosen by the same test, so address and name
                    // always come from the same source.
                    bluetooth_connect_ip = CacheManager.newInstance(mContext).geteBindDevice() != null && !CacheManager.newInstance(mContext).geteBindDevice().equals("") ? CacheManager.newInstance(mContext).geteBindDevice() : AccountManager.newInstance(mContext).getDefaultBluetoothIp();
                    bluetooth_connect_name = CacheManager.newInstance(mContext).geteBindDevice() != null && !CacheManager.newInstance(mContext).geteBindDevice().equals("") ? CacheManager.newInstance(mContext).getBinddeviceName() : AccountManager.newInstance(mContext).getDefaultBluetoothName();
                    // With no address from either source, the printer dialog is shown and no print
                    // request is sent.
                    if (TextUtils.isEmpty(bluetooth_connect_ip)) {
                        dialog.show();
                    } else {
                        ThingLogic.Instance().getorderprint(mContext, httpClient, new BaseLogic.KJLogicHandle() {
                            @Override
                            public void success(int i, Object o) {

                                // Drops an empty-string vSublist entry before parsing. Only the
                                // exact form followed by a comma is removed, so a vSublist that is
                                // the last key, or that holds any other value, reaches UnprintInfo
                                // unchanged.
                                String ss = o.toString().replace("\"vSublist\":\"\",", "");
                                model1 = UnprintInfo.getData(ss, UnprintInfo.class);
                                // A response that does not parse re-enables the button and stops
                                // without printing.
                                if (model1 == null) {
                                    mPrintBtn.setClickable(true);
                                    return;
                                }
                                // This path shows the tip dialog when vPrintTips is non-empty, but
                                // the messages themselves come from getTips().
                                if (!TextUtils.isEmpty(model.getvPrintTips())) {
                                    final TDialog mDialog = new TDialog(mContext);
                                    mDialog.setTitle("提示");
                                    mDialog.setCancelable(false);
                                    mDialog.setMessage((String) model.getTips().get(0));
                                    mDialog.setShowButton(true);
                                    // The confirm button appears only when vCanPrint is 1.
                                    if(model.getvCanPrint()==1){
                                        mDialog.setShowSureButton(true);
                                    }
                                    // clickTimes counts the tips shown so far. With 3 tips, the
                                    // first two onNext presses show tips 2 and 3 and the third
                                    // press prints. With a single tip, the first press prints.
                                    clickTimes = 1;
                                    mDialog.setOnClickListener(new TDialog.onClickButtonListener() {
                                        @Override
                                        public void onNext() {
                                            if (clickTimes == model.getTips().size()) {
                                                // In this branch Print1 is called from the dialog
                                                // callback itself, not through ThreadPoolUtil, and
                                                // always with 2 whatever the order type.
                                                Print1(bluetooth_connect_ip, 2, info.getSubOrderlist(), bluetooth_connect_name);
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
                                    // Order type 2 prints with 0 as the second argument. Every
                                    // other type uses 2.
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
                                // Runs once the order-print request finishes, whether it succeeded
                                // or not.
                                mPrintBtn.setClickable(true);
                            }

                            @Override
                            public void failed() {

                            }
                        }, model.getvOrderID());

                    }
                }

                @Override
                public void loadFinish() {
                    // The outer request's loadFinish only hides the loading indicator. The button
                    // state is left to the inner request.
                    hideLoading();
                }

                @Override
                public void failed() {

                }
            }, model.getvOrderID(), mDatoubi.getText().toString());
        } else {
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
                        // Here the dialog depends on the tips list being non-empty, and the last
                        // onNext picks the Print1 argument by order type on the pool, the same as
                        // the no-tips branch.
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
     * Only the value 1 is tested, in the back listener set up in initTop, where it blocks closing.
     */
    int huitui = 0;
    int delaytime = 0;

}

package dalrenix.sinforstaff.ui.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;
import com.neo.duan.manager.ScreenManager;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.utils.ToastUtil;
import java.util.List;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.RealNameLogic;
import dalrenix.sinforstaff.domain.ThingLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.AppOrderInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.EntryInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.UnprintInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.CommonDialog;
import dalrenix.sinforstaff.utils.PreferencesUtils;
import dalrenix.sinforstaff.utils.SPUtils;

public class BasePrintActivity extends BaseActivity implements CommonDialog.OnButtonClickListener{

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
    @BindView(R.id.datoubi)
    ClearEditText mDatoubi;

    EntryInfo info;

    AppOrderInfo model;
    boolean isCheckRb1 = false;
    boolean isCheckRb2 = false;
    boolean isCheckRb3 = false;
    boolean isCheckRb4 = false;
    boolean isCheckRb5 = false;

    CommonDialog dialog;

    public String printTemplate;
    public String printerType;
    BluetoothAdapter bluetoothAdapter;

    boolean savePrintHuokuan = false;

    int MY_PERMISSION_REQUEST_CONSTANT = 1000;


    public String bluetooth_connect_name;
    public boolean printLogo;
    BaseApplication application;
    List subOrder;
    public List<PrintTypeClzz> clzzLis;

    String printSublist = "";
    boolean isEnd = false;
    boolean hasPrintMain = false;

    String checkOrderSumNo="";
    String SiteId = "";

    UnprintInfo model1;
    private int currPage = 0;

    boolean isTextChange = false;


    int isPrintMain = 2;

    /**
     * 按勾选项组装待打印的各联并开始打印，结束后重置勾选状态
     */
    public void doPrintLabelChinaPostAirmailBPLC() {
        String delayTime = (String) SPUtils.get(mContext, "DELAYTIME", "0");
        if(delayTime == null){
            return;
        }
        int time = 0;
        // Only "0" to "3" map to a delay, counted in seconds and passed on as milliseconds. Any
        // other stored value leaves the delay at 0.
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

            // With isPrintMain at 0 or 1, the goods-payment copy follows the rb5 choice. With 2,
            // it is added only when the order carries a non-empty goods amount greater than 0.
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

            // The count starts at one page per entry added so far. The main copy and the recipient
            // copy add 2, and sub-orders add one page each. For example, with rb1 and rb2 checked,
            // isPrintMain at 2, a goods amount above 0 and 3 sub-orders, the total is 3 + 2 + 3 =
            // 8.
            int totalPrintNum = clzzLis.size();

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
            // Modes 0 and 1 take the sub-order count from subOrder, which may be null. Mode 2
            // takes it from info.getSubOrderlist().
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
            printerType = (String) SPUtils.get(mContext,"PRINTTYPE","1");
            boolean logo = (Boolean) SPUtils.get(mContext,"LOGO",false);
            printLogo = logo;
            isEnd = false;
            currPage = 0;
            // clzzLis is not cleared here, so if entries are left from an earlier call,
            // LoopPrint's page count starts from them as well.
            LoopPrint(info.getORDERID(),totalPrintNum,time);
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show("打印过程中出现问题,请到未打印列表重新打印");
                }
            });
        } finally {
            // The stored Bluetooth address and cached bound device are wiped after every attempt,
            // including failed ones. The next print has to pick the printer again.
            SPUtils.remove(mContext,"BLUETOOTHADDRESS");
            CacheManager.newInstance(mContext).cacheBinddevice("");
            CacheManager.newInstance(mContext).cacheBinddeviceName("");
            // Drops one trailing comma from the accumulated sub-list before it is used.
            if(printSublist.endsWith(",")){
                printSublist = printSublist.substring(0,printSublist.length()-1);
            }
            // isPrintMain goes back to 2 and the choices are cleared, so each print starts from no
            // selection.
            isPrintMain = 2;
            isCheckRb1 = false;
            isCheckRb2 = false;
            isCheckRb3 = false;
            isCheckRb4 = false;
            isCheckRb5 = false;
            // The radio buttons are views, so they are unchecked on the UI thread.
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
     * Reports the printed copies and then fetches the updated print counts. print may start with a
     * comma, which is removed before sending. savePrintHuokuan is sent as 1 or 0 and uploadMain as
     * "1" or "0".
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

                    // This runs when the report request ends, whether it succeeded or failed. The
                    // count fetch is chained from here.
                    @Override
                    public void loadFinish() {
                        ThingLogic.Instance().getorderprint(mContext, new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {
                            @Override
                            public void success(int result, Object obj) {
                                if(obj!=null && !TextUtils.isEmpty(obj.toString())){
                                    // An empty vSublist field is removed from the JSON text before
                                    // it is parsed into UnprintInfo.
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
                                // COUNTFINISH is set once the count fetch ends, whatever its
                                // outcome.
                                SPUtils.put(mContext, "COUNTFINISH", true);
                                hideLoading();
                            }
                        }, model.getvOrderID());
                        // The per-print state is reset right after the count fetch is queued,
                        // without waiting for it to return.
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

    /**
     * model must already be set, because getHuokuan reads it. application must also be set before
     * this runs.
     */
    @Override
    public void initData() {
        SiteId = AccountManager.newInstance(mContext).getSiteid();
        registerEventBus();
        httpClient = getHttpClient();
        initDialog1();
        getHuokuan();
        // Bluetooth setup happens only while no printer object is held. On API 23 and above, the
        // adapter is enabled straight away only if location permission is already granted.
        // Otherwise it is enabled in onRequestPermissionsResult.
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
            // Loaded only on the branch where no printer is held.
            bluetooth_connect_name = AccountManager.newInstance(mContext).getDefaultBluetoothName();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
        // If the text field was edited and is not blank, the area is saved first. In that case the
        // app returns to the main screen only when the save succeeds, and stays put on failure.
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

    /**
     * Opens the Bluetooth screen and passes the stored "connected" flag. The flag reads false if
     * it was never stored.
     */
    @Override
    public void ok() {
        boolean connected = PreferencesUtils.getBoolean(mContext, "connected");
        IntentManager.getInstance().goBlueToothActivity(mContext,connected);
    }


    public void getHuokuan() {
        checkOrderSumNo = model.getvVerificationCode();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEventBus();
    }

    /**
     * One copy type to print. printNum is how many pages it needs (the sub-order count for "子单",
     * otherwise 1), and hasPrintNum counts the pages already printed, starting at 0.
     */
    private class PrintTypeClzz{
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
}

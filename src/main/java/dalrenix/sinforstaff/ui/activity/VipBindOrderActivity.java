/*
 * Edits one large-customer waybill, named by the "orderId" intent extra, and sends it on for
 * printing. getOrderInfo loads the record into newInfo and fills the form. onSubmit validates the
 * fields, fills params, disables the print button and shows EleNoticeFragment. An EleEvent from
 * the event bus then re-enables the button and, when its data is true, runs saveOrderInfo: it
 * uploads params, fetches the printable record with autoGetApp, copies it into an EntryInfo and
 * opens PrintAgainActivity. Separately, the Runnable task re-posts itself on handler every second
 * while weighing, copying the Bluetooth scale reading into the weight field.
 */
package dalrenix.sinforstaff.ui.activity;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.CommonType;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.Const;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.EntryLogic;
import dalrenix.sinforstaff.domain.model.AppOrderModel;
import dalrenix.sinforstaff.domain.model.objectmodel.AppOrderInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.EntryInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.OrderNewInfo;
import dalrenix.sinforstaff.event.EleEvent;
import dalrenix.sinforstaff.scale.BTScaleSDK;
import dalrenix.sinforstaff.scale.ScaleDevice;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.EleNoticeFragment;
import dalrenix.sinforstaff.utils.SPUtils;
import dalrenix.sinforstaff.utils.StringUtils;

public class VipBindOrderActivity extends BaseActivity {

    /**
     * Default adapter from intiScale; it is null on devices without Bluetooth, which is why
     * toWeight checks it before enabling.
     */
    private BluetoothAdapter bluetoothAdapter;
    private BTScaleSDK scale;
    /**
     * Index into the scale's device list, read from the "ble_position" preference; -1 means none
     * was saved, and task clamps it to the list size.
     */
    private int mPosition;
    private String orderId;
    /**
     * True once a polling chain has been posted; toWeight uses it to cancel that chain before
     * posting a new one.
     */
    private boolean isClick;
    @BindView(R.id.tv_order) TextView tvOrder;
    @BindView(R.id.tv_send_name) TextView tvSendName;
    @BindView(R.id.tv_send_phone) TextView tvSendPhone;
    @BindView(R.id.tv_send_company) TextView tvSendCompany;
    @BindView(R.id.tv_send_address) TextView tvSendAddress;
    @BindView(R.id.tv_recv_name) TextView tvRecvName;
    @BindView(R.id.tv_recv_phone) TextView tvRecvPhone;
    @BindView(R.id.tv_recv_company) TextView tvRecvCompany;
    @BindView(R.id.tv_recv_address) TextView tvRecvAddress;
    @BindView(R.id.wupin) ClearEditText etWuPin;
    @BindView(R.id.number) ClearEditText etNumber;
    @BindView(R.id.weight) ClearEditText etWeight;
    @BindView(R.id.rb_jifu) RadioButton rbJifu;
    @BindView(R.id.rb_daofu) RadioButton rbDaofu;
    @BindView(R.id.rb_yuejie) RadioButton rbYuejie;
    @BindView(R.id.rg_pay) RadioGroup rgPayType;
    @BindView(R.id.yunfei) ClearEditText etYunFei;
    @BindView(R.id.goods_money) EditText etGoodsMoney;
    @BindView(R.id.et_huodan) EditText etHuoDan;
    @BindView(R.id.remark) EditText etRemark;
    @BindView(R.id.btn_print) Button btnPrint;
    @BindView(R.id.spinner) Spinner mSpinner;

    /**
     * Request code for the scanner; onActivityResult does not compare it.
     */
    private static final int SCAN = 1;

    /**
     * Starts as P01, the code for rb_jifu, so an untouched radio group still sends a value as
     * paymentid.
     */
    private String payType = "P01";

    /**
     * Filled only by a fully validated onSubmit and read by saveOrderInfo; onSubmit clears it
     * first, so a submit that fails validation leaves it empty and saveOrderInfo refuses to
     * upload.
     */
    Map<String,Object> params = new HashMap<>();
    private Handler handler = new Handler();
    /**
     * Decimal places for the scale reading, from "ble_digits" with a default of 1; 0 switches task
     * to whole numbers.
     */
    private int digits = 1;
    /**
     * Previous scale reading; two equal positive readings in a row stop the polling.
     */
    private float lastWeight = 0;
    /**
     * Number of polls that found no scale, used to limit how many tips are shown.
     */
    private int count;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "大客户运单编辑");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        // Needed for scanEvent to receive EleEvent; onDestroy unregisters it.
        registerEventBus();
        setContentView(R.layout.activity_vip_bind);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        // Must run before any weigh click, because task dereferences scale without a null check.
        intiScale();
        // Any checked id other than rb_jifu or rb_daofu yields P03. The listener also fires when
        // getOrderInfo checks a button, so the loaded payment type reaches payType.
        rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(i == R.id.rb_jifu) {
                    payType = "P01";
                } else if(i == R.id.rb_daofu) {
                    payType = "P02";
                } else {
                    payType = "P03";
                }
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an orderId nothing is loaded, newInfo stays null, and onSubmit stops at its "not
        // loaded" check.
        orderId = intent.getStringExtra("orderId");
        if(!TextUtils.isEmpty(orderId)) {
            tvOrder.setText(orderId);
            getOrderInfo();
        }
    }

    @OnEditorAction(R.id.weight)
    public boolean weightNextClick(TextView v, int actionId, KeyEvent event) {
        // Only the Next action moves focus from weight to the piece-count field and opens the
        // keyboard; returning false leaves the default editor handling in place.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            etNumber.setFocusable(true);
            etNumber.requestFocus();
            etNumber.setFocusableInTouchMode(true);
            InputMethodManager inputManager = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // A flag of 1 is InputMethodManager.SHOW_IMPLICIT.
            inputManager.showSoftInput(etNumber, 1);
        }
        return false;
    }

    @OnClick({R.id.btn_weight, R.id.img_saoyisao})
    public void clickView(View view) {
        if(view.getId() == R.id.btn_weight) {
            toWeight();
        } else {
            // The scanner's result comes back through onActivityResult, which writes it into
            // etHuoDan.
            IntentManager.getInstance().goScanningActivity(VipBindOrderActivity.this,0,SCAN, 2);
        }
    }

    @Subscribe
    public void scanEvent(EleEvent event) {
        // Undoes the disable from onSubmit whatever the event says. The event's data must be a
        // Boolean for the cast below.
        btnPrint.setClickable(true);
        if(!(boolean)event.getData()) {
            return;
        }
        //电子面单打印
        saveOrderInfo();
    }

    @OnClick(R.id.btn_print)
    public void onSubmit() {
        // Clearing first means that an early return below leaves params empty rather than holding
        // the previous submit's values.
        params.clear();
        String wuPin = etWuPin.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        String weight = etWeight.getText().toString().trim();
        String yunFei = etYunFei.getText().toString().trim();
        String goodsMoney = etGoodsMoney.getText().toString().trim();
        String huoDan = etHuoDan.getText().toString().trim();
        String remark = etRemark.getText().toString().trim();
        if (StringUtils.isBlank(wuPin)) {
            ToastUtil.show("物品名不能为空");
            return;
        } else if (wuPin.length() > 50) {
            ToastUtil.show("物品名不能超过50字");
            return;
        }

        //件数
        if (StringUtils.isBlank(number)) {
            ToastUtil.show("物品件数不能为空");
            return;
        } else {
            try {
                // A non-integer such as "3.5" or "abc" throws and is reported by the catch; for
                // example, 400 is rejected and 399 passes.
                int num = Integer.parseInt(number);
                if(num > 399) {
                    ToastUtil.show("件数不能超过399");
                    return;
                }
            } catch (Exception e) {
                ToastUtil.show("请输入正确的件数");
                return;
            }
        }

        //重量
        try {
            // One test covers both empty input and non-positive values, and unparsable text such
            // as "12kg" is caught; "0" and "10000" are rejected, "9999" passes.
            if (TextUtils.isEmpty(weight) || Float.parseFloat(weight) <= 0) {
                ToastUtil.show("重量不能小于或等于0");
                return;
            } else if(Float.parseFloat(weight) > 9999) {
                ToastUtil.show("重量不能超过9999 KG");
                return;
            }
        } catch (Exception e) {
            ToastUtil.show("请输入正确的重量");
            return;
        }

        if (StringUtils.isBlank(payType)) {
            ToastUtil.show("付款方式不能为空");
            return;
        }

        if (StringUtils.isBlank(yunFei)) {
            ToastUtil.show("运费不能为空");
            return;
        }

        // Rejected before parsing, so ".5" fails here even though it would parse.
        if(yunFei.startsWith(".")) {
            ToastUtil.show("请输入正确的运费格式");
            return;
        }

        try {
            // Only a value equal to zero is rejected here; for example, "0.00" parses to 0.0 and
            // fails.
            if(Double.parseDouble(yunFei) == 0) {
                ToastUtil.show("运费必须大于0元");
                return;
            }
        } catch (Exception e) {
            ToastUtil.show("请输入正确的运费格式");
            return;
        }

        //代收货款最多十万
        try {
            // The cash-on-delivery amount is optional; "100000" is rejected and "99999" passes.
            if(!TextUtils.isEmpty(goodsMoney) && Float.parseFloat(goodsMoney) > 99999) {
                ToastUtil.show("代收货款不能超过十万");
                return;
            }
        } catch (Exception e) {
            ToastUtil.show("请输入正确的货款");
            return;
        }

        // An empty amount passes, because "".startsWith(".") is false.
        if(goodsMoney.startsWith(".")) {
            ToastUtil.show("请输入正确的代收货款格式");
            return;
        }

        // The goods-sheet number is optional and is checked with isDalrenixOrder type 2 only when
        // present.
        if(!TextUtils.isEmpty(huoDan) && !BaseApplication.getInstance().isDalrenixOrder(huoDan, 2)) {
            ToastUtil.show("代签货单号格式不对,请重新填写!");
            return;
        }

        if (!TextUtils.isEmpty(remark) && remark.length() > 100) {
            ToastUtil.show("备注字数不能多于100字");
            return;
        }

        // newInfo is set only by a successful getOrderInfo, and its id is needed for the "id"
        // entry.
        if (newInfo == null) {
            ToastUtil.show("运单信息未加载");
            return;
        }
        // The record id comes from the loaded order and the order number from the intent. The
        // other values are the trimmed field texts, and params goes unchanged to upDateVipOrder.
        params.put("id",newInfo.getId());
        params.put("orderid",orderId);
        params.put("packnum",number);
        params.put("paymentid",payType);
        params.put("money", yunFei);
        params.put("goodsmoney",goodsMoney);
        params.put("mattdesc",wuPin);
        params.put("readweight",weight);
        params.put("goodsid", huoDan);
        params.put("memotext",remark);
        // Stays disabled until scanEvent runs, so repeated taps do not open more notices.
        btnPrint.setClickable(false);
        // The fragment only receives the values; the upload waits for the EleEvent handled by
        // scanEvent.
        EleNoticeFragment.newInstance(mContext,newInfo,number,weight,payType,yunFei,goodsMoney,huoDan).show(getFragmentManager(),"EleNoticeFragment");
    }

    /**
     * Null until getOrderInfo succeeds and the response parses into an OrderNewInfo.
     */
    OrderNewInfo newInfo;
    private void getOrderInfo() {
        // On failure the activity closes, so an order that failed to load is never edited.
        EntryLogic.Instance().getVipOrderInfo(mContext, getHttpClient(), orderId, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int errCode, Object obj) {
                newInfo = BaseDataModel.getData(obj.toString(),OrderNewInfo.class);
                if(newInfo != null) {
                    //寄件人
                    tvSendName.setText(StringUtils.nullToString(newInfo.getSendman()));
                    tvSendPhone.setText(StringUtils.nullToString(newInfo.getSendphone()));
                    String sendComp = StringUtils.nullToString(newInfo.getSendcompany());
                    tvSendCompany.setText(sendComp);
                    String senderAddress = StringUtils.nullToString(newInfo.getSendaddress());
                    tvSendAddress.setText(senderAddress);
                    // Company rows are hidden when empty; the name, phone and address rows always
                    // stay visible.
                    if(TextUtils.isEmpty(sendComp)) {
                        tvSendCompany.setVisibility(View.GONE);
                    }
                    //收件人
                    tvRecvName.setText(StringUtils.nullToString(newInfo.getReceman()));
                    tvRecvPhone.setText(StringUtils.nullToString(newInfo.getRecephone()));
                    String recComp = StringUtils.nullToString(newInfo.getRececompany());
                    tvRecvCompany.setText(recComp);
                    String recAddress = StringUtils.nullToString(newInfo.getReceaddress());
                    tvRecvAddress.setText(recAddress);
                    if(TextUtils.isEmpty(recComp)) {
                        tvRecvCompany.setVisibility(View.GONE);
                    }
                    //物品
                    String wuPin = StringUtils.nullToString(newInfo.getMattdesc());
                    etWuPin.setText(wuPin);
                    //件数
                    if(newInfo.getPacknum() > 0) {
                        etNumber.setText(StringUtils.nullToString(newInfo.getPacknum()+""));
                    }
                    //重量
                    if(newInfo.getReadweight() > 0) {
                        etWeight.setText(StringUtils.nullToString(newInfo.getReadweight()+""));
                    }
                    //付款方式
                    if(!TextUtils.isEmpty(newInfo.getPaymentid())) {
                        if(newInfo.getPaymentid().equals("P03")) { //记账
                            rbYuejie.setChecked(true);
                        } else if(newInfo.getPaymentid().equals("P02")) { //到付
                            rbDaofu.setChecked(true);
                        } else { //寄付
                            rbJifu.setChecked(true);
                        }

                    }
                    //运费
                    if(newInfo.getMoney() > 0) {
                        etYunFei.setText(StringUtils.nullToString(newInfo.getMoney()+""));
                    }
                    //代收货款
                    if(newInfo.getGoodsmoney() > 0) {
                        etGoodsMoney.setText(StringUtils.nullToString(newInfo.getGoodsmoney()+""));
                    }
                    //货单号
                    etHuoDan.setText(StringUtils.nullToString(newInfo.getGoodsid()));
                    //备注
                    etRemark.setText(StringUtils.nullToString(newInfo.getMemotext()));

                }
            }

            @Override
            public void failed() {
                finish();
            }

            @Override
            public void loadFinish() {

            }
        });
    }

    private void saveOrderInfo()  {
        // Params is empty unless onSubmit passed every check.
        if(params.size() <= 0) {
            ToastUtil.show("请填写运单信息");;
            return;
        }
        // Hidden again in loadFinish of the update callback.
        showLoading();
        EntryLogic.Instance().upDateVipOrder(mContext, params, getHttpClient(), new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int errCode, Object obj) {
                //补录成功后自动获取运单进行打印
                EntryLogic.Instance().autoGetApp(mContext, httpClient, new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int errCode, Object obj) {
                        // Address fields are joined without separators, for example
                        // province+city+area+town+street. FmtAddress uses the same parts without
                        // the street.
                        AppOrderModel model = AppOrderModel.getData(obj.toString(),AppOrderModel.class);
                        AppOrderInfo info = model.getData();
                                EntryInfo eleEntryInfo = new EntryInfo();
                                eleEntryInfo.setORDERID(info.getvOrderID());
                                eleEntryInfo.setREVMAN(info.getvRName());
                                eleEntryInfo.setvCanPrint(info.getvCanPrint());
                                eleEntryInfo.setvPrintTips(info.getvPrintTips());
                                eleEntryInfo.setREVPHONE(info.getvRPhone());
                                eleEntryInfo.setREVADDRESS(info.getvRProv()+info.getvRCity()+info.getvRArea()+info.getvRTown()+info.getvRAddress());
                                eleEntryInfo.setFmtAddress(info.getvRProv()+info.getvRCity()+info.getvRArea()+info.getvRTown());
                                eleEntryInfo.setSENDMAN(info.getvSName());
                                eleEntryInfo.setSENDPHONE(info.getvSPhone());
                                eleEntryInfo.setSENDADDRESS(info.getvSProv()+info.getvSCity()+info.getvSArea()+info.getvSTown()+info.getvSAddress());
                                eleEntryInfo.setTHING(info.getvMattDesc());
                                eleEntryInfo.setNUMBER(info.getvPacknum());
                                // The payment code is turned into the value EntryInfo expects
                                // through CommonType.getByCode.
                                eleEntryInfo.setPAY(CommonType.getByCode(info.getvPaytype()));
                                eleEntryInfo.setMONEY(info.getvGoodsMoney());
                                eleEntryInfo.setSUBLIST(info.getvSublist());
                                eleEntryInfo.setSENDCOMPANY(info.getvSCorp());
                                eleEntryInfo.setRECECOMPANY(info.getvRCorp());
                                eleEntryInfo.setSelected(true);
                                eleEntryInfo.setORDERFLAG(info.getvOrderFlag());
                                eleEntryInfo.setDatoubi(info.getvRAreaName());
                                eleEntryInfo.setFee(info.getvInsuranceFee());
                                eleEntryInfo.setVal(info.getvDeclaredVal());
                                eleEntryInfo.setDqhd(info.getvGoodsID());
                                eleEntryInfo.setXsd(info.getvXSDOrderID());
                                // The entry starts unprinted and pre-selected for
                                // PrintAgainActivity.
                                eleEntryInfo.setPrintCount(0);
                                eleEntryInfo.setvEmpSiteName(info.getvEmpSiteName());


                                // Both the converted EntryInfo and the raw AppOrderInfo are
                                // passed. The activity then finishes, so Back does not return to
                                // this form.
                                Intent intent = new Intent(mContext, PrintAgainActivity.class);
                                intent.putExtra("entry", eleEntryInfo);
                                intent.putExtra("model", info);
                                mContext.startActivity(intent);
                                finish();

                            }

                    @Override
                    public void failed() {

                    }

                    @Override
                    public void loadFinish() {

                    }
                },orderId);
            }

            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void failed() {
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying data, whatever the request or result code, replaces the goods-sheet
        // number with its "result" extra.
        if (data != null) {
            etHuoDan.setText(data.getStringExtra("result"));
        }
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches registerEventBus in initLayouts.
        unRegisterEventBus();
        // Removing task ends the self-rescheduling polling once the activity is destroyed.
        if (handler != null && task != null)
            handler.removeCallbacks(task);
    }

    private void toWeight() {
        // On Android M and above, missing permissions are requested and Bluetooth is turned on
        // only when all of them are granted. Polling starts either way; task returns early while
        // the scale reports Bluetooth off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> requests = new ArrayList<>();
            for (int i = 0; i < BaseApplication.BLE_PERMISSIONS.length; i++) {
                if (checkSelfPermission(BaseApplication.BLE_PERMISSIONS[i]) != PackageManager.PERMISSION_GRANTED) {
                    requests.add(BaseApplication.BLE_PERMISSIONS[i]);
                }
            }

            if (requests.size() > 0) {
                ActivityCompat.requestPermissions(this, requests.toArray(new String[]{}),
                        Const.MY_PERMISSION_REQUEST_BLE);

            } else {
                if (bluetoothAdapter != null) {
                    if (!bluetoothAdapter.isEnabled()) {
                        bluetoothAdapter.enable();
                    }
                }
            }
        } else {
            if (bluetoothAdapter != null) {
                if (!bluetoothAdapter.isEnabled()) {
                    bluetoothAdapter.enable();
                }
            }
        }
        // Cancelling first keeps a single chain running, because each run of task reschedules
        // itself; without it, repeated taps would stack chains.
        if (isClick) {
            handler.removeCallbacks(task);
            isClick = false;
        }
        isClick = true;

        handler.post(task);
        // A new session starts with fresh tip counting and no previous reading for the stability
        // check.
        count = 0;
        lastWeight = 0;
    }

    // Polls the bluetooth scale once a second and writes the reading into the weight field
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            // Rescheduling comes first, so every early return below still polls again a second
            // later; only removeCallbacks ends the chain.
            handler.postDelayed(this, 1000);
            if (!scale.bleIsEnabled())
                return;

            scale.Scan(true);

            // count rises only on empty-list polls, so this toast stops after two of them.
            if (scale.getState() != 0 &&
                    scale.getState() != 0 &&
                    count < 2) {
                ToastUtil.show("蓝牙秤忙");
            }
            scale.updatelist();
            if (!scale.getDevicelist().isEmpty()) {
                // With no saved choice the first device is used, and the tip appears only once
                // because mPosition becomes 0.
                if(mPosition == -1) {
                    mPosition = 0;
                    showTip("您还未设置蓝牙称!");
                }
                // The index is clamped to the last device; for example, mPosition 3 with 2 devices
                // reads index 1.
                int size = scale.getDevicelist().size();
                // The chain stops when a positive reading repeats, for example 2.5 followed by
                // 2.5; the current run still writes that value below.
                if (lastWeight > 0 &&
                        lastWeight == ((ScaleDevice) scale.getDevicelist().get(mPosition < size ? mPosition : size - 1)).scalevalue) {
                    handler.removeCallbacks(task);
                }
                lastWeight = ((ScaleDevice) scale.getDevicelist().get(mPosition < size ? mPosition : size - 1)).scalevalue;

                // The width is 4 and the precision is digits; for example, 2.36 with digits 1
                // gives " 2.4".
                String format = String.format("%4." + digits + "f", lastWeight);

                if (digits == 0) {
                    // With digits 0, for example, 2.6 formats to "   3", which parses to 3.0 and
                    // is written as 3.
                    double v = Double.parseDouble(format);
                    double v1 = Math.ceil(v);
                    int k = (int) v1;
                    etWeight.setText("" + k);
                } else {
                    etWeight.setText("" + format);
                }


            } else {
                // On empty polls, counts 0 and 1 show "searching" while no weight has been read,
                // count 2 shows "not found", and later polls stay silent. Each tip opens a new
                // dialog.
                if (count < 2 && lastWeight == 0) {
                    showTip("正在搜索蓝牙秤...");
                } else if (count < 3 && scale.getDevicelist().isEmpty()) {
                    showTip("未搜索到蓝牙秤!");
                }
                count++;
            }
        }


    };

    public void intiScale() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        scale = new BTScaleSDK(VipBindOrderActivity.this);
        // SPUtils.get returns an Object, so the results are cast; the defaults -1 and 1 apply when
        // nothing was saved.
        mPosition = (int) SPUtils.get(VipBindOrderActivity.this, "ble_position", -1);
        digits = (int) SPUtils.get(VipBindOrderActivity.this, "ble_digits", 1);
    }

    private void showTip(String tip) {
        // The dialog adds a pointer to the scale settings screen to the tip; each call builds a
        // separate dialog.
        new AlertDialog.Builder(VipBindOrderActivity.this,R.style.CusDialog).setTitle("提示").setMessage(tip + "\n请在 \"我--电子面单--蓝牙秤设置\" 功能中配对.")
                .setPositiveButton(Html.fromHtml("我知道了"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

}

/*
 * Activity that lets staff enter or correct a waybill, check it, submit it and then open a print
 * page. initViews reads a RealNameDataInfo and an optional HistoryInfo from the intent. initData
 * needs those and the HTTP client, and uses them to choose a source for the form: mission detail,
 * a change-order fetch, a Tmall order or a history record. commitMessage builds the request from
 * the form and the VOPERATIONTYPE and LISHIYUNDAN preferences, and this class's success callback
 * turns the reply into an EntryInfo for printing. Address OCR results arrive as EventBus events
 * while the page is started, and a Handler polls a Bluetooth scale for the weight.
 */
package dalrenix.sinforstaff.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.bigkoo.pickerview.OptionsPickerView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.PhoneClearEditText;
import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.utils.EventBusUtil;
import com.neo.duan.utils.ToastUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.SpinnerAdapter;
import dalrenix.sinforstaff.config.Const;
import dalrenix.sinforstaff.domain.AddressRecognitionReq;
import dalrenix.sinforstaff.domain.BaseDataLogic;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.EntryLogic;
import dalrenix.sinforstaff.domain.MissionLogic;
import dalrenix.sinforstaff.domain.RealNameLogic;
import dalrenix.sinforstaff.domain.ThingLogic;
import dalrenix.sinforstaff.domain.VersionLogic;
import dalrenix.sinforstaff.domain.model.AppOrderModel;
import dalrenix.sinforstaff.domain.model.IsRealNameModel;
import dalrenix.sinforstaff.domain.model.MissionModel;
import dalrenix.sinforstaff.domain.model.OCRModel;
import dalrenix.sinforstaff.domain.model.ScanSelectModel;
import dalrenix.sinforstaff.domain.model.objectmodel.AddressInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.AppOrderInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.AreaItem;
import dalrenix.sinforstaff.domain.model.objectmodel.CityItem;
import dalrenix.sinforstaff.domain.model.objectmodel.CountryItem;
import dalrenix.sinforstaff.domain.model.objectmodel.CustomerInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.DataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.EntryInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.HistoryInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.OrderPrintInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ProvinceItem;
import dalrenix.sinforstaff.domain.model.objectmodel.RealNameDataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ShimingFormInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.StreetItem;
import dalrenix.sinforstaff.domain.model.objectmodel.TamllOrderInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.UnprintInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.VersionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.WaybillTypeInfo;
import dalrenix.sinforstaff.event.EleEvent;
import dalrenix.sinforstaff.event.NormalEvent;
import dalrenix.sinforstaff.listener.FinishUploadListener;
import dalrenix.sinforstaff.listener.LoadedListener;
import dalrenix.sinforstaff.listener.UploadImageListener;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.scale.BTScaleSDK;
import dalrenix.sinforstaff.scale.ScaleDevice;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.EleNoticeFragment;
import dalrenix.sinforstaff.ui.fragment.ShibieFragment;
import dalrenix.sinforstaff.ui.popupWindow.BaseAreaInfoPop;
import dalrenix.sinforstaff.ui.popupWindow.BaseDataPop;
import dalrenix.sinforstaff.ui.popupWindow.ChangePop;
import dalrenix.sinforstaff.ui.view.AreaLocationPicker2;
import dalrenix.sinforstaff.ui.view.ContactDialog;
import dalrenix.sinforstaff.ui.view.MSpinner;
import dalrenix.sinforstaff.utils.CustomUtils;
import dalrenix.sinforstaff.utils.EvenType;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.SPUtils;
import dalrenix.sinforstaff.utils.StringUtils;
import dalrenix.sinforstaff.utils.UploadFileUtils;
import dalrenix.sinforstaff.utils.Utils;

/**
 * 运单录入页面
 */
public class EleBindActivity extends BaseActivity implements LoadedListener, UploadImageListener, FinishUploadListener, BaseLogic.KJLogicHandle {

    @BindView(R.id.rb_up)
    RadioButton rbUp;
    @BindView(R.id.rb_no_up)
    RadioButton rbNoUp;
    /**
     * Assigned this instance in initViews and never cleared in this class, so it refers to the
     * most recently initialised entry page.
     */
    public static EleBindActivity eleBindActivity;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Notice (call) number field. It is filled from the scanner, the mission's CALLID, the model's
     * CALLID or a history ORDERID, and is disabled whenever a mission or model already supplies
     * the number.
     */
    @BindView(R.id.text1)
    EditText mScan1;
    /**
     * Mission detail loaded by getCallInfo. onResume hands it back to initCallInfo, and printClick
     * passes it to EleNoticeFragment.
     */
    MissionInfo missionInfo;
    MissionModel missionData;
    @BindView(R.id.text2)
    ClearEditText mScan2;
    @BindView(R.id.text4)
    ClearEditText mScan4;
    @BindView(R.id.text5)
    ClearEditText mScan5;
    /**
     * Read-only waybill number row: initViews removes its focus and cursor. Change orders and
     * sub-orders submit its text as vOrderID.
     */
    @BindView(R.id.text6)
    ClearEditText text6;
    @BindView(R.id.scan_1)
    ImageView scan1;
    @BindView(R.id.scan_4)
    ImageView scan4;
    @BindView(R.id.scan_5)
    ImageView scan5;
    @BindView(R.id.scan_6)
    ImageView scan6;
    @BindView(R.id.send_by)
    ClearEditText mSendBy;
    @BindView(R.id.send_telephone)
    PhoneClearEditText mSendTelephone;
    @BindView(R.id.clp_send)
    AreaLocationPicker2 mClpSend;
    @BindView(R.id.address_detail)
    ClearEditText mAddressDetail;
    @BindView(R.id.wupin)
    TextView mWupin;
    @BindView(R.id.rec)
    ClearEditText mRec;
    @BindView(R.id.rec_phone)
    PhoneClearEditText mRecPhone;
    @BindView(R.id.clp_rec)
    AreaLocationPicker2 mClpRec;
    @BindView(R.id.rec_address_detail)
    ClearEditText mRecAddress;
    @BindView(R.id.cash_pay)
    TextView mPay;
    @BindView(R.id.trans_type)
    TextView mTransTxt;
    @BindView(R.id.yunfei)
    ClearEditText mYunfei;
    @BindView(R.id.goods_money)
    EditText mGoodsMoney;
    @BindView(R.id.isBaojia)
    TextView mBaojia;
    @BindView(R.id.declared_val)
    ClearEditText mDeclaredVal;
    @BindView(R.id.insurance_fee)
    TextView mInsuranceFee;
    @BindView(R.id.weight)
    ClearEditText mWeight;
    @BindView(R.id.number)
    ClearEditText mNumber;
    @BindView(R.id.remark)
    ClearEditText mRemark;
    @BindView(R.id.remark_user_ll)
    LinearLayout mRemarkUserLl;
    @BindView(R.id.remark_user)
    ClearEditText mRemarkUser;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_jifu)
    RadioButton rbJifu;
    @BindView(R.id.rb_daofu)
    RadioButton rbDaofu;
    @BindView(R.id.rb_yuejie)
    RadioButton rbYuejie;
    @BindView(R.id.yundan_ll)
    LinearLayout mYundanLl;
    @BindView(R.id.view_main)
    LinearLayout viewMain;
    @BindView(R.id.btn_print)
    XButton btnPrint;
    @BindView(R.id.rb_kongyun)
    RadioButton rbKongyun;
    @BindView(R.id.rb_kuaiyun)
    RadioButton rbKuaiyun;
    @BindView(R.id.rb_huoyun)
    RadioButton rbHuoyun;
    @BindView(R.id.rb_shi)
    RadioButton rbShi;
    @BindView(R.id.rb_fou)
    RadioButton rbFou;
    @BindView(R.id.rb_paper)
    RadioButton rbPaper;
    @BindView(R.id.rb_ele)
    RadioButton rbEle;
    @BindView(R.id.rb_no_huodan)
    RadioButton rbNoHuodan;
    @BindView(R.id.rg_huodan)
    RadioGroup rgHuodan;
    @BindView(R.id.rg_up_daiqian)
    RadioGroup rgUpDaiqian;
    @BindView(R.id.dingdanhao)
    TextView dingdanhao;
    @BindView(R.id.txt_sendcompany)
    ClearEditText txtSendcompany;
    @BindView(R.id.txt_rececompany)
    ClearEditText txtRececompany;
    @BindView(R.id.idcard_ll)
    LinearLayout mIdcardLl;
    @BindView(R.id.yundanhao)
    LinearLayout yundanhao_ll;
    @BindView(R.id.ll_daiqian)
    LinearLayout llDaiqian;
    @BindView(R.id.sp_service)
    MSpinner spService;
    @BindView(R.id.rg_order_type)
    RadioGroup rgOrderType;
    @BindView(R.id.rb_stand_order)
    RadioButton rbStandOrder;
    @BindView(R.id.rb_vip_order)
    RadioButton rbVipOrder;
    @BindView(R.id.rb_phone_hide)
    RadioButton rbPhoneHide;
    @BindView(R.id.rb_phone_show)
    RadioButton rbPhoneShow;
    @BindView(R.id.rg_2)
    RadioGroup rg2;
    @BindView(R.id.rg_3)
    RadioGroup rg3;
    @BindView(R.id.shibie1)
    Button shibie1;
    @BindView(R.id.shibie2)
    Button shibie2;
    String callId = "";
    String vOrderID = ""; //订单号
    /**
     * Submission state: onCreate sets 1, and 2 is set after a successful add/update or when a
     * history change starts. With 2 (and change not 1), commitMessage reuses the returned order id
     * and updates instead of adding.
     */
    int isHuitui = 0;
    /**
     * Order fetched for a change order. A non-null value lets its vOrderType override
     * vOperationType in commitMessage, and it is passed to EleNoticeFragment.
     */
    AppOrderInfo data;
    /**
     * Starts as an empty MissionInfo so isShumayundan can read it before any mission has loaded.
     */
    MissionInfo mission = new MissionInfo();
    OptionsPickerView clientPop;
    ArrayList<CustomerInfo> mCustomers = new ArrayList<>();
    BaseDataPop payPop;
    BaseDataPop wupinPop;
    BaseDataPop transportPop;
    BaseDataPop baojiaPop;
    CountryItem item;
    private ContactDialog contactDialog;
    /**
     * Notice number and order id taken from the incoming model in initViews. initCallInfo replaces
     * orderid with the loaded mission's ORDERID.
     */
    String callid;
    String orderid;
    AppOrderModel appOrderModel;
    HistoryInfo historyInfo;

    private SpinnerAdapter expAdapter;
    private int serviceId;
    /**
     * Request codes matched in onActivityResult. SCAN6 is 11 because 6 to 9 are taken by the photo
     * codes. Contact picks use the literals 9 and 10, and saved-address picks use 12 and 13.
     */
    public static final int SCAN1 = 1;//扫描面单号
    public static final int SCAN2 = 2;//扫描新时代号
    public static final int SCAN3 = 3;
    public static final int SCAN4 = 4;//扫描代签运单号
    public static final int SCAN5 = 5;//扫描身份证
    public static final int SCAN6 = 11;
    public static final int PHOTO1 = 6;
    public static final int PIC1 = 7;
    public static final int PHOTO2 = 8;
    public static final int PIC2 = 9;
    /**
     * Random id made once per page in initLayouts and sent as vSeqID on every add request, so
     * repeated adds from one page carry the same sequence id.
     */
    String UUIDs;
    ChangePop changePop;
    BaseAreaInfoPop areaInfoPop;
    FragmentManager fragmentManager;
    ShibieFragment dialog;
    ShibieFragment dialog1;
    Bundle extras;
    CustomerInfo info;
    /**
     * Counts how often the history change dialog was opened; initHistoryInfo opens ChangePop only
     * while this is 0.
     */
    int shuaxin = 0;
    UnprintInfo model1;
    /**
     * Print count of the existing order from getorderprint. When it is 0 and the model is not
     * selected, success opens PrintActivity; otherwise it opens PrintAgainActivity.
     */
    int printCount = 0;
    Bundle bundle;
    boolean isScanBack = false;
    RealNameDataInfo model;
    private boolean isClick;
    VersionInfo versionInfo;
    List<String> path;
    UploadFileUtils uploadTools;
    private Realm mRealm;
    ShimingFormInfo mInfo = new ShimingFormInfo();
    EntryInfo entryInfo = new EntryInfo();
    private int expId = 1;//1-普通订单 2-VIP订单
    /**
     * True while the order is new. Then switching the order type clears the chosen service. It
     * becomes false once an order id or a change/sub-order is known, and the order-type radios are
     * locked at that point.
     */
    private boolean isAdd = true;
    private int goodsIdFlag = 0; // 代签运单类型 1-纸质单 2电子单 0-无
    @BindView(R.id.add)
    ImageView add;

    @BindView(R.id.add1)
    ImageView add1;

    String imagePath = "";
    List<WaybillTypeInfo> typeInfo = new ArrayList<>();
    List<WaybillTypeInfo.ServiceTypeInfo> serviceType = new ArrayList<>();
    boolean isSpinnerFirst = true;
    boolean isSend = false;
    boolean isGoBack = true;

    @BindView(R.id.rb_kabujian)
    RadioButton rbKabujian;
    /**
     * Set by onPause. Together with the GOELEBIND preference read into isGoBack, it lets
     * initCallInfo skip refilling the form on resume, so edits made before leaving the page
     * survive.
     */
    boolean isPause = false;
    @BindView(R.id.getweight)
    Button getweight;

    /**
     * 1 when the page entered the history change flow. It keeps commitMessage from taking the
     * update-after-success path.
     */
    int change = 0;

    int pro = 0;
    int justPro = 0;
    int cit = 0;
    int twon = 0;
    String proString = "";
    String townString = "";

    /**
     * Index of the configured scale in the SDK's device list, read from ble_position; -1 means
     * none has been configured. count counts polls that found no device, digits is the number of
     * decimals shown (ble_digits), and lastWeight is the previous reading.
     */
    private int mPosition;
    private int count;
    private BTScaleSDK scale;
    private Handler handler = new Handler();
    private int digits = 1;
    private float lastWeight = 0f;

    // 每秒轮询一次蓝牙秤，读取选中秤的重量并填入重量输入框，读数稳定后停止轮询
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            // Re-posting happens first, so the early return below still keeps polling while
            // Bluetooth is off. It also means the removeCallbacks further down cancels the run
            // just queued here.
            handler.postDelayed(this, 1000L);
            if (!scale.bleIsEnabled()) {
                return;
            }
            scale.Scan(true);
            // The busy toast is limited to the first two polls, while count is below 2.
            if (scale.getState() != 0 && scale.getState() != 0 && count < 2) {
                ToastUtil.show("蓝牙秤忙");
            }
            scale.updatelist();
            if (!scale.getDevicelist().isEmpty()) {
                // With no scale configured, the first device found is used and the tip is shown
                // once, because mPosition is then no longer -1.
                if (mPosition == -1) {
                    mPosition = 0;
                    showTip("您还未设置蓝牙称!");
                }
                int size = scale.getDevicelist().size();
                // The stored index is clamped to the list. For example, mPosition 2 with two
                // devices found reads index 1.
                int index = mPosition < size ? mPosition : size - 1;
                // A positive reading equal to the previous one counts as stable. For example, 1.8
                // followed by 1.8 stops polling, and this run still writes the value.
                if (lastWeight > 0f && lastWeight == ((ScaleDevice) scale.getDevicelist().get(index)).scalevalue) {
                    handler.removeCallbacks(task);
                }
                lastWeight = ((ScaleDevice) scale.getDevicelist().get(index)).scalevalue;
                // With digits 1, a reading of 2.46 formats as " 2.5" (width 4, one decimal). With
                // digits 0 the format already rounds to a whole number, and the parse and ceil
                // only drop the padding: 2.4 gives "2".
                String weight = String.format("%4." + digits + "f", lastWeight);
                if (digits == 0) {
                    mWeight.setText("" + (int) Math.ceil(Double.parseDouble(weight)));
                } else {
                    mWeight.setText("" + weight);
                }
            } else {
                // With no reading yet, polls 0 and 1 toast that a search is running and poll 2
                // shows the not-found tip. Later empty polls stay silent but keep polling.
                if (count < 2 && lastWeight == 0f) {
                    ToastUtil.show("正在搜索蓝牙秤...");
                } else if (count < 3 && scale.getDevicelist().isEmpty()) {
                    showTip("未搜索到蓝牙秤!");
                }
                ++count;
            }
        }
    };

    /**
     * Picker indexes follow the list built in initData: 0 寄付, 1 到付, 2 月结. The choice is saved in
     * payPop and mirrored to the radio buttons and the text view.
     */
    public OptionsPickerView.OnOptionsSelectListener payListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            payPop.save(options1);
            if (options1 == 1) {
                rbDaofu.setChecked(true);
            } else if (options1 == 2) {
                rbYuejie.setChecked(true);
            } else {
                rbJifu.setChecked(true);
            }
            mPay.setText(payPop.getText());

        }
    };

    /**
     * Index 1 (是) enables declared value entry. Any other index clears both the declared value and
     * the fee and disables them. The fee view stays disabled in both cases because its value is
     * computed by the declared-value watcher.
     */
    public OptionsPickerView.OnOptionsSelectListener baojiaListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            baojiaPop.save(options1);
            if (options1 == 0) {
                rbFou.setChecked(true);
            } else {
                rbShi.setChecked(true);
            }
            mBaojia.setText(baojiaPop.getText());

            if (options1 == 1) {
                mInsuranceFee.setEnabled(false);
                mDeclaredVal.setEnabled(true);
            } else {
                mInsuranceFee.setText("");
                mDeclaredVal.setText("");
                mInsuranceFee.setEnabled(false);
                mDeclaredVal.setEnabled(false);
            }

        }
    };

    /**
     * Indexes match the transport list in initData: 0 空运, 1 快运, 2 货运.
     */
    public OptionsPickerView.OnOptionsSelectListener transListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            transportPop.save(options1);
            if (options1 == 2) {
                rbHuoyun.setChecked(true);
            } else if (options1 == 1) {
                rbKuaiyun.setChecked(true);
            } else {
                rbKongyun.setChecked(true);
            }
            mTransTxt.setText(transportPop.getText());
        }
    };

    /**
     * A sender area choice needs no follow-up; only receiver changes trigger refreshAreaInfo.
     */
    public OptionsPickerView.OnOptionsSelectListener address1Listener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {

        }
    };

    public OptionsPickerView.OnOptionsSelectListener address2Listener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            refreshAreaInfo();
        }
    };

    /**
     * Choice 0 opens the phone's contact picker and any other choice opens saved addresses.
     * btnPostion 1 (the add1 button) targets the receiver with requests 10 or 13; otherwise the
     * sender is targeted with 9 or 12.
     */
    ContactDialog.OnSelectListener listener = new ContactDialog.OnSelectListener() {
        @Override
        public void OnSelect(int index) {
            if (index == 0) {
                if (btnPostion == 1) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI), 10);
                } else {
                    startActivityForResult(new Intent(Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI), 9);
                }
            } else {
                if (btnPostion == 1) {
                    IntentManager.getInstance().goCommActivity(EleBindActivity.this, CommAddressActivity.class, 13);
                } else {
                    IntentManager.getInstance().goCommActivity(EleBindActivity.this, CommAddressActivity.class, 12);
                }
            }
        }
    };

    /**
     * Output of hasSameSubStr; it keeps whatever that method last assigned.
     */
    String string = "";

    // 查找两个字符串的最长公共子串，结果存入 string
    public void hasSameSubStr(String str1, String str2) {

        String maxStr, minStr;

        maxStr = (str1.length() <= str2.length()) ? str2 : str1;
        minStr = (str1.length() <= str2.length()) ? str1 : str2;

        for (int len = minStr.length(); len >= 1; len--) {
            for (int x = 0; x <= minStr.length() - len; x++) {

                string = minStr.substring(x, x + len);

                for (int y = 0; y <= maxStr.length() - len; y++) {
                    if (maxStr.substring(y, y + len).equals(string)) {
                        string = maxStr.substring(y, y + len);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Sender OCR handler, run on the main thread, for JIEXIDIZHI events. Only the first parsed
     * entry is used. Name and mobile (or phone, when the mobile is empty) are filled first, and
     * then the province, city, district and street are matched against the area tree in item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dizhijiexi(EvenType event) {
        if (event.getType() == EvenType.JIEXIDIZHI) {
            if (event.getObj() == null) {
                return;
            }
            List<OCRModel.DataBean> data = ((OCRModel) event.getObj()).getData();

            OCRModel.DataBean dataBean = data.get(0);
            if (dataBean == null) {
                ToastUtil.show("地址识别失败");
                return;
            }

            mSendBy.setText(dataBean.getName());
            mSendTelephone.setText(dataBean.getMobile());
            if (dataBean.getMobile() == null || dataBean.getMobile().equals("")) {
                mSendTelephone.setText(dataBean.getPhone());
            }

            String pro = "";//省
            String city = "";//市
            String twon = "";//区
            String street = "";//街道
            String home = "";//详细地址
            // The text used for matching and for the detail field is the OCR detail, or the note
            // when the detail is empty.
            if (!TextUtils.isEmpty(dataBean.getDetail())) {
                home = dataBean.getDetail();
            } else if (!TextUtils.isEmpty(dataBean.getNote())) {
                home = dataBean.getNote();
            }
            // 匹配或拆分出错时提示手动修改，仍回填已识别的部分
            try {
                // item is the area tree set when a picker finishes loading. Before that it is
                // null, the loop throws, and the catch below handles it.
                for (int i = 0; i < item.getItems().size(); i++) {
                    // First strategy: the picker name must appear inside the OCR province name.
                    // For example, OCR "XProvince" contains picker entry "X". After a province
                    // matches, the loop stops whether or not a deeper level matched.
                    if (dataBean.getProvince_name().contains(((ProvinceItem) item.getItems().get(i)).getName())) {
                        pro = ((ProvinceItem) item.getItems().get(i)).getName();
                        List<CityItem> items2 = ((ProvinceItem) item.getItems().get(i)).getItems();
                        for (int k = 0; k < items2.size(); k++) {
                            if (dataBean.getCity_name().contains(items2.get(k).getName())) {
                                city = items2.get(k).getName();
                                List<AreaItem> items1 = items2.get(k).getItems();
                                for (int n = 0; n < items1.size(); n++) {
                                    // The district can match either through the OCR county name or
                                    // by appearing in the detail text. The street can only match
                                    // through the detail text.
                                    if (dataBean.getCounty_name().contains(items1.get(n).getName()) || home.contains(items1.get(n).getName())) {
                                        twon = items1.get(n).getName();
                                        List<StreetItem> items = items1.get(n).getItems();
                                        for (int p = 0; p < items.size(); p++) {
                                            if (home.contains(items.get(p).getName())) {
                                                street = items.get(p).getName();
                                                break;
                                            }
                                        }

                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                    // Fallback for a province the OCR fields did not name: every level is searched
                    // in the detail text alone.
                    if (home.contains(((ProvinceItem) item.getItems().get(i)).getName())) {
                        pro = ((ProvinceItem) item.getItems().get(i)).getName();
                        List<CityItem> items2 = ((ProvinceItem) item.getItems().get(i)).getItems();
                        for (int k = 0; k < items2.size(); k++) {
                            if (home.contains(items2.get(k).getName())) {
                                city = items2.get(k).getName();
                                List<AreaItem> items1 = items2.get(k).getItems();
                                for (int n = 0; n < items1.size(); n++) {
                                    if (home.contains(items1.get(n).getName())) {
                                        twon = items1.get(n).getName();
                                        List<StreetItem> items = items1.get(n).getItems();
                                        for (int p = 0; p < items.size(); p++) {
                                            if (home.contains(items.get(p).getName())) {
                                                street = items.get(p).getName();
                                                break;
                                            }
                                        }

                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                }

                // Removes the matched prefix from the detail by splitting on the deepest matched
                // name and keeping the last piece. For example, "D-district S-street No. 5" split
                // on "S-street" keeps " No. 5". split reads the name as a regular expression.
                if (!TextUtils.isEmpty(twon)) {
                    String[] split = null;
                    if (!TextUtils.isEmpty(street)) {
                        split = home.split(street);
                    } else {
                        split = home.split(twon);
                    }

                    if (split != null && split.length > 1) {
                        home = split[split.length - 1];
                    }
                } else if (!TextUtils.isEmpty(city)) {
                    String[] split = home.split(city);
                    if (split != null && split.length > 1) {
                        home = split[split.length - 1];
                    }

                }
                // With neither a province nor a city matched, the pickers and detail are left as
                // they were; name and phone have already been filled.
                if (TextUtils.isEmpty(pro) && TextUtils.isEmpty(city)) {
                    ToastUtil.show("地址识别失败, 请手动修改");
                    return;
                }
            } catch (Exception e) {
                ToastUtil.show("地址识别失败,请手动修改");
            }

            mClpSend.setLocation(pro, city, twon, street);
            mAddressDetail.setText(home);
            ToastUtil.show("识别成功");

        }
    }

    /**
     * Receiver counterpart of dizhijiexi for JIEXIDIZHI2 events, writing into the receiver name,
     * phone, picker and detail fields. The matching logic is the same, so a change to one handler
     * needs the same change in the other.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dizhijiexi1(EvenType event) {
        if (event.getType() == EvenType.JIEXIDIZHI2) {
            if (event.getObj() == null) {
                return;
            }
            List<OCRModel.DataBean> data = ((OCRModel) event.getObj()).getData();

            OCRModel.DataBean dataBean = data.get(0);
            if (dataBean == null) {
                ToastUtil.show("地址识别失败");
                return;
            }

            mRec.setText(dataBean.getName());
            mRecPhone.setText(dataBean.getMobile());
            if (dataBean.getMobile() == null || dataBean.getMobile().equals("")) {
                mRecPhone.setText(dataBean.getPhone());
            }

            String pro = "";//省
            String city = "";//市
            String twon = "";//区
            String street = "";//街道
            String home = ""; //详细地址
            if (!TextUtils.isEmpty(dataBean.getDetail())) {
                home = dataBean.getDetail();
            } else if (!TextUtils.isEmpty(dataBean.getNote())) {
                home = dataBean.getNote();
            }
            // 匹配或拆分出错时提示手动修改，仍回填已识别的部分
            try {
                for (int i = 0; i < item.getItems().size(); i++) {
                    if (dataBean.getProvince_name().contains(((ProvinceItem) item.getItems().get(i)).getName())) {
                        pro = ((ProvinceItem) item.getItems().get(i)).getName();
                        List<CityItem> items2 = ((ProvinceItem) item.getItems().get(i)).getItems();
                        for (int k = 0; k < items2.size(); k++) {
                            if (dataBean.getCity_name().contains(items2.get(k).getName())) {
                                city = items2.get(k).getName();
                                List<AreaItem> items1 = items2.get(k).getItems();
                                for (int n = 0; n < items1.size(); n++) {
                                    if (dataBean.getCounty_name().contains(items1.get(n).getName()) || home.contains(items1.get(n).getName())) {
                                        twon = items1.get(n).getName();
                                        List<StreetItem> items = items1.get(n).getItems();
                                        for (int p = 0; p < items.size(); p++) {
                                            if (home.contains(items.get(p).getName())) {
                                                street = items.get(p).getName();
                                                break;
                                            }
                                        }

                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                    if (home.contains(((ProvinceItem) item.getItems().get(i)).getName())) {
                        pro = ((ProvinceItem) item.getItems().get(i)).getName();
                        List<CityItem> items2 = ((ProvinceItem) item.getItems().get(i)).getItems();
                        for (int k = 0; k < items2.size(); k++) {
                            if (home.contains(items2.get(k).getName())) {
                                city = items2.get(k).getName();
                                List<AreaItem> items1 = items2.get(k).getItems();
                                for (int n = 0; n < items1.size(); n++) {

                                    if (home.contains(items1.get(n).getName())) {
                                        twon = items1.get(n).getName();
                                        List<StreetItem> items = items1.get(n).getItems();
                                        for (int p = 0; p < items.size(); p++) {
                                            if (home.contains(items.get(p).getName())) {
                                                street = items.get(p).getName();
                                                break;
                                            }
                                        }

                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                }

                if (!TextUtils.isEmpty(twon)) {
                    String[] split = null;
                    if (!TextUtils.isEmpty(street)) {
                        split = home.split(street);
                    } else {
                        split = home.split(twon);
                    }

                    if (split != null && split.length > 1) {
                        home = split[split.length - 1];
                    }
                } else if (!TextUtils.isEmpty(city)) {
                    String[] split = home.split(city);
                    if (split != null && split.length > 1) {
                        home = split[split.length - 1];
                    }

                }
                if (TextUtils.isEmpty(pro) && TextUtils.isEmpty(city)) {
                    ToastUtil.show("地址识别失败, 请手动修改");
                    return;
                }
            } catch (
                    Exception e) {
                ToastUtil.show("地址识别失败,请手动修改");
            }

            mClpRec.setLocation(pro, city, twon, street);
            mRecAddress.setText(home);
            ToastUtil.show("识别成功");

        }
    }

    /**
     * Which party the next photo recognition fills: 1 sender, 2 receiver. onViewClicked sets it,
     * and finish passes it to AddressRecognitionReq.
     */
    int shibieType = 0;


    /**
     * actionId 5 is EditorInfo.IME_ACTION_NEXT: focus moves to the piece count and the keyboard is
     * shown. Returning false leaves the editor's default handling in place.
     */
    @OnEditorAction(R.id.weight)
    public boolean weightNextClick(TextView v, int actionId, KeyEvent event) {
        if (actionId == 5) {
            mNumber.setFocusable(true);
            mNumber.requestFocus();
            mNumber.setFocusableInTouchMode(true);
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mNumber, InputMethodManager.SHOW_IMPLICIT);
        }
        return false;
    }

    /**
     * Guards against sending twice. It is set right before autoAddApp/autoUpdateApp and reset in
     * this class's failed and loadFinish.
     */
    private boolean isSave = false;

    /**
     * The button is disabled at once to block repeat taps. It is re-enabled on a validation
     * failure, in scanEvent, onResume, failed and loadFinish. Sub-orders (VOPERATIONTYPE 4) that
     * are not change orders submit directly. All others first show EleNoticeFragment, and
     * scanEvent commits when an EleEvent carrying true arrives.
     */
    @OnClick(R.id.btn_print)
    public void printClick() {
        btnPrint.setClickable(false);
        if (Integer.valueOf(String.valueOf(SPUtils.get(mContext, "VOPERATIONTYPE", 1))) == 4 && !model.isISCHANGE()) {
            if (!validRequireInput()) {
                btnPrint.setClickable(true);
                return;
            }
            if (!validEntryNo()) {
                btnPrint.setClickable(true);
                return;
            }
            commitMessage();
        } else {
            if (!validRequireInput()) {
                btnPrint.setClickable(true);
                return;
            }
            if (!validEntryNo()) {
                btnPrint.setClickable(true);
                return;
            }
            EleNoticeFragment.newInstance(mContext, missionInfo, data, String.valueOf(mWeight.getText()),
                    String.valueOf(mNumber.getText()), String.valueOf(mTransTxt.getText()), String.valueOf(mPay.getText()),
                    String.valueOf(mYunfei.getText()), String.valueOf(mGoodsMoney.getText()), String.valueOf(goodsIdFlag),
                    String.valueOf(mInsuranceFee.getText()), versionInfo.getRateInsFee(), vPrivacy)
                    .show(getFragmentManager(), "EleNoticeFragment");
        }

    }

    /**
     * Builds the add/update request from the form. The order id is chosen first: text6 for change
     * orders, the id returned by an earlier success when isHuitui is 2 and change is not 1, and
     * the model's or mission's orderid otherwise. Sub-orders then replace it with text6 and clear
     * vCallID, and history mode puts the notice number back.
     */
    public void commitMessage() {
        showLoading("保存中");
        final Map<String, Object> params = new HashMap<>();
        EventBusUtil.postEvent(new NormalEvent(1));
        if (model.isISCHANGE()) {
            params.put("vOrderID", text6.getText().toString());
        } else {
            if (isHuitui == 2 && change != 1) {
                params.put("vOrderID", appOrderModel.getData().getvOrderID());
                vOrderID = appOrderModel.getData().getvOrderID();
            } else {
                params.put("vOrderID", orderid);
                vOrderID = orderid;
            }
        }

        // VOPERATIONTYPE is stored as an Integer in the preferences, so these casts rely on that
        // type.
        int operationType = (int) SPUtils.get(mContext, "VOPERATIONTYPE", 1);

        params.put("vCallID", callid);
        if ((Integer) SPUtils.get(mContext, "VOPERATIONTYPE", 1) == 4) {
            params.put("vOrderID", text6.getText().toString());
            params.put("vCallID", "");
        }
        if ("YES".equals(String.valueOf(SPUtils.get(mContext, "LISHIYUNDAN", "")))) {
            params.put("vCallID", callid);
        }
        params.put("vSProv", getSendProv());
        params.put("vSCity", getSendCity());
        params.put("vSArea", getSendCountry());
        params.put("vSName", getSendMan());
        params.put("vSAddress", getSendAddress());
        params.put("vSPhone", getSendPhone());
        params.put("vSCorp", getSendCompany());
        params.put("vRProv", getReceProv());
        params.put("vRCity", getReceCity());
        params.put("vRArea", getReceCountry());
        params.put("vRAddress", getReceAddress());
        params.put("vRName", getReceMan());
        params.put("vRPhone", getRecePhone());
        params.put("vRCorp", getReceCompany());
        params.put("vMattDesc", getMattDesc());
        params.put("vPacknum", getPacknum());

        try {
            params.put("vAppMemo", mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        params.put("vOperationType", operationType);

        params.put("vMemoText", getRemark());

        params.put("vWeight", getWeight());
        params.put("vPayWeight", getWeight());

        params.put("vTranWay", getTransport());
        params.put("vPaytype", getPaymentId());
        params.put("vFreight", getMoney());
        params.put("vGoodsMoney", getGoodsMoney());
        params.put("vGoodsID", getDaiqianNo());
        params.put("vXSDOrderID", getXinshidaNo());
        params.put("vDeclaredVal", getVal());
        params.put("vInsuranceFee", getFee());

        params.put("vSTown", getSStreet());//vSTown则是街道
        params.put("vRTown", getRStreet());//vRTown则是街道
        params.put("vPrivacy", vPrivacy);
        params.put("goodsIdFlag", goodsIdFlag);
        params.put("vUpGoodsID", goodsIdFlag != 0 ? upGoodsId : 0);//如果是代签运单，需要传递0不上货，1上货


        /**
         * 判断区别散单订单类型
         * */
        if (data != null && data.getvOrderType() == 0) {
            String orderID = (String) params.get("vOrderID");
            String callID = (String) params.get("vCallID");
            boolean isOrderEmpty = TextUtils.isEmpty(orderID);
            boolean isCallEmpty = TextUtils.isEmpty(callID);
            if (isOrderEmpty && isCallEmpty) {
                params.put("vOperationType", 2);// 散单-无单号无通知号
            } else {
                params.put("vOperationType", 1);// 散单-录入新运单
            }

        } else if (data != null && data.getvOrderType() == 1) {
            params.put("vOperationType", 3);// 电子面单-补打
        } else if (data != null && data.getvOrderType() == 2) {
            params.put("vOperationType", 4);//  子单录入
        }
        // Normal entries, requests without a model and change orders take this branch. Sub-orders
        // and history entries with a non-change model skip it and always add with vSeqID below.
        if (((Integer) SPUtils.get(mContext, "VOPERATIONTYPE", 1) != 4
                && !"YES".equals(String.valueOf(SPUtils.get(mContext, "LISHIYUNDAN", ""))))
                || model == null || model.isISCHANGE()) {
            // When an order id exists and the mission carries no digital-waybill flag, the print
            // count is fetched first. The update is then sent from loadFinish, so it goes out
            // whether the lookup succeeded or failed.
            if (!TextUtils.isEmpty(vOrderID) && !isShumayundan()) {
                ThingLogic.Instance().getorderprint(mContext, new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int mTitle, Object data) {

                        // Removes a vSublist field that holds an empty string before
                        // UnprintInfo.getData parses the text.
                        String newValue = data.toString().replace("\"vSublist\":\"\",", "");
                        model1 = UnprintInfo.getData(newValue, UnprintInfo.class);
                        if (model1 == null || model1.getvOrderPrint() == null || model1.getvOrderPrint().size() == 0) {
                            return;
                        }
                        // Only the first print record's count is kept; success later reads it to
                        // choose the print page.
                        printCount = ((OrderPrintInfo) model1.getvOrderPrint().get(0)).getvOrderPrintCount();
                    }

                    @Override
                    public void loadFinish() {
                        if (isSave) {
                            return;
                        }

                        showLoading();
                        isSave = true;
                        Log.e("===更新接口", "------");
                        params.put("vExpType", expId);//快递类型 1-普通 2-vip
                        params.put("vServiceType", serviceId);
                        // Passing this activity as the handler routes the reply to success, failed
                        // and loadFinish below.
                        EntryLogic.Instance().autoUpdateApp(mContext, httpClient, EleBindActivity.this, params);
                    }

                    @Override
                    public void failed() {
                    }
                }, vOrderID);
            } else {
                if (isSave) {
                    return;
                }
                isSave = true;
                showLoading();
                // Without an order id to look up: after a previous success the order is updated,
                // and otherwise it is added with this page's vSeqID.
                if (isHuitui == 2 && change != 1) {
                    params.put("vExpType", expId);
                    params.put("vServiceType", serviceId);
                    EntryLogic.Instance().autoUpdateApp(mContext, httpClient, this, params);
                } else {
                    params.put("vSeqID", UUIDs);
                    params.put("vExpType", expId);
                    params.put("vServiceType", serviceId);
                    EntryLogic.Instance().autoAddApp(mContext, httpClient, this, params);
                    Log.d("=========", "调用接口");
                }

            }
            return;
        }
        params.put("vSeqID", UUIDs);
        params.put("vExpType", expId);
        params.put("vServiceType", serviceId);
        EntryLogic.Instance().autoAddApp(mContext, httpClient, this, params);
        Log.d("=========", "调用接口");
    }

    /**
     * 任务是否带有数码运单标记（DATAORDERFLAG 不为 0）
     */
    public boolean isShumayundan() {
        if (mission == null) return false;
        if (mission.getDATAORDERFLAG() == null) return false;
        // For example, DATAORDERFLAG "1" gives true, while "0" or a missing flag gives false.
        return !mission.getDATAORDERFLAG().equals("0");
    }


    private String getRStreet() {
        return mClpRec.getStreet();
    }

    private String getSStreet() {
        return mClpSend.getStreet();
    }

    @OnClick(R.id.scan_1)
    public void scan1Click() {
        // Scanning is allowed only while the incoming model has no order id. The result returns
        // under SCAN1.
        if (!StringUtils.isBlank(model.getORDERID())) return;
        IntentManager.getInstance().goScanningActivity(this, 0, SCAN1);
    }

    @OnClick(R.id.scan_2)
    public void scan2Click() {
        // The last argument differs per scan button (5, 0, 2) and is passed to the scanner
        // unchanged.
        IntentManager.getInstance().goScanningActivity(this, 0, SCAN2, 5);
    }

    @OnClick(R.id.scan_6)
    public void scan6Click() {
        IntentManager.getInstance().goScanningActivity(this, 0, SCAN6, 0);
    }

    @OnClick(R.id.scan_4)
    public void scan4Click() {
        IntentManager.getInstance().goScanningActivity(this, 0, SCAN4, 2);
    }

    @OnClick(R.id.scan_5)
    public void scan5Click() {
        IntentManager.getInstance().goScanningActivity(this, 0, SCAN5);
    }

    /**
     * Routes each returned request to its field. Every scan and photo case sets isScanBack first.
     * The super call runs last for every code, including unhandled ones.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case SCAN1:
                isScanBack = true;
                if (data != null) {
                    mScan1.setText(data.getStringExtra("result"));
                    // A scanned notice number is checked for real-name registration straight away.
                    CheckOrder();
                }
                break;
            case SCAN2:
                isScanBack = true;
                if (data != null) {
                    mScan2.setText(data.getStringExtra("result"));
                }
                break;

            case SCAN4:
                isScanBack = true;
                if (data != null) {
                    // Clicking the paper radio first runs the rgHuodan listener. That enables the
                    // number field and sets goodsIdFlag to 1 before the scanned text is written.
                    rbPaper.performClick();
                    mScan4.setText(data.getStringExtra("result"));
                }
                break;

            case SCAN5:
                isScanBack = true;
                if (data != null) {
                    mScan5.setText(data.getStringExtra("result"));

                }
                break;
            // The scanned text goes as the order-id argument of detail with flag "1", where
            // getCallInfo passes call id, order id and "0". Only the local mission from the reply
            // is passed to initCallInfo, not the missionInfo field. On failure the read-only
            // waybill row is cleared.
            case SCAN6:
                isScanBack = true;
                if (data != null) {
                    String phones = data.getStringExtra("result");
                    showLoading("获取订单信息");
                    MissionLogic.Instance().detail(mContext, httpClient, new BaseLogic.KJLogicHandle() {
                        @Override
                        public void success(int mTitle, Object data) {
                            MissionModel model = MissionModel.getData(data.toString(), MissionModel.class);
                            MissionInfo missionInfo = null;
                            if (model != null && model.getData() != null) {
                                missionInfo = (MissionInfo) model.getData().get(0);
                                initCallInfo(missionInfo);
                            }
                        }

                        @Override
                        public void loadFinish() {
                            hideLoading();
                        }

                        @Override
                        public void failed() {
                            text6.setText("");
                            text6.setClearIconVisible(false);
                        }
                    }, "", phones, "1");

                }
                break;

            case PHOTO1:
                isScanBack = true;
                if (data != null) {
                    path = data.getStringArrayListExtra("select_result");
                    // Both photo requests upload the selected paths. When the upload completes,
                    // finish passes the first path to address recognition.
                    uploadTools.uploadFile(path, true);
                }
                break;
            case PHOTO2:
                isScanBack = true;
                if (data != null) {
                    path = data.getStringArrayListExtra("select_result");
                    uploadTools.uploadFile(path, true);
                }
                break;

            // Sender from the phone contacts: reads the picked contact's name and id, then queries
            // its phone numbers. Each row overwrites the fields, so the last number returned is
            // the one kept.
            case 9:
                isScanBack = true;
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    ContentResolver cr = this.getContentResolver();
                    Cursor cursor = managedQuery(uri, null, null, null, null);
                    cursor.moveToFirst();
                    String name = cursor.getString(cursor
                            .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String num = "";
                    // 获取联系人ID
                    String contactId = cursor.getString(cursor
                            .getColumnIndex(ContactsContract.Contacts._ID));
                    String projection[] = {ContactsContract.CommonDataKinds.Phone.NUMBER};
                    // 根据联系人的ID获取此人的电话号码
                    Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            projection, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                    while (phones.moveToNext()) {
                        num = phones.getString(phones
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        mSendTelephone.setText(num);
                        mSendBy.setText(name);
                    }
                }
                break;
            // Receiver version of request 9, writing into the receiver name and phone.
            case 10:
                isScanBack = true;
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    ContentResolver cr = this.getContentResolver();
                    Cursor cursor = managedQuery(uri, null, null, null, null);
                    cursor.moveToFirst();
                    String name = cursor.getString(cursor
                            .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String num = "";
                    // 获取联系人ID
                    String contactId = cursor.getString(cursor
                            .getColumnIndex(ContactsContract.Contacts._ID));
                    String projection[] = {ContactsContract.CommonDataKinds.Phone.NUMBER};
                    // 根据联系人的ID获取此人的电话号码
                    Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            projection, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                    while (phones.moveToNext()) {
                        num = phones.getString(phones
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        mRecPhone.setText(num);
                        mRec.setText(name);
                    }
                }
                break;
            // Saved-address results do not check resultCode; setAddrs ignores a null intent.
            case 12:
                //发件人
                setAddrs(data, 0);
                break;
            case 13:
                setAddrs(data, 1);
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //回显数据 0 发件人   1 收件人
    private void setAddrs(Intent data, int type) {
        if (data != null) {
            String id = data.getStringExtra("seqId");
            if (TextUtils.isEmpty(id)) {
                ToastUtil.show("获取失败!");
                return;
            }
            AddressInfo info = mRealm.where(AddressInfo.class).equalTo("SEQID", id).findFirst();
            if (info != null) {
                if (type == 1) {
                    mRec.setText(StringUtils.nullToString(info.getNAME()));
                    mRecPhone.setText(StringUtils.nullToString(info.getPHONE()));
                    txtRececompany.setText(StringUtils.nullToString(info.getCOMPANY()));
                    mClpRec.setLocation(info.getPROV(), info.getCITY(), info.getAREA(), info.getSTREET());
                    mRecAddress.setText(StringUtils.nullToString(info.getDETAIL()));
                } else {
                    mSendBy.setText(StringUtils.nullToString(info.getNAME()));
                    mSendTelephone.setText(StringUtils.nullToString(info.getPHONE()));
                    txtSendcompany.setText(StringUtils.nullToString(info.getCOMPANY()));
                    mClpSend.setLocation(info.getPROV(), info.getCITY(), info.getAREA(), info.getSTREET());
                    mAddressDetail.setText(StringUtils.nullToString(info.getDETAIL()));
                }
            } else {
                ToastUtil.show("获取失败!");
            }
        }
    }

    /**
     * Both the Xinshida number and the daiqian number must pass their CustomUtils rules. Either
     * failure blocks submission without a toast from this method.
     */
    private boolean validEntryNo() {
        if (!CustomUtils.isXinshidaiRule(mContext, getXinshidaNo()) ||
                !CustomUtils.isDaiqianRule(mContext, getDaiqianNo())) {
            return false;
        }
        return true;
    }

    /**
     * Checks run in a fixed order; the first failure shows its toast and returns false, so the
     * user sees one problem at a time. Because getWeight and getPacknum are trimmed, input with
     * surrounding spaces still parses.
     */
    private boolean validRequireInput() {

        //物品名称
        if (StringUtils.isBlank(getMattDesc())) {
            ToastUtil.show("物品名不能为空");
            return false;
        } else if (getMattDesc().length() > 50) {
            ToastUtil.show("物品名不能超过50字");
            return false;
        }
        // 重量
        try {
            // An empty weight, zero or a negative value is rejected here. Text that does not parse
            // reaches the catch.
            if (TextUtils.isEmpty(getWeight()) ||
                    Double.parseDouble(getWeight()) <= 0) {
                ToastUtil.show("重量不能小于或等于0");
                return false;
            }
        } catch (Exception e) {
            ToastUtil.show("请输入正确的重量");
            return false;
        }
        //寄件地址
        if (!mClpSend.provincePresent()) {
            ToastUtil.show("寄件地址不能为空");
            return false;
        } else if (mClpSend.getText().length() > 200) {
            ToastUtil.show("寄件地址不能超过200字");
            return false;
        }
        //收件地址
        if (!mClpRec.provincePresent()) {
            ToastUtil.show("收件地址不能为空");
            return false;
        }

        // 代收货款
        try {
            // Goods money is parsed as a float: for example, 99999 passes and 99999.5 is rejected.
            if (!mGoodsMoney.getText().toString().equals("") && Float.parseFloat(mGoodsMoney.getText().toString()) > 99999) {
                ToastUtil.show("代收货款不能超过十万");
                return false;
            }
        } catch (Exception e) {
            ToastUtil.show("请输入正确的货款");
            return false;
        }

        // A leading dot is rejected even though Float.parseFloat would accept ".5".
        if (mGoodsMoney.getText().toString().startsWith(".")){
            ToastUtil.show("请输入正确的代收货款格式");
            return false;
        }
        if (mClpRec.getText().length() > 200) {
            ToastUtil.show("收件地址不能超过200字");
            return false;
        }

        if (StringUtils.isBlank(getWeight())) {
            ToastUtil.show("物品重量不能为空");
            return false;
        } else {
            try {
                // For example, 9999 kg passes and 9999.1 is rejected.
                if (!getWeight().equals("") && Float.parseFloat(getWeight()) > 9999) {
                    ToastUtil.show("重量不能超过9999 KG");
                    return false;
                }
            } catch (Exception e) {
                ToastUtil.show("请输入正确的重量");
                return false;
            }

        }
        if (StringUtils.isBlank(getPacknum())) {
            ToastUtil.show("物品件数不能为空");
            return false;
        } else {
            try {
                if (!getPacknum().equals("") && Integer.parseInt(getPacknum()) > 399) {
                    ToastUtil.show("件数不能超过399");
                    return false;
                }
            } catch (Exception e) {
                ToastUtil.show("请输入正确的件数");
                return false;
            }

        }
        try {
            // A sub-order needs at least 2 pieces, so a count of 1 is rejected; a count that does
            // not parse reaches the catch.
            if (Integer.valueOf(String.valueOf(SPUtils.get(mContext, "VOPERATIONTYPE", 1))) == 4) {
                if (Integer.valueOf(getPacknum()) < 2) {
                    ToastUtil.show("子单打印件数不可少于2件");
                    return false;
                }
            }
        } catch (Exception e) {
            ToastUtil.show("请输入正确的子单件数");
            return false;
        }

        if (StringUtils.isBlank(mPay.getText().toString())) {
            ToastUtil.show("付款方式不能为空");
            return false;
        }
        // When insured, the declared value must lie within the system settings' minimum and
        // maximum. For example, with settings of 100 and 5000, both 50 and 6000 are rejected.
        if (baojiaPop.getText().equals("是")) {
            if (TextUtils.isEmpty(mDeclaredVal.getText().toString())) {
                ToastUtil.show("声明价值不能为空");
                return false;
            }
            try {
                if (
                        (!TextUtils.isEmpty(mDeclaredVal.getText().toString()) && Float.parseFloat(mDeclaredVal.getText().toString()) > versionInfo.getMaxDeclaredVal())
                                || (Float.parseFloat(mDeclaredVal.getText().toString()) < versionInfo.getMinDeclaredVal())) {
                    ToastUtil.show("声明价值应在" + versionInfo.getMinDeclaredVal() + "元~" + versionInfo.getMaxDeclaredVal() + "元之间");
                    return false;
                }
            } catch (Exception e) {
                ToastUtil.show("请输入正确的声明价值");
                return false;
            }
        }


        String scan4_ = mScan4.getText().toString().trim();
        // The paper option (1) needs a number that isDalrenixOrder accepts with type 2. The
        // electronic option (2) needs no number.
        if (goodsIdFlag == 1 && TextUtils.isEmpty(scan4_)) {
            ToastUtil.show("客户需要代签货单,请填写");
            return false;
        } else if (goodsIdFlag == 1 && !TextUtils.isEmpty(scan4_)) {
            if (!BaseApplication.getInstance().isDalrenixOrder(scan4_, 2)) {
                ToastUtil.show("代签货单号格式不对,请重新填写!");
                return false;
            }
        }
        if (StringUtils.isBlank(transportPop.getValue())) {
            ToastUtil.show("运输方式不能为空");
            return false;
        }
        if (StringUtils.isBlank(getMoney())) {
            ToastUtil.show("运费不能为空");
            return false;
        }
        //运费必须大于0 不能等于0
        if (getMoney().startsWith(".")) {
            ToastUtil.show("请输入正确的运费格式");
            return false;
        }
        // Freight that parses to zero, such as "0.00", is rejected after the leading-dot check.
        if (Double.parseDouble(getMoney()) == 0) {
            ToastUtil.show("运费必须大于0元");
            return false;
        }

        if (getMemotext() != null && getMemotext().length() > 100) {
            ToastUtil.show("备注字数不能多于100字");
            return false;
        }

        if (getRecePhone().length() > 30) {
            ToastUtil.show("收件电话字数过长");
            return false;
        }

        if (getSendPhone().length() > 30) {
            ToastUtil.show("寄件电话字数过长");
            return false;
        }
        if (getSendMan().length() > 30) {
            ToastUtil.show("寄件人字数过长");
            return false;
        }
        if (getReceMan().length() > 30) {
            ToastUtil.show("收件人字数过长");
            return false;
        }

        // serviceId 0 means no service has been chosen; the order-type listener resets it to 0 for
        // new entries.
        if (serviceId == 0) {
            ToastUtil.show("请选择服务类别");
            return false;
        }

        return true;
    }

    @OnClick(R.id.cash_pay)
    public void cashPayClick() {
        // The keyboard is hidden first so the picker dialog is not covered by it.
        hideKeyboard();
        payPop.showDialog();
    }

    @OnClick(R.id.isBaojia)
    public void baojiaClick() {
        hideKeyboard();
        baojiaPop.showDialog();
    }

    @OnClick(R.id.trans_type)
    public void transportClick() {
        hideKeyboard();
        transportPop.showDialog();
    }


    /**
     * Requests base area data for the receiver's province, city and country index. The success and
     * failure callbacks here are empty; only the loading indicator is closed.
     */
    public void refreshAreaInfo() {
        showLoading();
        BaseDataLogic.Instance().baseAreaInfo(mContext, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void failed() {

            }

            @Override
            public void success(int mTitle, Object data) {

            }
        }, mClpRec.getProvinceId(), mClpRec.getCityId(), mClpRec.getCountryIndex());
    }

    /**
     * Asks whether the notice number in mScan1 is real-name registered. Any status other than 1
     * opens the real-name prompt; the loading indicator closes in loadFinish.
     */
    public void CheckOrder() {
        showLoading();
        RealNameLogic.Instance().CheckOrderIsRealName(mContext, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int mTitle, Object data) {
                IsRealNameModel model = IsRealNameModel.getData(data.toString(), IsRealNameModel.class);
                if (model.getIsRealName() != 1) {
                    dialog();
                }
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {
                hideLoading();
            }
        }, mScan1.getText().toString());
    }

    /**
     * Prompt offering real-name registration. Confirming copies the current sender, receiver,
     * goods and notice number into the mInfo field, opens ShiMingActivity with it and closes the
     * prompt. Cancelling only closes it.
     */
    public void dialog() {
        AlertDialog.Builder settingDialog = new AlertDialog.Builder(mContext);
        View dialog = View.inflate(getContext(), R.layout.actitity_dialog_realname, null);
        settingDialog.setView(dialog);
        settingDialog.setCancelable(true);
        final AlertDialog dialog1 = settingDialog.create();
        dialog1.show();
        dialog1.setCanceledOnTouchOutside(true);
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        final android.app.AlertDialog finalDialog = dialog1;
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mInfo.setDelivery_no(mScan1.getText().toString());
                mInfo.setName(mSendBy.getText().toString());
                mInfo.setSend_province(mClpSend.getProvince());
                mInfo.setSend_city(mClpSend.getCity());
                mInfo.setSend_country(mClpSend.getCountry());
                mInfo.setPhone(mSendTelephone.getText().toString());
                mInfo.setSend_address(mAddressDetail.getText().toString());
                mInfo.setRec_province(mClpRec.getProvince());
                mInfo.setRec_city(mClpRec.getCity());
                mInfo.setRec_country(mClpRec.getCountry());
                mInfo.setRec_address(mRecAddress.getText().toString());
                mInfo.setThing(mWupin.getText().toString());
                mInfo.setRec_name(mRec.getText().toString());
                mInfo.setRec_phone(mRecPhone.getText().toString());

                Intent intent = new Intent(mContext, ShiMingActivity.class);
                intent.putExtra("model", mInfo);
                startActivity(intent);
                finalDialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
            }
        });


    }

    /**
     * Installs a focus listener on the notice number field that runs CheckOrder each time the
     * field loses focus.
     */
    public void editcheck() {
        // 输入框失去焦点时校验单号是否实名
        mScan1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean p2) {
                if (!p2) {//失去焦点的逻辑
                    CheckOrder();
                }
            }
        });
    }

    /**
     * Does nothing without a model or when the model has neither a call id nor an order id.
     * Otherwise it loads the mission detail and fills the form from the first entry through
     * initCallInfo, also storing it in missionInfo.
     */
    public void getCallInfo() {
        if (model == null || (TextUtils.isEmpty(model.getCALLID()) && TextUtils.isEmpty(model.getORDERID()))) {
            return;
        }
        showLoading("获取订单信息");
        MissionLogic.Instance().detail(mContext, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int mTitle, Object data) {
                missionData = MissionModel.getData(data.toString(), MissionModel.class);
                if (missionData != null && missionData.getData() != null) {
                    missionInfo = (MissionInfo) missionData.getData().get(0);
                    initCallInfo(missionInfo);
                }
            }

            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void failed() {

            }
        }, model.getCALLID(), model.getORDERID(), "0");

    }

    /**
     * Fills the form from a mission unless the mission is null or the page is resuming while
     * GOELEBIND is true. It then writes GOELEBIND back as true, so after a pause later resumes
     * skip refilling.
     */
    private void initCallInfo(MissionInfo mission) {
        this.mission = mission;
        isGoBack = (boolean) SPUtils.get(mContext, "GOELEBIND", true);
        if (mission == null || (isPause && isGoBack)) {
            isScanBack = false;
        } else {
            orderid = this.mission.getORDERID();
            SPUtils.put(mContext, "GOELEBIND", true);

            // Digital-waybill missions show the read-only waybill row. The order id and notice
            // number come from the mission only when it has a receive address, and mScan1 then
            // ends up holding the model's call id.
            if (mission != null && mission.getDATAORDERFLAG() != null && mission.getDATAORDERFLAG().equals("1")) {
                mYundanLl.setVisibility(View.GONE);
                yundanhao_ll.setVisibility(View.VISIBLE);
                if (!Utils.isEmpty(mission.getRECEADDRESS())) {
                    //向text6  设置
                    text6.setText(this.mission.getORDERID());
                    text6.setClearIconVisible(false);
                    mScan1.setText(mission.getCALLID());
                    mScan1.setEnabled(false);
                } else {
                    ToastUtil.show("单号信息不存在");
                }
                if (mission.getDATAORDERFLAG().equals("1")) {
                    mYundanLl.setVisibility(View.GONE);
                    yundanhao_ll.setVisibility(View.VISIBLE);
                }
                text6.setClearIconVisible(false);
                vOrderID = orderid;
                mScan1.setText(callid);
            } else {
                mScan1.setText(mission.getCALLID());
                mScan1.setEnabled(false);
            }

            // Sub-orders always show the waybill row in place of the notice number row.
            if (Integer.valueOf(String.valueOf(SPUtils.get(mContext, "VOPERATIONTYPE", 1))) == 4) {
                mYundanLl.setVisibility(View.GONE);
                yundanhao_ll.setVisibility(View.VISIBLE);
            }

            if (mission.getvPrivacy() == 0) {
                vPrivacy = 0;
                rbPhoneShow.setChecked(true);
            } else {
                vPrivacy = 1;
                rbPhoneHide.setChecked(true);
            }

            if (mission.getUpGoodsId() == 0) {
                upGoodsId = 0;
                rbNoUp.setChecked(true);
            } else {
                upGoodsId = 1;
                rbUp.setChecked(true);
            }

            mWupin.setText(mission.getGOODSNAME());
            mWeight.setText(mission.getWEIGHT());
            mNumber.setText(mission.getPACKNUM());

            mSendBy.setText(mission.getSENDMAN());
            mSendTelephone.setText(TextUtils.isEmpty(mission.getSENDMOBILE()) ? mission.getSENDPHONE() : mission.getSENDMOBILE());
            mClpSend.setLocation(mission.getSENDPROV(), mission.getSENDCITY(), mission.getSENDTOWN(), mission.getSENDSTREET());
            mClpRec.setLocation(mission.getRECEPROV(), mission.getRECECITY(), mission.getRECETOWN(), mission.getRECESTREET());
            mAddressDetail.setText(mission.getSENDADDRESS());
            mRec.setText(mission.getRECEMAN());

            txtRececompany.setText(mission.getRECECOMPANY());
            txtSendcompany.setText(mission.getSENDCOMPANY());

            mRecPhone.setText(TextUtils.isEmpty(mission.getRECEPHONE()) ? mission.getRECEMOBILE() : mission.getRECEPHONE());
            mRecAddress.setText(mission.getRECEADDRESS());

            // The radio clicks run the rgHuodan listener, which sets the field state and
            // goodsIdFlag again to the same value.
            goodsIdFlag = mission.getGOODSFLAG();
            if (goodsIdFlag == 1) {
                rbPaper.performClick();
            }
            if (goodsIdFlag == 2) {
                rbEle.performClick();
            }


            mGoodsMoney.setText(mission.getGOODSMONEY() + "");

            if (mission.getPAYMENTID() != null) {
                // 寄付 到付 月结
                payPop.setPosition(mission.getPAYMENTID().equals("P01") ? 0 : mission.getPAYMENTID().equals("P02") ? 1 : 2);
                switch (payPop.getText()) {
                    case "寄付":
                        rbJifu.setChecked(true);
                        break;
                    case "到付":
                        rbDaofu.setChecked(true);
                        break;
                    case "月结":
                        rbYuejie.setChecked(true);
                        break;
                }
            }
            // Transport is always set to 快运 (index 1) when a mission loads, whatever was chosen
            // before.
            rbKuaiyun.setChecked(true);
            transportPop.setPosition(1);
            // A missing, blank or "0" piece count becomes 1.
            if (mission.getPACKNUM() == null || mission.getPACKNUM().trim().length() == 0 || "0".equals(String.valueOf(mission.getPACKNUM()).trim())) {
                mNumber.setText("1");
            }

            mRemark.setText(mission.getMEMOTEXT());
            //是否保价
            rbFou.setChecked(true);
            if (mission.getINSURED() == 1) {
                rbShi.setChecked(true);
                baojiaPop.setPosition(1);
                rbShi.setChecked(true);

                //计算保费
                if (mission.getGOODSVALUE() != null) {
                    mDeclaredVal.setText(mission.getGOODSVALUE());
                    String s = mDeclaredVal.getText().toString();
                    if (!TextUtils.isEmpty(s)) {
                        // The fee is the declared value times the insurance rate, rounded up, with
                        // a floor of 3. A value that has fewer than 4 characters after leading
                        // zeros are removed, other than ".0", is charged 3.0. For example, with a
                        // rate of 0.005, "2000" gives 10.0 and "0500" gives 3.0.
                        String ceil = String.valueOf(Math.ceil(Float.parseFloat(s) * versionInfo.getRateInsFee()));
                        String s1 = s.replaceAll("^(0+)", "");
                        if (s1.length() < 4 && !".0".equals(s1)) {
                            ceil = "3.0";
                        }

                        if (Float.parseFloat(ceil) < 3) {
                            ceil = "3.0";
                        }
                        mInsuranceFee.setText(ceil);
                    } else {
                        mInsuranceFee.setText("");
                    }
                }
            }
            // An express type of 0 is treated as 1 (standard).
            expId = mission.getEXPTYPE() == 0 ? 1 : mission.getEXPTYPE();
            serviceId = mission.getSERVICETYPE();
            // A known order id locks the order-type radios and clears isAdd, so later type changes
            // cannot reset the service.
            if (!TextUtils.isEmpty(model.getORDERID())) {
                rbVipOrder.setTextColor(Color.parseColor("#FFEEEEEE"));
                rbStandOrder.setTextColor(Color.parseColor("#FFEEEEEE"));
                rbVipOrder.setClickable(false);
                rbStandOrder.setClickable(false);
                isAdd = false;
            }
            if (expId == 2) {
                rbVipOrder.setChecked(true);
                serviceType = getServiceTypes(1);
            } else {
                rbStandOrder.setChecked(true);
                serviceType = getServiceTypes(0);
            }

            // A single available service is selected automatically, replacing the mission's own
            // service id.
            if (serviceType.size() == 1) {
                serviceId = serviceType.get(0).getId();
            }

            // Selects the spinner row whose id matches serviceId. If none matches, the hint and
            // selection keep their previous values.
            if (serviceType != null && serviceType.size() > 0 && expAdapter != null && spService != null) {
                expAdapter.setData(serviceType);
                for (int i = 0; i < serviceType.size(); i++) {
                    if (serviceId == serviceType.get(i).getId()) {
                        spService.setHint(serviceType.get(i).getName());
                        spService.setSelection(i);
                    }
                }
            }

            refreshAreaInfo();
        }
    }

    /**
     * Index 0 holds the standard service list and index 1 the VIP list. A missing or too short
     * typeInfo yields a new empty list.
     */
    private List<WaybillTypeInfo.ServiceTypeInfo> getServiceTypes(int index) {
        if (typeInfo == null || index >= typeInfo.size()) return new ArrayList<>();
        return typeInfo.get(index).getList();
    }

    /**
     * Reply to autoAddApp/autoUpdateApp. It marks the page as submitted (isHuitui 2), builds the
     * EntryInfo for printing from the form and the returned order, locks the order type and opens
     * the print page.
     */
    @Override
    public void success(int mTitle, Object result) {
        isHuitui = 2;
        appOrderModel = AppOrderModel.getData(result.toString(), AppOrderModel.class);
        AppOrderInfo data = appOrderModel.getData();
        if (data == null) {
            ToastUtil.show("订单信息为空!");
            return;
        }
        vOrderID = data.getvOrderID();
        entryInfo.setORDERID(data.getvOrderID());
        entryInfo.setREVMAN(mRec.getText().toString());
        entryInfo.setREVPHONE(mRecPhone.getText().toString());

        entryInfo.setREVADDRESS(mClpRec.getProvince() + mClpRec.getCity() + mClpRec.getCountry() + mClpRec.getStreet() + mRecAddress.getText().toString());
        entryInfo.setFmtAddress(mClpRec.getProvince() + mClpRec.getCity() + mClpRec.getCountry() + mClpRec.getStreet());

        entryInfo.setSENDMAN(mSendBy.getText().toString());
        entryInfo.setSENDPHONE(mSendTelephone.getText().toString());
        entryInfo.setSENDADDRESS(mClpSend.getProvince() + mClpSend.getCity() + mClpSend.getCountry() + mClpSend.getStreet() + mAddressDetail.getText().toString());
        entryInfo.setTHING(mWupin.getText().toString());
        entryInfo.setRECECOMPANY(txtRececompany.getText().toString());
        entryInfo.setSENDCOMPANY(txtSendcompany.getText().toString());
        entryInfo.setNUMBER(mNumber.getText().toString());
        entryInfo.setPAY(mPay.getText().toString());
        entryInfo.setMONEY(mYunfei.getText().toString());
        entryInfo.setSUBLIST(data.getvSublist());
        entryInfo.setFee(data.getvInsuranceFee());
        entryInfo.setVal(data.getvDeclaredVal());

        entryInfo.setDatoubi(data.getvRAreaName());
        // The server's company values replace the ones just copied from the form fields.
        entryInfo.setSENDCOMPANY(data.getvSCorp());
        entryInfo.setRECECOMPANY(data.getvRCorp());
        entryInfo.setDqhd(data.getvGoodsID());
        entryInfo.setXsd(data.getvXSDOrderID());
        entryInfo.setvEmpSiteName(data.getvEmpSiteName());
        mScan4.setText(data.getvGoodsID());

        // 隐藏号码时打印隐私号
        if (data.getvPrivacy() == 1) {
            if (!TextUtils.isEmpty(data.getvReceTelX())) {
                // Under privacy mode the printed numbers are the virtual ones, with commas turned
                // into "转". For example, "A,B" prints as "A转B(隐私号)".
                entryInfo.setREVPHONE(data.getvReceTelX().replace(",", "转") + "(隐私号)");
            }
            if (!TextUtils.isEmpty(data.getvSendTelX())) {
                entryInfo.setSENDPHONE(data.getvSendTelX().replace(",", "转") + "(隐私号)");
            }
        }

        rbVipOrder.setTextColor(Color.parseColor("#FFEEEEEE"));
        rbStandOrder.setTextColor(Color.parseColor("#FFEEEEEE"));
        rbVipOrder.setClickable(false);
        rbStandOrder.setClickable(false);

        Intent intent;
        if (printCount == 0 && !model.isSelected()) {
            intent = new Intent(mContext, PrintActivity.class);
        } else {
            intent = new Intent(mContext, PrintAgainActivity.class);
        }
        intent.putExtra("entry", entryInfo);
        intent.putExtra("model", data);
        // CLEAR_TOP with SINGLE_TOP reuses a print page already in the stack instead of stacking
        // another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private int vPrivacy = 0; // 0-显示  1-隐藏
    private int upGoodsId = 0; // 代签运单 0-不上货，1-上货

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "运单信息录入");
        enableBack(true);
    }

    @Override
    protected void onStart() {
        // Registration lasts from onStart to onStop, so OCR and confirmation events posted while
        // the page is stopped are not received here.
        registerEventBus();
        super.onStart();
    }

    @Override
    protected void onStop() {
        unRegisterEventBus();
        super.onStop();
    }

    /**
     * No thread mode is given, so this runs on the thread that posts the event. The button is
     * re-enabled either way, and only a true payload submits.
     */
    @Subscribe
    public void scanEvent(final EleEvent event) {
        btnPrint.setClickable(true);
        if (!(boolean) event.getData()) return;
        commitMessage();
        isSend = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound views stay null until this bind runs, and the bind needs the content view set in
        // initLayouts.
        ButterKnife.bind(this);
        isHuitui = 1;
    }

    /**
     * History mode without a mission refills from the first history record on every resume.
     * Otherwise initCallInfo gets missionInfo, and it returns early when that is null or when the
     * page is resuming.
     */
    @Override
    public void onResume() {
        super.onResume();
        btnPrint.setClickable(true);
        String ischangeYunDan = (String) SPUtils.get(mContext, "LISHIYUNDAN", "");
        if (missionInfo == null && "YES".equals(ischangeYunDan)) {
            if (!(historyInfo == null || historyInfo.getData() == null || historyInfo.getData().get(0) == null)) {
                initHistoryInfo((HistoryInfo.DataBean) historyInfo.getData().get(0));
            }
        } else {
            initCallInfo(missionInfo);
        }
    }

    @Override
    protected void onPause() {
        isPause = true;
        super.onPause();
    }

    /**
     * Order id by operation type: sub-orders (4) use orderid, scattered orders without a number
     * (2) use "", and all other types use the notice number field.
     */
    private String getOrderId() {
        int operationType = (int) SPUtils.get(mContext, "VOPERATIONTYPE", 1);
        if (operationType == 4) { // 子单号
            return orderid;
        } else if (operationType == 2) { // 散单无单号
            return "";
        } else { // 其他情况
            return mScan1.getText().toString();
        }
    }

    private String getXinshidaNo() {
        return mScan2.getText().toString().trim();
    }

    private String getDaiqianNo() {
        return mScan4.getText().toString().trim();
    }

    /**
     * 获取寄件人
     */
    private String getSendMan() {
        return mSendBy.getText().toString().trim();
    }


    private String getVal() {
        return mDeclaredVal.getText().toString().trim();
    }

    /**
     * 获取寄件详址
     */
    private String getSendAddress() {
        return mAddressDetail.getText().toString().trim();
    }

    /**
     * 获取寄件手机
     */
    private String getSendPhone() {
        return mSendTelephone.getText().toString().trim();
    }

    /**
     * 获取收件人详址
     */
    private String getReceAddress() {
        return mRecAddress.getText().toString().trim();
    }

    /**
     * 获取收件人姓名
     */
    private String getReceMan() {

        return mRec.getText().toString().trim();
    }

    /**
     * 获取收件人电话
     */
    private String getRecePhone() {
        return mRecPhone.getText().toString().trim();
    }

    /**
     * 获取件数
     */
    private String getPacknum() {
        return mNumber.getText().toString().trim();
    }

    /**
     * 获取重量
     */
    private String getWeight() {
        return mWeight.getText().toString().trim();
    }

    /**
     * 获取名称
     */
    private String getMattDesc() {
        return mWupin.getText().toString().trim();
    }

    /**
     * 获取类型
     */
    private String getMattType() {

        return wupinPop.getValue().trim();
    }

    /**
     * 获取付款方式
     */
    private String getPaymentId() {
        return payPop.getValue().trim();
    }

    /**
     * 获取运费
     */
    private String getMoney() {
        return mYunfei.getText().toString().trim();
    }

    /**
     * 代收货款
     */
    private String getGoodsMoney() {
        return mGoodsMoney.getText().toString().trim();
    }

    /**
     * 获取收件省
     */
    private String getReceProv() {
        return mClpRec.getProvince();
    }

    /**
     * 获取收件市
     */
    private String getReceCity() {
        return mClpRec.getCity();
    }

    /**
     * 获取寄件区/县
     */
    private String getSendCountry() {
        return mClpSend.getCountry();
    }

    /**
     * 获取寄件省
     */
    private String getSendProv() {

        return mClpSend.getProvince();
    }

    /**
     * 获取寄件市
     */
    private String getSendCity() {

        return mClpSend.getCity();
    }

    /**
     * 获取收件区/县
     */
    private String getReceCountry() {
        return mClpRec.getCountry();
    }

    /**
     * 发件公司
     */
    private String getSendCompany() {
        return txtSendcompany.getText().toString().trim();
    }

    /**
     * 收件公司
     */
    private String getReceCompany() {
        return txtRececompany.getText().toString().trim();
    }

    /**
     * 获取备注
     */
    private String getMemotext() {
        return mRemark.getText().toString().trim();
    }

    /**
     * Reads the same field as getMemotext; commitMessage sends this value as vMemoText.
     */
    private String getRemark() {
        return mRemark.getText().toString().trim();
    }

    /**
     * 获取运输方式
     */
    private String getTransport() {

        return transportPop.getValue().trim();
    }

    /**
     * 寄件城市ID
     */
    private String getSendAreaid() {
        return mClpSend.getCityId();
    }

    /**
     * Removes the session flags from the preferences so the next page starts without them. It also
     * stops the scale polling, so the task cannot write into a destroyed view.
     */
    @Override
    public void onDestroy() {
        SPUtils.remove(mContext, "ZIDANDAYINCLICK");
        SPUtils.remove(mContext, "LISHIYUNDAN");
        SPUtils.remove(mContext, "SHOUYEDAYIN");
        SPUtils.remove(mContext, "TMALLORDER");
        super.onDestroy();
        if (bluetoothAdapter != null) {
            bluetoothAdapter.isEnabled();
        }
        if (handler != null && task != null) {
            handler.removeCallbacks(task); //关闭计时
        }
        unRegisterEventBus();
    }

    /**
     * A new sequence id is made for each page instance, before the layout is set.
     */
    @Override
    public void initLayouts() {
        UUIDs = UUID.randomUUID().toString();
        setContentView(R.layout.activity_ele_bind);
    }

    @Override
    public void initViews() {
        // model and history come from the intent extras, and callid and orderid are copied from
        // the model when one is present. item, used by OCR matching, comes from whichever picker
        // finishes loading last.
        eleBindActivity = this;
        httpClient = getHttpClient();
        mRealm = Realm.getDefaultInstance();
        uploadTools = new UploadFileUtils(this, this);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            model = (RealNameDataInfo) bundle.getSerializable("model");
            historyInfo = (HistoryInfo) bundle.getSerializable("history");

            if(model!=null) {
                callid = model.getCALLID();
                orderid = model.getORDERID();
            }
        }
        text6.setCursorVisible(false);
        text6.setFocusable(false);
        text6.setFocusableInTouchMode(false);
        mDeclaredVal.setClearIconVisible(false);
        mYunfei.setClearIconVisible(false);
        mClpSend.initData(new LoadedListener() {
            @Override
            public void complete() {
                item = mClpSend.getItem();
            }
        });
        mClpRec.initData(new LoadedListener() {
            @Override
            public void complete() {
                item = mClpRec.getItem();
            }
        });


        contactDialog = new ContactDialog(this, listener);
        intiScale();
    }

    @Override
    public void initData() {

        // versionInfo comes from the cache here; when it is missing, a fetch further down fills it
        // in later. Validation and fee calculation read it.
        versionInfo = CacheManager.newInstance(mContext).getSystemSetting();
        payPop = new BaseDataPop(mContext);
        transportPop = new BaseDataPop(mContext);
        baojiaPop = new BaseDataPop(mContext);
        // Service types come from the EXPTYPE preference: index 0 is standard and index 1 is VIP.
        String content = (String) SPUtils.get(this, "EXPTYPE", "");
        if (!TextUtils.isEmpty(content)) {
            ScanSelectModel model = ScanSelectModel.getData(content);
            if (model != null) {
                typeInfo = model.getTypeInfo(); // 获取服务类型
            }
        }

        List<DataInfo> pays = new ArrayList<>();
        pays.add(new DataInfo("否", "否", ""));
        pays.add(new DataInfo("是", "是", ""));
        baojiaPop.initData(pays);

        List<DataInfo> transpay = new ArrayList<>();
        transpay.add(new DataInfo("T01", "空运", ""));
        transpay.add(new DataInfo("T02", "快运", ""));
        transpay.add(new DataInfo("T03", "货运", ""));

        List<DataInfo> pay = new ArrayList<>();
        pay.add(new DataInfo("1", "寄付", ""));
        pay.add(new DataInfo("2", "到付", ""));
        pay.add(new DataInfo("3", "月结", ""));
        transportPop.initData(transpay);
        transportPop.setListener(transListener);
        // The default transport is 快运, set through both save and setPosition.
        transportPop.save(1);
        payPop.initData(pay);

        baojiaPop.setListener(baojiaListener);
        payPop.setListener(payListener);
        mClpSend.setmListener(address1Listener);
        mClpRec.setmLoadedListener(this);
        mClpRec.setmListener(address2Listener);

        if (mBaojia.getText().toString().equals("否")) {
            mInsuranceFee.setEnabled(false);
            mDeclaredVal.setEnabled(false);
        }
        transportPop.setPosition(1);
        payPop.setPosition(0);
        rbFou.setChecked(true);

        // Scattered orders without a number (type 2) start with a piece count of 1.
        if ((Integer) SPUtils.get(mContext, "VOPERATIONTYPE", 1) == 2) {
            mNumber.setText("1");
        }

        // The adapter starts with the empty serviceType list. Later code updates it through
        // setData, and the click listener reads the current list at the clicked position.
        expAdapter = new SpinnerAdapter(this, serviceType);
        spService.setAdapter(expAdapter);
        spService.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spService.dismissPop();// 关闭pop pw
                spService.setHint(serviceType.get(position).getName());
                serviceId = serviceType.get(position).getId();
            }
        });

        // A single standard service is preselected, with expId 1.
        if (typeInfo != null && typeInfo.size() > 0) {
            serviceType = getServiceTypes(0);
            expAdapter.setData(serviceType);
            if (serviceType.size() == 1) {
                spService.setHint(serviceType.get(0).getName());
                spService.setSelection(0);
                expId = 1;
                serviceId = serviceType.get(0).getId();
            }
        }
        // Switching between standard (expId 1) and VIP (expId 2) swaps the service list. The
        // chosen service is cleared only for new, non-change entries with a model. A single
        // service is then preselected, and errors are only logged.
        rgOrderType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                try {
                    if (checkedId == R.id.rb_stand_order) {
                        expId = 1;
                        serviceType = getServiceTypes(0);
                    } else {
                        expId = 2;
                        serviceType = getServiceTypes(1);// vip 运单
                    }
                    if (model != null && !model.isISCHANGE() && isAdd) {
                        spService.setHint("请选择");
                        serviceId = 0;
                    }
                    expAdapter.setData(serviceType);
                    if (serviceType.size() == 1) {
                        spService.setHint(serviceType.get(0).getName());
                        spService.setSelection(0);
                        serviceId = serviceType.get(0).getId();
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
        });

        // Paper (flag 1) enables typing and scanning the daiqian number. Electronic (flag 2)
        // disables typing but keeps the section visible. Any other choice clears the number, hides
        // the section and sets flag 0.
        rgHuodan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                if (checkId == R.id.rb_paper) {
                    mScan4.setEnabled(true);
                    scan4.setEnabled(true);
                    goodsIdFlag = 1;
                    llDaiqian.setVisibility(View.VISIBLE);
                } else if (checkId == R.id.rb_ele) {
                    mScan4.setEnabled(false);
                    scan4.setEnabled(false);
                    goodsIdFlag = 2;
                    llDaiqian.setVisibility(View.VISIBLE);
                } else {
                    mScan4.setText("");
                    mScan4.setEnabled(false);
                    scan4.setEnabled(true);
                    goodsIdFlag = 0;
                    llDaiqian.setVisibility(View.GONE);
                }
            }
        });

        clientPop = new OptionsPickerView<Void>(mContext);

        // Without a cached setting, the version info is fetched and cached. Until the reply
        // arrives, fee calculation is skipped and validation that reads the settings cannot run.
        if (versionInfo == null) {
            Log.e("===版本接口", "------");
            VersionLogic.Instance().getVersion(mContext, httpClient, new BaseLogic.KJLogicHandle() {
                @Override
                public void success(int mTitle, Object data) {
                    versionInfo = VersionInfo.getData(data.toString(), VersionInfo.class);
                    CacheManager.newInstance(mContext).cacheSystemSetting(versionInfo);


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


        // A model without a history record decides which number row is shown: neither row when
        // both ids are empty, the waybill row for sub-orders and digital waybills, and no waybill
        // row when DATAORDERFLAG is missing or "0".
        if (model != null && historyInfo == null) {
            if (TextUtils.isEmpty(model.getCALLID()) && TextUtils.isEmpty(model.getORDERID())) {
                mYundanLl.setVisibility(View.GONE);
                yundanhao_ll.setVisibility(View.GONE);
            }
            else if (Integer.valueOf(String.valueOf(SPUtils.get(mContext, "VOPERATIONTYPE", 1))) == 4) {
                mYundanLl.setVisibility(View.GONE);
                yundanhao_ll.setVisibility(View.VISIBLE);
                text6.setText(orderid);
            } else if (model.getDATAORDERFLAG() != null && model.getDATAORDERFLAG().equals("1")) {
                mYundanLl.setVisibility(View.GONE);
                yundanhao_ll.setVisibility(View.VISIBLE);
            } else if (model.getDATAORDERFLAG() == null || model.getDATAORDERFLAG().equals("0") || model == null) {
                yundanhao_ll.setVisibility(View.GONE);
            }

            // Change order: fetches the existing order by ORDERID, fills every field, stores it in
            // data for commitMessage and locks the sender and receiver fields. A fetched order
            // type of 2 also sets VOPERATIONTYPE to 4 in the preferences.
            if (model.isISCHANGE()) { // 如果进入改派运单
                EntryLogic.Instance().autoGetApp(mContext, httpClient, new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int mTitle, Object data) {
                        appOrderModel = AppOrderModel.getData(data.toString(), AppOrderModel.class);
                        AppOrderInfo data1 = appOrderModel.getData();
                        EleBindActivity.this.data = data1;
                        yundanhao_ll.setVisibility(View.VISIBLE);
                        mYundanLl.setVisibility(View.GONE);
                        mYundanLl.setVisibility(View.GONE);
                        yundanhao_ll.setVisibility(View.VISIBLE);
                        text6.setText(data1.getvOrderID());
                        text6.setClearIconVisible(false);

                        vOrderID = data1.getvOrderID();
                        mWupin.setText(data1.getvMattDesc());
                        mWeight.setText(data1.getvPayWeight()); // 计费重量

                        mSendBy.setText(data1.getvSName());
                        mSendTelephone.setText(data1.getvSPhone());
                        mClpSend.setLocation(data1.getvSProv(), data1.getvSCity(), data1.getvSArea(), data1.getvSTown());
                        mClpRec.setLocation(data1.getvRProv(), data1.getvRCity(), data1.getvRArea(), data1.getvRTown());
                        mAddressDetail.setText(data1.getvSAddress());
                        mRec.setText(data1.getvRName());
                        txtSendcompany.setText(data1.getvSCorp());
                        txtRececompany.setText(data1.getvRCorp());
                        mRecPhone.setText(data1.getvRPhone());
                        mRecAddress.setText(data1.getvRAddress());
                        mGoodsMoney.setText(data1.getvGoodsMoney());

                        if (data1.getvOrderType() == 2) { //子单录入
                            SPUtils.put(mContext, "VOPERATIONTYPE", 4);
                        }

                        mRemark.setText(data1.getvMemoText());
                        mInsuranceFee.setText(data1.getvInsuranceFee());

                        mNumber.setText(data1.getvPacknum());
                        // The order counts as insured when the fee text is non-empty and is not
                        // exactly "0.0".
                        if (!TextUtils.isEmpty(data1.getvInsuranceFee()) &&
                                !data1.getvInsuranceFee().equals("") &&
                                !data1.getvInsuranceFee().equals("0.0")) {
                            baojiaPop.setPosition(1);
                            rbShi.setChecked(true);
                        } else {
                            // 默认不保价
                            baojiaPop.setPosition(0);
                            rbFou.setChecked(true);
                        }
                        mDeclaredVal.setText(data1.getvDeclaredVal());
                        if (!TextUtils.isEmpty(data1.getvTranWay())) {
                            // The transport checks are independent, so the last matching digit
                            // wins; a value containing both 1 and 3 ends as 货运.
                            if (data1.getvTranWay().contains("1")) { // 空运
                                transportPop.setPosition(0);
                                rbKongyun.setChecked(true);
                            }
                            if (data1.getvTranWay().contains("2")) { //快运
                                transportPop.setPosition(1);
                                rbKuaiyun.setChecked(true);
                            }
                            if (data1.getvTranWay().contains("3")) { // 货运
                                transportPop.setPosition(2);
                                rbHuoyun.setChecked(true);
                            }
                        }
                        // Pay type "1" is 寄付 and "2" is 到付; any other non-empty value is 月结.
                        if (!TextUtils.isEmpty(data1.getvPaytype())) {
                            if (data1.getvPaytype().equals("1")) { //寄付
                                payPop.setPosition(0);
                                rbJifu.setChecked(true);
                            } else if (data1.getvPaytype().equals("2")) {//到付
                                payPop.setPosition(1);
                                rbDaofu.setChecked(true);
                            } else {// 月结
                                payPop.setPosition(2);
                                rbYuejie.setChecked(true);
                            }
                        }
                        mYunfei.setText(data1.getvFreight());
                        mGoodsMoney.setText(data1.getvGoodsMoney());
                        mScan2.setText(data1.getvXSDOrderID());
                        mScan4.setText(data1.getvGoodsID());// 代签货单
                        goodsIdFlag = data1.getGoodsIdFlag();
                        if (goodsIdFlag == 1) {
                            rbPaper.performClick();
                        }
                        if (goodsIdFlag == 2) {
                            rbEle.performClick();
                        }

                        // 锁定不可编辑
                        mSendTelephone.setEnabled(false);
                        mSendTelephone.setClearIconVisible(false);

                        mSendBy.setEnabled(false);
                        mSendBy.setClearIconVisible(false);
                        mRec.setEnabled(false);
                        mRec.setClearIconVisible(false);
                        mClpSend.setEnable(false);
                        txtSendcompany.setEnabled(false);
                        txtSendcompany.setClearIconVisible(false);
                        txtRececompany.setClearIconVisible(false);
                        txtRececompany.setEnabled(false);
                        mRecAddress.setEnabled(false);
                        mRecAddress.setClearIconVisible(false);
                        mRecPhone.setEnabled(false);
                        mRecPhone.setClearIconVisible(false);
                        mClpRec.setEnable(false);
                        mAddressDetail.setEnabled(false);
                        mAddressDetail.setClearIconVisible(false);
                        shibie1.setEnabled(false);
                        shibie2.setEnabled(false);
                        add.setEnabled(false);
                        add1.setEnabled(false);

                        if (data1.getvPrivacy() == 0) {
                            vPrivacy = 0;
                            rbPhoneShow.setChecked(true);
                        } else {
                            vPrivacy = 1;
                            rbPhoneHide.setChecked(true);
                        }

                        if (data1.getvUpGoodsID() == 0) {
                            upGoodsId = 0;
                            rbNoUp.setChecked(true);
                        } else {
                            upGoodsId = 1;
                            rbUp.setChecked(true);
                        }

                        expId = data1.getvExpType() == 0 ? 1 : data1.getvExpType();
                        serviceId = data1.getvServiceType();
                        isAdd = false;
                        if (expId == 2) {
                            rbVipOrder.setChecked(true);
                            serviceType = getServiceTypes(1);
                        } else {
                            rbStandOrder.setChecked(true);
                            serviceType = getServiceTypes(0);
                        }
                        if (serviceType.size() == 1) {
                            serviceId = serviceType.get(0).getId();
                        }


                        if (serviceType != null && serviceType.size() > 0 && expAdapter != null && spService != null) {
                            expAdapter.setData(serviceType);
                            for (int i = 0; i < serviceType.size(); i++) {
                                if (serviceId == serviceType.get(i).getId()) {
                                    spService.setHint(serviceType.get(i).getName());
                                    spService.setSelection(i);
                                }
                            }
                        }
                        rbVipOrder.setTextColor(Color.parseColor("#FFEEEEEE"));
                        rbStandOrder.setTextColor(Color.parseColor("#FFEEEEEE"));
                        rbVipOrder.setClickable(false);
                        rbStandOrder.setClickable(false);

                        refreshAreaInfo();

                    }

                    @Override
                    public void failed() {
                    }

                    @Override
                    public void loadFinish() {

                    }
                }, model.ORDERID);

                if (!StringUtils.isBlank(model.getCARDNO())) {
                    mIdcardLl.setVisibility(View.GONE);
                }

                if (!StringUtils.isBlank(model.getORDERID())) {
                    mScan1.setEnabled(false);
                }

                // These lines run after the fetch is started. If its reply arrives later, its
                // sender name replaces the model's real name.
                mSendBy.setText(model.getREALNAME());
                mScan1.setText(model.getCALLID());
                mScan1.setEnabled(false);
                mScan5.setText(model.getCARDNO());
            } else if ((int) SPUtils.get(mContext, "VOPERATIONTYPE", 1) == 4) {
                mYundanLl.setVisibility(View.GONE);
                text6.setText(model.getORDERID());
                text6.setClearIconVisible(false);

                rbVipOrder.setTextColor(Color.parseColor("#FFEEEEEE"));
                rbStandOrder.setTextColor(Color.parseColor("#FFEEEEEE"));
                rbVipOrder.setClickable(false);
                rbStandOrder.setClickable(false);

                boolean tamllorder = (boolean) SPUtils.get(mContext, "TMALLORDER", false);
                if (tamllorder) {
                    TamllOrderInfo tamllOrderInfo = (TamllOrderInfo) bundle.getSerializable("TamllOrder");
                    if (tamllOrderInfo != null) {
                        expId = tamllOrderInfo.getExptype() == 0 ? 1 : tamllOrderInfo.getExptype();
                        serviceId = tamllOrderInfo.getServicetype();
                        initTamllInfo(tamllOrderInfo);
                    }
                }

                isAdd = false;
                if (expId == 2) {
                    rbVipOrder.setChecked(true);
                    serviceType = getServiceTypes(1);
                } else {
                    rbStandOrder.setChecked(true);
                    serviceType = getServiceTypes(0);
                }
                if (serviceType.size() == 1) {
                    serviceId = serviceType.get(0).getId();
                }

                if (serviceType != null && serviceType.size() > 0 && expAdapter != null && spService != null) {
                    expAdapter.setData(serviceType);
                    for (int i = 0; i < serviceType.size(); i++) {
                        if (serviceId == serviceType.get(i).getId()) {
                            spService.setHint(serviceType.get(i).getName());
                            spService.setSelection(i);
                        }
                    }
                }
            } else {
                // Any other model loads the mission detail. complete may trigger a second load
                // once the receiver picker has loaded.
                getCallInfo();
            }
        } else {
            // Reached when there is no model or a history record was passed.
            HistoryInfo.DataBean data = (HistoryInfo.DataBean) historyInfo.getData().get(0);
            initHistoryInfo(data);
        }


        // 设置输入框里面内容发生改变的监听
        mDeclaredVal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int p2, int p3, int p4) {
            }

            @Override
            public void onTextChanged(CharSequence s, int p2, int p3, int p4) {
                String s1 = mDeclaredVal.getText().toString();
                if (!TextUtils.isEmpty(s1) && versionInfo != null) {

                    String ceil;
                    try {
                        ceil = String.valueOf(Math.ceil(Float.parseFloat(s1) * versionInfo.getRateInsFee()));
                    } catch (NumberFormatException e) {
                        mInsuranceFee.setText("");
                        return;
                    }
                    String s2 = s1.replaceAll("^(0+)", "");
                    if (s2.length() < 4 && !".0".equals(s2)) {
                        ceil = "3.0";
                    }
                    mInsuranceFee.setText(ceil);

                } else {
                    mInsuranceFee.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        });
    }

    @Override
    public void initListeners() {
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void camera() {

    }

    @Override
    public void photo() {

    }

    /**
     * failed and loadFinish both end a submission: they allow another send, re-enable the button
     * and close the loading indicator.
     */
    @Override
    public void failed() {
        isSave = false;
        btnPrint.setClickable(true);
        hideLoading();
    }

    @Override
    public void loadFinish() {
        isSave = false;
        btnPrint.setClickable(true);
        hideLoading();
    }

    /**
     * Upload callback: only the first uploaded path is sent for recognition, tagged with the party
     * chosen in shibieType.
     */
    @Override
    public void finish(List<String> paths) {
        if (paths == null) return;
        AddressRecognitionReq.getImageAddress(paths.get(0), shibieType);
    }

    /**
     * Called when the receiver picker reports it has loaded (registered through
     * setmLoadedListener). It closes the loading indicator and loads the mission on the UI thread,
     * so the form is filled only after area data is present.
     */
    @Override
    public void complete() {
        if (mContext != null)
            hideLoading();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getCallInfo();
            }
        });
    }

    /**
     * Radio clicks mirror the choice into the matching picker position or privacy/upload flag. The
     * recognition buttons open the photo dialog and record which party it fills. The add buttons
     * choose the target party before the contact dialog opens.
     */
    @OnClick({R.id.shibie1, R.id.shibie2, R.id.add, R.id.add1, R.id.rb_phone_hide, R.id.rb_phone_show, R.id.rb_shi,
            R.id.rb_fou, R.id.rb_daofu, R.id.rb_jifu, R.id.rb_yuejie, R.id.rb_kongyun, R.id.rb_kuaiyun, R.id.rb_huoyun, R.id.rb_up, R.id.rb_no_up,
            R.id.getweight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shibie1:
                fragmentManager = getFragmentManager();
                dialog = new ShibieFragment(mContext, 1);
                dialog.show(fragmentManager, "commentDialog");
                shibieType = 1;
                break;
            case R.id.shibie2:
                fragmentManager = getFragmentManager();
                dialog = new ShibieFragment(mContext, 2);
                dialog.show(fragmentManager, "commentDialog");
                shibieType = 2;
                break;

            case R.id.add:
                // The permission request does not wait for an answer; the contact dialog opens at
                // once.
                checkContactPermission();
                btnPostion = 0;
                contactDialog.show();
                break;
            case R.id.add1:
                checkContactPermission();
                btnPostion = 1;
                contactDialog.show();
                break;
            case R.id.rb_phone_hide:
                vPrivacy = 1;
                break;
            case R.id.rb_phone_show:
                vPrivacy = 0;
                break;
            case R.id.rb_shi:
                baojiaPop.setPosition(1);
                break;
            case R.id.rb_fou:
                baojiaPop.setPosition(0);
                break;
            case R.id.rb_daofu:
                payPop.setPosition(1);
                break;
            case R.id.rb_jifu:
                payPop.setPosition(0);
                break;
            case R.id.rb_yuejie:
                payPop.setPosition(2);
                break;
            case R.id.rb_kongyun:
                transportPop.setPosition(0);
                break;
            case R.id.rb_kuaiyun:
                transportPop.setPosition(1);
                break;
            case R.id.rb_huoyun:
                transportPop.setPosition(2);
                break;
            case R.id.rb_no_up:
                upGoodsId = 0;
                break;
            case R.id.rb_up:
                upGoodsId = 1;
                break;
            case R.id.getweight: //获取蓝牙秤重量
                toWeight();
                break;
        }
    }

    /**
     * Asks for any missing Bluetooth permissions (API 23 and up) or switches the adapter on. It
     * then restarts polling with cleared counters. The post only queues the task, so the resets
     * below take effect before the first run.
     */
    private void toWeight() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> app_permission_ = new ArrayList<>();
            for (int i = 0; i < BaseApplication.BLE_PERMISSIONS.length; i++) {
                if (checkSelfPermission(BaseApplication.BLE_PERMISSIONS[i]) != PackageManager.PERMISSION_GRANTED) {
                    app_permission_.add(BaseApplication.BLE_PERMISSIONS[i]);
                }
            }
            if (app_permission_.size() > 0) {
                ActivityCompat.requestPermissions(this, app_permission_.toArray(new String[0]), Const.MY_PERMISSION_REQUEST_BLE);
            } else {
                if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
                    bluetoothAdapter.enable();
                }
            }
        } else {
            if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.enable();
            }
        }

        if (isClick) {
            handler.removeCallbacks(task); //关闭计时
            isClick = false;
        }
        isClick = true;
        handler.post(task);
        count = 0;
        lastWeight = 0f;
    }

    private void checkContactPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, Const.MY_PERMISSION_REQUEST_BLE);
            }
        }
    }

    /**
     * 0 means the sender add button was pressed last and 1 the receiver button; the contact dialog
     * listener reads it.
     */
    private int btnPostion;

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {

    }

    /**
     * Creates the scale SDK and reads the saved device index (ble_position, default -1) and
     * decimal count (ble_digits, default 1).
     */
    public void intiScale() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        scale = new BTScaleSDK(this);
        mPosition = (Integer) SPUtils.get(this, "ble_position", -1);
        digits = (Integer) SPUtils.get(this, "ble_digits", 1);
    }

    private void showTip(String msg) {
        new AlertDialog.Builder(this, R.style.CusDialog)
                .setTitle("提示")
                .setMessage(msg + "\n请在 \"我--电子面单--蓝牙秤设置\" 功能中配对.")
                .setPositiveButton(Html.fromHtml("我知道了"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    /**
     * commitMessage always sends "0" as vInsuranceFee. The fee shown on screen only reaches
     * EleNoticeFragment.
     */
    private String getFee() {
        return "0";
    }


    /**
     * 运单信息填入各个控件
     */
    private void initHistoryInfo(final HistoryInfo.DataBean data) {
        text6.setText(data.getORDERID());

        mScan1.setText(data.getORDERID());
        boolean exchange = "YES".equals(String.valueOf(SPUtils.get(mContext, "EXCHANGE", "")));
        if (exchange) {
            SPUtils.put(mContext, "EXCHANGE", "");
            mSendBy.setText(data.getRECEMAN());
            mSendTelephone.setText(data.getRECEPHONE());
            mClpSend.setLocation(data.getRECEPROV(), data.getRECECITY(), data.getRECECOUNTY(), data.getRECESTREET());
            mClpRec.setLocation(data.getSENDPROV(), data.getSENDCITY(), data.getSENDCOUNTY(), data.getSENDSTREET());
            mAddressDetail.setText(data.getRECEADDRESS());
            mRec.setText(data.getSENDMAN());
            txtRececompany.setText(data.getSENDCOMPANY());
            txtSendcompany.setText(data.getRECECOMPANY());
            mRecPhone.setText(data.getSENDPHONE());
            mRecAddress.setText(data.getSENDADDRESS());
        } else {
            SPUtils.put(mContext, "EXCHANGE", "");
            mSendBy.setText(data.getSENDMAN());
            mSendTelephone.setText(data.getSENDPHONE());
            mClpSend.setLocation(data.getSENDPROV(), data.getSENDCITY(), data.getSENDCOUNTY(), data.getSENDSTREET());
            mClpRec.setLocation(data.getRECEPROV(), data.getRECECITY(), data.getRECECOUNTY(), data.getRECESTREET());
            mAddressDetail.setText(data.getSENDADDRESS());
            mRec.setText(data.getRECEMAN());
            txtRececompany.setText(data.getRECECOMPANY());
            txtSendcompany.setText(data.getSENDCOMPANY());
            mRecPhone.setText(data.getRECEPHONE());
            mRecAddress.setText(data.getRECEADDRESS());
        }

        if (shuaxin == 0) {

            if ("YES".equals(String.valueOf(SPUtils.get(mContext, "LISHIYUNDAN", "")))) {
                change = 1;
                shuaxin++;
                isHuitui = 2;
                fragmentManager = getFragmentManager();
                changePop = new ChangePop(mContext, model);
                changePop.show(fragmentManager, "changePop");
                yundanhao_ll.setVisibility(View.GONE);
                mYundanLl.setVisibility(View.GONE);
            }
        }
        if (data.getvPrivacy() == 0) {
            vPrivacy = 0;
            rbPhoneShow.setChecked(true);
        } else {
            vPrivacy = 1;
            rbPhoneHide.setChecked(true);
        }

        expId = data.getvExpType() == 0 ? 1 : data.getvExpType();
        serviceId = data.getvServiceType();
        if (expId == 2) {
            rbVipOrder.setChecked(true);
            serviceType = getServiceTypes(1);
        } else {
            rbStandOrder.setChecked(true);
            serviceType = getServiceTypes(0);
        }

        if (serviceType.size() == 1) {
            serviceId = serviceType.get(0).getId();
        }

        if (serviceType != null && serviceType.size() > 0 && expAdapter != null && spService != null) {
            expAdapter.setData(serviceType);
            for (int i = 0; i < serviceType.size(); i++) {
                if (serviceId == serviceType.get(i).getId()) {
                    spService.setHint(serviceType.get(i).getName());
                    spService.setSelection(i);
                }
            }
        }
        // changePop stays null unless the change dialog was opened, and the catch absorbs that
        // case. When the dialog exists, its callback refills the form from the first history
        // record.
        try {
            changePop.setListener(new ChangePop.onListener() {
                @Override
                public void OnListener() {
                    initHistoryInfo((HistoryInfo.DataBean) historyInfo.getData().get(0));
                }
            });
        } catch (Exception e) {

        }

        refreshAreaInfo();

    }

    /**
     * Fills the form from a Tmall order. Payment code P03 maps to 月结, P02 to 到付 and any other
     * non-empty code to 寄付; an empty code leaves the payment choice unchanged.
     */
    private void initTamllInfo(TamllOrderInfo info) {
        mSendBy.setText(info.getSendman());
        mSendTelephone.setText(info.getSendphone());
        txtSendcompany.setText(info.getSendcompany());
        mClpSend.setLocation(info.getSendprov(), info.getSendcity(), info.getSendcounty(), info.getSendstreet());
        mClpRec.setLocation(info.getReceprov(), info.getRececity(), info.getRececounty(), info.getRecestreet());
        mAddressDetail.setText(info.getSendaddress());
        mRec.setText(info.getReceman());
        mRecPhone.setText(info.getRecephone());
        txtRececompany.setText(info.getRececompany());
        mRecAddress.setText(info.getReceaddress());
        mWupin.setText(info.getMattdesc());
        mNumber.setText(info.getPacknum() + "");
        mWeight.setText(info.getWeight() + "");
        if (!TextUtils.isEmpty(info.getPaymentid())) {
            if (info.getPaymentid().equals("P03")) {//月结
                payPop.setPosition(2);
                rbYuejie.setChecked(true);
            } else if (info.getPaymentid().equals("P02")) {
                payPop.setPosition(1);
                rbDaofu.setChecked(true);
            } else {
                payPop.setPosition(0);
                rbJifu.setChecked(true);
            }
        }
        mYunfei.setText(info.getMoney() + "");
        mGoodsMoney.setText(info.getGoodsmoney() + "");
        mRemark.setText(info.getMemotext());
    }

}

/*
 * Runs a quick shipment entry form: it prefills fields, loads picker options and destinations,
 * validates the input and submits it as one flat parameter map. Prefill comes from the optional
 * "model" argument in initViews, then from a mission detail request in getCallInfo. initCallInfo
 * copies that mission into the widgets and calls refreshAreaInfo, which reloads destinations for
 * the receiver location. saveClick validates and then calls commitMessage, whose outcome comes
 * back through this fragment's own KJLogicHandle methods. Losing focus on the waybill field, or
 * scanning a waybill, runs CheckOrder, which can open a dialog that hands the form to
 * ShiMingActivity.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.PhoneClearEditText;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseDataLogic;
import dalrenix.sinforstaff.domain.BaseLogic.KJLogicHandle;
import dalrenix.sinforstaff.domain.EntryLogic;
import dalrenix.sinforstaff.domain.MissionLogic;
import dalrenix.sinforstaff.domain.RealNameLogic;
import dalrenix.sinforstaff.domain.model.AreaInfoModel;
import dalrenix.sinforstaff.domain.model.IsRealNameModel;
import dalrenix.sinforstaff.domain.model.MissionModel;
import dalrenix.sinforstaff.domain.model.objectmodel.DataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.EntryInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.RealNameDataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ShimingFormInfo;
import dalrenix.sinforstaff.listener.LoadedListener;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.activity.ShiMingActivity;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;
import dalrenix.sinforstaff.ui.popupWindow.BaseAreaInfoPop;
import dalrenix.sinforstaff.ui.popupWindow.BaseDataPop;
import dalrenix.sinforstaff.ui.view.AreaLocationPicker2;
import dalrenix.sinforstaff.utils.CustomUtils;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * Implements KJLogicHandle so it can receive the quickEntry submission result, and LoadedListener
 * so the sender picker can report through complete() when its data is ready.
 */
public class QuickEntryFragment extends BaseFragment implements KJLogicHandle, LoadedListener {
    @BindView(R.id.send_telephone)
    PhoneClearEditText mSendTelephone;
    @BindView(R.id.weight)
    ClearEditText mWeight;
    @BindView(R.id.yundan)
    EditText mYundan;
    @BindView(R.id.pay_type)
    TextView mPayType;
    @BindView(R.id.clp_send)
    AreaLocationPicker2 mClpSend;
    @BindView(R.id.clp_rec)
    AreaLocationPicker2 mClpRec;
    @BindView(R.id.mudidi)
    TextView mMudidi;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.send_by)
    ClearEditText mSendBy;
    @BindView(R.id.fuzhuang)
    TextView mFuzhuang;
    @BindView(R.id.idcard)
    ClearEditText mIdcard;
    @BindView(R.id.address_detail)
    ClearEditText mAddressDetail;
    @BindView(R.id.address_detail2)
    ClearEditText mAddressDetail2;
    @BindView(R.id.idcard_ll)
    LinearLayout mIdcardLl;
    @BindView(R.id.money)
    ClearEditText mMoney;
    @BindView(R.id.wupin)
    ClearEditText mWupin;
    @BindView(R.id.edit_mudidi)
    ClearEditText mEditMudidi;
    @BindView(R.id.send_company)
    ClearEditText sendCompany;
    @BindView(R.id.yundan_ll)
    LinearLayout mYundanLl;
    @BindView(R.id.goods_money)
    ClearEditText mGoodsMoney;

    /**
     * Starts as an empty instance so model.getCALLID() in getCallInfo and commitMessage works even
     * when the fragment gets no arguments.
     */
    RealNameDataInfo model = new RealNameDataInfo();
    public static int REQUEST_CODE;
    BaseAreaInfoPop areaInfoPop;
    BaseDataPop optionPopPay;
    BaseDataPop optionPopWupin;
    KJHttpClient httpClient;
    Bundle extras;
    /**
     * Receives the mission applied by initCallInfo. RECEMAN, RECEPHONE, RECECOMPANY, MEMOTEXT and
     * SENDTELNO are read only from here, so no widget on the form can change them.
     */
    MissionInfo mission = new MissionInfo();
    /**
     * A single instance is reused by every dialog confirmation, and each confirmation overwrites
     * the fields it sets.
     */
    ShimingFormInfo info = new ShimingFormInfo();
    EntryInfo entryInfo = new EntryInfo();

    /**
     * Request codes for the scanning activity; onActivityResult uses them to send the result to
     * the ID card field or the waybill field.
     */
    final static int IDCARD_SCAN = 1;
    final static int YUNDAN_SCAN = 2;

    @Override
    public void initTop() {
        enableTop(false);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.fragment_quick_entry);
    }

    @Override
    public void initViews() {
        httpClient = new KJHttpClient(mContext);
        extras = getArguments();
        // Arguments are optional, and a missing or null "model" entry falls back to an empty
        // instance.
        if (extras != null) {
            model = (RealNameDataInfo) extras.getSerializable("model");
            if (model == null) {
                model = new RealNameDataInfo();
            }
        }

        if (model != null) {
            // A card number that is already known hides the ID card row, but the number is still
            // written to mIdcard and sent as CardID.
            if (!StringUtils.isBlank(model.getCARDNO())) {
                mIdcardLl.setVisibility(View.GONE);
            }
            mIdcard.setText(model.getCARDNO());
            mYundan.setText(model.getORDERID());
            mSendBy.setText(model.getREALNAME());

        }

        // The popups are created here, before initData fills them and attaches their listeners.
        areaInfoPop = new BaseAreaInfoPop(getContext());
        optionPopPay = new BaseDataPop(getContext());
        optionPopWupin = new BaseDataPop(getContext());
    }

    /**
     * Shows a cancellable dialog. Confirm copies the waybill number, sender, both picker
     * locations, the sender address and the goods name into info, then starts ShiMingActivity with
     * it as the "model" extra.
     */
    public void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.actitity_dialog_realname, null);
        builder.setView(view);
        builder.setCancelable(true);// 设置是否可以取消
        final AlertDialog dialog = builder.create();
        dialog.show();
        // 设置点击屏幕外Dialog消失
        dialog.setCanceledOnTouchOutside(true);
        Button confirm = (Button) view.findViewById(R.id.btn_ok);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                info.setDelivery_no(mYundan.getText().toString());
                info.setName(mSendBy.getText().toString());
                info.setSend_province(mClpSend.getProvince());
                info.setSend_city(mClpSend.getCity());
                info.setSend_country(mClpSend.getCountry());
                info.setPhone(mSendTelephone.getText().toString());
                info.setSend_address(mAddressDetail.getText().toString());
                info.setRec_province(mClpRec.getProvince());
                info.setRec_city(mClpRec.getCity());
                info.setRec_country(mClpRec.getCountry());
                info.setThing(mWupin.getText().toString());
                Intent intent = new Intent(mContext, ShiMingActivity.class);
                intent.putExtra("model", info);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void editcheck() {
        mYundan.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The isResumed guard stops a focus loss during pause or teardown from starting a
                // network check.
                if (!hasFocus&&isResumed()) {
                    // 失去焦点
                    CheckOrder();
                }
            }
        });
    }

    /**
     * Sends the waybill number to the real-name check, showing the loading indicator until
     * loadFinish hides it.
     */
    public void CheckOrder() {
        showLoading();
        RealNameLogic.Instance().CheckOrderIsRealName(mContext, httpClient, new KJLogicHandle() {
            @Override
            public void success(int code, Object result) {
                IsRealNameModel nameModel = IsRealNameModel.getData(result.toString(), IsRealNameModel.class);
                // Only an isRealName of exactly 1 skips the prompt, and any other value opens the
                // dialog.
                if (nameModel.getIsRealName() == 1) { // 已实名
                } else {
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
        }, mYundan.getText().toString());
    }

    public void getCallInfo() {
        // Without a call id no mission is requested and the form keeps whatever initViews set.
        if (!StringUtils.isBlank(model.getCALLID())) {
            showLoading("获取订单信息");
            // The mission detail is looked up by call id, with the two remaining filters passed as
            // empty strings.
            MissionLogic.Instance().detail(mContext, httpClient, new KJLogicHandle() {
                @Override
                public void success(int code, Object result) {
                    // A null response or null or empty data leaves the form untouched.
                    MissionModel model = MissionModel.getData(result.toString(), MissionModel.class);
                    if (model == null || model.getData() == null || model.getData().isEmpty()) {
                        return;
                    }
                    MissionInfo info = model.getData().get(0);
                    initCallInfo(info);
                }

                @Override
                public void failed() {

                }

                @Override
                public void loadFinish() {
                    hideLoading();
                }
            }, model.getCALLID(), "", "");
        }
    }

    @Override
    public void initListeners() {
        editcheck();
        // Only the receiver picker gets a listener, because the destination list is keyed on the
        // receiver's province, city and county.
        mClpRec.setmListener(addressOptionListener);
    }

    @Override
    public void initData() {
        // Goods-type options are loaded by code "1007", while the three payment options are built
        // locally below.
        optionPopWupin.initData("1007");
        List<DataInfo> dataInfos = new ArrayList<>();
        // The list order fixes the picker positions P01=0, P02=1 and P03=2, which the mapping in
        // initCallInfo relies on.
        dataInfos.add(new DataInfo("P01", "寄付", "1004"));
        dataInfos.add(new DataInfo("P02", "到付", "1004"));
        dataInfos.add(new DataInfo("P03", "月结", "1004"));
        optionPopPay.initData(dataInfos);
        // The listener is attached before initData, so completion of the sender picker's load
        // reaches complete(), which calls getCallInfo a second time.
        mClpSend.setmLoadedListener(this);
        mClpSend.initData();
        mClpRec.initData();
        optionPopWupin.setListener(wupinOptionListener);
        optionPopPay.setListener(payOptionListener);
        areaInfoPop.setListener(areainfoOptionListener);
        getCallInfo();
    }

    /**
     * Copies a mission into the widgets and keeps it in mission for the getters. RECEADDRESS goes
     * to mAddressDetail2 and SENDADDRESS to mAddressDetail, which matches getReceAddress and
     * getSendAddress.
     */
    private void initCallInfo(MissionInfo info) {
        this.mission = info;
        mSendBy.setText(info.getSENDMAN());
        mClpSend.setLocation(info.getSENDPROV(), info.getSENDCITY(), info.getSENDTOWN(), info.getSENDSTREET());
        mAddressDetail2.setText(info.getRECEADDRESS());
        mSendTelephone.setText(info.getSENDMOBILE());
        sendCompany.setText(info.getSENDCOMPANY());
        mClpRec.setLocation(info.getRECEPROV(), info.getRECECITY(), info.getRECETOWN(), info.getRECESTREET());
        mAddressDetail.setText(info.getSENDADDRESS());
        mWupin.setText(info.getGOODSNAME());
        mWeight.setText(info.getWEIGHT());
        // String concatenation turns the goods amount into text, whatever its type, before it is
        // shown.
        mGoodsMoney.setText(info.getGOODSMONEY() + "");
        // Only a non-null code moves the pay picker. P01 selects position 0, P03 selects position 2,
        // and any other code selects position 1.
        if (info.getPAYMENTID() != null) {
            optionPopPay.setPosition(info.getPAYMENTID().equals("P01") ? 0 : info.getPAYMENTID().equals("P03") ? 2 : 1);
        }
        // Runs after mClpRec.setLocation so the destination query uses the mission's receiver
        // location. This also clears any destination chosen earlier.
        refreshAreaInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void updateView() {
    }

    /**
     * Queries destinations for the receiver's current province id, city id and county index. On
     * success the previous destination is cleared from both views, because it may not be in the
     * new list.
     */
    public void refreshAreaInfo() {
        showLoading();
        BaseDataLogic.Instance().baseAreaInfo(mContext, httpClient, new KJLogicHandle() {
            @Override
            public void success(int code, Object result) {
                AreaInfoModel model = AreaInfoModel.getData(result.toString(), AreaInfoModel.class);
                // The popup gets the response's data list directly, and the cleared views below
                // mean getReceSite returns no site until a new destination is picked.
                areaInfoPop.initData(model.getData());
                mMudidi.setText("");
                mEditMudidi.setText("");
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {
                hideLoading();
            }
        }, mClpRec.getProvinceId(), mClpRec.getCityId(), mClpRec.getCountryIndex());
    }

    /**
     * Only the first-level index is used. The label and the editable field both get the popup's
     * text, and getReceSite later compares the editable field against the popup's saved value.
     */
    public OptionsPickerView.OnOptionsSelectListener areainfoOptionListener = new OptionsPickerView.OnOptionsSelectListener() {

        @Override
        public void onOptionsSelect(int options1, int options2, int options3) {
            //返回的分别是三个级别的选中位置
            areaInfoPop.save(options1);
            mMudidi.setText(areaInfoPop.getText());
            mEditMudidi.setText(areaInfoPop.getText());
        }
    };

    /**
     * Any receiver location choice reloads destinations through refreshAreaInfo, which also drops
     * the destination chosen before.
     */
    public OptionsPickerView.OnOptionsSelectListener addressOptionListener = new OptionsPickerView.OnOptionsSelectListener() {

        @Override
        public void onOptionsSelect(int options1, int options2, int options3) {
            //返回的分别是三个级别的选中位置
            refreshAreaInfo();
        }
    };

    public OptionsPickerView.OnOptionsSelectListener wupinOptionListener = new OptionsPickerView.OnOptionsSelectListener() {

        // save records the chosen index, so getText here and getMattType at submit time reflect
        // the same choice.
        @Override
        public void onOptionsSelect(int options1, int options2, int options3) {
            //返回的分别是三个级别的选中位置
            optionPopWupin.save(options1);
            mFuzhuang.setText(optionPopWupin.getText());
        }
    };

    public OptionsPickerView.OnOptionsSelectListener payOptionListener = new OptionsPickerView.OnOptionsSelectListener() {

        // Stores the index first, so mPayType shows the label while getPaymentId returns the code,
        // for example "P02" for position 1.
        @Override
        public void onOptionsSelect(int options1, int options2, int options3) {
            //返回的分别是三个级别的选中位置
            optionPopPay.save(options1);
            mPayType.setText(optionPopPay.getText());
        }
    };

    private String getDaiqianNo() {
        return "";
    }

    /**
     * These getters read the widgets at the moment of submission, so edits made after prefill win
     * over prefilled values.
     */
    private String getOrderId() {
        return mYundan.getText().toString();
    }

    private String getCardId() {
        return mIdcard.getText().toString();
    }

    private String getSendMan() {
        return mSendBy.getText().toString();
    }

    /**
     * SENDAREACODE takes the sender picker's city id, not a county-level id.
     */
    private String getSendAreaid() {
        return mClpSend.getCityId();
    }

    private String getSendPhone() {
        return mSendTelephone.getText().toString();
    }

    private String getReceArea() {
        return mEditMudidi.getText().toString();
    }

    private String getSendStreet() {
        return mClpSend.getStreet();
    }

    private String getReceStreet() {
        return mClpRec.getStreet();
    }

    /**
     * Returns a site only while the typed destination equals the popup's saved value. If the user
     * picks a destination and then edits the text, the site is dropped.
     */
    private String getReceSite() {
        if (com.neo.duan.utils.StringUtils.isBlank(getReceArea())) {
            return "";
        }
        if (getReceArea().equals(areaInfoPop.getValue())) {
            return areaInfoPop.getSite();
        }
        return "";
    }

    private String getReceAddress() {
        return mAddressDetail2.getText().toString();
    }

    private String getSendAddress() {
        return mAddressDetail.getText().toString();
    }

    /**
     * Comes from the loaded mission and not from a widget, so it holds whatever a fresh
     * MissionInfo has until initCallInfo runs.
     */
    private String getReceMan() {
        return mission.getRECEMAN();
    }

    private String getRecePhone() {
        return mission.getRECEPHONE();
    }

    private String getPacknum() {
        return mNumber.getText().toString();
    }

    /**
     * The same text is sent as both WEIGHT and READWEIGHT.
     */
    private String getWeight() {
        return mWeight.getText().toString();
    }

    private String getMattDesc() {
        return mWupin.getText().toString();
    }

    private String getMattType() {
        return optionPopWupin.getValue();
    }

    private String getMoneyValue() {
        return "";
    }

    private String getPaymentId() {
        return optionPopPay.getValue();
    }

    private String getMoney() {
        return mMoney.getText().toString();
    }

    private String getGoodsMoney() {
        return mGoodsMoney.getText().toString();
    }

    private String getSubNo() {
        return "";
    }

    private String getSendProv() {
        return mClpSend.getProvince();
    }

    private String getSendCity() {
        return mClpSend.getCity();
    }

    /**
     * Sent under RECECOUNTY, just as getSendCountry is sent under SENDCOUNTY.
     */
    private String getReceCountry() {
        return mClpRec.getCountry();
    }

    private String getReceProv() {
        return mClpRec.getProvince();
    }

    private String getReceCity() {
        return mClpRec.getCity();
    }

    private String getSendCountry() {
        return mClpSend.getCountry();
    }

    private String getSendCompany() {
        return sendCompany.getText().toString();
    }

    private String getReceCompany() {
        return mission.getRECECOMPANY();
    }

    private String getMemotext() {
        return mission.getMEMOTEXT();
    }

    private String getXinshidaNo() {
        return "";
    }

    private String getSendTelno() {
        return mission.getSENDPHONE();
    }

    /**
     * Required-field checks run before the order-number check, and either failing returns before
     * showLoading, so no spinner is left showing.
     */
    @OnClick(R.id.save)
    public void saveClick() {
        if (!validRequireInput()) {
            return;
        }

        if (!validEntryNo()) {
            return;
        }

        showLoading("保存中");
        commitMessage();
    }

    /**
     * Builds the submission map from the getters and constants and passes this fragment as the
     * handler, so loadFinish hides the "保存中" indicator.
     */
    public void commitMessage() {
        Map<String, String> params = new HashMap<>();
        params.put("ORDERID", getOrderId());
        params.put("SENDMAN", getSendMan());
        params.put("SENDCUST", getDaiqianNo());
        params.put("SENDCOMPANY", getSendCompany());
        params.put("RECEADDRESS", getReceAddress());
        params.put("SENDPHONE", getSendPhone());
        params.put("SENDTELNO", getSendTelno());
        params.put("RECEAREA", getReceArea());
        params.put("RECESITE", getReceSite());
        params.put("SENDSTREET", getSendStreet());
        params.put("RECESTREET", getReceStreet());
        params.put("RECECOMPANY", getReceCompany());
        params.put("SENDADDRESS", getSendAddress());
        params.put("RECEMAN", getReceMan());
        params.put("RECEPHONE", getRecePhone());
        params.put("PACKNUM", getPacknum());
        params.put("WEIGHT", getWeight());
        params.put("READWEIGHT", getWeight());
        params.put("MATTDESC", getMattDesc());
        params.put("MATTTYPE", getMattType());
        params.put("MONEYVALUE", getMoneyValue());
        params.put("PAYMENTID", getPaymentId());
        params.put("MONEY", getMoney());
        params.put("GOODSMONEY", getGoodsMoney());
        params.put("SUBLIST", getSubNo());
        params.put("INSURANCEFEE", "");
        params.put("SENDPROV", getSendProv());
        params.put("SENDCITY", getSendCity());
        params.put("SENDCOUNTY", getSendCountry());
        params.put("RECEPROV", getReceProv());
        params.put("RECECITY", getReceCity());
        params.put("RECECOUNTY", getReceCountry());
        // Marks the scanning terminal with this device's id after the fixed "BarCom:KjAPP;BarId:"
        // prefix.
        params.put("UPDEVICE", "BarCom:KjAPP;BarId:" + BaseApplication.getInstance().getDeviceId_2()); //扫码终端客户该项传值内容"BarCom:KjAPP;BarId:" + BarID
        params.put("CardKey", getXinshidaNo());
        // The call id comes from the argument model rather than from the mission, so it is present
        // even when the mission request returned nothing.
        params.put("CallID", model.getCALLID());
        params.put("CardID", getCardId());
        // Entry type is fixed at "01" for every submission from this form.
        params.put("EnterType", "01");
        params.put("SENDAREACODE", getSendAreaid());
        params.put("MEMOTEXT", getMemotext());

        EntryLogic.Instance().quickEntry(mContext, httpClient, this, params);
    }

    private boolean validEntryNo() {
        // Delegates the waybill format check to CustomUtils, passing the context along with the
        // current order id.
        return CustomUtils.isDalrenixOrder(mContext, getOrderId());
    }

    /**
     * The first failing check shows its toast and returns false. Order id, goods name, weight and
     * freight are capped at 20, 50, 12 and 12 characters, and the sender name and phone only have
     * caps of 20 and 50. For example, a 21-character order id passes the blank check and fails the
     * second one. Goods type and payment are checked through their label text views, not through
     * the popup values.
     */
    private boolean validRequireInput() {
        if (StringUtils.isBlank(getOrderId())) {
            ToastUtil.show("快递单号不能为空");
            return false;
        }
        if (getOrderId().length() > 20) {
            ToastUtil.show("快递单号长度不能超过20");
            return false;
        }
        if (StringUtils.isBlank(mFuzhuang.getText().toString())) {
            ToastUtil.show("物品类型不能为空");
            return false;
        }
        if (StringUtils.isBlank(getMattDesc())) {
            ToastUtil.show("物品名不能为空");
            return false;
        }
        if (getSendMan().length() > 20) {
            ToastUtil.show("寄件人长度不能超过20");
            return false;
        }
        if (getSendPhone().length() > 50) {
            ToastUtil.show("寄件人电话长度不能超过50");
            return false;
        }
        if (getMattDesc().length() > 50) {
            ToastUtil.show("物品名长度不能超过50");
            return false;
        }
        if (StringUtils.isBlank(getWeight())) {
            ToastUtil.show("物品重量不能为空");
            return false;
        }
        if (getWeight().length() > 12) {
            ToastUtil.show("物品重量长度不能超过12");
            return false;
        }
        if (StringUtils.isBlank(getPacknum())) {
            ToastUtil.show("物品件数不能为空");
            return false;
        }
        if (StringUtils.isBlank(mPayType.getText().toString())) {
            ToastUtil.show("付款方式不能为空");
            return false;
        }
        if (StringUtils.isBlank(getMoney())) {
            ToastUtil.show("运费不能为空");
            return false;
        }
        if (getMoney().length() > 12) {
            ToastUtil.show("运费长度不能超过12");
            return false;
        }
        return true;
    }

    @OnClick(R.id.mudidi)
    public void mudidiClick() {
        // The destination list depends on the receiver location, so the popup opens only once a
        // receiver province is set.
        if (mClpRec.provincePresent()) {
            areaInfoPop.showDialog();
        } else {
            ToastUtil.show("请先选择收货地址");
        }
    }

    @OnClick(R.id.scan1)
    public void scan1Click() {
        // The ID card scan passes an extra argument of 3, which the waybill scan leaves out.
        IntentManager.getInstance().goScanningActivity(getActivity(), 0, IDCARD_SCAN, 3);
    }

    @OnClick(R.id.scan2)
    public void scan2Click() {
        IntentManager.getInstance().goScanningActivity(getActivity(), 0, YUNDAN_SCAN);
    }

    @OnClick(R.id.pay_type)
    public void payClick() {
        optionPopPay.showDialog();
    }

    @OnClick(R.id.fuzhuang)
    public void fuzhuangClick() {
        optionPopWupin.showDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatch keys only on the request code and on data being non-null, and reads the
        // "result" extra.
        switch (requestCode) {
            case IDCARD_SCAN:
                if (data != null) {
                    mIdcard.setText(data.getStringExtra("result"));
                }
                break;
            case YUNDAN_SCAN:
                if (data != null) {
                    mYundan.setText(data.getStringExtra("result"));
                    // Setting the text by code does not cause a focus loss, so the real-name check
                    // is started here directly.
                    CheckOrder();
                }
                break;

            default:
                break;
        }
        // Always called after the local handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void failed() {

    }

    @Override
    public void success(int code, Object result) {
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    /**
     * Called for the quickEntry submission, where it clears the indicator shown by saveClick.
     */
    @Override
    public void loadFinish() {
        hideLoading();
    }

    /**
     * Called once the sender picker has loaded. It hides the loading indicator and runs
     * getCallInfo again, so the mission is applied again after the sender picker's data is in
     * place.
     */
    @Override
    public void complete() {
        hideLoading();
        getCallInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

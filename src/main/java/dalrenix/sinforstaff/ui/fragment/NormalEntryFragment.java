/*
 * Runs a shipment entry form that takes an order number, scanned numbers, sender and receiver
 * details, goods, payment and insurance, and submits them in one request. Arguments may carry
 * real-name data in model. A CALL id in that data fills the form from the matching mission, and a
 * keyword lookup can fill the sender from a customer record. Scanner results come back through
 * onActivityResult by request code, and an order number that is not real-name checked opens a
 * dialog leading to ShiMingActivity. Saving validates required input and number rules before
 * quickEntry, whose result comes back to this fragment's own success and loadFinish.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.Unbinder;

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
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseDataLogic;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.EntryLogic;
import dalrenix.sinforstaff.domain.MissionLogic;
import dalrenix.sinforstaff.domain.RealNameLogic;
import dalrenix.sinforstaff.domain.VersionLogic;
import dalrenix.sinforstaff.domain.model.AreaInfoModel;
import dalrenix.sinforstaff.domain.model.CustomerModel;
import dalrenix.sinforstaff.domain.model.IsRealNameModel;
import dalrenix.sinforstaff.domain.model.MissionModel;
import dalrenix.sinforstaff.domain.model.objectmodel.CustomerInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.DataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.EntryInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.RealNameDataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ShimingFormInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.VersionInfo;
import dalrenix.sinforstaff.listener.LoadedListener;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.activity.ShiMingActivity;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;
import dalrenix.sinforstaff.ui.popupWindow.BaseAreaInfoPop;
import dalrenix.sinforstaff.ui.popupWindow.BaseDataPop;
import dalrenix.sinforstaff.ui.view.AreaLocationPicker2;
import dalrenix.sinforstaff.utils.CustomUtils;
import dalrenix.sinforstaff.utils.StringUtils;

public class NormalEntryFragment extends BaseFragment implements BaseLogic
        .KJLogicHandle, LoadedListener {

    /**
     * Request codes passed to goScanningActivity; onActivityResult uses the same values to decide
     * which field gets the scanned text.
     */
    public static final int SCAN1 = 1;
    public static final int SCAN2 = 2;
    public static final int SCAN3 = 3;
    public static final int SCAN4 = 4;
    public static final int SCAN5 = 5;
    /**
     * Real-name data from the arguments: REALNAME, ORDERID and CARDNO prefill fields in initData,
     * and CALLID drives getCallInfo and is sent as CallID.
     */
    RealNameDataInfo model = new RealNameDataInfo();
    @BindView(R.id.client)
    ClearEditText mClientTxt;
    /**
     * Order number field. Losing focus or receiving a scan result starts CheckOrder, and it is
     * sent as ORDERID.
     */
    @BindView(R.id.text1)
    EditText mScan1;
    /**
     * Its text is sent as XFAORDERLIST and must pass isXinshidaiRule.
     */
    @BindView(R.id.text2)
    ClearEditText mScan2;
    /**
     * Comma-separated sub numbers, sent as SUBLIST. A scan here also recomputes the package count
     * in mNumber.
     */
    @BindView(R.id.text3)
    ClearEditText mScan3;
    /**
     * Sent as GOODSID. It is required when the spinner is at position 1.
     */
    @BindView(R.id.text4)
    ClearEditText mScan4;
    @BindView(R.id.text5)
    ClearEditText mScan5;
    @BindView(R.id.send_by)
    ClearEditText mSendBy;
    @BindView(R.id.send_telephone)
    PhoneClearEditText mSendTelephone;
    @BindView(R.id.clp_send)
    AreaLocationPicker2 mClpSend;
    @BindView(R.id.address_detail)
    ClearEditText mAddressDetail;
    @BindView(R.id.rec)
    ClearEditText mRec;
    @BindView(R.id.rec_phone)
    PhoneClearEditText mRecPhone;
    @BindView(R.id.clp_rec)
    AreaLocationPicker2 mClpRec;
    @BindView(R.id.rec_address_detail)
    ClearEditText mRecAddress;
    /**
     * Shows the destination chosen in areaInfoPop. The same text goes into mEditMudidi, which is
     * what gets submitted.
     */
    @BindView(R.id.mudidi)
    TextView mTargetSite;
    /**
     * Position 1 makes mScan4 required in validRequireInput. initCallInfo sets it from the
     * mission's GOODSFLAG.
     */
    @BindView(R.id.spinner)
    Spinner spinner;
    /**
     * Shows the goods type chosen in wupinPop. Validation only checks that this text is not blank.
     */
    @BindView(R.id.fuzhuang)
    TextView mFuzhuang;
    @BindView(R.id.wupin)
    TextView mWupin;
    @BindView(R.id.weight)
    ClearEditText mWeight;
    @BindView(R.id.number)
    ClearEditText mNumber;
    /**
     * Shows the chosen payment text, and validation requires it. The submitted PAYMENTID comes
     * from payPop's value, not from this text.
     */
    @BindView(R.id.cash_pay)
    TextView mPay;
    /**
     * Declared value. It is enabled only when insurance is set to yes, and each edit recomputes
     * the fee in mMoney.
     */
    @BindView(R.id.money_value)
    ClearEditText mMoneyValue;
    @BindView(R.id.isBaojia)
    TextView mBaojia;
    /**
     * Computed insurance fee, sent as INSURANCEFEE. baojiaListener keeps it disabled in both
     * branches, so only code writes it.
     */
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.goods_money)
    ClearEditText mGoodsMoney;
    @BindView(R.id.edit_mudidi)
    ClearEditText mEditMudidi;
    @BindView(R.id.idcard_ll)
    LinearLayout mIdcardLl;
    @BindView(R.id.yundan_ll)
    LinearLayout mYundanLl;
    /**
     * Freight amount, sent as MONEY. It is required and at most 12 characters.
     */
    @BindView(R.id.yunfei)
    ClearEditText mYunfei;
    /**
     * Filled from the mission in initCallInfo. The submitted RECECOMPANY and SENDCOMPANY are read
     * from mission, not from these two fields.
     */
    @BindView(R.id.rece_company)
    ClearEditText receCompany;
    @BindView(R.id.send_company)
    ClearEditText sendCompany;

    Bundle extras;
    VersionInfo versionInfo;
    Unbinder unbinder;
    KJHttpClient httpClient;
    BaseDataPop baojiaPop;
    BaseDataPop wupinPop;
    BaseDataPop payPop;
    OptionsPickerView clientPop;
    BaseAreaInfoPop areaInfoPop;
    /**
     * Starts empty and is replaced by initCallInfo. Its company and memo values are submitted, so
     * without a mission they are whatever an empty MissionInfo returns.
     */
    MissionInfo mission = new MissionInfo();
    /**
     * Result of the last customer lookup. Picker positions in clientPop index into this list.
     */
    ArrayList<CustomerInfo> mCustomers = new ArrayList<>();
    /**
     * One instance is reused: each OK tap in the real-name dialog overwrites its fields before it
     * is sent.
     */
    ShimingFormInfo mInfo = new ShimingFormInfo();

    /**
     * Customer picked in clientPop. Its CUSTID is sent as SENDCUST, or an empty string while none
     * has been picked.
     */
    CustomerInfo info;

    EntryInfo entryInfo = new EntryInfo();

    @Override
    public void initTop() {
        enableTop(false);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.fragment_normal_entry);
    }


    /**
     * Arguments may carry the real-name data under "model". Without it an empty RealNameDataInfo
     * stays in place. The system setting supplies the insurance rate and the declared-value
     * bounds. It is fetched and cached only when no cached copy exists.
     */
    @Override
    public void initViews() {
        httpClient = new KJHttpClient(mContext);
        extras = getArguments();
        if (extras != null) {
            model = (RealNameDataInfo) extras.getSerializable("model");
            if (model == null) {
                model = new RealNameDataInfo();
            }
        }

        versionInfo = CacheManager.newInstance(mContext).getSystemSetting();
        if (versionInfo == null) {
            VersionLogic.Instance().getVersion(mContext, httpClient, new
                    BaseLogic.KJLogicHandle() {

                        @Override
                        public void failed() {

                        }

                        @Override
                        public void success(int code, Object data) {
                            versionInfo = VersionInfo.getData(data.toString(), VersionInfo
                                    .class);
                            CacheManager.newInstance(mContext).cacheSystemSetting(versionInfo);
                        }

                        @Override
                        public void loadFinish() {
                            hideLoading();
                        }

                    });
        }
    }

    /**
     * Asks whether to register the sender's real name. OK copies the current order number, sender,
     * receiver, addresses and goods name into mInfo, opens ShiMingActivity with it under "model",
     * then closes the dialog. Cancel and outside touches only close it.
     */
    public void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final View view = View.inflate(getContext(), R.layout
                .actitity_dialog_realname, null);
        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        Button ok = (Button) view.findViewById(R.id.btn_ok);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Runs CheckOrder each time the order field loses focus, even when its text has not changed
     * since the last check.
     */
    public void editcheck() {
        mScan1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    CheckOrder();
                }
            }
        });
    }

    /**
     * Sends the current order number to the real-name check and shows dialog() when the answer is
     * anything other than 1. The spinner shown here is hidden again in loadFinish.
     */
    public void CheckOrder() {
        showLoading();
        RealNameLogic.Instance().CheckOrderIsRealName(mContext, httpClient, new
                BaseLogic.KJLogicHandle() {

                    @Override
                    public void failed() {

                    }

                    @Override
                    public void success(int code, Object data) {
                        IsRealNameModel model = IsRealNameModel.getData(data
                                .toString(), IsRealNameModel
                                .class);
                        if (model.getIsRealName() != 1) {
                            dialog();
                        }
                    }

                    @Override
                    public void loadFinish() {
                        hideLoading();
                    }

                }, mScan1.getText().toString());
    }

    /**
     * Does nothing without a CALL id. Otherwise it requests the mission detail for that id (the
     * other two filters empty) and fills the form from the first mission returned. Both initData
     * and complete() call it, so the request may run twice.
     */
    public void getCallInfo(){
        if (!StringUtils.isBlank(model.getCALLID()))

        {
            showLoading("获取订单信息");
            MissionLogic.Instance().detail(mContext, httpClient, new
                    BaseLogic.KJLogicHandle() {

                        @Override
                        public void failed() {

                        }

                        @Override
                        public void success(int code, Object data) {
                            MissionModel model = MissionModel.getData(data
                                    .toString(), MissionModel.class);
                            // A missing or empty mission list leaves the form as it is.
                            if (model != null && model
                                    .getData() != null && !model.getData().isEmpty()) {
                                MissionInfo info = model
                                        .getData().get(0);
                                initCallInfo(info);
                            }
                        }

                        @Override
                        public void loadFinish() {
                            hideLoading();
                        }

                    }, model.getCALLID(), "", "");

        }
    }

    @OnClick(R.id.isBaojia)
    public void baojiaClick() {
        baojiaPop.showDialog();
    }

    @Override
    public void initListeners() {

        editcheck();
        // Enter, Done or Search starts the customer lookup. A hardware Enter reports IME_NULL with
        // a down and an up event, so only the down event, or a null event, triggers it. Returning
        // true consumes every editor action on this field.
        mClientTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId == EditorInfo.IME_NULL
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH)
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    getCustomer();
                }
                return true;
            }
        });

        // Position 0 is no and 1 is yes. baojiaListener and initCallInfo depend on index 1 meaning
        // insured, and validRequireInput compares the text with "是".
        baojiaPop = new BaseDataPop(mContext);
        List<DataInfo> baojiaDatas = new ArrayList<>();
        baojiaDatas.add(new DataInfo("否", "否", ""));
        baojiaDatas.add(new DataInfo("是", "是", ""));
        baojiaPop.initData(baojiaDatas);
        baojiaPop.setListener(baojiaListener);


        mMoneyValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The insurance fee is the declared value times the rate from the system setting,
            // shown with two decimals. With a rate of 0.003, a value of 500 shows "1.50". An
            // emptied field, a value that is not yet a number such as ".", or a setting that has
            // not arrived clears the fee.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String myinput = mMoneyValue.getText().toString();
                if (!TextUtils.isEmpty(myinput) && versionInfo != null) {
                    String fl1;
                    try {
                        fl1 = String.format("%.2f", Float.parseFloat(myinput) * versionInfo
                                .getRateInsFee());
                    } catch (NumberFormatException e) {
                        mMoney.setText("");
                        return;
                    }
                    mMoney.setText(fl1);
                } else {
                    mMoney.setText("");
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Prefills order number, sender name and card number from model, and hides the ID card row
     * when a card number is already known. It then wires the address pickers, builds the goods,
     * payment and destination pickers, and tries to load the mission.
     */
    @Override
    public void initData() {
        if (model != null) {
            if (!StringUtils.isBlank(model.getCARDNO())) {
                mIdcardLl.setVisibility(View.GONE);
            }

            mSendBy.setText(model.getREALNAME());
            mScan1.setText(model.getORDERID());
            mScan5.setText(model.getCARDNO());
        }


        // The loaded listener on mClpRec is set before mClpRec.initData() runs, and its completion
        // calls complete(). Only the receiving picker reloads destinations on change.
        mClpSend.setmListener(address1Listener);
        mClpRec.setmLoadedListener(this);
        mClpRec.initData();
        mClpSend.initData();
        mClpRec.setmListener(address2Listener);


        // Goods types are loaded by BaseDataPop from a data code, while the payment choices below
        // are a fixed list.
        wupinPop = new BaseDataPop(mContext);
        wupinPop.initData("1007");
        wupinPop.setListener(wupinListener);
        payPop = new BaseDataPop(mContext);
        // The order P01, P02, P03 matters: initCallInfo maps payment ids to positions 0, 1 and 2.
        // The selected value is sent as PAYMENTID.
        List<DataInfo> payDatas = new ArrayList<>();
        payDatas.add(new DataInfo("P01", "寄付", "1004"));
        payDatas.add(new DataInfo("P02", "到付", "1004"));
        payDatas.add(new DataInfo("P03", "月结", "1004"));
        payPop.initData(payDatas);
        payPop.setListener(payListener);
        areaInfoPop = new BaseAreaInfoPop(mContext);
        areaInfoPop.setListener(areainfoOptionListener);
        // Created empty here. getCustomer fills it with each lookup result.
        clientPop = new OptionsPickerView<CustomerInfo>(mContext);
        getCallInfo();
    }

    /**
     * Fills the form from a mission and keeps it in mission, so its company and memo values are
     * submitted. baojiaPop must already exist, because an insured mission selects it. The
     * receiving location changes here, so the destination list is reloaded at the end.
     */
    private void initCallInfo(MissionInfo info) {
        mission = info;
        mWupin.setText(info.getGOODSNAME());
        mWeight.setText(info.getWEIGHT());
        mSendBy.setText(info.getSENDMAN());
        mSendTelephone.setText(info.getSENDMOBILE());
        mClpSend.setLocation(info.getSENDPROV(), info.getSENDCITY(), info.getSENDTOWN
                (), info
                .getSENDSTREET());
        mClpRec.setLocation(info.getRECEPROV(), info.getRECECITY(), info.getRECETOWN
                (), info
                .getRECESTREET());
        mAddressDetail.setText(info.getSENDADDRESS());
        mRec.setText(info.getRECEMAN());
        mRecPhone.setText(info.getRECEMOBILE());
        mRecAddress.setText(info.getRECEADDRESS());
        // String concatenation turns the goods money value into text for the field.
        mGoodsMoney.setText("" + info.getGOODSMONEY());
        sendCompany.setText(info.getSENDCOMPANY());
        receCompany.setText(info.getRECECOMPANY());
        // P01 selects position 0 of payPop, P03 selects position 2, and any other payment id
        // selects position 1. A null id leaves the picker as it was.
        if (info.getPAYMENTID() != null) {
            payPop.setPosition(info.getPAYMENTID().equals("P01") ? 0 : info.getPAYMENTID().equals("P03") ? 2 : 1);
        }


        // GOODSFLAG 1 selects spinner position 1, which makes mScan4 required. Any other value
        // selects position 0.
        spinner.setSelection(info.getGOODSFLAG() == 1 ? 1 : 0);

        // Only INSURED 1 changes the insurance picker. Other values leave its current position.
        if (info.getINSURED() == 1) {
            baojiaPop.setPosition(1);
        }

        refreshAreaInfo();

    }


    /**
     * Looks up customers by the typed keyword. A blank keyword only shows a toast, and an empty
     * result shows "not found". Otherwise the results fill clientPop, and picking one stores it in
     * info and copies its name, phone and address into the sender fields. The select listener is
     * set again on every lookup.
     */
    private void getCustomer() {
        if (com.neo.duan.utils.StringUtils.isBlank(mClientTxt.getText().toString())) {
            ToastUtil.show("请输入关键字查询");
            return;
        }
        showLoading();
        BaseDataLogic.Instance().getCustomerInfo(mContext, httpClient, mClientTxt
                .getText()
                .toString(), new BaseLogic.KJLogicHandle() {

            @Override
            public void failed() {

            }

            @Override
            public void success(int code, Object data) {
                CustomerModel model = CustomerModel.getData(data
                        .toString(), CustomerModel
                        .class);
                if (model.getData() == null || model.getData().size() == 0) {
                    ToastUtil.show("未找到客户");
                } else {
                    mCustomers = model.getData();
                    clientPop.setPicker(mCustomers);
                    clientPop.setOnoptionsSelectListener(new OptionsPickerView
                            .OnOptionsSelectListener() {

                        @Override
                        public void onOptionsSelect(int options1, int option2,
                                                    int options3) {

                            // Guards against a position outside the current list before indexing.
                            if (mCustomers.size() > options1) {
                                info = mCustomers.get(options1);
                                clientPop.setSelectOptions(options1);
                                mClientTxt.setText(info.getPickerViewText());
                                mSendBy.setText(info.getCUSTNAME());
                                mSendTelephone.setText(info.getTelephone());
                                mAddressDetail.setText(info.getADDRESS());
                            }
                        }
                    });
                    clientPop.setCyclic(false);
                    clientPop.show();
                }
            }

            @Override
            public void loadFinish() {
                hideLoading();
            }

        });
    }

    private String getOrderId() {
        return mScan1.getText().toString();
    }

    private String getXinshidaNo() {
        return mScan2.getText().toString();
    }

    private String getSubNo() {
        return mScan3.getText().toString();
    }

    private String getDaiqianNo() {
        return mScan4.getText().toString();
    }

    private String getCardId() {
        return mScan5.getText().toString();
    }

    private String getSendMan() {
        return mSendBy.getText().toString();
    }

    private String getSendAddress() {
        return mAddressDetail.getText().toString();
    }

    private String getSendPhone() {
        return mSendTelephone.getText().toString();
    }

    private String getReceArea() {
        return mEditMudidi.getText().toString();
    }

    /**
     * Returns the destination site only when the destination text still equals areaInfoPop's
     * value. For example, text "A" with value "A" gives the site, but after the text is edited to
     * "B" it gives an empty string, as does a blank field.
     */
    private String getReceSite() {
        if (!com.neo.duan.utils.StringUtils.isBlank(getReceArea())) {
            if (getReceArea().equals(areaInfoPop.getValue())) {
                return areaInfoPop.getSite();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    private String getReceAddress() {
        return mRecAddress.getText().toString();
    }

    private String getReceMan() {
        return mRec.getText().toString();
    }

    private String getRecePhone() {
        return mRecPhone.getText().toString();
    }

    private String getPacknum() {
        return mNumber.getText().toString();
    }

    private String getWeight() {
        return mWeight.getText().toString();
    }

    private String getMattDesc() {
        return mWupin.getText().toString();
    }

    private String getMattType() {
        return wupinPop.getValue();
    }

    private String getMoneyValue() {
        return mMoneyValue.getText().toString();
    }

    private String getPaymentId() {
        return payPop.getValue();
    }

    private String getMoney() {
        return mYunfei.getText().toString();
    }

    private String getBaojiaMoney() {
        return mMoney.getText().toString();
    }

    private String getGoodsMoney() {
        return mGoodsMoney.getText().toString();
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

    private String getSendProv() {
        return mClpSend.getProvince();
    }

    private String getSendCity() {
        return mClpSend.getCity();
    }

    private String getReceCountry() {
        return mClpRec.getCountry();
    }

    /**
     * The company and memo values come from the loaded mission, not from the company fields on
     * screen.
     */
    private String getSendCompany() {
        return mission.getSENDCOMPANY();
    }

    private String getReceCompany() {
        return mission.getRECECOMPANY();
    }

    private String getMemotext() {
        return mission.getMEMOTEXT();
    }

    /**
     * Sent as SENDAREACODE. It is the sender picker's city id, not a street-level code.
     */
    private String getSendAreaid() {
        return mClpSend.getCityId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * On Next, moves focus from weight to the package count field and shows the keyboard for it.
     * Returning false leaves the action unconsumed.
     */
    @OnEditorAction(R.id.weight)
    public boolean weightNextClick(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            mNumber.setFocusable(true);
            mNumber.requestFocus();
            mNumber.setFocusableInTouchMode(true);
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService
                    (Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mNumber, InputMethodManager.SHOW_IMPLICIT);
        }
        return false;
    }

    /**
     * Required input is checked first, then the number format rules, and only then is the form
     * submitted. Each check shows its own toast and stops at the first failure.
     */
    @OnClick(R.id.save)
    public void saveClick() {
        if (!validRequireInput()) {
            return;
        }
        if (!validEntryNo()) {
            return;
        }
        commitMessage();
    }

    /**
     * Collects every field as strings into one map and submits it through quickEntry with this
     * fragment as handler, so success finishes the activity and loadFinish hides the saving
     * spinner. WEIGHT and READWEIGHT both carry the typed weight, and CardKey is always empty.
     */
    public void commitMessage() {
        showLoading("保存中");

        Map<String, String> data = new HashMap<>();
        data.put("ORDERID", getOrderId());
        data.put("SENDCUST", info == null ? "" : info.getCUSTID());
        data.put("SENDMAN", getSendMan());
        data.put("SENDCOMPANY", getSendCompany());
        data.put("SENDADDRESS", getSendAddress());
        data.put("SENDPHONE", getSendPhone());
        data.put("RECEAREA", getReceArea());
        data.put("RECESITE", getReceSite());
        data.put("SENDAREACODE", getSendAreaid());
        data.put("RECECOMPANY", getReceCompany());
        data.put("SENDSTREET", getSendStreet());
        data.put("RECESTREET", getReceStreet());
        data.put("RECEADDRESS", getReceAddress());
        data.put("RECEMAN", getReceMan());
        data.put("RECEPHONE", getRecePhone());
        data.put("PACKNUM", getPacknum());
        data.put("WEIGHT", getWeight());
        data.put("READWEIGHT", getWeight());
        data.put("MATTDESC", getMattDesc());
        data.put("MATTTYPE", getMattType());
        data.put("MONEYVALUE", getMoneyValue());
        data.put("PAYMENTID", getPaymentId());
        data.put("MONEY", getMoney());
        data.put("GOODSMONEY", getGoodsMoney());
        data.put("SUBLIST", getSubNo());
        data.put("INSURANCEFEE", getBaojiaMoney());
        data.put("SENDPROV", getSendProv());
        data.put("SENDCITY", getSendCity());
        data.put("SENDCOUNTY", getSendCountry());
        data.put("RECEPROV", getReceProv());
        data.put("RECECITY", getReceCity());
        data.put("RECECOUNTY", getReceCountry());
        data.put("GOODSID", getDaiqianNo());
        // The device entry is a fixed prefix followed by the application's device id.
        data.put("UPDEVICE", "BarCom:KjAPP;BarId:" + BaseApplication.getInstance()
                .getDeviceId_2());
        data.put("CardKey", "");
        data.put("CallID", model.getCALLID());
        data.put("XFAORDERLIST", getXinshidaNo());
        data.put("CardID", getCardId());
        data.put("MEMOTEXT", getMemotext());
        data.put("EnterType", "02");

        EntryLogic.Instance().quickEntry(mContext, httpClient, this, data);

    }

    private String getSendStreet() {
        return mClpSend.getStreet();
    }

    private String getReceStreet() {
        return mClpRec.getStreet();
    }

    /**
     * Each scan button opens the scanner with its own request code, so onActivityResult can route
     * the result. The other integer arguments are passed unchanged to goScanningActivity.
     */
    @OnClick(R.id.scan1)
    public void scan1Click() {
        IntentManager.getInstance().goScanningActivity(getActivity(), 0, SCAN1, 3);
    }

    @OnClick(R.id.scan2)
    public void scan2Click() {
        IntentManager.getInstance().goScanningActivity(getActivity(), 0, SCAN2, 5);
    }

    @OnClick(R.id.scan3)
    public void scan3Click() {
        IntentManager.getInstance().goScanningActivity(getActivity(), 7, SCAN3, 1);
    }

    @OnClick(R.id.scan4)
    public void scan4Click() {
        IntentManager.getInstance().goScanningActivity(getActivity(), 0, SCAN4, 2);
    }

    @OnClick(R.id.scan5)
    public void scan5Click() {
        IntentManager.getInstance().goScanningActivity(getActivity(), 0, SCAN5);
    }

    /**
     * Runs the four number rules in order and stops at the first that fails. Sub numbers are split
     * on commas first: "A,B" checks "A" and "B", and an empty field gives a single empty string,
     * as String.split returns.
     */
    private boolean validEntryNo() {
        return CustomUtils.isDalrenixOrder(mContext, getOrderId()) && CustomUtils
                .isXinshidaiRule(mContext, getXinshidaNo()) && CustomUtils
                .isSubRule(mContext,
                        getSubNo().split(",")) && CustomUtils.isDaiqianRule(mContext,
                getDaiqianNo());
    }

    /**
     * 检测数据
     */
    private boolean validRequireInput() {

        if (StringUtils.isBlank(getOrderId())) {
            ToastUtil.show("快递单号不能为空");
            return false;
        } else if (spinner.getSelectedItemPosition() == 1 && TextUtils.isEmpty(mScan4
                .getText())) {
            ToastUtil.show("客户需要代签货单,请填写");
            return false;
        } else if (getOrderId().length() > 20) {
            ToastUtil.show("快递单号长度不能超过20");
            return false;
        } else if (StringUtils.isBlank(mFuzhuang.getText().toString())) {
            ToastUtil.show("物品类型不能为空");
            return false;
        } else if (StringUtils.isBlank(getMattDesc())) {
            ToastUtil.show("物品名不能为空");
            return false;
        } else if (getMattDesc().length() > 50) {
            ToastUtil.show("物品名长度不能超过50");
            return false;
        } else if (!mClpSend.provincePresent()) {
            ToastUtil.show("寄件地址不能为空");
            return false;
        } else if (mClpSend.getText().length() > 100) {
            ToastUtil.show("寄件地址长度不能超过100");
            return false;
        } else if (!mClpRec.provincePresent()) {
            ToastUtil.show("收件地址不能为空");
            return false;
        } else if (mClpRec.getText().length() > 100) {
            ToastUtil.show("收件地址长度不能超过100");
            return false;
        } else if (StringUtils.isBlank(getWeight())) {
            ToastUtil.show("物品重量不能为空");
            return false;
        } else if (getWeight().length() > 12) {
            ToastUtil.show("物品重量长度不能超过12");
            return false;
        } else if (StringUtils.isBlank(getPacknum())) {
            ToastUtil.show("物品件数不能为空");
            return false;
        } else if (StringUtils.isBlank(mPay.getText().toString())) {
            ToastUtil.show("付款方式不能为空");
            return false;
        } else if (StringUtils.isBlank(getMoney())) {
            ToastUtil.show("运费不能为空");
            return false;
        } else if (getSendMan().length() > 20) {
            ToastUtil.show("寄件人长度不能超过20");
            return false;
        } else if (getReceMan().length() > 20) {
            ToastUtil.show("收件人长度不能超过20");
            return false;
        } else if (getSendPhone().length() > 50) {
            ToastUtil.show("寄件人电话长度不能超过50");
            return false;
        } else if (getRecePhone().length() > 50) {
            ToastUtil.show("收件人电话长度不能超过50");
            return false;
        } else if (getMoney().length() > 12) {
            ToastUtil.show("运费长度不能超过12");
            return false;
        }

        // With insurance set to yes, the declared value must lie within the system setting's
        // bounds, both ends allowed. With bounds 100 and 5000, 50 fails, 100 passes and 5001
        // fails.
        if (baojiaPop.getText().equals("是")) {
            if (TextUtils.isEmpty(mMoneyValue.getText().toString())) {
                ToastUtil.show("声明价值不能为空");
                return false;
            } else {
                try {
                    if (Float.parseFloat(mMoneyValue.getText().toString()) > versionInfo
                            .getMaxDeclaredVal() || Float.parseFloat(mMoneyValue.getText().toString())
                            < versionInfo
                            .getMinDeclaredVal()) {
                        ToastUtil.show("声明价值应在" + versionInfo.getMinDeclaredVal() + "元" + "~" + versionInfo
                                .getMaxDeclaredVal() + "元之间");
                        return false;
                    }
                } catch (Exception e) {
                    // As in EleBindActivity: a value that is not a number, or no system setting
                    // to check it against.
                    ToastUtil.show("请输入正确的声明价值");
                    return false;
                }
            }
        }

        return true;
    }

    @OnClick(R.id.fuzhuang)
    public void fuzhuangClick() {
        wupinPop.showDialog();
    }

    @OnClick(R.id.mudidi)
    public void mudidiClick() {
        if (mClpRec.provincePresent()) {
            areaInfoPop.showDialog();
        } else {
            ToastUtil.show("请先选择收货地址");
        }
    }

    @OnClick(R.id.cash_pay)
    public void cashPayClick() {
        payPop.showDialog();
    }


    /**
     * Saves the insurance choice and shows its text. Yes enables the declared value field. No
     * clears the declared value and the fee, so nothing stale is submitted, and disables the
     * input.
     */
    public OptionsPickerView.OnOptionsSelectListener baojiaListener = new OptionsPickerView.OnOptionsSelectListener() {

        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            //返回的分别是选择项的索引
            baojiaPop.save(options1);

            mBaojia.setText(baojiaPop.getText());
            if (options1 == 1) {
                mMoney.setEnabled(false);
                mMoneyValue.setEnabled(true);
            } else {
                mMoney.setText("");
                mMoneyValue.setText("");
                mMoney.setEnabled(false);
                mMoneyValue.setEnabled(false);
            }
        }
    };

    /**
     * Saves the goods type index. The shown text goes to mFuzhuang, and getMattType later reads
     * the saved value.
     */
    public OptionsPickerView.OnOptionsSelectListener wupinListener = new OptionsPickerView.OnOptionsSelectListener() {

        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            //返回的分别是选择项的索引
            wupinPop.save(options1);
            mFuzhuang.setText(wupinPop.getText());
        }
    };

    public OptionsPickerView.OnOptionsSelectListener payListener = new OptionsPickerView.OnOptionsSelectListener() {

        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            //返回的分别是选择项的索引
            payPop.save(options1);
            mPay.setText(payPop.getText());
        }
    };

    /**
     * Writes the chosen destination text to both the display and the edit field that getReceSite
     * compares with the pop's value.
     */
    public OptionsPickerView.OnOptionsSelectListener areainfoOptionListener = new OptionsPickerView.OnOptionsSelectListener() {

        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {

            areaInfoPop.save(options1);
            mTargetSite.setText(areaInfoPop.getText());
            mEditMudidi.setText(areaInfoPop.getText());
        }
    };

    /**
     * Changes to the sender address need no follow-up here.
     */
    public OptionsPickerView.OnOptionsSelectListener address1Listener = new OptionsPickerView.OnOptionsSelectListener() {

        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
        }
    };

    /**
     * Each change of the receiving address reloads the destination list for the new area.
     */
    public OptionsPickerView.OnOptionsSelectListener address2Listener = new OptionsPickerView.OnOptionsSelectListener() {

        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            refreshAreaInfo();
        }
    };

    /**
     * Called whenever the receiving address changes. The destination site shown and the one sent
     * as RECEAREA are cleared because they belonged to the previous area list.
     */
    public void refreshAreaInfo() {
        // The request uses the receiving picker's province id, city id and country index. On
        // success the destination list is replaced.
        showLoading();
        BaseDataLogic.Instance().baseAreaInfo(mContext, httpClient, new BaseLogic.KJLogicHandle() {

            @Override
            public void failed() {

            }

            @Override
            public void success(int code, Object data) {
                AreaInfoModel model = AreaInfoModel.getData(data
                        .toString(), AreaInfoModel
                        .class);
                areaInfoPop.initData(model.getData());
                mTargetSite.setText("");
                mEditMudidi.setText("");
            }

            @Override
            public void loadFinish() {
                hideLoading();

            }

        }, mClpRec.getProvinceId(), mClpRec.getCityId(), mClpRec.getCountryIndex());
    }


    /**
     * Routes scanner results by request code without checking resultCode, and ignores a null
     * Intent. An order number scan also starts the real-name check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case SCAN1:
                if (data != null) {
                    mScan1.setText(data.getStringExtra("result"));
                    CheckOrder();
                }
                break;
            case SCAN2:
                if (data != null) {
                    mScan2.setText(data.getStringExtra("result"));
                }
                break;
            // The package count is one plus the number of comma parts. For example, "A,B" gives 3
            // and a blank result gives 1.
            case SCAN3:
                if (data != null) {
                    String result = data.getStringExtra("result");
                    mScan3.setText(result);
                    if (com.neo.duan.utils.StringUtils.isBlank(result)) {
                        mNumber.setText("1");
                    } else {
                        mNumber.setText("" + (1 + result.split(",").length));
                    }
                }
                break;
            case SCAN4:
                if (data != null) {
                    mScan4.setText(data.getStringExtra("result"));
                }
                break;
            case SCAN5:
                if (data != null) {
                    mScan5.setText(data.getStringExtra("result"));
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //录入成功后关闭页面
    @Override
    public void success(int code, Object data) {
        getActivity().finish();
    }

    /**
     * Hides the spinner shown by commitMessage once the entry request ends.
     */
    @Override
    public void loadFinish() {
        hideLoading();
    }

    @Override
    public void failed() {

    }

    //收件地址数据加载完成
    @Override
    public void complete() {
        hideLoading();
        getCallInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * No presenter is used. The fragment calls the logic singletons directly.
     */
    @Override
    public BasePresenter initPresents() {
        return null;
    }
}

package dalrenix.sinforstaff.ui.activity;

import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.utils.ToastUtil;
import java.util.ArrayList;
import java.util.List;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.AppOrderInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.EntryInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ItemInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.CommonDialog;
import dalrenix.sinforstaff.utils.CallUtils;
import dalrenix.sinforstaff.utils.ThreadPoolUtil;

public class BasePrintActivity extends BaseActivity implements CommonDialog.OnButtonClickListener {

    /********************************************************************************************
     ********************************************************************************************
     ********************************************************************************************
     *
     *      UI
     *
     ********************************************************************************************
     ********************************************************************************************
     ********************************************************************************************/
    /**
     * ui
     */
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
    //订单号
    @BindView(R.id.orderid)
    TextView mOrderId;
    //收货公司
    @BindView(R.id.rev_company)
    TextView mRevCompany;
    //收货人
    @BindView(R.id.rev_man)
    TextView mRevMan;
    //收货人手机
    @BindView(R.id.rev_phone)
    TextView mRevPhone;
    //收货地址
    @BindView(R.id.rev_address)
    TextView mRevAfddress;
    //发货公司
    @BindView(R.id.send_company)
    TextView mSendCompany;
    //发货人
    @BindView(R.id.send_man)
    TextView mSendMan;
    //发货人手机
    @BindView(R.id.send_phone)
    TextView mSendPhone;
    //发货地址
    @BindView(R.id.send_address)
    TextView mSendAddress;
    //物品
    @BindView(R.id.thing)
    TextView mThing;
    //件数
    @BindView(R.id.number)
    TextView mNumber;
    //付款方式
    @BindView(R.id.pay)
    TextView mPay;
    //运费
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.sub_list)
    TextView mSublit;
    @BindView(R.id.dqhd)
    TextView mDqhd;
    @BindView(R.id.xsd)
    TextView mXsd;
    //费用
    @BindView(R.id.fee)
    TextView mFee;
    @BindView(R.id.val)
    TextView mVal;
    //大头笔
    @BindView(R.id.datoubi)
    ClearEditText mDatoubi;
    //代收货款
    @BindView(R.id.daishouhuokuan)
    TextView mDaishouhuokuan;
    //重量
    @BindView(R.id.weight)
    TextView mWeight;
    @BindView(R.id.btn_print)
    XButton mPrintBtn;

    /**
     * data
     */
    boolean isCheckRb1 = false;
    boolean isCheckRb2 = false;
    boolean isCheckRb3 = false;
    boolean isCheckRb4 = false;
    boolean isCheckRb5 = false;
    /**
     * These print flags mirror isCheckRb1/2, isCheckRb5 and isCheckRb4, and they change only
     * through the click handlers below.
     */
    boolean isPrintRb1 = false;
    boolean isPrintRb2 = false;
    boolean isPrintHuokuan = false;
    boolean isHuidan = false;
    EntryInfo info;
    AppOrderInfo model;
    List<ItemInfo> sendItems = new ArrayList<>();
    List<ItemInfo> recvItems = new ArrayList<>();
    private CallUtils sCallUtils;
    private CallUtils rCallUtils;
    @BindView(R.id.tv_remark)
    TextView mRemark;
    @BindView(R.id.tv_upgoodsid)
    TextView tvUpgoodsid;
    @BindView(R.id.tv_transport)
    TextView mTransport;

    CommonDialog dialog;

    /**
     * Builds the no-printer notice. Dismissing it in any way makes the print button clickable
     * again, so this dismiss listener is the one place that undoes a disabled print button.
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
     * Fills the screen from info and model. Both must be set before this runs, because neither is
     * null-checked. The button reads "立即打印" only when the print count is exactly 0; any other
     * count shows "再次打印".
     */
    public void updateView() {
        mOrderId.setText(info.getORDERID());
        if (info.getPrintCount() == 0) {
            mPrintBtn.setText("立即打印");
        } else {
            mPrintBtn.setText("再次打印");
        }
        // Order type 2 hides rows order1_rl, order2_rl and order1_r5. Other types keep them
        // visible.
        if (model.getvOrderType() == 2) {
            findViewById(R.id.order1_rl).setVisibility(View.GONE);
            findViewById(R.id.order2_rl).setVisibility(View.GONE);
            findViewById(R.id.order1_r5).setVisibility(View.GONE);
        }
        mRevAfddress.setText(info.getREVADDRESS() != null ? info.getREVADDRESS() : "无");
        mRevMan.setText(info.getREVMAN() != null ? info.getREVMAN() : "无");
        mSendAddress.setText(info.getSENDADDRESS());
        mSendMan.setText(info.getSENDMAN());
        mRevPhone.setText(info.getREVPHONE() != null ? info.getREVPHONE() : "");
        mSendPhone.setText(info.getSENDPHONE() != null ? info.getSENDPHONE() : "");
        // With privacy on, the X numbers replace the plain phones set above, but only when they
        // are non-empty. Commas become "转", so "A,B" shows as "A转B".
        if (model.getvPrivacy() == 1) {//保护隐私部分显示
            if (!TextUtils.isEmpty(model.getvReceTelX())) mRevPhone.setText(Html.fromHtml(model.getvReceTelX().replace(",", "转")));
            if (!TextUtils.isEmpty(model.getvSendTelX())) mSendPhone.setText(Html.fromHtml(model.getvSendTelX().replace(",", "转")));
        }
        mThing.setText(info.getTHING());
        mNumber.setText(info.getNUMBER());
        mPay.setText(info.getPAY());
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
        // A company is shown only when it is non-empty and not "无". Otherwise the view keeps the
        // visibility the layout gave it.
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
            if(model.getvTranWay().equals("T01")) mTransport.setText("空运");
            if(model.getvTranWay().equals("T02")) mTransport.setText("快运");
            if(model.getvTranWay().equals("T03")) mTransport.setText("货运");
        }
    }


    /**
     * Runs on a pool thread, not the UI thread, so any view change made from there has to be
     * posted back to the UI thread.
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

    @OnClick(R.id.order1_send_phone_rl)
    public void sendCall() {
        // The list is filled only while it is empty, so model changes after the first tap are not
        // picked up. Privacy numbers (tag "1") come before the plain phone (tag "0"). With no
        // numbers at all, the dialog is shown with an empty list.
        if (sendItems.size() == 0) {
            if (!TextUtils.isEmpty(model.getvSendTelX())) {
                sendItems.add(new ItemInfo(model.getvSendTelX(), "1"));
            }
            if (!TextUtils.isEmpty(model.getvSPhone())) {
                sendItems.add(new ItemInfo(model.getvSPhone(), "0"));
            }
        }
        // The call dialog is created once and handed this same list object.
        if (sCallUtils == null) {
            sCallUtils = new CallUtils(this);
            sCallUtils.setPhoneItems(sendItems);
        }
        sCallUtils.show();
    }

    @OnClick(R.id.order1_rev_phone_rl)
    public void recvCall() {
        // Same as sendCall, but with two privacy numbers, X then Y, placed ahead of the plain
        // phone.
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
     * Each toggle keeps the check flag and its print flag equal.
     */
    @OnClick({R.id.order1_rb1_tv, R.id.order2_rb1_tv})
    public void rbClick1() {
        isCheckRb1 = !isCheckRb1;
        isPrintRb1 = isCheckRb1;
        mRb1.setChecked(isCheckRb1);
    }

    @OnClick({R.id.order1_rb2_tv, R.id.order2_rb2_tv})
    public void rbClick2() {
        isCheckRb2 = !isCheckRb2;
        isPrintRb2 = isCheckRb2;
        mRb2.setChecked(isCheckRb2);
    }

    /**
     * This option has no print flag, only the check state.
     */
    @OnClick({R.id.order1_rb3_tv, R.id.order2_rb3_tv})
    public void rbClick3() {
        isCheckRb3 = !isCheckRb3;
        mRb3.setChecked(isCheckRb3);
    }

    @OnClick({R.id.order1_r5_tv, R.id.order2_r5_tv})
    public void rbClick5() {
        // With no cash-on-delivery amount (≤ 0), the box is forced off and both flags keep their
        // old values.
        if (model.getGoodsMoney() <= 0.0f) {
            mRb5.setChecked(false);
            ToastUtil.show("无代收货款");
            return;
        }
        isCheckRb5 = !isCheckRb5;
        isPrintHuokuan = isCheckRb5;
        mRb5.setChecked(isCheckRb5);
    }

    @OnClick({R.id.order1_r4_tv, R.id.order2_r4_tv})
    public void rbClick4() {
        // A null or empty receipt ID blocks the toggle. The box is forced off and the flags are
        // left untouched.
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

}

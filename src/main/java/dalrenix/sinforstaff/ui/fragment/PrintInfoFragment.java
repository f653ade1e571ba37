/*
 * Shows a waybill's sender, receiver, goods and fee details from the fragment arguments, and
 * offers three actions: print, cancel the waybill, or mark it as printed. initViews reads an
 * EntryInfo under "entry" and an AppOrderInfo under "model", then updateView copies their values
 * into the bound text views. Both objects stay in fields that the click handlers read later.
 * Printing hands both objects to PrintAgainActivity. Cancel and set-printed each ask for
 * confirmation, send the order id through a logic singleton and finish the host activity on
 * success.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.RealNameLogic;
import dalrenix.sinforstaff.domain.ThingLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.AppOrderInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.EntryInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.activity.PrintAgainActivity;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;

public class PrintInfoFragment extends BaseFragment {
    @BindView(R.id.orderid)
    TextView mOrderId;
    @BindView(R.id.rev_man)
    TextView mRevMan;
    @BindView(R.id.rev_phone)
    TextView mRevPhone;
    @BindView(R.id.rev_address)
    TextView mRevAfddress;
    @BindView(R.id.send_man)
    TextView mSendMan;
    @BindView(R.id.send_phone)
    TextView mSendPhone;
    @BindView(R.id.send_address)
    TextView mSendAddress;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.weight)
    TextView mWeight;
    @BindView(R.id.thing)
    TextView mThing;
    @BindView(R.id.pay)
    TextView mPay;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.daishouhuokuan)
    TextView mDaishouhuokuan;
    @BindView(R.id.val)
    TextView mVal;
    @BindView(R.id.fee)
    TextView mFee;
    @BindView(R.id.xsd)
    TextView mXsd;
    @BindView(R.id.dqhd)
    TextView mDqhd;
    @BindView(R.id.sub_list)
    TextView mSublit;
    @BindView(R.id.btn_print)
    XButton btnPrint;
    @BindView(R.id.btn_set)
    XButton btnSetPrint;
    @BindView(R.id.rece_company)
    TextView mRececompany;
    @BindView(R.id.send_company)
    TextView mSendcompany;
    @BindView(R.id.print_cancel_ll)
    LinearLayout printCancelLl;

    /**
     * Order record from the "entry" argument; gives the order id, parties, goods and print count,
     * and onViewClicked changes it in place for privacy numbers.
     */
    EntryInfo info;
    /**
     * Order from the "model" argument; gives freight, goods payment, billed weight, company names
     * and the privacy flag and numbers.
     */
    AppOrderInfo model;
    Intent intent;

    String isPrint;


    @Override
    public void initTop() {
        enableTop(false);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.fragment_print_info);
    }

    @Override
    public void initViews() {

        // Thread policy for the calling thread: disk reads, disk writes and network access are
        // detected and only logged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());
        // The VM policy is process-wide and outlives this fragment: a leaked SQLite object is
        // logged and then the process is killed by penaltyDeath.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath().build());

        Bundle args = getArguments();
        // Without arguments, or without a non-null "entry", nothing is read, updateView is not
        // called and the views keep their layout contents.
        if (args != null) {
            if (args.containsKey("entry")) {
                if (args.get("entry") != null) {
                    isPrint = args.getString("isprint");
                    info = (EntryInfo) getArguments().getSerializable("entry");
                    // updateView reads model directly, so it has to be passed together with
                    // "entry".
                    model = (AppOrderInfo) getArguments().getSerializable("model");
                    updateView();
                }
            }


        }

    }

    public void updateView() {
        // ORDERFLAG 0 leaves the top bar and cancel area as laid out. Any other value turns off
        // the right navigation item, and 1 also hides printCancelLl; for example, 2 disables the
        // item but keeps cancelling available.
        if (info.getORDERFLAG() != 0)
            enableRightNav(false);
        if (info.getORDERFLAG() == 1)
            printCancelLl.setVisibility(View.GONE);

        mOrderId.setText(info.getORDERID());

        // A print count of 0 gives the print-now label and shows the button that marks the order
        // printed without printing. Any other count gives the print-again label and leaves that
        // button as the layout sets it.
        if (info.getPrintCount() == 0) {
            btnPrint.setText("立即打印");
            btnSetPrint.setVisibility(View.VISIBLE);
        } else {
            btnPrint.setText("再次打印");
        }

        // "无" fills all three receiver fields only when every one of them is null; if any is set,
        // the values are shown as they are.
        if (info.getREVMAN() == null && info.getREVADDRESS() == null && info.getREVPHONE() == null) {
            mRevMan.setText("无");
            mRevAfddress.setText("无");
            mRevPhone.setText("无");
        } else {
            mRevPhone.setText(info.getREVPHONE());
            // Removes every literal "null" substring from the address, e.g. "Road 5null" becomes
            // "Road 5".
            mRevAfddress.setText(info.getREVADDRESS().replace("null", ""));
            mRevMan.setText(info.getREVMAN());
        }
        mSendcompany.setText(TextUtils.isEmpty(model.getvSCorp())?"":model.getvSCorp());
        mRececompany.setText(TextUtils.isEmpty(model.getvRCorp())?"":model.getvRCorp());
        mSendAddress.setText(info.getSENDADDRESS().replace("null", ""));
        mSendMan.setText(info.getSENDMAN());
        mSendPhone.setText(info.getSENDPHONE());
        mThing.setText(info.getTHING());
        mNumber.setText(info.getNUMBER());  //数量
        mPay.setText(info.getPAY());
        // Freight and goods payment come from model, while fee and val come from info; each gets
        // its unit appended, so a freight of 12 shows as "12元".
        mMoney.setText(model.getvFreight() + "元");  //运费
        mSublit.setText(info.getSUBLIST());
        mDqhd.setText(info.getDqhd());
        mXsd.setText(info.getXsd());
        mFee.setText(info.getFee() + "元");
        mVal.setText(info.getVal() + "元");
        mDaishouhuokuan.setText(model.getvGoodsMoney()+"元");//代收货款
        mWeight.setText(model.getvPayWeight()+"kg");//计费重量

    }

    /**
     * Opens PrintAgainActivity with both objects and finishes the host activity, so going back
     * does not return here. The button is unclickable only during this synchronous call.
     */
    @OnClick(R.id.btn_print)
    public void onViewClicked() {
        btnPrint.setClickable(false);
        // With vPrivacy 1, each non-empty virtual number overwrites the phone in info, with commas
        // turned into "转" and "(隐私号)" appended. For example, "4001,23" becomes "4001转23(隐私号)"; an
        // empty one keeps the original phone.
        if (model.getvPrivacy()==1){
            if (!TextUtils.isEmpty(model.getvReceTelX())){
                info.setREVPHONE(model.getvReceTelX().replace(",","转") + "(隐私号)");
            }
            if (!TextUtils.isEmpty(model.getvSendTelX())){
                info.setSENDPHONE(model.getvSendTelX().replace(",","转") + "(隐私号)");
            }
        }

        intent = new Intent(mContext, PrintAgainActivity.class);
        intent.putExtra("entry", info);
        intent.putExtra("model", model);
        mContext.startActivity(intent);
        btnPrint.setClickable(true);
        getActivity().finish();
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch. Only the positive button sends
     * the cancel request for this order id, and success shows a toast and finishes the host
     * activity.
     */
    @OnClick(R.id.btn_cancel)
    public void cancel() {

        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("运单作废后无法恢复，请确认是否继续？")
                .setCancelable(false)
                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                    }
                })
                .setPositiveButton("确认作废", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ThingLogic.Instance().autocancleorder(mContext, new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {
                            @Override
                            public void success(int type, Object o) {
                                ToastUtil.show("作废操作成功");
                                getActivity().finish();
                            }

                            @Override
                            public void loadFinish() {

                            }

                            @Override
                            public void failed() {

                            }
                        }, info.getORDERID());
                    }
                })
                .show();

    }

    /**
     * Same confirmation pattern as cancel. On confirm, the order id goes to
     * RealNameLogic.AutoSetAppOrderPrints; loadFinish hides the loading indicator and success
     * finishes the host activity.
     */
    @OnClick(R.id.btn_set)
    public void setPrint() {
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("请确认是否将此单设置为已打印状态？")
                .setCancelable(false)
                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        RealNameLogic.Instance().AutoSetAppOrderPrints(mContext, new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {
                            @Override
                            public void success(int type, Object o) {
                                getActivity().finish();
                            }

                            @Override
                            public void loadFinish() {
                                hideLoading();
                            }

                            @Override
                            public void failed() {

                            }
                        }, 1, info.getORDERID(), "", "1");
                    }
                })
                .show();

    }

    @Override
    public void initListeners() {

    }

    /**
     * No presenter; the fragment calls the logic singletons directly.
     */
    @Override
    public BasePresenter initPresents() {
        return null;
    }

    /**
     * The data arrives through the arguments and is shown in initViews, so nothing is loaded here.
     */
    @Override
    public void initData() {

    }

}

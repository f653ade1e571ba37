/*
 * Shows one waybill's sender, receiver, goods and payment details and lets a courier record its
 * sign-off. The order comes either as a serialized object in the launch extras or, when that is
 * null, from a payment-status query keyed by the waybill number. initDataView then fills the
 * fields and chooses between a cash-payment button and the sign-off controls. Photos and a
 * handwritten signature come back through onActivityResult by request code and are kept in four
 * path fields. setImage rebuilds the shared imageList, which both the thumbnail grid and the
 * sign-off upload read, and the activity itself receives the upload's result callbacks.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.Const;
import dalrenix.sinforstaff.domain.BaseDataLogic;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CheckLogic;
import dalrenix.sinforstaff.domain.ContactLogic;
import dalrenix.sinforstaff.domain.SendLogic;
import dalrenix.sinforstaff.domain.model.ContactModel;
import dalrenix.sinforstaff.domain.model.DataModel;
import dalrenix.sinforstaff.domain.model.MenuItem;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.domain.model.objectmodel.DataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ItemInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.OrderNewInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.OptionPop;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import dalrenix.sinforstaff.ui.view.recyclerview.IRecycleView;
import dalrenix.sinforstaff.utils.CallUtils;
import dalrenix.sinforstaff.utils.IPhotoUtils;
import dalrenix.sinforstaff.utils.SPUtils;
import dalrenix.sinforstaff.utils.ScreenUtils;
import dalrenix.sinforstaff.utils.StringUtils;

public class YundanDetailActivity extends BaseActivity implements
        BaseLogic.KJLogicHandle, OptionsPickerView.OnOptionsSelectListener {

    public static String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "qm.png";
    Bitmap bm;

    //确认签收
    @BindView(R.id.queren1)
    XButton querenBtn;
    @BindView(R.id.message1)
    XButton messageBtn;
    @BindView(R.id.cash_pay1)
    XButton cashpayBtn;
    @BindView(R.id.rece_phone)
    TextView recePhone;
    @BindView(R.id.rece_man)
    TextView mRecMan;
    @BindView(R.id.rece_company)
    TextView receCompany;
    @BindView(R.id.send_phone)
    TextView sendPhone;
    @BindView(R.id.send_company)
    TextView sendCompany;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.count)
    TextView count;

    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.edit_qianshou)
    TextView mEditQianshou;
    @BindView(R.id.select_qianshou)
    TextView mSelectQianshou;

    /**
     * Created on first use by either the call or the SMS picker and then reused; each use replaces
     * its item list before showing it.
     */
    private CallUtils callUtils;
    //快单号(快件编号)
    private String order = "";
    //无数据提示
    @BindView(R.id.tv_info_tip)
    TextView tvInfoTip;

    //订单信息
    OrderNewInfo model = new OrderNewInfo();

    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;

    @BindView(R.id.qianhuidan)
    TextView qianhuidan;
    /**
     * Formats the sign-off time for the SMS body, e.g. 14:05 becomes "14时05分", using the device's
     * default time zone.
     */
    SimpleDateFormat sf_time = new SimpleDateFormat("HH时mm分");

    @BindView(R.id.ll_send_info)
    LinearLayout llSendInfo;
    @BindView(R.id.btn_fold)
    XButton btnFold;

    //电话号码
    List<ItemInfo> phoneItems = new ArrayList<>();
    //短信可发送的
    List<ItemInfo> smsItems = new ArrayList<>();

    @BindView(R.id.qianshou_ll)
    LinearLayout qianshouLl;
    @BindView(R.id.tv_remark)
    TextView mRemark;
    @BindView(R.id.send_by)
    TextView mSendBy;
    @BindView(R.id.send_time)
    TextView mSendTime;
    //是否需要待签
    @BindView(R.id.tv_daiqian_state)
    TextView tvDaiqianState;
    boolean isFirst = true;
    /**
     * Cached responses for the signer picker; while either is null, a tap on the picker loads the
     * missing one instead of just showing the dialog.
     */
    DataModel dataModel;
    ContactModel contactModel;
    //手写签名
    @BindView(R.id.qianming)
    XButton mqianming;
    //电子签名图片路径
    String signaturePath;
    //运单图片
    String waybillPath;
    //代签货单
    String goodsPath;
    //其他图片
    String otherPath;
    /**
     * Adapter over imageList, so each setImage call changes what the thumbnail grid shows.
     */
    BaseRecyclerAdapter mAdapter;
    @BindView(R.id.rv_picture)
    IRecycleView rvPicture;
    /**
     * The list the grid displays; the same list is also passed to signForExpress as the images to
     * upload.
     */
    List<MenuItem> imageList = new ArrayList<>();
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    /**
     * Receiver name kept for the SMS template screen.
     */
    String recvMan;

    @BindView(R.id.send_address)
    TextView mSendAddress;
    @BindView(R.id.rec_address)
    TextView mRecAddress;
    @BindView(R.id.btn_pay)
    XButton btnPay;


    /**
     * One picker shared by the dictionary names and the saved contacts; selections arrive in
     * onOptionsSelect.
     */
    OptionPop pop;
    /**
     * Last signature path returned by the handwriting screen; it is also copied into
     * signaturePath.
     */
    String filePath;
    @BindView(R.id.goods_money)
    TextView mGoodsMoney;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.tv_goods_name)
    TextView mGoodsName;
    @BindView(R.id.tv_goods_value)
    TextView mGoodsValue;
    @BindView(R.id.ll_tuijian)
    LinearLayout mCheckboxLl;
    @BindView(R.id.btn_daiqian)
    XButton btnDaiQian;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "签收确认");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_yundan_detail);
    }

    int yundanType = 1;

    @Override
    public void initViews() {
        // Extras are read before the order view is filled. If extras exist but carry no
        // ORDER_INFO, model becomes null, which makes initData fetch the order by number. A
        // waybillPath passed in shows up as the first thumbnail.
        httpClient = getHttpClient();
        pop = new OptionPop(this,true);
        pop.setListener(this);

        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            order = extras.getString("order");
            waybillPath = extras.getString("imagePath");
            model = (OrderNewInfo) extras.getSerializable("ORDER_INFO");
        }
        // Views must be bound before initRecycleView runs, because it uses rvPicture and llPic.
        ButterKnife.bind(this);

        initRecycleView();//图片列表
    }

    /**
     * Fills every view from model; cashClick calls it again after payment, so each branch sets
     * visibility explicitly rather than relying on the layout defaults.
     */
    public void initDataView() {
        if (model.getReturnCode() == 0) {
            llOrderInfo.setVisibility(View.GONE);
            tvInfoTip.setVisibility(View.VISIBLE);
            tvInfoTip.setText(TextUtils.isEmpty(model.getReturnMsg()) ? "未录单!" : model.getReturnMsg());
        }
            // An unpaid order with a positive total shows only the cash button, labelled e.g.
            // "现金支付(12元)" for a total of 12. The signer row and return-receipt checkbox stay
            // hidden until payment succeeds.
            if (model.getIspayed() == 0&&model.getTotalAmount()>0) {
                //未支付，显示现金支付
                cashpayBtn.setText("现金支付" +"("+model.getTotalAmount()+"元"+")");
                mCheckboxLl.setVisibility(View.GONE);
                qianshouLl.setVisibility(View.GONE);
                cashpayBtn.setVisibility(View.VISIBLE);
            }else{
                //不需要现金支付
                enableTitle(true, "签收确认");
                btnPay.setVisibility(View.GONE);
                cashpayBtn.setVisibility(View.GONE);
                messageBtn.setVisibility(View.VISIBLE);
                querenBtn.setVisibility(View.VISIBLE);
                mCheckboxLl.setVisibility(View.VISIBLE);
                qianshouLl.setVisibility(View.VISIBLE);
                // This text is overwritten further down with model.getOrderid(), so the order id
                // from the model is what finally shows.
                mNumber.setText(order);
                if (model.getReturnCode() == 0) messageBtn.setVisibility(View.GONE);
            }

        if (!StringUtils.isBlank(model.getSendman())){
            mSendBy.setText(model.getSendman());
        } else {
            mSendBy.setText(model.getSendcompany());
        }

        // Prefixing an empty string turns the package count into text instead of passing it as a
        // resource id.
        count.setText(""+model.getPacknum());//包裹数
        if (!TextUtils.isEmpty(model.getRececompany())) {
            receCompany.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(model.getSendcompany())) {
            sendCompany.setVisibility(View.VISIBLE);
        }
        receCompany.setText(model.getRececompany());
        sendCompany.setText(model.getSendcompany());
        if (!TextUtils.isEmpty(model.getRecetelx())){
            // Commas in a privacy number become "转", so "138,12" shows as "138转12" followed by a
            // red "隐私号" label. A plain phone is shown only when no privacy number exists.
            recePhone.setText(Html.fromHtml(model.getRecetelx().replace(",","转")+"("+"<font color='#f00f00'>隐私号</font>"+")"));
        } else {
            recePhone.setText(model.getRecephone());
        }
        if (!TextUtils.isEmpty(model.getSendtelx())){
            sendPhone.setText(Html.fromHtml(model.getSendtelx().replace(",","转")+"("+"<font color='#f00f00'>隐私号</font>"+")"));
        } else {
            sendPhone.setText(model.getSendphone());
        }
        // Each list is cleared and rebuilt only when the model supplies it; entries with empty
        // phones are dropped. The item value is the privacy flag for calls and the online flag for
        // SMS.
        List<OrderNewInfo.TelNumber> telnumber = model.getTelnumber();
        List<OrderNewInfo.TelNumber> smsnumber = model.getSmsnumber();
        if (telnumber != null){
            phoneItems.clear();
            for (OrderNewInfo.TelNumber number : telnumber) {
                if (!TextUtils.isEmpty(number.getPhone())) {
                    phoneItems.add(new ItemInfo(number.getPhone(), number.getPrivacy() + ""));
                }
            }
        }

        // messageClick compares these online values as strings against "0".
        if (smsnumber != null){
            smsItems.clear();
            for (OrderNewInfo.TelNumber number : smsnumber){
                if (!TextUtils.isEmpty(number.getPhone())) {
                    smsItems.add(new ItemInfo(number.getPhone(), number.getOnline() + ""));
                }
            }
        }

        recvMan = model.getReceman();
        payType.setText(model.getPaymentdesc());
        weight.setText(String.valueOf(model.getReadweight())+" kg");
        money.setText(String.valueOf(model.getMoney())+" 元");
        qianhuidan.setText(model.getGoodsid());
        mSendAddress.setText(model.getSendAddress());
        mRecAddress.setText(model.getRecvAddress());
        mRecMan.setText(model.getReceman());
        mGoodsMoney.setText(model.getGoodsmoney()+" 元");
        mNumber.setText(model.getOrderid());
        mGoodsName.setText(model.getMattdesc());
        mGoodsValue.setText(model.getInsurancefee()+" 元");
        mRemark.setText(model.getMemotext());
        mSendTime.setText(model.getSenddate());
        //判断是否代签
        if (model.getUpGoodsId() == 1) {
            btnDaiQian.setTextColor(Color.parseColor("#FFFFFF"));
            btnDaiQian.setBackgroundResource(R.drawable.selector_common_blue_btn2);
        }

        //是
        if (model.getUpGoodsId() == 1) {
            tvDaiqianState.setText("是");
            tvDaiqianState.setTextColor(Color.RED);
        }
    }

    @OnClick(R.id.btn_pay)
    public void payClick() {
        IntentManager.getInstance().goPayActivity(this,model.getOrderid());
    }

    @OnClick(R.id.rl_call)
    public void callClick() {
        // Shows the numbers collected in initDataView; with no telnumber list it shows whatever
        // earlier entries remain.
        if (callUtils == null) {
            callUtils = new CallUtils(this);
        }
        callUtils.setPhoneItems(phoneItems);
        callUtils.show();
    }

    @OnClick(R.id.queren1)
    public void querenClick() {
        // Blocks sign-off until the proxy goods-slip photo is taken for orders flagged 1.
        if (model != null) {
            if (model.getUpGoodsId() == 1) {
                if (TextUtils.isEmpty(goodsPath)) {
                    ToastUtil.show("请上传代签货单图片!");
                    return;
                }
            }
        }
        // Disabled to stop repeated submits; loadFinish enables it again once the request ends.
        querenBtn.setEnabled(false);
        Const.ResType = 0;
        Map<String, Object> map = new HashMap<>();
        map.put("orderid", model.getOrderid());
        // backflag is "1" when the return-receipt checkbox is ticked, otherwise "0".
        map.put("backflag", mCheckbox.isChecked() ? "1" : "0");
        map.put("custname", qianshouMan());
        showLoading();
        // Uploads every image currently in imageList with the form; this activity's success,
        // loadFinish and failed methods handle the outcome.
        SendLogic.Instance().signForExpress(mContext, getHttpClient(), map, imageList, this);//带着图片提交签收
    }

    /**
     * Typed text wins unless it is blank; otherwise the picker's text is used. Because
     * onOptionsSelect writes both views, a fresh pick makes them equal.
     */
    public String qianshouMan() {
        if(!StringUtils.isBlank(mEditQianshou.getText().toString())){
            return mEditQianshou.getText().toString();
        } else {
            return mSelectQianshou.getText().toString();
        }
    }

    @Override
    public void onResume() {
        if (!isFirst) {
            isFirst = false;
            initData();
        }
        super.onResume();
    }


    /**
     * Request codes 1 to 4 come from qingming and 99 from the thumbnail click. Each branch updates
     * a path field and then calls setImage to rebuild the grid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any result code of 1 is treated as a returned signature, whatever the request code was.
        // RESULT_OK is -1, so camera results never match this branch.
        if (resultCode == 1) {//手写签名的图片路径
            filePath = intent.getStringExtra("path");
            signaturePath = filePath;
            setImage();
            Const.ResType = 0;
        } else {//拍照图片的路径

            // Nothing changes unless a photo was taken with an image path, or request 99 returned.
            String path = IPhotoUtils.getInstance().getImgUri();
            if ((!TextUtils.isEmpty(path) && resultCode == RESULT_OK) || requestCode == 99) {
                //运单图片路径
                if (requestCode == 2) {
                    waybillPath = path;
                } else if (requestCode == 3) {//代签货单图片路径
                    goodsPath = path;
                } else if (requestCode == 4) {//其他图片路径
                    otherPath = path;
                } else if (requestCode == 99) {
                    // PhotoActivity returns the url of the image to drop. Every path field equal
                    // to it is blanked, so setImage leaves that thumbnail out.
                    if (intent != null) {
                        String url = intent.getStringExtra("url");
                        if (!TextUtils.isEmpty(url)) {
                            if (!TextUtils.isEmpty(waybillPath)) {
                                if (waybillPath.equals(url)) {
                                    waybillPath = "";
                                }
                            }

                            if (!TextUtils.isEmpty(goodsPath)) {
                                if (goodsPath.equals(url)) {
                                    goodsPath = "";
                                }
                            }

                            if (!TextUtils.isEmpty(otherPath)) {
                                if (otherPath.equals(url)) {
                                    otherPath = "";
                                }
                            }

                            if (!TextUtils.isEmpty(signaturePath)) {
                                if (signaturePath.equals(url)) {
                                    signaturePath = "";
                                }
                            }
                        }
                    }
                }


                // Runs for every accepted result, including request 99 when nothing matched, so
                // the grid always reflects the current fields.
                setImage();
            }
        }
    }

    @OnClick({R.id.qianming, R.id.btn_qianshou, R.id.btn_daiqian, R.id.btn_other})
    public void qingming(View v) {
        // Request codes chosen here must match the branches in onActivityResult: 1 for the
        // signature, 2 for the waybill, 3 for the proxy slip, 4 for other images.
        if (v.getId() == R.id.qianming) {

            // Saves the displayed order number under "QIANMING" before the handwriting screen
            // opens.
            SPUtils.put(mContext, "QIANMING", mNumber.getText().toString());
            Intent intent = new Intent(mContext, HandWriteActivity.class);

            //传入单号
            Bundle bundle = new Bundle();
            bundle.putString("orderId", order);
            intent.putExtras(bundle);

            startActivityForResult(intent, 1);
        } else if (v.getId() == R.id.btn_qianshou) {
            // IPhotoUtils keeps the image location, and onActivityResult reads it back through
            // getImgUri.
            IPhotoUtils.getInstance().takePhoto(this, 2);
        } else if (v.getId() == R.id.btn_daiqian) {
            IPhotoUtils.getInstance().takePhoto(this, 3);
        } else if (v.getId() == R.id.btn_other) {
            IPhotoUtils.getInstance().takePhoto(this, 4);
        }
    }
    @OnClick(R.id.btn_fold)
    public void onFold() {
        // Toggles the sender block and flips the button label between expand and collapse.
        if (llSendInfo.getVisibility() == View.VISIBLE) {
            btnFold.setText("展开");
            llSendInfo.setVisibility(View.GONE);
        } else {
            btnFold.setText("收缩");
            llSendInfo.setVisibility(View.VISIBLE);
        }
    }
    @OnClick(R.id.select_qianshou)
    public void qianshouCheck(){
        // Loads whichever source is missing. Both callbacks feed the same picker, so the order
        // they return in does not matter. The first arrival fills the empty picker without showing
        // it, and the second adds its entries and shows the dialog.
        if(dataModel==null||contactModel==null){
            if(dataModel==null) {
                // "1043" selects the dictionary data set requested from BaseDataLogic.
                BaseDataLogic.Instance().baseData(getApplicationContext(), httpClient, new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int cmdFlag, Object obj) {
                        dataModel = DataModel.getData(obj.toString(), DataModel.class);
                        // Resetting to null on empty data makes the next tap request the
                        // dictionary again.
                        if (dataModel == null || dataModel.getData() == null) {
                            dataModel = null;
                            return;
                        }
                        List<DataInfo> modelList = dataModel.getData();
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < modelList.size(); i++) {
                            list.add(modelList.get(i).getDICTNAME());
                        }
                        // A non-empty picker means the contact list already arrived, so the names
                        // are added and the dialog is opened now.
                        if (pop.getData().size() > 0) {
                            pop.addData(list);
                            pop.showDialog();
                        } else {
                            pop.initData(list);
                        }
                    }

                    @Override
                    public void loadFinish() {
                    }

                    @Override
                    public void failed() {
                    }
                }, "1043");
            }
            // A failure here only shows a toast; contactModel stays null, so the next tap retries.
            if(contactModel==null){
                ContactLogic.Instance().list(getApplicationContext(),httpClient,new BaseLogic.KJLogicHandle(){
                    @Override
                    public void success(int cmdFlag, Object obj) {
                        contactModel = ContactModel.getData(obj.toString(), ContactModel.class);
                        if (contactModel == null || contactModel.getData() == null) {
                            ToastUtil.show(getResources().getString(R.string.no_data));
                            return;
                        }
                        // Mirrors the dictionary callback: it appends and shows if the dictionary
                        // came first, otherwise it seeds the picker.
                        if (pop.getData().size() > 0) {
                            pop.addData(contactModel.getContactList());
                            pop.showDialog();
                        } else {
                            pop.initData(contactModel.getContactList());
                        }
                    }
                    @Override
                    public void loadFinish() {
                    }
                    @Override
                    public void failed() {
                        ToastUtil.show("获取常用签收人失败");
                    }
                },"");
            }
        }else {
            // Both sources are cached, so the picker is reopened with no request.
            pop.showDialog();
        }
    }
    /**
     * The path depends on the SMS list. With none, it texts the receiver's phone. With one, it
     * uses that number directly. With several, it asks the courier to pick one. An online value of
     * "0" opens the system SMS app with a prefilled body; any other value opens the template
     * screen.
     */
    @OnClick({R.id.message1, 2131296377})
    public void messageClick() {
        //没有可发短信的号码
        if (smsItems.size() == 0) {
            //短信
            Uri smsToUri = Uri.parse("smsto:"+model.getRecephone());
            Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            intent.putExtra("sms_body", "【示例快递】您好，您的快件单号"+model.getOrderid()+"于"+gettimeToString(System.currentTimeMillis())+"由"+qianshouMan()+"代为签收，如需帮助，请联系收派员"+AccountManager.newInstance(this).getPhone()+"。");
            startActivity(intent);
        } else if (smsItems.size() == 1) {
            // The prefilled body gives the order id, the current time as "HH时mm分", the signer from
            // qianshouMan and the courier's phone from AccountManager.
            if (smsItems.get(0).getItemValue().equals("0")) {
                //短信
                Uri smsToUri = Uri.parse("smsto:"+smsItems.get(0).getItemName());
                Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                intent.putExtra("sms_body", "【示例快递】您好，您的快件单号"+model.getOrderid()+"于"+gettimeToString(System.currentTimeMillis())+"由"+qianshouMan()+"代为签收，如需帮助，请联系收派员"+AccountManager.newInstance(this).getPhone()+"。");
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, SmsTempleActivity.class);
                intent.putExtra("send_phone", smsItems.get(0).getItemName());
                intent.putExtra("type", 1);
                intent.putExtra("orderid", model.getOrderid());
                intent.putExtra("recv_man", recvMan);
                startActivity(intent);
            }
        } else {
            if (callUtils == null) {
                callUtils = new CallUtils(mContext);
            }
            callUtils.setPhoneItems(smsItems);
            // The dialog index i matches smsItems positions because the same list was handed to
            // callUtils just before.
            callUtils.show(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (smsItems.get(i).getItemValue().equals("0")) {
                        //短信
                        Uri smsToUri = Uri.parse("smsto:"+smsItems.get(i).getItemName());
                        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                        intent.putExtra("sms_body", "【示例快递】您好，您的快件单号"+model.getOrderid()+"于"+gettimeToString(System.currentTimeMillis())+"由"+qianshouMan()+"代为签收，如需帮助，请联系收派员"+AccountManager.newInstance(mContext).getPhone()+"。");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, SmsTempleActivity.class);
                        intent.putExtra("send_phone", smsItems.get(i).getItemName());
                        intent.putExtra("type", 1);
                        intent.putExtra("orderid", model.getOrderid());
                        intent.putExtra("recv_man", recvMan);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Converts epoch milliseconds using sf_time, so only hour and minute appear.
     */
    public String gettimeToString(long l) {
        Date d = new Date(l);
        return sf_time.format(d);
    }
    @Override
    public void initListeners() {
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initData() {
        // A model from the extras is shown without a request.
        if (model != null) {
            //初始化界面
            this.initDataView();
        } else {
            // Queries the order by waybill number. A return code of 0 shows the server message, or
            // "未录单" when there is none. A missing or blank order id closes the screen, as does a
            // request failure.
            showLoading("加载中");
            //是否已支付查询
            CheckLogic.Instance().payOrderQuery(this, order, httpClient, new BaseLogic.KJLogicHandle() {
                @Override
                public void success(int code, Object o) {
                    //实体化结果
                    model = BaseModel.getData(o.toString(), OrderNewInfo.class);
                    if (model != null && model.getReturnCode() == 0) {
                        ToastUtil.show(TextUtils.isEmpty(model.getReturnMsg()) ? "未录单 !" : model.getReturnMsg());
                    }

                    if (model != null && !StringUtils.isBlank(model.getOrderid())) {
                        //初始化界面
                        initDataView();
                    } else {
                        ToastUtil.show("未找到订单信息!");
                        closeActivity();
                    }
                }

                @Override
                public void loadFinish() {
                    //关闭提示
                    hideLoading();
                }

                @Override
                public void failed() {
                    // Without order data there is nothing to sign, so a failed query ends the
                    // activity.
                    closeActivity();
                }
            });
        }
    }

    @OnClick(R.id.cash_pay1)
    public void cashClick() {
        showLoading("加载中");
        // On success the local model is marked paid and the view redrawn, which swaps the cash
        // button for the sign-off controls without fetching the order again.
        SendLogic.Instance().cashPay(this, httpClient, new BaseLogic.KJLogicHandle(){
            @Override
            public void success(int code, Object o) {
                model.setIspayed(1);
                initDataView();
            }
            @Override
            public void loadFinish() {
                hideLoading();
            }
            @Override
            public void failed() {
            }
        },model.getOrderid());
    }

    @Override
    public void success(int cmdFlag, Object obj) {
        // Success of the sign-off upload started in querenClick: toast and close.
        setCancelToast(false);
        ToastUtil.show("签收成功!");

        closeActivity();
    }

    @Override
    public void loadFinish() {
        hideLoading();
        // Runs after either outcome, so the confirm button is usable again after a failure.
        querenBtn.setEnabled(true);
    }

    @Override
    public void failed() {
        hideLoading();
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // Stores the chosen index in the picker, then copies its text into both signer views so
        // the typed field also shows the pick.
        pop.save(options1);
        mSelectQianshou.setText(pop.getText());
        mEditQianshou.setText(pop.getText());
    }


    public void initRecycleView() {
        // Each cell shows a local file image fixed at 80dp high with its title in red. Tapping it
        // opens PhotoActivity with request 99, which lets the user remove that image through
        // onActivityResult.
        mAdapter = new BaseRecyclerAdapter<MenuItem>(YundanDetailActivity.this, imageList, R.layout.layout_business_item) {
            @Override
            public void convert(BViewHolder holder, final MenuItem item, OnItemChildClickListener listener) {
                LinearLayout ll = (LinearLayout) holder.getView(R.id.iv_tab);
                ll.setPadding(0, 0, 0, 0);
                ImageView imgPic = (ImageView) holder.getView(R.id.iv_business_item);
                imgPic.setPadding(5, 0, 5, 0);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgPic.getLayoutParams();
                params.height = ScreenUtils.dp2px(mContext, 80f);
                imgPic.setLayoutParams(params);
                imgPic.setImageURI(Uri.fromFile(new File(item.getPath())));
                holder.setText(R.id.tv_business_item, item.getTitle(), Color.RED);

                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        bundle.putString("url", item.getPath());
                        intent.putExtras(bundle);
                        YundanDetailActivity.this.startActivityForResult(intent, 99);
                    }
                });
            }
        };

        // Four thumbnails per row; at most four images exist, so they fit on one row.
        GridLayoutManager manager = new GridLayoutManager(mContext,4,GridLayoutManager.VERTICAL,false);
        rvPicture.setLayoutManager(manager);
        mAdapter.setEnableEmpty(false);
        rvPicture.setAdapter(mAdapter);
        // Shows any waybillPath passed in the extras straight away.
        setImage();
    }

    public void setImage() {
        // Rebuilt from scratch in a fixed order: waybill, proxy slip, other, signature. For
        // example, with only a waybill and a signature set, the grid shows those two tiles in that
        // order.
        imageList.clear();
        if (!TextUtils.isEmpty(waybillPath)) {
            imageList.add(new MenuItem("运单图片", waybillPath, "waybill"));
        }

        if (!TextUtils.isEmpty(goodsPath)) {
            imageList.add(new MenuItem("代签货单", goodsPath, "goods"));
        }

        if (!TextUtils.isEmpty(otherPath)) {
            imageList.add(new MenuItem("其他", otherPath, "other"));
        }
        if (!TextUtils.isEmpty(signaturePath)) {
            imageList.add(new MenuItem("电子签名", signaturePath, "signature"));
        }

        // The whole picture section is hidden when no image path is set.
        if (imageList.size() > 0) {
            llPic.setVisibility(View.VISIBLE);
        } else {
            llPic.setVisibility(View.GONE);
        }
        // Passes the same list the upload uses, so the grid and the submitted images stay in step.
        mAdapter.setData(imageList);
    }

}

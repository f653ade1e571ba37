/*
 * Shows a signature pad where a courier captures a handwritten signature, in one of two modes
 * chosen by the launching intent. With TYPE 1 it also loads the order from CheckLogic and shows
 * the receiver and payment details. It keeps waybill, proxy-goods and other photos in three path
 * fields, which setImage rebuilds into the grid list, and submits them with the signature through
 * SendLogic. In any other mode the signature file path is handed back to the caller as the
 * activity result. Call and SMS buttons reuse the phone and SMS number lists filled when the order
 * loads.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CheckLogic;
import dalrenix.sinforstaff.domain.SendLogic;
import dalrenix.sinforstaff.domain.model.MenuItem;
import dalrenix.sinforstaff.domain.model.OrderNewModel;
import dalrenix.sinforstaff.domain.model.objectmodel.ItemInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.OrderNewInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.LinePathView;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import dalrenix.sinforstaff.ui.view.recyclerview.IRecycleView;
import dalrenix.sinforstaff.utils.CallUtils;
import dalrenix.sinforstaff.utils.IPhotoUtils;
import dalrenix.sinforstaff.utils.ScreenUtils;
import dalrenix.sinforstaff.utils.StringUtils;

public class HandWriteActivity extends BaseActivity {

    @BindView(R.id.view)
    LinePathView mPathView;

    @BindView(R.id.rv_order_info)
    RelativeLayout rvInfo;
    @BindView(R.id.rl_send)
    RelativeLayout rlSend;
    @BindView(R.id.tv_order_no_recv)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_recv_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_recv_phone)
    TextView tvOrderPhone;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPayType;
    @BindView(R.id.tv_order_sum)
    TextView tvOrderSum;
    @BindView(R.id.tv_order_weight)
    TextView tvOrderWeight;
    @BindView(R.id.tv_order_fare)
    TextView tvOrderFare;
    @BindView(R.id.tv_recv_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_order_back)
    TextView tvOrderBackNo;
    @BindView(R.id.tv_order_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_order_value)
    TextView tvOrderValue;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.btn_daiqian)
    XButton btnDaiQian;
    @BindView(R.id.tv_daiqian_state)
    TextView tvDaiqianState;

    @BindView(R.id.rv_picture)
    IRecycleView rvPicture;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;

    BaseRecyclerAdapter mAdapter;

    /**
     * Read from the ConstKey.TYPE extra with a default of 0; only the value 1 turns on order
     * loading, the photo grid and submission.
     */
    private int type;
    String orderId;
    String recvMan;
    String recvPhone;
    OrderNewInfo orderInfo;

    public static int DIANZI_QIANMING = 1;
    /**
     * Every signature is saved under this one fixed file at the root of external storage, and this
     * same path goes into the upload list or the returned intent.
     */
    public static String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "qm.png";

    /**
     * Result code passed to setResult; 1 is Activity.RESULT_FIRST_USER, not RESULT_OK (-1), so
     * callers must check for 1.
     */
    int ok = 1;

    private CallUtils callUtils;

    /**
     * Shared with the adapter. setImage rebuilds it from the three path fields, and savename may
     * append the signature entry at its end.
     */
    List<MenuItem> imageList = new ArrayList<>();

    String waybillPath;
    String goodsPath;
    String otherPath;

    /**
     * Both lists are filled once per order load, and the call and SMS dialogs read them.
     */
    List<ItemInfo> phoneItems = new ArrayList<>();
    List<ItemInfo> smsItems = new ArrayList<>();

    @Override
    public void initTop() {
        type = getIntent().getIntExtra(ConstKey.TYPE, 0);
        enableTop(true);
        enableTitle(true, "手写签名");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_hand_write);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId");

            // Prefills the waybill photo from the "seqId" extra, so the first setImage call in
            // initRecycleView already shows it.
            waybillPath = bundle.getString("seqId");
        }
        ButterKnife.bind(this);
        mPathView.setBackColor(Color.WHITE);

        // The order panel and photo grid exist only in mode 1; mAdapter is created only here.
        if (type == 1) {
            rvInfo.setVisibility(View.VISIBLE);
            rlSend.setVisibility(View.VISIBLE);
            initRecycleView();
        }

    }

    @Override
    public void initData() {

        if (!TextUtils.isEmpty(orderId))
            tvOrderNo.setText(orderId);

        if (type == 1) {
            // The response holds a list of orders, and only the first entry is used; a null or
            // empty list leaves every field at its layout default.
            CheckLogic.Instance().newQuery(this, orderId, 0, 1, 1, 1, httpClient, new BaseLogic.KJLogicHandle() {
                @Override
                public void success(int i, Object o) {
                    OrderNewModel orderNewModel = OrderNewModel.getData(o.toString(), OrderNewModel.class);
                    if (orderNewModel != null && orderNewModel.getData() != null && !orderNewModel.getData().isEmpty()) {
                        orderInfo = (OrderNewInfo) orderNewModel.getData().get(0);
                        tvOrderName.setText(orderInfo.getReceman());
                        //有隐私号时优先显示隐私号
                        if (TextUtils.isEmpty(orderInfo.getRecetelx()) && TextUtils.isEmpty(orderInfo.getRecetely())) {
                            tvOrderPhone.setText(orderInfo.getRecephone());
                        } else {
                            // A privacy number takes priority over recephone, and x is checked
                            // before y. For example "1234,56" displays as "1234转56" followed by
                            // the red privacy label.
                            if (!TextUtils.isEmpty(orderInfo.getRecetelx())) {
                                tvOrderPhone.setText(Html.fromHtml(orderInfo.getRecetelx().replace(",", "转") + "(<font color='#f00f00'>隐私号</font>)"));
                            } else {
                                tvOrderPhone.setText(Html.fromHtml(orderInfo.getRecetely().replace(",", "转") + "(<font color='#f00f00'>隐私号</font>)"));
                            }
                        }

                        List<OrderNewInfo.TelNumber> business_order = orderInfo.getTelnumber();
                        List<OrderNewInfo.TelNumber> smsnumber = orderInfo.getSmsnumber();
                        if (business_order != null) {
                            for (OrderNewInfo.TelNumber orderTel : business_order) {
                                if (!TextUtils.isEmpty(orderTel.getPhone())) {
                                    // The item value is the privacy flag turned into a string, so
                                    // CallUtils receives number and flag pairs.
                                    phoneItems.add(new ItemInfo(orderTel.getPhone(), orderTel.getPrivacy() + ""));
                                }
                            }
                        }

                        if (smsnumber != null) {
                            for (OrderNewInfo.TelNumber orderTel : smsnumber) {
                                if (!TextUtils.isEmpty(orderTel.getPhone())) {
                                    // The item value is the online flag as a string; sendSms
                                    // treats "0" as a plain number that gets a direct SMS.
                                    smsItems.add(new ItemInfo(orderTel.getPhone(), orderTel.getOnline() + ""));
                                }
                            }
                        }

                        recvMan = orderInfo.getReceman();
                        recvPhone = orderInfo.getRecephone();

                        tvOrderSum.setText(String.valueOf(orderInfo.getPacknum()));
                        tvOrderWeight.setText(orderInfo.getReadweight() + "KG");
                        tvOrderPayType.setText(orderInfo.getPaymentdesc());
                        tvOrderFare.setText(String.valueOf(orderInfo.getMoney()) + "元");
                        tvOrderMoney.setText(String.valueOf(orderInfo.getGoodsmoney()) + "元");
                        tvOrderBackNo.setText(orderInfo.getGoodsid());
                        tvGoodsName.setText(orderInfo.getMattdesc());
                        tvOrderValue.setText(String.valueOf(orderInfo.getInsurancefee()) + "元");
                        tvRemark.setText(StringUtils.nullToString(orderInfo.getMemotext()));

                        // An upGoodsId of 1 marks an order that needs a proxy-goods photo: the
                        // button is highlighted, the state reads yes in red, and savename refuses
                        // to submit without goodsPath.
                        if (orderInfo.getUpGoodsId() == 1) {
                            btnDaiQian.setTextColor(Color.parseColor("#FFFFFF"));
                            btnDaiQian.setBackgroundResource(R.drawable.selector_common_blue_btn2);
                        }

                        if (orderInfo.getUpGoodsId() == 1) {
                            tvDaiqianState.setText("是");
                            tvDaiqianState.setTextColor(Color.RED);
                        }
                    }
                }

                @Override
                public void failed() {

                }

                @Override
                public void loadFinish() {

                }
            });
        }
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @OnClick(2131297182)
    public void savename() {
        // getTouched guards against saving an empty pad; without any strokes the user only gets a
        // toast.
        if (mPathView.getTouched()) {
            try {
                mPathView.save(path, true, 10);
                if (type == 1) {

                    // The check runs after the signature file is written, so an early return still
                    // leaves that file on disk.
                    if (orderInfo != null && orderInfo.getUpGoodsId() == 1) {
                        if (TextUtils.isEmpty(goodsPath)) {
                            ToastUtil.show("请上传代签货单图片!");
                            return;
                        }
                    }

                    // Appends the signature only if the last entry is not already one, so retrying
                    // after a failed upload does not add it twice. setImage clears the list, which
                    // removes it again.
                    if (imageList.size() <= 0 || !imageList.get(imageList.size() - 1).getName().equals("signature")) {
                        imageList.add(new MenuItem("电子签名", path, "signature"));
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("orderid", orderId);
                    showLoading();
                    // Sends the order id together with every photo in imageList. On success the
                    // toast is not cancelled on exit and the activity closes; loadFinish always
                    // hides the loading indicator.
                    SendLogic.Instance().signForExpress(mContext, getHttpClient(), map, imageList, new BaseLogic.KJLogicHandle() {
                        @Override
                        public void success(int i, Object o) {
                            setCancelToast(false);
                            ToastUtil.show("签收成功!");
                            finish();
                        }

                        @Override
                        public void failed() {

                        }

                        @Override
                        public void loadFinish() {
                            hideLoading();
                        }
                    });
                } else {
                    // Non-order mode: the caller reads the saved file location from the "path"
                    // extra.
                    Intent intent = new Intent();
                    intent.putExtra("path", path);
                    setResult(ok, intent);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.show("您没有签名");
        }
    }

    // 清除签名及拍照按钮的单击事件
    @OnClick({R.id.btn_qianshou, R.id.btn_other, R.id.btn_daiqian, R.id.clear})
    public void clearback(View v) {
        // Request codes 2, 3 and 4 pick the waybill, proxy-goods and other slot in
        // onActivityResult, so each slot holds only its latest capture.
        if (v.getId() == R.id.clear) {
            mPathView.clear();
        } else if (v.getId() == R.id.btn_qianshou) {
            IPhotoUtils.getInstance().takePhoto(this, 2);
        } else if (v.getId() == R.id.btn_daiqian) {
            IPhotoUtils.getInstance().takePhoto(this, 3);
        } else if (v.getId() == R.id.btn_other) {
            IPhotoUtils.getInstance().takePhoto(this, 4);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The photo path comes from IPhotoUtils' last capture, not from data, and a cancelled
        // capture for requests 2, 3 and 4 is ignored. When that path is empty, nothing below runs,
        // including the 99 removal branch.
        if (requestCode >= 2 && requestCode <= 4 && resultCode != RESULT_OK) {
            return;
        }
        String uri = IPhotoUtils.getInstance().getImgUri();

        if (!TextUtils.isEmpty(uri)) {
            if (requestCode == 2) {
                waybillPath = uri;
            } else if (requestCode == 3) {
                goodsPath = uri;
            } else if (requestCode == 4) {
                otherPath = uri;
            } else if (requestCode == 99) {
                if (data != null) {
                    String url = data.getStringExtra("url");
                    if (!TextUtils.isEmpty(url)) {
                        if (!TextUtils.isEmpty(waybillPath) && waybillPath.equals(url)) {
                            waybillPath = "";
                        }

                        if (!TextUtils.isEmpty(goodsPath) && goodsPath.equals(url)) {
                            goodsPath = "";
                        }

                        if (!TextUtils.isEmpty(otherPath) && otherPath.equals(url)) {
                            otherPath = "";
                        }
                    }
                }
            }

            // Runs after any change or removal, so the grid always reflects the three path fields.
            setImage();
        }

    }

    public void initRecycleView() {
        // The adapter is built over the imageList object itself. setImage clears and refills that
        // same list and then passes it back through setData.
        mAdapter = new BaseRecyclerAdapter<MenuItem>(this, imageList, R.layout.layout_business_item) {
            @Override
            public void convert(BViewHolder viewHolder, final MenuItem item, OnItemChildClickListener onItemChildClickListener) {

                LinearLayout linearLayout = (LinearLayout) viewHolder.getView(R.id.iv_tab);
                linearLayout.setPadding(0, 0, 0, 0);

                ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_business_item);
                imageView.setPadding(5, 0, 5, 0);

                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                // Fixes each thumbnail at 80dp high whatever the image size; the grid's four
                // columns set the width.
                linearParams.height = ScreenUtils.dp2px(mContext, 80);
                imageView.setLayoutParams(linearParams);

                imageView.setImageURI(Uri.fromFile(new File(item.getPath())));
                viewHolder.setText(R.id.tv_business_item, item.getTitle(), Color.RED);


                // Tapping a thumbnail opens PhotoActivity with its path; the result arrives with
                // request code 99 and can clear that slot.
                viewHolder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoActivity.class);
                        Bundle param = new Bundle();
                        param.putInt("type", 0);
                        param.putString("url", item.getPath());
                        intent.putExtras(param);
                        HandWriteActivity.this.startActivityForResult(intent, 99);
                    }
                });
            }
        };

        GridLayoutManager manager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        rvPicture.setLayoutManager(manager);
        // Turning off the adapter's empty view lets setImage hide the whole llPic section instead
        // when no photos exist.
        mAdapter.setEnableEmpty(false);
        rvPicture.setAdapter(mAdapter);
        setImage();

    }


    /**
     * Order is fixed: waybill, then proxy goods, then other. Empty slots are skipped, so the list
     * has zero to three entries before savename adds the signature.
     */
    public void setImage() {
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

        if (imageList.size() > 0) {
            llPic.setVisibility(View.VISIBLE);
        } else {
            llPic.setVisibility(View.GONE);
        }
        // Requires mAdapter, which exists only after initRecycleView has run in mode 1.
        mAdapter.setData(imageList);

    }

    @OnClick(2131296725)
    public void toCall() {
        // The CallUtils instance is created lazily and shared with sendSms, so each use resets its
        // items first.
        if (callUtils == null) {
            callUtils = new CallUtils(this);
        }
        callUtils.setPhoneItems(phoneItems);
        callUtils.show();
    }

    @OnClick(2131296721)
    public void sendSms() {


        // With no SMS numbers from the order, the message goes straight to recephone through the
        // SMS app with a prefilled body containing the order id and the courier's phone.
        if (smsItems.size() == 0) {
            Uri uri = Uri.parse("smsto:" + recvPhone);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra("sms_body", "【示例快递】您好，您的快件已到了单号: " + orderId + "，有问题请联系收派员" + AccountManager.newInstance(this).getPhone() + "。");
            startActivity(intent);
        } else if (smsItems.size() == 1) {

            // An online value of "0" means a direct SMS; any other value opens SmsTempleActivity
            // with the number, order id and receiver name.
            if (smsItems.get(0).getItemValue().equals("0")) {
                Uri uri = Uri.parse("smsto:" + smsItems.get(0).getItemName());
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.putExtra("sms_body", "【示例快递】您好，您的快件已到了单号: " + orderId + "，有问题请联系收派员" + AccountManager.newInstance(this).getPhone() + "。");
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, SmsTempleActivity.class);
                intent.putExtra("send_phone", smsItems.get(0).getItemName());
                intent.putExtra("type", 1);
                intent.putExtra("orderid", orderId);
                intent.putExtra("recv_man", recvMan);
                startActivity(intent);
            }


        } else {
            // With two or more numbers the user picks one from the dialog, and which indexes
            // smsItems. It applies the same "0" rule as the single-number case.
            if (callUtils == null) {
                callUtils = new CallUtils(mContext);
            }
            callUtils.setPhoneItems(smsItems);
            callUtils.show(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (smsItems.get(which).getItemValue().equals("0")) {
                        Uri uri = Uri.parse("smsto:" + smsItems.get(which).getItemName());
                        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                        intent.putExtra("sms_body", "【示例快递】您好，您的快件已到了单号: " + orderId + "，有问题请联系收派员" + AccountManager.newInstance(mContext).getPhone() + "。");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, SmsTempleActivity.class);
                        intent.putExtra("send_phone", smsItems.get(which).getItemName());
                        intent.putExtra("type", 1);
                        intent.putExtra("orderid", orderId);
                        intent.putExtra("recv_man", recvMan);
                        startActivity(intent);
                    }
                }
            });
        }

    }

}

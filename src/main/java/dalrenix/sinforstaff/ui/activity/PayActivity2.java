/*
 * Requests payment for one or more orders and shows the amount due and a QR code for the payment
 * URL. initTop builds orderid and wires the right title button to close the screen. initData sends
 * orderid to SendLogic.pay. success shows the total fee and draws the code, and loadFinish hides
 * the loading view. Unlike PayActivity, it does not poll for the payment state.
 */
package dalrenix.sinforstaff.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.WriterException;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.CommonTitleBarView;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.SendLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.PayInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.BitmapUtil;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * 在线支付
 */
public class PayActivity2 extends BaseActivity implements BaseLogic.KJLogicHandle {
    Bundle bundle;
    String orderid = "";

    @BindView(R.id.qrcode)
    ImageView mQrCode;
    @BindView(R.id.tv_money)
    TextView mMoney;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "在线支付");
        enableBack(true);
        enableRightNav(true, "完成");

        // Without extras orderid stays empty and the pay request goes out with it.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // both callers hand the chosen orders as "order_list"; the pay call takes them comma-joined
            orderid = bundle.getStringArrayList("order_list") == null ? bundle.getString("orderid") : android.text.TextUtils.join(",", bundle.getStringArrayList("order_list"));
        }
        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRight() {
                // The "完成" button closes the screen through closeActivity.
                closeActivity();
            }
        });
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initLayouts() {
        // Shares the activity_pay layout with PayActivity but binds only the QR image and the
        // money text.
        setContentView(R.layout.activity_pay);
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        showLoading("加载中");
        SendLogic.Instance().pay(this, httpClient, this, orderid);
    }

    @Override
    public void success(int s, Object obj) {
        // Unlike PayActivity, the parse is not wrapped in try, so a parse failure is not caught
        // here.
        PayInfo model = PayInfo.getData(obj.toString(), PayInfo.class);
        // The amount is shown before the URL check, so it stays visible even when no code can be
        // drawn.
        mMoney.setText(model.getTotalFee() + "元");
        // A blank URL ends here with a toast and leaves the QR image unchanged.
        if (StringUtils.isBlank(model.getUrl())) {
            ToastUtil.show("生成支付订单错误");
            return;
        }
        try {
            // Encodes the URL into a 200-pixel QR code; on WriterException the stack trace is
            // printed and the image is not set.
            Bitmap bitmap = BitmapUtil.createQRCode(model.getUrl().toString(), 200);
            mQrCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void failed() {

    }

    @Override
    public void loadFinish() {
        // Ends the loading shown in initData.
        hideLoading();
    }

    @Override
    public void onError(String s) {
        BaseLogic.KJLogicHandle.super.onError(s);
    }

}

/*
 * Shows the signed-in employee's name, phone and site, and a QR code fetched from the server.
 * initData fills the text from AccountManager, then calls ThingLogic.getQRcode with a fresh
 * KJHttpClient. The request is handled by an anonymous callback: it parses the response into
 * MyQRcodeModel, turns the returned URL into a bitmap and puts it in the image view. The activity
 * also implements KJLogicHandle itself, but getQRcode uses the anonymous handler, not those
 * methods.
 */
package dalrenix.sinforstaff.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.WriterException;
import com.neo.duan.mvp.present.BasePresenter;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ThingLogic;
import dalrenix.sinforstaff.domain.model.MyQRcodeModel;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.BitmapUtil;

/**
 * 我的二维码
 *
 */
public class MyQrcodeActivity extends BaseActivity implements BaseLogic.KJLogicHandle {
    @BindView(R.id.qrcode)
    ImageView mQrCode;

    @BindView(R.id.tv_qr_name)
    TextView tvName;
    @BindView(R.id.tv_qr_site)
    TextView tvSite;
    String orderid="";
    Bundle bundle;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "我的二维码");
        enableBack(true);
        enableRightNav(false);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_qrcode);
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
    }

    @Override
    public void initData() {
        // The name is bold, and the phone follows after two non-breaking spaces in a dark grey
        // font. Html.fromHtml turns this markup into styled text.
        tvName.setText(Html.fromHtml("<b>" + AccountManager.newInstance(this).getEmpName() + "</b>" +
                "&nbsp&nbsp<font color=#262626>" + AccountManager.newInstance(this).getPhone() + "<font/>"));
        tvSite.setText(AccountManager.newInstance(this).getSitename());


        // A new KJHttpClient is built here instead of using the httpClient set in initViews.
        ThingLogic.Instance().getQRcode(mContext, new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int i, Object o) {
                // The response is read as text through toString() and parsed into the model before
                // its QR code URL is used.
                MyQRcodeModel model = MyQRcodeModel.getData(o.toString(), MyQRcodeModel.class);
                try {
                    // Strip the page prefix so only the parameter is encoded in the QR code
                    Bitmap b = BitmapUtil.createQRCode(model.getQRCODEURL().replace
                            ("http://wx.courier.example/portal/cust/bindCardQrCode?param=", ""), 400);
                    mQrCode.setImageBitmap(b);
                } catch (WriterException e) {
                    e.printStackTrace();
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

    @Override
    public void success(int i, Object o) {

    }

    @Override
    public void loadFinish() {
        // Hides the loading indicator when a request using this activity as its handler finishes.
        hideLoading();
    }

    @Override
    public void failed() {

    }

    @Override
    public void initListeners() {

    }

}

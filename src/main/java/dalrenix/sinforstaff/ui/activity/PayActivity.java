/*
 * Shows the payment breakdown for one order, lets staff leave the cash-on-delivery and freight
 * charges out of the online total, then shows a payment QR code and polls the payment state.
 * initTop reads the "orderid" extra and initData requests the pay info. success fills the order
 * fields, passes each item to setItem and sets mTotal, which the two check box listeners then
 * raise or lower. The code and refresh buttons call getCode, which draws the QR code, stores
 * tradeno and starts mRunnable on timerHandler. mRunnable calls getPayState every 3000 ms until a
 * success or onDestroy removes it.
 */
package dalrenix.sinforstaff.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.BaseLogic.KJLogicHandle;
import dalrenix.sinforstaff.domain.SendLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.PayInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.TDialog;
import dalrenix.sinforstaff.utils.BitmapUtil;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * 在线支付
 */
public class PayActivity extends BaseActivity implements BaseLogic.KJLogicHandle {
    /**
     * Intent extras kept from initTop; only used there to read the order id.
     */
    Bundle bundle;
    /**
     * Stays empty when the activity gets no extras; it is the only parameter sent for both the pay
     * info and the pay code.
     */
    String orderid = "";
    /**
     * Amount to be paid online, in yuan. success sets it from getTotalAmount, the check boxes add
     * or subtract item amounts, and it is shown in tvCount.
     */
    float mTotal;

    @BindView(R.id.btn_code)
    Button btnCode;

    @BindView(R.id.qrcode)
    ImageView mQrCode;

    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.cb_kh_order)
    CheckBox cbKhOrder;
    @BindView(R.id.tv_hk)
    TextView tvHk;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.ll_item2)
    LinearLayout llItem2;
    @BindView(R.id.cb_freight)
    CheckBox cbFreight;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;

    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.tv_pay_order)
    TextView tvPayOrder;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_code)
    LinearLayout llCode;

    /**
     * One dialog shared by the automsg notice and both check box reminders, so each use sets
     * title, message, cancelable flag and button text again.
     */
    TDialog tDialog;
    PayInfo model;
    /**
     * Set by setItem only for the item named "代收货款"; while it is null, toggling cbKhOrder leaves
     * mTotal alone.
     */
    PayInfo.payItem hkPayItem;
    /**
     * Set by setItem only for the item named "到付运费"; while it is null, toggling cbFreight leaves
     * mTotal alone.
     */
    PayInfo.payItem fPayItem;
    /**
     * Trade number from the last createPayCode reply; getPayState cannot query without it.
     */
    String tradeno;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "在线支付");
        enableBack(true);

        // Without extras orderid keeps its empty default; with extras but no "orderid" key it
        // becomes whatever getString returns for a missing key.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            orderid = bundle.getString("orderid");
        }

    }

    @Override
    public BasePresenter initPresents() {
        // No presenter: every request goes straight through SendLogic with this activity or an
        // inner handler as callback.
        return null;
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_pay);
    }

    @Override
    public void initViews() {
        // httpClient is the one client passed to all three SendLogic calls in this activity.
        httpClient = getHttpClient();
        tDialog = new TDialog(mContext);
        cbKhOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // The null check makes toggling a no-op before the pay info arrives or when the
                // order has no cash-on-delivery item.
                if (hkPayItem != null) {
                    if (!isCheck) {
                        tDialog.setTitle("提示");
                        tDialog.setMessage("别忘了收取\"代收货款(" + hkPayItem.getMoney() + "元)\"");
                        tDialog.setCancelable(false);
                        tDialog.setShowButton(true);
                        tDialog.setCancelText("我知道了");
                        tDialog.show();
                        // Both amounts go through String.valueOf into BigDecimal, so the math
                        // works on their decimal text and not their binary float values; e.g. 12.3
                        // minus 2.1 gives exactly 10.2 before floatValue turns it back into a
                        // float.
                        mTotal = new BigDecimal(String.valueOf(mTotal)).subtract(new BigDecimal(String.valueOf(hkPayItem.getMoney()))).floatValue();
                    } else {
                        mTotal = new BigDecimal(String.valueOf(mTotal)).add(new BigDecimal(String.valueOf(hkPayItem.getMoney()))).floatValue();
                    }
                    tvCount.setText(mTotal + "元");
                    // Disables the code button while the total rounds to 0 cents, enables it otherwise.
                    btnCode.setEnabled(Math.round(mTotal * 100) != 0);
                }
            }
        });

        // Same as the cash-on-delivery listener, but for the freight item and its own reminder
        // text.
        cbFreight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // Without a freight item, toggling cbFreight changes neither the total nor the
                // button.
                if (fPayItem != null) {
                    if (!isCheck) {
                        tDialog.setTitle("提示");
                        tDialog.setMessage("别忘了收取\"运费(" + fPayItem.getMoney() + "元)\"");
                        tDialog.setCancelable(false);
                        tDialog.setShowButton(true);
                        tDialog.setCancelText("我知道了");
                        tDialog.show();
                        // Removing freight from the online total; the dialog reminds staff to
                        // collect it another way.
                        mTotal = new BigDecimal(String.valueOf(mTotal)).subtract(new BigDecimal(String.valueOf(fPayItem.getMoney()))).floatValue();
                    } else {
                        mTotal = new BigDecimal(String.valueOf(mTotal)).add(new BigDecimal(String.valueOf(fPayItem.getMoney()))).floatValue();
                    }
                    tvCount.setText(mTotal + "元");
                    // Same rule as for the cash-on-delivery box: the button is disabled while the
                    // total rounds to 0 cents.
                    btnCode.setEnabled(Math.round(mTotal * 100) != 0);
                }
            }
        });

    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.tv_nav_back, R.id.btn_code, R.id.btn_refresh})
    public void onClick(View v) {
        // The code and refresh buttons both ask for a new pay code; any other bound click, the
        // back arrow, closes the screen.
        switch (v.getId()) {
            case R.id.btn_code:
            case R.id.btn_refresh:
                getCode();
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        // The loading view shown here is hidden in loadFinish.
        showLoading("加载中");
        SendLogic.Instance().getPayInfo(this, httpClient, this, orderid);
    }

    @Override
    public void success(int s, Object obj) {
        try {
            // Any failure from parsing through the dialog drops into the catch below, which only
            // prints the trace, so the screen keeps whatever was already set.
            model = PayInfo.getData(obj.toString(), PayInfo.class);
            tvOrder.setText(model.getOrderid());
            tvTime.setText("寄件时间: " + model.getSenddate());
            List<PayInfo.payItem> list = model.getData();
            // Only lists of exactly one or two items are shown; a null list or any other size
            // leaves both rows as the layout defines them.
            if (list != null && list.size() == 1) {
                setItem(list.get(0));
                // With one item, setItem has already hidden the other row, and the divider between
                // the two rows is hidden too.
                vLine.setVisibility(View.GONE);
            }
            if (list != null && list.size() == 2) {
                setItem(list.get(0));
                setItem(list.get(1));
                llItem.setVisibility(View.VISIBLE); // each item hides the other's row, which stays here
                llItem2.setVisibility(View.VISIBLE);
            }
            // Set after setItem, so any change the listeners made to mTotal while setItem checked
            // or unchecked the boxes is overwritten by the server total.
            mTotal = model.getTotalAmount();
            tvCount.setText(mTotal + "元");
            tvMsg.setText("注意: " + StringUtils.nullToString(model.getPrompt()));
            // Shows the server's notice only when automsg is non-empty.
            if (!TextUtils.isEmpty(model.getAutomsg())) {
                tDialog.setTitle("提示");
                tDialog.setMessage(StringUtils.nullToString(model.getAutomsg()));
                tDialog.setCancelable(false);
                tDialog.setShowButton(true);
                tDialog.setCancelText("我知道了");
                tDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Items are matched by exact name; an item with any other name or a null name changes nothing.
     */
    private void setItem(PayInfo.payItem payItem) {
        if (payItem == null) {
            return;
        }
        if (payItem.getName() != null && payItem.getName().equals("代收货款")) {
            llItem2.setVisibility(View.GONE);
            tvHk.setText(payItem.getMoney() + "元");
            tvTip.setText(StringUtils.nullToString(payItem.getMsg()));
            // A nonzero status locks the box unchecked so that item cannot be toggled; status 0
            // starts it checked and leaves it editable.
            if (payItem.status != 0) {
                cbKhOrder.setChecked(false);
                cbKhOrder.setEnabled(false);
            } else {
                cbKhOrder.setChecked(true);
            }
            hkPayItem = payItem;
        }

        if (payItem.getName() != null && payItem.getName().equals("到付运费")) {
            // Hides the cash-on-delivery row, so a lone freight item shows only its own row.
            llItem.setVisibility(View.GONE);
            tvFreight.setText(payItem.getMoney() + "元");
            tvTip2.setText(StringUtils.nullToString(payItem.getMsg()));
            if (payItem.status != 0) {
                cbFreight.setChecked(false);
                cbFreight.setEnabled(false);
            } else {
                cbFreight.setChecked(true);
            }
            fPayItem = payItem;
        }
    }

    @Override
    public void failed() {

    }

    @Override
    public void loadFinish() {
        // Ends the loading started in initData.
        hideLoading();
    }

    @Override
    public void onError(String s) {
        BaseLogic.KJLogicHandle.super.onError(s);
    }

    private void getCode() {
        // Only orderid is sent, so leaving items out changes the shown total and the button state,
        // not this request.
        HashMap<String, Object> params = new HashMap<>() ;
        params.put("orderid", orderid);
        SendLogic.Instance().createPayCode(this, httpClient, params, new KJLogicHandle() {
            @Override
            public void success(int s, Object obj) {
                // The pay code reply is parsed into PayInfo as well, using only its trade number
                // and URL.
                PayInfo code = PayInfo.getData(obj.toString(), PayInfo.class);
                tradeno = code.getTradeno();
                try {
                    // The URL is drawn as a 200-pixel QR code. If encoding throws WriterException,
                    // the old image stays, but tradeno is already stored and polling still starts.
                    mQrCode.setImageBitmap(BitmapUtil.createQRCode(code.getUrl(), 200));
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                // Removing first keeps repeated code or refresh presses from running two polling
                // loops; the first state check comes 3000 ms later.
                timerHandler.removeCallbacks(mRunnable);
                timerHandler.postDelayed(mRunnable, 3000);
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {

            }

            @Override
            public void onError(String s) {
                KJLogicHandle.super.onError(s);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes the pending poll before teardown; otherwise the handler would keep running
        // mRunnable and sending requests after the activity is gone.
        timerHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    private void getPayState() {
        // An empty or null tradeno means no pay code has been received yet, so a toast replaces
        // the request.
        if (TextUtils.isEmpty(tradeno)) {
            ToastUtil.show("支付状态查询失败!");
            return;
        }
        SendLogic.Instance().getPayState(this, httpClient, tradeno, new KJLogicHandle() {

            @Override
            public void success(int s, Object obj) {
                // A successful state reply removes the pending poll, which ends the loop.
                timerHandler.removeCallbacks(mRunnable);
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {

            }

            @Override
            public void onError(String s) {
                KJLogicHandle.super.onError(s);
            }
        });
    }

    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, so mRunnable
     * runs on the UI thread.
     */
    Handler timerHandler = new Handler();
    /**
     * The single runnable that every removeCallbacks call in this class targets.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Asks the pay state and reposts itself every 3000 ms, until removeCallbacks is called
            // with this runnable.
            getPayState();
            timerHandler.postDelayed(this, 3000);
        }
    };

}

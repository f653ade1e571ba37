/*
 * Shows one waybill fetched by the order id from the launching Intent, as a read-only form or as a
 * check step before ExchangedActivity. initViews reads the ORDERID, OPENTYPE and SHOWTYPE extras
 * into fields. initData then runs getExchangedInfo, which queries asynchronously through
 * CheckLogic. On success it fills the TextViews from the first returned record and keeps that
 * record in info. An empty result or a failed request swaps to the empty panel instead. onSave
 * does nothing until info is set, then forwards the record's order id and openType.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CheckLogic;
import dalrenix.sinforstaff.domain.model.OrderNewModel;
import dalrenix.sinforstaff.domain.model.objectmodel.OrderNewInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * 运单核实
 *
 */
public class ExchangedInfoActivity extends BaseActivity {

    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.tv_order)
    TextView tvOrder;
    /**
     * Order id label inside the empty panel, filled with the requested id when no record is found.
     */
    @BindView(R.id.tv_order_e)
    TextView tvOrder2;
    @BindView(R.id.tv_site)
    TextView tvSite;

    @BindView(R.id.tv_recv_name)
    TextView tvRecvName;
    @BindView(R.id.tv_recv_phone)
    TextView tvRecvPhone;
    @BindView(R.id.tv_recv_company)
    TextView tvRecvCompany;
    @BindView(R.id.tv_recv_address)
    TextView tvRecvAddress;

    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_send_phone)
    TextView tvSendPhone;
    @BindView(R.id.tv_send_company)
    TextView tvSendCompany;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;

    @BindView(R.id.tv_goods_sum)
    TextView tvGoodsSum;
    @BindView(R.id.tv_goods_weight)
    TextView tvGoodsWeight;

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_pay)
    TextView tvGoodsPay;
    @BindView(R.id.tv_goods_hk)
    TextView tvGoodsHK;
    @BindView(R.id.tv_goods_freight)
    TextView tvGoodsFreight;
    @BindView(R.id.tv_goods_vaule)
    TextView tvGoodsValue;
    @BindView(R.id.tv_goods_hd)
    TextView tvGoodsHD;

    /**
     * Requested order id from the ORDERID extra; null if the extra is absent, and sent to the
     * query as is.
     */
    String orderId;
    /**
     * A value of 1 selects detail-only mode; any other value, including the default 0, keeps the
     * save button.
     */
    int showType;
    /**
     * First record from the latest successful query; it stays null until then, which is what
     * onSave checks.
     */
    OrderNewInfo info;
    /**
     * Not used on this screen; passed unchanged to ExchangedActivity in onSave.
     */
    int openType;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true,"核实运单信息");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_exchanged_info);
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("ORDERID");
        openType = intent.getIntExtra("OPENTYPE", 0);
        showType = intent.getIntExtra("SHOWTYPE", 0);
        // Detail-only mode retitles the screen and removes btn_save, so onSave cannot be reached
        // from the layout.
        if (showType == 1) {
            enableTitle(true, "运单详情");
            findViewById(R.id.btn_save).setVisibility(View.GONE);
        }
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
        getExchangedInfo();
    }

    private void getExchangedInfo() {
        showLoading();
        // The handler runs success or failed, and loadFinish separately hides the spinner started
        // just above.
        CheckLogic.Instance().newQuery2(this, orderId,
                getHttpClient(), new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int action, Object obj) {
                        LogUtils.e("obj: " + obj.toString());
                        OrderNewModel model = OrderNewModel.getData(obj.toString(), OrderNewModel.class );
                        // Only index 0 is shown, even when several records come back. A null
                        // model, a null list or an empty list falls through to the empty panel,
                        // the same as failed().
                        if(model != null && model.getData() != null && model.getData().size() >= 1){
                            // Any exception while filling is only logged, so the fields set before
                            // it keep their values and the info panel stays visible.
                            try {
                                info = model.getData().get(0);
                                tvOrder.setText(StringUtils.nullToString(info.getOrderid()));
                                // The route is the send area and the receive area joined by an
                                // arrow, e.g. "A" and "B" give "A → B".
                                tvSite.setText(StringUtils.nullToString(info.getSendarea()) + " → "
                                        + StringUtils.nullToString(info.getRecearea()));

                                tvRecvName.setText(StringUtils.nullToString(info.getReceman()));
                                tvRecvPhone.setText(StringUtils.nullToString(info.getRecephone()));
                                tvRecvCompany.setText(StringUtils.nullToString(info.getRececompany()));
                                // The company line is hidden when the value is null or empty. The
                                // text is still set first, so a later non-empty value would need
                                // the visibility restored.
                                if(TextUtils.isEmpty(info.getRececompany())){
                                    tvRecvCompany.setVisibility(View.GONE);
                                }
                                tvRecvAddress.setText(StringUtils.nullToString(info.getRecvAddress()));

                                tvSendName.setText(StringUtils.nullToString(info.getSendman()));
                                tvSendPhone.setText(StringUtils.nullToString(info.getSendphone()));
                                tvSendCompany.setText(StringUtils.nullToString(info.getSendcompany()));
                                if(TextUtils.isEmpty(info.getSendcompany())){
                                    tvSendCompany.setVisibility(View.GONE);
                                }
                                tvSendAddress.setText(StringUtils.nullToString(info.getSendAddress()));

                                // Joining the value to an empty string turns it into text first,
                                // so nullToString never receives null on this line and the ones
                                // below that do the same.
                                tvGoodsSum.setText(StringUtils.nullToString("" + info.getPacknum()));
                                tvGoodsWeight.setText(StringUtils.nullToString("" + info.getWeight()));

                                tvGoodsName.setText(StringUtils.nullToString(info.getMattdesc()));
                                tvGoodsPay.setText(StringUtils.nullToString(info.getPaymentdesc()));
                                tvGoodsHK.setText(StringUtils.nullToString("" + info.getGoodsmoney()));
                                tvGoodsFreight.setText(StringUtils.nullToString("" + info.getMoney()));
                                tvGoodsValue.setText(StringUtils.nullToString("" + info.getInsurancefee()));
                                tvGoodsHD.setText(StringUtils.nullToString(info.getGoodsid()));
                            }catch (Exception e){
                                LogUtils.e("--content--", e);
                            }

                        }else{
                            // With no record, the info panel is hidden and the empty panel shows
                            // the id that was asked for, since there is no record id to show.
                            if (llEmpty != null) {
                                llInfo.setVisibility(View.GONE);
                                llEmpty.setVisibility(View.VISIBLE);
                                tvOrder2.setText(StringUtils.nullToString(orderId));
                            }
                        }

                    }

                    @Override
                    public void loadFinish() {
                        hideLoading();
                    }

                    @Override
                    public void failed() {
                        // A failed request gives the same empty-panel view as an empty result.
                        if (llEmpty != null) {
                            llInfo.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                            tvOrder2.setText(StringUtils.nullToString(orderId));
                        }
                    }
                });
    }

    @OnClick(R.id.btn_back)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.btn_save)
    public void onSave() {
        // The tap is ignored while no record has loaded, including after a failed or empty query.
        if (info == null) {
            return;
        }
        Intent intent = new Intent(ExchangedInfoActivity.this, ExchangedActivity.class);
        // The record's own order id is forwarded, not the requested orderId.
        intent.putExtra("ORDERID", StringUtils.nullToString(info.getOrderid()));
        intent.putExtra("OPENTYPE", openType);
        startActivity(intent);
        // Finishing removes this screen, so going back from ExchangedActivity skips it.
        finish();
    }
}

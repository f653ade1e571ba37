/*
 * Shows the details of one payment order, fetched by the "paySeqId" extra, and lets staff act on
 * it. initViews stores the HTTP client, and initData then sends one request. Its success callback
 * fills every view from the parsed BulkPayInfo, shows or hides sections based on the pay status
 * and flags, and attaches the click handlers. Those handlers can push a WeChat bill through
 * pushWxBilll, call the customer, open the cancel or refund screen, or open an order detail. For
 * orders with scene 1, the order detail is fetched through getDetail and shown on the waybill
 * screen.
 */
package dalrenix.sinforstaff.ui.activity;

import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.EntryLogic;
import dalrenix.sinforstaff.domain.SendLogic;
import dalrenix.sinforstaff.domain.model.AppOrderModel;
import dalrenix.sinforstaff.domain.model.objectmodel.AppOrderInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.BulkPayInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.EntryInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ItemInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.fragment.WeiXinDialogFragment;
import dalrenix.sinforstaff.utils.CallUtils;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.SPUtils;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * 收款订单详情
 *
 */

public class PayOrderInfoActivity extends BaseActivity {
    @BindView(R.id.tv_problem_name)//订单号码
            TextView tvOrder;
    @BindView(R.id.v_line_4)// 下单时间
            TextView tvTime;
    @BindView(R.id.tv_send_ms)//支付方式
            TextView tvPayWay;
    @BindView(R.id.user_addr)//支付状态
            TextView tvState;
    @BindView(R.id.tv_order_value_t)// 金额
            TextView tvMoney;
    @BindView(R.id.tv_item_percent)// 摘要
            TextView tvDesc;
    @BindView(R.id.tv_pay_time)// 微信用户手机号
            TextView tvNo;
    @BindView(R.id.menu_encode)// 推送微信布局
            LinearLayout llWx;
    @BindView(R.id.tv_send_company)// 支付方式
            TextView tvPayType;
    @BindView(R.id.tv_send_address)// 支付时间
            TextView tvPayTime;
    @BindView(R.id.tv_dept2)// 取消原因
            TextView tvCancelReason;
    @BindView(R.id.tv_dept_lable)// 取消时间
            TextView tvCancelTime;
    @BindView(R.id.ll_sendcompany)//收款信息布局
            LinearLayout llPayType;
    @BindView(R.id.ll_send_info)//收款取消布局
            LinearLayout llPayCancel;
    @BindView(R.id.ll_station)//推送布局的父布局
            LinearLayout llPush;
    @BindView(R.id.tv_operator)//退款原因lable
            TextView tvLable;
    @BindView(R.id.tv_opt_time)//退款时间
            TextView tvLable2;
    @BindView(R.id.tv_situation)// 推送结果
            TextView tvPushState;
    @BindView(R.id.buttonPanel)// 取消按钮,申请退款
            Button btnShouKuan;


    /**
     * One Gson instance is shared by both network callbacks, which parse the response text into
     * BulkPayInfo.
     */
    Gson mGson = new Gson();

    /**
     * Turns on the top bar with a back button and the fixed title for this screen.
     */
    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "收款订单详情");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_pic_qiandao);
    }

    /**
     * Stores the client in the inherited httpClient field; the requests in initData and
     * pushWxBilll read that field, so it must be set before either one runs.
     */
    @Override
    public void initViews() {
        httpClient = getHttpClient();

    }

    @Override
    public void initData() {
        // The sequence id is the only input to this screen; it is sent unchanged as the single
        // request parameter.
        final String paySeqId = getIntent().getStringExtra("paySeqId");

        final Map<String, String> map1 = new HashMap<>();
        map1.put("paySeqId", paySeqId);
        // The loading indicator is hidden in loadFinish, not in success, so it is also cleared
        // when the request fails.
        showLoading();

        SendLogic.Instance().getPayOrderInfo(mContext, map1, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int tag, Object obj) {
                // The response object is turned back into text and parsed again; if the result is
                // null, every view keeps its layout default.
                final BulkPayInfo info = mGson.fromJson(obj.toString(), BulkPayInfo.class);
                if (info == null) {
                    return;
                }
                tvOrder.setText(StringUtils.nullToString(info.getOrderid()));
                tvTime.setText(StringUtils.nullToString(info.getEnterTime()));
                tvPayWay.setText(StringUtils.nullToString(info.getPayWayDesc()));

                // Maps the numeric pay status to a label: 1 is paid, 2 is failed, 3 is cancelled
                // and 4 is refunded. Any other value, such as 0 or 7, falls to the unpaid label.
                if (info.getPayStatus() == 4) {
                    tvState.setText("已退款");
                } else if (info.getPayStatus() == 3) {
                    tvState.setText("已取消");
                } else if (info.getPayStatus() == 2) {
                    tvState.setText("支付失败");
                } else if (info.getPayStatus() == 1) {
                    tvState.setText("已支付");
                } else {
                    tvState.setText("未付款");
                }

                // The push section stays hidden when the flag is 0 or negative. A flag of 1 gets
                // one text color, and any other positive value, such as 2, gets the second color.
                if (info.getWxSendFlag() > 0) {
                    llPush.setVisibility(View.VISIBLE);
                    tvPushState.setText(StringUtils.nullToString(info.getWxSendMsg()));
                    String color = info.getWxSendFlag() == 1 ? "#55BF46" : "#FF3333";
                    tvPushState.setTextColor(Color.parseColor(color));
                }
                tvDesc.setText(StringUtils.nullToString(info.getComment()));
                // Only status 1 and status 0 recolor the status text; statuses 2, 3 and 4 keep the
                // layout's default color.
                if (info.getPayStatus() == 1) {
                    tvState.setTextColor(Color.parseColor("#55BF46"));
                } else if (info.getPayStatus() == 0) {
                    tvState.setTextColor(Color.parseColor("#FF3333"));
                }
                // The amount is shown as the raw getMoney value after a currency sign, with no
                // formatting applied.
                tvMoney.setText("￥" + info.getMoney());
                tvMoney.setTextColor(Color.parseColor("#FF3333"));

                // The payment method and time are shown for paid orders and also for refunded ones
                // (status 4).
                if (info.getPayStatus() == 1 || info.getPayStatus() == 4) {
                    llPayType.setVisibility(View.VISIBLE);
                    tvPayType.setText(StringUtils.nullToString(info.getPayMethod()));
                    tvPayTime.setText(StringUtils.nullToString(info.getPayTime()));
                }
                // The cancel section is filled only for status 3. The refund block below needs
                // status 4 or 1, so the two never overwrite each other in one pass.
                if (info.getPayStatus() == 3) {
                    llPayCancel.setVisibility(View.VISIBLE);
                    tvCancelReason.setText(StringUtils.nullToString(info.getCancleMsg()));
                    tvCancelTime.setText(StringUtils.nullToString(info.getCancleTime()));
                }
                // Refund details are shown for refunded orders, and also for paid orders whose
                // refund status is 3. The cancel labels and values are replaced with refund ones.
                if (info.getPayStatus() == 4 || (info.getPayStatus() == 1 && info.getRefundStatus() == 3)) {

                    // 退款信息复用取消布局
                    llPayCancel.setVisibility(View.VISIBLE);
                    tvLable.setText("退款原因");
                    tvLable2.setText("退款时间");
                    tvCancelReason.setText(StringUtils.nullToString(info.getRefundsMsg()));
                    tvCancelTime.setText(StringUtils.nullToString(info.getRefundsTime()));
                }
                // The WeChat row appears only when a phone number is present; tapping the number
                // opens a choice dialog.
                if (!TextUtils.isEmpty(info.getWxUserPhone())) {
                    llWx.setVisibility(View.VISIBLE);
                    tvNo.setText(info.getWxUserPhone());
                    tvNo.setTextColor(Color.parseColor("#0099e6"));
                    tvNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WeiXinDialogFragment dialogFragment = new WeiXinDialogFragment(getApplicationContext());
                            FragmentManager manager = getFragmentManager();

                            dialogFragment.setOnClickItemListener(new WeiXinDialogFragment.OnClickItemListener() {
                                @Override
                                public void onClick(int position) {
                                    // Position 1 pushes the WeChat bill for this order; any other
                                    // position opens the call helper for the shown phone number.
                                    if (position == 1) {
                                        pushWxBilll(info.getPaySeqId());
                                    } else {
                                        // The call helper is built only once, on first use, and is
                                        // kept in the rCallUtils field. Later taps reuse it with
                                        // the phone list from that first build.
                                        if (rCallUtils == null) {
                                            List<ItemInfo> items = new ArrayList<ItemInfo>();
                                            ItemInfo item = new ItemInfo(info.getWxUserPhone(),
                                                    "0");
                                            items.add(item);
                                            rCallUtils = new CallUtils(PayOrderInfoActivity.this);
                                            rCallUtils.setPhoneItems(items);
                                        }
                                        rCallUtils.show();
                                    }
                                }
                            });
                            dialogFragment.show(manager, "WeiXinDialogFragment");
                        }
                    });
                }
                // The two checks run in order, so when both flags are 1 the button ends up with
                // the refund text.
                if (info.getAllowCancel() == 1) {
                    btnShouKuan.setVisibility(View.VISIBLE);
                }
                if (info.getAllowRefund() == 1) {
                    btnShouKuan.setVisibility(View.VISIBLE);
                    btnShouKuan.setText("申请在线退款");
                }
                // The listener is attached whatever the flags are, and it picks openType with the
                // same order: cancel sets 1, then refund overwrites it with 2. With both flags at
                // 1, the screen opens in refund mode.
                btnShouKuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), PayOrderCancelActivity.class);
                        Bundle bundle = new Bundle();
                        if (info.getAllowCancel() == 1) {
                            bundle.putInt("openType", 1);
                        }
                        if (info.getAllowRefund() == 1) {
                            bundle.putInt("openType", 2);
                        }
                        // The whole parsed info object is passed as a Serializable, and this
                        // screen then closes itself.
                        bundle.putSerializable("dataInfo", info);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                });
                tvOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An order number that is null or empty makes the tap do nothing.
                        if (TextUtils.isEmpty(info.getOrderid())) {
                            return;
                        }

                        Bundle bundle = new Bundle();
                        // Scene 1 fetches full order data through getDetail and opens the waybill
                        // screen. Every other scene opens the logistics detail directly, with
                        // openType 1, the useV2 flag and the order id.
                        if (info.getOrderScene() == 1) {
                            getDetail(info.getOrderid());
                        } else {
                            Intent myIntent = new Intent(mContext, LogisticDetailActivity.class);
                            bundle.putInt("openType", 1);
                            bundle.putInt("useV2", 1);
                            bundle.putString("orderid", info.getOrderid());
                            myIntent.putExtras(bundle);
                            IntentManager.getInstance().goActivity(mContext,myIntent);
                        }
                    }
                });
            }

            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void failed() {

            }
        });


    }

    /**
     * 推送微信消息接口
     *
     * @param paySeqId
     */
    private void pushWxBilll(String paySeqId) {
        showLoading();
        SendLogic.Instance().pushWxBilll(mContext,httpClient, paySeqId, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int tag, Object obj) {
                LogUtils.e("obj: "+obj.toString());
                BulkPayInfo info = mGson.fromJson(obj.toString(), BulkPayInfo.class);
                if (info == null) {
                    return;
                }
                if (!TextUtils.isEmpty(info.getReturnMsg())) {
                    ToastUtil.show(info.getReturnMsg());
                } else {
                    ToastUtil.show("推送失败!");
                }
            }

            @Override
            public void loadFinish() {
                hideLoading();
            }

            @Override
            public void failed() {

            }
        });
    }

    /**
     * This field is null until the first call choice in the WeChat dialog; from then on it holds
     * the helper created there.
     */
    CallUtils rCallUtils;

    /**
     * 点击单号进入详情获取详情信息
     */
    public void getDetail(String orderid) {

        // Uses a new KJHttpClient instead of the shared httpClient field, and shows no loading
        // indicator for this request.
        EntryLogic.Instance().autoGetApp(this, new KJHttpClient(this), new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int tag, Object obj) {

                AppOrderModel order = AppOrderModel.getData(obj.toString(), AppOrderModel.class);
                EntryInfo entry = new EntryInfo();
                // A null model or a null data object shows the same retry toast and opens nothing.
                if (order == null) {
                    ToastUtil.show("数据请求为空,请稍后重试");
                    return;
                }
                AppOrderInfo app = order.getData();

                if (order.getData() == null) {
                    ToastUtil.show("数据请求为空,请稍后重试");
                    return;
                }

                entry.setORDERID(app.getvOrderID());
                entry.setREVMAN(app.getvRName());
                entry.setvCanPrint(app.getvCanPrint());
                entry.setvPrintTips(app.getvPrintTips());
                entry.setREVPHONE(app.getvRPhone());
                // The receiver's full address joins province, city, area, town and street with no
                // separator; fmtAddress is the same join without the street part.
                entry.setREVADDRESS(app.getvRProv() + app.getvRCity()
                        + app.getvRArea() + app.getvRTown() + app.getvRAddress());
                entry.setFmtAddress(app.getvRProv() + app.getvRCity() + app.getvRArea() + app.getvRTown());
                entry.setSENDMAN(app.getvSName());
                entry.setSENDPHONE(app.getvSPhone());
                entry.setSENDADDRESS(app.getvSProv() + app.getvSCity() + app.getvSArea()
                        + app.getvSTown() + app.getvSAddress());
                entry.setTHING(app.getvMattDesc());
                entry.setNUMBER(app.getvPacknum());
                // Pay type "1" and "2" map to their own labels, and any other value, such as "3",
                // maps to the third label.
                entry.setPAY(app.getvPaytype().equals("1") ? "寄付" : (app.getvPaytype().equals("2") ? "到付" : "月结"));
                entry.setMONEY(app.getvGoodsMoney());
                entry.setSUBLIST(order.getData().getvSublist());
                entry.setSENDCOMPANY(app.getvSCorp());
                entry.setRECECOMPANY(app.getvRCorp());
                entry.setSelected(true);
                entry.setORDERFLAG(app.getvOrderFlag());
                entry.setDatoubi(order.getData().getvRAreaName());
                entry.setFee(order.getData().getvInsuranceFee());

                entry.setVal(order.getData().getvDeclaredVal());
                // A literal "null" text from the server is turned into an empty string for both
                // the goods id and the XSD order id.
                entry.setDqhd(order.getData().getvGoodsID().equals("null") ?
                        "" : order.getData().getvGoodsID());
                entry.setXsd(order.getData().getvXSDOrderID().equals("null") ?
                        "" : order.getData().getvXSDOrderID());
                // The print count starts at 0. isprint is passed as the string "false" and isRead
                // is set to true, so the waybill screen is opened for reading.
                entry.setPrintCount(0);
                entry.setvEmpSiteName(order.getData().getvEmpSiteName());
                // Stores "1" under this preference key before the waybill screen starts.
                SPUtils.put(mContext, "ISZAICIDAYIN", "1");
                Intent intent = new Intent(mContext, WaybillDetailActivity.class);

                intent.putExtra("isprint", "false");
                intent.putExtra("isRead", true);
                intent.putExtra("entry", entry);
                intent.putExtra("model", order.getData());
                startActivity(intent);
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {

            }
        }, orderid);
    }

    /**
     * Returns no presenter, so this screen talks to the logic classes directly.
     */
    @Override
    public BasePresenter initPresents() {
        return null;
    }

    /**
     * Left empty because every click listener is attached inside the success callback, once the
     * data is loaded.
     */
    @Override
    public void initListeners() {
    }

}

/*
 * Renders OrderPrintInfo rows for a print list and wires two actions per row. The check button
 * does not keep its own state: it passes the record and getParentPosition(info) to the listener
 * set through setCheckListener, and the shown state is reapplied from info.isChecked() on each
 * bind. Tapping the left area shows loading, fetches order detail through EntryLogic.autoGetApp,
 * copies it into an EntryInfo and opens WaybillDetailActivity. The hosting BaseActivity is kept
 * for showLoading, hideLoading and startActivity.
 */
package dalrenix.sinforstaff.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.CheckableImageButton;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.EntryLogic;
import dalrenix.sinforstaff.domain.model.AppOrderModel;
import dalrenix.sinforstaff.domain.model.objectmodel.AppOrderInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.EntryInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.OrderPrintInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.activity.WaybillDetailActivity;
import dalrenix.sinforstaff.utils.SPUtils;

/**
 * <p>
 * 未打印 适配器
 * </p>
 */

public class UnprintAdapter extends XBaseAdapter<OrderPrintInfo> {


    private BaseActivity context;
    /**
     * Optional; while it is null, taps on the check button do nothing.
     */
    private OnItemClickListener listener;

    public UnprintAdapter(BaseActivity context) {
        super(context);
        this.context = context;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void convert(XBaseViewHolder holder, final OrderPrintInfo info) {
        holder.setText(R.id.order_id, info.getvOrderID() + "");
        holder.setText(R.id.jianshu, info.getvPacknum() + "件");
        // Joins sender name and phone with " ,"; the company is appended only when it is neither
        // null nor empty.
        holder.setText(R.id.count,
                info.getvSName() + " ," + info.getvSPhone() +
                        (info.getvSCorp() == null || info.getvSCorp().equals("") ? "" : " ," + info.getvSCorp()));
        // Keeps the characters from index 11 onward, so for a value shaped like yyyy-MM-dd
        // HH:mm:ss only HH:mm:ss remains; a string shorter than 11 characters throws
        // StringIndexOutOfBoundsException.
        holder.setText(R.id.time, info.getvDate().substring(11));
        holder.setText(R.id.tv_freight, info.getvFreight() + "");
        holder.setText(R.id.tv_paytype, info.getPaytype());
        holder.setText(R.id.tv_memo, info.getvMemo() == null ? "" : info.getvMemo());
        holder.setVisible(R.id.iv, false);
        final CheckableImageButton view = holder.getView(R.id.btn_check);
        // Paytype 3 is green, 2 is blue and any other value red; the switch below sets the same
        // three colors for the same values.
        if (info.getvPaytype() == 3) {
            holder.setTextColor(R.id.tv_paytype, (Color.parseColor("#FF22b281")));
        } else if (info.getvPaytype() == 2) {
            holder.setTextColor(R.id.tv_paytype, (Color.parseColor("#FF1f8ddc")));
        } else {
            holder.setTextColor(R.id.tv_paytype, (Color.parseColor("#FFeb4352")));
        }

        // Order flag 1 overlays the zuofei image and disables the check button; any other flag
        // sets the overlay to transparent and enables the button. Both branches set the image and
        // the enabled state, so nothing is left over from an earlier bind of the same view.
        if (info.getvOrderFlag() == 1) {

            holder.setImageResource(R.id.zuofei, R.drawable.zuofei);
            view.setEnabled(false);
        } else {
            holder.setImageResource(R.id.zuofei, R.color.transparent);
            view.setEnabled(true);
        }

        switch (info.getvPaytype()) {
            default:
                // 红色
                holder.setTextColor(R.id.tv_paytype, Color.parseColor("#eb4352"));
                break;
            case 2:
                // 蓝色
                holder.setTextColor(R.id.tv_paytype, Color.parseColor("#1f8ddc"));
                break;
            case 3:
                // 绿色
                holder.setTextColor(R.id.tv_paytype, Color.parseColor("#22b281"));
                break;
        }

        // The checked state is set on every bind from the model, so the model, not the button,
        // decides what is shown.
        if (info.isChecked()) {
            view.setChecked(true);
        } else {
            view.setChecked(false);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UnprintAdapter.this.listener != null) {
                    listener.onCheck(info, getParentPosition(info));
                }
            }
        });


        holder.getView(R.id.left_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading is shown before the request and hidden in loadFinish.
                context.showLoading();
                EntryLogic.Instance().autoGetApp(context, new KJHttpClient(context), new BaseLogic.KJLogicHandle() {

                    @Override
                    public void success(int statusCode, Object jsonString) {
                        AppOrderModel data = AppOrderModel.getData(jsonString.toString(), AppOrderModel.class);
                        EntryInfo entry = new EntryInfo();
                        // A null model or a null payload shows a retry toast and returns without
                        // opening the detail screen.
                        if (data == null) {
                            ToastUtil.show("数据请求为空,请稍后重试");
                            return;
                        }
                        AppOrderInfo appInfo = data.getData();
                        if (data.getData() == null) {
                            ToastUtil.show("数据请求为空,请稍后重试");
                            return;
                        }
                        entry.setORDERID(appInfo.getvOrderID());
                        entry.setREVMAN(appInfo.getvRName());
                        entry.setvCanPrint(appInfo.getvCanPrint());
                        entry.setvPrintTips(appInfo.getvPrintTips());
                        entry.setREVPHONE(appInfo.getvRPhone());
                        // The full receiver address is province, city, area, town and street
                        // joined with no separator; fmtAddress is the same without the street
                        // part. A null part would appear as the text "null".
                        entry.setREVADDRESS(appInfo.getvRProv() + appInfo.getvRCity() + appInfo.getvRArea() + appInfo.getvRTown() + appInfo.getvRAddress());
                        entry.setFmtAddress(appInfo.getvRProv() + appInfo.getvRCity() + appInfo.getvRArea() + appInfo.getvRTown());
                        entry.setSENDMAN(appInfo.getvSName());
                        entry.setSENDPHONE(appInfo.getvSPhone());
                        entry.setSENDADDRESS(appInfo.getvSProv() + appInfo.getvSCity() + appInfo.getvSArea() + appInfo.getvSTown() + appInfo.getvSAddress());
                        entry.setTHING(appInfo.getvMattDesc());
                        entry.setNUMBER(appInfo.getvPacknum());
                        entry.setPAY(getPayString(appInfo.getvPaytype()));
                        entry.setMONEY(appInfo.getvGoodsMoney());
                        entry.setSUBLIST(data.getData().getvSublist());
                        entry.setSENDCOMPANY(appInfo.getvSCorp());
                        entry.setRECECOMPANY(appInfo.getvRCorp());
                        entry.setSelected(true);
                        entry.setORDERFLAG(appInfo.getvOrderFlag());
                        entry.setDatoubi(data.getData().getvRAreaName());
                        entry.setFee(data.getData().getvInsuranceFee());
                        entry.setVal(data.getData().getvDeclaredVal());
                        // The literal text "null" from the server becomes an empty string for both
                        // ids.
                        entry.setDqhd(data.getData().getvGoodsID().equals("null") ? "" : data.getData().getvGoodsID());
                        entry.setXsd(data.getData().getvXSDOrderID().equals("null") ? "" : data.getData().getvXSDOrderID());
                        // The print count comes from the list row, not from the fetched detail.
                        entry.setPrintCount(info.getvOrderPrintCount());
                        entry.setvEmpSiteName(data.getData().getvEmpSiteName());
                        // Stores "1" under the ISZAICIDAYIN preference key before the detail
                        // screen starts.
                        SPUtils.put(mContext, "ISZAICIDAYIN", "1");
                        Intent intent = new Intent(mContext, WaybillDetailActivity.class);
                        // isprint is passed as the string "false", not as a boolean extra.
                        intent.putExtra("isprint", "false");
                        intent.putExtra("entry", entry);
                        intent.putExtra("model", data.getData());
                        context.startActivity(intent);
                    }

                    @Override
                    public void loadFinish() {
                        context.hideLoading();
                    }

                    @Override
                    public void failed() {

                    }
                }, info.getvOrderID());
            }
        });


    }

    /**
     * Maps "1" to 寄付 and "2" to 到付; any other value, including an empty string, yields 月结. A null
     * payType throws NullPointerException because equals is called on it.
     */
    private String getPayString(String payType) {
        if (payType.equals("1")) {
            return "寄付";
        } else if (payType.equals("2")) {
            return "到付";
        } else {
            return "月结";
        }
    }

    public void setCheckListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Callback for the check button; position is the value getParentPosition returned for the
     * tapped record.
     */
    public interface OnItemClickListener {
        void onCheck(OrderPrintInfo info, int position);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_unprint;
    }
}

/*
 * Lists delivery-check records and, on tap, looks up the full waybill and opens its detail screen.
 * convert fills the row text and the status label, and the row's click calls getOrderInfo.
 * getOrderInfo queries ReceiveLogic through the adapter's single KJHttpClient. On a usable reply
 * it packs the first returned order into a bundle and opens LogisticDetailActivity; a failed query
 * only shows a toast.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;
import com.neo.duan.utils.ToastUtil;

import java.io.Serializable;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ReceiveLogic;
import dalrenix.sinforstaff.domain.model.OrderNewModel;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.domain.model.objectmodel.PaijianCheckInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.activity.LogisticDetailActivity;
import dalrenix.sinforstaff.utils.StringUtils;

public class SendCheckAdapter extends XBaseAdapter<PaijianCheckInfo> {

    /**
     * A single client is shared by every lookup this adapter makes. It is built from mContext
     * during field initialisation, which runs only after the superclass constructor has returned.
     */
    private KJHttpClient httpClient = new KJHttpClient(mContext);

    public SendCheckAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_send_check_item;
    }

    @Override
    protected void convert(XBaseViewHolder holder, final PaijianCheckInfo info) {
        holder.setText(R.id.number, info.getORDERID());
        holder.setText(R.id.time, info.getSENDTIME());
        holder.setText(R.id.address, info.getRECEADDRESS());
        holder.setText(R.id.send_by, info.getRECEMAN());
        holder.setText(R.id.send_telephone, info.getRECEPHONE());
        // Both amounts are shown as received with the yuan sign appended. Because the value is
        // joined to a string, a null amount would appear as the text null.
        holder.setText(R.id.huokuan, info.getGOODSMONEY() + "元");
        holder.setText(R.id.yunfei, info.getMONEY() + "元");

        // Status "0" shows not delivered, "1" shows signed for, and anything else, including null,
        // shows not dispatched. The null checks keep equals from being called on a missing status.
        holder.setText(R.id.status, info.getSTATUS() != null && info.getSTATUS().equals("0") ? "未送达"
                : info.getSTATUS() != null && info.getSTATUS().equals("1") ? "已签收"
                : "未派送");

        // The address line is hidden when it is blank. The recipient block is hidden only when
        // both name and phone are blank, so either one is enough to show it.
        holder.setVisible(R.id.address, !StringUtils.isBlank(info.getRECEADDRESS()));
        holder.setVisible(R.id.send_ll, !StringUtils.isBlank(info.getRECEMAN())
                || !StringUtils.isBlank(info.getRECEPHONE()));

        holder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOrderInfo(info.getORDERID());
            }
        });
    }

    private void getOrderInfo(final String orderid) {
        // A null or empty order id returns before any request is sent, so nothing happens and no
        // toast appears.
        if (TextUtils.isEmpty(orderid)) {
            return;
        }
        // The request passes the order id with three fixed values of 1. The outcome arrives only
        // through the handler's success, failed and loadFinish callbacks.
        ReceiveLogic.Instance().checkAutoOrder(mContext, orderid, 1, 1, 1, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int requestCode, Object data) {
                OrderNewModel model = BaseModel.getData(data.toString(), OrderNewModel.class);
                // If any layer of the reply is missing, the method ends silently without opening a
                // screen or showing a toast. That covers no model, no data list, an empty list, or
                // a null first entry.
                if (model == null || model.getData() == null || model.getData().isEmpty()
                        || model.getData().get(0) == null) {
                    return;
                }
                Intent intent = new Intent(mContext, LogisticDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("openType", 1);
                bundle.putString("orderid", orderid);
                // Only the first order in the returned list is passed on. The cast requires that
                // entry's type to implement Serializable; otherwise a ClassCastException is thrown
                // at this point.
                bundle.putSerializable("orderInfo", (Serializable) model.getData().get(0));
                intent.putExtras(bundle);
                IntentManager.getInstance().goActivity(mContext, intent);
            }

            @Override
            public void failed() {
                // Only the failure path tells the user anything; an empty success reply stays
                // silent.
                ToastUtil.show("运单详情查询失败!");
            }

            // Nothing is done when the request finishes, whatever the outcome.
            @Override
            public void loadFinish() {

            }
        });
    }
}

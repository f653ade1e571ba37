/*
 * Binds CheckInfo orders into receive-check rows. Each row shows order id, sender address, sender,
 * entry date, goods payment and freight, plus a sub-order count and a signed or undelivered
 * status. Tapping a row opens LogisticDetailActivity through IntentManager with type 6 and the
 * order id.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.CheckInfo;
import dalrenix.sinforstaff.ui.activity.LogisticDetailActivity;
import dalrenix.sinforstaff.utils.StringUtils;

public class ReceiveCheckAdapter extends XBaseAdapter<CheckInfo> {

    public ReceiveCheckAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_receive_check_item;
    }

    @Override
    protected void convert(XBaseViewHolder holder, final CheckInfo info) {
        holder.setText(R.id.number, info.getORDERID());

        holder.setText(R.id.address, "" + info.getSENDADDRESS());

        holder.setText(R.id.send_by, "寄件人：" + info.getSENDMAN() + "   ");

        holder.setText(R.id.send_telephone, "寄件日期：" + info.getENTERTIME());

        holder.setText(R.id.huokuan, info.getGOODSMONEY() + "元");

        holder.setText(R.id.yunfei, info.getMONEY() + "元");

        // The time view is reused for the sub-order count; for example, SUBLIST_SIZE 3 shows "子单:
        // 3单", and with no sub-orders the view is hidden.
        if (info.getSUBLIST_SIZE() > 0) {
            holder.setText(R.id.time, "子单: " + info.getSUBLIST_SIZE() + "单");
            holder.setVisible(R.id.time, true);
        } else {
            holder.setVisible(R.id.time, false);
        }

        // The null check comes first, so a null STATUS shows undelivered instead of throwing; only
        // "1" counts as signed.
        if (info.getSTATUS() != null && info.getSTATUS().equals("1")) {
            holder.setText(R.id.status, "已签收");
        } else {
            holder.setText(R.id.status, "未送达");
        }

        // Visibility is judged on the raw values, not the concatenated text, so a blank sender
        // hides the row instead of showing the "寄件人：" prefix alone.
        holder.setVisible(R.id.address, !StringUtils.isBlank(info.getSENDADDRESS()));
        holder.setVisible(R.id.send_by, !StringUtils.isBlank(info.getSENDMAN()));
        holder.setVisible(R.id.send_telephone, !StringUtils.isBlank(info.getENTERTIME()));

        holder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LogisticDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 6);
                bundle.putString("orderid", info.getORDERID());
                intent.putExtras(bundle);
                IntentManager.getInstance().goActivity(mContext, intent);
            }
        });
    }
}

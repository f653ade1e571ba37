/*
 * Binds TaskOrderInfo failed-receipt rows showing call id, entry time, reason and sender details.
 * Tapping a row opens LogisticDetailActivity through IntentManager with type 5, and the call id
 * goes under the "orderid" key.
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
import dalrenix.sinforstaff.domain.model.objectmodel.TaskOrderInfo;
import dalrenix.sinforstaff.ui.activity.LogisticDetailActivity;
import dalrenix.sinforstaff.utils.StringUtils;

public class ReceiveFailedCheckAdapter extends XBaseAdapter<TaskOrderInfo> {

    public ReceiveFailedCheckAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_receive_failed_check_item;
    }

    @Override
    protected void convert(XBaseViewHolder holder, final TaskOrderInfo info) {

        // Prefixing "" turns each value into a String, so a null value displays as "null".
        holder.setText(R.id.number, "" + info.getCALLID());

        holder.setText(R.id.time, "" + info.getENTERTIME());

        holder.setText(R.id.reason, "" + info.getREASON());

        holder.setText(R.id.address, info.getSENDADDRESS());

        holder.setText(R.id.send_by, info.getSENDMAN());

        holder.setText(R.id.send_telephone, info.getSENDPHONE());

        // Address visibility depends only on the address value.
        holder.setVisible(R.id.address, !StringUtils.isBlank(info.getSENDADDRESS()));

        // The shared sender row stays visible when either the name or the phone is non-blank; a
        // blank name with a phone number still shows the row, with only the phone filled.
        holder.setVisible(R.id.send_ll, !StringUtils.isBlank(info.getSENDMAN()) || !StringUtils.isBlank(info.getSENDPHONE()));

        holder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LogisticDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 5);
                bundle.putString("orderid", info.getCALLID());
                intent.putExtras(bundle);
                IntentManager.getInstance().goActivity(mContext, intent);
            }
        });
    }
}

/*
 * Fills layout_receive_failed_check_item rows from TaskOrderInfo with the call id, time, reason
 * and sender details, hiding the address and sender block when they are blank. Tapping a row opens
 * LogisticDetailActivity through IntentManager with type 8 and the item's CALLID.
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

public class RejectReceiveCheckAdapter extends XBaseAdapter<TaskOrderInfo> {

    public RejectReceiveCheckAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final TaskOrderInfo info) {
        // Appending "" turns each value into a String, so a null CALLID, time or reason is
        // displayed as the text null.
        holder.setText(R.id.number, info.getCALLID()+"");
        holder.setText(R.id.time, info.getENTERTIME()+"");
        holder.setText(R.id.reason, info.getREASON()+"");
        holder.setText(R.id.address, info.getSENDADDRESS());
        holder.setText(R.id.send_by, info.getSENDMAN());
        holder.setText(R.id.send_telephone, info.getSENDPHONE());

        // The address line is shown only when the address is non-blank. The sender block stays
        // visible when either the name or the phone is non-blank.
        holder.setVisible(R.id.address, !StringUtils.isBlank(info.getSENDADDRESS()));
        holder.setVisible(R.id.send_ll, !StringUtils.isBlank(info.getSENDMAN()) || !StringUtils.isBlank(info.getSENDPHONE()));
        holder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LogisticDetailActivity.class);
                Bundle bundle = new Bundle();
                // Type 8 tells this detail request apart from the type 4 that
                // ReceiveUnbindCheckAdapter sends. The "orderid" extra here holds the CALLID, not
                // the ORDERID.
                bundle.putInt("type", 8);
                bundle.putString("orderid", info.getCALLID());
                intent.putExtras(bundle);
                IntentManager.getInstance().goActivity(mContext, intent);
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_receive_failed_check_item;
    }
}

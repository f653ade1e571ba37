/*
 * Fills layout_receive_unbind_check_item rows from CheckInfo with the call id, time, address,
 * sender block and order id, hiding the parts that are blank. Tapping a row opens
 * LogisticDetailActivity through IntentManager with type 4 and the item's ORDERID.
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

public class ReceiveUnbindCheckAdapter extends XBaseAdapter<CheckInfo> {

    public ReceiveUnbindCheckAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final CheckInfo info) {
        // A blank CALLID shows "--", so the order-number slot is never empty; for example, null or
        // "  " shows "--", and "A1" shows "A1".
        if(StringUtils.isBlank(info.getCALLID())){
            holder.setText(R.id.order_num, "--");
        } else {
            holder.setText(R.id.order_num, info.getCALLID());
        }
        holder.setText(R.id.time, info.getENTERTIME());

        holder.setText(R.id.address, info.getSENDADDRESS());
        // The text is set even when the address is blank; visibility alone decides whether the
        // line appears.
        holder.setVisible(R.id.address, !StringUtils.isBlank(info.getSENDADDRESS()));
        // The sender block stays visible if either the name or the phone is present. For example,
        // a blank name with phone "123" still shows the block; only when both are blank is it
        // hidden.
        holder.setVisible(R.id.send_ll, !StringUtils.isBlank(info.getSENDMAN()) || !StringUtils.isBlank(info.getSENDPHONE()));
        holder.setText(R.id.send_by, info.getSENDMAN());
        holder.setText(R.id.send_telephone, info.getSENDPHONE());
        holder.setText(R.id.number, info.getORDERID());
        holder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LogisticDetailActivity.class);
                Bundle bundle = new Bundle();
                // The bundle carries type 4 and the ORDERID under the key "orderid".
                // RejectReceiveCheckAdapter sends type 8 to the same activity and puts the CALLID
                // under that key instead.
                bundle.putInt("type", 4);
                bundle.putString("orderid", info.getORDERID());
                intent.putExtras(bundle);
                IntentManager.getInstance().goActivity(mContext, intent);
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // A single layout is used whatever the view type.
        return R.layout.layout_receive_unbind_check_item;
    }

}

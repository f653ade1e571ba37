/*
 * Renders waybill messages with the order id after a "运单号: " prefix, the time, the reason and a
 * reply line. The replied flag switches between the processing marker and the reply text, while
 * isReplyOa separately shows or hides the reply area. Tapping a row opens LogisticDetailActivity
 * with type 2 and the order id in a bundle.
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
import dalrenix.sinforstaff.domain.model.objectmodel.OaMessageInfo;
import dalrenix.sinforstaff.ui.activity.LogisticDetailActivity;

public class OaMessageAdapter extends XBaseAdapter<OaMessageInfo> {

    public OaMessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, OaMessageInfo info) {
        holder.setText(R.id.order_id, "运单号: " + info.getORDERID());
        holder.setText(R.id.clv_time, info.getENTERTIME());
        holder.setText(R.id.reason, info.getREASON());
        // processing and reply use opposite conditions, so exactly one of the two is visible for
        // any item.
        holder.setVisible(R.id.processing, !info.isReplied());
        holder.setVisible(R.id.reply, info.isReplied());
        holder.setVisible(R.id.reply_rl, info.isReplyOa());

        // The reply text is filled in whether or not the view is visible, so it is already current
        // when the replied state changes.
        holder.setText(R.id.reply, "回复: " + info.getCONTENT());

        holder.getView(R.id.rl_message_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LogisticDetailActivity.class);
                Bundle bundle = new Bundle();
                // Every row in this list sends type 2; the detail screen receives the values under
                // the keys "type" and "orderid".
                bundle.putInt("type", 2);
                bundle.putString("orderid", info.getORDERID());
                intent.putExtras(bundle);

                IntentManager.getInstance().goActivity(mContext, intent);
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_oa_message_item;
    }
}

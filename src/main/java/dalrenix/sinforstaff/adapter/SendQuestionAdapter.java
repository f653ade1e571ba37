/*
 * Shows each delivery-problem report as a row with order number, time and reason, plus the
 * customer's name, phone and address. Each row is marked read or unread from its flag. A tap opens
 * the problem detail screen through IntentManager, keyed by the report's sequence id.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.SendQuestionInfo;

public class SendQuestionAdapter extends XBaseAdapter<SendQuestionInfo> {

    public SendQuestionAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_question_item;
    }

    @Override
    protected void convert(XBaseViewHolder holder, final SendQuestionInfo info) {
        holder.setText(R.id.number, info.getORDERID());
        holder.setText(R.id.time, info.getENTERTIME());
        holder.setText(R.id.reason, info.getREASON());
        // Each field gets a fixed caption for customer, phone and address. A null field would show
        // as the word null after its caption.
        holder.setText(R.id.client, "客户：" + info.getRECEMAN());
        holder.setText(R.id.telephone, "电话：" + info.getRECEPHONE());
        holder.setText(R.id.address, "地址：" + info.getRECEADDRESS());

        // Both branches set the label text and its colour together, so whichever view the row is
        // drawn into ends up with a matching pair.
        if (info.isView()) {
            holder.setText(R.id.is_view, "已读");
            holder.setTextColor(R.id.is_view, mContext.getResources().getColor(R.color.blue_text_color));
        } else {
            holder.setText(R.id.is_view, "未读");
            holder.setTextColor(R.id.is_view, mContext.getResources().getColor(R.color.common_red));
        }

        holder.getView(R.id.rl_message_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen is opened by SEQID, not by the order number shown in the row.
                IntentManager.getInstance().goSendQuestionDetailActivity(mContext, info.getSEQID());
            }
        });
    }
}

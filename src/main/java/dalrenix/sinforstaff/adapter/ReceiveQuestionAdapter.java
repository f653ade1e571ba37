/*
 * Fills layout_question_item rows from QuestionInfo with prefixed reason, customer, phone and
 * address labels and a read or unread marker. Tapping a row opens the question detail screen for
 * that row's SEQID.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.QuestionInfo;

public class ReceiveQuestionAdapter extends XBaseAdapter<QuestionInfo> {


    public ReceiveQuestionAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final QuestionInfo info) {
        holder.setText(R.id.number, info.getORDERID());
        holder.setText(R.id.time, info.getENTERTIME());
        holder.setText(R.id.reason, "原因：" + info.getREASON());
        holder.setText(R.id.client, "客户：" + info.getSENDMAN());
        holder.setText(R.id.telephone, "电话：" + info.getSENDPHONE());
        holder.setText(R.id.address, "地址：" + info.getSENDADDRESS());

        // Both branches set the text and the color, so a recycled row never keeps the other
        // state's color. Read items use blue_text_color and unread items use common_red.
        if(info.isView()){
            holder.setText(R.id.is_view, "已读");
            holder.setTextColor(R.id.is_view,mContext.getResources().getColor(R.color.blue_text_color));
        } else {
            holder.setText(R.id.is_view, "未读");
            holder.setTextColor(R.id.is_view, mContext.getResources().getColor(R.color.common_red));
        }

        holder.getView(R.id.rl_message_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the SEQID is passed on, and it is read from the final info that this bind
                // captured.
                IntentManager.getInstance().goQuestionDetailActivity(mContext, info.getSEQID());
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // A single layout is used whatever the view type.
        return R.layout.layout_question_item;
    }
}

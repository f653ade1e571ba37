/*
 * Renders sign-in requests with their time, remark and review state. Status 0 shows a pending
 * label and hides the result block. Status 1 shows the reviewer's message as the result with an
 * approved label, and any other status shows that message as the rejection reason. Tapping the
 * view area opens SignDetailActivity for the record's sequence id.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.SignRecordInfo;
import dalrenix.sinforstaff.ui.activity.SignDetailActivity;

public class SignRecordAdapter extends XBaseAdapter<SignRecordInfo> {
    /**
     * This field holds the same context passed to the constructor, and the click handler uses it
     * to build and launch the intent.
     */
    Context context;

    public SignRecordAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_sign_record;
    }

    @Override
    protected void convert(XBaseViewHolder holder, final SignRecordInfo info) {
        holder.setText(R.id.tv_time, info.getEntertime());
        holder.setText(R.id.tv_disc, info.getRemark());
        // For a pending row only the state text is set. The title, result and state colour are
        // left untouched, since the result block is hidden.
        if (info.getStatus() == 0) {
            // 待处理
            holder.setVisible(R.id.ll_result, false);
            holder.setText(R.id.tv_state, "待处理");
        } else {
            //回复结果
            holder.setVisible(R.id.ll_result, true);
            // Any non-zero status other than 1, such as 2 or -1, falls into the rejected branch.
            if (info.getStatus() == 1) {
                //已通过
                holder.setText(R.id.tv_title, "结果: ");
                holder.setText(R.id.tv_result, info.getCheckmsg());
                holder.setText(R.id.tv_state, "已审核");
                holder.setTextColor(R.id.tv_state, Color.parseColor("#00A034"));
            } else {
                // 未通过
                holder.setText(R.id.tv_title, "原因: ");
                holder.setText(R.id.tv_result, info.getCheckmsg());
                holder.setText(R.id.tv_state, "未通过");
                holder.setTextColor(R.id.tv_state, 0xffff0000);
            }
        }
        holder.getView(R.id.ll_view_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record's sequence id is sent under the extra key SEQID, and IntentManager
                // starts the activity.
                Intent intent = new Intent(context, SignDetailActivity.class);
                intent.putExtra("SEQID", info.getSeqid());
                IntentManager.getInstance().goActivity(context, intent);

            }
        });
    }
}

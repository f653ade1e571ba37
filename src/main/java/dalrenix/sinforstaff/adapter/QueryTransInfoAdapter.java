/*
 * Binds TransInfo records into record rows, and every row shows scan type, next stop, memo and
 * reply. The openType given at construction makes the state label show a confirmation status for
 * openType 1 and a print flag for any other value. Clicks go to an optional OnItemClickListener
 * set through setOnItemClickListener.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.TransInfo;
import dalrenix.sinforstaff.utils.StringUtils;

public class QueryTransInfoAdapter extends XBaseAdapter<TransInfo> {
    /**
     * Null until setOnItemClickListener is called; while it is null, row clicks do nothing.
     */
    private OnItemClickListener listener;
    int         openType;

    public QueryTransInfoAdapter(Context context,int openType) {
        super(context);
        this.openType = openType;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_record_item;
    }

    @Override
    protected void convert(final XBaseViewHolder holder, final TransInfo info) {

        holder.setText(R.id.tv_order_no, StringUtils.nullToString(info.getOrderid()));

        holder.setText(R.id.tv_type, StringUtils.nullToString(info.getScantypedesc()));
        holder.setText(R.id.tv_address, StringUtils.nullToString(info.getNextdesc()));
        holder.setText(R.id.tv_desc, StringUtils.nullToString(info.getMemo()));
        holder.setText(R.id.tv_answer, StringUtils.nullToString(info.getModifymemo()));


        // For openType 1 the answer row is shown and its label follows the status. Status 3 means
        // cancelled with a cancel reason, 2 refused with a refusal reason, and 1 confirmed with a
        // reply; any other number shows awaiting confirmation in amber.
        if(openType == 1){
            holder.setVisible(R.id.ll_answer, true);
            if(info.getStatus()== 3){
                holder.setText(R.id.tv_state,"已取消");
                holder.setTextColor(R.id.tv_state, Color.parseColor("#999999"));
                holder.setText(R.id.tv_answer_name,"取消原因：");
            }else if(info.getStatus() == 2){
                holder.setText(R.id.tv_state,"不同意");
                holder.setTextColor(R.id.tv_state, Color.parseColor("#e24f39"));
                holder.setText(R.id.tv_answer_name,"拒绝原因：");
            }else if(info.getStatus() == 1){
                holder.setText(R.id.tv_state,"已确认");
                holder.setTextColor(R.id.tv_state, Color.parseColor("#08C445"));
                holder.setText(R.id.tv_answer_name,"确认回复：");
            }else{
                holder.setText(R.id.tv_state,"待确认");
                holder.setTextColor(R.id.tv_state, Color.parseColor("#FFAE00"));
                holder.setVisible(R.id.ll_answer, true);
            }
        }else{
            // A print flag of 1 blanks the state text; any other value shows "not printed" in red.
            if(info.getPrintflag() == 1){
                holder.setText(R.id.tv_state,"");
            }else{
                holder.setText(R.id.tv_state,"未打印");
                holder.setTextColor(R.id.tv_state, Color.parseColor("#e24f39"));
            }
        }

        holder.setText(R.id.tv_person, StringUtils.nullToString(info.getEnteruser()));
        holder.setText(R.id.tv_date, StringUtils.nullToString(info.getEntertime()));
        holder.getView(R.id.ll_conn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // The position is read when the click happens, not when the row was bound.
                    listener.onItemClick(holder.getPosition(), info);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TransInfo info);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}

/*
 * Binds ReceiptStatisticsInfo rows in one of two modes chosen at construction: per-order rows when
 * isUser is true, per-employee totals otherwise. Both modes fill the same text views of one
 * layout. A row click passes the row's item to the optional listener.
 */
package dalrenix.sinforstaff.adapter;

import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.ReceiptStatisticsInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.Utils;

public class ReceiptStatisticsAdapter extends XBaseAdapter<ReceiptStatisticsInfo> {

    private BaseActivity context;
    /**
     * Fixed for the adapter's life, so every row uses the same mode.
     */
    private boolean isUser;

    public OnItemClickListener listener;

    public ReceiptStatisticsAdapter(BaseActivity context, boolean isUser) {
        super(context);
        this.context = context;
        this.isUser = isUser;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_qianshoulv;
    }

    @Override
    protected void convert(XBaseViewHolder holder, final ReceiptStatisticsInfo info) {
        if (isUser) {
            holder.setText(R.id.tv_item_name, info.getORDERID());
            // Both times are formatted before the status is checked, so RECEDATE, ENTERTIME and
            // STATUS must all be non-null here. Replacing the "T" turns a value shaped like
            // yyyy-MM-ddTHH:mm:ss into yyyy-MM-dd HH:mm:ss before Utils.dateFormat reduces it to
            // hours and minutes.
            String timeA = Utils.dateFormat(info.getRECEDATE().replace("T", " "), "HH:mm");
            String timeB = Utils.dateFormat(info.getENTERTIME().replace("T", " "), "HH:mm");
            // An order with status "签收" (signed) shows its entry time; any other status shows its
            // RECEDATE time.
            if (info.getSTATUS().equals("签收")) {
                holder.setText(R.id.tv_item_state, timeB);
            } else {
                holder.setText(R.id.tv_item_state, timeA);
            }
            holder.setText(R.id.tv_item_count, info.getSTATUS());
            // The percent column is used only in employee mode.
            holder.setVisible(R.id.tv_item_percent, false);
            holder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(info);
                    }
                }
            });
        } else {
            holder.setText(R.id.tv_item_name, info.getEMPNAME());
            holder.setText(R.id.tv_item_state, "" + info.getSTATQTY());
            holder.setText(R.id.tv_item_count, info.getOKENTER());
            holder.setText(R.id.tv_item_percent, info.getOKRATE());
            holder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(info);
                    }
                }
            });
        }

    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ReceiptStatisticsInfo item);
    }

}

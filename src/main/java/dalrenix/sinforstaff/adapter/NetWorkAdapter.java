/*
 * Binds network entries into RecyclerView rows, highlighting a single selected row and saving the
 * default entry's URL to preferences. The highlighted index starts from the value stored under
 * Const.SELECT_POS. setMPosition replaces it and redraws the list. convert compares each row's
 * adapter position against that index to choose the text and colours.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.graphics.Color;

import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.Const;
import dalrenix.sinforstaff.domain.model.objectmodel.NetWorkInfo;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import dalrenix.sinforstaff.utils.PreferencesUtils;

public class NetWorkAdapter extends BaseRecyclerAdapter<NetWorkInfo> {

    private List<NetWorkInfo> dataList;
    private Context context;
    /**
     * Index of the highlighted row; it falls back to 0 when nothing is stored, so the first row is
     * highlighted by default.
     */
    private int mPosition = 0;

    public NetWorkAdapter(Context context, List<NetWorkInfo> dataList, int layoutId) {
        super(context, dataList, layoutId);

        this.dataList = dataList;
        this.context = context;
        mPosition = PreferencesUtils.getInt(context, Const.SELECT_POS, 0);
    }

    /**
     * Redraws the whole list so the old row loses the highlight and the new one gains it; the
     * index is not written back to preferences here.
     */
    public void setMPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BViewHolder holder, NetWorkInfo item, BaseRecyclerAdapter.OnItemChildClickListener onItemChildClickListener) {

        // Runs on every bind, so each time an entry with isdef 1 scrolls into view it overwrites
        // Const.DEFAULT_IP; with several such entries the last one bound wins.
        if (item.getIsdef() == 1) {
            PreferencesUtils.putString(context, Const.DEFAULT_IP, item.getUrl());
        }

        int position = holder.getAdapterPosition();
        holder.setText(R.id.tv_net_name, item.getName());
        holder.setText(R.id.tv_net_state, " ");
        // Both branches set text and colour, so a recycled view never keeps the highlight from the
        // row it showed before.
        if (position == mPosition) {
            holder.setText(R.id.tv_net_name, item.getName(), Color.parseColor("#0C80F5"));
            holder.setText(R.id.tv_net_state, "已选择 ", Color.parseColor("#0C80F5"));
        } else {
            holder.setText(R.id.tv_net_name, item.getName(), Color.parseColor("#333333"));
            holder.setText(R.id.tv_net_state, " ", Color.parseColor("#333333"));

        }
    }
}

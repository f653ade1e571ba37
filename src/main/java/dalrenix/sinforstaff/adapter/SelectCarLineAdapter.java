/*
 * A BaseRecyclerAdapter that lists ScanCarLineInfo entries, showing each line's id and name in the
 * order-number and station views. The item-number view is hidden on every row.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanCarLineInfo;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;

public class SelectCarLineAdapter extends BaseRecyclerAdapter<ScanCarLineInfo> {

    public SelectCarLineAdapter(Context context,List<ScanCarLineInfo> data, int layoutId) {
        super(context,data, layoutId);
    }

    @Override
    public void convert(final BViewHolder holder, ScanCarLineInfo info, OnItemChildClickListener listener) {
        // The item-number view is hidden again on every bind, so recycled rows never show it.
        holder.getView(R.id.tv_order_item_no).setVisibility(View.GONE);
        holder.setText(R.id.tv_order_no, info.getLineid());
        holder.setText(R.id.tv_order_car_station,info.getLinename());
    }
}

/*
 * A BaseRecyclerAdapter that lists ScanSiteInfo entries, showing each site code and site name in
 * the order-number and station views. The item-number view is hidden on every row.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanSiteInfo;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;

public class SelectPreStationAdapter extends BaseRecyclerAdapter<ScanSiteInfo> {

    public SelectPreStationAdapter(Context context,List<ScanSiteInfo> data, int layoutId) {
        super(context,data, layoutId);
    }

    @Override
    public void convert(final BViewHolder holder, ScanSiteInfo info, OnItemChildClickListener listener) {
        // The item-number view is hidden again on every bind, so recycled rows never show it.
        holder.getView(R.id.tv_order_item_no).setVisibility(View.GONE);
        holder.setText(R.id.tv_order_no, info.getSite());
        holder.setText(R.id.tv_order_car_station,info.getSiteName());
    }
}

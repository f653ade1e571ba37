/*
 * Fills a recycler row with an area's id and name, reusing the same order-style row layout as the
 * other selection lists.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.SiteAreaInfo;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;

public class SelectSiteAreaAdapter extends BaseRecyclerAdapter<SiteAreaInfo> {
    public SelectSiteAreaAdapter(Context context, List<SiteAreaInfo> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    public void convert(BViewHolder holder, SiteAreaInfo model, OnItemChildClickListener itemChildClickListener) {
        // The item-number view is hidden because area rows carry no sequence number. The area id
        // takes the order-number slot and the area name takes the car-station slot.
        holder.getView(R.id.tv_order_item_no).setVisibility(View.GONE);
        holder.setText(R.id.tv_order_no, model.getAreaid());
        holder.setText(R.id.tv_order_car_station, model.getAreaname());
    }
}

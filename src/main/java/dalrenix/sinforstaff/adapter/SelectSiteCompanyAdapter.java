/*
 * Fills a recycler row with a site's id and name, reusing the order-style row layout shared by the
 * other selection lists.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.AllSiteInfo;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;

public class SelectSiteCompanyAdapter extends BaseRecyclerAdapter<AllSiteInfo> {
    public SelectSiteCompanyAdapter(Context context, List<AllSiteInfo> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    public void convert(BViewHolder holder, AllSiteInfo model, OnItemChildClickListener itemChildClickListener) {
        // The item-number view is hidden because site rows have no sequence number. The site id
        // sits in the order-number slot and the site name in the car-station slot.
        holder.getView(R.id.tv_order_item_no).setVisibility(View.GONE);
        holder.setText(R.id.tv_order_no, model.getSiteid());
        holder.setText(R.id.tv_order_car_station, model.getSitename());
    }
}

/*
 * Fills a recycler row with a salesman's id and name, reusing a row layout whose view ids are
 * named for order fields.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanSaleManInfo;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;

public class SelectSaleManAdapter extends BaseRecyclerAdapter<ScanSaleManInfo> {
    public SelectSaleManAdapter(Context context, List<ScanSaleManInfo> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    public void convert(BViewHolder holder, ScanSaleManInfo model, OnItemChildClickListener itemChildClickListener) {
        // The shared layout's item-number view is hidden because this list has no sequence number.
        // The id goes in the order-number slot and the name in the car-station slot.
        holder.getView(R.id.tv_order_item_no).setVisibility(View.GONE);
        holder.setText(R.id.tv_order_no, model.getSalesmanId());
        holder.setText(R.id.tv_order_car_station, model.getSalesmanName());
    }
}

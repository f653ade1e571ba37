/*
 * Binds scanned records into swipeable rows in one of two modes fixed at construction. In the
 * current mode a row shows a 1-based sequence number, the order id and the item name. In history
 * mode the first column shows upload status in red or dark grey. The third column then shows the
 * item name for scan type 1 and the formatted scan time otherwise. In both modes a click on the
 * right swipe-menu view goes to the item-child listener with the bound position and closes the
 * menu.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.neo.duan.ui.widget.swipemenu.SwipeHorizontalMenuLayout;

import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.ScanDataInfo;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import dalrenix.sinforstaff.utils.Utils;

public class OrderAdapter extends BaseRecyclerAdapter<ScanDataInfo> {

    /**
     * Chooses which set of columns convert fills; it cannot change after construction.
     */
    private boolean isHistory;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param list
     * @param layoutId
     */
    public OrderAdapter(Context context,boolean isHistory, List<ScanDataInfo> list, int layoutId) {
        super(context, list, layoutId);

        this.isHistory = isHistory;
    }

    /**
     * 获取ViewHolder后的绑定与操作
     *
     * @param holder               ViewHolder
     * @param itemChildClickListener
     */
    @Override
    public void convert(final BViewHolder holder, final ScanDataInfo item, final BaseRecyclerAdapter.OnItemChildClickListener itemChildClickListener) {

        // The row's root view must be a SwipeHorizontalMenuLayout, or this cast throws.
        final SwipeHorizontalMenuLayout itemView = (SwipeHorizontalMenuLayout) holder.itemView;
        final TextView view = (TextView) holder.getView(R.id.smMenuViewRight);
        // Captured when the row is bound, so the click reports the position at that moment; a row
        // bound at position 2 reports 2 and shows "3".
        final int position = holder.getPosition();
        if(!isHistory){
            // Adds 1 before the string concatenation, so position 0 displays as "1".
            holder.setText(R.id.tv_order_item_no, position+1+"");
            holder.setText(R.id.tv_order_no, item.getOrderid());
            holder.setText(R.id.tv_order_car_station, item.getItemName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional; without one the tap does nothing and the menu
                    // stays open.
                    if (item != null && itemChildClickListener != null){
                        itemChildClickListener.onItemChildViewClick(view, position, item);
                        itemView.smoothCloseMenu();
                    }

                }
            });
        }else {
            // An upload flag of 0 shows "未传" in opaque red (0xffff0000); any other value shows
            // "已传" in #262626.
            holder.setText(R.id.tv_order_item_no, item.getIsUpdata() ==0?"未传":"已传" , item.getIsUpdata() ==0 ? 0xffff0000 : Color.parseColor("#262626"));
            holder.setText(R.id.tv_order_no, item.getOrderid());
            if(item.getScanType() ==1){
                holder.setText(R.id.tv_order_car_station, item.getItemName());
            }else {
                // Scan time goes through Utils.getDate with the pattern yy-MM-dd HH:mm:ss.
                holder.setText(R.id.tv_order_car_station, Utils.getDate(item.getScantime(),"yy-MM-dd HH:mm:ss"));
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item != null && itemChildClickListener != null){
                        itemChildClickListener.onItemChildViewClick(view, position, item);
                        itemView.smoothCloseMenu();
                    }

                }
            });

        }
    }


}

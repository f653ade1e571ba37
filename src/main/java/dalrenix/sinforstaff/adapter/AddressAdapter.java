/*
 * Binds AddressInfo items to rows of a swipeable list. Each row shows name, phone, an optional
 * company and the trimmed address. Clicks on the right swipe menu and on the edit area go to the
 * shared item-child listener with the row position and item. The base adapter supplies the holder
 * and the listener; this class only fills views and wires clicks.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neo.duan.ui.widget.swipemenu.SwipeHorizontalMenuLayout;

import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.AddressInfo;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;

public class AddressAdapter extends BaseRecyclerAdapter<AddressInfo> {

    public AddressAdapter(Context context, List<AddressInfo> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(BViewHolder holder, final AddressInfo item, final OnItemChildClickListener itemChildClickListener) {
        // The row root is cast to the swipe layout, so the layout passed as layoutId must have
        // that layout as its root or this cast fails.
        final SwipeHorizontalMenuLayout itemView = (SwipeHorizontalMenuLayout) holder.itemView;
        RelativeLayout smMenuViewRight = (RelativeLayout)holder.getView(R.id.smMenuViewRight);
        LinearLayout llEdit = (LinearLayout) holder.getView(R.id.ll_edit);
        // The position is read once at bind time and captured by both listeners, so it is the
        // item's position when bound, not when clicked.
        final int position  = holder.getPosition();
        holder.setText(R.id.tv_name,item.getNAME());
        holder.setText(R.id.tv_phone,item.getPHONE());
        TextView tvCompany = (TextView) holder.getView(R.id.tv_company);
        // An empty or null company hides the view, and a non-empty one shows it again, so a
        // recycled row never keeps the previous item's company state.
        if(TextUtils.isEmpty(item.getCOMPANY())){
            tvCompany.setVisibility(View.GONE);
        }else{
            tvCompany.setVisibility(View.VISIBLE);
            tvCompany.setText(item.getCOMPANY());
        }
        // trim is called directly on getAddress, so the address must not be null.
        holder.setText(R.id.tv_address,item.getAddress().trim());

        smMenuViewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null && itemChildClickListener != null) {
                    itemChildClickListener.onItemChildViewClick(v, position, item);
                    // After the menu click is forwarded, the swipe menu is closed; the edit click
                    // leaves the menu as it is.
                    itemView.smoothCloseMenu();
                }
            }
        });
        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item != null && itemChildClickListener != null) {
                    itemChildClickListener.onItemChildViewClick(view, position, item);
                }
            }
        });
    }

}

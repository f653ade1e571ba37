/*
 * Shows SMS templates as title-and-body rows. A tap on a template is forwarded to the item-child
 * click listener supplied by the base recycler adapter, with the tapped view, the row position and
 * the template.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.SmsTempInfo;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;

public class SmsTempAdapter extends BaseRecyclerAdapter<SmsTempInfo> {
    public SmsTempAdapter(Context context, List<SmsTempInfo> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    public void convert(BViewHolder holder, SmsTempInfo item,
                        final OnItemChildClickListener itemChildClickListener) {
        LinearLayout ll_temp = (LinearLayout) holder.getView(R.id.ll_temp);
        // The position is read once during binding and captured by the listener. The reported
        // position is therefore the one the row had when it was bound.
        final int position = holder.getPosition();
        final SmsTempInfo info = item;

        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_temp, item.getBody());

        ll_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does nothing if the template is null or no listener was supplied.
                if (info != null && itemChildClickListener != null) {
                    itemChildClickListener.onItemChildViewClick(v, position, info);
                }
            }
        });
    }
}

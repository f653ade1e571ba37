/*
 * Shows ItemInfo name/value pairs in layout_base_data_item rows, with a colon added after the
 * name. Values flagged by isError are drawn in red and all others in dark text. Both branches set
 * the color, so each row reflects only its own item.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.ItemInfo;

public class LogisticDetailAdapter extends XBaseAdapter<ItemInfo> {

    public LogisticDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, ItemInfo item) {

        holder.setText(R.id.itemValue, item.getItemValue());
        holder.setText(R.id.itemName, item.getItemName() + ":");

        if (item.isError()) {
            holder.setTextColor(R.id.itemValue, mContext.getResources().getColor(R.color.common_red));
        } else {
            holder.setTextColor(R.id.itemValue, mContext.getResources().getColor(R.color.text_333));
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_base_data_item;
    }
}

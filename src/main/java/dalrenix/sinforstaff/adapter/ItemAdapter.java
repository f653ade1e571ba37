/*
 * Adapts a list of ItemInfo to a ListView. Each row is a single TextView holding the item's name,
 * reused when the recycled view is a TextView.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.ItemInfo;
import dalrenix.sinforstaff.ui.popupWindow.PopViews;

/**
 * Rows of a dialog list, one per ItemInfo, showing its name (a phone number in CallUtils).
 */
public class ItemAdapter extends BaseAdapter {
    private Context mContext;
    private List<ItemInfo> mDatas;

    public ItemAdapter(Context context, List<ItemInfo> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list just shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public ItemInfo getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id; rows have no stable ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a recycled TextView is reused; otherwise a new 16-size, #333333 text view is made
        // with PopViews.
        TextView tv = convertView instanceof TextView ? (TextView) convertView
                : PopViews.text(mContext, "", 16, Color.parseColor("#333333"));
        tv.setText(getItem(position).getItemName());
        return tv;
    }
}

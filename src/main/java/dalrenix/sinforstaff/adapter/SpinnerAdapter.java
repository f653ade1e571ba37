/*
 * Supplies service-type choices to an Android spinner from a list of ServiceTypeInfo. The closed
 * spinner and the drop-down rows inflate the same layout. The closed view shows the plain title
 * and hides the checked text, and each drop-down row does the reverse. setData swaps in a new list
 * and refreshes the spinner.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.WaybillTypeInfo;

public class SpinnerAdapter extends BaseAdapter implements android.widget.SpinnerAdapter {
    /**
     * The list starts empty so that getCount returns 0, rather than failing, when the constructor
     * is given null.
     */
    private List<WaybillTypeInfo.ServiceTypeInfo> list = new ArrayList<>();
    private Context context;

    public SpinnerAdapter(Context context, List<WaybillTypeInfo.ServiceTypeInfo> list) {
        this.context = context;
        // A null argument keeps the empty default. A non-null list is held by reference, so later
        // changes to it show up here.
        if (list != null) {
            this.list = list;
        }
    }

    public void setData(List<WaybillTypeInfo.ServiceTypeInfo> datas) {
        if (datas != null) {
            this.list = datas;
        }
        // With null data the current list is kept, but notifyDataSetChanged still runs, so the
        // spinner redraws anyway.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so row 3 has id 3; the ids shift whenever the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is never reused. Because the
        // parent passed to inflate is null, the layout root's own layout parameters are not
        // applied.
        convertView = LayoutInflater.from(context).inflate(R.layout.spinner_item_layout, null);
        TextView title = (TextView) convertView.findViewById(R.id.tv_title);
        convertView.findViewById(R.id.tv_text1).setVisibility(View.GONE);

        // A null entry or a null name leaves the title showing the layout's default text.
        if (list.get(position) != null && list.get(position).getName() != null) {
            title.setText(list.get(position).getName());
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.spinner_item_layout, null);
        // This hides the title and shows the checked text view, the opposite of getView, so
        // drop-down rows use the checkable view.
        convertView.findViewById(R.id.tv_title).setVisibility(View.GONE);
        CheckedTextView title = (CheckedTextView) convertView.findViewById(R.id.tv_text1);
        title.setVisibility(View.VISIBLE);

        if (list.get(position) != null && list.get(position).getName() != null) {
            title.setText(list.get(position).getName());
        }
        return convertView;
    }
}

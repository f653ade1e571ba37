/*
 * Feeds a RecyclerView of vehicle-number choices from an internal list. addtData appends to that
 * list and setData replaces it; both ignore null and redraw the whole list. Each row is a bordered
 * 18sp text, and a row tap passes its Item to the registered OnItemClickListener.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.Item;

public class CarNoAdapter extends RecyclerView.Adapter<CarNoAdapter.RecyclerHolder> {
    private List<Item> dataList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener listener;

    public CarNoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Appends to the current items; a null list leaves the adapter untouched rather than clearing
     * it.
     */
    public void addtData(List<Item> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }

    }

    public void setData(List<Item> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }

    }


    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.car_no_item, parent, false);
        RecyclerHolder holder = new RecyclerHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, final int position) {
        // An item turns red only if its type is 3 and it is among the last three positions. With
        // 10 items, only positions 7, 8 and 9 can be red.
        if(dataList.get(position).getType()==3&&position>=dataList.size()-3)
            holder.textView.setTextColor(Color.RED);
        else
            holder.textView.setTextColor(Color.BLACK);
        holder.textView.setTextSize(18);
        holder.textView.setBackgroundResource(R.drawable.bg_edittext);
        holder.textView.setText(dataList.get(position).getName());
        // The click handler is attached only while binding, so a listener set after rows are bound
        // reaches them only once they are rebound, for example after setData.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the item by the position captured at bind time, reading the list as
                    // it is at the moment of the click.
                    listener.onItemClick(dataList.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class RecyclerHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        private RecyclerHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_no);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Item item);
    }

}

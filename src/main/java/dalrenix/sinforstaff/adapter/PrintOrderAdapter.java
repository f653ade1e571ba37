/*
 * Lists sub-orders for printing, either as plain left-aligned ids in hiden mode or with a checkbox
 * and a print count. The checked state lives on each SubOrderPrintInfo. A separate counter tracks
 * how many are checked and goes to the OnClickItemListener after each toggle or select-all.
 * getCheckedOrder, getMainOrder and getSubOrder read the checked state back as id strings.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.SubOrderPrintInfo;

public class PrintOrderAdapter extends XBaseAdapter<SubOrderPrintInfo> {

    private Context context;
    /**
     * Holds the last value passed to setCheckedAll; toggling single items does not change it.
     */
    private boolean isCheckedAll;
    /**
     * Checked-item count, moved by one on each toggle and reset by setCheckedAll; it is never
     * recounted from the data, so it matches only while all changes go through those two paths.
     */
    private int count = 0;
    private OnClickItemListener listener;
    /**
     * When true, rows hide the checkbox and the count and show only the order id.
     */
    private boolean hiden;

    public PrintOrderAdapter(Context context) {
        super(context);

        this.context = context;
    }

    public PrintOrderAdapter(Context context, boolean hiden) {
        super(context);

        this.context = context;
        this.hiden = hiden;
    }

    @Override
    protected void convert(XBaseViewHolder holder, final SubOrderPrintInfo info) {
        holder.setText(R.id.order_id, info.getSuborderID());

        if (hiden) {
            holder.setVisible(R.id.rb, false);
            holder.setVisible(R.id.count, false);

            TextView orderId = (TextView) holder.getView(R.id.order_id);
            orderId.setGravity(Gravity.LEFT);
        } else {
            holder.setText(R.id.order_id, info.getSuborderID());
            holder.setText(R.id.count, "(" + info.getSubPrintCount() + ")");
            holder.setChecked(R.id.rb, info.isIschecked());
            holder.getView(R.id.rb).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is adjusted before the flag flips, so a checked item decrements;
                    // with 2 checked, tapping one of them leaves 1.
                    if (info.isIschecked()) {
                        count--;
                    } else {
                        count++;
                    }
                    info.setIschecked(!info.isIschecked());

                    // Redraw so the checkbox reflects the flag that was just flipped.
                    notifyDataSetChanged();

                    if (null != listener) {
                        listener.onClick(count);
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_unprint_order;
    }

    public boolean isCheckedAll() {
        return isCheckedAll;
    }

    /**
     * Sets every item to the same state and redraws, then sets the count to the list size or 0 and
     * reports it; selecting all of 5 items sends 5 to the listener.
     */
    public void setCheckedAll(boolean hasCheckedAll) {
        this.isCheckedAll = hasCheckedAll;

        for (SubOrderPrintInfo info : getData()) {
            info.setIschecked(isCheckedAll);
        }
        this.notifyDataSetChanged();

        if (isCheckedAll) {
            count = getData().size();
        } else {
            count = 0;
        }

        if (null != listener) {
            listener.onClick(count);
        }
    }

    /**
     * Joins the ids of checked items in list order, each followed by a comma, so two checked items
     * give "A,B,"; no checked items gives an empty string.
     */
    public String getCheckedOrder() {
        String subOrder = "";
        for (SubOrderPrintInfo info : getData()) {
            if (info.isIschecked()) {
                subOrder = subOrder + info.getSuborderID();
                subOrder = subOrder + ",";
            }
        }

        return subOrder;
    }

    /**
     * Returns the id of the first item that is both checked and a main order, or "" when there is
     * none.
     */
    public String getMainOrder() {
        for (SubOrderPrintInfo info : getData()) {
            if (info.isIschecked() && info.isMainOrder()) {
                return info.getSuborderID();
            }
        }

        return "";
    }

    /**
     * Same joining as getCheckedOrder, including the trailing comma, but skips main orders.
     */
    public String getSubOrder() {
        String subOrder = "";
        for (SubOrderPrintInfo info : getData()) {
            if (info.isIschecked() && !info.isMainOrder()) {
                subOrder = subOrder + info.getSuborderID();
                subOrder = subOrder + ",";
            }
        }

        return subOrder;
    }

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the current checked count after each toggle and after setCheckedAll.
     */
    public interface OnClickItemListener {
        void onClick(int count);
    }
}

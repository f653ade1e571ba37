/*
 * Applies the same per-mode row binding as SecurityListAdapter, but on XBaseAdapter with
 * layout_security_item, setting each code color with a separate setTextColor call. It adds row
 * taps, which are passed with the position and item to an optional OnItemClickListener. The
 * one-argument constructor leaves the mode at 0.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.SecurityInfo;

public class SecurityListAdapter2 extends XBaseAdapter<SecurityInfo> {

    /**
     * Stays null until setOnItemClickListener is called; taps before that are ignored.
     */
    private OnItemClickListener listener;
    /**
     * 0 when the one-argument constructor is used, which selects the code-and-message layout.
     */
    int mType;

    public SecurityListAdapter2(Context context) {
        super(context);
    }

    public SecurityListAdapter2(Context context,int type) {
        super(context);
        this.mType = type;
    }

    @Override
    protected void convert(final XBaseViewHolder holder, final SecurityInfo item) {

        holder.setText(R.id.tv_order_no, item.getOrderid());

        // Any non-zero mode paints the row background white; mode 0 keeps the layout's own
        // background.
        if (mType != 0) {
            holder.getView(R.id.ll_bg).setBackgroundColor(Color.WHITE);
        }
        if (mType == 0) {
            // Valid == 0 draws the code in red, and any other value draws it in #333333; mode 1
            // repeats this and also shows the entry time.
            if (item.getValid() == 0) {
                holder.setText(R.id.tv_code, item.getCodeid());
                holder.setTextColor(R.id.tv_code, Color.RED);
            } else {
                holder.setText(R.id.tv_code, item.getCodeid());
                holder.setTextColor(R.id.tv_code, Color.parseColor("#333333"));
            }
            holder.setText(R.id.tv_desc, item.getMsg());

        } else if (mType == 1) {
            if (item.getValid() == 0) {
                holder.setText(R.id.tv_code, item.getCodeid());
                holder.setTextColor(R.id.tv_code, Color.RED);
            } else {
                holder.setText(R.id.tv_code, item.getCodeid());
                holder.setTextColor(R.id.tv_code, Color.parseColor("#333333"));
            }
            holder.setText(R.id.tv_desc, item.getMsg());

            holder.setText(R.id.tv_tiems, item.getEntertime());
            holder.setVisible(R.id.tv_tiems, true);
        } else {
            // In the other modes tv_code and tv_desc show the site name and the operator under
            // changed labels; a frequency of 2 shows "第2次".
            holder.setText(R.id.tv_tiems, "第" + item.getFrequency() + "次");
            holder.setVisible(R.id.tv_tiems, true);
            holder.setText(R.id.tv_txt, "始发站:");
            holder.setText(R.id.tv_code, item.getSitename());
            holder.setText(R.id.tv_txt2, "操作人:");
            holder.setText(R.id.tv_desc, item.getEnteruser());
            holder.setVisible(R.id.ll_time, true);
            holder.setText(R.id.tv_time, item.getEntertime());
        }

        holder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the row is tapped, not when it is bound, so a
                // listener set after the rows were bound still receives their taps.
                if(listener != null) {
                    // The position is the holder's position at the moment of the tap, together
                    // with the item captured during this bind.
                    listener.onItemClick(holder.getPosition(), item);
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_security_item;
    }

    public interface OnItemClickListener {

        /**
         * Receives the row's position and its SecurityInfo when a row is tapped.
         */
        void onItemClick(int position, SecurityInfo item);
    }
}

/*
 * A BaseRecyclerAdapter for SecurityInfo whose display mode is fixed at construction. Mode 0 shows
 * the order id, the code colored by validity and a message. Mode 1 also shows the entry time. Any
 * other mode relabels the same views to show a scan count, site name, operator and time.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.SecurityInfo;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;

public class SecurityListAdapter extends BaseRecyclerAdapter<SecurityInfo> {
    /**
     * The display mode passed to the constructor; it never changes afterwards, so every row of one
     * adapter is drawn the same way.
     */
    int mType;

    public SecurityListAdapter(Context context, List<SecurityInfo> data, int layoutId, int type) {
        super(context, data, layoutId);
        this.mType = type;
    }

    @Override
    public void convert(final BViewHolder holder, SecurityInfo securityInfo, OnItemChildClickListener listener) {

        holder.setText(R.id.tv_order_no, securityInfo.getOrderid());
        // Any non-zero mode paints the row background white; mode 0 keeps the layout's own
        // background.
        if (mType != 0) {
            holder.getView(R.id.ll_bg).setBackgroundColor(Color.WHITE);
        }
        if (mType == 0) {
            // Valid == 0 draws the code in red, and any other value uses #333333. This uses the
            // holder's three-argument setText, which takes the text and a color together.
            if (securityInfo.getValid() == 0) {
                holder.setText(R.id.tv_code, securityInfo.getCodeid(),Color.RED);
            } else {
                holder.setText(R.id.tv_code, securityInfo.getCodeid(),Color.parseColor("#333333"));
            }
            holder.setText(R.id.tv_desc, securityInfo.getMsg());

        } else if (mType == 1) {
            if (securityInfo.getValid() == 0) {
                holder.setText(R.id.tv_code, securityInfo.getCodeid(),Color.RED);
            } else {
                holder.setText(R.id.tv_code,securityInfo.getCodeid(),Color.parseColor("#333333"));
            }
            holder.setText(R.id.tv_desc, securityInfo.getMsg());

            holder.setText(R.id.tv_tiems, securityInfo.getEntertime());
            holder.setViewVisibility(R.id.tv_tiems, View.VISIBLE);
        } else {
            // In the other modes tv_code and tv_desc are reused for the site name and the
            // operator, and their labels are changed to match. A frequency of 3, for example,
            // produces "第3次".
            holder.setText(R.id.tv_tiems, "第" + securityInfo.getFrequency() + "次");
            holder.setViewVisibility(R.id.tv_tiems, View.VISIBLE);
            holder.setText(R.id.tv_txt, "始发站:");
            holder.setText(R.id.tv_code, securityInfo.getSitename());
            holder.setText(R.id.tv_txt2, "操作人:");
            holder.setText(R.id.tv_desc, securityInfo.getEnteruser());
            holder.setViewVisibility(R.id.ll_time, View.VISIBLE);
            holder.setText(R.id.tv_time, securityInfo.getEntertime());
        }

    }
}

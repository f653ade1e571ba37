/*
 * Shows an order id with its tips numbered from 1 and joined by CRLF line breaks.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.TipInfo;

public class PrintTipAdapter extends XBaseAdapter<TipInfo> {

    public PrintTipAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, TipInfo info) {
        holder.setText(R.id.tv_orderid, info.getOrderId());
        List<String> list = info.getTip();
        String tips = "";
        // Only the last entry has no trailing break: ["a","b"] gives "1. a\r\n2. b", and an empty
        // list gives "". getTip is dereferenced, so it must not be null.
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                tips = tips + (i + 1) + ". " + list.get(i);
            } else {
                tips = tips + (i + 1) + ". " + list.get(i) + "\r\n";
            }
        }

        holder.setText(R.id.tv_tips, tips);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_tip_item;
    }
}

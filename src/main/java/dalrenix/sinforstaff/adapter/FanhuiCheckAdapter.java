/*
 * Binds FanhuiInfo records into layout_fanhui_check_item rows. The XBaseAdapter base class takes
 * the row layout from getLayoutResId and calls convert for each item. Each row shows the order id,
 * sender customer and goods id behind fixed Chinese labels. STATUS decides how the date line and
 * the signinfo line read: either unsigned with a problem reason, or a return time with the signer.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;
import com.neo.duan.utils.StringUtils;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.FanhuiInfo;

public class FanhuiCheckAdapter extends XBaseAdapter<FanhuiInfo> {
    public FanhuiCheckAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, FanhuiInfo item) {
        holder.setText(R.id.yundan, "运单号：" + item.getORDERID());
        holder.setText(R.id.customer, "寄件客户：" + item.getSENDCUSTNAME());
        // STATUS "0" means unsigned, and every other value takes the return-time branch.
        // getSTATUS() must not be null, because equals is called on it.
        if (item.getSTATUS().equals("0")) {//未签收
            holder.setText(R.id.date, "未签收");
            // The same SIGNINFO field is labelled as the problem reason here and as the signer in
            // the branch below. Visibility is set on both paths, so the line's state depends only
            // on this item.
            if (!StringUtils.isBlank(item.getSIGNINFO())) {
                holder.setText(R.id.signinfo, "问题件原因：" + item.getSIGNINFO());
                holder.setVisible(R.id.signinfo, true);
            } else {
                holder.setVisible(R.id.signinfo, false);
            }
        } else {
            holder.setText(R.id.date, "返单时间：" + item.getSIGNTIME());
            if (!StringUtils.isBlank(item.getSIGNINFO())) {
                holder.setText(R.id.signinfo, "签收人：" + item.getSIGNINFO());
                holder.setVisible(R.id.signinfo, true);
            } else {
                holder.setVisible(R.id.signinfo, false);
            }
        }

        holder.setText(R.id.number, "代签货单号：" + item.getGOODSID());
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_fanhui_check_item;
    }
}

/*
 * Binds GoodsAccountInfo refund records into layout_fankuan_check_item rows. Each row shows the
 * order id, the amount with a yuan suffix, the refund time, the status text, the salesman and the
 * customer. There is no branching, and XBaseAdapter calls convert once per item.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.GoodsAccountInfo;

public class FankuanCheckAdapter extends XBaseAdapter<GoodsAccountInfo> {

    public FankuanCheckAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, GoodsAccountInfo item) {
        holder.setText(R.id.yundan, item.getORDERID());
        holder.setText(R.id.account, item.getRETMONEY() + "元");
        holder.setText(R.id.time, item.getRETTIME());
        // The label comes from the model's statusStr(), so status wording changes belong there,
        // not in this adapter.
        holder.setText(R.id.status, item.statusStr());
        holder.setText(R.id.agent, "返款业务员:" + item.getRETMANNAME());
        holder.setText(R.id.customer, "返款客户:" + item.getSENDCUSTNAME());

    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_fankuan_check_item;
    }
}

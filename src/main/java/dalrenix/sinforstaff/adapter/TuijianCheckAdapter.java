/*
 * Shows a list of ReturnSignInfo records as rows, each with order id, receive date, memo text and
 * customer name. Tapping a row opens LogisticDetailActivity through IntentManager with type 7, the
 * order id and the whole record as a Serializable extra.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.ReturnSignInfo;
import dalrenix.sinforstaff.ui.activity.LogisticDetailActivity;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * <p>
 * 推件稽查适配器
 * </p>
 *
 */

public class TuijianCheckAdapter extends XBaseAdapter<ReturnSignInfo> {

    public TuijianCheckAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final ReturnSignInfo info) {
        // Appending "" turns a null value into the text "null" rather than passing null to
        // setText.
        holder.setText(R.id.number, info.getORDERID() + "");
        holder.setText(R.id.time, info.getRECEDATE() + "");
        holder.setText(R.id.reason, info.getMEMOTEXT() + "");
        holder.setText(R.id.send_by, info.getCUSTNAME());
        holder.setVisible(R.id.address, false);
        // The sender row is shown only when SENDMAN is non-blank, even though send_by is filled
        // from CUSTNAME.
        holder.setVisible(R.id.send_ll,!StringUtils.isBlank(info.getSENDMAN()));

        holder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LogisticDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 7);
                bundle.putString("orderid", info.getORDERID());
                bundle.putSerializable("model", info);
                intent.putExtras(bundle);
                IntentManager.getInstance().goActivity(mContext,intent);
            }
        });

    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Every row uses this one layout whatever viewType is.
        return R.layout.layout_tuijian_check_item;
    }
}

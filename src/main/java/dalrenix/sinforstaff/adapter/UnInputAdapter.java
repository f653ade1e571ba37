/*
 * Lists UninputInfo records by order id, each with an input button. Pressing it builds a
 * RealNameDataInfo holding the row's order id and call id, then calls
 * ReceiveLogic.checkSiteEnableFlag over a new KJHttpClient. Only the success callback continues,
 * opening the entry screen through IntentManager with that object.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ReceiveLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.RealNameDataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.UninputInfo;
import dalrenix.sinforstaff.network.KJHttpClient;

/**
 * <p>
 * 未入库 适配器
 * </p>
 */

public class UnInputAdapter extends XBaseAdapter<UninputInfo> {
    public UnInputAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final UninputInfo info) {
        holder.setText(R.id.order_id, info.getORDERID());
        holder.getView(R.id.input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Final so the anonymous callback can read it. It is built on each click, so each
                // request carries the order id and call id of the row that was tapped.
                final RealNameDataInfo realNameInfo = new RealNameDataInfo();
                realNameInfo.setORDERID(info.getORDERID());
                realNameInfo.setCALLID(info.getCALLID());
                ReceiveLogic.Instance().checkSiteEnableFlag(mContext, new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {

                    @Override
                    public void success(int statusCode, Object jsonString) {
                        // The response body is not read here; reaching success is what lets the
                        // entry screen open.
                        IntentManager.getInstance().goEntryActivity(mContext,realNameInfo);
                    }

                    @Override
                    public void failed() {

                    }

                    @Override
                    public void loadFinish() {

                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_uninput_item;
    }


}

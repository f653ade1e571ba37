/*
 * Shows PaijianCheckInfo rows with order id, entry time, receiver name, phone and address, goods
 * money, freight and a reason. Tapping a row opens LogisticDetailActivity through IntentManager
 * with type 1 and the order id; the record itself is not put in the bundle.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;
import com.neo.duan.utils.ToastUtil;

import java.io.Serializable;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ReceiveLogic;
import dalrenix.sinforstaff.domain.model.OrderNewModel;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.domain.model.objectmodel.PaijianCheckInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.activity.LogisticDetailActivity;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * <p>
 * 未派件稽查适配器
 * </p>
 */

public class UnsendCheckAdapter extends XBaseAdapter<PaijianCheckInfo> {

    private KJHttpClient httpClient;

    public UnsendCheckAdapter(Context context) {
        super(context);
        httpClient = new KJHttpClient(mContext);
    }

    @Override
    protected void convert(final XBaseViewHolder holder, final PaijianCheckInfo info) {
        holder.setText(R.id.number, info.getORDERID());
        holder.setText(R.id.time, info.getENTERTIME());
        holder.setText(R.id.address, info.getRECEADDRESS());
        holder.setText(R.id.send_by, info.getRECEMAN());
        holder.setText(R.id.send_telephone, info.getRECEPHONE());
        // Amounts get a 元 suffix by string concatenation, so a null value shows as "null元".
        holder.setText(R.id.huokuan, info.getGOODSMONEY() + "元");
        holder.setText(R.id.yunfei, info.getMONEY() + "元");
        // The address view is hidden when RECEADDRESS is blank, after its text has already been
        // set.
        holder.setVisible(R.id.address, !StringUtils.isBlank(info.getRECEADDRESS()));
        // The receiver row stays visible if either the name or the phone is non-blank; it hides
        // only when both are blank.
        holder.setVisible(R.id.send_ll,!StringUtils.isBlank(info.getRECEMAN())||!StringUtils.isBlank(info.getRECEPHONE()));
        // The reason gets no visibility rule here, unlike the address and receiver views.
        holder.setText(R.id.reason,info.getReason());
        // The listener is replaced on each bind, so a tap always uses the info most recently bound
        // to that row view.
        holder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LogisticDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("orderid", info.getORDERID());
                intent.putExtras(bundle);
                IntentManager.getInstance().goActivity(mContext,intent);
            }
        });
    }

    /**
     * 运单详情查询
     */
    private void getOrderInfo(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        ReceiveLogic.Instance().checkAutoOrder(mContext, orderId, 1, 1, 1, httpClient, new BaseLogic.KJLogicHandle() {

            @Override
            public void success(int statusCode, Object jsonString) {
                OrderNewModel data = BaseModel.getData(jsonString.toString(), OrderNewModel.class);
                // Any null or empty list along the path to the first element stops silently. Only
                // the first element of the returned list is passed on, and it is cast to Serializable.
                if (data == null || data.getData() == null || data.getData().isEmpty()
                        || data.getData().get(0) == null) {
                    return;
                }
                Intent intent = new Intent(mContext, LogisticDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("openType", 1);
                bundle.putString("orderid", orderId);
                bundle.putSerializable("orderInfo", (Serializable) data.getData().get(0));
                intent.putExtras(bundle);
                IntentManager.getInstance().goActivity(mContext,intent);
            }

            @Override
            public void failed() {
                ToastUtil.show("运单详情查询失败!");
            }

            @Override
            public void loadFinish() {

            }
        });
    }



    @Override
    protected int getLayoutResId(int viewType) {
        // All rows share one layout regardless of viewType.
        return R.layout.layout_unsed_check_item;
    }
}

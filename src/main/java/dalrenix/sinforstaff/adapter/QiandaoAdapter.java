/*
 * Shows sign-in records with their time, type and address. Tapping a row opens one of two screens
 * depending on TYPEID: goQiandaoActivity for 1 and goGuijiQiandaoCheckActivity for any other
 * value.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.QiandaoInfo;

public class QiandaoAdapter extends XBaseAdapter<QiandaoInfo> {

    public QiandaoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final QiandaoInfo info) {
        holder.setText(R.id.time, info.getSIGNTIME());

        // TextUtils.isEmpty covers both null and empty, and writing "" keeps a recycled row from
        // showing the type of its previous item.
        if (!TextUtils.isEmpty(info.getSIGNTYPE())) {
            holder.setText(R.id.type, info.getSIGNTYPE());
        } else {
            holder.setText(R.id.type, "");
        }
        holder.setText(R.id.address, info.getADDRESS());

        holder.getView(R.id.rl_message_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any TYPEID other than 1, including 0, goes to goGuijiQiandaoCheckActivity.
                if (info.getTYPEID() == 1) {
                    IntentManager.getInstance().goQiandaoActivity(mContext, info);
                } else {
                    IntentManager.getInstance().goGuijiQiandaoCheckActivity(mContext, info);

                }
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_qiandao_item;
    }
}

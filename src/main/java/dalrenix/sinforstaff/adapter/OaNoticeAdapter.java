/*
 * Lists notices with their title and publish time, drawing unread titles in common_black and read
 * ones in gray_text. Tapping a row marks the item viewed with setISVIEW(1) and then opens the
 * notice screen by notice id.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.OaNoticeInfo;

public class OaNoticeAdapter extends XBaseAdapter<OaNoticeInfo> {

    public OaNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, OaNoticeInfo newsInfo) {
        holder.setText(R.id.clv_message, newsInfo.getTITLE());
        holder.setText(R.id.clv_time, newsInfo.getPUBLIC_TIME());

        holder.getView(R.id.rl_message_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the item object changes here; the row is not redrawn, so any change in its
                // colour appears the next time it is bound.
                newsInfo.setISVIEW(1);
                IntentManager.getInstance().goOaNoticeActivity(mContext, newsInfo.getNOTICE_ID());
            }
        });
        // Both branches set a colour so a recycled row does not keep the colour of its previous
        // item.
        if (!newsInfo.isRead()) {
            holder.setTextColor(R.id.clv_message, mContext.getResources().getColor(R.color.common_black));
        } else {
            holder.setTextColor(R.id.clv_message, mContext.getResources().getColor(R.color.gray_text));
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_study_item;
    }
}

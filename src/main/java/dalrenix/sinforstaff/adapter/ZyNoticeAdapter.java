/*
 * Binds ZyNoticeInfo items into one row layout that shows the title and send date. Unread items
 * get a black title and read ones a gray title. Tapping a row sets the item's ISVIEW to 1 and
 * opens a screen through IntentManager, passing the item's SEQID.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.ZyNoticeInfo;

public class ZyNoticeAdapter extends XBaseAdapter<ZyNoticeInfo>{

    public ZyNoticeAdapter(Context context){
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final ZyNoticeInfo info) {
        holder.setText(R.id.clv_message, info.getTITLE());
        holder.setText(R.id.clv_time,info.getSENDDATE());
        holder.getView(R.id.rl_message_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item object is changed before navigating, but this row's title color is only
                // recomputed when the row is bound again.
                info.setISVIEW(1);
                IntentManager.getInstance().goGgActivity(mContext,info.getSEQID());
            }
        });
        if (!info.isRead()){
            holder.setTextColor(R.id.clv_message,mContext.getResources().getColor(R.color.common_black));
        }else{
            holder.setTextColor(R.id.clv_message,mContext.getResources().getColor(R.color.gray_text));
        }
    }

    @Override
    protected int getLayoutResId(int position) {
        // Every position uses the same layout, whatever its index.
        return R.layout.layout_study_item;
    }
}

/*
 * Lists NewsInfo items as notices, using the study item layout to show the title and entry date.
 * Tapping a row opens the news screen with the item id and 0, the same path the news list takes.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.NewsInfo;

public class NoticeAdapter extends XBaseAdapter<NewsInfo> {

    public NoticeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, NewsInfo newsInfo) {
        holder.setText(R.id.clv_message, newsInfo.getTITLE());
        holder.setText(R.id.clv_time, newsInfo.getENTERDATE());

        // The listener is replaced on each bind, so a recycled row always refers to the item it is
        // showing now.
        holder.getView(R.id.rl_message_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.getInstance().goNewsActivity(mContext, newsInfo.getITEMID(), 0);
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_study_item;
    }
}

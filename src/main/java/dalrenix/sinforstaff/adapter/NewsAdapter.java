/*
 * Shows news items as a title and an entry date using layout_news_item for every view type.
 * Tapping a row opens the news screen through IntentManager, passing the item id and a fixed 0.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.NewsInfo;

public class NewsAdapter extends XBaseAdapter<NewsInfo> {

    public NewsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, NewsInfo newsInfo) {
        holder.setText(R.id.title, newsInfo.getTITLE());
        holder.setText(R.id.date, newsInfo.getENTERDATE());

        // The listener is set again on every bind, so a recycled row opens the item it currently
        // shows rather than an earlier one.
        holder.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.getInstance().goNewsActivity(mContext, newsInfo.getITEMID(), 0);
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_news_item;
    }
}

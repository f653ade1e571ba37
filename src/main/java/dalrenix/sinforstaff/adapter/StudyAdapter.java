/*
 * Lists study articles by title and entry date. Tapping a row opens the news screen through
 * IntentManager for that article's item id.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.NewsInfo;

public class StudyAdapter extends XBaseAdapter<NewsInfo> {

    public StudyAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_study_item;
    }

    @Override
    protected void convert(XBaseViewHolder holder, final NewsInfo info) {

        holder.setText(R.id.clv_message, info.getTITLE());
        holder.setText(R.id.clv_time, info.getENTERDATE());

        holder.getView(R.id.rl_message_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row opens the same screen with the fixed argument 1; only the article's
                // item id changes.
                IntentManager.getInstance().goNewsActivity(mContext, info.getITEMID(), 1);
            }
        });

    }
}

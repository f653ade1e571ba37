/*
 * Binds each problem-reason entry into a list row that shows its type name and reason text. A tap
 * on the row becomes a ReasonEvent posted on the event bus, so any subscribed screen receives the
 * chosen entry; the adapter holds no callback of its own.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;
import com.neo.duan.utils.EventBusUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.ProblemReasonInfo;
import dalrenix.sinforstaff.event.ReasonEvent;

public class SelectProblemReasonAdapter extends XBaseAdapter<ProblemReasonInfo> {
    public SelectProblemReasonAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_select_reason_item;
    }

    @Override
    protected void convert(XBaseViewHolder holder, final ProblemReasonInfo info) {
        holder.setText(R.id.type_tv, info.getTYPENAME());
        holder.setText(R.id.reason_tv, info.getREASON());

        holder.getView(R.id.rl_message_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event pairs the fixed value 1 with the tapped entry. The info parameter is
                // final so the anonymous listener can capture it.
                ReasonEvent event = new ReasonEvent(1, info);
                EventBusUtil.postEvent(event);
            }
        });

    }
}

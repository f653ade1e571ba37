/*
 * Lists suggested sites by name and publishes the tapped site as a SiteEvent on the event bus. The
 * selection reaches any subscriber rather than a listener held by the adapter.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;
import com.neo.duan.utils.EventBusUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.SiteInfo;
import dalrenix.sinforstaff.event.SiteEvent;

public class SiteSuggestAdapter extends XBaseAdapter<SiteInfo> {

    public SiteSuggestAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_suggest_item;
    }

    @Override
    protected void convert(XBaseViewHolder holder, final SiteInfo model) {
        holder.setText(R.id.clv_address, model.getSITENAME());
        holder.getView(R.id.rl_message_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new event is built on every tap, and it carries the whole SiteInfo, not only
                // the displayed name.
                SiteEvent siteEvent = new SiteEvent();
                siteEvent.setData(model);
                EventBusUtil.postEvent(siteEvent);
            }
        });
    }
}

/*
 * Lists WrongSiteInfo entries by area name. Tapping a row wraps that entry in a SiteEvent and
 * posts it through EventBusUtil, so the choice reaches registered subscribers instead of being
 * handled in the adapter.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;
import com.neo.duan.utils.EventBusUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.WrongSiteInfo;
import dalrenix.sinforstaff.event.SiteEvent;

/**
 * <p>
 * 建议 Adapter
 * </p>
 */

public class WrongSiteAdapter extends XBaseAdapter<WrongSiteInfo> {

    public WrongSiteAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final WrongSiteInfo model) {
        holder.setText(R.id.clv_address, model.getAREANAME());

        holder.getView(R.id.rl_message_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new event is built on each tap and carries the tapped entry as its data.
                SiteEvent event = new SiteEvent();
                event.setData(model);
                EventBusUtil.postEvent(event);
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_suggest_item;
    }
}

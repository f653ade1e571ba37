/*
 * Lists the offline map cities returned as MKOLUpdateElement and reports each row tap by posting a
 * CityUpdateEvent with code 1 and that element. The adapter is also the OptionListener of an
 * OfflineOptionPop, and its option callback posts the same event.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;
import com.neo.duan.utils.EventBusUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.event.CityUpdateEvent;
import dalrenix.sinforstaff.listener.OptionListener;
import dalrenix.sinforstaff.ui.popupWindow.OfflineOptionPop;

public class CompleteCityAdapter extends XBaseAdapter<MKOLUpdateElement> implements OptionListener {

    /**
     * Rebuilt on every bind with this adapter as its listener, so it holds only the popup from the
     * most recent convert call.
     */
    OfflineOptionPop optionPop;

    public CompleteCityAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final MKOLUpdateElement info) {
        optionPop = new OfflineOptionPop(mContext, this);
        holder.setText(R.id.clv_city, info.cityName);
        holder.getView(R.id.rl_message_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.postEvent(new CityUpdateEvent(1,info));
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_complete_item;
    }

    /**
     * Posts the same code 1 event as a row tap, so subscribers cannot tell the two sources apart.
     */
    @Override
    public void option(MKOLUpdateElement info) {
        EventBusUtil.postEvent(new CityUpdateEvent(1,info));
    }
}

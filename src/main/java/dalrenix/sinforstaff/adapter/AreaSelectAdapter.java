/*
 * Lists areas by name. Tapping a row asks the AreaModel for that area's cities. When it has any,
 * the city selection screen opens for the area id. When it has none, a CheckCityEvent carrying the
 * area as province is posted on the event bus. setAreas must be called before any row is clicked,
 * because the click handler reads that field.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;
import com.neo.duan.utils.EventBusUtil;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.AreaModel;
import dalrenix.sinforstaff.domain.model.objectmodel.AreaInfo;
import dalrenix.sinforstaff.event.CheckCityEvent;

public class AreaSelectAdapter extends XBaseAdapter<AreaInfo> {

    /**
     * Only the click handler reads this; binding does not use it.
     */
    private AreaModel areas;

    public AreaSelectAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final AreaInfo info) {
        holder.setText(R.id.area_name,info.getAREANAME());
        holder.getView(R.id.rl_message_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size is read directly from getCityList's result, so it must return a list,
                // possibly empty, rather than null.
                if(areas.getCityList(info.getAREAID()).size()>0) {
                    IntentManager.getInstance().goCitySelectActivity(mContext,info.getAREAID());
                }else {
                    CheckCityEvent checkCityEvent = new CheckCityEvent(1);
                    checkCityEvent.setProvince(info);
                    EventBusUtil.postEvent(checkCityEvent);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_area_select_item;
    }

    public AreaModel getAreas() {
        return areas;
    }

    public void setAreas(AreaModel areas) {
        this.areas = areas;
    }
}

/*
 * Lists the cities of one province and announces a tap by posting a CheckCityEvent through
 * EventBusUtil. The event carries code 1, the tapped AreaInfo, and the province looked up in the
 * AreaModel by provinceID.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;
import com.neo.duan.utils.EventBusUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.AreaModel;
import dalrenix.sinforstaff.domain.model.objectmodel.AreaInfo;
import dalrenix.sinforstaff.event.CheckCityEvent;

public class CitySelectAdapter extends XBaseAdapter<AreaInfo> {


    /**
     * Needed by every row click: it must be set through the three-argument constructor or setAreas
     * before any row is tapped.
     */
    AreaModel areas;
    String provinceID;

    public CitySelectAdapter(Context context) {
        super(context);
    }

    public CitySelectAdapter(Context context, AreaModel Provinces,String provinceID) {
        super(context);
        this.provinceID=provinceID;
        this.areas=Provinces;
    }

    public String getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(String provinceID) {
        this.provinceID = provinceID;
    }

    public AreaModel getAreas() {
        return areas;
    }

    public void setAreas(AreaModel areas) {
        this.areas = areas;
    }

    @Override
    protected void convert(XBaseViewHolder holder, final AreaInfo info) {
        holder.setText(R.id.area_name,info.getAREANAME());
        holder.getView(R.id.rl_message_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckCityEvent checkCityEvent=new CheckCityEvent(1);
                checkCityEvent.setData(info);
                // The province is looked up at click time, so a later setProvinceID or setAreas
                // also affects rows that are already bound.
                checkCityEvent.setProvince(areas.getInfo(provinceID));

                EventBusUtil.postEvent(checkCityEvent);
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_area_select_item;
    }
}

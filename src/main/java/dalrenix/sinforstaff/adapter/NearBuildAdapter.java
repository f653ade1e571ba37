/*
 * Lists Baidu map PoiInfo places in item_near_build rows, showing the name and the address. A row
 * tap posts a BuildEvent with code 1 and the PoiInfo itself through EventBusUtil. The subscriber
 * of that event handles the selection.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;
import com.neo.duan.utils.EventBusUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.event.BuildEvent;

public class NearBuildAdapter extends XBaseAdapter<PoiInfo> {

    public NearBuildAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final PoiInfo item) {
        // name and address are public PoiInfo fields read directly.
        holder.setText(R.id.main_address, item.name);
        holder.setText(R.id.address_desc, item.address);
        holder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.postEvent(new BuildEvent(1, item));
            }
        });
    }


    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_near_build;
    }
}

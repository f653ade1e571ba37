/*
 * Renders each FanhuiInfo row as the plain layout_fanhui_item layout; convert binds no data, so
 * rows show only what the layout itself contains.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.FanhuiInfo;

public class FanhuiAdapter extends XBaseAdapter<FanhuiInfo> {

    public FanhuiAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final FanhuiInfo info) {

    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_fanhui_item;
    }
}

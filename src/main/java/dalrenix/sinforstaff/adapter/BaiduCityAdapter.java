/*
 * Shows offline map cities in a two-level expandable list. Group rows are provinces and item rows
 * are cities, each type bound to its own layout. A province row with cityType 1 acts as an
 * expandable header and toggles expand or collapse on click. Every other province row and each
 * city row acts as a map entry. Clicking such an entry with status 0 posts a CityEvent on the
 * event bus, status 1 or 2 only shows a toast, and other values do nothing.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseMultiItemAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;
import com.neo.duan.utils.EventBusUtil;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.OfflineCityModel;
import dalrenix.sinforstaff.event.CityEvent;

public class BaiduCityAdapter extends XBaseMultiItemAdapter<OfflineCityModel> {

    public static final int TYPE_GROUP = 0;
    public static final int TYPE_ITEM = 1;

    /**
     * Both view types are registered with their layouts right after super, before any row is
     * bound.
     */
    public BaiduCityAdapter(Context context) {
        super(context);
        addItemType(TYPE_GROUP, getLayoutResId(TYPE_GROUP));
        addItemType(TYPE_ITEM, getLayoutResId(TYPE_ITEM));
    }

    @Override
    protected void convert(XBaseViewHolder holder,final OfflineCityModel info) {
        // The choice follows the holder's view type, not fields of the model; any other type
        // leaves the row unbound.
        switch (holder.getItemViewType()) {
            case TYPE_GROUP:
                setProvinceItemData(holder,info);
                break;
            case TYPE_ITEM:
                setCityItemData(holder,info);
                break;

        }
    }


   private void setCityItemData(XBaseViewHolder holder, final OfflineCityModel info){
       holder.setText(R.id.clv_city,info.getmCity().cityName);
       holder.setText(R.id.status,info.getStatusString());
       holder.setImageResource(R.id.img,info.getImgSrc());
       holder.getView(R.id.rl_message_root).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // 0: not downloaded, 1: downloaded, 2: downloading
               switch (info.getStatus()) {
                   case 0:
                       EventBusUtil.postEvent(new CityEvent(1, info));
                       break;
                   case 1:
                       ToastUtil.show("该地图已下载");
                       break;
                   case 2:
                       ToastUtil.show("该地图正在下载");
                       break;
                   default:
                       break;
               }
           }
       });
   }

    private void setProvinceItemData(final XBaseViewHolder holder,final OfflineCityModel info){
        holder.setText(R.id.clv_city,info.getmCity().cityName);
        // cityType 1 rows are treated as expandable headers: no status text, and an up or down
        // arrow that shows the expanded state at bind time.
        if(info.getmCity().cityType==1){
            holder.setText(R.id.status,"");
            if (info.isExpanded()) {
                holder.setImageResource(R.id.img,R.mipmap.up);
            } else {
                holder.setImageResource(R.id.img,R.mipmap.down);
            }
        }else {
            holder.setText(R.id.status,info.getStatusString());
            holder.setImageResource(R.id.img,info.getImgSrc());
        }
        holder.getView(R.id.rl_message_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(info.getmCity().cityType==1){
                    // The adapter position is read at click time, not at bind time, so expand and
                    // collapse target the row's current position even after earlier rows were
                    // expanded or collapsed.
                    int pos = holder.getAdapterPosition();
                    if (info.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                }else {
                    switch (info.getStatus()) {
                        case 0:
                            EventBusUtil.postEvent(new CityEvent(1, info));
                            break;
                        case 1:
                            ToastUtil.show("该地图已下载");
                            break;
                        case 2:
                            ToastUtil.show("该地图正在下载");
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Sizes below 1024*1024 are shown in whole K by integer division, so 5000 gives 4K and
     * anything below 1024 gives 0K. Larger sizes are shown in M with one decimal, so 3145728 gives
     * 3.0M. String.format uses the default locale, so the decimal separator can vary.
     */
    public String formatDataSize(int size) {
        String ret = "";
        if (size < (1024 * 1024)) {
            ret = String.format("%dK", size / 1024);
        } else {
            ret = String.format("%.1fM", size / (1024 * 1024.0));
        }
        return ret;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        switch (viewType) {
            case TYPE_GROUP:
                return R.layout.layout_province_item;
            case TYPE_ITEM:
                return R.layout.layout_city_item;
        }
        // Any other view type falls back to the province layout.
        return R.layout.layout_province_item;
    }

}

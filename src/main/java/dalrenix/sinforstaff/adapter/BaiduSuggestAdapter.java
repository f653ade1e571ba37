/*
 * Shows map search suggestions as rows of city, district and key text joined with no separator.
 * Tapping a row posts an ItemEvent with code 1 and the tapped suggestion on the event bus. The
 * adapter keeps no selection itself; whatever subscribes to the event handles it.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;
import com.neo.duan.utils.EventBusUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.event.ItemEvent;

public class BaiduSuggestAdapter extends XBaseAdapter<SuggestionResult.SuggestionInfo> {

    public BaiduSuggestAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final SuggestionResult.SuggestionInfo info) {
        // String concatenation turns any null part into the text null.
        String str = info.city+info.district+info.key;
        holder.setText(R.id.clv_address, str);
        holder.getView(R.id.rl_message_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.postEvent(new ItemEvent(1,info));
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_suggest_item;
    }
}

/*
 * Lists plain strings in swipe-menu rows of layout_result_item. The delete action closes the row's
 * menu, removes the string from the adapter's data and posts a ResultRemoveEvent carrying it, so
 * other parts of the program can update their own copy.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;
import com.neo.duan.ui.widget.swipemenu.SwipeHorizontalMenuLayout;
import com.neo.duan.utils.EventBusUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.event.ResultRemoveEvent;

public class ResultAdapter extends XBaseAdapter<String> {

    public ResultAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final String info) {
        holder.setText(R.id.number, info);
        final SwipeHorizontalMenuLayout swipeLayout = holder.getView(R.id.rl_message_root);
        holder.getView(R.id.tv_mark_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The steps run in order: close the menu, remove the string by value through the
                // base adapter, then post the event with the same string. The swipe layout was
                // captured during this bind for use in the handler.
                swipeLayout.smoothCloseMenu();
                remove(info);
                EventBusUtil.postEvent(new ResultRemoveEvent(info));
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_result_item;
    }
}

/*
 * Shows express products as swipeable rows in layout_goods_item. Each row has a delete action
 * behind the swipe menu, and a tap on the row opens the product for editing. A delete closes the
 * menu, then asks ThingLogic to delete by SID over a new KJHttpClient. The item leaves the adapter
 * only in the success callback, so a failed request leaves the list as it was.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;
import com.neo.duan.ui.widget.swipemenu.SwipeHorizontalMenuLayout;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ThingLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.GoodsInfo;
import dalrenix.sinforstaff.network.KJHttpClient;

/**
 * 快递产品Adapter
 */
public class GoodsAdapter extends XBaseAdapter<GoodsInfo> {
    public GoodsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final GoodsInfo item) {
        holder.setText(R.id.name, item.getGOODSNAME());
        final SwipeHorizontalMenuLayout swipeLayout = holder.getView(R.id.rl_message_root);
        holder.getView(R.id.tv_mark_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is closed before the request is sent, so it closes whether or not the
                // delete later succeeds.
                swipeLayout.smoothCloseMenu();

                ThingLogic.Instance().delete(mContext, new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int code, Object data) {
                        ToastUtil.show("删除成功");
                        // The row is removed only after the delete request reports success. The
                        // item removed is the final reference captured at bind time.
                        remove(item);
                    }

                    @Override
                    public void failed() {

                    }

                    @Override
                    public void loadFinish() {

                    }

                }, item.getSID());
            }
        });

        //进入详情修改
        holder.getView(R.id.rl_message_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap target is the row root, the same view that hosts the swipe menu. The
                // edit screen receives the GoodsInfo object itself, not just its id.
                IntentManager.getInstance().goNewGoodsActivity(mContext, item);
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_goods_item;
    }

}

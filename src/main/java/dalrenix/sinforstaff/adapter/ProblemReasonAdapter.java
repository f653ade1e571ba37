/*
 * Lists problem reasons with their type and reason text in swipeable rows. Swipe-delete closes the
 * menu and sends a delete request through ProblemReasonLogic with the item's SEQID. On success it
 * shows a toast and removes the item from the list. Tapping the row itself opens the problem
 * reason screen for that item through IntentManager.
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
import dalrenix.sinforstaff.domain.ProblemReasonLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.ProblemReasonInfo;
import dalrenix.sinforstaff.network.KJHttpClient;

public class ProblemReasonAdapter extends XBaseAdapter<ProblemReasonInfo> {

    public ProblemReasonAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final ProblemReasonInfo info) {
        holder.setText(R.id.type_tv, info.getTYPENAME());
        holder.setText(R.id.reason_tv, info.getREASON());

        // The root view must be a SwipeHorizontalMenuLayout so the delete handler can close its
        // menu.
        final SwipeHorizontalMenuLayout swipeLayout = (SwipeHorizontalMenuLayout) holder.getView(R.id.rl_message_root);
        holder.getView(R.id.tv_mark_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes before the request is sent, so the row does not stay open while
                // waiting for the result.
                swipeLayout.smoothCloseMenu();

                ProblemReasonLogic.Instance().delete(mContext, new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int statusCode, Object object) {
                        ToastUtil.show("删除成功");
                        // The item is removed only in the success callback, so after a failed
                        // request the row stays in the list.
                        remove(info);
                    }

                    // failed and loadFinish do nothing; onError uses the interface's default
                    // handling.
                    @Override
                    public void failed() {

                    }

                    @Override
                    public void onError(String message) {
                        BaseLogic.KJLogicHandle.super.onError(message);
                    }

                    @Override
                    public void loadFinish() {

                    }
                }, info.getSEQID());
            }
        });

        holder.getView(R.id.rl_message_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.getInstance().goProblemReasonActivity(mContext, info);
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_reason_item;
    }
}

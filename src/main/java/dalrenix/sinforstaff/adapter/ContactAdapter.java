/*
 * Binds saved contacts into swipeable rows that show the name, phone and address. The swipe menu's
 * delete action closes the menu and asks ContactLogic to delete the contact on the server by SID.
 * Tapping the row body opens the contact screen for that SID.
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
import dalrenix.sinforstaff.domain.ContactLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.ContactInfo;
import dalrenix.sinforstaff.network.KJHttpClient;

public class ContactAdapter extends XBaseAdapter<ContactInfo> {

    public ContactAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final ContactInfo info) {
        holder.setText(R.id.name,info.getREALNAME());
        holder.setText(R.id.telephone,info.getCELLPHONE());
        holder.setText(R.id.address,info.getADDRESS());

        final SwipeHorizontalMenuLayout swipeLayout=(SwipeHorizontalMenuLayout) holder.getView(R.id.rl_message_root);
        holder.getView(R.id.tv_mark_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the menu before the request starts, so the row snaps shut even if the
                // delete later fails.
                swipeLayout.smoothCloseMenu();
                //删除联系人
                ContactLogic.Instance().delete(mContext,new KJHttpClient(mContext), new BaseLogic.KJLogicHandle() {
                    @Override
                    public void success(int code, Object data) {
                        ToastUtil.show("删除成功");
                        remove(info);
                    }

                    @Override
                    public void failed() {

                    }

                    @Override
                    public void loadFinish() {

                    }
                },info.getSID());
            }
        });

        holder.getView(R.id.rl_message_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.getInstance().goContactActivity(mContext,info.getSID());
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_contact_item;
    }
}

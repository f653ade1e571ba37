/*
 * Shows the user's letters in item_myletter rows: sequence id, title, the logged-in user's name,
 * and a status whose color and date depend on FLAG. The first FLAG 1 item to be bound also saves
 * its phone and email through AccountManager. That save happens only once per adapter instance. A
 * tap on a row opens the letter detail by SEQID.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.CeoResponseInfo;

/**
 * 我的信件Adapter
 */
public class MyLetterAdapter extends XBaseAdapter<CeoResponseInfo> {
    //1未保存，2已保存
    private int phoneSaveState = 1;

    public MyLetterAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final CeoResponseInfo item) {
        holder.setText(R.id.seqid, item.getSEQID());
        holder.setText(R.id.title, item.getTITLE());
        holder.setText(R.id.name, AccountManager.newInstance(mContext).getUserName());

        // FLAG 1 shows ENTERDATE, 2 shows ACCEPTTIME and 3 shows ENDTIME. Any other value sets
        // neither the status color nor the date views in this call.
        switch (item.getFLAG()) {
            case 1:
                holder.setTextColor(R.id.status, mContext.getResources().getColor(R.color.common_yellow));
                holder.setText(R.id.date_title, "来信时间:");
                holder.setText(R.id.date, item.getENTERDATE());
                //保存电话状态处理
                if (phoneSaveState == 1) {
                    AccountManager.newInstance(mContext).savePhone(item.getCELLPHONE(), item.getEMAIL());
                    phoneSaveState = 2;
                }
                break;
            case 2:
                holder.setTextColor(R.id.status, mContext.getResources().getColor(R.color.green));
                holder.setText(R.id.date_title, "已受理时间:");
                holder.setText(R.id.date, item.getACCEPTTIME());
                break;
            case 3:
                holder.setTextColor(R.id.status, mContext.getResources().getColor(R.color.blue));
                holder.setText(R.id.date_title, "完成时间:");
                holder.setText(R.id.date, item.getENDTIME());
                break;
            default:
                break;
        }
        holder.setText(R.id.status, item.getStatusStr());
        //进入详情
        holder.getView(R.id.main_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.getInstance().goLetterDetail(mContext, item.getSEQID());
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_myletter;
    }

}

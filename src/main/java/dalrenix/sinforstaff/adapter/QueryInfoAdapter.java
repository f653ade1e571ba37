/*
 * Binds RegisterInfo records into query-list rows whose layout depends on the openType chosen at
 * construction. convert fills the number field first, then a status label and colour, then one
 * openType-specific set of fields, then the person, site and time fields, and last the row's
 * click. The click opens ProblemDetailActivity for openType 6 and 7. For other values it posts a
 * RegisterEvent on the event bus, so the owning screen decides the reaction.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;
import com.neo.duan.utils.EventBusUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.RegisterInfo;
import dalrenix.sinforstaff.event.RegisterEvent;
import dalrenix.sinforstaff.ui.activity.ProblemDetailActivity;
import dalrenix.sinforstaff.utils.StringUtils;

public class QueryInfoAdapter extends XBaseAdapter<RegisterInfo> {
    /**
     * Selects the row variant, and is assigned only in the constructor here, so every row of one
     * adapter takes the same branches in convert. Values below 3 share the first branch, and
     * values 3 to 7 each have their own.
     */
    int         openType;
    /**
     * Kept for building the Intent in the click listener, which runs after convert has returned.
     */
    Context     mContext;
    public QueryInfoAdapter(Context context,int openType) {
        super(context);
        this.openType = openType;
        this.mContext = context;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_query_item;
    }

    @Override
    protected void convert(final XBaseViewHolder holder, final RegisterInfo registerInfo) {
        // Only openType 3 relabels the number field as a goods number and shows the goods id;
        // every other type keeps the layout's label and shows the order id.
        if(openType == 3){
            holder.setText(R.id.tv_no_name,"货物编号：");
            holder.setText(R.id.tv_order_no, StringUtils.nullToString(registerInfo.getGoodsid()));
        }else{//其他
            holder.setText(R.id.tv_order_no, StringUtils.nullToString(registerInfo.getOrderid()));
        }

        // Status "10" reads as awaiting claim in red, and "1" as handled in green. Any other
        // value, including an empty one, reads as pending in amber.
        if(StringUtils.nullToString(registerInfo.getStatus()).equals("10")){
            holder.setText(R.id.tv_state,"待认领");
            holder.setTextColor(R.id.tv_state, Color.parseColor("#FF3333"));
        }else if(StringUtils.nullToString(registerInfo.getStatus()).equals("1")){
            holder.setText(R.id.tv_state,"已处理");
            holder.setTextColor(R.id.tv_state, Color.parseColor("#08C445"));
        }else{
            holder.setText(R.id.tv_state,"待处理");
            holder.setTextColor(R.id.tv_state, Color.parseColor("#FFAE00"));
        }

        // Read once because openType 4 and 5 both use it to decide whether the description row
        // appears.
        String repairexplain = registerInfo.getRepairexplain();
        // The branches are tested in order, so openType 3 and up never reach this one. The later
        // branches reuse the same views with other labels or hide rows; for example, openType 3
        // puts the storage area in the situation row and the car line in the repair row.
        if(openType < 3){
            holder.setText(R.id.tv_link, StringUtils.nullToString(registerInfo.getLocale()));
            holder.setText(R.id.tv_situation, StringUtils.nullToString(registerInfo.getDamagetype()));
            holder.setText(R.id.tv_repair, StringUtils.nullToString(registerInfo.getExprepair()));
        }else if(openType == 3){
            holder.setText(R.id.tv_link, StringUtils.nullToString(registerInfo.getLocale()));
            holder.setText(R.id.tv_situation_name,"存放区域：");
            holder.setText(R.id.tv_situation, StringUtils.nullToString(registerInfo.getStoragearea()));
            holder.setText(R.id.tv_repair_name,"发生车线：");
            holder.setText(R.id.tv_repair, StringUtils.nullToString(registerInfo.getCarlinename()));
        }else if(openType == 4){
            holder.setText(R.id.tv_link, StringUtils.nullToString(registerInfo.getLocale()));
            // For this type the memo row takes the place of the situation and repair rows.
            holder.setVisible(R.id.ll_situation, false);
            holder.setVisible(R.id.ll_repair, false);
            holder.setVisible(R.id.ll_memo, true);
            holder.setText(R.id.tv_memo, StringUtils.nullToString(registerInfo.getMemo()));
            // TextUtils.isEmpty is true for both null and "", so the description row is shown only
            // when there is text to show.
            if(!TextUtils.isEmpty(repairexplain)){
                holder.setVisible(R.id.ll_disc, true);
                holder.setText(R.id.tv_disc, repairexplain);
            }else{
                holder.setVisible(R.id.ll_disc, false);
                // Clearing the text as well as hiding the row keeps no earlier description in the
                // hidden view.
                holder.setText(R.id.tv_disc, "");
            }
        }else if(openType == 5){
            // Same as openType 4, except that the link row is hidden too.
            holder.setVisible(R.id.ll_link, false);
            holder.setVisible(R.id.ll_situation, false);
            holder.setVisible(R.id.ll_repair, false);
            holder.setVisible(R.id.ll_memo, true);
            holder.setText(R.id.tv_memo, StringUtils.nullToString(registerInfo.getMemo()));
            if(!TextUtils.isEmpty(repairexplain)){
                holder.setVisible(R.id.ll_disc, true);
                holder.setText(R.id.tv_disc, repairexplain);
            }else{
                holder.setVisible(R.id.ll_disc, false);
                holder.setText(R.id.tv_disc, "");
            }
        }else if(openType == 6){
            // openType 6 and 7 hide the status label, so the colour set above never shows; the
            // repair row stays and is relabelled.
            holder.setVisible(R.id.tv_state, false);
            holder.setVisible(R.id.ll_link, false);
            holder.setVisible(R.id.ll_situation, false);
            holder.setVisible(R.id.ll_memo, true);
            holder.setText(R.id.tv_repair_name,"问题类型：");
            holder.setText(R.id.tv_repair, StringUtils.nullToString(registerInfo.getExprepair()));
            holder.setText(R.id.tv_memo, StringUtils.nullToString(registerInfo.getMemo()));
        }else if(openType == 7){
            holder.setVisible(R.id.tv_state, false);
            holder.setVisible(R.id.ll_link, false);
            holder.setVisible(R.id.ll_situation, false);
            holder.setVisible(R.id.ll_memo, true);
            // openType 7 labels the two id rows as first and second waybill numbers, with the
            // second id in the repair row.
            holder.setText(R.id.tv_no_name,"运单号一：");
            holder.setText(R.id.tv_repair_name,"运单号二：");
            holder.setText(R.id.tv_repair, StringUtils.nullToString(registerInfo.getSecondid()));
            holder.setText(R.id.tv_memo, StringUtils.nullToString(registerInfo.getMemo()));
        }

        // Filled for every openType.
        holder.setText(R.id.tv_person, StringUtils.nullToString(registerInfo.getEnteruser()));
        holder.setText(R.id.tv_dept, StringUtils.nullToString(registerInfo.getEntersite()));
        holder.setText(R.id.tv_date, StringUtils.nullToString(registerInfo.getEntertime()));
        holder.getView(R.id.ll_conn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes openType and the record's seqId to the detail screen in the extras
                // bundle. Other types hand the record to whoever subscribes to RegisterEvent, with
                // 3 as the first argument.
                if(openType == 6 || openType == 7){
                    Intent it = new Intent(mContext, ProblemDetailActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("openType", openType);
                    b.putString("seqId", registerInfo.getSeqid());
                    it.putExtras(b);
                    mContext.startActivity(it);
                }else{
                    EventBusUtil.postEvent(new RegisterEvent(3, registerInfo));
                }
            }
        });
    }


}

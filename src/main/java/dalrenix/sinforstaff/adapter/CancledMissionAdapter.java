/*
 * Binds cancelled delivery missions into the shared unreceived-item layout and reshapes that
 * layout for the cancelled state. Each row shows the sender, receiver, joined address and phone,
 * plus a collection and return-receipt label, and then replaces the time fields with the cancel
 * time and reason in red. It hides the actions that do not apply to a cancelled order. Tapping the
 * phone icon dials the sender, and tapping the content opens a dialog activity for the mission.
 */
package dalrenix.sinforstaff.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.utils.SPUtils;
import dalrenix.sinforstaff.utils.StringUtils;

public class CancledMissionAdapter extends XBaseAdapter<MissionInfo> {

    public CancledMissionAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(final XBaseViewHolder holder, final MissionInfo info) {
        holder.setText(R.id.name, info.getSENDMAN());
        holder.setText(R.id.start_time, info.getENTERTIME());
        holder.setText(R.id.rece_man, info.getRECEMAN());
        // Joins the province, city, town, street and address fields with no separator, in that
        // order.
        holder.setText(R.id.address, info.getSENDPROV() + info.getSENDCITY() + info.getSENDTOWN() + info.getSENDSTREET() + info.getSENDADDRESS());
        holder.setText(R.id.telephone, info.getSENDMOBILE());
        holder.setText(R.id.last_time, info.getTime());
        if (!TextUtils.isEmpty(info.getSENDCOMPANY())) {
            holder.setText(R.id.company, info.getSENDCOMPANY());
            holder.getView(R.id.company).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.company).setVisibility(View.GONE);
        }
        // Picks one of four labels from the goods money and the return-receipt flag. Money 5 with
        // flag 1 gives the combined label, money 5 with flag 0 the collection label, money 0 with
        // flag 1 the receipt label, and anything else an empty text.
        if (info.getGOODSMONEY() > 0 && info.getGOODSFLAG() == 1) {
            holder.setText(R.id.isqianhui, "有代收、需签回单");
        } else if (info.getGOODSMONEY() > 0) {
            holder.setText(R.id.isqianhui, "有代收");
        } else if (info.getGOODSFLAG() == 1) {
            holder.setText(R.id.isqianhui, "需签回单");
        } else {
            holder.setText(R.id.isqianhui, "");
        }
        holder.setText(R.id.order_id, "编号：" + info.getCALLID());
        if (StringUtils.isBlank(info.getSENDMOBILE())) {
            holder.setVisible(R.id.iv_telephone, false);
        } else {
            holder.setVisible(R.id.iv_telephone, true);
        }
        holder.setBackgroundRes(R.id.status_btn, R.color.yiquxiao);

        holder.getView(R.id.iv_telephone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳到电话页面
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + info.getSENDMOBILE()));
                // Without the CALL_PHONE grant the tap silently does nothing; no permission
                // request is made here.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mContext.startActivity(intent);
            }
        });
        holder.getView(R.id.smContentView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder when the tap happens, not when the row was
                // bound.
                IntentManager.getInstance().goDialogActivity(mContext, info, holder.getPosition());
                SPUtils.put(mContext, "TANCHUANG", "1");
            }
        });

        holder.setBackgroundRes(R.id.status_btn, R.drawable.bg_yiquxiao);
        holder.setText(R.id.status_btn, "已取消");
        holder.setVisible(R.id.tv_mark_delete, false);
        holder.setVisible(R.id.zhuandan, false);
        holder.setVisible(R.id.tv_mark_unread, false);
        // Overwrites the entry time set at the top of convert with a label. The cancel time is
        // appended to it in red, with its 'T' date-time separator turned into a space. If the
        // cancel time is null, only the label remains.
        holder.setText(R.id.start_time, "取消时间: ");

        if (info.getCANCELTIME() != null) {
            ((TextView) holder.getView(R.id.start_time)).append(Html.fromHtml("<font color='#f00f00'>" + info.getCANCELTIME().replace("T", " ") + "</font>"));
        }
        TextView tv = (TextView) holder.getView(R.id.last_time);
        // Resets the colour of this field to opaque black and replaces the time text with a reason
        // label. A non-null cancel reason is appended in red.
        tv.setTextColor(Color.parseColor("#ff000000"));
        tv.setText("取消原因: ");
        if (info.getCANCELREASON() != null) {
            tv.append(Html.fromHtml("<font color='#f00f00'>" + info.getCANCELREASON() + "</font>"));
        }
        if (!TextUtils.isEmpty(info.getExplain())) {
            holder.setVisible(R.id.tv_explain, true);
            holder.setText(R.id.tv_explain, info.getExplain());
        } else {
            holder.setVisible(R.id.tv_explain, false);
        }

    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_unreceive_item;
    }
}

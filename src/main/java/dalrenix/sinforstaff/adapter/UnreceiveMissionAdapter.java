package dalrenix.sinforstaff.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;
import com.neo.duan.utils.EventBusUtil;

import info.hoang8f.widget.FButton;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.event.MissionEvent;
import dalrenix.sinforstaff.utils.SPUtils;
import dalrenix.sinforstaff.utils.StringUtils;

public class UnreceiveMissionAdapter extends XBaseAdapter<MissionInfo> {
    /**
     * Every holder bound by convert, used only by btnKai.
     */
    private final Set<XBaseViewHolder> holders = new HashSet<XBaseViewHolder>();

    Context context;

    public UnreceiveMissionAdapter(Context context) {
        super(context);
        this.context = context;
    }

    // 按钮恢复能点击状态
    public void btnKai() {
        // Re-enables the buttons that the unread, delete and transfer handlers disable, on every
        // bound row. Any exception is swallowed silently.
        try {
            for (XBaseViewHolder h : holders) {
                h.getView(R.id.tv_mark_unread).setClickable(true);
                h.getView(R.id.tv_mark_delete).setClickable(true);
                h.getView(R.id.zhuandan).setClickable(true);
            }
        } catch (Exception e) {

        }

    }

    @Override
    protected void convert(XBaseViewHolder holder, MissionInfo info) {
        holders.add(holder);
        holder.setText(R.id.name, info.getSENDMAN());

        holder.setText(R.id.start_time, "下单时间: " + info.getENTERTIME());

        // A non-empty remark is wrapped in a red font tag and rendered through Html.fromHtml. An
        // empty remark hides the row.
        if (!TextUtils.isEmpty(info.getMEMOTEXT())) {
            holder.setVisible(R.id.tv_remark, true);
            holder.setText(R.id.tv_remark, Html.fromHtml("客户留言:" + "<font color='#ff0000'>" + info.getMEMOTEXT() + "</font>"));
        } else {
            holder.setVisible(R.id.tv_remark, false);

        }

        holder.setText(R.id.address, info.getSENDPROV() + info.getSENDCITY() + info.getSENDTOWN() + info.getSENDSTREET() + info.getSENDADDRESS());

        holder.setText(R.id.telephone, info.getSENDMOBILE());

        holder.setText(R.id.last_time, info.getTime());
        // rece
        holder.setText(R.id.rece_man, info.getRECEMAN());
        // The mobile number is preferred; the landline is used only when the mobile is empty.
        holder.setText(R.id.rec_telephone, TextUtils.isEmpty(info.getRECEMOBILE()) ? info.getRECEPHONE() : info.getRECEMOBILE());

        if (!TextUtils.isEmpty(info.getSENDCOMPANY())) {
            holder.setText(R.id.company, info.getSENDCOMPANY());
            holder.getView(R.id.company).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.company).setVisibility(View.GONE);

        }

        holder.setText(R.id.order_id, "编号：" + info.getCALLID());

        // Both conditions give the combined label. Goods money must be above 0 to count, so 0 or a
        // negative value shows no 代收. An empty string clears the text on recycled rows.
        if (info.getGOODSMONEY() > 0 && info.getGOODSFLAG() == 1) {
            holder.setText(R.id.isqianhui, "有代收、需签回单");
        } else if (info.getGOODSMONEY() > 0) {
            holder.setText(R.id.isqianhui, "有代收");
        } else if (info.getGOODSFLAG() == 1) {
            holder.setText(R.id.isqianhui, "需签回单");
        } else {
            holder.setText(R.id.isqianhui, "");
        }

        // The call icon is hidden when there is no sender mobile, so its handler never dials a
        // blank number.
        if (StringUtils.isBlank(info.getSENDMOBILE())) {
            holder.setVisible(R.id.iv_telephone, false);
        } else {
            holder.setVisible(R.id.iv_telephone, true);
        }


        holder.getView(R.id.tv_mark_unread).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before the event is posted, so repeated taps send one event until
                // btnKai re-enables it. Events use type 5 here and type 4 for delete, with the
                // row's current position.
                holder.getView(R.id.tv_mark_unread).setClickable(false);
                EventBusUtil.postEvent(new MissionEvent(5, info, holder.getPosition()));
            }
        });

        holder.getView(R.id.tv_mark_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.getView(R.id.tv_mark_delete).setClickable(false);
                EventBusUtil.postEvent(new MissionEvent(4, info, holder.getPosition()));

            }
        });

        FButton view = holder.getView(R.id.status_btn);

        view.setButtonColor(mContext.getResources().getColor(R.color.daijieshou));

        holder.getView(R.id.iv_telephone).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + info.getSENDMOBILE()));
                // Without CALL_PHONE granted, the tap does nothing; no permission request is made.
                // This inline check is why MissingPermission is suppressed.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mContext.startActivity(intent);

            }
        });


        holder.getView(R.id.smContentView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens first; the TANCHUANG flag is stored after the call returns.
                IntentManager.getInstance().goDialogActivity(mContext, info, holder.getPosition());
                SPUtils.put(mContext, "TANCHUANG", "1");

            }
        });

        holder.getView(R.id.zhuandan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled and re-enabled within the same handler, so the button is clickable
                // again as soon as goZhuanDanActivity returns.
                holder.getView(R.id.zhuandan).setClickable(false);
                IntentManager.getInstance().goZhuanDanActivity(mContext, info, holder.getPosition());
                holder.getView(R.id.zhuandan).setClickable(true);

            }
        });
        if(!TextUtils.isEmpty(info.getExplain())){

            holder.setVisible(R.id.tv_explain,true);
            holder.setText(R.id.tv_explain,info.getExplain());
        } else {
            holder.setVisible(R.id.tv_explain,false);
        }

    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_unreceive_item;
    }
}

/*
 * Fills one row of layout_receive_item for each MissionInfo: sender and receiver details, address,
 * a cash-on-delivery and return-receipt label, and optional remark and explain lines. The bind
 * state and DATAORDERFLAG decide the primary button's label, which secondary buttons show, and
 * which MissionEvent code a tap posts through EventBusUtil. Every bound holder is kept in a set so
 * that btnKai can turn the action buttons back on for all rows at once after a tapped button has
 * disabled itself. Other taps dial the sender, open the transfer screen, or open a dialog activity
 * and record a shared-preference flag.
 */
package dalrenix.sinforstaff.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import java.util.HashSet;
import java.util.Set;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;
import com.neo.duan.utils.EventBusUtil;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.event.MissionEvent;
import dalrenix.sinforstaff.utils.SPUtils;
import dalrenix.sinforstaff.utils.StringUtils;

public class ReceiveMissionAdapter extends XBaseAdapter<MissionInfo> {
    /**
     * Kept from the constructor; the click handlers below use the base adapter's mContext instead.
     */
    Context context;
    /**
     * Collects holders as convert binds them, for btnKai. Because this is a Set, a recycled holder
     * that is bound again is stored only once.
     */
    private final Set<XBaseViewHolder> holders = new HashSet<XBaseViewHolder>();

    public ReceiveMissionAdapter(Context context) {
        super(context);
        this.context = context;
    }
    /**
     * Re-enables the three action buttons on every holder saved by convert. Any exception is
     * ignored.
     */
    public void btnKai(){
        try {
            // Walks every holder bound so far, including recycled ones now showing other items, so
            // every visible row's buttons become clickable again together.
            for (XBaseViewHolder h : holders) {
                h.getView(R.id.tv_mark_unread).setClickable(true);
                h.getView(R.id.tv_mark_delete).setClickable(true);
                h.getView(R.id.zhuandan).setClickable(true);
            }
        }catch (Exception e){}

    }

    @Override
    protected void convert(final XBaseViewHolder holder, final MissionInfo info) {
        // Saved for btnKai, which re-enables every bound row.
        holders.add(holder);
        holder.setText(R.id.name, info.getSENDMAN());
        // Every field is set on every bind, and each optional view has an explicit show and hide
        // branch. A recycled holder therefore never keeps text or visibility from the item it
        // showed before.
        holder.setText(R.id.start_time, "接收时间: " + info.getENTERTIME());
        if (!TextUtils.isEmpty(info.getMEMOTEXT())) {
            holder.setVisible(R.id.tv_remark, true);
            // Html.fromHtml turns the font tag into a span, so only the remark text after the
            // prefix is drawn in red.
            Spanned spanned = Html.fromHtml("客户留言:<font color='#ff0000'>" + info.getMEMOTEXT() + "</font>");
            holder.setText(R.id.tv_remark, spanned);
        } else {
            holder.setVisible(R.id.tv_remark, false);
        }
        holder.setText(R.id.rece_man, info.getRECEMAN());
        // Shows the mobile number, falling back to the landline when it is empty; for example, a
        // mobile of "" and a phone of "123" shows "123".
        holder.setText(R.id.rec_telephone, TextUtils.isEmpty(info.getRECEMOBILE()) ? info.getRECEPHONE() : info.getRECEMOBILE());
        if (!TextUtils.isEmpty(info.getSENDCOMPANY())) {
            holder.setText(R.id.company, info.getSENDCOMPANY());
            holder.getView(R.id.company).setVisibility(View.VISIBLE);
        } else {
            // GONE removes the company line from the layout, so the rows below it move up when
            // there is no company.
            holder.getView(R.id.company).setVisibility(View.GONE);
        }
        // The address parts are joined with no separator, and string concatenation renders a null
        // part as the text null.
        holder.setText(R.id.address, info.getSENDPROV() + info.getSENDCITY() + info.getSENDTOWN() +
                info.getSENDSTREET() + info.getSENDADDRESS());
        holder.setText(R.id.telephone, info.getSENDMOBILE());
        // GOODSMONEY > 0 and GOODSFLAG == 1 together give the combined label. For example, money
        // 50 and flag 1 show both notes, money 50 and flag 0 show only the first, and money 0 and
        // flag 0 set an empty string, which clears a recycled row.
        if (info.getGOODSMONEY() > 0 && info.getGOODSFLAG() == 1) {
            holder.setText(R.id.isqianhui, "有代收、需签回单");
        } else if (info.getGOODSMONEY() > 0) {
            holder.setText(R.id.isqianhui, "有代收");
        } else if (info.getGOODSFLAG() == 1) {
            holder.setText(R.id.isqianhui, "需签回单");
        } else {
            holder.setText(R.id.isqianhui, "");
        }
        // The container is shown only for items that carry a CALLID.
        holder.setVisible(R.id.container, !TextUtils.isEmpty(info.getCALLID()));
        // There are three states. A bound item has an empty order line, the entry label and
        // invisible secondary buttons; INVISIBLE rather than GONE keeps their space. Otherwise a
        // flag of "1" shows the ORDERID with the print label, and any other flag shows the CALLID
        // with the bind label.
        if (info.isBind()) {
            holder.setText(R.id.order_id, "");
            holder.setText(R.id.tv_mark_unread, "录单");
            holder.getView(R.id.tv_mark_delete).setVisibility(View.INVISIBLE);
            holder.getView(R.id.zhuandan).setVisibility(View.INVISIBLE);
        } else {
            if (info.getDATAORDERFLAG().equals("1")) {
                holder.setText(R.id.order_id, "运单号：" + info.getORDERID());
                holder.setText(R.id.tv_mark_unread, "打印");
                holder.getView(R.id.tv_mark_delete).setVisibility(View.VISIBLE);
                holder.getView(R.id.zhuandan).setVisibility(View.VISIBLE);
            } else {
                holder.setText(R.id.order_id, "编号：" + info.getCALLID());
                holder.setText(R.id.tv_mark_unread, "绑单");
                holder.getView(R.id.tv_mark_delete).setVisibility(View.VISIBLE);
                holder.getView(R.id.zhuandan).setVisibility(View.VISIBLE);
            }

        }
        // The dial icon appears only when the sender mobile is non-blank, so a visible icon always
        // has a number to call.
        if (StringUtils.isBlank(info.getSENDMOBILE())) {
            holder.setVisible(R.id.iv_telephone, false);
        } else {
            holder.setVisible(R.id.iv_telephone, true);
        }

        // Listeners are rebuilt on every bind, so they capture the row's current info and holder.
        // The event code follows the same branches as the label above: 2 when bound, 6 when
        // DATAORDERFLAG is "1", otherwise 1.
        holder.getView(R.id.tv_mark_unread).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled after the tap until btnKai runs, or until the next
                // convert call, because setOnClickListener makes a view clickable again.
                holder.getView(R.id.tv_mark_unread).setClickable(false);
                if (info.isBind()) {
                    EventBusUtil.postEvent(new MissionEvent(2, info));
                } else {
                    if (info.getDATAORDERFLAG().equals("1")) {
                        EventBusUtil.postEvent(new MissionEvent(6, info));
                    } else {
                        EventBusUtil.postEvent(new MissionEvent(1, info));
                    }
                }

            }
        });
        holder.getView(R.id.zhuandan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transfer button is disabled only while goZhuanDanActivity runs and is
                // re-enabled as soon as that call returns. The row's adapter position is passed
                // along with the item.
                holder.getView(R.id.zhuandan).setClickable(false);
                IntentManager.getInstance()
                        .goZhuanDanActivity(mContext,info,holder.getPosition());
                holder.getView(R.id.zhuandan).setClickable(true);

            }
        });
        holder.getView(R.id.tv_mark_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btnKai does not include this view, so after a tap it becomes clickable again
                // only when convert attaches a new listener. It posts the same code 2 as the
                // primary button of a bound item.
                holder.getView(R.id.tv_mark_input).setClickable(false);
                EventBusUtil.postEvent(new MissionEvent(2, info));
            }
        });
        ((Button) holder.getView(R.id.tv_mark_delete)).setText("取消");
        // The button label is reset on every bind. A tap disables the button and posts code 4 with
        // the item.
        holder.getView(R.id.tv_mark_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.getView(R.id.tv_mark_delete).setClickable(false);
                EventBusUtil.postEvent(new MissionEvent(4, info));
            }
        });
        holder.getView(R.id.iv_telephone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL places the call directly, without a dialer confirmation, and it
                // needs the CALL_PHONE runtime permission.
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + info.getSENDMOBILE()));
                // Dial only when the call permission has been granted
                if (android.support.v4.app.ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // No permission request is made; without the permission the tap has no effect.
                    return;

                }
                mContext.startActivity(intent);
            }
        });
        // Both content views open the same dialog activity for this item and position. After the
        // launch call, each stores "1" under the key TANCHUANG through SPUtils.
        holder.getView(R.id.smContentView2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentManager.getInstance().goDialogActivity(mContext, info, holder.getPosition());
                SPUtils.put(mContext,"TANCHUANG","1");

            }
        });
        holder.getView(R.id.smContentView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentManager.getInstance().goDialogActivity(mContext, info, holder.getPosition());
                SPUtils.put(mContext,"TANCHUANG","1");

            }
        });
        // The explain line is shown and filled only when the text is non-empty; otherwise it is
        // hidden so recycled rows do not show stale text.
        if (!TextUtils.isEmpty(info.getExplain())) {
            holder.setVisible(R.id.tv_explain, true);
            holder.setText(R.id.tv_explain, info.getExplain());
        } else {
            holder.setVisible(R.id.tv_explain, false);
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Every view type uses this one layout.
        return R.layout.layout_receive_item;
    }

}

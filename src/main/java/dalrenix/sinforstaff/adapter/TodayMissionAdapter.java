/*
 * Binds each MissionInfo into one order row and sends the row's button clicks out as MissionEvent
 * posts on the event bus. The ORDERSTATUS branch in convert decides the status badge, which
 * buttons are shown, their labels and the action code each click posts. A clicked action button
 * turns itself unclickable until it is bound again or btnKai is called. To make that possible,
 * every holder passed to convert is kept in a set. Later steps in convert depend on earlier ones:
 * the order number reads the status text the branch wrote, and the BINDSTATUS check overrides the
 * branch's visibility choice.
 */
package dalrenix.sinforstaff.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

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

public class TodayMissionAdapter extends XBaseAdapter<MissionInfo> {

    /**
     * Keeps the constructor's context, but the bind code below uses the base class's mContext.
     */
    Context context;
    public TodayMissionAdapter(Context mContext) {
        super(mContext);
        this.context=mContext;
    }

    /**
     * Collects each holder that convert has bound, so btnKai can still reach rows bound earlier.
     */
    private final Set<XBaseViewHolder> holders = new HashSet<XBaseViewHolder>();
    /**
     * Re-enables the action buttons of every bound row. Any failure, including no row
     * bound yet, is swallowed silently.
     */
    public void btnKai(){
        try {
            for (XBaseViewHolder h : holders) {
                h.getView(R.id.tv_mark_unread).setClickable(true);
                h.getView(R.id.tv_mark_delete).setClickable(true);
                h.getView(R.id.zhuandan).setClickable(true);
            }
        }catch (Exception ex){

        }
    }



    @Override
    protected void convert(final XBaseViewHolder holder, final MissionInfo info) {
        // Registered first, so btnKai covers this row even if a later step in this method throws.
        holders.add(holder);
        // A recycled holder may still be unclickable from a click on the order it showed before,
        // so all three buttons are reset here.
        holder.getView(R.id.tv_mark_unread).setClickable(true);
        holder.getView(R.id.tv_mark_delete).setClickable(true);
        holder.getView(R.id.zhuandan).setClickable(true);
        holder.setText(R.id.name, info.getSENDMAN());
        holder.setText(R.id.start_time, "下单时间: " + info.getENTERTIME());
        // The address parts are joined with no separator, so an empty part simply drops out.
        holder.setText(R.id.address, info.getSENDPROV() + info.getSENDCITY() + info.getSENDTOWN() + info.getSENDSTREET() + info.getSENDADDRESS());
        holder.setText(R.id.telephone, info.getSENDMOBILE());
        holder.setText(R.id.last_time, info.getTime());
        // The remark is hidden when MEMOTEXT is null or empty. Otherwise it is shown as HTML, with
        // the customer text wrapped in a red font tag.
        if (!TextUtils.isEmpty(info.getMEMOTEXT())) {
            holder.setVisible(R.id.tv_remark, true);
            holder.setText(R.id.tv_remark, Html.fromHtml("客户留言:<font color='#ff0000'>" + info.getMEMOTEXT() + "</font>"));
        } else {
            holder.setVisible(R.id.tv_remark, false);
        }
        holder.setText(R.id.rece_man, info.getRECEMAN());

        // The adapter position is captured now, at bind time, and carried by the events coded 4, 3
        // and 5. The zhuandan and row-body clicks instead read holder.getPosition() when the click
        // happens.
        final int position = holder.getPosition();
        // Default delete listener posting code 4. The status "2" branch and the fallback branch
        // replace it with one posting code 3.
        holder.getView(R.id.tv_mark_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.getView(R.id.tv_mark_delete).setClickable(false);
                EventBusUtil.postEvent(new MissionEvent(4, info, position));
            }
        });

        // Falls back to the receiver's landline when the mobile field is empty.
        holder.setText(R.id.rec_telephone, TextUtils.isEmpty(info.getRECEMOBILE()) ? info.getRECEPHONE() : info.getRECEMOBILE());

        if (!TextUtils.isEmpty(info.getSENDCOMPANY())) {
            holder.setText(R.id.company, info.getSENDCOMPANY());
            holder.getView(R.id.company).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.company).setVisibility(View.GONE);
        }

        // Combines the collection amount and the return-receipt flag into one label. For example,
        // GOODSMONEY 0 with GOODSFLAG 1 gives "需签回单", and any amount above 0 with flag 0 gives
        // "有代收".
        if(info.getGOODSMONEY() > 0 && info.getGOODSFLAG()==1){
            holder.setText(R.id.isqianhui,"有代收、"+"需签回单");
        }else if(info.getGOODSMONEY() > 0){
            holder.setText(R.id.isqianhui,"有代收");
        }else if(info.getGOODSFLAG() == 1){
            holder.setText(R.id.isqianhui,"需签回单");
        }else{
            holder.setText(R.id.isqianhui,"");
        }

        // Status "2" has three sub-cases, checked in this order: isBind, then DATAORDERFLAG "1",
        // then everything else.
        if ("2".equals(info.getORDERSTATUS())) {
            ((FButton) holder.getView(R.id.status_btn)).setButtonColor(mContext.getResources().getColor(R.color.dailanshou));
            holder.setText(R.id.status_btn, "待揽收");
            ((Button) holder.getView(R.id.tv_mark_delete)).setText("取消");
            holder.getView(R.id.tv_mark_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getView(R.id.tv_mark_delete).setClickable(false);
                    EventBusUtil.postEvent(new MissionEvent(3, info, position));
                }
            });

            if (info.isBind()) {
                holder.setText(R.id.tv_mark_unread, "录单");
                holder.setVisible(R.id.tv_mark_unread, true);
                // INVISIBLE rather than GONE, so the hidden buttons keep their space in the row.
                holder.getView(R.id.tv_mark_delete).setVisibility(View.INVISIBLE);
                holder.getView(R.id.zhuandan).setVisibility(View.INVISIBLE);
                holder.getView(R.id.tv_mark_unread).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.getView(R.id.tv_mark_unread).setClickable(false);
                        EventBusUtil.postEvent(new MissionEvent(2, info));
                    }
                });
            } else if (info.getDATAORDERFLAG().equals("1")) {
                holder.setText(R.id.tv_mark_unread, "打印");
                holder.getView(R.id.tv_mark_delete).setVisibility(View.VISIBLE);
                holder.getView(R.id.zhuandan).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_mark_unread).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.getView(R.id.tv_mark_unread).setClickable(false);
                        EventBusUtil.postEvent(new MissionEvent(8, info));
                    }
                });

                holder.setVisible(R.id.tv_mark_unread, true);
            } else  {
                holder.setText(R.id.tv_mark_unread, "绑单");
                holder.getView(R.id.tv_mark_unread).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.getView(R.id.tv_mark_unread).setClickable(false);
                        EventBusUtil.postEvent(new MissionEvent(1, info));
                    }
                });
                holder.setVisible(R.id.tv_mark_delete, true);
                holder.setVisible(R.id.zhuandan, true);
                holder.setVisible(R.id.tv_mark_unread, true);
            }

            // Replaces the start_time label written at the top of the method, and hides the
            // remaining-time line for this status.
            holder.setText(R.id.start_time, "接收时间: " + info.getENTERTIME());
            holder.setVisible(R.id.last_time, false);
        } else if ("1".equals(info.getORDERSTATUS())) {
            // Status "1" hides both secondary buttons. Only the print button stays, and it posts
            // code 7.
            holder.setText(R.id.status_btn, "已收件");
            ((Button) holder.getView(R.id.tv_mark_delete)).setText("拒绝");
            holder.getView(R.id.zhuandan).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_mark_delete).setVisibility(View.INVISIBLE);
            holder.setVisible(R.id.tv_mark_unread, true);
            ((FButton) holder.getView(R.id.status_btn)).setButtonColor(mContext.getResources().getColor(R.color.yishoujian));

            // The label depends on PRINGFLAG: 0 and any value outside 0 to 2 give "立即打印", 1 gives
            // "再次打印", 2 gives "继续打印".
            if (info.getPRINGFLAG() == 0) {
                holder.setText(R.id.tv_mark_unread, "立即打印");
            } else if (info.getPRINGFLAG() == 1) {
                holder.setText(R.id.tv_mark_unread, "再次打印");
            } else if (info.getPRINGFLAG() == 2) {
                holder.setText(R.id.tv_mark_unread, "继续打印");
            } else {
                holder.setText(R.id.tv_mark_unread, "立即打印");
            }


            holder.getView(R.id.tv_mark_unread).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getView(R.id.tv_mark_unread).setClickable(false);
                    EventBusUtil.postEvent(new MissionEvent(7, info));
                }
            });
            holder.setText(R.id.start_time, "接收时间: " + info.getENTERTIME());
            holder.setVisible(R.id.last_time, false);

            // 待接受
        } else if ("5".equals(info.getORDERSTATUS())) {
            ((Button) holder.getView(R.id.tv_mark_delete)).setText("拒绝");
            // Status "5" shows all three buttons. The main button posts code 5 along with the
            // position captured at bind time.
            holder.setText(R.id.status_btn, "待接受");
            holder.setText(R.id.tv_mark_unread, "接受");
            ((FButton) holder.getView(R.id.status_btn)).setButtonColor(mContext.getResources().getColor(R.color.daijieshou));
            holder.getView(R.id.tv_mark_unread).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getView(R.id.tv_mark_unread).setClickable(false);
                    EventBusUtil.postEvent(new MissionEvent(5, info, position));
                }
            });
            holder.setText(R.id.last_time, info.getTime());
            holder.setVisible(R.id.tv_mark_delete, true);
            holder.setVisible(R.id.zhuandan, true);
            holder.setVisible(R.id.tv_mark_unread, true);
            // 已取消
        } else if ("7".equals(info.getORDERSTATUS()) || "8".equals(info.getORDERSTATUS())|| "3".equals(info.getORDERSTATUS())) {
            ((Button) holder.getView(R.id.tv_mark_delete)).setText("拒绝");
            // Statuses "7", "8" and "3" all share this cancelled layout, with all three action
            // buttons hidden.
            holder.setText(R.id.status_btn, "已取消");
            ((FButton) holder.getView(R.id.status_btn)).setButtonColor(mContext.getResources().getColor(R.color.yiquxiao));
            holder.getView(R.id.tv_mark_unread).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getView(R.id.tv_mark_unread).setClickable(false);
                    EventBusUtil.postEvent(new MissionEvent(4, info, position));
                }
            });
            holder.setVisible(R.id.tv_mark_delete, false);
            holder.setVisible(R.id.zhuandan, false);
            holder.setVisible(R.id.tv_mark_unread, false);
            // The prefix is written first, so it still appears when CANCELTIME is null. When there
            // is a value, its "T" separator is replaced with a space.
            holder.setText(R.id.start_time, "取消时间:");
            if(info.getCANCELTIME() != null){
                holder.setText(R.id.start_time, "取消时间:" + info.getCANCELTIME().replace("T", " "));
            }
            holder.setText(R.id.last_time, "取消原因:" + info.getCANCELREASON());
            // 其他情况.
        } else {
            // Any other status, including null, gets the status "2" badge and a cancel button
            // posting code 3. The main button is hidden.
            holder.setText(R.id.status_btn, "待揽收");
            ((Button) holder.getView(R.id.tv_mark_delete)).setText("取消");
            holder.setVisible(R.id.tv_mark_unread, false);
            ((FButton) holder.getView(R.id.status_btn)).setButtonColor(mContext.getResources().getColor(R.color.dailanshou));
            holder.getView(R.id.tv_mark_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getView(R.id.tv_mark_delete).setClickable(false);
                    EventBusUtil.postEvent(new MissionEvent(3, info, position));
                }
            });
        }

        // The dial icon appears only when the sender mobile is not blank according to
        // StringUtils.isBlank.
        if (StringUtils.isBlank(info.getSENDMOBILE())) {
            holder.setVisible(R.id.iv_telephone, false);
        } else {
            holder.setVisible(R.id.iv_telephone, true);
        }

        // The button is disabled and then re-enabled inside the same click, around a call that
        // starts the transfer screen with the click-time position.
        holder.getView(R.id.zhuandan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.getView(R.id.zhuandan).setClickable(false);
                IntentManager.getInstance().goZhuanDanActivity(mContext, info, holder.getPosition());
                holder.getView(R.id.zhuandan).setClickable(true);
            }
        });

        // This must run after the status branch, because it reads the badge text that branch set.
        // ORDERID is shown for received orders or when DATAORDERFLAG is "1"; otherwise CALLID is
        // shown.
        if (((Button) holder.getView(R.id.status_btn)).getText().equals("已收件")
                || info.getDATAORDERFLAG().equals("1")) {
            holder.setText(R.id.order_id, "编号：" + info.getORDERID());
        } else {
            holder.setText(R.id.order_id, "编号：" + info.getCALLID());
        }

        holder.getView(R.id.iv_telephone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + info.getSENDMOBILE()));
                // Without the call permission the click does nothing
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Uses ACTION_CALL, which dials directly. That is why the CALL_PHONE check above
                // is required.
                mContext.startActivity(dialIntent);
            }
        });

        // Tapping the row body opens the dialog activity for this order and writes "1" under the
        // "TANCHUANG" key through SPUtils.
        holder.getView(R.id.smContentView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换Activity
                IntentManager.getInstance().goDialogActivity(mContext, info, holder.getPosition());
                SPUtils.put(mContext, "TANCHUANG", "1");
            }
        });

        // Runs after all status branches, so BINDSTATUS 2 hides the main button whatever the
        // branch set.
        if (info.getBINDSTATUS() == 2) {
            holder.setVisible(R.id.tv_mark_unread, false);
        }

        // Shown only when the order has explain text, hidden otherwise.
        if (!TextUtils.isEmpty(info.getExplain())) {
            holder.setVisible(R.id.tv_explain, true);
            holder.setText(R.id.tv_explain, info.getExplain());
        } else {
            holder.setVisible(R.id.tv_explain, false);
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Every row uses the same layout whatever the view type.
        return R.layout.layout_unreceive_item;
    }

    /**
     * Maps "1" and "2" to their labels, and any other code to "月结". A null code throws a
     * NullPointerException at equals.
     */
    private String getPayString(String pay_type) {
        String s = "";
        if (pay_type.equals("1")) {
            s = "寄付";
        } else if (pay_type.equals("2")) {
            s = "到付";
        } else {
            s = "月结";
        }
        return s;
    }

}

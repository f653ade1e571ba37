/*
 * Renders tracking trace entries in layout_logistic_item rows. A phone number held between
 * full-width parentheses in the message is highlighted and made tappable. A tap fills the shared
 * phoneItems list with call and SMS options and passes it, with the number, to the single
 * CallUtils created in the constructor. The first item in mData uses the final-step layout and
 * every other item uses the normal one.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.ItemInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.LogisticInfo;
import dalrenix.sinforstaff.utils.CallUtils;
import dalrenix.sinforstaff.utils.LogUtils;

/**
 * 物流跟踪Adapter
 */
public class LogisticAdapter extends XBaseAdapter<LogisticInfo.TraceInfo> {
    List<ItemInfo> phoneItems = new ArrayList<>();
    CallUtils callUtils;

    public LogisticAdapter(Context context) {
        super(context);
        callUtils = new CallUtils(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final LogisticInfo.TraceInfo item) {
        holder.getView(R.id.content).setOnClickListener(null);
        // Example: "A（N）B" splits into ["A", "N）B"], then into ["N", "B"], giving phone N and the
        // text A（blue N）B. Only the first bracket pair is used, and any text after a second （ is
        // dropped. A message ending in ） yields a phoneS of length 1 and is shown as plain text.
        String[] infos = item.getMsginfo().split("（");
        if (infos.length > 1) {
            final String[] phoneS = infos[1].split("）");

            if (phoneS.length > 1) {
                //可拨打电话
                final String phone = phoneS[0];
                LogUtils.e("phone: " + phone);
                if (TextUtils.isEmpty(phone)) {
                    holder.setText(R.id.content, item.getMsginfo());
                } else {
                    LogUtils.e(infos[0] + " phone: " + phone + phoneS[1]);
                    TextView contentTV = holder.getView(R.id.content);
                    contentTV.setText(Html.fromHtml(infos[0] + "（<font color='#0086D1'>" + phone + "</font>）"
                            + phoneS[1]));

                    contentTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (callUtils != null) {
                                // phoneItems is one list shared by all rows. It is cleared and
                                // refilled on each tap, so entries never pile up.
                                phoneItems.clear();
                                phoneItems.add(new ItemInfo("拨打电话", ""));
                                phoneItems.add(new ItemInfo("发送短信", ""));

                                callUtils.setPhoneItems(phoneItems, phone);
                                callUtils.showMore();
                            }
                        }
                    });
                }
            } else {
                holder.setText(R.id.content, item.getMsginfo());
            }
        } else {
            holder.setText(R.id.content, item.getMsginfo());
        }
        holder.setText(R.id.date, item.getScantime());
        // indexOf returns the first equal element, so the final-step check assumes items are
        // distinct. It also scans the list on every bind.
        int position = mData.indexOf(item);
        holder.setVisible(R.id.final_ll, position == 0);
        holder.setVisible(R.id.not_final_ll, position != 0);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_logistic_item;
    }
}

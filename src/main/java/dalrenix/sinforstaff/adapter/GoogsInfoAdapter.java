/*
 * Renders LogisticInfo.ItemInfo name/value pairs in RecyclerView rows, in a mode taken from the
 * type field on every convert call. In type 1 the value is parsed as a long and formatted by
 * StringUtils.formartTime, and an arrow is shown. A tap in that mode posts a ZidanEvent with code
 * 100 and the item name on the default EventBus. Any other type adds units based on keywords in
 * the name, or turns an item with only a URL into a link that opens WebActivity.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.LogisticInfo;
import dalrenix.sinforstaff.event.ZidanEvent;
import dalrenix.sinforstaff.ui.activity.WebActivity;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import dalrenix.sinforstaff.utils.StringUtils;

public class GoogsInfoAdapter extends BaseRecyclerAdapter<LogisticInfo.ItemInfo> {
    /**
     * Only 1 is special; 0 and every other value use the default branch.
     */
    int type = 0;

    public GoogsInfoAdapter(Context context, List<LogisticInfo.ItemInfo> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(BViewHolder holder, final LogisticInfo.ItemInfo item, final
    OnItemChildClickListener listener) {
        if (type == 1) {
            holder.setText(R.id.tv_name, item.getName(), Color.parseColor("#333333"));
            TextView tv_value = holder.getView(R.id.tv_value);
            // parseLong throws NumberFormatException for a null or non-numeric value, so type 1
            // items must hold a number.
            tv_value.setText(StringUtils.formartTime(Long.parseLong(item.getValue())));
            tv_value.setTextColor(Color.parseColor("#999999"));
            tv_value.setGravity(Gravity.END);
            holder.setViewVisibility(R.id.iv_arrow, View.VISIBLE);
            holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new ZidanEvent(100, item.getName()));
                }
            });
        } else {
            if (!TextUtils.isEmpty(item.getName())) {
                holder.setText(R.id.tv_name, item.getName() + ": ");
            }

            TextView valueView = holder.getView(R.id.tv_value);
            // Restores the text colors saved in the view tag and clears any click action first.
            // This way a view that was bound to a link row earlier loses the blue color and the
            // WebActivity tap.
            Object defaultColors = valueView.getTag(R.id.tv_value);
            if (defaultColors instanceof ColorStateList) {
                valueView.setTextColor((ColorStateList) defaultColors);
            }
            valueView.setOnClickListener(null);
            valueView.setClickable(false);

            // This is the link case: the item has no value but has a URL. Only names containing
            // the picture or e-signature keywords get the click-to-view text here. From this line
            // on, getName() must not be null, because contains is called on it.
            if (TextUtils.isEmpty(item.getValue()) && !TextUtils.isEmpty(item.getUrl())) {
                if (item.getName().contains("图片") || item.getName().contains("电子签名")) {
                    holder.setText(R.id.tv_value, "点击查看");
                }
                TextView tv_value = holder.getView(R.id.tv_value);
                // The original colors are saved only once, before the first recolor. A later
                // restore therefore gets the original colors, not the link blue.
                if (tv_value.getTag(R.id.tv_value) == null) {
                    tv_value.setTag(R.id.tv_value, tv_value.getTextColors());
                }
                tv_value.setTextColor(Color.parseColor("#3eadeb"));
                tv_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("URL", item.getUrl());
                        mContext.startActivity(intent);
                    }
                });
            } else if (item.getName().contains("款") || item.getName().contains("费")) {
                holder.setText(R.id.tv_value, item.getValue() + "元");
            } else {
                if (item.getName().contains("重量")) {
                    holder.setText(R.id.tv_value, item.getValue() + "kg");
                } else {
                    holder.setText(R.id.tv_value, item.getValue());
                }
            }

        }
    }
}

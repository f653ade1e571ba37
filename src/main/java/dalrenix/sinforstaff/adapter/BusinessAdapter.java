/*
 * Binds business menu items into a recycler grid, treating position 1 as a white title row and
 * every other position as an icon tile with an optional number badge. The constructor estimates
 * the height left for tiles once, and convert derives paddings from that height in dp. The fields
 * dis, height and pad are reused by every convert call, so each branch sets the values it needs
 * before using them.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.nekocode.badge.BadgeDrawable;

import com.jude.rollviewpager.Util;

import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.MenuItem;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import dalrenix.sinforstaff.ui.view.adapter.MultiTypeSupport;
import dalrenix.sinforstaff.utils.ScreenUtils;

public class BusinessAdapter extends BaseRecyclerAdapter<MenuItem> {
    private List<MenuItem> dataList;
    private Context context;
    /**
     * Per-row tile height in pixels, fixed at construction from the screen size of the context
     * passed in.
     */
    private int contentHeight;
    private boolean isChildItem;
    int dis;
    int height;
    int pad;

    /**
     * isChildItem switches tiles to a fixed 50dp height and 8dp padding instead of sizes derived
     * from contentHeight.
     */
    public BusinessAdapter(Context context, boolean isChildItem, List<MenuItem> datas, MultiTypeSupport<MenuItem > multiTypeSupport) {
        super(context, datas, multiTypeSupport);
        this.dataList = datas;
        this.context = context;
        this.isChildItem=isChildItem;
        int screenHeight = ScreenUtils.getScreenHeight(context);
        int statusHeight = ScreenUtils.getStatusHeight(context);
        int sp14 = ScreenUtils.sp2px(context, 14);
        // Subtracts the status bar, 70 px, 278dp, four 14sp text lines and 52sp from the screen
        // height. At density 1, a 1280 px screen with a 50 px status bar gives
        // 1280-50-70-278-56-52 = 774, so each tile gets 774/4 = 193 px.
        int allHeight = screenHeight - statusHeight - 70 - Util.dip2px(context,278) - 4*sp14 - ScreenUtils.sp2px(context, 52);
        contentHeight = allHeight / 4;
    }

    @Override
    public void convert(final BViewHolder holder, final int position, final MenuItem item, OnItemChildClickListener onItemChildClickListener) {
        super.convert(holder, position, item, onItemChildClickListener);
        // Only position 1 is laid out as a title row; position 0 and all later positions take the
        // tile branch.
        if (position == 1) {
            dis = 9;
            holder.getPosition();
            View view = holder.itemView;
            view.setBackgroundColor(Color.WHITE);
            holder.setText(R.id.title, item.getTitle());
            if (item.getTitle().equals("图片上传")) {
                holder.setImageResource(R.id.iv_bar, R.drawable.red_bar);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int dip2px = Util.dip2px(context, 16f);
            // Spare height in dp once 52dp is set aside; with the 193 px example at density 1 this
            // is 141, so the title row gets 12dp vertical padding.
            int dp_height = Util.px2dip(context, contentHeight) - 52;
            // Child lists keep the 9dp set above, so their title row does not depend on screen
            // size.
            if (!isChildItem) {
                if (dp_height < 10) {
                    dis = 9;
                } else if (dp_height < 20) {
                    dis = 10;
                } else if (dp_height < 30) {
                    dis = 11;
                } else {
                    dis = 12;
                }
            }
            int dip2px1 = Util.dip2px(context, dis);
            view.setPadding(dip2px, dip2px1, dip2px, dip2px1);
            view.setLayoutParams(params);
        } else {
            View view = holder.getView(R.id.iv_business_item);
            if (isChildItem) {
                height = Util.dip2px(context, 50);
                pad=Util.dip2px(context, 8);;
            } else {
                dis = 6;
                height = contentHeight;
                // Spare tile height in dp picks the padding step. With the 193 px example it is
                // 141, which gives dis 14 and 14dp of padding on all sides; below 5 it falls back
                // to 6dp.
                int dp_height = Util.px2dip(context, contentHeight) - 52;
                if (dp_height < 5) {
                    dis = 6;
                } else if (dp_height < 10) {
                    pad=Util.dip2px(context, 8);
                    dis = 8;
                } else if (dp_height < 20) {
                    dis = 10;
                } else if (dp_height < 30) {
                    dis = 12;
                } else {
                    dis = 14;
                }
                pad=Util.dip2px(context, dis);
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            int pad2 = pad;
            view.setPadding(pad2, pad2, pad2, pad2);
            view.setLayoutParams(params);
            holder.setImageResource(R.id.iv_business_item, item.getIcon());
            holder.setText(R.id.tv_business_item, item.getTitle());
            // Any non-zero count, including a negative one, is drawn as a numeric badge span. Zero
            // makes the badge INVISIBLE, so it still takes its space and the tile layout does not
            // shift.
            if (item.getBage() != 0) {
                BadgeDrawable badge = new BadgeDrawable.Builder()
                        .type(BadgeDrawable.TYPE_NUMBER)
                        .number(item.getBage())
                        .build();
                holder.setText(R.id.badge, new SpannableString(TextUtils.concat("", badge.toSpannable())));
                holder.setViewVisibility(R.id.badge, View.VISIBLE);
            } else {
                holder.setViewVisibility(R.id.badge, View.INVISIBLE);
            }
        }
    }

    /**
     * This overload does nothing; all binding for this adapter is done by the four-argument
     * convert above.
     */
    @Override
    public void convert(BViewHolder holder, MenuItem t, OnItemChildClickListener onItemClickListener) {

    }


}

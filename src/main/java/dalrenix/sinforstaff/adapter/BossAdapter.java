/*
 * Drives a fixed three-tile menu. Each Integer item is an index into the static text and icon
 * arrays, and the constructor fills the data with 0, 1 and 2 so the data, the arrays and
 * getItemCount stay in step. Each tile is square, shows a number badge when its counter is
 * nonzero, and opens its screen through IntentManager on click. setIconPoint changes one counter
 * and redraws every tile.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.nekocode.badge.BadgeDrawable;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import java.util.ArrayList;

import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.utils.ScreenUtils;

public class BossAdapter extends XBaseAdapter<Integer> {

    private static final String[] strArr = new String[]{"写信须知", "我要写信", "与我相关"};
    private static final int[] resArr = new int[]{R.mipmap.letter_notice, R.mipmap.write_letters, R.mipmap.my_letters};
    /**
     * Badge counters, indexed like strArr; a count of 0 hides that tile's badge.
     */
    private int[] new_mission = new int[]{0, 0, 0};

    public BossAdapter(Context context) {
        super(context);
        mData = new ArrayList<Integer>();
        for (int i = 0; i < strArr.length; i++) {
            mData.add(i);
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View itemView = mLayoutInflater.inflate(layoutResId, parent, false);
        ViewGroup.LayoutParams layoutParams = itemView
                .getLayoutParams();
        // With device info available, a 1080-pixel screen gives 360-pixel tiles; without it the
        // tile takes the full screen width from ScreenUtils, not a third.
        if(BaseApplication.mDeviceInfo != null) {
            layoutParams.width = BaseApplication.mDeviceInfo.screenWith / 3;
        }else {
            layoutParams.width = ScreenUtils.getScreenWidth(mContext);
        }
        // Height copies width, so every tile is square.
        layoutParams.height = layoutParams.width;
        return itemView;
    }

    /**
     * type is the tile index and must be 0 to 2, or the array write throws
     * ArrayIndexOutOfBoundsException; count replaces the old value instead of adding to it.
     */
    public void setIconPoint(int count, int type) {
        new_mission[type] = count;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(XBaseViewHolder holder, final Integer integer) {
        holder.setVisible(R.id.iv_business_item, true);
        holder.setVisible(R.id.tv_business_item, true);
        holder.setImageResource(R.id.iv_business_item, resArr[integer]);
        holder.setText(R.id.tv_business_item, strArr[integer]);
        // A zero count hides the badge explicitly, so a reused view does not keep an earlier
        // number.
        if (new_mission[integer] != 0) {
            BadgeDrawable badgeDrawable = new BadgeDrawable.Builder().type(1).number(new_mission[integer]).build();
            holder.setText(R.id.badge, new SpannableString(
                    TextUtils.concat("",
                            badgeDrawable.toSpannable())))
                    .setVisible(R.id.badge, true);
        } else {
            holder.setVisible(R.id.badge, false);
        }
        ((LinearLayout) holder.getView(R.id.iv_tab)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (integer) {
                    case 0:
                        // The first tile passes a fixed identifier string and 0 to the notice
                        // screen.
                        IntentManager.getInstance().goLetterNoticeActivity(mContext,"90215226-9936-478a-8576-dc1107f89a2b",0);
                        break;
                    case 1:
                        IntentManager.getInstance().goWriteLetterActivity(mContext);
                        break;
                    case 2:
                        IntentManager.getInstance().goMyLettersActivity(mContext);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return strArr.length;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_tool_item;
    }
}

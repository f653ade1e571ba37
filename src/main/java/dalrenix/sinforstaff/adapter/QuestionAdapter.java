/*
 * Adapter showing four fixed problem-parcel tiles, each a square a quarter of the screen wide with
 * an icon, a label and an optional number badge. mData holds the indexes 0 to 3. Each index
 * selects the label, icon and badge count from parallel arrays and picks which activity a click
 * opens. setIconPoint stores a count and rebinds every row so the badges redraw.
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

public class QuestionAdapter extends XBaseAdapter<Integer> {
    private static final String[] strArr = {"寄件问题件", "派件问题件", "转/退件登记", "破损件登记"};
    private static final int[] resArr = {R.mipmap.receive_question, R.mipmap.send_question, R.mipmap.zhuanpic,
            R.mipmap.badpic};
    // badge count shown on each entry
    private int[] new_mission = {0, 0, 0, 0};

    public QuestionAdapter(Context context) {
        super(context);
        mData = new ArrayList<>();
        for (int i = 0; i < strArr.length; i++) {
            // Each row's data item is its own index, which convert uses to read all three arrays.
            mData.add(i);
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View itemView = mLayoutInflater.inflate(layoutResId, parent, false);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // The tile is a square a quarter of the screen wide, e.g. 1080 / 4 = 270 px on each side.
        params.width = BaseApplication.mDeviceInfo.screenWith / 4;
        params.height = params.width;
        return itemView;
    }

    /**
     * position must be 0 to 3 or the array write throws. notifyDataSetChanged rebinds all tiles,
     * so setIconPoint(5, 1) makes tile 1 show a 5 badge.
     */
    public void setIconPoint(int count, int position) {
        new_mission[position] = count;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final XBaseViewHolder holder, final Integer integer) {
        holder.setImageResource(R.id.iv_business_item, resArr[integer]);
        holder.setText(R.id.tv_business_item, strArr[integer]);

        // A zero count hides the badge view, so a recycled holder does not keep showing an old
        // number.
        if (new_mission[integer] != 0) {
            BadgeDrawable drawable = new BadgeDrawable.Builder()
                    .type(BadgeDrawable.TYPE_NUMBER)
                    .number(new_mission[integer])
                    .build();
            // The badge drawable is turned into a spannable and wrapped in a SpannableString so it
            // can be set as the badge view's text.
            SpannableString spannableString = new SpannableString(TextUtils.concat("", drawable.toSpannable()));
            holder.setText(R.id.badge, spannableString)
                    .setVisible(R.id.badge, true);

        } else {
            holder.setVisible(R.id.badge, false);
        }
        LinearLayout tabLl = (LinearLayout) holder.getView(R.id.iv_tab);
        // A new listener is set on every bind, replacing the one from the holder's previous row.
        tabLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (integer) {
                    case 0:
                        // Each tile index opens one activity, started from the adapter's context.
                        IntentManager.getInstance().goReceiveQuestionActivity(mContext);
                        break;
                    case 1:
                        IntentManager.getInstance().goSendQuestionActivity(mContext);
                        break;
                    case 2:
                        IntentManager.getInstance().goBounceActivity(mContext);
                        break;
                    case 3:
                        IntentManager.getInstance().goBreakageActivity(mContext);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_business_item;
    }

    @Override
    public int getItemCount() {
        // The count comes from the label array, so the label, icon and badge arrays must all keep
        // the same length.
        return strArr.length;
    }
}

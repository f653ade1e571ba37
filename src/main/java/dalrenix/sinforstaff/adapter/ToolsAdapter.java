/*
 * Shows a grid of tool tiles whose items are Integer indices into two static parallel arrays, one
 * of labels and one of icons. Clicking a tile runs one of two switch tables, picked by isShowZy,
 * to open a screen. addZyNotice and subZyNotice rewrite slots 7 to 11 of both arrays, so the same
 * index leads to a different tile in each mode. Temporary accounts see only the first seven tiles.
 * Per-tile badge counts are kept in new_mission and set through setIconPoint.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.nekocode.badge.BadgeDrawable;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.activity.WebActivity;

public class ToolsAdapter extends XBaseAdapter<Integer> {

    /**
     * Labels, parallel to resArr by index. Because the array is static, addZyNotice and
     * subZyNotice change it for every instance. The empty last entry is a blank filler tile.
     */
    private static String[] strArr = {"物流查询", "服务区域查询", "违禁品查询","围栏查询",
            "学习园地","内部公告","公司新闻","创业乐园","地区/区域反馈登记","总裁办信箱","问卷调查",""};

    /**
     * Icons, parallel to strArr. The filler slot uses a white corner shape instead of an icon.
     */
    private static int[] resArr = new int[]{
            R.mipmap.wuliu_check,//物流查询
            R.mipmap.area_check, //服务区域查询
            R.mipmap.weijinpin, //违禁品查询
            R.mipmap.weilan, //围栏查询
            R.mipmap.study,//学习园地
            R.mipmap.notice,//内部公告
            R.mipmap.xinwen,// 新闻
            R.mipmap.icon_chuangye,//创业乐园
            R.mipmap.location_recordm,// 地区反馈登记
            R.mipmap.boss, //总裁信箱
            R.mipmap.icon_question,//问卷调查
            R.drawable.shape_corner_up_white
    };


    /**
     * The starting mode is read from the static slot 11. An adapter built after addZyNotice has
     * run therefore starts in the added mode.
     */
    private boolean isShowZy = !TextUtils.isEmpty(strArr[11]);

    /**
     * Badge count for each tile index, 12 entries matching the arrays. Zero hides that tile's
     * badge.
     */
    private int[] new_mission = new int[]{0, 0, 0, 0,
            0, 0, 0, 0, 0, 0,0,0};

    public ToolsAdapter(Context mContext) {
        super(mContext);
        mData = new ArrayList<>();
        // A temporary account gets indices 0 to 6. Any other account gets one index per strArr
        // entry.
        if (AccountManager.newInstance(mContext).getTemporary() == 1) {
            for (int i = 0; i < 7; i++) {
                mData.add(Integer.valueOf(i));
            }
        } else {
            for (int i = 0; i < strArr.length; i++) {
                mData.add(Integer.valueOf(i));
            }
        }

    }

    @Override
    protected View getItemView(int layoutId, ViewGroup parent) {
        View inflate = mLayoutInflater.inflate(layoutId, parent, false);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // Each tile is a square a third of the screen wide. For example, a screen width of 1080
        // gives tiles of 360 by 360.
        layoutParams.width = BaseApplication.mDeviceInfo.screenWith / 3;
        layoutParams.height = layoutParams.width;
        return inflate;
    }

    public void setIconPoint(int number, int position) {
        // position must be 0 to 11, otherwise the array write throws. The full refresh then
        // redraws the badge.
        new_mission[position] = number;
        notifyDataSetChanged();
    }

    /**
     * Moves the entries from slot 7 onward down one slot and puts the new notice tile at 7. The
     * questionnaire moves from 10 into the former filler slot 11.
     */
    public void addZyNotice() {
        isShowZy = true;
        strArr[7] = "直营公告";
        strArr[8] = "创业乐园";
        strArr[9] = "地区/区域反馈登记";
        strArr[10] = "总裁办信箱";
        strArr[11] = "问卷调查";
        resArr[7]= R.mipmap.gonggao;
        resArr[8]=R.mipmap.icon_chuangye;
        resArr[9]=R.mipmap.location_recordm;
        resArr[10] = R.mipmap.boss;
        resArr[11]= R.mipmap.icon_question;

        notifyDataSetChanged();
    }

    /**
     * Undoes addZyNotice: shifts slots 8 to 11 back up to 7 to 10 and restores the blank filler at
     * 11.
     */
    public void subZyNotice() {
        isShowZy = false;
        strArr[7] = "创业乐园";
        strArr[8] = "地区/区域反馈登记";
        strArr[9] = "总裁办信箱";
        strArr[10] = "问卷调查";
        strArr[11] = "";
        resArr[7]=R.mipmap.icon_chuangye;
        resArr[8]=R.mipmap.location_recordm;
        resArr[9] = R.mipmap.boss;
        resArr[10]= R.mipmap.icon_question;
        resArr[11]= R.drawable.shape_corner_up_white;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(XBaseViewHolder holder, final Integer index) {
        // Both views are made visible again, because a recycled holder may carry a hidden state.
        holder.setVisible(R.id.iv_business_item, true);
        holder.setVisible(R.id.tv_business_item, true);
        holder.setImageResource(R.id.iv_business_item, resArr[index]);
        holder.setText(R.id.tv_business_item, strArr[index]);

        if (new_mission[index] != 0) {
            BadgeDrawable drawable = new BadgeDrawable.Builder()
                    .type(1)
                    .number(new_mission[index])
                    .build();
            // The badge is drawn as a spannable from BadgeDrawable with type 1, and set as the
            // text of the badge view.
            SpannableString spannableStringBuilder = new SpannableString(TextUtils.concat("", drawable.toSpannable()));
            holder.setText(R.id.badge, spannableStringBuilder).setVisible(R.id.badge, true);
        } else {
            holder.setVisible(R.id.badge, false);
        }

        ((LinearLayout) holder.getView(R.id.iv_tab)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two tables, because the shift moves tiles. For example, index 8 opens the
                // address record screen in the default mode but WebActivity with open_type 4 in
                // the added mode. Index 11 in the default mode is the blank filler and falls to
                // default, doing nothing.
                if (!isShowZy) {
                    switch (index) {
                        case 0:
                            IntentManager.getInstance().goLogisticActivity(mContext);
                            break;
                        case 1:
                            IntentManager.getInstance().goAreasActivity(mContext);
                            break;
                        case 2:
                            IntentManager.getInstance().goWeijinActivity(mContext);
                            break;
                        case 3:
                            IntentManager.getInstance().goWeilanActivity(mContext);
                            break;
                        case 4:
                            IntentManager.getInstance().goStudyActivity(mContext);
                            break;
                        case 5:
                            IntentManager.getInstance().goNoticeActivity(mContext);
                            break;
                        case 6:
                            // The temporary flag is read again at click time. Because temporary
                            // accounts see tile 6, this branch is where they get the no-permission
                            // toast.
                            if (AccountManager.newInstance(mContext).getTemporary() == 1) {
                                ToastUtil.show("无权限使用此功能");
                            } else {
                                IntentManager.getInstance().goNewActivity(mContext);
                            }
                            break;
                        case 7:
                            Intent inten = new Intent(mContext, WebActivity.class);
                            inten.putExtra("open_type", 4);
                            mContext.startActivity(inten);
                            break;
                        case 8:
                            IntentManager.getInstance().goAddressRecordActivity(mContext);
                            break;
                        case 9:
                            IntentManager.getInstance().goBossActivity(mContext);
                            break;
                        case 10:
                            Intent intent = new Intent(mContext, WebActivity.class);
                            intent.putExtra("open_type", 1);
                            mContext.startActivity(intent);
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (index) {
                        case 0:
                            IntentManager.getInstance().goLogisticActivity(mContext);
                            break;
                        case 1:
                            IntentManager.getInstance().goAreasActivity(mContext);
                            break;
                        case 2:
                            IntentManager.getInstance().goWeijinActivity(mContext);
                            break;
                        case 3:
                            IntentManager.getInstance().goWeilanActivity(mContext);
                            break;
                        case 4:
                            IntentManager.getInstance().goStudyActivity(mContext);
                            break;
                        case 5:
                            IntentManager.getInstance().goNoticeActivity(mContext);
                            break;
                        case 6:
                            if (AccountManager.newInstance(mContext).getTemporary() == 1) {
                                ToastUtil.show("无权限使用此功能");
                            } else {
                                IntentManager.getInstance().goNewActivity(mContext);
                            }
                            break;
                        case 7:
                            IntentManager.getInstance().goZyGgActivity(mContext);
                            break;
                        case 8:
                            Intent inten = new Intent(mContext, WebActivity.class);
                            inten.putExtra("open_type", 4);
                            mContext.startActivity(inten);
                            break;
                        case 9:
                            IntentManager.getInstance().goAddressRecordActivity(mContext);
                            break;
                        case 10:
                            IntentManager.getInstance().goBossActivity(mContext);
                            break;
                        case 11:
                            Intent intent = new Intent(mContext, WebActivity.class);
                            intent.putExtra("open_type", 1);
                            mContext.startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_tool_item;
    }

    @Override
    public int getItemCount() {
        // The count is read from the account on each call rather than from mData: 7 for temporary
        // accounts, otherwise the strArr length of 12.
        if (AccountManager.newInstance(mContext).getTemporary() == 1) {
            return 7;
        }
        return strArr.length;
    }

    public boolean isShowZy() {
        return isShowZy;
    }
}

/*
 * Adapter showing four fixed delivery-scan tiles, each a square a quarter of the screen wide with
 * an icon and a label. The data list holds only the indexes 0 to 3. Each index picks the label and
 * icon from two parallel arrays and chooses the click action. Tiles 0 to 2 check the account first
 * and post a ScanEvent, while tile 3 opens an activity.
 */
package dalrenix.sinforstaff.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;
import com.neo.duan.utils.EventBusUtil;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.event.ScanEvent;

public class PaijianAdapter extends XBaseAdapter<Integer> {
    /**
     * Labels and icons are parallel arrays, so index i in one must match index i in the other.
     */
    private static final String[] strArr = {"派件扫描", "签收扫描", "未送达扫描", "签收图片上传"};
    private static final int[] resArr = {R.mipmap.paijian, R.mipmap.qianshou, R.mipmap.send_error, R.mipmap.qianshoupic};

    public PaijianAdapter(Context context) {
        super(context);
        // mData is replaced with the indexes 0..strArr.length-1, here [0, 1, 2, 3], so each row's
        // data item equals its position.
        mData = new ArrayList<>();
        for (int i = 0; i < strArr.length; i++) {
            mData.add(i);
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflating against parent with attachToRoot false gives the view LayoutParams from the
        // parent, which the next lines resize.
        View itemView = mLayoutInflater.inflate(layoutResId, parent, false);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Width is a quarter of the screen width, e.g. 1080 / 4 = 270 px, and height is set equal,
        // so each tile is square.
        params.width = BaseApplication.mDeviceInfo.screenWith / 4;
        params.height = params.width;
        return itemView;
    }

    @Override
    protected void convert(XBaseViewHolder holder, final Integer integer) {
        holder.setImageResource(R.id.iv_business_item, resArr[integer]);
        holder.setText(R.id.tv_business_item, strArr[integer]);
        LinearLayout tabLl = (LinearLayout) holder.getView(R.id.iv_tab);
        // A new listener is set on every bind, replacing the one left on a recycled holder from
        // its previous row.
        tabLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (integer) {
                    case 0:

                        // The scan event is posted only when isLimitUser() returns true; otherwise
                        // a no-permission toast is shown.
                        if (!AccountManager.newInstance(mContext).isLimitUser()) {
                            ToastUtil.show("无权限使用此功能");
                        } else {
                            // Tile 0 posts ScanEvent code 2, and tiles 1 and 2 post 3 and 4, so
                            // the code is the tile index plus 2.
                            EventBusUtil.postEvent(new ScanEvent(2));
                        }
                        break;
                    case 1:
                        if (!AccountManager.newInstance(mContext).isLimitUser()) {
                            ToastUtil.show("无权限使用此功能");
                        } else {
                            EventBusUtil.postEvent(new ScanEvent(3));
                        }
                        break;
                    case 2:
                        if (!AccountManager.newInstance(mContext).isLimitUser()) {
                            ToastUtil.show("无权限使用此功能");
                        } else {
                            EventBusUtil.postEvent(new ScanEvent(4));
                        }
                        break;
                    case 3:
                        // The context is cast to Activity, so this tile needs the adapter to be
                        // built with an Activity context.
                        IntentManager.getInstance().goQianshoupicActivity((Activity) mContext);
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
        // The count comes from the label array rather than mData, so both arrays and mData must
        // keep the same length.
        return strArr.length;
    }
}

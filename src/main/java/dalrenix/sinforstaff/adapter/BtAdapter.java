/*
 * Binds a list of Bluetooth devices to rows showing a display name and address, where the name
 * shown comes from CacheManager.geteBtname given the device's own name and address. Tapping a row
 * hands the BtInfo to the registered onClickLister, and the rename button opens RenameBtActivity
 * with the shown name and the address as extras.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.BtInfo;
import dalrenix.sinforstaff.ui.activity.RenameBtActivity;

public class BtAdapter extends XBaseAdapter<BtInfo> {

    /**
     * Public as well as reachable through the getter and setter; when null, row taps do nothing.
     */
    public onClickLister mLisnter;

    public BtAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final BtInfo info) {
        holder.setText(R.id.bluetooth_device_name, CacheManager.newInstance(mContext).geteBtname(info.getName(), info.getAddress()));
        holder.setText(R.id.bluetooth_device_ip,info.getAddress());
        holder.getView(R.id.root_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLisnter != null) {
                    mLisnter.onClick(info);
                }
            }
        });
        holder.getView(R.id.btn_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RenameBtActivity.class);
                // Passes the same cached display name the row shows, not the raw device name, so
                // the rename screen starts from what the user sees.
                intent.putExtra("name", CacheManager.newInstance(mContext).geteBtname(info.getName(), info.getAddress()));
                intent.putExtra("address", info.getAddress());
                mContext.startActivity(intent);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_bluetooth_devices;
    }


    public onClickLister getmLisnter() {
        return mLisnter;
    }

    public void setmLisnter(onClickLister mLisnter) {
        this.mLisnter = mLisnter;
    }

    /**
     * Callback for a whole-row tap; ConnectedPrintAdapter reuses this type for its listener too.
     */
    public interface onClickLister {
        void onClick(BtInfo info);
    }
}

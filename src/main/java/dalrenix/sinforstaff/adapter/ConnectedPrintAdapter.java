/*
 * Shows already connected Bluetooth printers with a display name taken from
 * CacheManager.geteBtname and their address. A row tap forwards the BtInfo to a listener of
 * BtAdapter's callback type.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.BtInfo;

public class ConnectedPrintAdapter extends XBaseAdapter<BtInfo> {

    /**
     * Declared with BtAdapter's interface rather than the nested one below, so the same listener
     * object can be given to both adapters. When it is null, taps are ignored.
     */
    public BtAdapter.onClickLister mLisnter;

    public ConnectedPrintAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final BtInfo info) {
        holder.setText(R.id.connected_device_name, CacheManager.newInstance(mContext).geteBtname(info.getName(), info.getAddress()));
        holder.setText(R.id.connected_device_ip,info.getAddress());
        holder.getView(R.id.item_connected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mLisnter!=null){
                    mLisnter.onClick(info);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_connected_print;
    }


    public BtAdapter.onClickLister getmLisnter() {
        return mLisnter;
    }

    public void setmLisnter(BtAdapter.onClickLister mLisnter) {
        this.mLisnter = mLisnter;
    }

    public interface onClickLister{
        void onClick(BtInfo info);
    }
}

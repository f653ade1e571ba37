/*
 * Shows a list of ScanSaleManInfo rows and keeps at most one row highlighted, tracked by its
 * adapter position. Tapping a row paints it blue with white text and stores its position. It then
 * rebinds the whole list, so the row that was highlighted before goes back to white with gray
 * text. Last, it posts a ZhuandanEvent with the row's salesman id and name on the event bus.
 * reSetPosition clears the stored position, so no row is highlighted at the next bind.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.neo.duan.utils.EventBusUtil;

import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanSaleManInfo;
import dalrenix.sinforstaff.event.ZhuandanEvent;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;

public class ZhuandanAdapter2 extends BaseRecyclerAdapter<ScanSaleManInfo> {

    List<ScanSaleManInfo> infos;
    /**
     * -1 matches no adapter position, so no row starts out highlighted.
     */
    int selectePosition=-1;
    public ZhuandanAdapter2(Context mContext, List<ScanSaleManInfo> mDatas) {
        super(mContext, mDatas, R.layout.item_zhuandan);
        this.infos=mDatas;
    }
    /**
     * Only clears the field; rows already drawn keep their colors until something triggers a
     * rebind.
     */
    public void reSetPosition(){
        this.selectePosition=-1;
    }

    @Override
    public void convert(BViewHolder holder, final ScanSaleManInfo item, OnItemChildClickListener onItemChildClickListener) {
        holder.setText(R.id.bianhao,item.getSalesmanId());
        holder.setText(R.id.yewuyuan,item.getSalesmanName());
        final View view=holder.getView(R.id.item_zhuandan);
        // The colors are set on both branches at every bind, so a recycled view never keeps a
        // highlight from the row it showed before.
        if(selectePosition==holder.getAdapterPosition()){
            view.setBackgroundColor(Color.BLUE);
            ((TextView)holder.getView(R.id.bianhao)).setTextColor(Color.WHITE);
            ((TextView)holder.getView(R.id.yewuyuan)).setTextColor(Color.WHITE);
        }else{
            view.setBackgroundColor(Color.WHITE);
            ((TextView)holder.getView(R.id.bianhao)).setTextColor(Color.GRAY);
            ((TextView)holder.getView(R.id.yewuyuan)).setTextColor(Color.GRAY);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paints the tapped row at once, before the rebind below redraws it from
                // selectePosition.
                view.setBackgroundColor(Color.BLUE);
                ((TextView)holder.getView(R.id.bianhao)).setTextColor(Color.WHITE);
                ((TextView)holder.getView(R.id.yewuyuan)).setTextColor(Color.WHITE);
                selectePosition=holder.getAdapterPosition();
                // A full rebind is needed because only the row at the new position keeps blue, and
                // the previously selected row has to be repainted.
                notifyDataSetChanged();
                EventBusUtil.postEvent(new ZhuandanEvent(item.getSalesmanId(),item.getSalesmanName()));
            }
        });
    }
}

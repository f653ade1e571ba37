/*
 * Renders delivery count rows: the task name, the order count followed by "单", and freight and
 * goods money followed by "元". Four named task types show an arrow and dashes instead of money.
 * The "汇总" total row is drawn in common_blue and never shows the arrow. Tapping a row whose TYPEID
 * is not null posts a CheckDataEvent with 1 and the row over the EventBus.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;
import com.neo.duan.utils.EventBusUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.PaijianCountInfo;
import dalrenix.sinforstaff.event.CheckDataEvent;

public class PaijianCountAdapter extends XBaseAdapter<PaijianCountInfo> {

    public PaijianCountAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, PaijianCountInfo countInfo) {
        holder.setText(R.id.status, countInfo.getTASKNAME());
        holder.setText(R.id.number, countInfo.getCOUNTS() + "单");
        holder.setText(R.id.yunfei, countInfo.getMONEY() + "元");
        holder.setText(R.id.huokuan, countInfo.getGOODSMONEY() + "元");

        // Resetting the arrow first keeps a recycled row from inheriting it from a previous item.
        holder.setVisible(R.id.arrow, false);
        // getTASKNAME is dereferenced here, so a null task name throws.
        if (countInfo.getTASKNAME().equals("揽件未录单")
                || countInfo.getTASKNAME().equals("拒绝揽件")
                || countInfo.getTASKNAME().equals("揽件失败")
                || countInfo.getTASKNAME().equals("退件签收")) {
            holder.setVisible(R.id.arrow, true);

            holder.setText(R.id.yunfei, "-");
            holder.setText(R.id.huokuan, "-");
        }

        boolean isTotal = countInfo.getTASKNAME().equals("汇总");
        setRowColor(holder, R.id.status, isTotal);
        setRowColor(holder, R.id.number, isTotal);
        setRowColor(holder, R.id.yunfei, isTotal);
        setRowColor(holder, R.id.huokuan, isTotal);
        if (isTotal) {
            holder.setVisible(R.id.arrow, false);
        }

        holder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with a null TYPEID ignore the tap and post no event.
                if (countInfo == null || countInfo.getTYPEID() == null) {
                    return;
                }

                EventBusUtil.postEvent(new CheckDataEvent(1, countInfo));
            }
        });
    }

    /**
     * Saves the view's original ColorStateList in its tag on the first call, then switches between
     * common_blue and that saved list. This lets a recycled row get back its layout colours after
     * it has shown the total row. The view's tag must not be used for anything else.
     */
    private void setRowColor(XBaseViewHolder holder, int viewId, boolean blue) {
        TextView view = holder.getView(viewId);
        // Saving only when the tag is empty keeps the original colours; saving again after the
        // text turned blue would store blue as the "original".
        if (view.getTag() == null) {
            view.setTag(view.getTextColors());
        }
        if (blue) {
            view.setTextColor(view.getResources().getColor(R.color.common_blue));
        } else {
            view.setTextColor((ColorStateList) view.getTag());
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_count_item;
    }
}

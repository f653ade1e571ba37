/*
 * Single-choice list of print templates. Each row shows DICTNAME, with " (已选择)" added when it is
 * checked. Tapping a row clears every check, caches its DICTID through CacheManager, checks it and
 * redraws the list.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.PrintTableInfo;

public class PrintTableAdapter extends XBaseAdapter<PrintTableInfo> {

    public PrintTableAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final PrintTableInfo info) {

        // The shared news layout has a date view that this list does not fill, so it is hidden.
        holder.setVisible(R.id.date, false);
        if (info.isChecked()) {
            holder.setText(R.id.title, info.getDICTNAME() + " (已选择)");
        } else {
            holder.setText(R.id.title, info.getDICTNAME());
        }


        holder.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every item before checking the tapped one keeps at most one item
                // checked.
                for (PrintTableInfo dataInfo : getData()) {
                    dataInfo.setChecked(false);
                }
                CacheManager.newInstance(mContext).cachePrintTable(info.getDICTID());
                info.setChecked(true);

                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_news_item;
    }
}

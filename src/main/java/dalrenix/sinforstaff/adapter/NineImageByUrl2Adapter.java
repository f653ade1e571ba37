/*
 * Extends the GridView photo grid so the list can be swapped or extended after creation, and lets
 * slot 0 carry the panorama caption. Binding uses the same cell helpers as the base class; only
 * the firstSlot flag differs.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import java.util.List;

import dalrenix.sinforstaff.ui.popupWindow.PopViews;

/**
 * NineImageByUrlAdapter whose list can be replaced or extended. With hasFirst, slot 0 is the
 * panorama picture: callers keep it (a deleted one becomes ""), and while empty it shows the add
 * picture captioned 全景图.
 */
public class NineImageByUrl2Adapter extends NineImageByUrlAdapter {
    /**
     * Separate from NineImageAdapter's flag; set only by the three-argument constructor.
     */
    private boolean hasFirst;

    public NineImageByUrl2Adapter(Context context, List<String> datas) {
        super(context, datas);
    }

    public NineImageByUrl2Adapter(Context context, List<String> datas, boolean hasFirst) {
        super(context, datas);
        this.hasFirst = hasFirst;
    }

    /**
     * Shows list from now on.
     */
    public void reloadList(List<String> list) {
        // Keeps the caller's list by reference, so later appendList and removeItem change it.
        this.mDatas = list;
        notifyDataSetChanged();
    }

    public void appendList(List<String> list) {
        if (list != null) {
            // Adds to the current list object; a null list only refreshes.
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void removeItem(String url) {
        mDatas.remove(url);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout cell = convertView instanceof FrameLayout ? (FrameLayout) convertView
                : newCell(mContext, new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PopViews.dp(mContext, 80)));
        // A slot-0 entry that is blank (for example "") is drawn as the add picture, with the
        // caption when hasFirst.
        bindCell(mContext, cell, position < mDatas.size() ? mDatas.get(position) : null, hasFirst && position == 0);
        return cell;
    }
}

/*
 * Feeds a GridView photo grid and provides the shared cell helpers. newCell builds a FrameLayout
 * with an image at child 0 and a caption at child 1. bindCell fills that cell from one URL. The
 * RecyclerView adapter and the subclass call both helpers, so the child order is a contract among
 * all three.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.popupWindow.PopViews;

/**
 * Picture grid for a GridView: one cell per path or URL, plus an add cell while fewer than
 * maxImages pictures are shown. The add cell is at index == size.
 */
public class NineImageByUrlAdapter extends BaseAdapter {
    protected Context mContext;
    protected List<String> mDatas;
    /**
     * Default cap of nine pictures; the add cell disappears when it is reached.
     */
    protected int maxImages = 9;

    public NineImageByUrlAdapter(Context context, List<String> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public void setMaxImages(int maxImages) {
        // Does not refresh the grid; the new cap applies from the next notifyDataSetChanged or
        // relayout.
        this.maxImages = maxImages;
    }

    @Override
    public int getCount() {
        int size = mDatas == null ? 0 : mDatas.size();
        // Example: maxImages 3 with two URLs gives three cells, the last one the add cell; three
        // URLs give three cells and no add cell.
        return size < maxImages ? size + 1 : size;
    }

    @Override
    public Object getItem(int position) {
        // Null for the add cell, which has index equal to the list size.
        return position < mDatas.size() ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are rebound, never rebuilt, so each image view gets a new load or
        // resource every time.
        FrameLayout cell = convertView instanceof FrameLayout ? (FrameLayout) convertView
                : newCell(mContext, new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PopViews.dp(mContext, 80)));
        // firstSlot is false here, so this base grid never shows the caption.
        bindCell(mContext, cell, position < mDatas.size() ? mDatas.get(position) : null, false);
        return cell;
    }

    /**
     * A cell: the picture, and a caption shown on the empty first (panorama) slot.
     */
    static FrameLayout newCell(Context context, ViewGroup.LayoutParams lp) {
        // Child 0 must be the image and child 1 the caption; bindCell reads them by index.
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(lp);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView caption = new TextView(context);
        caption.setText("全景图");
        caption.setTextSize(12);
        caption.setTextColor(Color.parseColor("#979797"));
        cell.addView(caption, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return cell;
    }

    /**
     * A blank url shows the add picture, captioned when firstSlot.
     */
    static void bindCell(Context context, FrameLayout cell, String url, boolean firstSlot) {
        ImageView imageView = (ImageView) cell.getChildAt(0);
        // A whitespace-only URL counts as empty and shows the add picture, not a Glide load.
        boolean empty = url == null || url.trim().length() == 0;
        if (empty) {
            imageView.setImageResource(R.mipmap.tianjia);
        } else {
            Glide.with(context).load(url).into(imageView);
        }
        // Hidden in every other case, so a recycled cell never keeps a stale caption.
        cell.getChildAt(1).setVisibility(empty && firstSlot ? View.VISIBLE : View.GONE);
    }
}

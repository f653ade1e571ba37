/*
 * Fills a RecyclerView photo grid. Cells are built and bound by the static helpers of
 * NineImageByUrlAdapter, so both grids look the same. The list is held by reference: clear and
 * removeItem change the caller's list. Clicks go to the listener with the adapter position read at
 * click time.
 */
package dalrenix.sinforstaff.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import dalrenix.sinforstaff.ui.popupWindow.PopViews;

/**
 * Picture grid for a RecyclerView: one cell per path or URL, plus an add cell at index == size
 * while fewer than maxImages are shown. A picture tap calls onItemClick, the add cell
 * onTakePhotoClick with its position (0 = first picture).
 */
public class NineImageAdapter extends RecyclerView.Adapter<NineImageAdapter.Holder> {
    private List<String> mDatas;
    private int maxImages;
    /**
     * Only affects the caption; position 0 is still a normal picture or the add cell.
     */
    private boolean hasFirst;
    private OnItemClickListener mListener;

    public NineImageAdapter(List<String> datas, int maxImages) {
        this.mDatas = datas;
        this.maxImages = maxImages;
    }

    /**
     * @param hasFirst slot 0 is the panorama picture; while empty it is captioned 全景图
     */
    public NineImageAdapter(List<String> datas, int maxImages, boolean hasFirst) {
        this(datas, maxImages);
        this.hasFirst = hasFirst;
    }

    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
        notifyDataSetChanged();
    }

    public void setData(List<String> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * Empties the list object passed in, which the caller also sees.
     */
    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes only the first entry equal to url; the add cell comes back once the count drops
     * below maxImages.
     */
    public void removeItem(String url) {
        mDatas.remove(url);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        int size = mDatas == null ? 0 : mDatas.size();
        // With maxImages 9, three pictures give four cells, the add cell at 3; nine pictures give
        // nine cells and no add cell.
        return size < maxImages ? size + 1 : size;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every cell has the same 80dp height; the width fills the grid column.
        return new Holder(NineImageByUrlAdapter.newCell(parent.getContext(), new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, PopViews.dp(parent.getContext(), 80))));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // Worked out at bind time and captured by the listener, so a cell rebound after the list
        // changes gets a new listener.
        final boolean isAdd = position >= mDatas.size();
        NineImageByUrlAdapter.bindCell(holder.itemView.getContext(), (FrameLayout) holder.itemView,
                isAdd ? null : mDatas.get(position), hasFirst && position == 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null) {
                    return;
                }
                if (isAdd) {
                    // The position is read at click time, so it matches the current list; for the
                    // add cell it equals the picture count.
                    mListener.onTakePhotoClick(holder.getAdapterPosition());
                } else {
                    mListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onTakePhotoClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}

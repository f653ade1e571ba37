/*
 * Keeps the rows in mDatas, which is never null. When the list is empty, getItemViewType reports
 * TYPE_EMPTY, getItemCount reports 1 or 0, onCreateViewHolder builds a NormalEmptyView, and
 * onBindViewHolder does nothing for it. Otherwise the view type and layout come from
 * MultiTypeSupport when one was given, or else from the default type and mLayoutId. Each bind sets
 * a row click that looks up the row's current position, then calls the four-argument convert.
 */
package dalrenix.sinforstaff.ui.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.ui.view.NormalEmptyView;

/**
 * RecyclerView adapter over a list of T: each row is inflated from one layout (or from the layout
 * MultiTypeSupport picks) and filled in convert. An empty list shows one NormalEmptyView row
 * unless setEnableEmpty(false) or the list is an XRecyclerView (which has its own empty view).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BViewHolder> {
    /**
     * Reserved type for the empty row; view types returned by a MultiTypeSupport must not be -100.
     */
    private static final int TYPE_EMPTY = -100;

    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    private int mLayoutId;
    private MultiTypeSupport<T> mMultiTypeSupport;
    private boolean enableEmpty = true;
    private boolean inXRecyclerView;
    private OnItemClickListener<T> mOnItemClickListener;
    private OnItemChildClickListener<T> mOnItemChildClickListener;

    public BaseRecyclerAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        // A null list is replaced by a new empty one. A given list is kept by reference, so
        // changes the caller makes to it show after the next notify.
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        this.mLayoutId = layoutId;
        this.mInflater = LayoutInflater.from(context);
    }

    public BaseRecyclerAdapter(Context context, List<T> datas, MultiTypeSupport<T> multiTypeSupport) {
        // -1 is never inflated here, because onCreateViewHolder takes the layout from
        // MultiTypeSupport when it is set.
        this(context, datas, -1);
        this.mMultiTypeSupport = multiTypeSupport;
    }

    public abstract void convert(BViewHolder holder, T item, OnItemChildClickListener listener);

    /**
     * View-type-aware form (the row's type from MultiTypeSupport); by default it hands on to the
     * three-argument convert.
     */
    public void convert(BViewHolder holder, int viewType, T item, OnItemChildClickListener listener) {
        convert(holder, item, listener);
    }

    private boolean isEmpty() {
        return mDatas == null || mDatas.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty()) {
            return TYPE_EMPTY;
        }
        if (mMultiTypeSupport != null) {
            return mMultiTypeSupport.getItemViewType(position, mDatas.get(position));
        }
        // The default type is 0 for every row.
        return super.getItemViewType(position);
    }

    @Override
    public BViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            NormalEmptyView emptyView = new NormalEmptyView(mContext);
            emptyView.setText("暂无数据");
            emptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BViewHolder(emptyView);
        }
        int layoutId = mMultiTypeSupport != null ? mMultiTypeSupport.getLayoutId(viewType) : mLayoutId;
        return new BViewHolder(mInflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final BViewHolder holder, int position) {
        if (isEmpty()) {
            return;
        }
        final T item = mDatas.get(position);
        // A new listener is set on each bind. It reads the position at click time, so rows
        // inserted or removed since the bind do not shift it; NO_POSITION means the row is being
        // removed, so the click is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mOnItemClickListener.onItemClick(pos, mDatas.get(pos));
                }
            }
        });
        // holder.getItemViewType() is the type the holder was created for, and it is passed on to
        // convert.
        convert(holder, holder.getItemViewType(), item, mOnItemChildClickListener);
    }

    /**
     * An XRecyclerView shows its own empty view, which needs the adapter to report no rows.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only known once the adapter is attached, so a count taken before attaching treats the
        // list as a plain RecyclerView.
        inXRecyclerView = recyclerView instanceof XRecyclerView;
    }

    @Override
    public int getItemCount() {
        if (isEmpty()) {
            // Example: an empty list with enableEmpty true shows 1 empty row in a plain
            // RecyclerView and 0 rows in an XRecyclerView.
            return enableEmpty && !inXRecyclerView ? 1 : 0;
        }
        return mDatas.size();
    }

    public void setData(List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public void addData(List<T> datas) {
        if (datas != null) {
            // Appends in place to the current list, which is the caller's own list if one was
            // passed in, then refreshes every row.
            this.mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void setEnableEmpty(boolean enableEmpty) {
        // Does not notify the adapter, so the change shows on the next refresh.
        this.enableEmpty = enableEmpty;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener<T> listener) {
        this.mOnItemChildClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    public interface OnItemChildClickListener<T> {
        void onItemChildViewClick(View v, int position, T item);
    }
}

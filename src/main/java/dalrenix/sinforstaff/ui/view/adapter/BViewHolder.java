/*
 * Holds one row's view and caches each child view by id the first time it is looked up. The
 * setters all use getView and return this, so calls can be chained.
 */
package dalrenix.sinforstaff.ui.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of BaseRecyclerAdapter. Looked-up child views are cached by id.
 */
public class BViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public BViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // A missing id stores null, so the lookup runs again on every call; the setters then throw
        // NullPointerException.
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        // The cast is unchecked, so a wrong view type fails with ClassCastException where the
        // caller assigns the result.
        return (V) view;
    }

    public BViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public BViewHolder setText(int id, CharSequence text, int color) {
        TextView view = getView(id);
        view.setText(text);
        view.setTextColor(color);
        return this;
    }

    /**
     * @param sp text size in sp
     */
    public BViewHolder setText(int id, CharSequence text, int color, int sp) {
        TextView view = getView(id);
        view.setText(text);
        view.setTextColor(color);
        // The single-argument setTextSize takes the value in sp units.
        view.setTextSize(sp);
        return this;
    }

    public BViewHolder setViewVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public BViewHolder setImageResource(int id, int resId) {
        ImageView view = getView(id);
        view.setImageResource(resId);
        return this;
    }

    /**
     * Click on the whole row.
     */
    public BViewHolder setOnItemClickListener(View.OnClickListener listener) {
        // BaseRecyclerAdapter sets its own row click before it calls convert, so a listener set
        // here from convert replaces the adapter's item click.
        itemView.setOnClickListener(listener);
        return this;
    }
}

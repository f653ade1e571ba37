/*
 * Maps each row to a view type, and each view type to the layout that BaseRecyclerAdapter inflates
 * for it.
 */
package dalrenix.sinforstaff.ui.view.adapter;

/**
 * Lets one BaseRecyclerAdapter show rows of several layouts: the view type comes from the row,
 * the layout from the view type.
 */
public interface MultiTypeSupport<T> {

    int getItemViewType(int position, T item);

    int getLayoutId(int viewType);
}

/*
 * Measures with an unbounded height so the list grows to the full height of all its rows and does
 * not scroll by itself.
 */
package dalrenix.sinforstaff.ui.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that takes the full height of its rows, for picture grids inside scrolling forms.
 */
public class IRecycleView extends RecyclerView {

    public IRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in MeasureSpec's 30 size bits. With
        // AT_MOST, the height becomes the height of the content.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

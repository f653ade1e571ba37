/*
 * Subclasses return a Decoration for each adapter position. getItemOffsets copies its four sides
 * into the offset rect, and onDraw paints the same four bands around each visible child when the
 * decoration is a ColorDecoration. Both paths call getItemOffsets(int), so it should return the
 * same values for a position each time. Returning null means no offsets.
 */
package dalrenix.sinforstaff.ui.view.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item decoration whose offsets are chosen per position by getItemOffsets(int); a ColorDecoration
 * also fills its offsets with its colour.
 */
public abstract class UniversalItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();

    public abstract Decoration getItemOffsets(int position);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets zero offsets without
        // asking the subclass.
        Decoration decoration = position == RecyclerView.NO_POSITION ? null : getItemOffsets(position);
        if (decoration != null) {
            outRect.set(decoration.left, decoration.top, decoration.right, decoration.bottom);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Decoration decoration = getItemOffsets(position);
            // A plain Decoration only adds space, and null fails the instanceof check too, so
            // neither is painted.
            if (!(decoration instanceof ColorDecoration)) {
                continue;
            }
            mPaint.setColor(((ColorDecoration) decoration).decorationColor);
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            // The top and bottom bands span the side offsets as well; the side bands only cover
            // the child's own height. Example: a child at x 0..100 with left 5, right 5 and top 10
            // gets a top band from x -5 to 105 and from y t-10 to t.
            c.drawRect(l - decoration.left, t - decoration.top, r + decoration.right, t, mPaint);
            c.drawRect(l - decoration.left, b, r + decoration.right, b + decoration.bottom, mPaint);
            c.drawRect(l - decoration.left, t, l, b, mPaint);
            c.drawRect(r, t, r + decoration.right, b, mPaint);
        }
    }

    public static abstract class Decoration {
        public int left, top, right, bottom;
    }

    public static class ColorDecoration extends Decoration {
        public int decorationColor;
    }
}

/*
 * All movement goes through moveTo, which stores the offset, shifts the content in FOLLOW mode,
 * positions the header and picks its text. onInterceptTouchEvent takes a vertical drag from the
 * content only when the content cannot scroll further that way. onTouchEvent then follows the
 * finger and decides what to do on release. While a refresh runs, mBusy makes both touch methods
 * step aside until onFinishFreshAndLoad. The first child other than the header set with setHeader
 * is the content.
 */
package com.neo.duan.ui.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container around one content view. Pulled down at the top past the header's
 * height, it keeps the header showing and calls OnFreshListener.onRefresh() until
 * onFinishFreshAndLoad(); pulled up at the bottom as far, it calls onLoadMore() and springs back. In FOLLOW mode the
 * content moves with the header.
 */
public class XRefreshLayout extends FrameLayout {
    private final int mTouchSlop;
    private Type mType = Type.FOLLOW;
    private DefaultRefreshHeader mHeader;
    private OnFreshListener mListener;
    private boolean mEnable = true;
    /**
     * True from a triggered refresh until onFinishFreshAndLoad; a load-more never sets it.
     */
    private boolean mBusy;
    private float mDownY;
    /**
     * Last offset given to moveTo: positive when pulled down, negative when pushed up.
     */
    private float mOffset;

    public XRefreshLayout(Context context) {
        this(context, null);
    }

    public XRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setType(Type type) {
        mType = type;
    }

    public void setHeader(DefaultRefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Starts the new header hidden above the top edge.
        moveTo(0);
    }

    public void setListener(OnFreshListener listener) {
        mListener = listener;
    }

    /** Whether pulling does anything. */
    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    /** The refresh or load-more is over: hide the header again. */
    public void onFinishFreshAndLoad() {
        mBusy = false;
        moveTo(0);
    }

    private View content() {
        // The first child that is not the header. With only the header, or no children, there is
        // no content and no pulling.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeader) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int threshold() {
        int height = mHeader == null ? 0 : mHeader.getHeight();
        // Before layout the header's height reads 0, so 60 dp is used instead, for example 180 px
        // at density 3.
        return height > 0 ? height : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void moveTo(float offset) {
        mOffset = offset;
        View content = content();
        if (content != null && mType == Type.FOLLOW) {
            content.setTranslationY(offset);
        }
        if (mHeader != null) {
            // Places the header's bottom edge at the offset. With a 120 px header, offset 60 gives
            // a translation of -60, so half of it shows.
            mHeader.setTranslationY(offset - (mHeader.getHeight() > 0 ? mHeader.getHeight() : threshold()));
            // Invisible at rest and when pushed up, because nothing is drawn for the load-more
            // direction.
            mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            mHeader.setText(mBusy ? DefaultRefreshHeader.REFRESHING
                    : offset >= threshold() ? DefaultRefreshHeader.RELEASE : DefaultRefreshHeader.PULL);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (!mEnable || mBusy || content == null) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            // Takes over the gesture past the touch slop only when dragging down with the content
            // at its top, or up with the content at its bottom; && binds tighter than ||.
            return dy > mTouchSlop && !content.canScrollVertically(-1) || dy < -mTouchSlop && !content.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnable || mBusy) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves by half the finger's distance, so a 300 px drag moves things 150 px.
                moveTo((ev.getY() - mDownY) / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float offset = mOffset;
                // The header is held at its own height while the refresh runs.
                if (offset >= threshold() && mListener != null) {
                    mBusy = true;
                    moveTo(threshold());
                    mListener.onRefresh();
                } else if (-offset >= threshold() && mListener != null) {
                    // A load-more fires and springs back at once, and touches stay enabled.
                    moveTo(0);
                    mListener.onLoadMore();
                } else {
                    moveTo(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** How the content moves while the header is pulled. */
    public enum Type {
        FOLLOW
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadMore();
    }
}

/*
 * Reveals the menu by scrolling the whole layout sideways. onLayout parks the menu just past the
 * right edge, and a scrollX from 0 up to the menu's width slides it into view. A touch becomes a
 * drag once a move is mostly horizontal and beyond the touch slop, and the drag follows the
 * finger. On release an OverScroller animates to fully open or fully closed, stepped frame by
 * frame in computeScroll.
 */
package com.neo.duan.ui.widget.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * Row whose first child is the content and whose second child is a menu hidden at its right end:
 * swiping left reveals the menu, swiping right (or smoothCloseMenu()) hides it again.
 */
public class SwipeHorizontalMenuLayout extends FrameLayout {
    private final OverScroller mScroller;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * X of the previous move, so each move scrolls only by its own small distance.
     */
    private float mLastX;
    /**
     * Set once a horizontal swipe is claimed, and cleared on touch-down and on release.
     */
    private boolean mDragging;

    public SwipeHorizontalMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View menu() {
        // Children after the second are ignored.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int menuWidth() {
        View menu = menu();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = menu();
        if (menu != null) {
            int width = getMeasuredWidth();
            // The menu is moved here after FrameLayout has stacked every child at the left. For
            // example, a 1080 px row and a 240 px menu put the menu at 1080 to 1320, fully shown
            // at scrollX 240.
            menu.layout(width, menu.getTop(), width + menu.getMeasuredWidth(), menu.getBottom());
        }
    }

    /** Hides the menu with a short animation. */
    public void smoothCloseMenu() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        // Animates over 250 ms from the current scroll to x. The scroller only computes positions,
        // so an invalidate is needed for computeScroll to run.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // Claims the gesture when horizontal travel passes the slop and outweighs vertical
                // travel, then stops the parent, such as a list, from taking it back. mLastX
                // restarts here so the slop distance is not applied as a jump.
                if (menu() != null && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    mLastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                // Takes the down when a menu exists, so later moves arrive here even if no child
                // took the touch.
                return super.onTouchEvent(ev) || menu() != null;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    // Moves seen before a drag starts go through the same test as interception.
                    return onInterceptTouchEvent(ev) || super.onTouchEvent(ev);
                }
                // A finger moving left lowers X and raises scrollX, opening the menu, clamped to 0
                // through the menu width. For example, scrollX 100, last X 500 and current X 460
                // give 140.
                int x = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Snaps open when more than half is showing: with a 240 px menu, scrollX 130
                    // opens and 120 closes.
                    smoothScrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0);
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }
}

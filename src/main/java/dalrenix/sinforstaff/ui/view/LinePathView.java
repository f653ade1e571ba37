/*
 * Lets the user draw with a finger and keeps the result in an off-screen bitmap. While the finger
 * moves, the stroke is built in mPath and onDraw paints it live on top of the bitmap. When the
 * finger lifts, the stroke is painted for good into mBitmap through mCanvas and the path is
 * cleared. onSizeChanged must run before any stroke can be kept, because it creates the bitmap and
 * canvas and fills them with mBackColor. save writes that same bitmap, optionally cropped by
 * clearBlank to the strokes plus a margin.
 */
package dalrenix.sinforstaff.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad: finger strokes are drawn into a bitmap that save writes as a PNG.
 */
public class LinePathView extends View {
    /**
     * One paint serves both the live path and the kept strokes: a black stroke 10 px wide with
     * round caps and joins.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private Bitmap mBitmap;
    private Canvas mCanvas;
    /**
     * setBackColor only stores this value; it shows on the next onSizeChanged or clear.
     */
    private int mBackColor = Color.TRANSPARENT;
    /**
     * Only a move sets this, so a tap with no movement still counts as nothing drawn.
     */
    private boolean isTouched = false;
    /**
     * Last touch point; the next move uses it as the control point of its curve.
     */
    private float mX, mY;

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(10);
        mPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createBitmap rejects a zero size, so a 0×0 view gets a 1×1 bitmap. A resize replaces the
        // bitmap and drops every stroke drawn so far, which is why isTouched is reset below.
        mBitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        mCanvas.drawColor(mBackColor);
        isTouched = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        // The live path is drawn after the bitmap so it shows above the strokes already kept.
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.reset();
                mPath.moveTo(x, y);
                mX = x;
                mY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds a quadratic curve with the previous point as control and the midpoint as
                // its end, which smooths the line. Example: previous point (0,0) and new point
                // (10,20) give a curve ending at (5,10); the last half-segment up to the lift
                // point is never added.
                mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
                isTouched = true;
                break;
            case MotionEvent.ACTION_UP:
                if (mCanvas != null) {
                    // Before the view is sized there is no canvas, so the stroke is discarded on
                    // lift.
                    mCanvas.drawPath(mPath, mPaint);
                }
                mPath.reset();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    public void setBackColor(int backColor) {
        mBackColor = backColor;
    }

    /**
     * Whether anything has been drawn since the last clear.
     */
    public boolean getTouched() {
        return isTouched;
    }

    public void clear() {
        if (mCanvas != null) {
            // The erase comes first because drawColor blends over the pixels already there; a
            // transparent back colour on its own would not remove the strokes.
            mBitmap.eraseColor(Color.TRANSPARENT);
            mCanvas.drawColor(mBackColor);
        }
        mPath.reset();
        isTouched = false;
        invalidate();
    }

    /**
     * Writes the signature to path as PNG.
     *
     * @param clearBlank crop the background margins around the strokes
     * @param blank      margin in pixels kept around the strokes when cropping
     */
    public void save(String path, boolean clearBlank, int blank) throws IOException {
        // Needs a bitmap, so the view must have been sized before save is called.
        Bitmap bitmap = mBitmap;
        if (clearBlank) {
            bitmap = clearBlank(mBitmap, blank);
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            // The result of mkdirs is not checked; if it fails, the FileOutputStream constructor
            // throws instead.
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality value 100 has no effect. The finally block closes
            // the stream even when compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }

    /**
     * Finds the bounding box of every pixel that differs from the top-left pixel, which is taken
     * as the background colour, then crops to that box plus blank pixels on each side.
     */
    private Bitmap clearBlank(Bitmap bp, int blank) {
        int w = bp.getWidth(), h = bp.getHeight();
        int left = w, top = h, right = -1, bottom = -1;
        int back = bp.getPixel(0, 0);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (bp.getPixel(x, y) != back) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // When no pixel differs from the background, the uncropped bitmap is returned.
        if (right < 0) {
            return bp;
        }
        // The margin is clamped to the bitmap edges. Example: width 100, strokes spanning x
        // 10..50, blank 20 gives left 0 (not -10) and right 70, so the crop is 71 px wide.
        left = Math.max(0, left - blank);
        top = Math.max(0, top - blank);
        right = Math.min(w - 1, right + blank);
        bottom = Math.min(h - 1, bottom + blank);
        return Bitmap.createBitmap(bp, left, top, right - left + 1, bottom - top + 1);
    }
}

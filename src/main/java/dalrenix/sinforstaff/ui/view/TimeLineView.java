/*
 * Draws the timeline from five settings; each setter stores its value and calls invalidate to
 * redraw. Circle centres sit at the horizontal middle, at y = headRadius + i × distance. The first
 * circle uses the head radius in blue and the rest use the smaller radius in grey. The grey line
 * is drawn first so the circles cover it, and nothing is drawn while the count is zero or less.
 * The view does not measure itself, so its layout height must be large enough for the last circle.
 */
package dalrenix.sinforstaff.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vertical logistics timeline: a head circle, then count-1 smaller circles radiusDistance apart,
 * joined by a line.
 */
public class TimeLineView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int timelineCount = 0;
    private int timelineHeadRadius = 10;
    private int timelineRadius = 8;
    private int timelineWidth = 3;
    private int timelineRadiusDistance = 80;

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (timelineCount <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        // Centre of the last circle. Example: count 3, head radius 10, distance 80 gives centres
        // at 10, 90 and 170, and the line runs from 10 to 170.
        float lastY = timelineHeadRadius + (timelineCount - 1) * timelineRadiusDistance;
        mPaint.setColor(Color.parseColor("#dddddd"));
        // The stroke width only affects the line; circles are filled with the paint's default
        // style.
        mPaint.setStrokeWidth(timelineWidth);
        canvas.drawLine(cx, timelineHeadRadius, cx, lastY, mPaint);
        for (int i = 0; i < timelineCount; i++) {
            float cy = timelineHeadRadius + i * timelineRadiusDistance;
            // The colour is set again for every circle because the line set the same shared paint
            // to grey.
            mPaint.setColor(i == 0 ? Color.parseColor("#3eadeb") : Color.parseColor("#dddddd"));
            canvas.drawCircle(cx, cy, i == 0 ? timelineHeadRadius : timelineRadius, mPaint);
        }
    }

    public void setTimelineCount(int timelineCount) {
        this.timelineCount = timelineCount;
        invalidate();
    }

    public void setTimelineHeadRadius(int timelineHeadRadius) {
        this.timelineHeadRadius = timelineHeadRadius;
        invalidate();
    }

    public void setTimelineRadius(int timelineRadius) {
        this.timelineRadius = timelineRadius;
        invalidate();
    }

    public void setTimelineWidth(int timelineWidth) {
        this.timelineWidth = timelineWidth;
        invalidate();
    }

    public void setTimelineRadiusDistance(int timelineRadiusDistance) {
        this.timelineRadiusDistance = timelineRadiusDistance;
        invalidate();
    }
}

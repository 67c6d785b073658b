// Stand-in for the ahmedbadereldin video trimmer views (not served by any registry here): only what
// the app's binding names, with the least a trimming screen needs.
package com.ahmedbadereldin.videotrimmer.customVideoViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar with two thumbs, start (index 0) and end (index 1), whose values are percentages of the
 * bar's width. Dragging moves the nearer thumb, never past the other one; the span outside the
 * thumbs is shaded. Listeners hear the first layout, the touch, each move and the release.
 */
public class CustomRangeSeekBar extends View {

    private final float[] values = {0f, 100f};
    private final List<OnRangeSeekBarChangeListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbWidth;
    private int dragged = -1;
    private boolean created;

    public CustomRangeSeekBar(Context context) {
        this(context, null);
    }

    public CustomRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbWidth = 8 * context.getResources().getDisplayMetrics().density;
    }

    /** Adds a listener for the thumbs' creation and moves. */
    public void addOnRangeSeekBarListener(OnRangeSeekBarChangeListener listener) {
        listeners.add(listener);
    }

    /** Sets thumb index (0 start, 1 end) to value percent, kept within 0-100 and the other thumb. */
    private void setThumbValue(int index, float value) {
        float low = index == 0 ? 0f : values[0];
        float high = index == 0 ? values[1] : 100f;
        values[index] = Math.max(low, Math.min(high, value));
        invalidate();
    }

    private float xOf(float percent) {
        float usable = getWidth() - getPaddingLeft() - getPaddingRight() - thumbWidth;
        return getPaddingLeft() + thumbWidth / 2f + usable * percent / 100f;
    }

    private float percentOf(float x) {
        float usable = getWidth() - getPaddingLeft() - getPaddingRight() - thumbWidth;
        return usable <= 0 ? 0f : (x - getPaddingLeft() - thumbWidth / 2f) / usable * 100f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (5 * thumbWidth) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!created && w > 0) {
            created = true;
            for (OnRangeSeekBarChangeListener l : listeners) {
                l.onCreate(this, 0, values[0]);
                l.onCreate(this, 1, values[1]);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float start = xOf(values[0]);
        float end = xOf(values[1]);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(140, 0, 0, 0));
        canvas.drawRect(getPaddingLeft(), top, start, bottom, paint);
        canvas.drawRect(end, top, getWidth() - getPaddingRight(), bottom, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(start, top, end, top + thumbWidth / 3f, paint);
        canvas.drawRect(start, bottom - thumbWidth / 3f, end, bottom, paint);
        canvas.drawRect(start - thumbWidth / 2f, top, start + thumbWidth / 2f, bottom, paint);
        canvas.drawRect(end - thumbWidth / 2f, top, end + thumbWidth / 2f, bottom, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = Math.abs(x - xOf(values[0])) <= Math.abs(x - xOf(values[1])) ? 0 : 1;
                getParent().requestDisallowInterceptTouchEvent(true);
                for (OnRangeSeekBarChangeListener l : listeners) {
                    l.onSeekStart(this, dragged, values[dragged]);
                }
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragged >= 0) {
                    moveTo(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged >= 0) {
                    for (OnRangeSeekBarChangeListener l : listeners) {
                        l.onSeekStop(this, dragged, values[dragged]);
                    }
                    dragged = -1;
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveTo(float x) {
        setThumbValue(dragged, percentOf(x));
        for (OnRangeSeekBarChangeListener l : listeners) {
            l.onSeek(this, dragged, values[dragged]);
        }
    }
}

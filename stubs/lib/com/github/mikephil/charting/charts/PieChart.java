// Stand-in for the MPAndroidChart pie chart (not served by any registry here): only the members
// this app calls.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Draws a pie: one arc per entry, its angle proportional to the entry's share of the total, in
 * the data set's colours, with an optional hole, centre text, slice values and labels, and a
 * legend. Dragging rotates it (then it slows down by the friction coefficient); a tap highlights
 * the slice under the finger by moving it out. Sizes given by the setters are in dp.
 */
public class PieChart extends View {

    /**
     * Legend text is fixed at 11 dp here, while MPAndroidChart's default legend text size is 10
     * dp.
     */
    private static final float LEGEND_TEXT_DP = 11f;
    private static final float LEGEND_FORM_DP = 8f;
    private static final float CENTER_TEXT_DP = 12f;

    /**
     * The description is kept only so its setters can be called and is never drawn by this stub,
     * whereas MPAndroidChart writes the description text in a corner of the chart.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float density;

    private PieData data;
    private boolean usePercentValues;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private float dragDecelerationFrictionCoef = 0.9f;
    private CharSequence centerText = "";
    private Typeface centerTextTypeface;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private int entryLabelColor = Color.WHITE;
    private Typeface entryLabelTypeface;
    private float entryLabelTextSize = 13f;
    private int[] highlighted;
    private float phaseY = 1f;
    private ValueAnimator animator;

    // Pie geometry of the last draw, used to find the slice under a touch.
    private float centerX, centerY, radius;

    // Drag and fling state.
    private float downX, downY, lastTouchAngle, angularVelocity;
    private long lastMoveTime;
    private boolean dragging;
    private final Runnable fling = new Runnable() {
        @Override
        public void run() {
            rotationAngle = (rotationAngle + angularVelocity) % 360f;
            angularVelocity *= dragDecelerationFrictionCoef;
            invalidate();
            if (Math.abs(angularVelocity) > 0.05f) {
                postOnAnimation(this);
            }
        }
    };

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    /** Sets the data to draw and clears any highlight; call invalidate() to redraw. */
    public void setData(PieData data) {
        this.data = data;
        highlighted = null;
    }

    /** True writes each slice's value as its percentage of the total instead of the raw value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Whether slice values are written as percentages of the total. */
    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Sets extra space around the chart inside the padding, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    /**
     * Sets how much of its spin a released drag keeps on each frame: 0 stops at once, values near
     * 1 spin on for long.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    public void setCenterText(CharSequence text) {
        centerText = text != null ? text : "";
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /** Whether the pie has a hole (a donut); the hole holds the centre text. */
    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Sets the colour of the see-through ring drawn around the hole. */
    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    /** Sets the alpha (0-255) of the ring around the hole. */
    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Sets the hole radius as a percentage of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    /** Sets the see-through ring's radius as a percentage of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    /** Sets the angle, in degrees clockwise from 3 o'clock, at which the first slice starts. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** Whether a drag rotates the pie. */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /** Whether a tap on a slice highlights it (and a second tap clears it). */
    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
    }

    /** Sets the size of the slice labels, in dp. */
    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSize = sizeDp;
    }

    /** Highlights the slices at the given indices; null clears all highlights. */
    public void highlightValues(int[] sliceIndices) {
        highlighted = sliceIndices;
        invalidate();
    }

    /** Grows the slices from nothing to their full angles over durationMillis, along easing. */
    public void animateY(int durationMillis, TimeInterpolator easing) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        phaseY = 0f;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + extraLeft * density;
        float top = getPaddingTop() + extraTop * density;
        float right = getWidth() - getPaddingRight() - extraRight * density;
        float bottom = getHeight() - getPaddingBottom() - extraBottom * density;
        // With no data the view stays blank here, whereas MPAndroidChart draws its no-data text
        // ("No chart data available." by default) in the middle of the view.
        if (data == null || data.getDataSet() == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();

        // Legend first: unless it is drawn inside, the pie keeps out of its room.
        float[] legendBox = drawLegend(canvas, set, left, top, right, bottom);
        if (legendBox != null && !legend.isDrawInsideEnabled()) {
            boolean stacked = legend.getOrientation() == Legend.LegendOrientation.VERTICAL
                    && legend.getHorizontalAlignment() != Legend.LegendHorizontalAlignment.CENTER;
            float gap = LEGEND_FORM_DP * density;
            if (stacked && legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                right = legendBox[0] - gap;
            } else if (stacked) {
                left = legendBox[2] + gap;
            } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                bottom = legendBox[1] - gap;
            } else {
                top = legendBox[3] + gap;
            }
        }

        float shift = set.getSelectionShift() * density;
        radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f - shift);
        centerX = (left + right) / 2f;
        centerY = (top + bottom) / 2f;
        float total = total(entries);
        if (radius <= 0f) {
            return;
        }

        if (total > 0f) {
            int slices = 0;
            for (PieEntry e : entries) {
                if (e.getValue() > 0f) {
                    slices++;
                }
            }
            float space = slices > 1 ? (float) Math.toDegrees(set.getSliceSpace() * density / radius) : 0f;
            paint.setStyle(Paint.Style.FILL);
            float angle = rotationAngle;
            for (int i = 0; i < entries.size(); i++) {
                float value = entries.get(i).getValue();
                if (value <= 0f) {
                    continue;
                }
                float sweep = value / total * 360f * phaseY;
                float cx = centerX, cy = centerY;
                if (isHighlighted(i)) {
                    double mid = Math.toRadians(angle + sweep / 2f);
                    cx += (float) Math.cos(mid) * shift;
                    cy += (float) Math.sin(mid) * shift;
                }
                arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
                paint.setColor(set.getColor(i));
                float gap = Math.min(space, sweep);
                canvas.drawArc(arcRect, angle + gap / 2f, sweep - gap, true, paint);
                angle += sweep;
            }
        }

        if (drawHole) {
            if (transparentCircleRadiusPercent > holeRadiusPercent) {
                paint.setColor(transparentCircleColor);
                paint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(centerX, centerY, radius * transparentCircleRadiusPercent / 100f, paint);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, radius * holeRadiusPercent / 100f, paint);
        }

        if (total > 0f) {
            drawValues(canvas, set, entries, total, shift);
        }
        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(Color.BLACK);
            paint.setTypeface(centerTextTypeface);
            paint.setTextSize(CENTER_TEXT_DP * density);
            paint.setTextAlign(Paint.Align.CENTER);
            String[] lines = centerText.toString().split("\n");
            float lineHeight = paint.getFontSpacing();
            float y = centerY - lineHeight * lines.length / 2f - paint.ascent();
            for (String line : lines) {
                canvas.drawText(line, centerX, y, paint);
                y += lineHeight;
            }
        }
    }

    /** Writes each slice's value and label at the middle of its ring. */
    private void drawValues(Canvas canvas, PieDataSet set, List<PieEntry> entries, float total, float shift) {
        float textRadius = drawHole ? radius * (1f + holeRadiusPercent / 100f) / 2f : radius * 0.7f;
        float angle = rotationAngle;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            if (entry.getValue() <= 0f) {
                continue;
            }
            float sweep = entry.getValue() / total * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            float r = textRadius + (isHighlighted(i) ? shift : 0f);
            float x = centerX + (float) Math.cos(mid) * r;
            float y = centerY + (float) Math.sin(mid) * r;
            angle += sweep;

            float shown = usePercentValues ? entry.getValue() / total * 100f : entry.getValue();
            paint.setColor(data.getValueTextColor());
            paint.setTypeface(data.getValueTypeface());
            paint.setTextSize(data.getValueTextSize() * density);
            float valueHeight = paint.getFontSpacing();
            String label = entry.getLabel();
            float valueY = label != null ? y : y + valueHeight / 3f;
            canvas.drawText(data.formatValue(shown), x, valueY, paint);
            if (label != null) {
                paint.setColor(entryLabelColor);
                paint.setTypeface(entryLabelTypeface);
                paint.setTextSize(entryLabelTextSize * density);
                canvas.drawText(label, x, y + paint.getFontSpacing(), paint);
            }
        }
    }

    /**
     * Draws one coloured square and label per labelled slice where the legend settings place them.
     * Returns the legend's box {left, top, right, bottom}, or null when nothing is listed.
     */
    private float[] drawLegend(Canvas canvas, PieDataSet set, float left, float top, float right, float bottom) {
        List<PieEntry> entries = set.getEntries();
        paint.setTypeface(null);
        paint.setTextSize(LEGEND_TEXT_DP * density);
        paint.setTextAlign(Paint.Align.LEFT);
        float form = LEGEND_FORM_DP * density;
        float formToText = form * 0.6f;
        float lineHeight = Math.max(form, paint.getFontSpacing());
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float xSpace = legend.getXEntrySpace() * density;
        float ySpace = legend.getYEntrySpace() * density;

        float width = 0f, height = 0f;
        int count = 0;
        for (PieEntry e : entries) {
            if (e.getLabel() == null) {
                continue;
            }
            float w = form + formToText + paint.measureText(e.getLabel());
            if (vertical) {
                width = Math.max(width, w);
                height += (count > 0 ? ySpace : 0f) + lineHeight;
            } else {
                width += (count > 0 ? xSpace : 0f) + w;
                height = lineHeight;
            }
            count++;
        }
        if (count == 0) {
            return null;
        }

        float x;
        switch (legend.getHorizontalAlignment()) {
            case RIGHT:
                x = right - width;
                break;
            case CENTER:
                x = (left + right - width) / 2f;
                break;
            default:
                x = left;
        }
        float y;
        switch (legend.getVerticalAlignment()) {
            case BOTTOM:
                y = bottom - legend.getYOffset() * density - height;
                break;
            case CENTER:
                y = (top + bottom - height) / 2f;
                break;
            default:
                y = top + legend.getYOffset() * density;
        }
        float[] box = {x, y, x + width, y + height};

        float cx = x, cy = y;
        for (int i = 0; i < entries.size(); i++) {
            String label = entries.get(i).getLabel();
            if (label == null) {
                continue;
            }
            paint.setColor(set.getColor(i));
            float formTop = cy + (lineHeight - form) / 2f;
            canvas.drawRect(cx, formTop, cx + form, formTop + form, paint);
            paint.setColor(Color.BLACK);
            float baseline = cy + (lineHeight - paint.descent() - paint.ascent()) / 2f;
            canvas.drawText(label, cx + form + formToText, baseline, paint);
            if (vertical) {
                cy += lineHeight + ySpace;
            } else {
                cx += form + formToText + paint.measureText(label) + xSpace;
            }
        }
        return box;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(fling);
                downX = x;
                downY = y;
                lastTouchAngle = angleOf(x, y);
                lastMoveTime = event.getEventTime();
                angularVelocity = 0f;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!rotationEnabled) {
                    return true;
                }
                if (!dragging && Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    float touchAngle = angleOf(x, y);
                    float delta = touchAngle - lastTouchAngle;
                    if (delta > 180f) {
                        delta -= 360f;
                    } else if (delta < -180f) {
                        delta += 360f;
                    }
                    long dt = event.getEventTime() - lastMoveTime;
                    if (dt > 0) {
                        // Degrees per frame of about 16 ms, for the fling after release.
                        angularVelocity = delta / dt * 16f;
                    }
                    rotationAngle = (rotationAngle + delta) % 360f;
                    lastTouchAngle = touchAngle;
                    lastMoveTime = event.getEventTime();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (Math.abs(angularVelocity) > 0.1f && event.getEventTime() - lastMoveTime < 100) {
                        postOnAnimation(fling);
                    }
                } else {
                    if (highlightPerTap) {
                        int index = sliceAt(x, y);
                        highlighted = index < 0 || isHighlighted(index) ? null : new int[]{index};
                        invalidate();
                    }
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(fling);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /** Returns the index of the slice under (x, y), or -1 for the hole, outside or no data. */
    private int sliceAt(float x, float y) {
        float distance = (float) Math.hypot(x - centerX, y - centerY);
        if (distance > radius || (drawHole && distance < radius * holeRadiusPercent / 100f)) {
            return -1;
        }
        List<PieEntry> entries = data.getDataSet().getEntries();
        float total = total(entries);
        if (total <= 0f) {
            return -1;
        }
        float relative = ((angleOf(x, y) - rotationAngle) % 360f + 360f) % 360f;
        float start = 0f;
        for (int i = 0; i < entries.size(); i++) {
            float value = entries.get(i).getValue();
            if (value <= 0f) {
                continue;
            }
            start += value / total * 360f * phaseY;
            if (relative < start) {
                return i;
            }
        }
        return -1;
    }

    private float angleOf(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
    }

    private boolean isHighlighted(int index) {
        if (highlighted == null) {
            return false;
        }
        for (int i : highlighted) {
            if (i == index) {
                return true;
            }
        }
        return false;
    }

    private static float total(List<PieEntry> entries) {
        float total = 0f;
        for (PieEntry e : entries) {
            if (e.getValue() > 0f) {
                total += e.getValue();
            }
        }
        return total;
    }
}

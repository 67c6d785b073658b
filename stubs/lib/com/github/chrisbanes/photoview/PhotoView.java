// Stand-in for PhotoView (not served by any registry here): only the members this app calls.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture fits the view and can be zoomed: pinch to scale (1x to 5x), double
 * tap to zoom to 3x at the tap or back to fit, drag to move a zoomed picture. The picture's edges
 * are kept from leaving gaps inside the view.
 */
public class PhotoView extends ImageView {

    /**
     * The zoom is capped at 5x here, whereas PhotoView's largest scale defaults to 3x and can be
     * changed by the app; this stub has no setter for it.
     */
    private static final float MAX_SCALE = 5f;
    /**
     * One double tap jumps straight to 3x and the next returns to fit, while PhotoView itself
     * steps through three levels (1x, 1.75x and 3x by default) on successive double taps.
     */
    private static final float DOUBLE_TAP_SCALE = 3f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF bounds = new RectF();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = currentScale();
                zoomBy(scale > 1.01f ? 1f / scale : DOUBLE_TAP_SCALE / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (currentScale() <= 1.01f) {
                    return false;
                }
                // A released drag stops where the finger leaves it: this stub has no fling, unlike
                // PhotoView, which keeps a zoomed picture gliding after a fast drag.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
        resetZoom();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        resetZoom();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(currentScale() > 1.01f || event.getPointerCount() > 1);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Fits the picture into the view, centred, and drops any zoom. */
    private void resetZoom() {
        // Called from the ImageView constructor too, before this class's fields exist.
        if (baseMatrix == null) {
            return;
        }
        zoomMatrix.reset();
        baseMatrix.reset();
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && width > 0 && height > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Scales by factor around (x, y), keeping the total scale between 1 and MAX_SCALE. */
    private void zoomBy(float factor, float x, float y) {
        float scale = currentScale();
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        zoomMatrix.postScale(target / scale, target / scale, x, y);
        applyMatrix();
    }

    private float currentScale() {
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Keeps the picture's edges at or beyond the view's, centring it where it is smaller. */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(zoomMatrix);
            bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(bounds);
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float height = getHeight() - getPaddingTop() - getPaddingBottom();
            zoomMatrix.postTranslate(shift(bounds.left, bounds.right, width), shift(bounds.top, bounds.bottom, height));
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    private static float shift(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0f;
    }
}

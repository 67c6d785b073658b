// Stand-in for ViewPagerIndicator's CirclePageIndicator (the served build takes only the old
// support-library ViewPager): only the members this app calls.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of circles, one per page of a ViewPager, centred; the current page's circle is filled
 * and follows the pager as it scrolls.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;
    private float pageOffset;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    /**
     * Here the colours and the 4 dp radius are fixed, and attrs only goes to View; the library's
     * indicator reads its radius, colours and stroke width from XML attributes and its style.
     */
    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4 * density;
        pagePaint.setColor(Color.argb(80, 0, 0, 0));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(Color.GRAY);
        currentPaint.setColor(Color.DKGRAY);
    }

    /** Follows pager: one circle per page of its adapter, the current one filled. */
    public void setViewPager(ViewPager pager) {
        // The library's setViewPager returns early for the same pager and throws
        // IllegalStateException when the pager has no adapter. This stub does neither and treats a
        // missing adapter as zero pages.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        currentPage = pager.getCurrentItem();
        pageOffset = 0f;
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        return viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (pageCount() * 3 * radius) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius + strokePaint.getStrokeWidth() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        float spacing = 3 * radius;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float firstX = getPaddingLeft() + (contentWidth - (count - 1) * spacing) / 2f;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float x = firstX + i * spacing;
            canvas.drawCircle(x, y, radius, pagePaint);
            canvas.drawCircle(x, y, radius, strokePaint);
        }
        canvas.drawCircle(firstX + (currentPage + pageOffset) * spacing, y, radius, currentPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            pageOffset = 0f;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }
}

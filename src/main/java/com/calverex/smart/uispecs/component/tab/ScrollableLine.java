/*
 * Draws a tab indicator as one rounded rectangle anchored at the top of the view.
 * setIndicatorStyle fixes its height and corner radius, and updateScrollLineWidth moves its
 * horizontal span, sets its colour and requests a redraw. All fields start at zero, so nothing is
 * visible until both have been called.
 */
package com.calverex.smart.uispecs.component.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ScrollableLine extends View{

    private Paint mPaint;
    private RectF mRectF;

    private int mIndicatorLineHeight;
    private float mIndicatorLineRadius;
    private float mIndicatorStartX;
    private float mIndicatorEndX;

    public ScrollableLine(Context context) {
        super(context);
        initScrollableLine(context);
    }

    public ScrollableLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScrollableLine(context);
    }

    public ScrollableLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrollableLine(context);
    }

    private void initScrollableLine(Context context) {
        mPaint = new Paint();
        mRectF = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, start 40, end 100, height 6 and radius 3 give the rectangle (40, 0, 100, 6)
        // with fully rounded ends.
        mRectF.set(mIndicatorStartX, 0, mIndicatorEndX, mIndicatorLineHeight);
        canvas.drawRoundRect(mRectF, mIndicatorLineRadius, mIndicatorLineRadius, mPaint);
    }

    /**
     * Does not invalidate, so the new style shows only on the next draw, such as the one triggered
     * by updateScrollLineWidth.
     */
    public void setIndicatorStyle(int indicatorHeight, int indicatorRadius) {
        this.mIndicatorLineHeight = indicatorHeight;
        this.mIndicatorLineRadius = indicatorRadius;
    }

    public void updateScrollLineWidth(float startX, float endX, int color){
        mIndicatorStartX = startX;
        mIndicatorEndX = endX;
        mPaint.setColor(color);
        invalidate();
    }
}

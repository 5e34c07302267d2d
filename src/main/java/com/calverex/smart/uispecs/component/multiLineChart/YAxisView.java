/*
 * Adds shared state for multi-line charts to a base y-axis view: x labels, x pixel positions,
 * paddings, an axis paint and one reusable Path. onMeasure runs initPaint, then initData, which
 * derives the paddings, plot height and y label column width from font sizes and the last y label.
 * onDraw re-applies the paints and, when both label arrays are non-empty, draws the vertical axis
 * and the y labels. Subclasses reuse mPath and mXPoints and may override the init steps and
 * onDraw.
 */
package com.calverex.smart.uispecs.component.multiLineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

public class YAxisView extends com.calverex.smart.uispecs.component.simpleLineChart.YAxisView {
    
    protected String[] mXAxis;
    /**
     * Pixel x of each column, rebuilt during drawing.
     */
    protected int[] mXPoints;
    protected int mPaddingTop;
    protected int mPaddingBottom;
    protected int mYItemMaxWidth;
    protected int mYAxisPaddingLeft;
    protected float mXAxisFontSize;
    protected int mAxisLineColor;
    protected Paint mAxisPaint;
    /**
     * Shared by every draw step, and each step resets it before building a line.
     */
    protected Path mPath;

    protected static final float mAxisStrokeWidth = 1f;

    public YAxisView(Context context) {
        this(context, null);
    }

    public YAxisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YAxisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        mXAxis = new String[0];
        mXAxisFontSize = 12;
        mAxisLineColor = Color.parseColor("#58C7ED");
        mAxisPaint = new Paint();
        mPath = new Path();
    }

    private void drawYAxis(Canvas canvas) {
        // draw y axis
        mXPoints = new int[mXAxis.length];
        // Places the axis just right of the y label column.
        mXPoints[0] = mYAxisPaddingLeft + mYItemMaxWidth;
        mPath.reset();
        mPath.moveTo(mXPoints[0], mPaddingTop);
        // Extended half a stroke below mYAxisHeight so it meets the horizontal axis at the corner.
        mPath.lineTo(mXPoints[0], mYAxisHeight + dip2px(mAxisStrokeWidth) / 2);
        canvas.drawPath(mPath, mAxisPaint);
    }

    private void drawYText(Canvas canvas) {
        // Integer spacing from mYAxisHeight up toward mPaddingTop. Needs at least two labels.
        int heightInterval = (mYAxisHeight - mPaddingTop) / (mYAxis.length - 1);
        for (int i = 0; i < mYAxis.length; i++) {
            float itemBaseLine = mYAxisHeight - i * heightInterval;

            // build x axis path (not drawn here)
            mPath.reset();
            mPath.moveTo(mXPoints[0] - dip2px(1) / 2, itemBaseLine);
            mPath.lineTo(mWidth, itemBaseLine);

            // draw text
            String text = mYAxis[i];
            float textLen = mYAxisPaint.measureText(text);
            // Centers the text in the label column and drops it by dip2px(4) so it sits level with
            // its row line.
            canvas.drawText(text, (mYItemMaxWidth + mYAxisPaddingLeft - textLen) / 2, itemBaseLine + dip2px(4), mYAxisPaint);
        }
    }

    public void initData() {
        if (mOutsideHeight > 0) {
            mHeight = mOutsideHeight;
        }

        // Top padding of half the y text height plus 2 leaves room for the top label above its
        // row.
        mPaddingTop = dip2px(mYAxisFontSize + 2) / 2;
        mPaddingBottom = dip2px(mXAxisFontSize + 9);
        mYAxisPaddingLeft = dip2px(10);

        mYAxisHeight = mHeight - mPaddingBottom;

        // The label column width is measured from the last y label only.
        mYItemMaxWidth = (int) mYAxisPaint.measureText(mYAxis[mYAxis.length - 1]);

        if (mYItemMaxWidth > 0) {
            // Covers only the label column and half an axis stroke. MultiLineChart's initData can
            // widen it.
            mWidth = mYItemMaxWidth + mYAxisPaddingLeft + dip2px(1) / 2;
        }
    }

    public void initPaint() {
        mYAxisPaint.setTextSize(dip2px(mYAxisFontSize));
        mYAxisPaint.setColor(mYAxisTextColor);
        mYAxisPaint.setAntiAlias(true);

        mAxisPaint.setColor(mAxisLineColor);
        mAxisPaint.setStrokeWidth(dip2px(mAxisStrokeWidth));
        mAxisPaint.setAntiAlias(true);
        mAxisPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Re-applied on every draw here, so color and size setters show without a new measure.
        initPaint();

        if (mXAxis.length == 0 || mYAxis.length == 0) {
            return;
        }

        drawYAxis(canvas);
        drawYText(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        initPaint();
        initData();
    }

    public void setXAxisFontSize(float size) {
        mXAxisFontSize = size;
    }

    public void setXItem(String[] xAxis) {
        mXAxis = xAxis;
    }

    public void setYItem(String[] yAxis) {
        mYAxis = yAxis;
    }
    
    public void setAxisLineColor(int axisLineColor) { 
        mAxisLineColor = axisLineColor;
    }
}

/*
 * Base view that measures itself to a fixed size and draws Y axis value labels. onMeasure takes
 * the exact size from the layout or from dp overrides set through setWidth and setHeight, and
 * reserves a 40 dp bottom band, leaving mYAxisHeight for the plot. setYItem turns a maximum and a
 * label count into descending labels, which onDraw spaces evenly with a zero label on the
 * baseline; SimpleLineChart reuses these fields in its own onDraw.
 */
package com.calverex.smart.uispecs.component.simpleLineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.uispecs.component.util.Utils;

/**
 * This class implements a simple chart of vertical coordinates.
 */
public class YAxisView extends View {
    protected Context mContext;

    protected int mWidth;
    protected int mOutsideWidth;
    protected int mHeight;
    protected int mOutsideHeight;
    protected int mYAxisHeight;
    /**
     * Height in dp kept free below the plot for X labels; subtracted in onMeasure.
     */
    protected static final int mBottomHeight = 40;
    protected int mYAxisTextColor = Color.parseColor("#8E9091");
    protected float mYAxisFontSize = 14f;
    protected String[] mYAxis = new String[0];
    protected float mYAxisMax;
    protected int mYAxisNum;

    protected Paint mYAxisPaint = new Paint();

    public YAxisView(Context context) {
        this(context, null);
    }

    public YAxisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YAxisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public int dip2px(float dipValue) {
        return Utils.convertDpToPixel(mContext, dipValue);
    }

    @Override
    public void onDraw(Canvas canvas) {
        setYItem();
        mYAxisPaint.setTextSize(dip2px(mYAxisFontSize));
        mYAxisPaint.setColor(mYAxisTextColor);
        mYAxisPaint.setAntiAlias(true);
        int yAxisInterval = mYAxisHeight / (mYAxis.length + 1);

        L.e("wing", "" + mHeight);
        for (int i = 0; i < mYAxis.length; i++) {
            int y = (i + 1) * yAxisInterval;
            canvas.drawText(mYAxis[i], dip2px(10), y - dip2px(6), mYAxisPaint);
        }
        canvas.drawText("0", dip2px(10), mYAxisHeight - dip2px(6), mYAxisPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);


        // Only EXACTLY sizes are accepted: wrap_content (AT_MOST) throws, and UNSPECIFIED leaves
        // the previous value, 0 at first.
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            throw new IllegalArgumentException("width must be EXACTLY,you should set like android:width=\"200dp\"");
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            throw new IllegalArgumentException("height must be EXACTLY,you should set like android:height=\"200dp\"");

        }
        // Positive values from setWidth and setHeight are in dp and override the layout size in
        // every mode.
        if (mOutsideWidth > 0) {
            mWidth = dip2px(mOutsideWidth);
        }
        if (mOutsideHeight > 0) {
            mHeight = dip2px(mOutsideHeight);
        }
        // E.g. a 200 dp height leaves 160 dp for the plot.
        mYAxisHeight = mHeight - dip2px(mBottomHeight);

        setMeasuredDimension(mWidth, mHeight);
        L.e("onMeasure", "onMeasure");
    }

    public void setHeight(int height) {
        this.mOutsideHeight = height;
    }

    /**
     * The float overloads truncate the dp value to an int.
     */
    public void setHeight(float height) {
        this.mOutsideHeight = (int) height;
    }

    public void setWidth(float width) {
        this.mOutsideWidth = (int) width;
    }

    public void setWidth(int width) {
        this.mOutsideWidth = width;
    }

    public void setYAxisFontSize(float mYAxisFontSize) {
        this.mYAxisFontSize = mYAxisFontSize;
    }

    public void setYAxisMax(float mYAxisMax) {
        this.mYAxisMax = mYAxisMax;
    }

    public void setYAxisNum(int mYAxisNum) {
        this.mYAxisNum = mYAxisNum;
    }

    public void setYAxisTextColor(int mYAxisTextColor) {
        this.mYAxisTextColor = mYAxisTextColor;
    }

    /**
     * Does nothing until both max and count are positive, which keeps the previous labels. Labels
     * run from the max downward in equal steps truncated to int; e.g. max 100 and 3 labels give
     * 100, 66 and 33.
     */
    public void setYItem() {
        if (mYAxisMax <= 0 || mYAxisNum <= 0) {
            return;
        }
        String[] temp = new String[mYAxisNum];
        for (int i = 0; i < mYAxisNum; i++) {
            temp[i] = String.valueOf((int) (mYAxisMax / mYAxisNum * (mYAxisNum - i)));
        }

        this.mYAxis = temp;
    }
}

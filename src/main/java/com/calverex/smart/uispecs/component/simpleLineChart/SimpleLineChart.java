/*
 * Draws a line chart over the Y axis data kept by YAxisView: dashed grid lines with value labels,
 * X labels in the bottom band, a polyline through the points, a shaded area beneath it, and a
 * ringed dot with its value at each point. Y labels come from setYItem, which needs setYAxisMax
 * and setYAxisNum; X labels and points are strings from setXItem and setPoints, and points must
 * parse as numbers. Paints are configured inside onDraw and the setters call no invalidate, so
 * changes show on the next draw.
 */
package com.calverex.smart.uispecs.component.simpleLineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.calverex.smart.android.common.utils.L;

/**
 * This class implements a simple chart of horizontal coordinates and points
 */

public class SimpleLineChart extends YAxisView {

    private static final String mNoDataMsg = "no data";
    private static final float mPointRadius = 5f;
    private static final float mStrokeWidth = 2f;
    private boolean mYAxisIsShow = true;
    private String[] mXAxis = new String[0];
    private int mXAxisTextColor = Color.parseColor("#8E9091");
    private float mXAxisFontSize = 12f;
    private int mOutsideXAxisIntervalWidth = 0;
    private int mPointColor = Color.parseColor("#8E9091");
    private String[] mPoints = new String[0];
    private int mPointTextColor = Color.parseColor("#8E9091");
    private float mPointFontSize = 14f;
    private int mShadowColor = 0;
    private float mShadowColorOpacity = 0f;

    /**
     * Dashes of 20 px on and 20 px off for the grid lines.
     */
    DashPathEffect effect = new DashPathEffect(new float[]{20, 20}, 1);

    private Paint mXAxisPaint = new Paint();
    private Paint mDottedPaint = new Paint();

    public SimpleLineChart(Context context) {
        this(context, null);
    }

    public SimpleLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {

        setYItem();

        // With no X labels or no Y labels a centred "no data" message is drawn instead; the check
        // below does the same for missing points.
        if (mXAxis.length == 0 || mYAxis.length == 0) {
            int msgLength = (int) mXAxisPaint.measureText(mNoDataMsg);
            canvas.drawText(mNoDataMsg, mWidth / 2 - msgLength / 2, mHeight / 2, mXAxisPaint);
            return;
        }

        mXAxisPaint.setTextSize(dip2px(mXAxisFontSize));
        mXAxisPaint.setColor(mXAxisTextColor);
        mXAxisPaint.setAntiAlias(true);

        // The plot height is split into one more band than there are labels, leaving a free band
        // above the top label; e.g. 300 px and 4 labels give 60 px steps and grid lines at 60,
        // 120, 180 and 240.
        int yAxisInterval = mYAxisHeight / (mYAxis.length + 1);
        int startY = mYAxisHeight;

        mYAxisPaint.setTextSize(dip2px(mYAxisFontSize));

        mYAxisPaint.setColor(mYAxisTextColor);
        mYAxisPaint.setAntiAlias(true);

        if (mPoints == null || mPoints.length == 0) {
            int msgLength = (int) mXAxisPaint.measureText(mNoDataMsg);
            canvas.drawText(mNoDataMsg, mWidth / 2 - msgLength / 2, mHeight / 2, mXAxisPaint);
            return;
        }

        mDottedPaint.setColor(Color.parseColor("#7A8FAC"));
        mDottedPaint.setStrokeWidth(dip2px(1));
        mDottedPaint.setStyle(Paint.Style.STROKE);
        mDottedPaint.setPathEffect(effect);
        mDottedPaint.setAlpha(38);

        Path dottedPath = new Path();

        L.e("wing", "" + mHeight);
        for (int i = 0; i < mYAxis.length; i++) {
            int y = (i + 1) * yAxisInterval;
            dottedPath.reset();
            dottedPath.moveTo(0, y);
            dottedPath.lineTo(mWidth, y);
            if (mYAxisIsShow) {
                canvas.drawText(mYAxis[i], dip2px(10), y - dip2px(6), mYAxisPaint);
            }
            canvas.drawPath(dottedPath, mDottedPaint);

        }
        if (mYAxisIsShow) {
            // The zero label is not part of mYAxis; it is placed on the baseline mYAxisHeight.
            canvas.drawText("0", dip2px(10), startY - dip2px(6), mYAxisPaint);
        }
        int paddingLeft = dip2px(5);

        //preparations for drawing x-axis
        int[] xPixel = new int[mXAxis.length];
        L.e("wing", "" + mXAxis.length);
        // X labels are shifted right by the width of the top Y label, measured with the X paint,
        // which leaves room for the Y label column.
        int labelWidth = (int) mXAxisPaint.measureText(mYAxis[0]);
        // By default the width after padding is shared evenly among the X labels; a positive
        // setXAxisintervalWidth value, in dp, replaces it.
        int interval = (mWidth - paddingLeft) / mXAxis.length;
        if (mOutsideXAxisIntervalWidth > 0) {
            interval = dip2px(mOutsideXAxisIntervalWidth);
        }
        // Places X label baselines inside the 40 dp bottom band; e.g. with a 14 dp Y font the
        // baseline is (40 + 14) / 2 = 27 dp below mYAxisHeight.
        int offset = (dip2px(40) + dip2px(mYAxisFontSize)) / 2;

        for (int i = 0; i < mXAxis.length; i++) {
            String item = mXAxis[i];
            int x = i * interval + labelWidth;
            canvas.drawText(item, x + paddingLeft, offset + mYAxisHeight, mXAxisPaint);

            // Each point's x is the centre of its label plus 10 px; xPixel has one slot per X
            // label, so mPoints must not be longer than mXAxis.
            xPixel[i] = (int) (x + mXAxisPaint.measureText(mXAxis[i]) / 2 + paddingLeft + 10);
        }

        //drawing points
        Paint circlePaint = new Paint();
        circlePaint.setColor(mPointColor);
        circlePaint.setAntiAlias(true);

        Paint whiteCirclePaint = new Paint();
        whiteCirclePaint.setColor(Color.WHITE);
        whiteCirclePaint.setAntiAlias(true);

        Paint pointPaint = new Paint();
        pointPaint.setColor(mPointColor);
        pointPaint.setAntiAlias(true);
        pointPaint.setStrokeWidth(dip2px(mStrokeWidth));

        Paint textPaint = new Paint();
        textPaint.setTextSize(dip2px(mPointFontSize));
        textPaint.setColor(mPointTextColor);
        textPaint.setAntiAlias(true);


        double maxPointY = 0;
        Path path = new Path();
        path.moveTo(xPixel[0], mYAxisHeight);
        // The top of the plot stands for max * (n + 1) / n to match the free grid band; with max
        // 100 and 4 labels this is 125, so a point of 50 lands at (125 - 50) / 125 = 0.6 of
        // mYAxisHeight, 180 of 300 px, on the 50 grid line.
        float addYAxisMax = mYAxisMax * (mYAxisNum + 1) / mYAxisNum;
        int lastYNum = 0;
        int nowYNum = 0;
        for (int i = 0; i < mPoints.length; i++) {
            String point = mPoints[i];
            maxPointY = (addYAxisMax - Double.valueOf(point)) / addYAxisMax;
            nowYNum = (int) (mYAxisHeight * maxPointY);
            path.lineTo(xPixel[i], nowYNum);
            if (i > 0) {
                canvas.drawLine(xPixel[i - 1], lastYNum, xPixel[i], nowYNum, pointPaint);
            }
            lastYNum = nowYNum;
        }
        Paint myPaint = new Paint();
        myPaint.setColor(mShadowColor);
        // Alpha is set after the color because setColor also replaces the alpha; opacity is
        // expected in 0..1 and scaled to 0..255.
        myPaint.setAlpha((int) (mShadowColorOpacity * 255));
        // Closes the shaded area down to the baseline under the last X label, which is under the
        // last point only when both arrays have the same length.
        path.lineTo(xPixel[mXAxis.length - 1], mYAxisHeight);
        path.close();
        canvas.drawPath(path, myPaint);

        // Dots and values are drawn in a second pass so they lie above the lines and the shading;
        // each dot is a point-coloured circle with a smaller white one inside.
        for (int i = 0; i < mPoints.length; i++) {
            String point = mPoints[i];
            maxPointY = (addYAxisMax - Double.valueOf(point)) / addYAxisMax;
            nowYNum = (int) (mYAxisHeight * maxPointY);
            path.lineTo(xPixel[i], nowYNum);
            canvas.drawCircle(xPixel[i], nowYNum, dip2px(mPointRadius), circlePaint);
            canvas.drawCircle(xPixel[i], nowYNum, dip2px(3), whiteCirclePaint);
            canvas.drawText(point, xPixel[i] - dip2px(10), nowYNum - dip2px(10), textPaint);
        }
    }

    public void setPointColor(int mPointColor) {
        this.mPointColor = mPointColor;
    }

    public void setPointFontSize(float mPointFontSize) {
        this.mPointFontSize = mPointFontSize;
    }

    public void setPointTextColor(int mPointTextColor) {
        this.mPointTextColor = mPointTextColor;
    }

    public void setPoints(String[] mPoints) {
        this.mPoints = mPoints;
    }

    public void setShadowColor(int mShadowColor) {
        this.mShadowColor = mShadowColor;
    }

    public void setShadowColorOpacity(float mShadowColorOpacity) {
        this.mShadowColorOpacity = mShadowColorOpacity;
    }

    public void setXAxisFontSize(float mXAxisFontSize) {
        this.mXAxisFontSize = mXAxisFontSize;
    }

    public void setXAxisTextColor(int mXAxisTextColor) {
        this.mXAxisTextColor = mXAxisTextColor;
    }

    /**
     * Width in dp between X labels; zero or less keeps the evenly divided default.
     */
    public void setXAxisintervalWidth(int width) {
        this.mOutsideXAxisIntervalWidth = width;
    }

    public void setXItem(String[] mXItem) {
        this.mXAxis = mXItem;
    }

    /**
     * Hides the Y value labels and the zero label; the dashed grid lines are still drawn.
     */
    public void setYAxisIsShow(boolean mYAxisIsShow) {
        this.mYAxisIsShow = mYAxisIsShow;
    }

}

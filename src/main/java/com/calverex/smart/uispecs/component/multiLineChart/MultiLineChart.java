/*
 * Draws a line chart of several named series over shared x labels and a numeric y scale, with
 * optional grid lines and a touch tip. The inherited onMeasure runs initPaint and then initData,
 * which fix the x spacing, the column count and the width. onDraw then runs four steps in order;
 * the first allocates mXPoints and finds the touched column, and the later steps read both. Series
 * values and colors are strings kept in two maps keyed by series name. Touches only store an x
 * coordinate and request a redraw.
 */
package com.calverex.smart.uispecs.component.multiLineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class MultiLineChart extends YAxisView {
    private int mXAxisNum;
    /**
     * Spacing between x points. It is replaced by its dip2px value in initData.
     */
    private int mXAxisPerWidth;

    private int mGridColor;
    private int mXAxisTextColor;

    private Paint mXAxisPaint;
    private Paint mGridPaint;
    private Paint mLinePaint;

    private Map<String, String[]> mPointsMap;
    private Map<String, String> mPointsColorMap;

    /**
     * Only every mXAxisInterval-th x index gets a label, a grid line and a touch target.
     */
    private int mXAxisInterval;

    private boolean mIsShowGrid;

    private static final float mGridStrokeWidth = 1f;
    private static final float mLineStrokeWidth = 2f;

    private boolean mIsShowTips;
    /**
     * Last touch x stored by the listener. drawXTextAndYAxis matches it to a column.
     */
    private float mTouchX;
    private int mTouchRealIndex;
    private boolean mIsTipsShow;
    /**
     * x of the matched column, or -1 when no column is within reach of mTouchX. drawTips draws
     * nothing while it is negative.
     */
    private float mTouchRealX;
    /**
     * Half the width of a touch target, mXAxisPerWidth * mXAxisInterval / 2, so the targets of
     * adjacent labelled columns meet edge to edge.
     */
    private float mXShowInterval;

    private Paint mTipsPaint;
    private Paint mTipsShadowPaint;
    private Paint mYTipsShadowPaint;
    private Paint mTipsPointPaint;
    private String mYAxisUnit = "";

    private static String mDefaultLineColor = "#58C7ED";

    private static final String mNoDataMsg = "no data";

    public MultiLineChart(Context context) {
        this(context, null);
    }

    public MultiLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGridColor = Color.parseColor("#58C7ED");
        mXAxisTextColor = Color.parseColor("#8E9091");
        mXAxisPaint = new Paint();
        mGridPaint = new Paint();
        mLinePaint = new Paint();

        mXAxisInterval = 1;
        mIsShowTips = false;
        mIsTipsShow = false;

        mPointsColorMap = new HashMap<>();
        mPointsMap = new HashMap<>();

        mTipsPaint = new Paint();
        mTipsShadowPaint = new Paint();
        mYTipsShadowPaint = new Paint();
        mTipsPointPaint = new Paint();
    }

    private void drawXTextAndYAxis(Canvas canvas) {
        // Rebuilt every frame with mXAxisNum slots, which can be more than mXAxis.length.
        // drawYTextAndXAxis and drawLine read it afterwards.
        mXPoints = new int[mXAxisNum];

        // Puts the label baseline below the plot bottom by half of the bottom padding plus the
        // text size.
        int baseLine = (mPaddingBottom + dip2px(mXAxisFontSize)) / 2 + mYAxisHeight;

        mTouchRealX = -1;
        for (int i = 0; i < mXAxisNum; i++) {
            // Points run from 0 in steps of mXAxisPerWidth, except the last, which is pinned to
            // mWidth so the axis reaches the right edge.
            mXPoints[i] = i == mXAxisNum - 1 ? mWidth : mXAxisPerWidth * i;

            // show every item that is user set
            boolean isShow = i % mXAxisInterval == 0;
            // The first and last labels are skipped, and indices past the end of mXAxis get no
            // label.
            if (i != 0 && i < mXAxis.length - 1  && isShow) {
                // draw text
                String text = mXAxis[i];
                float textLen = mXAxisPaint.measureText(text);
                canvas.drawText(text, mXPoints[i] - textLen / 2, baseLine, mXAxisPaint);
            }

            // The equality test leaves out the pinned last point unless mWidth equals
            // mXAxisPerWidth * i.
            if (i != 0 && mIsShowGrid && mXPoints[i] == mXAxisPerWidth * i && isShow) {
                // draw vertical grid line, the first one is not
                mPath.reset();
                mPath.moveTo(mXPoints[i], mPaddingTop);
                mPath.lineTo(mXPoints[i], mYAxisHeight);
                canvas.drawPath(mPath, mGridPaint);
            }

            if (mIsShowTips && isShow && i != mXAxis.length - 1) {
                // judge if the touch event is in the show range
                if (mXPoints[i] + mXShowInterval > mTouchX  && mXPoints[i] - mXShowInterval < mTouchX) {
                    mTouchRealX = mXPoints[i];
                    mTouchRealIndex = i;
                }
            }
        }
    }

    private void drawYTextAndXAxis(Canvas canvas) {
        // Uses integer division. Example: mYAxisHeight 300, mPaddingTop 10 and five labels give
        // 72, so the rows sit at 300, 228, 156, 84 and 12.
        int heightInterval = (mYAxisHeight - mPaddingTop) / (mYAxis.length - 1);
        for (int i = 0; i < mYAxis.length; i++) {
            float itemBaseLine = mYAxisHeight - i * heightInterval;

            // draw x axis
            mPath.reset();
            mPath.moveTo(mXPoints[0] - dip2px(1) / 2, itemBaseLine);
            mPath.lineTo(mXPoints[mXAxisNum - 1], itemBaseLine);
            // Row 0 is the x axis itself and uses the axis paint. The middle rows are grid lines,
            // and the top row is never drawn.
            if (i == 0) {
                canvas.drawPath(mPath, mAxisPaint);
            } else if (mIsShowGrid && i != mYAxis.length - 1) {
                canvas.drawPath(mPath, mGridPaint);
            }
        }
    }

    private void drawLine(Canvas canvas) {
        // Span of the y scale from the first label to the last. The labels must parse as floats.
        float yInterval = Float.valueOf(mYAxis[mYAxis.length - 1]) - Float.valueOf(mYAxis[0]);
        for (Map.Entry<String, String[]> item: mPointsMap.entrySet()) {
            String itemKey = item.getKey();
            String[] itemLinePoints = item.getValue();
            // A missing or empty color entry falls back to the default color.
            String itemLineColor = mDefaultLineColor;
            if (!TextUtils.isEmpty(mPointsColorMap.get(itemKey))) {
                itemLineColor = mPointsColorMap.get(itemKey);
            }

            mLinePaint.setColor(Color.parseColor(itemLineColor));

            mPath.reset();
            for (int i = 0; i < itemLinePoints.length; i++) {
                // Fraction of the span measured down from the top label, then scaled into
                // mPaddingTop..mYAxisHeight. Example: labels 0 to 100 and value 25 on a plot from
                // 10 to 300 give (100 - 25) / 100 = 0.75, then 0.75 * 290 + 10 = 227.5.
                float itemH = (yInterval - (Float.valueOf(itemLinePoints[i]) - Float.valueOf(mYAxis[0]))) / yInterval;
                itemH = itemH * (mYAxisHeight - mPaddingTop) + mPaddingTop;
                if (i == 0) {
                    // Value i is placed at mXPoints[i], so series entries pair with x indices one
                    // to one.
                    mPath.moveTo(mXPoints[i], itemH);
                } else {
                    mPath.lineTo(mXPoints[i], itemH);
                }
            }

            canvas.drawPath(mPath, mLinePaint);
        }
    }

    private void drawTips(Canvas canvas) {
        // prevent draw two tips
        if (mIsTipsShow) {
            mIsTipsShow = false;
            return;
        }

        // Skips the tip when no column matched the touch, or when the matched index has no x
        // label.
        if (mTouchRealX < 0 || mXAxis.length <= mTouchRealIndex) {
            return;
        }

        mIsTipsShow = true;

        // draw tips
        // draw rect
        float tipsHeight = mTipsPaint.getTextSize() * (mPointsMap.size() + 1) + dip2px((mPointsMap.size() - 1) * 4 + 24);
        float tipsLeft = 0;
        float tipsTop = 0;
        float tipsRight = 0;
        float tipsBottom = 0;

        // draw column
        canvas.drawRect(mTouchRealX - mXShowInterval, 0f, mTouchRealX + mXShowInterval, mYAxisHeight, mYTipsShadowPaint);

        // draw tips
        if (mTouchRealX + dip2px(84) < mWidth) {
            // The tip is 80 dip2px units wide. It goes right of the column when its far edge stays
            // inside mWidth and is mirrored to the left otherwise. Both cases center it vertically
            // on the plot.
            tipsLeft = mTouchRealX + dip2px(4);
            tipsTop = (mYAxisHeight - tipsHeight) / 2;
            tipsRight = mTouchRealX + dip2px(84);
            tipsBottom = (mYAxisHeight + tipsHeight) / 2;
        } else {
            tipsLeft = mTouchRealX - dip2px(84);
            tipsTop = (mYAxisHeight - tipsHeight) / 2;
            tipsRight = mTouchRealX - dip2px(4);
            tipsBottom = (mYAxisHeight + tipsHeight) / 2;
        }
        canvas.drawRoundRect(new RectF(tipsLeft, tipsTop, tipsRight, tipsBottom), 4, 4, mTipsShadowPaint);

        // draw x axis label
        canvas.drawText(mXAxis[mTouchRealIndex], tipsLeft + dip2px(8), tipsTop + dip2px(20), mTipsPaint);

        // Row counter, in dip2px units: the header baseline is at +20, and series row k has its
        // dot at 36 + 16k and its text baseline 4 lower.
        int k = 0;
        // Rows follow the map's iteration order, and each dot uses its series' line color.
        for (Map.Entry<String, String[]> item: mPointsMap.entrySet()) {
            String itemKey = item.getKey();
            String[] itemLinePoints = item.getValue();
            String itemLineColor = mDefaultLineColor;
            if (!TextUtils.isEmpty(mPointsColorMap.get(itemKey))) {
                itemLineColor = mPointsColorMap.get(itemKey);
            }

            mTipsPointPaint.setColor(Color.parseColor(itemLineColor));
            // draw point
            canvas.drawCircle(tipsLeft + dip2px(8), tipsTop + dip2px(36) + k * dip2px(16), dip2px(2), mTipsPointPaint);
            // Shows the series string at the touched index with mYAxisUnit appended unchanged.
            canvas.drawText(itemLinePoints[mTouchRealIndex] + mYAxisUnit, tipsLeft + dip2px(16), tipsTop + dip2px(40) + k * dip2px(16), mTipsPaint);
            k++;
        }
    }


    @Override
    public void initPaint() {
        super.initPaint();

        mXAxisPaint.setTextSize(dip2px(mXAxisFontSize));
        mXAxisPaint.setColor(mXAxisTextColor);
        mXAxisPaint.setAntiAlias(true);

        // Grid and tip paints are set up only if their flags are on when this runs. setIsShowGrid
        // and setIsShowTips therefore take effect from the next measure.
        if (mIsShowGrid) {
            mGridPaint.setColor(mGridColor);
            mGridPaint.setStrokeWidth(dip2px(mGridStrokeWidth));
            mGridPaint.setAntiAlias(true);
            mGridPaint.setStyle(Paint.Style.STROKE);
        }

        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dip2px(mLineStrokeWidth));

        if (mIsShowTips) {
            // init tips paint
            mTipsShadowPaint.setColor(Color.parseColor("#FFFFFF"));
            mTipsShadowPaint.setStyle(Paint.Style.FILL);
            mTipsShadowPaint.setAntiAlias(true);
            // The tip box is white at alpha 230 of 255. The column shade below uses alpha 51, a
            // fifth of full opacity.
            mTipsShadowPaint.setAlpha(230);

            mYTipsShadowPaint.setColor(Color.parseColor("#FFFFFF"));
            mYTipsShadowPaint.setStyle(Paint.Style.FILL);
            mYTipsShadowPaint.setAntiAlias(true);
            mYTipsShadowPaint.setAlpha(51);

            mTipsPaint.setTextSize(dip2px(12));
            mTipsPaint.setColor(Color.parseColor("#4A4A4A"));
            mTipsPaint.setAntiAlias(true);

            mTipsPointPaint.setAntiAlias(true);
        }
    }

    @Override
    public void initData() {
        super.initData();

        // Converts the spacing in place. mXShowInterval must be computed after this, from the
        // converted value.
        mXAxisPerWidth = dip2px(mXAxisPerWidth);
        mXShowInterval = mXAxisPerWidth * mXAxisInterval / 2f;

        if (mOutsideWidth > 0) {
            // Counts the columns needed to span the outside width: width / spacing rounded up,
            // plus one for the point at 0. Example: width 1000 with spacing 120 gives 8 + 1 + 1 =
            // 10.
            int needItemNum = mOutsideWidth / mXAxisPerWidth + (mOutsideWidth % mXAxisPerWidth == 0 ? 0 : 1) + 1;

            if (needItemNum > mXAxis.length) {
                // When more columns are needed than there are labels, the extra points stay
                // unlabelled. The width becomes the outside width less the y label column.
                mXAxisNum = needItemNum;
                mWidth = mOutsideWidth - mYAxisPaddingLeft - mYItemMaxWidth;
            } else {
                // out width is not enough to show
                mXAxisNum = mXAxis.length;
                mWidth = mXAxisPerWidth * (mXAxisNum - 1);
            }
        }

        // Runs on every initData and replaces any touch listener set earlier.
        setOnTouchClick();
    }

    private void setOnTouchClick() {
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!mIsShowTips) {
                    return false;
                }

                // Only the coordinate is stored; the redraw does the column matching. Returning
                // false leaves the event unconsumed.
                mTouchX = event.getX();
                invalidate();

                return false;
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With no labels or no series, only the centered no-data text is drawn.
        if (mXAxis.length == 0 || mYAxis.length == 0 || mPointsMap.isEmpty()) {
            int textLen = (int) mXAxisPaint.measureText(mNoDataMsg);
            canvas.drawText(mNoDataMsg, mWidth / 2f - textLen / 2f, mHeight / 2f, mXAxisPaint);
            return;
        }

        // Each frame starts with no tip drawn.
        mIsTipsShow = false;
        // Must run first, because it allocates mXPoints and sets mTouchRealX and mTouchRealIndex,
        // which the later steps read.
        drawXTextAndYAxis(canvas);
        drawYTextAndXAxis(canvas);
        drawLine(canvas);
        drawTips(canvas);
    }

    public void setXAxisTextColor(int textColor) {
        mXAxisTextColor = textColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    /**
     * Must be at least 1, because 0 makes the modulus in drawXTextAndYAxis throw
     * ArithmeticException.
     */
    public void setXAxisInterval(int interval) {
        mXAxisInterval = interval;
    }

    public void setIsShowGrid(boolean isShowGrid) {
        mIsShowGrid = isShowGrid;
    }

    public void setXAxisPerWidth(float xAxisPerWidth) {
        // Truncated to int. initData later scales it by dip2px.
        this.mXAxisPerWidth = (int) xAxisPerWidth;
    }

    public void setPointsMap(Map<String, String[]> pointsMap) {
        // Each value array is indexed by x position. Keys tie each series to its entry in the
        // color map.
        mPointsMap = pointsMap;
    }

    public void setPointsColorMap(Map<String, String> pointsColorMap) {
        mPointsColorMap = pointsColorMap;
    }

    public void setIsShowTips(boolean tips) {
        mIsShowTips = tips;
    }

    public void setYAxisUnit(String unit) {
        mYAxisUnit = unit;
    }
}

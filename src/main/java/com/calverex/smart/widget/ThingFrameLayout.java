/*
 * A RelativeLayout that rounds its corners and draws a border over its children. The setters store
 * the border color, border width and radius, then invalidate. dispatchDraw paints the corner mask
 * and the border after the children. setCornerRadius also installs a rounded outline and clips to
 * it when the radius is positive. setBackgroundColor only records the color used to fill the
 * masked corners.
 */
package com.calverex.smart.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;

import com.calverex.smart.baseuicomponents.R;
import com.calverex.smart.widget.api.IUIConfig;

/**
 * 圆角的布局
 */
class ThingFrameLayout extends RelativeLayout implements IUIConfig {
    private Paint mClipPaint;
    private RectF mBorderRect;
    private int backgroundColor;
    private int borderColor;
    private int borderWidth;
    private int cornerRadius;
    // extra radius added to the outline's corners
    private int iRadiusMargin = 0;

    public ThingFrameLayout(Context context) {
        this(context, null);
    }

    public ThingFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThingFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * DST_OUT erases the destination wherever the source is drawn; here it cuts the rounded rect
     * out of the corner fill.
     */
    private PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    private void init() {
        mBorderRect = new RectF();
        mClipPaint = new Paint();
        mClipPaint.setAntiAlias(true);
        mClipPaint.setStyle(Paint.Style.STROKE);
        iRadiusMargin = getResources().getDimensionPixelOffset(R.dimen.tytips_default_radius_margin);
    }

    /**
     * Returns true unconditionally, so setCornerRadius installs the outline provider on every
     * call.
     */
    public static boolean isUseCorner() {
        return true;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        mClipPaint.setColor(borderColor);
        mClipPaint.setStrokeWidth(borderWidth);
        // Nothing is drawn over the children when there is neither a positive radius nor a visible
        // border; the paint's color and stroke width are set before this check either way.
        boolean useRound = cornerRadius > 0;
        boolean useBorder = borderWidth > 0 && borderColor != Color.TRANSPARENT;
        if (!useRound && !useBorder) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        canvas.save();
        // Moves the origin to the scrolled position so the mask and border stay fixed to the
        // visible area while content scrolls.
        canvas.translate(getScrollX(), getScrollY());
        // Inset by half the stroke so a stroke centred on the rect stays inside the canvas; e.g. a
        // width of 4 gives an inset of 2, and the stroke covers 0 to 4 px.
        float halfBorderSize = borderWidth / 2f;
        mBorderRect.set(
                halfBorderSize,
                halfBorderSize,
                width - halfBorderSize,
                height - halfBorderSize);

        if (useRound) {
            // On an offscreen layer the whole area is filled with backgroundColor, then DST_OUT
            // removes the fill inside the rounded rect. Only the four corners keep the color, and
            // they cover the children's corners when the layer is restored.
            int sc = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
            canvas.drawColor(backgroundColor);
            mClipPaint.setColor(backgroundColor);
            mClipPaint.setStyle(Paint.Style.FILL);
            mClipPaint.setXfermode(mode);
            canvas.drawRoundRect(mBorderRect, cornerRadius, cornerRadius, mClipPaint);
            canvas.restoreToCount(sc);
        }

        if (useBorder) {
            mClipPaint.setColor(borderColor);
            mClipPaint.setXfermode(null);
            mClipPaint.setStrokeWidth(borderWidth);
            mClipPaint.setStyle(Paint.Style.STROKE);
            // A square border when there is no radius, otherwise one matching the corner mask.
            if (cornerRadius <= 0) {
                canvas.drawRect(mBorderRect, mClipPaint);
            } else {
                canvas.drawRoundRect(mBorderRect, cornerRadius, cornerRadius, mClipPaint);
            }
        }
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Does not call super or invalidate; the color is used only as the corner fill on the next
        // draw.
        this.backgroundColor = backgroundColor;
    }

    @Override
    public ThingFrameLayout setBorderColor(@ColorInt int borderColor) {
        this.borderColor = borderColor;
        invalidate();
        return this;
    }

    @Override
    public ThingFrameLayout setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
        return this;
    }

    @Override
    public ThingFrameLayout setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        if (isUseCorner()) {
            setOutlineProvider(new ViewOutlineProvider() {
                @TargetApi(21)
                @Override
                public void getOutline(View view, Outline outline) {
                    int width = view.getWidth();
                    int height = view.getHeight();
                    if (width == 0 || height == 0) {
                        return;
                    }

                    // Clamps the radius to half the shorter side, e.g. 100x40 with radius 30 gives
                    // 20, then adds iRadiusMargin.
                    float finalRadius = cornerRadius;
                    float maxDiameter = Math.min(width, height);
                    if (finalRadius * 2 > maxDiameter) {
                        finalRadius = maxDiameter / 2;
                    }
                    height = Math.max(1, height);
                    // The outline is inset by the padding and kept at least 1 px wide and high.
                    int l = view.getPaddingLeft();
                    int t = view.getPaddingTop();
                    int r = Math.max(l + 1, width - view.getPaddingRight());
                    int b = Math.max(t + 1, height - view.getPaddingBottom());
                    outline.setRoundRect(l, t, r, b, finalRadius + iRadiusMargin);
                }
            });
            // Children are clipped to the outline only when the radius is positive.
            setClipToOutline(cornerRadius > 0);
        }
        invalidate();
        return this;
    }

}

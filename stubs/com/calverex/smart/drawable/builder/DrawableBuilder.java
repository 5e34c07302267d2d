// Stand-in for the SDK's shape drawable builder: collects what a <shape> element says (shape,
// ring, corners, gradient, size, solid, stroke, tint) and builds a GradientDrawable from it.
package com.calverex.smart.drawable.builder;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableBuilder {

    private int shape = GradientDrawable.RECTANGLE;
    private int innerRadius = -1, thickness = -1;
    private float innerRadiusRatio = -1f, thicknessRatio = -1f;
    private boolean useLevelForRing, useLevelForGradient, gradient;
    private int tint, tintMode = -1;
    private int cornerRadius = -1;
    private float[] cornerRadii;
    private Integer startColor, centerColor, endColor;
    private int gradientType = GradientDrawable.LINEAR_GRADIENT;
    private int angle;
    private float gradientRadius = -1f;
    private boolean gradientRadiusFraction;
    private float centerX = 0.5f, centerY = 0.5f;
    private int width = -1, height = -1;
    private ColorStateList solid, strokeColor;
    private int strokeWidth, dashWidth, dashGap;
    private boolean tinted;

    /** A shape element is drawn unrotated. */
    public DrawableBuilder rotate() {
        return this;
    }

    public DrawableBuilder shape(int shape) {
        this.shape = shape;
        return this;
    }

    public DrawableBuilder innerRadius(int px) {
        innerRadius = px;
        return this;
    }

    public DrawableBuilder innerRadiusRatio(float ratio) {
        innerRadiusRatio = ratio;
        return this;
    }

    public DrawableBuilder thickness(int px) {
        thickness = px;
        return this;
    }

    public DrawableBuilder thicknessRatio(float ratio) {
        thicknessRatio = ratio;
        return this;
    }

    public DrawableBuilder useLevelForRing(boolean useLevel) {
        useLevelForRing = useLevel;
        return this;
    }

    public DrawableBuilder tint(int color) {
        tint = color;
        tinted = true;
        return this;
    }

    /** A PorterDuff.Mode ordinal. */
    public DrawableBuilder tintMode(int mode) {
        tintMode = mode;
        return this;
    }

    public DrawableBuilder cornerRadius(int px) {
        cornerRadius = px;
        cornerRadii = null;
        return this;
    }

    public DrawableBuilder cornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        cornerRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight,
                bottomLeft, bottomLeft};
        return this;
    }

    public DrawableBuilder gradient(boolean gradient) {
        this.gradient = gradient;
        return this;
    }

    public DrawableBuilder startColor(int color) {
        startColor = color;
        return this;
    }

    public DrawableBuilder centerColor(int color) {
        centerColor = color;
        return this;
    }

    public DrawableBuilder endColor(int color) {
        endColor = color;
        return this;
    }

    public DrawableBuilder useLevelForGradient(boolean useLevel) {
        useLevelForGradient = useLevel;
        return this;
    }

    public DrawableBuilder gradientType(int type) {
        gradientType = type;
        return this;
    }

    public DrawableBuilder linearGradient() {
        return gradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    public DrawableBuilder angle(int angle) {
        this.angle = angle;
        return this;
    }

    public DrawableBuilder gradientRadiusInPixel(int px) {
        gradientRadius = px;
        gradientRadiusFraction = false;
        return this;
    }

    /** A fraction of the smaller side of the drawable's size. */
    public DrawableBuilder gradientRadiusInFraction(float fraction) {
        gradientRadius = fraction;
        gradientRadiusFraction = true;
        return this;
    }

    public DrawableBuilder centerX(float x) {
        centerX = x;
        return this;
    }

    public DrawableBuilder centerY(float y) {
        centerY = y;
        return this;
    }

    public DrawableBuilder size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public DrawableBuilder solidColorStateList(ColorStateList colors) {
        solid = colors;
        return this;
    }

    public DrawableBuilder strokeWidth(int px) {
        strokeWidth = px;
        return this;
    }

    public DrawableBuilder strokeColorStateList(ColorStateList colors) {
        strokeColor = colors;
        return this;
    }

    public DrawableBuilder dashWidth(int px) {
        dashWidth = px;
        return this;
    }

    public DrawableBuilder dashGap(int px) {
        dashGap = px;
        return this;
    }

    private static GradientDrawable.Orientation orientation(int angle) {
        switch (((angle % 360) + 360) % 360) {
            case 45: return GradientDrawable.Orientation.BL_TR;
            case 90: return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135: return GradientDrawable.Orientation.BR_TL;
            case 180: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225: return GradientDrawable.Orientation.TR_BL;
            case 270: return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315: return GradientDrawable.Orientation.TL_BR;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    public Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (shape == GradientDrawable.RING) {
            if (innerRadius >= 0) drawable.setInnerRadius(innerRadius);
            if (innerRadiusRatio > 0) drawable.setInnerRadiusRatio(innerRadiusRatio);
            if (thickness >= 0) drawable.setThickness(thickness);
            if (thicknessRatio > 0) drawable.setThicknessRatio(thicknessRatio);
            drawable.setUseLevel(useLevelForRing);
        }
        if (cornerRadii != null) {
            drawable.setCornerRadii(cornerRadii);
        } else if (cornerRadius >= 0) {
            drawable.setCornerRadius(cornerRadius);
        }
        if (gradient && startColor != null && endColor != null) {
            int[] colors = centerColor == null ? new int[]{startColor, endColor}
                    : new int[]{startColor, centerColor, endColor};
            drawable.setColors(colors);
            drawable.setGradientType(gradientType);
            drawable.setOrientation(orientation(angle));
            drawable.setGradientCenter(centerX, centerY);
            if (gradientRadius >= 0) {
                float side = Math.min(width, height);
                drawable.setGradientRadius(gradientRadiusFraction && side > 0 ? gradientRadius * side : gradientRadius);
            }
            if (shape != GradientDrawable.RING) drawable.setUseLevel(useLevelForGradient);
        } else if (solid != null) {
            drawable.setColor(solid);
        }
        if (width >= 0 || height >= 0) drawable.setSize(width, height);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
        }
        if (tinted) drawable.setTint(tint);
        if (tintMode >= 0 && tintMode < PorterDuff.Mode.values().length) {
            drawable.setTintMode(PorterDuff.Mode.values()[tintMode]);
        }
        return drawable;
    }
}

/*
 * A round icon badge: a circle background tinted with a theme color, with an icon drawn over it
 * and tinted in SRC_IN mode so only the icon's shape shows. The constructor reads a theme color
 * from XML, defaulting to M1. It then takes either an explicit icon drawable or an icon type code,
 * defaulting to TICK. setData lets code replace both the icon and the color afterwards.
 */
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.theme.dynamic.resource.ThingThemeViewHelper;
import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.util.DrawableUtils;

public class IconView extends AppCompatImageView {

    /**
     * The codes map the integer XML attribute onto this enum through valueByCode.
     */
    public enum IconType {

        TICK(0),
        WARN(1),
        ADD(2),
        MINUS(3),
        CLOSE(4),
        ;
        
        private int code;

        IconType(int code) {
            this.code = code;
        }

        /**
         * An unknown code returns null, which setIconType ignores, so the view is left without an
         * icon.
         */
        public static IconType valueByCode(int code) {
            switch (code) {
                case 0:
                    return TICK;
                case 1:
                    return WARN;
                case 2:
                    return ADD;
                case 3:
                    return MINUS;
                case 4:
                    return CLOSE;
                default:
                    return null;
            }
        }

        public int getCode() {
            return code;
        }
    }

    public IconView(Context context) {
        this(context, null);
    }

    public IconView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // FIT_XY stretches the icon to the view's bounds regardless of its aspect ratio.
        setScaleType(ScaleType.FIT_XY);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IconView);
        int color = ThingThemeViewHelper.getColor(ta, R.styleable.IconView_iv_theme_color, ThingTheme.INSTANCE.getM1());
        setThemeBackground(color);

        // An explicit icon drawable takes precedence; the type code is read only when no drawable
        // is given.
        Drawable drawable = ThingThemeViewHelper.getDrawable(ta, R.styleable.IconView_iv_icon_res);
        if (drawable != null) {
            setIconRes(drawable);
        } else {
            int iconCode = ta.getInt(R.styleable.IconView_iv_icon_type, IconType.TICK.getCode());
            setIconType(IconType.valueByCode(iconCode));
        }

        ta.recycle();
    }

    // 设置icon对应的状态
    public void setData(IconType iconType, int colorActive) {
        setIconType(iconType);
        setThemeBackground(colorActive);
    }

    public void setData(@DrawableRes int iconId, int colorActive) {
        Drawable icon = ContextCompat.getDrawable(getContext(), iconId);
        setImageDrawable(icon);
        // Here the icon tint is derived from the active color through its N1 variant. The other
        // paths use the fixed m1_n1 resource color instead.
        int colorTick = ThingTheme.INSTANCE.CustomMRuleColor(colorActive).getN1();
        setColorFilter(colorTick, PorterDuff.Mode.SRC_IN);
        setThemeBackground(colorActive);
    }

    private void setIconRes(Drawable drawable) {
        setImageDrawable(drawable);
        int colorTick = ContextCompat.getColor(getContext(), R.color.thing_theme_color_m1_n1);
        setColorFilter(colorTick, PorterDuff.Mode.SRC_IN);
    }

    private void setIconType(IconType iconType) {
        if (iconType == null) {
            return;
        }

        // TICK and any other unmatched type keep the tick drawable.
        int resId = R.drawable.uispecs_icon_tick;
        switch (iconType) {
            case WARN:
                resId = R.drawable.uispecs_icon_warn;
                break;
            case ADD:
                resId = R.drawable.uispecs_icon_add;
                break;
            case MINUS:
                resId = R.drawable.uispecs_icon_minus;
                break;
            case CLOSE:
                resId = R.drawable.uispecs_icon_close;
                break;
            default:
        }
        Drawable icon = ContextCompat.getDrawable(getContext(), resId);
        setIconRes(icon);
    }

    private void setThemeBackground(int color) {
        Drawable resId = ContextCompat.getDrawable(getContext(), R.drawable.uispecs_bg_circle);
        // If the circle drawable cannot be loaded, the background is cleared instead of tinted.
        setBackground(resId != null ? DrawableUtils.tintDrawable(resId, color) : null);
    }
}

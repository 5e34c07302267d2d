/*
 * Extends a compat button with a themed shape background, handled by a TextViewProxy, and a single
 * compound icon placed on one of four sides. Attributes give the icon and its side, and a theme
 * config from UiConfigLoader may replace the side. The theme is re-applied once just before the
 * first draw. After each measure or text change, updateIconPosition works out offsets that move
 * the icon toward the text so the two look centered together, and updateIcon shifts the icon's
 * bounds by them.
 */
package com.calverex.smart.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewTreeObserver;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.baseuicomponents.R;
import com.calverex.smart.loader.UiConfigLoader;
import com.calverex.smart.widget.base.TextViewProxy;
import com.calverex.smart.widget.bean.ThingButtonUIBean;

public class ThingButton extends androidx.appcompat.widget.AppCompatButton implements IThingButtonConfig {

    /**
     * Values of imagePosition; they pick the start, top, end or bottom slot of the relative
     * compound drawables.
     */
    public static final int ICON_GRAVITY_START = 0;
    public static final int ICON_GRAVITY_TOP = 1;
    public static final int ICON_GRAVITY_END = 2;
    public static final int ICON_GRAVITY_BOTTOM = 3;
    private int imagePosition;
    /**
     * Offsets of the icon's bounds within its slot, computed by updateIconPosition.
     */
    @Px
    private int iconLeft;
    @Px
    private int iconTop;
    /**
     * Replaced by a wrapped, mutated copy whenever updateIcon runs.
     */
    private Drawable icon;
    private String themeId;
    /**
     * Created in every constructor path; all border, fill and corner setters forward to it.
     */
    @Nullable
    private TextViewProxy mProxy;

    public ThingButton(@NonNull Context context) {
        super(context);
        init(null);
    }

    public ThingButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ThingButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * The position defaults to 0, the start slot, when the attribute is absent.
     */
    private void configAttr(AttributeSet attributeSet) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.ThingButton);
        icon = typedArray.getDrawable(R.styleable.ThingButton_imageIcon);

        imagePosition = typedArray.getInt(R.styleable.ThingButton_imagePosition , 0);

        typedArray.recycle();
    }

    private void configImagePosition(){
        if(icon == null) return;
        updateIcon(true);
    }

    /**
     * Lets the theme config choose the position, handing it the current value; without a config
     * the position stays as it is.
     */
    private void configImagePositionByTheme(){
        ThingButtonUIBean buttonUIBean = (ThingButtonUIBean) UiConfigLoader.getConfig(themeId, ThingButtonUIBean.class);
        if (buttonUIBean != null) {
            imagePosition = buttonUIBean.getImagePosition(imagePosition);
        }
    }

    /**
     * Order matters: attributes are read first, then come the theme's position override and the
     * proxy's theme, and then the icon is installed. With no attributes only the proxy exists, and
     * no theme, icon or pre-draw pass is set up.
     */
    private void init(AttributeSet attrs) {
        mProxy = new TextViewProxy(this, attrs);

        if(attrs == null) return;
        themeId = ThingThemeUtil.getThingThemeID(getContext(), attrs);

        configAttr(attrs);
        configImagePositionByTheme();
        mProxy.setThemeId(themeId);

        configImagePosition();

        registerOnPreDrawOnce();
    }

    private boolean isLayoutRTL() {
        return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Removing the listener after its first call keeps the theme from being re-applied on every
     * frame.
     */
    private void registerOnPreDrawOnce() {
        getViewTreeObserver()
                .addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // Re-apply the theme once before the first draw.
                                setThemeId(themeId);

                                getViewTreeObserver().removeOnPreDrawListener(this);
                                return true;
                            }
                        });
    }

    /**
     * Only the slot that matches imagePosition receives the icon; for example, position 2 puts it
     * in the end slot and clears the other three.
     */
    private void resetIconDrawable() {
        TextViewCompat.setCompoundDrawablesRelative(
                this,
                (imagePosition == ICON_GRAVITY_START ? icon : null),
                (ICON_GRAVITY_TOP == imagePosition ? icon : null),
                (ICON_GRAVITY_END == imagePosition ? icon : null),
                (ICON_GRAVITY_BOTTOM == imagePosition ? icon : null)
        );
    }

    /**
     * Wrapping and mutating gives the icon its own state, so changing its bounds does not affect
     * other users of the same drawable. The flag chooses whether the compound drawables are
     * reinstalled or only the bounds change.
     */
    private void updateIcon(boolean flag) {
        Drawable localDrawable;
        if (icon != null) {
            localDrawable = DrawableCompat.wrap(icon).mutate();
            icon = localDrawable;
            int i = icon.getIntrinsicWidth();
            int j = icon.getIntrinsicHeight();
            icon.setBounds(iconLeft, iconTop, iconLeft + i, iconTop + j);
            setGravity(Gravity.CENTER);
        }
        if(flag){
            resetIconDrawable();
        }
    }

    private void updateIconPosition() {
        // Needs both an icon and a text layout; before the first layout pass this returns without
        // changes.
        if (icon == null || getLayout() == null) {
            return;
        }

        Paint textPaint = getPaint();
        String text = getText().toString();
        // 获取文字长度
        if (getTransformationMethod() != null) {
            text = getTransformationMethod().getTransformation(text, this).toString();
        }

        int textWidth = (int) textPaint.measureText(text);

        // Capped at the ellipsized width so that truncated long text does not inflate the offset.
        textWidth = Math.min(textWidth, getLayout().getEllipsizedWidth());

        // Get text height & drawable height to layout vertical.
        int textHeight = getLayout().getHeight();
        int drawableWidth = icon.getIntrinsicWidth();
        int drawableHeight = icon.getIntrinsicHeight();

        // Half the free space left after the text, the icon, the drawable padding and the side
        // paddings. Example: width 300, text 100, side paddings 10 each, icon 24 and drawable
        // padding 8 give left = (300-100-10-24-8-10)/2 = 74.
        int left = (int) (((getMeasuredWidth() - textWidth - ViewCompat.getPaddingEnd(this) -
                drawableWidth - getCompoundDrawablePadding() -
                ViewCompat.getPaddingStart(this)) / 2));
        int top = (int) (((getMeasuredHeight() - textHeight - getPaddingTop() -
                drawableHeight - getCompoundDrawablePadding() -
                getPaddingBottom())) / 2);

        boolean isLayoutRTL = isLayoutRTL();
        // A start icon in LTR or an end icon in RTL keeps a positive offset, moving it toward the
        // text; the other cases negate it, so the 74 above becomes -74 for an end icon in LTR.
        if(isLayoutRTL != (imagePosition == ICON_GRAVITY_END)){
            left = -left;
        }

        // A bottom icon is shifted upward, toward the text.
        if(imagePosition == ICON_GRAVITY_BOTTOM){
            top = -top;
        }
        boolean isNeedToTransFormIcon = false;
        // Only the axis that matches the icon position keeps an offset, the other is reset to zero;
        // a changed value re-bounds the icon without resetting the compound drawables.
        if (!(imagePosition == ICON_GRAVITY_START || ICON_GRAVITY_END == imagePosition)) {
            left = 0;
        }
        if (!(imagePosition == ICON_GRAVITY_TOP || ICON_GRAVITY_BOTTOM == imagePosition)) {
            top = 0;
        }
        if (iconLeft != left) {
            this.iconLeft = left;
            isNeedToTransFormIcon = true;
        }
        if (iconTop != top) {
            this.iconTop = top;
            isNeedToTransFormIcon = true;
        }
        if(isNeedToTransFormIcon) {
            updateIcon(false);
        }
    }

    /**
     * The offsets depend on the measured size, so they are recomputed after every measure.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateIconPosition();
    }

    /**
     * A text change alters the text width and therefore the horizontal offset.
     */
    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateIconPosition();
    }

    /**
     * The shape setters from here on only forward to the proxy.
     */
    @Override
    public void setBorderColor(@ColorInt int color) {
        mProxy.setBorderColor(color);
    }

    @Override
    public void setBorderColor(ColorStateList colors) {
        mProxy.setBorderColor(colors);
    }

    @Override
    public void setBorderWidthInPx(@Px float width) {
        mProxy.setBorderWidthInPx(width);
    }

    @Override
    public void setCornerRadiusInPx(@Px float radius) {
        mProxy.setCornerRadiusInPx(radius);
    }

    @Override
    public void setFillColor(@ColorInt int color) {
        mProxy.setFillColor(color);
    }

    @Override
    public void setFillColor(ColorStateList colors) {
        mProxy.setFillColor(colors);
    }


    /**
     * An unchanged position returns early. Otherwise offsets are recomputed for the new side
     * before the icon is moved into its slot.
     */
    @Override
    public void setImagePosition(int gravity) {
        if(this.imagePosition == gravity){
            return;
        }
        this.imagePosition = gravity;
        updateIconPosition();
        configImagePosition();
    }

    /**
     * Updates the proxy and the theme's position override, then recomputes offsets and reinstalls
     * the icon; the one-shot pre-draw listener calls this as well.
     */
    @Override
    public void setThemeId(String themeId) {
        this.themeId = themeId;
        mProxy.setThemeId(themeId);
        configImagePositionByTheme();

        updateIconPosition();
        configImagePosition();
    }

}

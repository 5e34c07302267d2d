/*
 * Applies border, corner, fill, padding and text styling to a wrapped TextView from three sources:
 * XML attributes, config beans looked up by theme id, and direct setter calls. The constructor
 * reads the radius, border width and border colour attributes and the view's background tint, and
 * gives button subclasses a default fill when no tint is set. setThemeId loads a normal bean and a
 * disable bean, merges their values over the current fields, then rebuilds the background and the
 * text style. Each style setter updates one shared field and redraws the background from all of
 * them.
 */
package com.calverex.smart.widget.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.calverex.smart.baseuicomponents.R;
import com.calverex.smart.loader.UiConfigLoader;
import com.calverex.smart.widget.ThingButton;
import com.calverex.smart.widget.api.IThingLabelConfig;
import com.calverex.smart.widget.bean.ThingTextViewBean;
import com.calverex.smart.widget.utils.StateListCreator;

/**
 * 代理TextView的UI配置
 */
public class TextViewProxy implements IThingLabelConfig {

    /**
     * Marks a radius as not configured. It is compared against both attribute and theme radii, so
     * -1 itself cannot be requested as a radius.
     */
    private static final int DEFAULT_NONE_CORNER = -1;

    private final Context context;

    /**
     * 执行被代理的TextView
     */
    private final TextView realTv;
    /**
     * UI面板配置
     */
    @Nullable
    private ThingTextViewBean uiConfigBean;
    /**
     * UI面板的disable配置
     */
    @Nullable
    private ThingTextViewBean disableUiConfigBean;

    /**
     * attr中配置的圆角半径
     */
    @Px
    private float cornerRadiusByAttr = DEFAULT_NONE_CORNER;

    @Px
    private float cornerRadius;
    @Px
    private float borderWidth;

    @Nullable
    private String themeId;
    @Nullable
    private ColorStateList borderColorStateList;
    @Nullable
    private ColorStateList backgroudColorStateList;

    public TextViewProxy(TextView realTv, AttributeSet attrs) {
        super();
        this.realTv = realTv;
        context = realTv.getContext();
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ThingTextView);
        // Falls back to the -1 marker when the attribute is absent, so theming can tell an unset
        // radius from an explicit 0.
        this.cornerRadiusByAttr = typedArray.getDimension(R.styleable.ThingTextView_cornerRadius, DEFAULT_NONE_CORNER);
        this.borderWidth = typedArray.getDimension(R.styleable.ThingTextView_borderWidth, 0);
        this.borderColorStateList = typedArray.getColorStateList(R.styleable.ThingTextView_borderColor);
        final ColorStateList fill = ViewCompat.getBackgroundTintList(realTv);
        // Buttons without a background tint get the library's default button colour. Other views
        // keep whatever tint they have, which may be null.
        this.backgroudColorStateList = isButton() ? (null == fill ? ColorStateList.valueOf(ContextCompat.getColor(context,
                R.color.thing_base_ui_button_default_bgcolor)) : ViewCompat.getBackgroundTintList(realTv)) :
                fill;
        //回收
        typedArray.recycle();
    }

    /**
     * 配置控件的背景
     */
    private void configBackground() {
        MaterialShapeDrawable shapeDrawable;
        // Reuses a shape drawable installed by an earlier call, so repeated setter calls change it
        // in place.
        if (realTv.getBackground() instanceof MaterialShapeDrawable) {
            shapeDrawable = (MaterialShapeDrawable) realTv.getBackground();
        } else {
            shapeDrawable = new MaterialShapeDrawable();
        }
        // When there is neither a border nor a rounded corner, the background is left untouched
        // and the view keeps its own drawable.
        if (0f < borderWidth || 0f < cornerRadius) {
            shapeDrawable.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED,
                    cornerRadius).build());
            shapeDrawable.setStrokeWidth(borderWidth);
            shapeDrawable.setStrokeColor(borderColorStateList);
            if (null != backgroudColorStateList) {
                // The fill is applied as a background tint over the shape drawable, not as the
                // drawable's fill colour.
                ViewCompat.setBackgroundTintList(realTv, backgroudColorStateList);
            }
            realTv.setBackground(shapeDrawable);
        }
    }

    /**
     * 根据主题来配置描边，圆角和填充
     */
    private void configBorderValueByTheme() {
        // A button falls back to 0.01 px, which is above zero, so configBackground still builds
        // its shape without any border. The radius comes from the theme when the bean gives a
        // value other than -1; otherwise from the attribute, and otherwise from this default.
        // Border width keeps its current value when the bean reports 0.
        final float DEFAULT_CORNER = isButton() ? 0.01f : cornerRadius;//按钮默认的圆角为0.01,其他view默认为当前的圆角
        //配置描边粗细
        borderWidth = (null == uiConfigBean || 0 == uiConfigBean.getBorderWidth(context)) ? borderWidth :
                uiConfigBean.getBorderWidth(context);
        //配置圆角
        cornerRadius = (null == uiConfigBean || DEFAULT_NONE_CORNER == (uiConfigBean.getCornerRadius(context,
                DEFAULT_NONE_CORNER))) ?
                (DEFAULT_NONE_CORNER == cornerRadiusByAttr ? DEFAULT_CORNER : cornerRadiusByAttr) :
                uiConfigBean.getCornerRadius(context, (int) DEFAULT_CORNER);

        //配置描边颜色
        final ColorStateList borderStateList = StateListCreator.createColorState((null == uiConfigBean ?
                        0 : uiConfigBean.getBorderBGColor()),
                (null == disableUiConfigBean ?
                        0 : disableUiConfigBean.getBorderBGColor()));
        // A null result from createColorState leaves the attribute colour or a previously set
        // border colour in place.
        borderColorStateList = null == borderStateList ? borderColorStateList : borderStateList;
        //配置填充色
        final ColorStateList fillStateList = StateListCreator.createColorState((null == uiConfigBean ?
                        0 : uiConfigBean.getBackgroundColor()),
                (null == disableUiConfigBean ? 0 : disableUiConfigBean.getBackgroundColor()));
        // The fill follows the same rule: a null state list keeps the tint read in the constructor
        // or set later.
        backgroudColorStateList = null == fillStateList ? backgroudColorStateList : fillStateList;
    }

    private void configPadding() {
        // Padding is replaced only when the theme bean declares padding; otherwise the view's own
        // padding stays.
        if (null != uiConfigBean && uiConfigBean.hasPaddingConfig()) {
            realTv.setPadding(uiConfigBean.getLeftPadding(context), uiConfigBean.getTopPadding(context),
                    uiConfigBean.getRightPadding(context), uiConfigBean.getBottomPadding(context));
        }
    }

    /**
     * 文字颜色
     */
    private void configTextColor() {
        final ColorStateList colorStateList = StateListCreator.createColorState((null == uiConfigBean ?
                        0 : uiConfigBean.getColor()),
                (null == disableUiConfigBean ? 0 : disableUiConfigBean.getColor()));
        // Leaves the XML text colour as it is when no themed colour list is produced.
        if (null != colorStateList) {
            realTv.setTextColor(colorStateList);
        }
    }

    /**
     * 文字大小，字型样式等
     */
    private void configTextSize() {
        if (null == uiConfigBean) {
            return;
        }
        if (0 < uiConfigBean.getTextSize(context)) {
            // The size is applied in dp units, and only when it is positive.
            this.realTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfigBean.getTextSize(context));
        }
        // Keeps the current typeface family and changes only its style to the bean's value.
        this.realTv.setTypeface(realTv.getTypeface(), uiConfigBean.getTypeStype());
        final int lineSpace = uiConfigBean.getLineSpace(context);

        if (0 < lineSpace) {
            // Adds the spacing as extra pixels while keeping a line-height multiplier of 1.0.
            this.realTv.setLineSpacing(lineSpace, 1.0f);
        }

        // Passes the view's current gravity to the bean and applies the value it returns.
        this.realTv.setGravity(this.uiConfigBean.gravity(this.realTv.getGravity()));
        // Overflow values other than 0 or 1 leave the ellipsize setting unchanged.
        final int textAlign = uiConfigBean.getTextOverflow();
        //0:省略号，1:自动横向滚动
        if (0 == textAlign) {
            this.realTv.setEllipsize(TextUtils.TruncateAt.END);
        } else if (1 == textAlign) {
            this.realTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }


        final int numberOfLines = uiConfigBean.getNumberOfLines();
        // A value of 0 sets no limit from the theme and leaves the view's max lines as they are.
        if (0 != numberOfLines) {
            this.realTv.setMaxLines(numberOfLines);
        }
    }


    private void configUi() {
        final boolean isUiIdEmpty = TextUtils.isEmpty(this.themeId);
        // A null or empty theme id clears both beans, so the later steps fall back to attribute
        // and setter values.
        this.uiConfigBean = (isUiIdEmpty ? null : (ThingTextViewBean) UiConfigLoader.getConfig(themeId, ThingTextViewBean.class));
        this.disableUiConfigBean = (isUiIdEmpty ? null :
                (ThingTextViewBean) UiConfigLoader.getDisableConfig(themeId, ThingTextViewBean.class));
        // It computes the width, radius and colours that configBackground reads, so swapping the
        // two calls would draw stale values.
        configBorderValueByTheme();//必须先执行
        configBackground();//必须其次执行
        configPadding();
        configTextColor();
        configTextSize();
    }

    private boolean isButton() {
        return this.realTv instanceof ThingButton;
    }


    @Override
    public void setBorderColor(@ColorInt int color) {
        setBorderColor(ColorStateList.valueOf(color));
    }

    @Override
    public void setBorderWidthInPx(@Px float borderWidth) {
        // Skips the redraw when the width is unchanged. A new width rebuilds the background from
        // all current fields.
        if (this.borderWidth != borderWidth) {
            this.borderWidth = borderWidth;
            configBackground();
        }
    }


    @Override
    public void setCornerRadiusInPx(@Px float cornerRadius) {
        if (this.cornerRadius != cornerRadius) {
            this.cornerRadius = cornerRadius;
            configBackground();
        }
    }

    @Override
    public void setFillColor(@ColorInt int color) {
        setFillColor(ColorStateList.valueOf(color));
    }


    @Override
    public void setThemeId(final String themeId) {
        this.themeId = themeId;
        // Reloads the config on each call, even for the same id, and can overwrite radius and
        // colours that were set earlier through the setters.
        this.configUi();
    }


    @Override
    public void setBorderColor(final ColorStateList borderColor) {
        // Replaces any themed border colour. Unlike the width and radius setters, it redraws even
        // when the value is unchanged.
        this.borderColorStateList = borderColor;
        configBackground();
    }

    @Override
    public void setFillColor(final ColorStateList fillColorStateList) {
        // Takes effect as the background tint only when configBackground reaches its shape branch,
        // meaning a positive border width or radius.
        this.backgroudColorStateList = fillColorStateList;
        configBackground();
    }
}

/*
 * Declares the contract of a list-style cell view: a title and caption, an optional icon, arrow
 * and main function button, and an info area whose form is picked by an Int type code. The
 * companion's INFO_TYPE_* constants supply those codes. Each form has its own accessors for text,
 * switch state, button text, function-button image or a custom view, plus click or checked-change
 * listeners. Images for the icon, buttons and arrow can come from a Drawable, a String uri or a
 * drawable resource id. No behaviour is fixed here; implementations decide how the type code and
 * visibility flags combine.
 */
package com.calverex.smart.widget.common.cell.api

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.calverex.smart.uicommoncomponents.api.IThingCommonRoundCorner

interface IThingCommonCell : IThingCommonRoundCorner {

    /**
     * 主文本。
     */
    fun getTitle(): CharSequence?
    fun setTitle(value: CharSequence?)

    /**
     * 副文本。
     */
    fun getCaption(): CharSequence?
    fun setCaption(value: CharSequence?)
  /**
     * 副文本区域样式。
     */
    @InfoType
    fun getInfoType(): Int
    fun setInfoType(value: Int)

    /**
     * 显示箭头。
     */
    fun getShowArrow(): Boolean
    fun setShowArrow(value: Boolean)
    /**
     * 显示主功能图标。
     */
    fun getShowIcon(): Boolean
    fun setShowIcon(value: Boolean)

    /**
     * 显示主功能按钮。
     */
    fun getShowMainFunctionButton(): Boolean
    fun setShowMainFunctionButton(value: Boolean)

    /**
     * 副文本区域为文本时的内容。
     */
    fun getInfoText(): CharSequence?
    fun setInfoText(value: CharSequence?)

    /**
     * 副文本区域动态文本
     */
    fun getInfoTextByDynamic(): CharSequence?
    fun setInfoTextByDynamic(value: CharSequence?)

    /**
     * 副文本区域为按钮时的内容。
     */
    fun getInfoCommonButtonText(): CharSequence?
    fun setInfoCommonButtonText(value: CharSequence?)
    fun getOnInfoCommonButtonClickListener(): View.OnClickListener?
    fun setOnInfoCommonButtonClickListener(value: View.OnClickListener?)

    /**
     * 副文本区域为 switch 时的内容。
     */
    fun getInfoSwitchChecked(): Boolean
    fun setInfoSwitchChecked(value: Boolean)
    fun getOnInfoSwitchCheckedChangeListener(): CompoundButton.OnCheckedChangeListener?
    fun setOnInfoSwitchCheckedChangeListener(value: CompoundButton.OnCheckedChangeListener?)

    /**
     * 副文本区域文本为单行时的省略号
     */
    fun getInfoTextEllipsizeEnd(): Boolean
    fun setInfoTextEllipsizeEnd(value: Boolean)

    /**
     * 主功能图标尺寸。
     */
    fun setIconSize(width: Int, height: Int)
    /**
     * 主功能图标。
     */
    fun getIconDrawable(): Drawable?
    fun getIconHeight(): Int
    fun setIconHeight(value: Int)
    fun getIconWidth(): Int
    fun setIconWidth(value: Int)

    fun setIcon(drawable: Drawable?)
    fun setIcon(uri: String?)
    /**
     * Three overloads share this name. An Int argument always resolves to this resource-id form,
     * so a colour or size Int passed here would be read as a resource id.
     */
    fun setIcon(@DrawableRes iconResId: Int)

    /**
     * 副文本文本尺寸。
     */
    fun setInfoTextSize(size: Float)
    fun setInfoTextSize(unit: Int, size: Float)

    /**
     * 副文本文本颜色。
     */
    fun setInfoTextColor(colors: ColorStateList?)
    fun setInfoTextColor(@ColorInt color: Int)

    /**
     * 副文本区域动态布局。
     */
    fun getInfoCustomView(): View?
    fun setInfoCustomView(view: View?)
    /**
     * Layout params must be FrameLayout.LayoutParams. The one-argument form above takes none.
     */
    fun setInfoCustomView(view: View?, layoutParams: FrameLayout.LayoutParams?)

    /**
     * 主功能按钮图标。用于需要设置功能图标 drawable 动态变化的场景。
     */
    fun getMainFunctionButtonView(): View?
    fun getOnMainFunctionButtonClickListener(): View.OnClickListener?
    fun setOnMainFunctionButtonClickListener(value: View.OnClickListener?)
    fun getMainFunctionButtonImageDrawable(): Drawable?
    fun setMainFunctionButtonImage(drawable: Drawable?)
    fun setMainFunctionButtonImage(uri: String?)
    fun setMainFunctionButtonImage(@DrawableRes iconResId: Int)
    fun setMainFunctionButton(view: View?)
    fun setMainFunctionButton(view: View?, layoutParams: FrameLayout.LayoutParams?)

    /**
     * 副文本区域按钮图标。用于需要设置功能图标 drawable 动态变化的场景。
     */
    fun getInfoFunctionButtonView(): View?
    fun getOnInfoFunctionButtonClickListener(): View.OnClickListener?
    fun setOnInfoFunctionButtonClickListener(value: View.OnClickListener?)
    fun getInfoFunctionButtonImageDrawable(): Drawable?
    fun setInfoFunctionButtonImage(drawable: Drawable?)
    fun setInfoFunctionButtonImage(uri: String?)
    fun setInfoFunctionButtonImage(@DrawableRes iconResId: Int)
    fun setInfoFunctionButton(view: View?)
    /**
     * The same view-plus-params pair as the main function button overload, typed to
     * FrameLayout.LayoutParams.
     */
    fun setInfoFunctionButton(view: View?, layoutParams: FrameLayout.LayoutParams?)

    /**
     * 箭头图标。用于需要设置箭头 drawable 动态变化的场景。
     */
    fun getArrowImageDrawable(): Drawable?
    fun setArrowImage(drawable: Drawable?)
    fun setArrowImage(@DrawableRes iconResId: Int)
    /**
     * Here the tint is a required non-null colour, while the resource-id form on the next line
     * accepts a null tint.
     */
    fun setArrowImage(drawable: Drawable?, @ColorInt tintColor: Int)
    fun setArrowImage(@DrawableRes iconResId: Int, @ColorInt tintColor: Int?)

    /**
     * Unlike setInfoTextColor, this ColorStateList parameter is non-null.
     */
    fun setCellBackgroundColor(colors: ColorStateList)
    fun setCellBackgroundColor(@ColorInt color: Int)

    companion object {
        // These codes are read and written through getInfoType and setInfoType. The five values 0
        // to 4 are distinct, so each one names a single info-area form.
        const val INFO_TYPE_TEXT = 0
        const val INFO_TYPE_SWITCH_BUTTON = 1
        const val INFO_TYPE_COMMON_BUTTON = 2
        const val INFO_TYPE_FUNCTION_BUTTON = 3
        const val INFO_TYPE_CUSTOM_VIEW = 4

        // Because it is const, the value 1 is inlined into callers at compile time, so changing it
        // requires those callers to be rebuilt.
        const val INFO_TEXT_MAX_LINES = 1
    }

    /**
     * 副文本区域样式取值，见 INFO_TYPE_* 常量。
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class InfoType
}

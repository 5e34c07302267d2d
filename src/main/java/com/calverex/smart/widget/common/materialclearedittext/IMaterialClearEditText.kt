/*
 * Declares the operations for a text field with a clear button: hint, text, colours, clear icon,
 * listeners, focus, single-line display, text size and padding. Rounded corners come from
 * IThingCommonRoundCorner.
 */
package com.calverex.smart.widget.common.materialclearedittext

import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.ColorInt
import com.calverex.smart.uicommoncomponents.api.IThingCommonRoundCorner
import com.calverex.smart.widget.ThingEditText

interface IMaterialClearEditText : IThingCommonRoundCorner {
    fun setEditHint(hintText: String?)

    fun setEditTextStr(str: String)

    fun setClearClickListener(listener: View.OnClickListener)

    fun clearEditTextFocus()

    fun setEditTextBackgroundColor(@ColorInt bgColor: Int)

    fun setEditClearImgTintColor(@ColorInt imgTintColor: Int)

    fun setEditTextFocusChangeListener(listener: View.OnFocusChangeListener)

    fun setClearIcon(etDeleteIcon: Drawable?)

    /**
     * In ThingCommonMaterialClearEditText this replaces any previously set watcher, so only the
     * last one receives events.
     */
    fun addEditTextChangedListener(textWatcher: TextWatcher)

    /**
     * The implementing class returns the text trimmed at both ends.
     */
    fun getEditTextContent(): String

    fun getEditText(): ThingEditText?

    fun setShowClearButton(show: Boolean)

    /**
     * 是否单行显示，当多行显示时，控制单行显示
     */
    fun setSigleOmit(isSingleOmit: Boolean)

    fun setEditTextSize(textSize: Float)

    fun setContentViewPadding(left: Int, top: Int, right: Int, bottom: Int)
}

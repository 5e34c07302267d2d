/*
 * Declares what a titled paragraph edit widget exposes: listeners for the inner edit text, styling
 * of its text and character boxes (box count, per-box limit, spacing, width) and the title's text
 * and colour. Sizes are given in pixels and colours as colour ints.
 */
package com.calverex.smart.widget.common.paragraphedittext

import android.text.TextWatcher
import android.view.View

interface IThingCommonParagraphWithTitleEditText {

    /**
     * 添加 EditText 改变监听器，使用该监听将不会影响 EditText 其他的监听
     */
    fun addEditTextChangedListener(textWatcher: TextWatcher)

    /**
     * 设置 EditText 的焦点改变监听器，并会影响到其他作用相同的监听
     */
    fun setEditTextFocusChangeListener(listener: View.OnFocusChangeListener)

    /**
     * 设置 EditText 的字体颜色
     */
    fun setPetTextColor(color: Int)

    /**
     * 设置字符显示框中字符最大字符数
     */
    fun setPetTextboxMaxNum(max: Int)

    /**
     * 设置字符显示框的文字最大输入个数
     */
    fun setPetTextboxMaxTextNum(maxTextNum: Int)

    /**
     * 设置字符显示框间距
     */
    fun setPetTextboxSpacing(px: Float)

    /**
     * 设置字符显示框间宽度
     */
    fun setPetTextboxWidth(px: Float)

    /**
     * 设置标题
     */
    fun setTitleText(title: String)

    /**
     * 设置标题字体颜色
     */
    fun setTitleTextColor(color: Int)

}

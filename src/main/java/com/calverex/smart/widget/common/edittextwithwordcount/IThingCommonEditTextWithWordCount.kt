/*
 * Declares an input field paired with a live character counter and a maximum-count label: callers
 * set the limit, hint and background colour, read or replace the text, and receive text and focus
 * events, while the round-corner contract it extends covers corner shaping.
 */
package com.calverex.smart.widget.common.edittextwithwordcount

import android.text.TextWatcher
import android.view.View

import com.calverex.smart.uicommoncomponents.api.IThingCommonRoundCorner

interface IThingCommonEditTextWithWordCount : IThingCommonRoundCorner{

    /**
     * 设置输入最大字数
     * @param countNum
     */
    fun setEditTextCountNum(countNum: Int)

    /**
     * 设置输入框的hint
     */
    fun setEditTextHint(hint: String?)

    /**
     * 添加对el输入框内容变化的监听
     */
    fun addEditTextChangedListener(textWatcher: TextWatcher)

    /***
     * 设置el的焦点变更监听
     * @param listener
     */
    fun setEditTextFocusChangeListener(listener: View.OnFocusChangeListener)

    /**
     * 设置el、tvNum、tvCountNum的背景部分颜色
     */
    fun setEditTextBgColor(bgColor: Int)

    /**
     * 获取输入框的内容
     * @return
     */
    fun getText(): String?

    /**
     * 设置输入框的内容
     * @param text
     */
    fun setText(text: String)
}

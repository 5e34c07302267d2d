package com.calverex.smart.widget.common.clearedittext

import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.calverex.smart.uicommoncomponents.api.IThingCommonRoundCorner
import com.calverex.smart.widget.ThingEditText

/**
 * An edit box with an optional clear button, with rounded corners from IThingCommonRoundCorner.
 */
interface IClearEditText : IThingCommonRoundCorner {

    /**
     * The result is nullable, so callers must handle the case where there is no inner
     * ThingEditText.
     */
    fun getEditText(): ThingEditText?

    /**
     * 获取编辑框内容
     */
    fun getEditTextContent(): String

    /**
     * 设置 EditText 背景色
     */
    fun setEditTextBackgroundColor(bgColor: Int)

    /**
     * 设置 EditText 最大输入长度
     */
    fun setMaxInputCount(maxCount: Int)

    /**
     * The four padding values are given in the order left, top, right, bottom, matching
     * View.setPadding.
     */
    fun setContentViewPadding(left: Int, top: Int, right: Int, bottom: Int)

    /**
     * 设置 EditText 内容
     */
    fun setEditTextStr(str: String)

    /**
     * 设置 EditText 的 hint 字符串
     */
    fun setEditHint(hintText: String?)

    /**
     * 设置 EditText 字号
     */
    fun setEditTextSize(textSize: Float)

    /**
     * 设置 EditText 清空按钮是否显示
     */
    fun setShowClearButton(show: Boolean)

    /**
     * 设置 EditText 中 clear button 图标
     */
    fun setClearIcon(etDeleteIcon: Drawable?)

    /**
     * 设置 EditText 中 clear button 图标颜色
     */
    fun setEditClearImgTintColor(imgTintColor: Int)

    /**
     * 设置 EditText 文字变化改变监听
     */
    fun addEditTextChangedListener(textWatcher: TextWatcher)

    /**
     * 设置 EditText 可编辑性
     */
    fun setEnable(enable: Boolean)

    /**
     * 设置 EditText IME 操作
     */
    fun setImeOptions(imeOptions: Int)

    /**
     * EditText 编辑框单行展示，一个中文等于一个字符
     * 开启开关后，中文按一个字符，英文按两个字符计算占位符长度
     */
    fun setSigleOmit(isSingleOmit: Boolean)

    /**
     * EditText 焦点改变监听
     */
    fun setEditTextFocusChangeListener(listener: View.OnFocusChangeListener)

    /**
     * EditText 编辑框点击完成后清除焦点
     */
    fun clearEditTextFocus()

    /**
     * 设置 EditText 输入完成回调
     */
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?)

    /**
     * 设置 EditText 清除按钮点击监听
     */
    fun setClearClickListener(listener: View.OnClickListener)
}

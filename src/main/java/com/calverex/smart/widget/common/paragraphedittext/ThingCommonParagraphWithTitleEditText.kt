/*
 * Inflates a layout holding a title view and a paragraph edit text, reads the styled attributes
 * into fields and pushes them to the two children. Construction always ends in init, which must
 * finish inflating before initUI hands the values on. Each public setter records the value in its
 * field first and then applies it to the child, so the fields hold the latest setting. Listener
 * calls go straight through to the inner edit text.
 */
package com.calverex.smart.widget.common.paragraphedittext

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calverex.smart.theme.dynamic.resource.ThingThemeViewHelper
import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.widget.ThingTextView

class ThingCommonParagraphWithTitleEditText : LinearLayout,
    IThingCommonParagraphWithTitleEditText {

    /**
     * Looked up in init after inflation and used only through safe calls, so a missing view makes
     * title updates do nothing.
     */
    private var tvTitle: ThingTextView? = null
    /**
     * Receives all box-related setters; each setter still updates its field when this is null.
     */
    private var pet: ThingCommonParagraphEditText? = null

    /**
     * 字符显示框间距 px
     */
    private var mTextboxSpacing = 0f

    /**
     * 字符显示框宽度 px
     */
    private var mTextboxWidth = 0f

    /**
     * 字符显示框中字符最大字符数
     */
    private var mTextboxMaxNum = 3

    /**
     * 字符显示框的文字最大输入个数
     */
    private var mTextboxMaxTextNum = 4

    /**
     * 字符框颜色
     */
    private var mEdittextColor = 0

    /**
     * 标题字体颜色
     */
    private var mTitleTextColor = 0

    private var mTitle: String? = null

    /**
     * ParagraphEditText 文本变化监听
     */
    private var mEditTextWatcher: TextWatcher? = null

    /**
     * ParagraphEditText 焦点改变监听
     */
    private var mEditTextFocusChangeListener: OnFocusChangeListener? = null

    /**
     * Both shorter constructors delegate down to the three-argument one, so init runs once per
     * instance.
     */
    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {

        // Inflating with this as root attaches the views as children, which the findViewById calls
        // below depend on.
        LayoutInflater.from(context).inflate(R.layout.thing_common_paragraph_edittext_layout, this)
        tvTitle = findViewById(R.id.tv_title)
        pet = findViewById(R.id.pet)

        // With a null context no attributes are read and initUI is skipped, so the children keep
        // their layout defaults until a setter is called.
        if (context != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ThingCommonParagraphWithTitleEditText,
                defStyleAttr,
                0
            )
            // Spacing falls back to the theme dimension thing_theme_dimen_p4, while width below
            // falls back to 0f.
            mTextboxSpacing = ThingThemeViewHelper.getDimension(
                typedArray,
                R.styleable.ThingCommonParagraphWithTitleEditText_thing_common_pwtet_textboxSpacing,
                context.resources.getDimension(R.dimen.thing_theme_dimen_p4)
            )
            mTextboxWidth =
                ThingThemeViewHelper.getDimension(
                    typedArray,
                    R.styleable.ThingCommonParagraphWithTitleEditText_thing_common_pwtet_textboxWidth,
                    0f
                )
            // The fallbacks 3 and 4 match the field initialisers, so an unset attribute leaves the
            // same value the field started with.
            mTextboxMaxNum =
                typedArray.getInt(
                    R.styleable.ThingCommonParagraphWithTitleEditText_thing_common_pwtet_textboxMaxNum,
                    3
                )
            mTextboxMaxTextNum =
                typedArray.getInt(
                    R.styleable.ThingCommonParagraphWithTitleEditText_thing_common_pwtet_textboxMaxTextNum,
                    4
                )
            // Both colours fall back to thing_theme_color_b6_n1, read through Resources.getColor
            // without a theme argument.
            mEdittextColor = ThingThemeViewHelper.getColor(
                typedArray,
                R.styleable.ThingCommonParagraphWithTitleEditText_thing_common_pwtet_edittextColor,
                context.resources.getColor(R.color.thing_theme_color_b6_n1)
            )
            mTitleTextColor = ThingThemeViewHelper.getColor(
                typedArray,
                R.styleable.ThingCommonParagraphWithTitleEditText_thing_common_pwtet_titleTextColor,
                context.resources.getColor(R.color.thing_theme_color_b6_n1)
            )
            mTitle =
                typedArray.getString(R.styleable.ThingCommonParagraphWithTitleEditText_thing_common_pwtet_title)

            // Recycled only after every attribute has been read, since a TypedArray must not be
            // used after recycle.
            typedArray.recycle()
            initUI()
        }
    }

    /**
     * Applies every stored field to the children in one pass; later setters repeat the matching
     * single call.
     */
    private fun initUI() {
        tvTitle?.text = mTitle
        tvTitle?.setTextColor(mTitleTextColor)
        pet?.setPetTextboxSpacing(mTextboxSpacing)
        pet?.setPetTextboxWidth(mTextboxWidth)
        pet?.setPetTextboxMaxNum(mTextboxMaxNum)
        pet?.setPetTextboxMaxTextNum(mTextboxMaxTextNum)
        pet?.setPetTextColor(mEdittextColor)
    }

    /**
     * The interface says this adds to the edit text's watchers rather than replacing them; the
     * field keeps only the latest one.
     */
    override fun addEditTextChangedListener(textWatcher: TextWatcher) {
        mEditTextWatcher = textWatcher
        pet?.addEditTextChangedListener(textWatcher)
    }

    override fun setEditTextFocusChangeListener(listener: OnFocusChangeListener) {
        mEditTextFocusChangeListener = listener
        pet?.setEditTextFocusChangeListener(listener)
    }

    override fun setPetTextColor(color: Int) {
        mEdittextColor = color
        pet?.setPetTextColor(color)
    }

    override fun setPetTextboxMaxNum(max: Int) {
        mTextboxMaxNum = max
        pet?.setPetTextboxMaxNum(max)
    }

    override fun setPetTextboxMaxTextNum(maxTextNum: Int) {
        mTextboxMaxTextNum = maxTextNum
        pet?.setPetTextboxMaxTextNum(maxTextNum)
    }

    override fun setPetTextboxSpacing(px: Float) {
        mTextboxSpacing = px
        pet?.setPetTextboxSpacing(px)
    }

    override fun setPetTextboxWidth(px: Float) {
        mTextboxWidth = px
        pet?.setPetTextboxWidth(px)
    }

    /**
     * The title view shows the same string the field now holds.
     */
    override fun setTitleText(title: String) {
        mTitle = title
        tvTitle?.text = mTitle
    }

    override fun setTitleTextColor(color: Int) {
        mTitleTextColor = color
        tvTitle?.setTextColor(mTitleTextColor)
    }


}

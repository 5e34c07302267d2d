/*
 * Combines a ThingEditText with a current-count label and a limit label inside an inflated
 * LinearLayout. Construction reads the limit, hint and background colour from XML attributes, and
 * initUI then applies them and registers this view as the field's text watcher and focus listener.
 * Each text change refreshes the counter before being forwarded to the single caller-supplied
 * watcher, and focus changes are forwarded the same way. Background and corner calls go to a
 * lazily created round-corner delegate.
 */
package com.calverex.smart.widget.common.edittextwithwordcount

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.calverex.smart.theme.core.color.ColorTextBlender
import com.calverex.smart.theme.dynamic.resource.ThingThemeViewHelper
import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.uicommoncomponents.ThingCommonRoundCornerDelegate
import com.calverex.smart.widget.ThingEditText
import com.calverex.smart.widget.ThingTextView

/**
 * 通用版wid：ThingEditText+当前字符数量展示+最大字符数量展示组合（ ThingEditText | tv_num / tv_countnum ）
 */
class ThingCommonEditTextWithWordCount : LinearLayout, TextWatcher, IThingCommonEditTextWithWordCount, View.OnFocusChangeListener {
    private var tvCountNum: ThingTextView? = null
    private var tvNum: ThingTextView? = null
    private var et: ThingEditText? = null
    private var wordCountNum = 0
    private var etHint: String? = null
    /**
     * Holds only one watcher, and each addEditTextChangedListener call replaces the previous one.
     */
    private var mEditTextWatcher: TextWatcher? = null
    private var mEditTextFocusChangeListener: OnFocusChangeListener? = null
    private var mEtBgColor = 0

    /**
     * Created on first use, which is parseAttrs during construction when attrs are given,
     * otherwise setEditTextBgColor in initUI.
     */
    private val roundCornerDelegate : ThingCommonRoundCornerDelegate by lazy {
        ThingCommonRoundCornerDelegate(this)
    }


    constructor(context: Context?) : this(context, null) {}

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {}

    /**
     * The other constructors chain here with null attrs and a defStyleAttr of 0, so all setup runs
     * once from this constructor.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflating with this as the root attaches the children directly, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.thing_common_edittext_with_wordcount, this)
        et = findViewById<ThingEditText>(R.id.et)
        tvNum = findViewById<ThingTextView>(R.id.tv_num)
        tvCountNum = findViewById<ThingTextView>(R.id.tv_countnum)
        // With a null context, attributes are not read and initUI is skipped, so no listeners,
        // limit, hint or colours are applied.
        if (context != null) {
            context.obtainStyledAttributes(
                attrs, R.styleable.ThingCommonEditTextWithWordCount, defStyleAttr, 0
            ).apply {
                // When the attribute is absent the limit is 0.
                wordCountNum = getInt(R.styleable.ThingCommonEditTextWithWordCount_thing_common_etwwc_wordCount, 0)
                etHint = getString(R.styleable.ThingCommonEditTextWithWordCount_thing_common_etwwc_hint)
                mEtBgColor = ThingThemeViewHelper.getColor(
                    this,
                    R.styleable.ThingCommonEditTextWithWordCount_thing_common_etwwc_backgroundColor,
                    context.resources.getColor(R.color.thing_theme_color_b3)
                )
                attrs?.let {
                    roundCornerDelegate.parseAttrs(it)
                }
            }.recycle()
            initUI()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initUI() {
        tvNum?.setText("0")
        setEditTextCountNum(wordCountNum)
        setEditTextHint(etHint)
        // This view intercepts text and focus events so it can update the counter before passing
        // them on to the caller's listeners.
        et?.addTextChangedListener(this)
        et?.onFocusChangeListener = this
        // When the focused field can scroll in either direction, the parent is told not to
        // intercept touches so that drags scroll the text. Returning false leaves normal touch
        // handling to the field.
        et?.setOnTouchListener(OnTouchListener { v, event ->
            if (v.hasFocus() && (v.canScrollVertically(-1) || v.canScrollVertically(1))) {
                // 请求父容器不拦截事件
                v.parent.requestDisallowInterceptTouchEvent(true)
            } else {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        })
        // 设置背景颜色值
        setEditTextBgColor(mEtBgColor)
    }

    override fun addEditTextChangedListener(textWatcher: TextWatcher) {
        mEditTextWatcher = textWatcher
    }

    /**
     * Counts String.length, so for example "abc" shows 3. An empty field shows 0 in the n4 theme
     * colour, and any other text uses n1.
     */
    override fun afterTextChanged(s: Editable?) {
        val content = s?.toString() ?: ""
        tvNum?.text = content.length.toString()
        if (content.isEmpty()) {
            // These fixed theme colours ignore mEtBgColor, unlike the colours derived in
            // setEditTextBgColor.
            tvNum?.setTextColor(resources.getColor(R.color.thing_theme_color_b3_n4))
        } else {
            tvNum?.setTextColor(resources.getColor(R.color.thing_theme_color_b3_n1))
        }

        mEditTextWatcher?.afterTextChanged(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        mEditTextWatcher?.beforeTextChanged(s, start, count, after)
    }

    override fun getText(): String? {
        return et?.text.toString()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        mEditTextFocusChangeListener?.onFocusChange(v, hasFocus)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        mEditTextWatcher?.onTextChanged(s, start, before, count)
    }

    override fun setCornerRadii(radii: FloatArray) {
        roundCornerDelegate.setCornerRadii(radii)
    }

    override fun setCornerRadius(radius: Float) {
        roundCornerDelegate.setCornerRadius(radius)
    }

    /**
     * Stores the limit, shows it in tvCountNum and passes it to the field's setMaxInputCount.
     */
    override fun setEditTextCountNum(countNum: Int) {
        wordCountNum = countNum

        /*
        设置最大字数
         */tvCountNum?.text = countNum.toString()

        /*
        设置可以手输的最大输入量
         */et?.setMaxInputCount(wordCountNum)
    }

    override fun setEditTextHint(hint: String?) {
        etHint = hint
        et?.hint = hint
    }

    override fun setEditTextFocusChangeListener(listener: OnFocusChangeListener) {
        mEditTextFocusChangeListener = listener
    }


    /**
     * The delegate paints the background, and the text, hint and counter colours are derived from
     * the same colour through ColorTextBlender.
     */
    override fun setEditTextBgColor(bgColor: Int) {
        mEtBgColor = bgColor

        roundCornerDelegate.setBackgroundColor(bgColor)
        et?.setHintTextColor(ColorTextBlender(mEtBgColor).n4)
        et?.setTextColor(ColorTextBlender(mEtBgColor).n1)
        if (tvNum?.text.isNullOrEmpty()) {
            tvNum?.setTextColor(ColorTextBlender(mEtBgColor).n4)
        } else {
            tvNum?.setTextColor(ColorTextBlender(mEtBgColor).n1)
        }
    }

    /**
     * EditText.setText notifies text watchers, so afterTextChanged refreshes the counter and the
     * caller's watcher also sees the change.
     */
    override fun setText(text: String) {
        et?.setText(text)
    }

    override fun setCornerRadius(radius: Float, unit: Int) {
        roundCornerDelegate.setCornerRadius(radius, unit)
    }

    override fun setCornerRadii(radii: FloatArray, unit: Int) {
        roundCornerDelegate.setCornerRadii(radii, unit)
    }
}

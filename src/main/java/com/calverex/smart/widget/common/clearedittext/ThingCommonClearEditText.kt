/*
 * A compound input view that inflates a layout holding an edit text and a clear icon, reads its
 * styled attributes (falling back to theme resources), and applies them through its own public
 * setters during construction. One internal TextWatcher and one focus listener on the edit text
 * forward events to a single optional caller watcher and focus listener, then show the clear icon
 * only while the field is focused and has text. Tapping the icon notifies the click listener,
 * empties the field, scrolls it back to the start and hides the icon. The background color is
 * shared with a round-corner delegate and also sets the derived hint, text and icon colors.
 */
package com.calverex.smart.widget.common.clearedittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.calverex.smart.theme.core.color.ColorTextBlender
import com.calverex.smart.theme.dynamic.resource.ThingThemeViewHelper
import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.uicommoncomponents.ThingCommonRoundCornerDelegate
import com.calverex.smart.widget.ThingEditText
import com.calverex.smart.widget.ThingImageView

class ThingCommonClearEditText : RelativeLayout, IClearEditText {
    private var mView: View? = null
    private var mContentView: RelativeLayout? = null
    private var mEtText: ThingEditText? = null
    private var mTextClearImg: ThingImageView? = null

    // for RoundCorner
    private val roundCornerDelegate by lazy { ThingCommonRoundCornerDelegate(this) }

    private var mEtBgColor = 0
    private var mEtClearImgTintColor = 0
    private var mEtClearDrawable: Drawable? = null
    private var mEtHint: String? = null
    /**
     * These four values are filled from attributes and kept up to date by setContentViewPadding.
     */
    private var viewPaddingTop = 0
    private var viewPaddingBottom = 0
    private var viewPaddingRight = 0
    private var viewPaddingLeft = 0

    /**
     * Only one focus listener and one watcher are held; setting either again replaces the previous
     * one.
     */
    private var mEditTextFocusChangeListener: OnFocusChangeListener? = null
    private var mEditTextWatcher: TextWatcher? = null
    private var mEtPaddingLeft = 0
    private var mEtPaddingRight = 0
    private var mEtTextSize = 0f
    /**
     * Gates setTextClearButtonVisibility: while false, the icon's visibility is left untouched and
     * no scroll happens.
     */
    private var isShowClearButton = true
    private var isSingleOmit = false
    private var mClearClickListener: OnClickListener? = null

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    private fun etTextScroll() {
        mEtText?.scrollTo(0, 0)
    }

    private fun init(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int) {
        mView = LayoutInflater.from(context).inflate(R.layout.thing_common_clearedittext_view, this)
        mContentView = findViewById(R.id.rl_content)
        mTextClearImg = findViewById(R.id.img_text_clear)
        mEtText = findViewById(R.id.et_text)
        // XORs the inner field's id with this view's id, which the View constructor has already
        // set from any android:id in attrs, so instances with different ids give their inner
        // fields different ids.
        mEtText?.id = mEtText!!.id xor id
        context?.run {
            obtainStyledAttributes(
                attrs,
                R.styleable.ThingCommonClearEditText,
                defStyleAttr,
                0
            ).run {
                mEtBgColor = ThingThemeViewHelper.getColor(
                    this,
                    R.styleable.ThingCommonClearEditText_thing_common_cet_backgroundColor,
                    context.resources.getColor(R.color.thing_theme_color_b3)
                )
                mEtClearImgTintColor = ThingThemeViewHelper.getColor(
                    this,
                    R.styleable.ThingCommonClearEditText_thing_common_cet_deleteIconTintColor,
                    context.resources.getColor(R.color.thing_theme_color_b3_n4)
                )
                // May be null when the attribute is missing; a bundled default drawable is
                // substituted after the array is recycled.
                mEtClearDrawable =
                    ThingThemeViewHelper.getDrawable(this, R.styleable.ThingCommonClearEditText_thing_common_cet_deleteIcon)
                mEtHint = getString(R.styleable.ThingCommonClearEditText_thing_common_cet_hint)
                isShowClearButton = getBoolean(
                    R.styleable.ThingCommonClearEditText_thing_common_cet_showClearButton,
                    true
                )
                viewPaddingTop = ThingThemeViewHelper.getDimensionPixelSize(
                    this,
                    R.styleable.ThingCommonClearEditText_thing_common_cet_paddingTop,
                    context.resources.getDimensionPixelSize(R.dimen.thing_theme_dimen_p4)
                )
                viewPaddingBottom = ThingThemeViewHelper.getDimensionPixelSize(
                    this,
                    R.styleable.ThingCommonClearEditText_thing_common_cet_paddingBottom,
                    context.resources.getDimensionPixelSize(R.dimen.thing_theme_dimen_p4)
                )
                viewPaddingLeft = ThingThemeViewHelper.getDimensionPixelSize(
                    this,
                    R.styleable.ThingCommonClearEditText_thing_common_cet_paddingLeft,
                    context.resources.getDimensionPixelSize(R.dimen.thing_theme_dimen_p4)
                )
                viewPaddingRight = ThingThemeViewHelper.getDimensionPixelSize(
                    this,
                    R.styleable.ThingCommonClearEditText_thing_common_cet_paddingRight,
                    context.resources.getDimensionPixelSize(R.dimen.thing_theme_dimen_p4)
                )
                // Read in pixels and later applied with COMPLEX_UNIT_PX, so the size is not scaled
                // a second time.
                mEtTextSize = ThingThemeViewHelper.getDimension(
                    this,
                    R.styleable.ThingCommonClearEditText_thing_common_cet_textSize,
                    context.resources.getDimension(R.dimen.thing_theme_dimen_t6)
                )
                isSingleOmit = getBoolean(R.styleable.ThingCommonClearEditText_thing_common_cet_isSingleOmit, false)
                // Applied directly to the already-found edit text; a missing attribute passes 0
                // through unchanged.
                setMaxInputCount(getInt(R.styleable.ThingCommonClearEditText_thing_common_cet_maxInputCount, 0))
                recycle()
            }
            // Corner attributes are parsed before initUI, so the delegate has its shape before
            // setEditTextBackgroundColor hands it a color.
            attrs?.let { roundCornerDelegate.parseAttrs(it) }
            if (null == mEtClearDrawable) {
                mEtClearDrawable =
                    context.resources.getDrawable(R.drawable.thing_common_input_delete_ic3_n4)
            }
            initUI()
        }
    }

    /**
     * Order matters: the icon must be set before any tint, since tinting re-applies the current
     * drawable. setEditTextBackgroundColor tints the icon with a derived color, and the next line
     * then overrides it with the attribute tint, so the configured tint wins.
     */
    private fun initUI() {
        mEtText?.setSingleOmit(isSingleOmit)
        setContentViewPadding(viewPaddingLeft, viewPaddingTop, viewPaddingRight, viewPaddingBottom)
        setClearIcon(mEtClearDrawable)
        setEditTextBackgroundColor(mEtBgColor)
        setEditClearImgTintColor(mEtClearImgTintColor)
        setEditHint(mEtHint)
        setEditTextSize(mEtTextSize)
        // When isShowClearButton is false this call does nothing, so the icon keeps its layout
        // visibility.
        setTextClearButtonVisibility(GONE)
        setListener()
    }

    private fun setListener() {
        // The caller's listener runs before the text is cleared, so it can still read the old
        // content.
        mTextClearImg?.setOnClickListener {
            this@ThingCommonClearEditText.mClearClickListener?.onClick(it)
            setEditTextStr("")
            etTextScroll()
            setTextClearButtonVisibility(GONE)
        }
        mEtText?.addTextChangedListener(object : TextWatcher {
            // For example, typing "a" while focused shows the icon; text set from code while
            // unfocused hides it.
            override fun afterTextChanged(s: Editable) {
                mEditTextWatcher?.afterTextChanged(s)
                setTextClearButtonVisibility(
                    if (s.isNotEmpty() && mEtText?.hasFocus() == true) VISIBLE else GONE
                )
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                mEditTextWatcher?.beforeTextChanged(s, start, count, after)
            }

            // This callback only ever shows the icon; hiding is left to afterTextChanged.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s) && mEtText?.hasFocus() == true) {
                    setTextClearButtonVisibility(VISIBLE)
                }
                mEditTextWatcher?.onTextChanged(s, start, before, count)
            }

        })
        // Replaces any focus listener set directly on getEditText(), so callers must use
        // setEditTextFocusChangeListener instead.
        mEtText?.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            mEditTextFocusChangeListener?.onFocusChange(v, hasFocus)
            if (hasFocus) {
                // Uses the trimmed content, so a field holding only "  " does not show the icon on
                // focus, though typing those spaces does show it via onTextChanged.
                if (!TextUtils.isEmpty(getEditTextContent())) {
                    setTextClearButtonVisibility(VISIBLE)
                }
            } else {
                setTextClearButtonVisibility(GONE)
            }
            // Posted so the single-omit text update runs after the focus change has finished.
            post {
                mEtText?.setSingleOmitText(hasFocus)
            }
        }
    }

    /**
     * Set whether to display the clear button
     */
    private fun setTextClearButtonVisibility(visibility: Int) {
        if (isShowClearButton) {
            mTextClearImg?.visibility = visibility
            etTextScroll()
        }
    }

    /**
     * Replaces any earlier watcher rather than adding another.
     */
    override fun addEditTextChangedListener(textWatcher: TextWatcher) {
        mEditTextWatcher = textWatcher
    }

    override fun clearEditTextFocus() {
        mEtText?.clearFocus()
    }

    override fun getEditText(): ThingEditText? {
        return mEtText
    }

    /**
     * Trims leading and trailing characters with codes up to 32 (space and control characters).
     * For " ab ", st moves to 1 at 'a', then end drops from 3 to 2 at 'b', giving "ab". For "" the
     * loop never runs and the result is ""; for "   " st passes end and the result is "".
     */
    override fun getEditTextContent(): String {
        val content = mEtText?.text.toString()
        var st = 0
        var end = content.length - 1
        var startSet = false
        while (st <= end) {
            val index = if (startSet) end else st
            val charAt = content[index]
            val trim = charAt.code <= 32
            if (startSet) {
                if (trim) {
                    end--
                } else {
                    break
                }
            } else {
                if (trim) {
                    st++
                } else {
                    startSet = true
                }
            }
        }
        return content.subSequence(st, end + 1).toString()
    }

    override fun setClearClickListener(listener: OnClickListener) {
        mClearClickListener = listener
    }

    /**
     * A null drawable leaves the current image in place.
     */
    override fun setClearIcon(etDeleteIcon: Drawable?) {
        etDeleteIcon?.let {
            mTextClearImg?.setImageDrawable(it)
        }
    }

    /**
     * Stores the values as well as applying them, keeping the padding fields in step with the
     * view.
     */
    override fun setContentViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        viewPaddingLeft = left
        viewPaddingTop = top
        viewPaddingRight = right
        viewPaddingBottom = bottom
        mContentView?.setPadding(left, top, right, bottom)
    }

    override fun setCornerRadii(radii: FloatArray) {
        roundCornerDelegate.setCornerRadii(radii)
    }

    override fun setCornerRadius(radius: Float) {
        roundCornerDelegate.setCornerRadius(radius)
    }

    /**
     * Passes the icon's current drawable back to ThingImageView together with the tint color.
     */
    override fun setEditClearImgTintColor(imgTintColor: Int) {
        mTextClearImg?.setImageDrawable(mTextClearImg?.drawable, imgTintColor)
    }

    /**
     * A null hint leaves the existing hint unchanged.
     */
    override fun setEditHint(etHint: String?) {
        etHint?.run {
            mEtText?.hint = this
        }
    }

    /**
     * Hint, text and icon tint are all derived from the background through ColorTextBlender, so
     * calling this after setEditClearImgTintColor overwrites a custom tint.
     */
    override fun setEditTextBackgroundColor(etBgColor: Int) {
        roundCornerDelegate.setBackgroundColor(etBgColor)
        mEtText?.setBackgroundColor(etBgColor)
        mEtText?.setHintTextColor(ColorTextBlender(etBgColor).n4)
        mEtText?.setTextColor(ColorTextBlender(etBgColor).n1)
        setEditClearImgTintColor(ColorTextBlender(etBgColor).n4)
    }

    override fun setEditTextFocusChangeListener(listener: OnFocusChangeListener) {
        mEditTextFocusChangeListener = listener
    }

    /**
     * The size is taken as raw pixels, matching the value read in init.
     */
    override fun setEditTextSize(textSize: Float) {
        mEtText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * setText fires the watchers, which update the icon, before the single-omit text is refreshed
     * for the current focus state.
     */
    override fun setEditTextStr(str: String) {
        mEtText?.setText(str)
        mEtText?.setSingleOmitText(mEtText?.isFocused == true)
    }

    /**
     * Disabling also turns the clear-button flag off, and enabling turns it on even if the
     * attribute had set it false. An icon that is already visible is not hidden here.
     */
    override fun setEnable(enable: Boolean) {
        this.isEnabled = enable
        mEtText?.isEnabled = enable
        setShowClearButton(enable)
    }

    override fun setImeOptions(imeOptions: Int) {
        mEtText?.imeOptions = imeOptions
    }

    override fun setMaxInputCount(maxCount: Int) {
        mEtText?.setMaxInputCount(maxCount)
    }

    override fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        mEtText?.setOnEditorActionListener(listener)
    }

    /**
     * Only stores the flag; the icon's current visibility changes on the next text or focus event.
     */
    override fun setShowClearButton(show: Boolean) {
        isShowClearButton = show
    }

    /**
     * This stores the flag and applies it to the edit text.
     */
    override fun setSigleOmit(isSingleOmit: Boolean) {
        this.isSingleOmit = isSingleOmit
        mEtText?.setSingleOmit(isSingleOmit)
    }

    /**
     * The radii and unit are passed unchanged to the round-corner delegate.
     */
    override fun setCornerRadii(
        radii: FloatArray,
        unit: Int
    ) {
        roundCornerDelegate.setCornerRadii(radii, unit)
    }

    override fun setCornerRadius(radius: Float, unit: Int) {
        roundCornerDelegate.setCornerRadius(radius, unit)
    }
}

/*
 * A compound view that inflates an edit field and a clear image, reads styled attributes once at
 * construction, and applies them through its own public setters. An internal TextWatcher and focus
 * listener show the clear image only while the field is focused and holds text. They also forward
 * each event to at most one outer watcher and one outer focus listener. The hint, text, floating
 * label and clear-icon colours are derived from the background colour through ColorTextBlender.
 * Corner rounding is handed to a delegate.
 */
package com.calverex.smart.widget.common.materialclearedittext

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
import androidx.annotation.ColorInt
import com.calverex.smart.theme.core.color.ColorTextBlender
import com.calverex.smart.theme.dynamic.resource.ThingThemeViewHelper
import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.uicommoncomponents.ThingCommonRoundCornerDelegate
import com.calverex.smart.widget.ThingEditText
import com.calverex.smart.widget.ThingImageView

/**
 * ClassName: ThingCommonMaterialClearEditText
 * Description: 基于谷歌浮标控件，实现的编辑框，会依据内容，判断是否显示删除按钮
 */
class ThingCommonMaterialClearEditText : RelativeLayout, IMaterialClearEditText {

    /**
     * When false, setTextClearButtonVisibility does nothing, so the clear image keeps whatever
     * visibility it last had.
     */
    private var isShowClearButton = true

    private var isSingleOmit: Boolean = false

    private var mEtBgColor = 0

    private var mEtClearImgTintColor = 0

    /**
     * Comes from the deleteIcon attribute, or the built-in delete drawable when that attribute is
     * absent.
     */
    private var mEtClearDrawable: Drawable? = null

    private var mEtHint: String? = null

    private var mTextClearImg: ThingImageView? = null

    private var mEtText: ThingCommonMaterialEditText? = null

    /**
     * Runs before the field is emptied, so this listener still sees the old text.
     */
    private var mClearClickListener: OnClickListener? = null

    private var mEditTextWatcher: TextWatcher? = null

    private var mEditTextFocusChangeListener: View.OnFocusChangeListener? = null

    /**
     * inflate with a root returns that root, so this holds this layout itself and
     * setContentViewPadding pads the whole view.
     */
    private var mContentView: View? = null

    /**
     * Lazy, so it is created on first use: parseAttrs in init, or the first colour or corner
     * setter.
     */
    private val roundCornerDelegate: ThingCommonRoundCornerDelegate by lazy {
        ThingCommonRoundCornerDelegate(this)
    }

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors end here, so init runs exactly once, after the RelativeLayout is
     * built.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Resets the inner field's scroll to its origin. It runs after clearing and on every
     * clear-button visibility change.
     */
    private fun etTextScroll(){
        mEtText?.scrollTo(0, 0)
    }

    /**
     * The layout is attached to this view, so findViewById can resolve both children right away.
     * With a null context no attributes are read and initUI never runs, which leaves no listeners
     * attached.
     */
    private fun init(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int) {
        //初始化根布局
        mContentView = LayoutInflater.from(context)
            .inflate(R.layout.thing_common_clearedittext_material_view, this)
        //初始化控件引用
        mTextClearImg = findViewById(R.id.img_text_clear)
        mEtText = findViewById(R.id.met_text)
        //读取自定义样式
        if (context != null) {
            // defStyleAttr lets theme defaults fill attributes missing from XML; defStyleRes is 0.
            val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.ThingCommonMaterialClearEditText, defStyleAttr, 0
            )
            mEtBgColor = ThingThemeViewHelper.getColor(array,
                R.styleable.ThingCommonMaterialClearEditText_thing_common_mcet_background,
                context.resources.getColor(R.color.thing_theme_color_b1)
            )
            mEtClearImgTintColor = ThingThemeViewHelper.getColor(
                array,
                R.styleable.ThingCommonMaterialClearEditText_thing_common_mcet_deleteIconTintColor,
                context.resources.getColor(R.color.thing_theme_color_b3_n4)
            )
            mEtClearDrawable = ThingThemeViewHelper.getDrawable(
                array, R.styleable.ThingCommonMaterialClearEditText_thing_common_mcet_deleteIcon
            )
            mEtHint = array.getString(R.styleable.ThingCommonMaterialClearEditText_thing_common_mcet_hint)
            isShowClearButton = array.getBoolean(R.styleable.ThingCommonMaterialClearEditText_thing_common_mcet_showClearButton, true)
            isSingleOmit = array.getBoolean(R.styleable.ThingCommonMaterialClearEditText_thing_common_mcet_isSingleOmit, false)

            // The TypedArray must not be read after recycle, so every attribute read comes before
            // this line.
            array.recycle()

            // Corners are parsed only when XML attributes exist; the default radius is the c3_2
            // dimension.
            attrs?.let { roundCornerDelegate.parseAttrs(it, context.resources.getDimension(R.dimen.thing_theme_dimen_c3_2)) }

            if (null == mEtClearDrawable) {
                mEtClearDrawable = context.resources.getDrawable(R.drawable.thing_common_input_delete_ic3_n4)
            }

            // Runs last because it reads every field set above.
            initUI()
        }
    }

    /**
     * Order matters here. setClearIcon comes first because tinting re-applies the image's current
     * drawable. setEditTextBackgroundColor then tints the icon with the background's n4, and the
     * next call replaces that tint with the attribute's colour.
     */
    private fun initUI() {
        mEtText?.setSingleOmit(isSingleOmit)

        // 设置属性
        setClearIcon(mEtClearDrawable)

        setEditTextBackgroundColor(mEtBgColor)

        setEditClearImgTintColor(mEtClearImgTintColor)

        setEditHint(mEtHint)
        // Starts hidden because the field has no focus yet.
        setTextClearButtonVisibility(View.GONE)

        setListener()
    }

    private fun setListener() {
        // 清空
        mTextClearImg?.setOnClickListener { v: View? ->
            mClearClickListener?.onClick(v)
            // This also fires the internal watcher, which forwards the change to any outer
            // watcher.
            mEtText?.setText("")
            etTextScroll()
            setTextClearButtonVisibility(GONE)
        }
        // EditText 内容监听
        mEtText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (null != mEditTextWatcher) mEditTextWatcher?.beforeTextChanged(
                    s,
                    start,
                    count,
                    after
                )
            }

            // Only shows the button; hiding is left to afterTextChanged.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 当内容变化后的大小不为0 时显示删除按钮
                if (!TextUtils.isEmpty(s) && mEtText?.hasFocus() == true) {
                    setTextClearButtonVisibility(VISIBLE)
                }
                if (null != mEditTextWatcher) mEditTextWatcher?.onTextChanged(
                    s,
                    start,
                    before,
                    count
                )
            }

            // Recomputes visibility both ways. Deleting the last character gives an empty s and
            // hides the button; typing "a" while focused shows it.
            override fun afterTextChanged(s: Editable) {
                if (null != mEditTextWatcher) mEditTextWatcher?.afterTextChanged(s)
                //edittext长度不为零的时候显示
                setTextClearButtonVisibility(
                    if (s.isNotEmpty() && mEtText?.hasFocus() == true) VISIBLE else GONE
                )
            }
        })
        mEtText?.onFocusChangeListener = OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (mEditTextFocusChangeListener != null) mEditTextFocusChangeListener?.onFocusChange(
                v,
                hasFocus
            )

            // 得到焦点，且当前text 不为空的时候，删除键可见，否则不可见
            if (hasFocus) {
                // Uses the trimmed content, so text of only spaces keeps the button hidden on
                // focus gain, even though typing those spaces showed it.
                if (!TextUtils.isEmpty(getEditTextContent())) {
                    setTextClearButtonVisibility(VISIBLE)
                }
            } else {
                setTextClearButtonVisibility(GONE)
            }

            // Posted, so the single-omit refresh runs after this focus callback returns.
            post { mEtText?.setSingleOmitText(hasFocus) }
        }
    }

    /**
     * Every visibility change goes through here, so turning isShowClearButton off freezes the
     * image's state.
     */
    private fun setTextClearButtonVisibility(visibility: Int) {
        if (isShowClearButton) {
            mTextClearImg?.visibility = visibility
            etTextScroll()
        }
    }

    /**
     * A null hint is ignored and the existing hint stays.
     */
    override fun setEditHint(etHint: String?) {
        etHint?.let { mEtText?.setHint(it) }
    }

    /**
     * Fires the watchers, then refreshes single-omit display for the current focus state.
     */
    override fun setEditTextStr(str: String) {
        mEtText?.setText(str)

        mEtText?.setSingleOmitText(mEtText?.isFocused ?: false)
    }

    /**
     * NOTE: 这里deleteIconTintColor 应该跟背景色区分开，并解耦
     */

    override fun setEditTextBackgroundColor(@ColorInt etBgColor: Int) {
        // Derives shades from the background colour: n4 for the hint, n1 for the text, n3 for the
        // floating label, and n4 for the clear icon. Calling this later overrides any earlier
        // setEditClearImgTintColor.
        roundCornerDelegate.setBackgroundColor(etBgColor)

        // 提醒字体颜色
        mEtText?.setHintTextColor(ColorTextBlender(etBgColor).n4)
        // EditText 字体颜色
        mEtText?.setTextColor(ColorTextBlender(etBgColor).n1)
        // 浮动提示的字的颜色
        mEtText?.setFloatingLabelTextColor(ColorTextBlender(etBgColor).n3)
        setEditClearImgTintColor(ColorTextBlender(etBgColor).n4)
    }

    /**
     * Re-sets the image's current drawable with the tint, so it affects whichever icon
     * setClearIcon last installed.
     */
    override fun setEditClearImgTintColor(@ColorInt imgTintColor: Int) {
        mTextClearImg?.let {
            mTextClearImg?.setImageDrawable(it.drawable, imgTintColor)
        }
    }

    override fun setClearClickListener(listener: OnClickListener) {
        mClearClickListener = listener
    }

    override fun setEditTextFocusChangeListener(listener: OnFocusChangeListener) {
        mEditTextFocusChangeListener = listener
    }

    override fun clearEditTextFocus() {
        mEtText?.clearFocus()
    }

    /**
     * A null icon is ignored and the current drawable stays.
     */
    override fun setClearIcon(etDeleteIcon: Drawable?) {
        etDeleteIcon?.let {
            mTextClearImg?.setImageDrawable(it)
        }
    }

    override fun addEditTextChangedListener(textWatcher: TextWatcher) {
        mEditTextWatcher = textWatcher
    }

    /**
     * Trims both ends, dropping spaces and control characters (every char up to ' ').
     */
    override fun getEditTextContent(): String = mEtText?.text.toString().trim { it <= ' ' }

    override fun getEditText(): ThingEditText? = mEtText

    /**
     * Affects only later visibility changes; the image's current visibility is left as is.
     */
    override fun setShowClearButton(show: Boolean) {
        isShowClearButton = show
    }

    /**
     * Stored and pushed to the inner field at once.
     */
    override fun setSigleOmit(isSingleOmit: Boolean) {
        this.isSingleOmit = isSingleOmit
        mEtText?.setSingleOmit(isSingleOmit)
    }

    override fun setEditTextSize(textSize: Float) {
        // The size is in raw pixels, not scaled sp.
        mEtText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    override fun setContentViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        mContentView?.setPadding(left, top, right, bottom)
    }

    /**
     * The four corner setters only forward to the delegate; the unit overloads pass the unit
     * through unchanged.
     */
    override fun setCornerRadii(radii: FloatArray, unit: Int) {
        roundCornerDelegate.setCornerRadii(radii, unit)
    }

    override fun setCornerRadius(radius: Float, unit: Int) {
        roundCornerDelegate.setCornerRadius(radius, unit)
    }

    override fun setCornerRadii(radii: FloatArray) {
        roundCornerDelegate.setCornerRadii(radii)
    }

    override fun setCornerRadius(radius: Float) {
        roundCornerDelegate.setCornerRadius(radius)
    }

}

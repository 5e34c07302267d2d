/*
 * A search bar view. onInit reads styled attributes for the background, edit background color,
 * height, search icon and top and bottom padding, falls back to bundled resources, then applies
 * them to the child views and wires their listeners. Focus, text, cancel and search-icon events
 * are forwarded to single caller-set callbacks. Focus or non-empty text decides whether the cancel
 * button shows, and setShowCancel animates the search box width and the cancel button's right
 * margin by the cancel button's width. Every child access is null-safe, so nothing is applied
 * unless onCustomLayoutInflated has filled the views before onInit.
 */
package com.calverex.smart.widget.common.searchview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.calverex.smart.theme.dynamic.resource.ThingThemeViewHelper
import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.widget.ThingImageView
import com.calverex.smart.widget.ThingTextView
import com.calverex.smart.widget.common.clearedittext.ThingCommonClearEditText

/**
 * 通用搜索栏
 */
class ThingCommonSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseThingCommonSearchWidget(context, attrs, defStyleAttr), IThingCommonSearchView {
    /**
     * Child views looked up in onCustomLayoutInflated; they stay null until then, and each setter
     * quietly does nothing while they are null.
     */
    private var rlContent: RelativeLayout? = null
    private var llSearch: LinearLayout? = null
    private var imgSearch: ThingImageView? = null
    private var cet: ThingCommonClearEditText? = null
    private var tvCancel: ThingTextView? = null
    /**
     * Attribute values kept between reading them in onInit and applying them in initUI; svBg is
     * also updated by setSearchViewBackground.
     */
    private var svBg: Drawable? = null
    private var mEtBgColor = 0
    private var svHeight = 0
    private var mSearchDrawable: Drawable? = null
    private var svPaddingTop = 0
    private var svPaddingBottom = 0

    /**
     * EditText内容改变监听
     */
    private var mEditTextWatcher: TextWatcher? = null

    private var isShowCancel = false

    /**
     * 真正的搜索触发监听
     */
    private var mSearchListener: SearchClickCallBack? = null

    /**
     * EditText焦点改变监听
     */
    private var mEditTextFocusChangeListener: OnFocusChangeListener? = null

    /**
     * 取消按钮监听
     */
    private var mCancelClickListener: OnClickListener? = null

    /**
     * Last focus state seen from the edit text, kept so a text change can combine it with the
     * emptiness check.
     */
    private var cetHasFocus = false
    /**
     * Cached widths, with 0 meaning not measured yet; llSearchWidth is the wide state used while
     * the cancel button is hidden, and the narrow state is llSearchWidth minus tvCancelWidth.
     */
    private var llSearchWidth = 0
    private var tvCancelWidth = 0
    /**
     * The attributes are read into fields first because initUI applies those fields; listeners are
     * attached afterwards.
     */
    override fun onInit(attrs: AttributeSet?) {
        context?.run {
            val array = obtainStyledAttributes(attrs, R.styleable.ThingCommonSearchView)
            svBg = ThingThemeViewHelper.getDrawable(
                array, R.styleable.ThingCommonSearchView_thing_common_sv_background
            )
            mEtBgColor = ThingThemeViewHelper.getColor(
                array, R.styleable.ThingCommonSearchView_thing_common_sv_editBackgroundColor,
                resources.getColor(R.color.thing_theme_color_b1)
            )
            svHeight = ThingThemeViewHelper.getDimensionPixelSize(
                array, R.styleable.ThingCommonSearchView_thing_common_sv_height,
                resources.getDimensionPixelSize(R.dimen.thing_dp_36)
            )
            svPaddingTop = ThingThemeViewHelper.getDimensionPixelSize(
                array, R.styleable.ThingCommonSearchView_thing_common_sv_paddingTop,
                resources.getDimensionPixelSize(R.dimen.thing_theme_dimen_p1)
            )
            svPaddingBottom = ThingThemeViewHelper.getDimensionPixelSize(
                array, R.styleable.ThingCommonSearchView_thing_common_sv_paddingBottom,
                resources.getDimensionPixelSize(R.dimen.thing_theme_dimen_p1)
            )
            mSearchDrawable = ThingThemeViewHelper.getDrawable(
                array, R.styleable.ThingCommonSearchView_thing_common_sv_searchIcon
            )
            // Recycled right after the last read; the fallback checks below only use the
            // already-copied fields.
            array.recycle()
            // Drawables have no default in the read calls, so a missing attribute is replaced here
            // with the bundled gray background and search icon.
            if (svBg == null) {
                svBg = resources.getDrawable(R.drawable.thing_common_searchview_bg_gray)
            }
            if (mSearchDrawable == null) {
                mSearchDrawable = resources.getDrawable(R.drawable.thing_common_ic_search)
            }
        }

        initUI()
        initListener()
    }

    /**
     * Each inner listener calls the caller's callback first, then runs this view's own
     * cancel-button logic.
     */
    private fun initListener() {
        imgSearch?.setOnClickListener {
            mSearchListener?.onClickCallBack(getInputText())
        }

        // 设置EditText焦点监听
        cet?.setEditTextFocusChangeListener { v, hasFocus ->
            mEditTextFocusChangeListener?.onFocusChange(v, hasFocus)
            // 焦点状态 和 内容输入为空 影响取消按钮的显示与隐藏
            cetHasFocus = hasFocus
            // Cancel stays visible while focused or while text remains, e.g. losing focus with
            // "ab" typed keeps it shown, losing focus with empty text hides it.
            setShowCancel(cetHasFocus || cet?.getEditTextContent()?.isNotEmpty() ?: false)
        }

        // 设置EditText内容监听
        cet?.addEditTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                mEditTextWatcher?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mEditTextWatcher?.onTextChanged(s, start, before, count)
            }

            // Re-checks visibility on every edit, so typing while unfocused also shows the cancel
            // button.
            override fun afterTextChanged(editable: Editable?) {
                mEditTextWatcher?.afterTextChanged(editable)
                // 只用于内容改变 配合 焦点改变监听 影响取消按钮的显示与隐藏
                setShowCancel(cetHasFocus || cet?.getEditTextContent()?.isNotEmpty() ?: false)
            }

        })

        // 设置取消按钮的点击监听，除设置外部监听之外还要清空EditText并清除焦点
        tvCancel?.setOnClickListener { v ->
            mCancelClickListener?.onClick(v)
            // The text is cleared before focus so that the focus-loss check sees empty content and
            // hides the cancel button.
            cet?.setEditTextStr("")
            cet?.clearEditTextFocus()
        }
    }

    /**
     * UI绘制
     */
    private fun initUI() {
        // 内容区域的背景
        setSearchViewBackground(svBg)
        // EditText的背景色
        setSearchEditBackgroud(mEtBgColor)
        // content的高度
        setSearchHeight(svHeight)
        // 放大镜
        setSearchIcon(mSearchDrawable)
        // 内容顶部的间距
        setSearchPaddingTop(svPaddingTop)
        // content底部的间距
        setSearchPaddingBottom(svPaddingBottom)

        // 取消按钮偏移 适应
        llSearch?.post {
            // post defers the read until after layout, when the width is measured; a missing view
            // leaves 0.
            llSearchWidth = llSearch?.width ?: 0
        }
        tvCancel?.post {
            tvCancelWidth = tvCancel?.width ?: 0
        }
    }

    /**
     * A null icon is ignored and the current image stays.
     */
    override fun setSearchIcon(searchIcon: Drawable?) {
        searchIcon?.let { imgSearch?.setImageDrawable(it) }
    }

    /**
     * A null drawable is ignored; otherwise it is remembered in svBg and applied to the search
     * box.
     */
    override fun setSearchViewBackground(bg: Drawable?) {
        bg?.run {
            svBg = this
            llSearch?.background = this
        }
    }

    override fun setSearchEditBackgroud(bgColor: Int) {
        cet?.setEditTextBackgroundColor(bgColor)
    }

    override fun setSearchHeight(svHeight: Int) {
        // Only the existing layout params are changed; no layout is requested here.
        llSearch?.layoutParams?.run {
            this.height = svHeight
        }
    }

    /**
     * Only the top padding changes; the other three sides keep their current values.
     */
    override fun setSearchPaddingTop(paddingTop: Int) {
        rlContent?.let {
            it.setPadding(
                it.paddingLeft,
                paddingTop,
                it.paddingRight,
                it.paddingBottom
            )
        }
    }

    /**
     * Only the bottom padding changes; the other three sides keep their current values.
     */
    override fun setSearchPaddingBottom(paddingBottom: Int) {
        rlContent?.let {
            it.setPadding(
                it.paddingLeft,
                it.paddingTop,
                it.paddingRight,
                paddingBottom
            )
        }
    }

    /**
     * Public, so callers can force the state; the listeners above call it on every focus and text
     * change.
     */
    fun setShowCancel(isShowCancel: Boolean) {
        this.isShowCancel = isShowCancel
        animateWidth(isShowCancel)
    }

    private fun animateWidth(isShowCancel: Boolean) {
        // If the posted measurements have not run yet or returned 0, widths are measured again on
        // demand.
        if (llSearchWidth == 0 || tvCancelWidth == 0) {
            llSearchWidth = llSearch?.width ?: 0
            tvCancelWidth = tvCancel?.width ?: 0
        }
        // Still unmeasured means no animation at all, so the state is not shown visually.
        if (llSearchWidth == 0 || tvCancelWidth == 0) {
            return
        }

        // Runs only from the matching resting width. With llSearchWidth 300 and tvCancelWidth 60,
        // show needs width 300 and hide needs 240; repeated calls and calls mid-animation return
        // here.
        if (isShowCancel && llSearch?.width != llSearchWidth ||
            !isShowCancel && llSearch?.width != llSearchWidth - tvCancelWidth
        ) {
            return
        }
        // Show animates 300 to 240, and hide animates 240 to 300.
        val from = if (isShowCancel) llSearchWidth else llSearchWidth - tvCancelWidth
        val to = if (isShowCancel) llSearchWidth - tvCancelWidth else llSearchWidth
        val valueAnimator = ValueAnimator.ofInt(from, to)
        valueAnimator.addUpdateListener {
            val newWidth = it.animatedValue as Int
            llSearch?.run {
                this.layoutParams.width = newWidth
                this.requestLayout()
            }
        }
        // The margin moves by the cancel button's own width: show goes from -60 to 0, and hide
        // goes from 0 to -60.
        val fromMargin = if (isShowCancel) (-tvCancelWidth) else 0
        val toMargin = if (isShowCancel) 0 else (-tvCancelWidth)
        val marginAnimator = ValueAnimator.ofInt(fromMargin, toMargin)
        marginAnimator.addUpdateListener {
            val newMargin = it.animatedValue as Int
            tvCancel?.run {
                // The cast requires the cancel button's parent to be a RelativeLayout, otherwise
                // it throws.
                val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
                layoutParams.rightMargin = newMargin
                this.requestLayout()
            }
        }

        // Both animators share one duration and start together, so width and margin stay in step.
        valueAnimator.duration = 200
        marginAnimator.duration = 200

        valueAnimator.start()
        marginAnimator.start()
    }

    /**
     * Each of these setters holds a single callback; a later call replaces the earlier one.
     */
    override fun setCancelClickListener(listener: OnClickListener) {
        mCancelClickListener = listener
    }

    /**
     * Holds only one watcher; a second call replaces the first rather than adding to it.
     */
    override fun addEditTextChangedListener(textWatcher: TextWatcher) {
        mEditTextWatcher = textWatcher
    }

    override fun setEditTextFocusChangeListener(listener: OnFocusChangeListener) {
        mEditTextFocusChangeListener = listener
    }

    /**
     * Returns the same edit text as getSearchEditText.
     */
    override fun getCommonClearEditText(): ThingCommonClearEditText? {
        return cet
    }

    override fun setSearchClickListener(searchListener: SearchClickCallBack) {
        mSearchListener = searchListener
    }

    /**
     * Returns an empty string when the edit text is absent or its content is null.
     */
    override fun getInputText(): String {
        return cet?.getEditTextContent() ?: ""
    }

    /**
     * The ids must exist in the layout returned by getCustomLayoutId; an id that is not found
     * leaves its field null.
     */
    override fun onCustomLayoutInflated() {
        rlContent = findViewById(R.id.rl_content)
        llSearch = findViewById(R.id.ll_search)
        imgSearch = findViewById(R.id.thing_img_search)
        cet = findViewById(R.id.thing_common_cet)
        tvCancel = findViewById(R.id.thing_tv_cancel)
    }

    override fun getCustomLayoutId() = R.layout.thing_common_searchview

    override fun getSearchEditText(): ThingCommonClearEditText? {
        return cet
    }

}

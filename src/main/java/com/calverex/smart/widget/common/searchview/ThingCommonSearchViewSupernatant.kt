/*
 * Builds a search bar from an inflated layout that holds a container, a search icon and a
 * clearable edit text, styled by the ThingCommonSearchView attributes. onCustomLayoutInflated
 * finds the three child views. onInit reads the background, height and icon, falls back to bundled
 * resources, then applies them to those views and wires the listeners. Clicking the icon passes
 * the current input to the registered SearchClickCallBack, and edit-text changes are relayed to
 * one caller-supplied TextWatcher. The setters act only on views already found, so they take
 * effect only after onCustomLayoutInflated has run.
 */
package com.calverex.smart.widget.common.searchview

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.LinearLayout

import com.calverex.smart.theme.dynamic.resource.ThingThemeViewHelper
import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.widget.ThingImageView
import com.calverex.smart.widget.common.clearedittext.ThingCommonClearEditText

/**
 * @description to combine ThingCommonClearEditText and SearchView. ThingCommonClearEditText +
 * SearchView ->ThingCommonSearchViewSupernatant
 */
class ThingCommonSearchViewSupernatant @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseThingCommonSearchWidget(context, attrs, defStyleAttr), IThingCommonSearchViewSupernatant {

    /**
     * After onInit this holds either the styled attribute or the bundled fallback, and
     * setSearchViewBackground replaces it with any non-null drawable.
     */
    private var svBg: Drawable? = null

    private var svHeight: Int = 0

    private var mSearchDrawable: Drawable? = null
    /**
     * Single slots: a later setSearchClickListener or addEditTextChangedListener call replaces the
     * earlier listener instead of adding another.
     */
    private var mSearchListener: SearchClickCallBack? = null
    private var mEditTextWatcher: TextWatcher? = null

    private var llSearch: LinearLayout? = null
    private var imgSearch: ThingImageView? = null
    private var cet: ThingCommonClearEditText? = null

    override fun onInit(attrs: AttributeSet?) {
        context?.apply {
            this.obtainStyledAttributes(attrs, R.styleable.ThingCommonSearchView).apply {
                svBg = ThingThemeViewHelper.getDrawable(
                    this,
                    R.styleable.ThingCommonSearchView_thing_common_sv_background
                )

                svHeight = ThingThemeViewHelper.getDimensionPixelSize(
                    this,
                    R.styleable.ThingCommonSearchView_thing_common_sv_height,
                    resources.getDimensionPixelSize(R.dimen.thing_dp_48)
                )

                mSearchDrawable = ThingThemeViewHelper.getDrawable(
                    this,
                    R.styleable.ThingCommonSearchView_thing_common_sv_searchIcon
                )
                // The TypedArray is recycled once all three values are read; the fallbacks below
                // use resources only, not the array.
                recycle()
            }

            // The bundled background is used only when the attribute gave no drawable.
            svBg = svBg ?: resources.getDrawable(
                R.drawable.thing_common_searchview_bg_b2
            )

            mSearchDrawable = mSearchDrawable ?: let {
                resources.getDrawable(R.drawable.thing_common_ic_search)
            }
        }

        initUI()
        initListener()
    }

    private fun initListener() {
        imgSearch?.setOnClickListener {
            mSearchListener?.onClickCallBack(getInputText())
        }

        // This forwarding watcher is registered once and reads mEditTextWatcher on every event, so
        // a watcher set after init still gets changes, and with none set the events are dropped.
        cet?.addEditTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mEditTextWatcher?.afterTextChanged(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                mEditTextWatcher?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mEditTextWatcher?.onTextChanged(s, start, before, count)
            }

        })
    }

    private fun initUI() {
        setSearchViewBackground(svBg)
        setSearchHeight(svHeight)
        setSearchIcon(mSearchDrawable)
    }

    override fun onCustomLayoutInflated() {
        llSearch = findViewById(R.id.ll_search)
        imgSearch = findViewById(R.id.thing_img_search)
        cet = findViewById(R.id.thing_common_cet_supernatant)
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.thing_common_searchview_supernatant
    }

    override fun getSearchEditText(): ThingCommonClearEditText? {
        return cet
    }

    override fun getInputText(): String {
        // Yields an empty string when the edit text was not found or its content is null.
        return cet?.getEditTextContent() ?: ""
    }

    override fun setSearchClickListener(searchListener: SearchClickCallBack) {
        this.mSearchListener = searchListener
    }

    /**
     * A null bg is ignored and the current background stays.
     */
    override fun setSearchViewBackground(bg: Drawable?) {
        bg?.apply {
            svBg = bg
            llSearch?.background = svBg
        }

    }

    override fun setSearchHeight(svHeight: Int) {
        // The height changes only if the container already has layout params; otherwise nothing
        // happens.
        llSearch?.layoutParams?.apply {
            height = svHeight
        }
    }

    override fun setSearchIcon(searchIcon: Drawable?) {
        searchIcon?.apply {
            imgSearch?.setImageDrawable(searchIcon)
        }
    }

    override fun getCommonClearEditText(): ThingCommonClearEditText? {
        return cet
    }

    override fun addEditTextChangedListener(textWatcher: TextWatcher) {
        mEditTextWatcher = textWatcher
    }
}

/*
 * Base LinearLayout for a search bar whose subclass supplies the layout and the edit text.
 * Construction inflates that layout, runs the subclass hooks, applies the hint and max-count XML
 * attributes, and binds the keyboard search key to the stored OnSearchListener. The setters
 * forward to the edit text, so they do nothing while getSearchEditText returns null.
 */
package com.calverex.smart.widget.common.searchview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.content.res.getStringOrThrow
import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.widget.common.clearedittext.ThingCommonClearEditText
import com.calverex.smart.widget.common.searchview.api.IThingCommonSearchWidget
import com.calverex.smart.widget.common.searchview.api.OnSearchListener

/**
 * 搜索 UI 的基础类
 *
 */

abstract class BaseThingCommonSearchWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IThingCommonSearchWidget {

    /**
     * This runs inside the base constructor, so the abstract methods it calls run before any
     * subclass property initializers.
     */
    init {
        init(attrs)
    }

    abstract fun getCustomLayoutId(): Int

    abstract fun onInit(attrs: AttributeSet?)

    abstract fun onCustomLayoutInflated()

    abstract fun getSearchEditText(): ThingCommonClearEditText?

    private var searchListener: OnSearchListener? = null

    private fun init(attrs: AttributeSet?) {
        // Attaches the inflated views to this layout before onCustomLayoutInflated runs.
        LayoutInflater.from(context).inflate(getCustomLayoutId(), this)
        onCustomLayoutInflated()
        onInit(attrs)
        attrs?.run {
            val typedArray = context.obtainStyledAttributes(this, R.styleable.ThingCommonSearchView)
            // A missing hint attribute makes getStringOrThrow throw, and runCatching turns that
            // into an empty hint.
            setSearchInputHint(runCatching {
                typedArray.getStringOrThrow(R.styleable.ThingCommonSearchView_thing_common_sv_inputHint)
            }.getOrDefault(""))
            // A missing max-count attribute is passed on as 0.
            setSearchInputMaxCount(
                typedArray.getInt(
                    R.styleable.ThingCommonSearchView_thing_common_sv_inputMaxCount, 0),
            )
            typedArray.recycle()
        }
        getSearchEditText()?.setImeOptions(EditorInfo.IME_ACTION_SEARCH)
        // Only the search action is consumed and reports getInputText() to the listener; other
        // actions return false so default handling continues.
        getSearchEditText()?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchListener?.onSearch(getInputText())
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun setSearchInputHint(hint: String?) {
        getSearchEditText()?.setEditHint(hint)
    }

    override fun setSearchInputMaxCount(count: Int) {
        getSearchEditText()?.setMaxInputCount(count)
    }

    override fun setOnSearchListener(listener: OnSearchListener?) {
        searchListener = listener
    }



}

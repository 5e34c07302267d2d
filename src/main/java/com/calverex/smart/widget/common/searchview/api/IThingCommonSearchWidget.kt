package com.calverex.smart.widget.common.searchview.api

import android.graphics.drawable.Drawable
import android.text.TextWatcher

import com.calverex.smart.widget.common.clearedittext.ThingCommonClearEditText
import com.calverex.smart.widget.common.searchview.SearchClickCallBack

/**
 * @description IThingCommonSearchWidget In order to separate some attributes and get the interface
 */
interface IThingCommonSearchWidget {
    /**
     * Set the search click monitor
     */
    fun setSearchClickListener(searchListener: SearchClickCallBack)

    /**
     * Implementations may keep only one watcher, so a new call can replace the earlier one instead
     * of adding to it.
     */
    fun addEditTextChangedListener(textWatcher: TextWatcher)

    /**
     * Sets the SearchView background
     */
    fun setSearchViewBackground(bg: Drawable?)

    /**
     * Sets the SearchView height
     */
    fun setSearchHeight(svHeight: Int)

    /**
     * Sets search icons
     */
    fun setSearchIcon(searchIcon: Drawable?)

    /**
     * Get the input box
     */
    fun getCommonClearEditText(): ThingCommonClearEditText?

    /**
     * Get the input content
     */
    fun getInputText(): String

    /**
     * Sets the input hint
     */
    fun setSearchInputHint(hint: String?)

    /**
     * Sets the maximum number of inputs
     */
    fun setSearchInputMaxCount(count: Int)

    /**
     * Set the search listener
     */
    fun setOnSearchListener(listener: OnSearchListener?)
}

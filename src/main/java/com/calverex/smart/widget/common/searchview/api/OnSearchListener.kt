package com.calverex.smart.widget.common.searchview.api

/**
 * Callback with the search content
 */
fun interface OnSearchListener {
    /**
     * Receives the text that was searched for.
     */
    fun onSearch(content: String)
}

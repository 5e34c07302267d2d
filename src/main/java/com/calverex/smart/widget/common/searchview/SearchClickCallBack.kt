package com.calverex.smart.widget.common.searchview

/**
 * Callback for a search click, receiving the current input text
 *
 */

interface SearchClickCallBack {
    /**
     * Called on a search click with the current input text, which is never null.
     */
    fun onClickCallBack(inputText: String)
}

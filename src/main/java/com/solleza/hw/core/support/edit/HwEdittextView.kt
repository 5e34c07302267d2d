package com.solleza.hw.core.support.edit

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Multi-line text input of the feedback screens: the text starts at the top left and the box
 * scrolls inside itself instead of growing.
 */
class HwEdittextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        // Without this, the text would sit vertically centred in a tall box.
        gravity = android.view.Gravity.TOP or android.view.Gravity.START
        isVerticalScrollBarEnabled = true
    }
}

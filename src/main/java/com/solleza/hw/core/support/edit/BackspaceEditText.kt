package com.solleza.hw.core.support.edit

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText that reports each press of the delete key, from a hardware key or from the soft
 * keyboard (which may only call deleteSurroundingText), even when the box is already empty.
 */
class BackspaceEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var onDelKeyEvent: (() -> Unit)? = null

    fun setOnDelKeyEvent(listener: () -> Unit) {
        onDelKeyEvent = listener
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Runs before super, so the listener sees the text before a character is removed. It
            // fires even when the box is empty.
            onDelKeyEvent?.invoke()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val target = super.onCreateInputConnection(outAttrs) ?: return null
        return object : InputConnectionWrapper(target, true) {
            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                // Only a one-character delete is turned into key events. Other lengths, such as a
                // word or a selection, pass through without calling the listener.
                if (beforeLength == 1 && afterLength == 0) {
                    // The soft keyboard's delete: sent as a key press so onKeyDown sees it once.
                    return sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                            sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
                }
                // Only this path skips the listener.
                return super.deleteSurroundingText(beforeLength, afterLength)
            }
        }
    }
}

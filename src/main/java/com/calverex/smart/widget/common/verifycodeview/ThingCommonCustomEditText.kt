/*
 * An edit text whose input connection is wrapped so that a soft-keyboard backspace always arrives
 * as a DEL key event. Some keyboards delete through deleteSurroundingText(1, 0) instead of sending
 * keys. The wrapper turns that call into a DEL down/up pair through its own sendKeyEvent, so both
 * paths reach the same DEL-down hook before the event goes on to the wrapped connection.
 */
package com.calverex.smart.widget.common.verifycodeview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

import com.calverex.smart.widget.ThingEditText

@SuppressLint("AppCompatCustomView")
class ThingCommonCustomEditText : ThingEditText {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // The wrapped connection from super may be null, and the wrapper takes it as is; passing
        // true lets its target be replaced later through setTarget.
        return ZanyInputConnection(super.onCreateInputConnection(outAttrs), true)
    }

    inner class ZanyInputConnection constructor(
        target: InputConnection?, mutable: Boolean
    ) : InputConnectionWrapper(target, mutable) {

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            // Only the down half of a press runs the hook, so one backspace triggers it once
            // rather than twice.
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                    setRandomBackgroundColor()
                }
            }
            return super.sendKeyEvent(event)
        }

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            return if (beforeLength == 1 && afterLength == 0) {
                // Because && short-circuits, the up event is sent only if the down event was
                // accepted; otherwise false is returned.
                sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                    sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            } else {
                // Any other span, such as deleting a three-character selection, takes the default
                // path and skips the hook.
                super.deleteSurroundingText(beforeLength, afterLength)
            }
        }
    }

    fun setRandomBackgroundColor() {
    }

}

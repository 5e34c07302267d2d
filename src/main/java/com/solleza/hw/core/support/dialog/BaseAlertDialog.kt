package com.solleza.hw.core.support.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's alert dialogs: the window has no frame of its own (the layout draws the card)
 * and is as wide as 80% of the screen.
 */
abstract class BaseAlertDialog : DialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Transparent, so only the card drawn by the layout shows.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A 1080 px wide screen gives an 864 px window. The height follows the content.
            setLayout((resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}

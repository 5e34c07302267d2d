package com.solleza.hw.core.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentManager

/**
 * Loading dialog shared by a page. Each show carries a flag; the dialog stays up while any
 * flag is open and closes when the last one is dismissed.
 */
class BaseLoadingDialog : BaseDialogFragment() {

    /**
     * A set: showing the same flag twice needs only one dismiss.
     */
    private val mFlags = LinkedHashSet<String>()

    /** Set from show until dismiss: the fragment is added only once the show transaction runs. */
    private var mShowing = false

    init {
        // Back press and outside taps cannot close it; only a dismiss call does.
        isCancelable = false
    }

    fun showByFlag(manager: FragmentManager, flag: String) {
        mFlags.add(flag)
        // Adding a fragment to a destroyed manager throws.
        if (!mShowing && !isAdded && !manager.isDestroyed) {
            mShowing = true
            show(manager, "BaseLoadingDialog")
        }
    }

    fun dismissByFlag(flag: String) {
        mFlags.remove(flag)
        // mShowing covers a show still pending, so a dismiss right after show is not lost.
        if (mFlags.isEmpty() && (isAdded || mShowing)) {
            mShowing = false
            // A dismiss can arrive after the page has saved its state.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val root = FrameLayout(inflater.context)
        root.addView(
            ProgressBar(inflater.context).apply { isIndeterminate = true },
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        return root
    }
}

/*
 * Shows a file-deletion confirmation whose message is formatted from a file count, and runs a
 * caller-supplied action when the confirm button is tapped. The count can be set before or after
 * the view exists: setFileCount always stores it in the field and also updates the text once the
 * binding exists, while onCreateView formats the text from the field when it inflates. Either
 * button dismisses the dialog, and back presses and outside touches do not close it.
 */
package com.solleza.comfyer.file.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.solleza.comfyer.file.R
import com.solleza.comfyer.file.databinding.DeleteFileConfirmDialogBinding
import com.solleza.hw.core.base.BaseDialogFragment

class DeleteFileConfirmDialog : BaseDialogFragment(), View.OnClickListener {
    /**
     * Invoked on every onResume, and only if it is non-null.
     */
    private var mShowCallback: (() -> Unit)? = null
    /**
     * Runs just before dismissal when confirm is tapped; if it is null, confirm only closes the
     * dialog.
     */
    private var mCallback: (() -> Unit)? = null

    private var mViewBinding: DeleteFileConfirmDialogBinding? = null

    /**
     * Held so that onCreateView can format the message when the count arrives before the view is
     * inflated.
     */
    private var fileCount: Int = 0

    fun setCallback(callback: (() -> Unit)?) {
        mCallback = callback
    }

    fun setFileCount(value: Int) {
        fileCount = value
        // Before onCreateView the binding is still null, so only the field is set and the text is
        // applied later.
        if (mViewBinding != null) {
            mViewBinding?.deleteFileContent?.text =
                requireContext().getString(com.solleza.hw.res.R.string.deleting_multiple_files, value)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_delete_file_sure -> {
                mCallback?.let { it() }
                // The state-loss variant lets dismissal go ahead even after the host's state has
                // been saved.
                dismissAllowingStateLoss()
            }

            R.id.iv_delete_file_cancel -> {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding =
            DeleteFileConfirmDialogBinding.inflate(inflater, container, false)

        // Clears the window and decor backgrounds so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)

        val window = dialog?.window
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT

        dialog!!.window!!.attributes = lp

        // Only the two buttons can close the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        mViewBinding?.ivDeleteFileSure?.setOnClickListener(this)
        mViewBinding?.ivDeleteFileCancel?.setOnClickListener(this)
        mViewBinding?.deleteFileContent?.text =
            this@DeleteFileConfirmDialog.getString(com.solleza.hw.res.R.string.deleting_multiple_files,fileCount)

        return mViewBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        mShowCallback?.invoke()
    }
}

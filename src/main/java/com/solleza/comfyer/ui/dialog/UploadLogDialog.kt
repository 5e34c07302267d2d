/*
 * Shows a full-width dialog with the app version and user id, and reports the user's choice
 * through callback. The confirm icon sends 1 and leaves the dialog open, while the cancel icon
 * sends -1 and dismisses it. setDialogContent stores the two strings for onCreateView and also
 * writes them into the views when they already exist, so it works before or after the view is
 * built. showCallback runs on every onResume, including each return from the background.
 */
package com.solleza.comfyer.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.UploadLogDialogBinding
import com.solleza.hw.core.base.BaseDialogFragment

class UploadLogDialog : BaseDialogFragment(),
    View.OnClickListener {

    private var viewBinding: UploadLogDialogBinding? = null
    /**
     * This stays empty until setDialogContent is called, and onCreateView shows whatever is stored
     * at that moment.
     */
    private var appVersion: String = ""
    private var userid: String = ""
    private var callback: ((Int) -> Unit)? = null
    private var showCallback: (() -> Unit)? = null

    override fun onClick(v: View?) {
        when(v?.id) {
            // There is no dismiss here, so the dialog stays on screen after reporting 1.
            R.id.iv_upload_log_sure -> {
                callback?.invoke(1)
            }
            R.id.iv_upload_log_cancel -> {
                callback?.invoke(-1)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = UploadLogDialogBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val attributes = dialog?.window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The !! throws if the fragment has no dialog window at this point.
        dialog!!.window!!.attributes = attributes
        viewBinding?.sureIcon?.setOnClickListener(this)
        viewBinding?.cancelIcon?.setOnClickListener(this)
        viewBinding?.appVersionText?.text = appVersion
        viewBinding?.userAccountText?.text = userid
        return viewBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        showCallback?.invoke()
    }

    fun setCallback(callback: ((Int) -> Unit)?) {
        this.callback = callback
    }

    fun setDialogContent(appVersion: String, userid: String){
        this.appVersion = appVersion
        this.userid = userid
        // The ?. calls skip these writes while viewBinding is still null, before onCreateView has
        // run.
        viewBinding?.appVersionText?.text = appVersion
        viewBinding?.userAccountText?.text = userid
    }

    fun setShowCallback(showCallback: (() -> Unit)?) {
        this.showCallback = showCallback
    }

}

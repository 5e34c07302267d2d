/*
 * Pops up a small list for choosing HD or SD video clarity. setDataSource records the current
 * clarity and marks the matching entry as selected. A click reports the picked clarity to callback
 * only when it differs from that recorded value, and it dismisses the popup in every case. The
 * view is built once in the constructor, so setCallback and setDataSource can be called at any
 * time before the popup is shown.
 */
package com.solleza.comfyer.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.solleza.comfyer.databinding.VideoQualityWinBinding
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.res.R

class VideoQualityWin(context: Context?) : PopupWindow(context),
    View.OnClickListener {

    private var viewBinding: VideoQualityWinBinding? = null
    private var callback: ((Int) -> Unit)? = null
    private lateinit var context: Context

    init {
        // A null context throws here.
        this.context = context!!
        this.initView()
    }

    /**
     * This is declared after init, so its 0 is assigned after initView runs, and initView must not
     * rely on it. Until setDataSource is called, any click whose clarity differs from 0 is
     * reported.
     */
    private var type: Int = 0

    private fun initView() {
        viewBinding = VideoQualityWinBinding.inflate(LayoutInflater.from(context), null, false)
        contentView = viewBinding?.root
        width = context.resources.getDimensionPixelOffset(R.dimen.dp_150)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Being focusable and outside-touchable with a background set lets a tap outside close the
        // popup.
        isFocusable = true;
        isOutsideTouchable = true;
        viewBinding?.tvResolutionHd?.setOnClickListener(this)
        viewBinding?.tvResolutionSd?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.solleza.comfyer.R.id.tv_resolution_hd -> {
                // Picking the clarity that is already current only closes the popup.
                if (type != TuYaCommon.CLARITY_HD) {
                    callback?.invoke(TuYaCommon.CLARITY_HD)
                }
                dismiss()
            }
            com.solleza.comfyer.R.id.tv_resolution_sd -> {
                if (type != TuYaCommon.CLARITY_SD) {
                    callback?.invoke(TuYaCommon.CLARITY_SD)
                }
                dismiss()
            }
        }
    }

    fun setCallback(callback: ((Int) -> Unit)?) {
        this.callback = callback
    }

    fun setDataSource(type: Int) {
        this.type = type
        viewBinding?.tvResolutionHd?.isSelected = type == TuYaCommon.CLARITY_HD
        viewBinding?.tvResolutionSd?.isSelected = type == TuYaCommon.CLARITY_SD
    }

}

/*
 * Shows a full-screen popup with a titled single-choice list and cancel and sure buttons, and
 * returns the chosen position through a callback. The constructor inflates the layout and attaches
 * a PpWSettingAdapter. Because of that, setDataSource, setButtonStyle and setSelectIdPosition work
 * right after construction, before the popup is shown. The adapter holds the live selection;
 * confirming copies it into selectIdx, which getChooseIdx returns.
 */
package com.solleza.comfyer.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.solleza.comfyer.R
import com.solleza.comfyer.adapter.PpWSettingAdapter
import com.solleza.comfyer.databinding.PpwSettingWinBinding
import com.solleza.hw.core.utils.SizeUtils
import com.solleza.hw.data.bean.PpWItemBean

class PpWSettingWin(context: Context?) : PopupWindow(context), View.OnClickListener {
    private var mViewBinding: PpwSettingWinBinding? = null

    private lateinit var context: Context

    private var mAdapter: PpWSettingAdapter? = null

    private var mCallback: ((Int) -> Unit)? = null

    /**
     * Last confirmed position, -1 until sure is pressed with a selection. Pressing sure while the
     * adapter reports none resets it to -1.
     */
    private var selectIdx: Int = -1

    init {
        // A null context makes construction throw here.
        this.context = context!!
        mAdapter = PpWSettingAdapter(context)
        initView()
    }

    private fun initView() {
        mViewBinding = PpwSettingWinBinding.inflate(
            LayoutInflater.from(context), null, false
        ).apply {
            setContentView(this.root)
        }
        width = LayoutParams.MATCH_PARENT
        height = LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(0))
        // With focusable and outside-touchable set, the popup takes key and touch focus and closes
        // on touches outside its window.
        isFocusable = true
        isOutsideTouchable = true
        mViewBinding?.ppwList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mViewBinding?.ppwList?.adapter = mAdapter
        mViewBinding?.cancelButton?.setOnClickListener(this)
        mViewBinding?.sureButton?.setOnClickListener(this)
        mViewBinding?.rootLayout?.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_ppw_cancel -> {
                mCallback?.invoke(-1)
                dismiss()
            }
            // Unlike cancel, sure does not dismiss, so the caller decides when to close. For
            // example, an adapter selectIdx of 2 stores 2 and calls the callback with 2, while an
            // adapter with no selection yields -1 and no callback.
            R.id.btn_ppw_sure -> {
                selectIdx = mAdapter?.selectIdx ?: -1
                if (selectIdx > -1) mCallback?.invoke(selectIdx)
            }
            // Tapping the container closes the popup without any callback, so the caller receives
            // neither -1 nor an index.
            R.id.rl_ppw_win_container -> {
                dismiss()
            }
            else -> {
            }
        }
    }

    fun setCallback(callback: ((Int) -> Unit)?) {
        mCallback = callback
    }

    /**
     * Each entry in list is a string resource id for one row, and its position becomes the row's
     * idx. For example, three ids with selectPosition 1 give rows 0, 1 and 2 with only row 1
     * marked selected. A selectPosition outside 0..2 marks none.
     */
    fun setDataSource(titleStringId: Int, list: ArrayList<Int>, selectPosition: Int) {
        mViewBinding?.titleText?.setText(titleStringId)
        val data: ArrayList<PpWItemBean> = ArrayList()
        list.forEachIndexed { index, i ->
            data.add(PpWItemBean().apply {
                idx = index
                txtId = i
                isSelect = index == selectPosition
            })
        }
        mAdapter?.setDataSource(data)
    }

    /**
     * 0：left & right buttons
     * 1：单个按钮show
     */
    fun setButtonStyle(style: Int = 0) {
        // Style values other than 0 and 1 leave the buttons untouched.
        when (style) {
            0 -> {
                mViewBinding?.cancelButton?.visibility = View.VISIBLE
                mViewBinding?.sureButton?.visibility = View.VISIBLE
            }
            1 -> {
                mViewBinding?.sureButton?.visibility = View.VISIBLE
                mViewBinding?.cancelButton?.visibility = View.GONE
                // The bottom bar gets new wrap-content params centred horizontally, with 16dp
                // margins converted to pixels on the left, top and right and none at the bottom.
                // Style 0 does not restore the earlier params.
                val LayoutLp =
                    LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                LayoutLp.gravity = Gravity.CENTER_HORIZONTAL
                val margin16 = SizeUtils.instance.dp2px(16F)
                LayoutLp.setMargins(margin16, margin16, margin16, 0)
                mViewBinding?.bottomLayout?.layoutParams = LayoutLp
            }
        }
    }

    /**
     * Returns the last confirmed position, not the adapter's current highlight.
     */
    fun getChooseIdx():Int{
        return selectIdx
    }

    fun setSelectIdPosition(postion: Int) {
        // Writes straight into the adapter's selection, which the sure button reads later.
        // selectIdx itself changes only when sure is pressed.
        mAdapter?.selectIdx = postion
    }
}

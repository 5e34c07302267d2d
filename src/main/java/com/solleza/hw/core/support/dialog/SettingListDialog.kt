/*
 * Shows a titled single-choice list built from string resource ids and reports the chosen position
 * to a callback. Callers store the title, list, initial selection, button style and callback
 * before showing the dialog. onCreateView creates the adapter and binds the buttons. onStart
 * builds the rows and applies the button style each time the dialog starts. The sure button reads
 * the adapter's current selection, while -1 signals cancel or no selection.
 */
package com.solleza.hw.core.support.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solleza.hw.core.R
import com.solleza.hw.core.adapter.DialogSettingAdapter
import com.solleza.hw.core.base.BaseDialogFragment
import com.solleza.hw.core.databinding.SettingListDialogBinding
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.SizeUtils
import com.solleza.hw.data.bean.PpWItemBean

class SettingListDialog : BaseDialogFragment() , View.OnClickListener {

    private var mViewBinding: SettingListDialogBinding? = null
    private var mAdapter: DialogSettingAdapter? = null

    private var mCallback: ((choose:Int) -> Unit)? = null

    private var titleId = -1
    private var list: ArrayList<Int>? = null
    private var selectIdx = -1
    /**
     * Holds the last index confirmed with the sure button, or -1 until then; only onClick writes
     * it.
     */
    var chooseIdx = -1
      private set

    /**
     * 0 shows both buttons and 1 shows only sure; any other value, including the default -1,
     * leaves the inflated layout unchanged.
     */
    private var btnStyle = -1

    override fun onClick(v: View?) {
        when (v?.id) {
            // Sure passes the adapter's selection to the callback but does not dismiss, so the
            // callback decides whether to close.
            R.id.btn_ppw_sure -> {
                chooseIdx = mAdapter?.selectIdx ?: -1
                mCallback?.invoke(chooseIdx)
            }
            R.id.btn_ppw_cancel -> {
                mCallback?.invoke(-1)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The adapter is created here, so setSelectIdPosition has no effect if it is called before
     * this runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = SettingListDialogBinding.inflateWithParent(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val attributes = dialog?.window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes?.gravity = Gravity.CENTER
        dialog!!.window!!.attributes = attributes

        mAdapter = DialogSettingAdapter(requireContext())
        LogUtils.e("onCreateView    mAdapter= $mAdapter")
        mViewBinding?.listView?.layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
        mViewBinding?.listView?.adapter = mAdapter
        mViewBinding?.cancelButton?.setOnClickListener(this)
        mViewBinding?.sureButton?.setOnClickListener(this)

        return mViewBinding!!.root
    }

    override fun onStart() {
        super.onStart()
        mViewBinding?.titleView?.setText(titleId)

        // One row is made per entry, with isSelect true only where the index equals selectIdx. For
        // example, three ids with selectIdx 1 give rows 0, 1 and 2 with only row 1 selected, and
        // selectIdx -1 selects none. The rows are rebuilt on every onStart.
        val payList = ArrayList<PpWItemBean>()
        list?.forEachIndexed { index, it ->
            val item = PpWItemBean()
            item.idx = index
            item.txtId = it
            item.isSelect = index == selectIdx
            payList.add(item)
        }
        mAdapter?.setDataSource(payList)


        when (btnStyle) {
            0 -> {
                mViewBinding?.cancelButton?.visibility = View.VISIBLE
                mViewBinding?.sureButton?.visibility = View.VISIBLE
            }
            1-> {
                mViewBinding?.sureButton?.visibility = View.VISIBLE
                mViewBinding?.cancelButton?.visibility = View.GONE
                // With the cancel button gone, the button row wraps its content and is centred,
                // with 16dp margins on the left, top and right and none at the bottom.
                val layoutParams = LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                layoutParams.setMargins(SizeUtils.getInstance().dp2px(16f), SizeUtils.getInstance().dp2px(16f),SizeUtils.getInstance().dp2px(16f),0)
                mViewBinding?.buttonLayout?.layoutParams = layoutParams
            }
        }
    }

    /**
     * The list holds string resource ids, and selectIdx is the position marked selected when the
     * rows are built.
     */
    fun setDataSource(titleId: Int, list: ArrayList<Int>, selectIdx: Int) {
        this.titleId = titleId
        this.list = list
        this.selectIdx = selectIdx
    }

    fun setButtonStyle(btnStyle:Int = 0){
        this.btnStyle = btnStyle
    }

    fun setCallback(mCallback: ((choose:Int)->Unit)?){
        this.mCallback = mCallback
    }

    /**
     * Writes straight to the adapter, which is the value the sure button later reads.
     */
    fun setSelectIdPosition(selectId: Int) {
        mAdapter?.selectIdx = selectId
    }
}

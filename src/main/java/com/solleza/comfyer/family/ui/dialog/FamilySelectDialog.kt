/*
 * Shows a drop-down list of homes placed below a tag view and reports the user's choice through a
 * single callback. The constructor stores the list and the window offsets. onCreateView positions
 * the window, wires the manage row and builds the adapter over the shared mFamilyBeans list, which
 * setFamilyData can refill later. The callback gets the picked bean and its position, an empty
 * bean with -1 for the manage row, or an empty bean with -2 on cancel.
 */
package com.solleza.comfyer.family.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.solleza.comfyer.family.R
import com.solleza.comfyer.family.databinding.FamilySelectPpwBinding
import com.solleza.comfyer.family.ui.adapter.FamilyPpwSelectAdapter
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.base.BaseDialogFragment
import com.solleza.hw.core.utils.SizeUtils
import com.solleza.hw.data.bean.UserHomeBean

class FamilySelectDialog constructor(
    context: Context? = null,
    list: ArrayList<UserHomeBean>? = null,
    tagView: View? = null
) : BaseDialogFragment(), View.OnClickListener {

    private var mCallback: ((UserHomeBean, Int) -> Unit)? = null
    private var mViewBinding: FamilySelectPpwBinding? = null
    private var mContext: Context? = null
    private var mTagViewX = 0
    private var mTagViewY = 0
    private var mFamilyBeans: ArrayList<UserHomeBean>? = ArrayList()
    private var mFamilyPpwSelectAdapter: FamilyPpwSelectAdapter? = null

    /**
     * Refills the list in place, keeping only beans whose homeStatus is 2, so statuses 2, 1, 2
     * leave two beans. The adapter is updated only if initRecycleView has already run.
     */
    fun setFamilyData(list: ArrayList<UserHomeBean>?) {
        this.mFamilyBeans?.clear()
        list?.forEach {
            if (it.homeStatus == 2){
                this.mFamilyBeans?.add(it)
            }
        }
        mFamilyPpwSelectAdapter?.setDataSource(mFamilyBeans)
    }

    init {
        mContext = context
        // The constructor list is copied without the homeStatus filter.
        if (list != null) {
            this.mFamilyBeans?.addAll(list)
        }
        mTagViewX = -SizeUtils.getInstance().dp2px(75f)
        // The tag view's position is read at construction, so a y of 100 and a height of 40 give
        // 140. A view that has not been laid out yet reports a height of 0.
        mTagViewY = tagView?.let { it.y.toInt() + it.height } ?: 0
    }

    private fun initRecycleView() {
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mViewBinding?.familyRecycleView?.layoutManager = linearLayoutManager
        mFamilyPpwSelectAdapter = FamilyPpwSelectAdapter(mContext ?: requireContext(), mFamilyBeans)

        mFamilyPpwSelectAdapter?.setCallback(object : AdapterCallback<UserHomeBean>() {
            override fun onItemClick(position: Int, bean: UserHomeBean) {
                super.onItemClick(position, bean)
                // Every bean sharing the tapped homeId is marked selected and all others are
                // cleared.
                mFamilyBeans?.forEach {
                    it.isSelect = it.homeId == bean.homeId
                }
                mCallback?.invoke(bean, position)
                dismissAllowingStateLoss()
            }
        })
        mViewBinding?.familyRecycleView?.adapter = mFamilyPpwSelectAdapter
        val screenHeight = resources.displayMetrics.heightPixels
        // Caps the list height at a quarter of the screen, for example 600 px on a 2400 px
        // display.
        val maxHeight = screenHeight / 4
        mViewBinding?.familyRecycleView?.maxHeight = maxHeight
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding =
            FamilySelectPpwBinding.inflateFamilySelectPpwView(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val lp = dialog?.window?.attributes
        lp?.gravity = Gravity.TOP
        lp?.width = SizeUtils.getInstance().dp2px(183f)
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.x = mTagViewX
        lp?.y = mTagViewY
        // The non-null assertions require this fragment to be showing as a dialog at this point.
        dialog!!.window!!.attributes = lp
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        // A back press or a touch outside reports -2 with an empty bean.
        dialog?.setOnCancelListener {
            mCallback?.invoke(UserHomeBean(), -2)
        }

        mViewBinding?.familyManageLayout?.setOnClickListener(this)

        initRecycleView()
        // The divider under the list shows only when at least one home is present.
        mViewBinding?.btmLine?.visibility =
            if (mFamilyBeans?.size?:0 > 0) View.VISIBLE else View.GONE
        return mViewBinding!!.root
    }

    fun setCallback(callback: ((UserHomeBean, Int) -> Unit)?) {
        mCallback = callback
    }

    override fun onClick(v: View?) {
        val familyManageLayoutId = R.id.family_manage_layout
        when (v?.id) {
            familyManageLayoutId -> {
                mCallback?.invoke(UserHomeBean(), -1)
                dismissAllowingStateLoss()
            }
        }
    }

}

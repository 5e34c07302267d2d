/*
 * A bottom-anchored, full-width dialog fragment that offers ways to add a family member and
 * reports the user's choice as an integer code. The host configures it through the setters before
 * showing it. The values they store are read in onResume to build the role line and to decide
 * whether the app icon is shown. Every clickable view sends a code to the callback and then closes
 * the dialog.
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

import com.solleza.comfyer.family.R
import com.solleza.comfyer.family.databinding.AddMemberDialogBinding
import com.solleza.hw.core.base.BaseDialogFragment

/**
 * 添加成员弹窗
 * */
class AddMemberDialog(): BaseDialogFragment(), View.OnClickListener {

    /**
     * Receives 0 for the back area, 1 for the app icon, 2 for the message icon and 3 for the copy
     * icon.
     */
    private var mCallback: ((type: Int) -> Unit)? = null
    /**
     * Only setShowViewType assigns this, and onResume loads both role strings through it.
     */
    private var mContext: Context? = null
    private var mViewBinding: AddMemberDialogBinding? = null

    /**
     * This is read on every onResume, so a change made while the dialog is open takes effect the
     * next time it resumes.
     */
    private var mShowViewType: Int = 0 //0 显示应用分享图标，其他值隐藏
    private var mShowCallback: (() -> Unit)? = null

    private var isAdmin:Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = AddMemberDialogBinding.inflateView(inflater, container, false)

        // The dialog already exists when onCreateView runs, so its window can be restyled here:
        // transparent, full width, wrapped height, pinned to the bottom.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val p = dialog?.window?.attributes
        p?.width = WindowManager.LayoutParams.MATCH_PARENT
        p?.height = WindowManager.LayoutParams.WRAP_CONTENT
        p?.gravity = Gravity.BOTTOM
        dialog!!.window!!.attributes = p!!

        // The back key and outside taps cannot close the dialog, so it only closes through the
        // four clickable views, and each of them fires the callback.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)


        mViewBinding?.backLayout?.setOnClickListener(this)
        mViewBinding?.appIcon?.setOnClickListener(this)
        mViewBinding?.msgIcon?.setOnClickListener(this)
        mViewBinding?.copyIcon?.setOnClickListener(this)

        return mViewBinding!!.root
    }


    override fun onResume() {
        super.onResume()
        mShowCallback?.invoke()
        // For example, isAdmin = true formats role_2 into add_member_ppw_role, and false uses
        // role_3.
        val currentRoleStr = if (isAdmin){
            mContext?.getString(com.solleza.hw.res.R.string.setting_family_role_2)
        }else{
            mContext?.getString(com.solleza.hw.res.R.string.setting_family_role_3)
        }
        mViewBinding?.roleText?.text = mContext?.getString(com.solleza.hw.res.R.string.add_member_ppw_role, currentRoleStr)

        if (mShowViewType == 0){
            mViewBinding?.appIcon?.visibility = View.VISIBLE
        }else{
            mViewBinding?.appIcon?.visibility = View.GONE
        }
    }

    override fun onClick(view: View?) {
        // The callback runs before the dismiss, while the fragment is still attached.
        // dismissAllowingStateLoss does not throw if the host state is already saved.
        when(view?.id){
            R.id.flayout_add_members_back -> {
                mCallback?.invoke(0)
                dismissAllowingStateLoss()
            }
            R.id.img_add_members_app -> {
                mCallback?.invoke(1)
                dismissAllowingStateLoss()
            }
            R.id.img_add_members_msg -> {
                mCallback?.invoke(2)
                dismissAllowingStateLoss()
            }
            R.id.img_add_members_copy -> {
                mCallback?.invoke(3)
                dismissAllowingStateLoss()
            }

        }
    }

    fun setCallback(mCallback: ((type: Int) -> Unit)?) {
        this.mCallback = mCallback
    }

    /**
     * The context is stored here as well because the resume step needs it to resolve strings.
     */
    fun setShowViewType(context: Context, mShowViewType: Int){
        mContext = context
        this.mShowViewType = mShowViewType
    }

    fun setInvitationAdmin(isAdmin:Boolean){
        this.isAdmin = isAdmin
    }

}

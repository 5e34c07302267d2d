/*
 * Shows a two-option role picker where 0 means member and 1 means admin. setRole seeds the current
 * role, and onStart marks the matching icon. A tap on either row updates mRole and both icons,
 * passes the chosen role to the callback and dismisses the dialog.
 */
package com.solleza.comfyer.family.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.comfyer.family.R
import com.solleza.comfyer.family.databinding.DialogMemberRoleBinding
import com.solleza.hw.core.base.BaseDialogFragment

class MemberRoleDialog(
) : BaseDialogFragment(), View.OnClickListener {

    private var mCallback: ((Int) -> Unit)? = null
    private var mViewBinding: DialogMemberRoleBinding? = null
    // 0 = member, 1 = admin
    private var mRole = 0

    fun setCallback(callback: ((Int) -> Unit)?) {
        mCallback = callback
    }

    /**
     * The role is only read in onStart, so this must be called before the dialog starts to affect
     * the initial marks.
     */
    fun setRole(role: Int) {
        mRole = role
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = DialogMemberRoleBinding.inflateLayoutWithAttach(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // Cancelling by back press or outside touch dismisses without invoking the callback.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        mViewBinding?.memberSelectLayout?.setOnClickListener(this)
        mViewBinding?.adminSelectLayout?.setOnClickListener(this)
        return mViewBinding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Any value other than 1 shows member as selected, so a role of 5 displays as member.
        mViewBinding?.memberSelectedIcon?.isSelected = mRole != 1
        mViewBinding?.adminSelectedIcon?.isSelected = mRole == 1
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The callback fires even when the tapped role equals the one already set.
            R.id.relayout_admin_select -> {
                mRole = 1
                mViewBinding?.memberSelectedIcon?.isSelected =
                    mRole == 0
                mViewBinding?.adminSelectedIcon?.isSelected = mRole == 1
                mCallback?.invoke(1)
                dismissAllowingStateLoss()
            }
            R.id.relayout_member_select -> {
                mRole = 0
                mViewBinding?.memberSelectedIcon?.isSelected =
                    mRole == 0
                mViewBinding?.adminSelectedIcon?.isSelected = mRole == 1
                mCallback?.invoke(0)
                dismissAllowingStateLoss()
            }
        }
    }


}

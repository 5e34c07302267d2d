/*
 * Lets the user add a family member: it validates the nickname and account fields, packs them with
 * the chosen role, home id and region country code into a UserMemberBean, and passes it to the
 * view model's addMember. Two view model results drive the screen. The region result fills the
 * country label and the code sent with the member. The add result either closes the screen or
 * shows an error toast. The home id and caller role come from the launching intent and are carried
 * across recreation through the saved instance state.
 */
package com.solleza.comfyer.family.ui.members

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.solleza.comfyer.family.databinding.CreateMemberActivityBinding
import com.solleza.comfyer.family.ui.dialog.MemberRoleDialog
import com.solleza.comfyer.family.vm.setting.CreateMemberViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.UserMemberBean
import com.solleza.hw.res.R

class CreateMemberActivity : AppActivity<CreateMemberViewModel, CreateMemberActivityBinding>(),
    View.OnClickListener {

    //角色选择弹窗
    private var mMemberRoleDialog: MemberRoleDialog? = null

    // 1 为管理员
    private var mRole = 0

    //当前角色
    private var mCurrentUserMemberRole = -2

    //国家码
    private var mCountryCode = ""

    //家庭id
    private var homeID: Long = 0

    private fun showRoleSelectDialog() {
        // The dialog is built once and reused, but its current role and callback are set again on
        // every show so it always opens on the latest choice.
        if (mMemberRoleDialog == null) {
            mMemberRoleDialog = MemberRoleDialog()
        }
        val dialog = mMemberRoleDialog!!
        dialog.setRole(mRole)
        dialog.setCallback { role ->
            mRole = role
            LogUtils.e("showRoleSelectDialog,role->$mRole")
            // Value 1 maps to role_2 and any other value to role_3, matching the default label set
            // in onCreate.
            mDatabind.roleText.setText(getString(if (mRole == 1) R.string.setting_family_role_2 else R.string.setting_family_role_3))
        }
        dialog.show(supportFragmentManager, "showRoleSelect")
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.regionBeanViewModel.observe(this, {
            if (it != null) {
                LogUtils.e("regionBean=${Gson().toJson(it)}")
                mDatabind.countryRegionText.text = it.strLanguage
                // A null country code becomes "", and if no region ever arrives mCountryCode stays
                // "", so the bean never gets a null code from here.
                mCountryCode = it.countryCode ?: ""
            }
        })


        //添加结果
        mViewModel.addMemberResult.observe(this, {
            // Only status 200 counts as success; otherwise the server's message is preferred and
            // the generic failure text is the fallback.
            if (it.status == 200) {
                ToastUtils.showCenterToast(this, R.string.added_successfully)
                //返回
                finish()
            } else if (!it.message.isNullOrEmpty()) {
                ToastUtils.showToast(it.message)
            } else {
                ToastUtils.showCenterToast(this, R.string.added_fail)
            }
        })
    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.family.R.layout.create_member_activity
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> {
                finish();
            }
            com.solleza.comfyer.family.R.id.tv_add_members_role -> {
                showRoleSelectDialog()
            }
            com.solleza.comfyer.family.R.id.add_member_ok -> {
                // Both inputs must be non-empty before a request is built; each failure shows its
                // own tip and sends nothing.
                if (mDatabind.nickNameInput.text.isNullOrEmpty()) {
                    ToastUtils.showToast(getString(R.string.add_members_name_empty_tips))
                    return
                }
                if (mDatabind.familyAccountInput.text.isNullOrEmpty()) {
                    ToastUtils.showToast(getString(R.string.add_members_account_empty_tips))
                    return
                }
                val memberBean = UserMemberBean()
                memberBean.homeId = homeID
                memberBean.nickName = mDatabind.nickNameInput.text.trim().toString()
                memberBean.countryCode = mCountryCode
                memberBean.account = mDatabind.familyAccountInput.text.trim().toString()
                memberBean.role = mRole
                memberBean.isAdmin = mRole == 1
                memberBean.isAutoAccept = false
                mViewModel.addMember(memberBean)
            }
            com.solleza.comfyer.family.R.id.add_member_cancel -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh launch reads the intent, with -2 and 0 as defaults. A recreation reads the
        // values written in onSaveInstanceState instead, where a missing key yields 0.
        if (savedInstanceState == null) {
            mCurrentUserMemberRole =
                intent.getIntExtra(IntentAction.DATA_FAMILY_ROLE, -2)
            homeID =
                intent.getLongExtra(IntentAction.DATA_FAMILY_CURRENT_HOMEID, 0);
        } else {
            mCurrentUserMemberRole =
                savedInstanceState.getInt(IntentAction.DATA_FAMILY_ROLE);
            homeID =
                savedInstanceState.getLong(IntentAction.DATA_FAMILY_CURRENT_HOMEID);
        }
        mDatabind.topTitleView.setOnViewClickListener(this)
        mDatabind.roleText.setOnClickListener(this)
        mDatabind.okButton.setOnClickListener(this)
        mDatabind.cancelButton.setOnClickListener(this)

        // The region arrives later through the regionBeanViewModel observer, so mCountryCode is ""
        // until then.
        mViewModel.getRegionBean()
        mDatabind.roleText.setText(getString(R.string.setting_family_role_3))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(IntentAction.DATA_FAMILY_ROLE, mCurrentUserMemberRole)
        outState.putLong(IntentAction.DATA_FAMILY_CURRENT_HOMEID, homeID)
    }

}

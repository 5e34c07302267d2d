/*
 * Shows one family member, or one pending invitation, from a bean taken from the intent or the
 * saved state, and lets the viewer rename it, change its role, remove the member, or resend or
 * cancel the invitation. onCreate picks the mode (a joined member or an invitation) and sets
 * canChangeMemberFlag from the viewer's role. Dialogs edit mCurrentMemberBean in place and hand it
 * to the view model, and the observers in createObserver either commit the edit or restore the
 * bean from memberName and memberRole. Resending runs in order: the dialog choice goes into
 * invitationMemberType, a view model result arrives, then either the contact picker and SMS intent
 * run or the message is copied.
 */
package com.solleza.comfyer.family.ui.members

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.solleza.comfyer.family.databinding.FamilyMemberActivityBinding
import com.solleza.comfyer.family.ui.dialog.AddMemberDialog
import com.solleza.comfyer.family.ui.dialog.FamilyBottomDialog
import com.solleza.comfyer.family.ui.dialog.MemberRoleDialog
import com.solleza.comfyer.family.ui.dialog.SetFamilyNicknameDialog
import com.solleza.comfyer.family.vm.setting.FamilyMemberViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.AppUtils
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.UserMemberBean
import com.solleza.hw.data.room.DbManager
import com.solleza.hw.res.R
import com.calverex.sdk.home.bean.InviteMessageBean

class FamilyMemberActivity : AppActivity<FamilyMemberViewModel, FamilyMemberActivityBinding>(),
    View.OnClickListener {
    /**
     * Built on first use. The chosen type is stored so the result observers can act on it later: 2
     * opens the contact picker and 3 copies the message. Types 0 and 1 only record the choice and
     * start no request.
     */
    private val mUpdateInvitationDialog by lazy {
        AddMemberDialog().apply {
            setCallback {
                invitationMemberType = it
                if (it == 0) {
                    invitationMemberType = 0
                } else {
                    if (it == 2 || it == 3) {
                        mCurrentMemberBean?.let { bean ->
                            if (bean.invitationDealStatus == 4) {
                                mCurrentMemberBean?.let { member -> mViewModel.getInvitationMessage(member.gid) }
                            } else {
                                mCurrentMemberBean?.let { member -> mViewModel.upDateInvitation(member) }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only callback value 1 issues removeMember, and removeMemberResult closes the screen on
     * status 200.
     */
    private val mRemoveMemberDialog by lazy {
        FamilyBottomDialog().apply {
            setCallback {
                if (it == 1) {
                    mCurrentMemberBean?.let { bean ->
                        mViewModel.removeMember(bean.memberId)
                    }
                }
            }
        }
    }

    /**
     * Reads number, type and display name from the picked row. It sends only when the number holds
     * at least 11 digits and the type is TYPE_MOBILE; any other pick is dropped without a message.
     * Example: "123 4567 8901" of mobile type passes and becomes "12345678901".
     */
    private val mSmsContentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            val uri = result.data?.data
            if (uri != null) {
                val cursor: Cursor? = contentResolver.query(
                    uri,
                    arrayOf(
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                    ),
                    null, null, null
                )
                // use closes the cursor even if a read throws; only the first row is read.
                cursor?.use {
                    if (it.moveToFirst()) {
                        // 列顺序与查询的投影一致
                        val phoneNumber = it.getString(0)
                        val phoneType = it.getInt(1)
                        val displayName = it.getString(2)
                        // 验证是否为有效手机号
                        if (isValidPhoneNumber(phoneNumber) && isMobilePhone(phoneType)) {
                            val cleanedNumber =
                                phoneNumber.replace("\\s".toRegex(), "") // 去除空格
                            sendInvitationSms(cleanedNumber, displayName, invitationMsg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Bean edited in place by the dialogs and sent to the view model; it is saved in
     * onSaveInstanceState, so edits survive recreation.
     */
    private var mCurrentMemberBean: UserMemberBean? = null
    /**
     * The viewer's own role, with -2 when the intent omits it. It is compared numerically against
     * the member's role to decide whether editing is allowed.
     */
    private var mCurrentUserMemberRole = -2
    private var invitationMemberType: Int = 0
    /**
     * memberRole and memberName hold the last confirmed values; the observers write them back into
     * the bean when a request fails.
     */
    private var memberRole = 0
    private var mMemberRoleDialog: MemberRoleDialog? = null
    private var mAlterNameDialog: SetFamilyNicknameDialog? = null
    /**
     * Text sent by SMS or copied. onCreate builds it for invitations, and a successful
     * invitationMessageResult replaces it.
     */
    private var invitationMsg = ""
    /**
     * When false, onClick ignores delete, rename and role taps.
     */
    private var canChangeMemberFlag = true
    private var memberName = ""

    /**
     * 1-修改成员 2-修改邀请
     */
    private var updateMemberOrUpdateInvitation = 1

    /**
     * 1-修改成员昵称 2-修改成员角色
     */
    private var currentUpdateMemberType: Int = 0

    /**
     * Saves the role and the current bean so onCreate restores them instead of rereading the
     * intent extras.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(IntentAction.DATA_FAMILY_ROLE, mCurrentUserMemberRole)
        mCurrentMemberBean?.let {
            outState.putParcelable(IntentAction.DATA_FAMILY_CURRENT_MEMBERS_INFO, it)
        }
    }

    override fun getLayout() = com.solleza.comfyer.family.R.layout.family_member_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh start reads the intent extras; after recreation the saved bundle is used.
        if (savedInstanceState == null) {
            mCurrentUserMemberRole =
                intent.getIntExtra(IntentAction.DATA_FAMILY_ROLE, -2)
            mCurrentMemberBean =
                intent.getParcelableExtra(IntentAction.DATA_FAMILY_CURRENT_MEMBERS_INFO)
        } else {
            mCurrentUserMemberRole =
                savedInstanceState.getInt(IntentAction.DATA_FAMILY_ROLE)
            mCurrentMemberBean =
                savedInstanceState.getParcelable(IntentAction.DATA_FAMILY_CURRENT_MEMBERS_INFO)
        }
        mDatabind.apply {
            topTitle.setOnViewClickListener(this@FamilyMemberActivity)
            invitationAgain.setOnClickListener(this@FamilyMemberActivity)
            invitationRemove.setOnClickListener(this@FamilyMemberActivity)
            memberDelete.setOnClickListener(this@FamilyMemberActivity)
            nickName.setOnClickListener(this@FamilyMemberActivity)
            role.setOnClickListener(this@FamilyMemberActivity)
        }
        mCurrentMemberBean?.let {
            it.headPic?.let { headPic ->
                Glide.with(this).load(headPic).transform(CircleCrop()).centerCrop()
                    .placeholder(R.drawable.icon_family_members_photo)
                    .error(R.drawable.icon_family_members_photo).into(mDatabind.photo)
            }
            memberRole = it.role
            memberName = it.nickName ?: ""
            // A memberId of zero or less marks a pending invitation (mode 2); a positive id is a
            // joined member (mode 1).
            updateMemberOrUpdateInvitation =
                if (it.memberId <= 0) 2 else 1

            if (updateMemberOrUpdateInvitation == 1) {
                mDatabind.apply {
                    // The viewer's role value must be strictly greater than the member's for
                    // editing. Example: viewer 2 and member 2 locks editing, while viewer 2 and
                    // member 1 allows it. Clearing the compound drawables removes the edit cues on
                    // the two fields.
                    if (mCurrentUserMemberRole <= memberRole) {
                        memberDelete.visibility = View.GONE
                        nickName.setCompoundDrawables(null, null, null, null)
                        role.setCompoundDrawables(null, null, null, null)
                        canChangeMemberFlag = false
                    }
                    // 设置昵称
                    nickName.text = if (it.nickName.isNullOrEmpty()) {
                        getString(R.string.family_members_info_nick_name_click)
                    } else {
                        it.nickName
                    }
                    // 设置账号
                    infoUser.text = it.account ?: ""
                }
            } else if (updateMemberOrUpdateInvitation == 2) {
                mDatabind.apply {
                    memberDelete.visibility = View.GONE
                    // For invitations, only viewers with a role above 0 see the resend and cancel
                    // layout and can edit.
                    if (mCurrentUserMemberRole <= 0) {
                        nickName.setCompoundDrawables(null, null, null, null)
                        role.setCompoundDrawables(null, null, null, null)
                        layoutInvitation.visibility = View.GONE
                        canChangeMemberFlag = false
                    } else {
                        layoutInvitation.visibility = View.VISIBLE
                    }
                    // 设置昵称
                    if (it.invitationName.isNullOrEmpty()) {
                        memberName = getString(R.string.new_member)
                    } else {
                        memberName = it.invitationName
                    }
                    nickName.text = memberName
                    // 设置邀请状态
                    infoUser.text = when (it.invitationDealStatus) {
                        1 -> getString(R.string.setting_family_join)
                        2 -> getString(R.string.setting_family_join_2)
                        3 -> getString(R.string.setting_family_join_3)

                        else -> getString(R.string.setting_family_join_4)
                    }
                    // In invitation mode, the role shown and later restored is the invitation
                    // role, not the bean's member role.
                    memberRole = it.invitationRole

                    // 生成邀请内容
                    val name = DbManager.getDb().userInfoDao().queryUserInfo(true)?.nickname
                    invitationMsg = this@FamilyMemberActivity.getString(
                        R.string.family_invitation_message, it.invitationCode, name, it.familyNickName
                    )
                    // The result arrives in regionBeanViewModel, which copies its countryCode into
                    // the bean.
                    mViewModel.getRegionBean()
                }
            }
            // Runs for both modes, after memberRole holds either the member role or the invitation
            // role.
            upDataRoleUi(memberRole)
        }
    }

    /**
     * Catches the SecurityException some devices throw on clipboard access. The follow-up read of
     * the primary clip probes that access. Failures are only logged, and no confirmation toast is
     * shown.
     */
    fun safeCopy(context: Context, text: String) {
        try {
            val clipboard = context.getSystemService(ClipboardManager::class.java)!!
            val clip = ClipData.newPlainText("label", text)
            clipboard.setPrimaryClip(clip)
            isKnoxRestricted(clipboard)
        } catch (e: SecurityException) {
            LogUtils.e("SamsungClip Security Exception: ${e.message}")
        }
    }

    /**
     * Devices flagged by AppUtils go through safeCopy, which shows no toast; other devices copy
     * and then show the copied toast.
     */
    private fun copyValue(it: String) {
        if (AppUtils.getInstance().isSpecificSamsungModel) {
            safeCopy(this, it)
        } else {
            copyToClipboard(it)
            ToastUtils.showToast(getString(R.string.thing_copied))
        }
    }

    /**
     * Reading primaryClip is the probe: a SecurityException returns true and a successful read
     * returns false.
     */
    private fun isKnoxRestricted(clipboard: ClipboardManager): Boolean {
        return try {
            clipboard.primaryClip
            false
        } catch (e: SecurityException) {
            true
        }
    }

    /**
     * Has no exception handling of its own; copyValue routes only unflagged devices here.
     */
    fun copyToClipboard(text: String) {
        val clipboard = getSystemService(ClipboardManager::class.java)!!
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * The three edit actions check canChangeMemberFlag. Resend and cancel are not checked here and
     * rely on layoutInvitation being hidden.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> finish()
            com.solleza.comfyer.family.R.id.tv_family_members_del -> {
                if (canChangeMemberFlag) {
                    mRemoveMemberDialog.setTitle(getString(R.string.family_members_del))
                    mRemoveMemberDialog.setContent(getString(R.string.members_remove_tips))
                    mRemoveMemberDialog.show(supportFragmentManager, "removeMember")
                }
            }

            com.solleza.comfyer.family.R.id.tv_family_nick_name -> {
                if (canChangeMemberFlag) showAlterMemberNameDialog()
            }

            com.solleza.comfyer.family.R.id.tv_family_members_role -> {
                if (canChangeMemberFlag) showRoleSelectDialog()
            }

            com.solleza.comfyer.family.R.id.tv_family_members_invitation_agin -> {
                // The dialog is reconfigured before every show, with view type 1 and the bean's
                // current invitationAdmin flag.
                mUpdateInvitationDialog.setShowViewType(this@FamilyMemberActivity, 1)
                mUpdateInvitationDialog.setInvitationAdmin(mCurrentMemberBean?.invitationAdmin == true)
                mUpdateInvitationDialog.show(supportFragmentManager, "reInvitationDialog")
            }

            com.solleza.comfyer.family.R.id.tv_family_members_invitation_remove -> {
                // 取消邀请
                mCurrentMemberBean?.let { mViewModel.cancelMemberInvitationCode(it) }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // 区域列表数据变化
        mViewModel.regionBeanViewModel.observe(this) {
            it ?: return@observe
            // 设置修改国家区域后的数据
            mCurrentMemberBean?.countryCode = it.countryCode ?: ""
        }
        // 修改邀请结果
        mViewModel.updateInvitationResult.observe(this) {
            // On success, the edited invitation name and role become the confirmed values, and the
            // chosen send path runs. On failure, the bean and both labels revert. Example:
            // renaming an invitation from "A" to "B" and then failing shows "A" again.
            if (it.status == 200) {
                memberName = mCurrentMemberBean?.invitationName ?: ""
                memberRole = mCurrentMemberBean?.invitationRole ?: 0
                if (invitationMemberType == 2) {
                    this@FamilyMemberActivity.openSmsContacts()
                } else if (invitationMemberType == 3) {
                    this@FamilyMemberActivity.copyValue(invitationMsg)
                }
            } else {
                if (!it.message.isNullOrEmpty()) {
                    ToastUtils.showToast(it.message)
                } else {
                    ToastUtils.showToast(this, R.string.fail)
                }
                mCurrentMemberBean?.invitationName = memberName
                mCurrentMemberBean?.invitationRole = memberRole
                // The admin flag is derived as role == 1, the same rule the role dialog uses.
                mCurrentMemberBean?.invitationAdmin = memberRole == 1
                mDatabind.nickName.text = memberName
                upDataRoleUi(memberRole)
            }
        }
        // 移除成员结果
        mViewModel.removeMemberResult.observe(this) {
            if (it.status == 200) {
                finish()
            } else {
                if (!it.message.isNullOrEmpty()) {
                    ToastUtils.showToast(it.message)
                } else {
                    ToastUtils.showToast(this, R.string.fail)
                }
            }
        }

        // 取消邀请结果
        mViewModel.cancelMemberInvitationResult.observe(this) {
            if (it.status == 200) {
                finish()
            } else {
                if (!it.message.isNullOrEmpty()) {
                    ToastUtils.showToast(it.message)
                } else {
                    ToastUtils.showToast(this, R.string.fail)
                }
            }
        }
        // 更新成员结果
        mViewModel.updateMemberResult.observe(this) {
            if (it.status == 200) {
                // currentUpdateMemberType tells which field the request changed: 1 commits the
                // nickname and 2 the role. Any other value does nothing.
                when (currentUpdateMemberType) {
                    1 -> {
                        memberName = mCurrentMemberBean?.nickName ?: ""
                        mDatabind.nickName.text = memberName
                    }

                    2 -> {
                        memberRole = mCurrentMemberBean?.role ?: 0
                        upDataRoleUi(memberRole)
                    }
                }
            } else {
                // In mode 1 the labels change only after success, so on failure just the bean
                // field is restored.
                when (currentUpdateMemberType) {
                    1 -> {
                        mCurrentMemberBean?.nickName = memberName
                        ToastUtils.showToast(this, R.string.fail)
                    }

                    2 -> {
                        mCurrentMemberBean?.role = memberRole
                        mCurrentMemberBean?.admin = memberRole == 1
                        ToastUtils.showToast(this, R.string.fail)
                    }
                }
            }
        }

        mViewModel.invitationMessageResult.observe(this) {
            // Logs the raw payload before the status is checked.
            LogUtils.e("member->invitationMessageResult->" + Gson().toJson(it.data))
            if (it.status == 200) {
                // On status 200 the data is read as an InviteMessageBean. An empty content aborts
                // with a failure toast before anything is sent.
                invitationMsg = (it.data as InviteMessageBean).invitationMsgContent
                if (invitationMsg.isEmpty()) {
                    ToastUtils.showToast(this, R.string.fail)
                    return@observe
                }
                if (invitationMemberType == 2) {
                    this@FamilyMemberActivity.openSmsContacts()
                } else if (invitationMemberType == 3) {
                    this@FamilyMemberActivity.copyValue(invitationMsg)
                }
            } else {
                if (!it.message.isNullOrEmpty()) {
                    ToastUtils.showToast(it.message)
                } else {
                    ToastUtils.showToast(this, R.string.fail)
                }
            }
        }
    }

    /**
     * The dialog instance is reused across calls. Input is checked in order: empty, then
     * isNormalStr, then a 25-character limit, and each failure shows its own toast. Example: a
     * 26-character name that passes isNormalStr gets the size-limit toast. Only the valid branch
     * dismisses the dialog here.
     */
    private fun showAlterMemberNameDialog() {
        mAlterNameDialog = mAlterNameDialog ?: SetFamilyNicknameDialog()
        mAlterNameDialog?.apply {
            setTitle(this@FamilyMemberActivity.resources.getString(R.string.family_name_title))
            // 设置对话框的内容
            if (updateMemberOrUpdateInvitation == 1) {
                setContent(memberName)
            } else {
                setContent(mCurrentMemberBean?.invitationName ?: "")
            }
            // 设置回调
            setCallback {
                when {
                    it.isEmpty() -> ToastUtils.showToast(R.string.pump_name_not_empty)
                    !TxtUtils.getInstance().isNormalStr(it) -> ToastUtils.showToast(R.string.input_remark_limit)
                    it.length > 25 -> ToastUtils.showToast(R.string.pump_name_size_limit)
                    else -> {
                        mCurrentMemberBean?.let {bean->
                            if (updateMemberOrUpdateInvitation == 1) {
                                currentUpdateMemberType = 1
                                bean.nickName = it
                                mViewModel.updateMember(bean)
                            } else {
                                bean.invitationName = it
                                mDatabind.nickName.text = it
                            }
                        }
                        mAlterNameDialog?.dismissAllowingStateLoss()
                    }
                }
            }
        }?.show(supportFragmentManager, "alterMemberNameDialog")
    }

    /**
     * Mode 1 sets role and admin on the bean and requests an update, and the label changes only on
     * success. Mode 2 edits the invitation role locally and refreshes the label at once.
     */
    private fun showRoleSelectDialog() {
        mMemberRoleDialog = mMemberRoleDialog ?: MemberRoleDialog()
        mMemberRoleDialog?.apply {
            if (updateMemberOrUpdateInvitation == 1) {
                setRole(memberRole)
            } else {
                setRole(mCurrentMemberBean?.invitationRole ?: 0)
            }

            setCallback {
                LogUtils.e("showRoleSelectDialog,role->$it")
                if (updateMemberOrUpdateInvitation == 1) {
                    currentUpdateMemberType = 2
                    mCurrentMemberBean?.apply {
                        role = it
                        admin = it == 1
                        mViewModel.updateMember(this)
                    }
                } else {
                    mCurrentMemberBean?.invitationRole = it
                    mCurrentMemberBean?.invitationAdmin = it == 1
                    upDataRoleUi(it)
                }

            }
        }?.show(supportFragmentManager, "showRoleSelect")
    }

    /**
     * Role 1 shows the role_2 string, role 2 shows role_1, role 0 shows role_3, and any other
     * value leaves the label empty.
     */
    private fun upDataRoleUi(memberRole: Int) {
        mDatabind.role.text = when (memberRole) {
            1 -> getString(R.string.setting_family_role_2)
            2 -> getString(R.string.setting_family_role_1)
            0 -> getString(R.string.setting_family_role_3)
            else -> ""
        }
    }

    /**
     * 检查是否为手机号
     */
    private fun isMobilePhone(phoneType: Int): Boolean {
        // Compares the contact's phone type with ContactsContract's mobile type constant.
        return phoneType == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
    }

    /**
     * 验证手机号是否有效
     * @param phoneNumber 要验证的手机号
     * @return 是否有效
     */
    private fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // 简单验证：去除所有非数字字符后，再检查长度
        val numericOnly = phoneNumber.replace("[^0-9]".toRegex(), "")

        // 可以根据需要设置手机号的有效长度范围
        return numericOnly.length >= 11
    }

    /**
     * 打开系统短信联系人选择界面
     */
    @SuppressLint("IntentReset")
    private fun openSmsContacts() {
        // setType clears the data URI given to the constructor, so the picker is resolved by the
        // phone MIME type alone; the lint suppression covers this. The two extras are only hints
        // to the picker app, and the launcher's isMobilePhone check does the real filtering.
        try {
            // 创建选择联系人意图
            val intent =
                Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
            intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE

            // 设置选择器只显示手机号
            intent.putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
            )

            // 仅显示手机号类型的联系人方式
            intent.putExtra(
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
            )

            // The result is handled by mSmsContentLauncher, which calls sendInvitationSms.
            mSmsContentLauncher.launch(intent)
        } catch (e: Exception) {
            ToastUtils.showToast("Failed to open contacts: ${e.message}")
        }
    }

    /**
     * 发送邀请短信
     */
    private fun sendInvitationSms(phoneNumber: String, displayName: String?, message: String) {
        try {
            // Logs the phone number and the full message text.
            LogUtils.e("sendInvitationSms->phoneNumber=$phoneNumber,displayName=$displayName,invitationMsg=$message")

            // 创建短信意图 - 尝试多种方式
            val smsIntent = trySendSmsIntent(phoneNumber, message)

            // A null intent means no installed app handles any of the three forms, so the user is
            // offered the text to copy instead.
            if (smsIntent != null) {
                startActivity(smsIntent)
            } else {
                // 如果无法启动短信应用，提供复制选项
                showCopyInvitationDialog(phoneNumber, displayName, message)
            }
        } catch (e: Exception) {
            // Failures from starting the activity end in a toast rather than a crash.
            ToastUtils.showToast("邀请失败: ${e.message}")
        }
    }

    /**
     * 尝试发送短信的多种方法
     */
    private fun trySendSmsIntent(phoneNumber: String, message: String): Intent? {
        // Returns the first intent that resolves to an activity. It tries SENDTO with smsto first,
        // then VIEW with sms, then a plain-text share carrying the number as the "address" extra.
        val packageManager = packageManager

        // 方法1：使用SENDTO（标准方式）
        val sendToIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = "smsto:$phoneNumber".toUri()
            putExtra("sms_body", message)
        }

        if (sendToIntent.resolveActivity(packageManager) != null) {
            return sendToIntent
        }

        // 方法2：使用VIEW意图（兼容某些设备）
        val viewIntent = Intent(Intent.ACTION_VIEW).apply {
            data = "sms:$phoneNumber".toUri()
            putExtra("sms_body", message)
        }

        if (viewIntent.resolveActivity(packageManager) != null) {
            return viewIntent
        }

        // 方法3：使用通用的文本分享（如果短信应用不可用）
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message)
            putExtra("address", phoneNumber)
        }

        if (shareIntent.resolveActivity(packageManager) != null) {
            return shareIntent
        }

        // Returning null makes sendInvitationSms show the copy dialog.
        return null
    }

    /**
     * 显示复制邀请信息的对话框
     */
    private fun showCopyInvitationDialog(phoneNumber: String, displayName: String?, message: String) {
        // Copying goes through copyValue, so the flagged-device path applies here too. The display
        // name may be null and is inserted into the message as it is.
        MaterialAlertDialogBuilder(this)
            .setTitle("无法打开短信应用")
            .setMessage("您可以复制以下内容，然后手动发送短信给 $displayName：\n\n$message")
            .setPositiveButton("复制内容") { _, _ ->
                copyValue(message)
            }
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}

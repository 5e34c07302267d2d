/*
 * Runs the family settings screen: it shows one home's header info and member list, and it handles
 * renaming, room management, adding or inviting members, and leaving or deleting the home.
 * onCreate reads the home from the intent or saved state and sets up the adapter, whose click
 * callback is where every user action starts. onResume starts ViewModel loads only when one-shot
 * flags are set, and the LiveData observers in createObserver write the results back into
 * mCurrentFamilyBean and the adapter. Invitations take two steps: the add-member dialog stores
 * addMemberType and requests the invitation text, then the invitation observer either opens the
 * SMS contact picker or copies the text. A successful leave or delete returns result code 2003
 * with the home id and finishes the screen.
 */
package com.solleza.comfyer.family.ui.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solleza.comfyer.family.databinding.FamilySettingActivityBinding
import com.solleza.comfyer.family.ui.adapter.FamilyMembersAdapter
import com.solleza.comfyer.family.ui.dialog.AddMemberDialog
import com.solleza.comfyer.family.ui.dialog.FamilyBottomDialog
import com.solleza.comfyer.family.ui.dialog.SetFamilyNicknameDialog
import com.solleza.comfyer.family.ui.home.FamilyRoleManageActivity
import com.solleza.comfyer.family.ui.members.CreateMemberActivity
import com.solleza.comfyer.family.ui.members.FamilyMemberActivity
import com.solleza.comfyer.family.ui.room.RoomManageActivity
import com.solleza.comfyer.family.vm.setting.FamilySettingViewModel
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.AppUtils
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.UserHomeBean
import com.solleza.hw.data.bean.UserMemberBean
import com.solleza.hw.data.bean.UserRoomBean
import com.solleza.hw.res.R
import com.calverex.sdk.home.bean.InviteMessageBean
import com.calverex.smart.home.sdk.bean.MemberBean

/**
 * 描述:家庭设置界面
 */
class FamilySettingActivity : AppActivity<FamilySettingViewModel, FamilySettingActivityBinding>(),
    View.OnClickListener {
    /**
     * Shows both the home header and the member rows. Its single callback receives both row taps
     * and header view taps.
     */
    private var mFamilyMembersAdapter: FamilyMembersAdapter? = null

    /**
     * Starts from the intent or saved state. It is replaced by the getHomeInfo and rename
     * responses, and its roomCount is edited locally after room management. Its role value decides
     * which actions are allowed.
     */
    private var mCurrentFamilyBean: UserHomeBean? = null
    /**
     * Filled by mCurrentUserMemberRoleResult. Only memberId is read, when leaving, and it falls
     * back to 0L if that result has not arrived yet.
     */
    private var mCurrentMemberInfo: MemberBean? = null
    /**
     * Invitation text from the last successful invitation request. The SMS picker result reads it
     * later, so it must be set before the picker returns.
     */
    private var invitationMsg: String? = null
    /**
     * The last choice made in the add-member dialog. The invitation observer acts only when it is
     * 2 (SMS) or 3 (copy link).
     */
    private var addMemberType: Int = 0
    /**
     * One-shot reload flag consumed in onResume. It is set in onCreate so that the first resume
     * loads the home info.
     */
    private var upDateFlag = false
    /**
     * Set in onCreate and again before opening member detail or create-member screens, so
     * returning from them reloads the list once.
     */
    private var upDateMemberListFlag = false

    /**
     * Created on the first rename and then reused. Its title, content and callback are set again
     * on every show.
     */
    private var msetNicknameDialog: SetFamilyNicknameDialog? = null


    override fun getLayout(): Int = com.solleza.comfyer.family.R.layout.family_setting_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        upDateFlag = true
        upDateMemberListFlag = true
        mDatabind.topTitleView.setOnViewClickListener(this)
        // When the activity is recreated, the saved bundle wins over the intent. The saved bean
        // may already hold a new name from the rename observer, so that name survives rotation.
        mCurrentFamilyBean =
            if (savedInstanceState == null)
                intent.getParcelableExtra<UserHomeBean>(IntentAction.DATA_FAMILY_CURRENT_HOME)
            else
                savedInstanceState.getParcelable<UserHomeBean>(IntentAction.DATA_FAMILY_CURRENT_HOME)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mDatabind.listMembersView.layoutManager = layoutManager
        mFamilyMembersAdapter = FamilyMembersAdapter(applicationContext)
        // Row taps and header-view taps both arrive through this callback and reach the other
        // screens and dialogs from here.
        mFamilyMembersAdapter?.setCallback(object : AdapterCallback<UserMemberBean>() {
            override fun onItemClick(pos: Int, bean: UserMemberBean) {
                super.onItemClick(pos, bean)
                upDateMemberListFlag = true
                // Opens member detail with the tapped member and the caller's role. The
                // list-reload flag set just above makes onResume refresh the list on return.
                mFamilyMemberLauncher.launch(
                    Intent(
                        this@FamilySettingActivity,
                        FamilyMemberActivity::class.java
                    )
                        .putExtra(IntentAction.DATA_FAMILY_CURRENT_MEMBERS_INFO, bean)
                        .putExtra(IntentAction.DATA_FAMILY_ROLE, mCurrentFamilyBean?.role)
                )

            }

            override fun onViewClick(pos: Int, bean: UserMemberBean) {
                super.onViewClick(pos, bean)
                // In onViewClick, pos carries the id of the tapped view, not a list position, so
                // it is matched against layout ids.
                when (pos) {
                    com.solleza.comfyer.family.R.id.ly_family_name -> { //家庭名字
                        // A null or non-positive role ignores the tap. For example, role 0 cannot
                        // rename the home.
                        if ((mCurrentFamilyBean?.role ?: 0) <= 0) {
                            return
                        }
                        showSetFamilyNameDialog()
                    }

                    com.solleza.comfyer.family.R.id.ly_family_room -> {//房间管理
                        if ((mCurrentFamilyBean?.role ?: 0) <= 0) {
                            return
                        }
                        // Uses the last cached rooms result, or an empty list if no result is
                        // cached.
                        val rooms =
                            mViewModel.getHomeRoomsResult.value?.data ?: ArrayList<UserRoomBean>()
                        mFamilyRoomLauncher.launch(
                            Intent(
                                this@FamilySettingActivity,
                                RoomManageActivity::class.java
                            )
                                .putParcelableArrayListExtra(
                                    IntentAction.DATA_FAMILY_CURRENT_ROOMLIST,
                                    rooms
                                )
                                .putExtra(
                                    IntentAction.DATA_FAMILY_CURRENT_HOMEID,
                                    mCurrentFamilyBean?.homeId
                                )
                                .putExtra(IntentAction.DATA_FAMILY_ROLE, mCurrentFamilyBean?.role)
                        )
                    }

                    com.solleza.comfyer.family.R.id.ly_family_role_manage -> {//角色管理
                        startActivity(
                            Intent(
                                this@FamilySettingActivity,
                                FamilyRoleManageActivity::class.java
                            )
                        )
                    }

                    com.solleza.comfyer.family.R.id.layout_add_members -> {//添加成员
                        // Configures the dialog with view type 0 before each show. The chosen
                        // option comes back through getAddMemberInfo.
                        mAddMemberDialog.setShowViewType(
                            this@FamilySettingActivity,
                            0
                        )
                        mAddMemberDialog.show(supportFragmentManager, "addMembers")
                    }

                    com.solleza.comfyer.family.R.id.tv_family_del -> {//删除/离开家庭
                        val role = mCurrentFamilyBean?.role ?: 0
                        LogUtils.e("离开家庭->role=" + role)
                        // Roles 0 and 1 get the leave wording under tag "leaveFamily", and role 2
                        // gets the delete wording. Any other role shows nothing. The single dialog
                        // instance is retitled before each show.
                        if (0 == role || 1 == role) {
                            mRemoveFamilyDialog.setTitle(getString(R.string.members_leave_tips_title))
                            mRemoveFamilyDialog.setContent(getString(R.string.members_leave_tips_content))
                            mRemoveFamilyDialog.show(supportFragmentManager, "leaveFamily")
                        } else if (2 == role) {
                            mRemoveFamilyDialog.setTitle(getString(R.string.setting_family_del_title))
                            mRemoveFamilyDialog.setContent(getString(R.string.setting_family_del_tips))
                            mRemoveFamilyDialog.show(supportFragmentManager, "removeFamily")
                        }
                    }
                }
            }
        })
        mFamilyMembersAdapter?.setFamilyInfo(mCurrentFamilyBean)
        mDatabind.listMembersView.adapter = mFamilyMembersAdapter
    }

    override fun onResume() {
        super.onResume()
        // The flags limit reloads to the first resume and to returns from screens that set them,
        // instead of reloading on every resume.
        if (upDateFlag) {
            mCurrentFamilyBean?.let { mViewModel.getHomeInfo(it.homeId) }
            upDateFlag = false
        }
        if (upDateMemberListFlag) {
            // A null home name is sent as an empty string.
            mCurrentFamilyBean?.let { mViewModel.queryHomeMembersList(it.homeId, it.name ?: "") }
            upDateMemberListFlag = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the current bean, including any local edits, so onCreate can restore it instead of
        // the original intent extra.
        mCurrentFamilyBean?.let { outState.putParcelable(IntentAction.DATA_FAMILY_CURRENT_HOME, it) }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> {
                finish()
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // On status 200 the server's bean replaces the local one and the header is refreshed.
        // Otherwise the server message is shown, if there is one.
        mViewModel.updateHomeNameResult.observe(this) {
            //修改家庭名称
            if (it.status == 200) {
                ToastUtils.showToast(R.string.setting_family_alter_name_success)
                mCurrentFamilyBean = it.data
                mFamilyMembersAdapter?.setFamilyInfo(it.data)
            } else {
                it.message?.let { message -> ToastUtils.showToast(message) }
            }
        }

        mViewModel.mCurrentUserMemberRoleResult.observe(this) {
            if (it.status == 200) {
                mCurrentMemberInfo = it.data
            }
        }

        mViewModel.getHomeInfoResult.observe(this) {
            if (it.status == 200) {
                mCurrentFamilyBean = it.data
                mFamilyMembersAdapter?.setFamilyInfo(it.data)
            }

        }

        mViewModel.queryHomeMembersListResult.observe(this) {
            //查询家成员列表
            if (it.status == 200) {
                // Loading happens in two steps: the list is shown at once, then avatars are
                // requested. The head-pic observer below replaces the whole list again with the
                // enriched members.
                it.data?.let { members ->
                    mFamilyMembersAdapter?.setDataSource(members)
                    mViewModel.loadMembersHeadPic(members)
                }
            }
        }

        mViewModel.queryHomeMembersHeadPicListResult.observe(this) {
            if (it.status == 200) {
                it.data?.let { members ->
                    mFamilyMembersAdapter?.setDataSource(members)
                }
            }
        }

        mViewModel.delHomeResultLiveData.observe(this) {
            //删除家庭
            if (it.status == 200) {
                // The result is set only when homeId is non-null, but the screen finishes on
                // success either way.
                mCurrentFamilyBean?.homeId?.let { homeId ->
                    setResult(2003, Intent().putExtra(
                        IntentAction.DATA_FAMILY_CURRENT_DEL_HOMEID,
                        homeId
                    ))
                }
                finish()
            } else {
                if (it.message.isNullOrEmpty()) {
                    ToastUtils.showToast(this, R.string.fail)
                } else {
                    ToastUtils.showToast(it.message)
                }
            }
        }

        // Handled the same way as delete: same result code 2003, same extra key and same finish.
        mViewModel.leaveFamilyLiveData.observe(this) {
            //离开家庭
            if (it.status == 200) {
                mCurrentFamilyBean?.homeId?.let { homeId ->
                    setResult(2003, Intent().putExtra(
                        IntentAction.DATA_FAMILY_CURRENT_DEL_HOMEID,
                        homeId
                    ))
                }
                finish()
            } else {
                if (it.message.isNullOrEmpty()) {
                    ToastUtils.showToast(this, R.string.fail)
                } else {
                    ToastUtils.showToast(it.message)
                }
            }
        }


        mViewModel.invitationMessageResult.observe(this) {
            //获取邀请信息
            if (it.status == 200) {
                // The cast assumes the ViewModel delivers an InviteMessageBean. An empty
                // invitation text shows the fail toast and skips both actions.
                val data = it.data as InviteMessageBean
                invitationMsg = data.invitationMsgContent
                if (invitationMsg.isNullOrEmpty()) {
                    ToastUtils.showToast(this, R.string.fail)
                    return@observe
                }

                // After the invitation is sent or copied, the member list is queried again so the
                // member rows refresh.
                when (addMemberType) {
                    2 -> {//通过短信邀请
                        openSmsContacts()
                        mCurrentFamilyBean?.let { family ->
                            mViewModel.queryHomeMembersList(
                                family.homeId,
                                family.name ?: ""
                            )
                        }
                    }

                    3 -> {//通过复制链接
                        copyValue(invitationMsg ?: "")
                        mCurrentFamilyBean?.let { family ->
                            mViewModel.queryHomeMembersList(
                                family.homeId,
                                family.name ?: ""
                            )
                        }

                    }

                    else -> {}
                }
            } else {
                if (it.message.isNullOrEmpty()) {
                    ToastUtils.showToast(this, R.string.fail)
                } else {
                    ToastUtils.showToast(it.message)
                }
            }
        }

    }

    /**
     * The device-model check picks the copy path. The success toast is shown either way, even if
     * safeCopy only logged a SecurityException.
     */
    private fun copyValue(string_value: String) {
        //兼容部分三星机型
        if (AppUtils.instance.isSpecificSamsungModel()) {
            safeCopy(this, string_value)
        } else {
            copyToClipboard(string_value)
        }
        ToastUtils.showToast(getString(R.string.thing_copied))
    }

    @SuppressLint("IntentReset")
    private fun openSmsContacts() {
        // Opens a picker over phone-number rows. Errors such as having no picker app become a
        // toast instead of a crash.
        try {
            val contactIntent = Intent(
                Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            )
            contactIntent.setType("vnd.android.cursor.dir/phone_v2")
            contactIntent.putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
            )
            contactIntent.putExtra(ContactsContract.CommonDataKinds.Phone.TYPE, 2)
            mSmsContentLauncher.launch(contactIntent)
        } catch (e: Exception) {
            ToastUtils.showToast("Failed to open contacts: " + e.message)
        }
    }

    /**
     * Reads the picked contact row. The cursor indices 0, 1 and 2 follow the projection order:
     * number, type, name. Only the first row is used, and a cancel or a null URI does nothing.
     */
    private val mSmsContentLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {

                val contactUri = result.data?.data
                if (contactUri != null) {
                    val projection = arrayOf(
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        )
                    contentResolver.query(contactUri, projection, null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val number = cursor.getString(0)
                            val type = cursor.getInt(1)
                            val name = cursor.getString(2)
                            
                            // Worked example: "138 0013 8000" has 11 digits and, if its type is
                            // mobile, passes. It is then sent as "13800138000". Only whitespace is
                            // stripped, so characters such as '+' or '-' stay in the number.
                            if (isValidPhoneNumber(number) && isMobilePhone(type)) {
                                val cleanNumber = cursor.getString(0).replace("\\s".toRegex(), "")
                                sendInvitationSms(cleanNumber, name, invitationMsg ?: "")
                            }
                        }
                    }
                }
            }
        }

    private fun isValidPhoneNumber(number: String): Boolean {
        // Counts only the digits. For example, "010-1234" keeps 7 digits and is rejected.
        val cleanNumber = number.replace("[^0-9]".toRegex(), "")
        return cleanNumber.length >= 11
    }


    
    private fun isMobilePhone(type: Int): Boolean {
        // Only contacts whose number is stored as the mobile type pass. Home or work numbers are
        // skipped without any message.
        return type == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
    }


    private fun sendInvitationSms(phoneNumber: String, displayName: String, invitationMsg: String ) {
        try {
            LogUtils.e("sendInvitationSms->phoneNumber=$phoneNumber,displayName=$displayName")
            // If no activity can take any of the SMS intents, the user is offered the manual copy
            // dialog instead.
            val result = trySendSmsIntent(phoneNumber, invitationMsg)
            if (result != null) {
                startActivity(result)
            } else {
                    showCopyInvitationDialog(phoneNumber, displayName, invitationMsg)
            }
        } catch (e: Exception) {
            ToastUtils.showToast("邀请失败: " + e.message)
        }
    }

    /**
     * Tries three intents in order and returns the first one that resolves: SENDTO with smsto:,
     * then VIEW with sms:, then a plain-text share where the number appears only in an "address"
     * extra. Returns null if none resolve.
     */
    private fun trySendSmsIntent(phoneNumber: String, invitationMsg: String): Intent? {
        val packageManager: PackageManager = getPackageManager()
        
        var smsIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("smsto:$phoneNumber")
            putExtra("sms_body", invitationMsg)
        }

        if (smsIntent.resolveActivity(packageManager) != null) {
            return smsIntent
        }
        
        smsIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("sms:$phoneNumber")
            putExtra("sms_body", invitationMsg)
        }

        if (smsIntent.resolveActivity(packageManager) != null) {
            return smsIntent
        }
        smsIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, invitationMsg)
            putExtra("address", phoneNumber)
        }

        if (smsIntent.resolveActivity(packageManager) != null) {
            return smsIntent
        }

        return null
    }

    /**
     * The positive button copies the same text through copyValue, so the device-specific path and
     * the toast apply here too.
     */
    private fun showCopyInvitationDialog(phoneNumber: String, displayName: String, invitationMsg: String) {
        MaterialAlertDialogBuilder(this)
            .setTitle("无法打开短信应用")
            .setMessage("您可以复制以下内容，然后手动发送短信给 $displayName：\n\n$invitationMsg")
            .setPositiveButton("复制内容") { _, _ ->
                copyValue(invitationMsg)
            }
            .setNegativeButton(getString(R.string.thing_cancel)) { dialog: DialogInterface, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The service lookup is force-unwrapped, so a null ClipboardManager would throw here.
     */
    fun copyToClipboard(text: String) {
        val clipboard = getSystemService(ClipboardManager::class.java)!!
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
    }
    /**
     * Probes by reading the primary clip. A SecurityException on that read marks the clipboard as
     * restricted and returns true.
     */
    private fun isKnoxRestricted(cm: ClipboardManager): Boolean {
        var acquired = true
        try {
            val tempClip = cm.primaryClip
        } catch (ne: SecurityException) {
            acquired = false
        }
        return !acquired
    }
    /**
     * Writes the clip and then probes it. A SecurityException from either step is only logged and
     * never reaches the caller.
     */
    fun safeCopy(context: Context, value: String) {
        try {
            val clipboardManager = context.getSystemService(ClipboardManager::class.java)!!
            val clipData = ClipData.newPlainText("label", value)
            clipboardManager.setPrimaryClip(clipData)
            val knoxRestricted = isKnoxRestricted(clipboardManager)
        } catch (securityException: SecurityException) {
            LogUtils.e("SamsungClip Security Exception: " + securityException.message)
        }
    }


    /**
     * The result is ignored. The list refresh depends on the flag set before launch.
     */
    private val mFamilyMemberLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {}

    /**
     * Also ignores its result. The new member appears through the upDateMemberListFlag reload in
     * onResume.
     */
    private val mAddMemberLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    private val mFamilyRoomLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Result code 2006 carries the edited room list. This block mutates the cached LiveData
        // value's data in place rather than setting a new value, then updates roomCount and
        // redraws the header.
        if (it.resultCode == 2006) {
            it.data?.let {
                val currentRooms = it.getParcelableArrayListExtra<UserRoomBean>(
                    IntentAction.DATA_FAMILY_CURRENT_ROOMLIST
                )
                currentRooms?.let { rooms ->
                    mViewModel.getHomeRoomsResult.value?.data = rooms
                    mCurrentFamilyBean?.roomCount = rooms.size
                    mFamilyMembersAdapter?.setFamilyInfo(mCurrentFamilyBean)
                }
            }
        }
    }

    /**
     * Created lazily and reused for both leave and delete. A callback value of 1 confirms, and the
     * cast assumes the dialog passes an Int.
     */
    private val mRemoveFamilyDialog: FamilyBottomDialog by lazy {
        FamilyBottomDialog().apply {
            setCallback {
                if (it as Int == 1) {
                    val role = mCurrentFamilyBean?.role ?: 0
                    LogUtils.e("离开家庭->role=" + role)
                    // Roles 0 and 1 leave using memberId, or 0L if it is unknown. Every other role
                    // deletes the home.
                    if (0 == role || 1 == role) {
                        mCurrentFamilyBean?.let { family ->
                            mViewModel.leaveFamily(
                                family.homeId,
                                mCurrentMemberInfo?.memberId ?: 0L
                            )
                        }
                    } else {
                        mCurrentFamilyBean?.let { family -> mViewModel.delHomeByHomeID(family.homeId) }
                    }

                }
            }
        }
    }

    /**
     * Created lazily once. The dialog hands the chosen option, as an Int, to getAddMemberInfo.
     */
    private val mAddMemberDialog: AddMemberDialog by lazy {
        AddMemberDialog().apply {
            setCallback {
                getAddMemberInfo(it as Int)
            }
        }
    }

    private fun getAddMemberInfo(type: Int) {
        // Stored before any request so the invitation observer can later read which action to
        // take.
        addMemberType = type
        when (type) {
            0 -> {}
            1 -> {//添加成员
                upDateMemberListFlag = true
                mAddMemberLauncher.launch(
                    Intent(
                        this@FamilySettingActivity,
                        CreateMemberActivity::class.java
                    )
                        .putExtra(
                            IntentAction.DATA_FAMILY_CURRENT_HOMEID,
                            mCurrentFamilyBean?.homeId
                        )
                        .putExtra(IntentAction.DATA_FAMILY_ROLE, mCurrentFamilyBean?.role)
                )
            }

            2, 3 -> {// 2--通过短信邀请 ，3--通过复制链接
                // SMS and copy-link both fetch the same invitation text. The observer then
                // branches on addMemberType.
                mCurrentFamilyBean?.let { mViewModel.getInvitationMessage(it.homeId) }
            }
        }
    }

    /**
     * 设置家庭名称
     */
    private fun showSetFamilyNameDialog() {
        if (msetNicknameDialog == null) {
            msetNicknameDialog = SetFamilyNicknameDialog().apply {

            }
        }
        msetNicknameDialog?.setTitle(resources.getString(R.string.family_name_title))
        mCurrentFamilyBean?.name?.let { msetNicknameDialog?.setContent(it) }
        // Validation order: empty, then isNormalStr, then more than 25 characters. For example, a
        // 26-character name shows the size-limit toast. Each failure returns before dismiss, so
        // the dialog stays open for another try.
        msetNicknameDialog?.setCallback { result: Any ->
            val name = result as String
            if (name.isEmpty()) {
                ToastUtils.showToast(R.string.pump_name_not_empty)
                return@setCallback
            }

            if (!TxtUtils.instance.isNormalStr(name)) {
                ToastUtils.showToast(R.string.input_remark_limit)
                return@setCallback
            }

            if (name.length > 25) {
                ToastUtils.showToast(R.string.pump_name_size_limit)
                return@setCallback
            }

            mCurrentFamilyBean?.let {
                // Sends the rename with an empty list. The dialog closes at once, and the success
                // toast and new bean arrive later through updateHomeNameResult.
                mViewModel.upDataHomeName(
                    it, name as String, arrayListOf()
                )
            }

            msetNicknameDialog?.dismissAllowingStateLoss()
        }
        msetNicknameDialog?.show(supportFragmentManager, "familyNameDialog")

    }





}

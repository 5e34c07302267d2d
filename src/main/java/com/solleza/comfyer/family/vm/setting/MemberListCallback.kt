/*
 * Turns the SDK member-list callback into a suspended coroutine result. An error resumes the
 * coroutine with an exception. On success, every member becomes a UserMemberBean, and the list is
 * sorted by role. The caller's own member entry is posted separately before the coroutine resumes
 * with the list.
 */
package com.solleza.comfyer.family.vm.setting

import com.google.gson.Gson
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserMemberBean
import com.calverex.smart.home.sdk.bean.MemberBean
import com.calverex.smart.home.sdk.callback.IThingGetMemberListCallback

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

internal class MemberListCallback(
    private val continuation: CancellableContinuation<ResponseBean<List<UserMemberBean>>>,
    private val viewModel: FamilySettingViewModel,
    private val uid: String,
    private val homeName: String
) : IThingGetMemberListCallback {
    override fun onError(errorCode: String?, error: String?) {
        LogUtils.e("获取家庭成员失败  errorCode=$errorCode，error=$error")
        continuation.resumeWithException(TuyaErrorException(errorCode, error))
    }

    override fun onSuccess(value: List<MemberBean?>?) {
        LogUtils.e("获取家庭成员成功  ${Gson().toJson(value)}")
        var currentUserMemberRole: MemberBean? = null
        val mMemberList = mutableListOf<UserMemberBean>()
        // A null or empty list still succeeds, with an empty list and a null current-user role.
        if (!value.isNullOrEmpty()) {
            for (bean in value) {
                // If no entry matches uid, null is posted; if several match, the last one wins.
                if (bean?.uid == uid) {
                    currentUserMemberRole = bean
                }

                val item = UserMemberBean()
                // Null entries still produce an item, with -1 numbers and null strings.
                item.homeId = bean?.homeId ?: -1
                item.memberId = bean?.memberId ?: -1
                item.isAdmin = bean != null && bean.isAdmin
                item.familyNickName = homeName
                item.memberStatus = bean?.memberStatus ?: -1
                item.role = bean?.role ?: -1
                item.nickName = bean?.nickName
                item.account = bean?.account
                item.headPic = bean?.headPic
                item.viewType = 1
                item.uid = bean?.uid
                mMemberList.add(item)
            }
        }
        // The sort is stable and puts the highest role first, so roles 1, 2, 2 become 2, 2, 1, and
        // equal roles keep the SDK order.
        mMemberList.sortByDescending {
            it.role
        }
        // This is posted before the resume, so observers get the role alongside the list.
        viewModel.mCurrentUserMemberRoleResult.postValue(ResponseBean<MemberBean>().apply {
            status = 200
            data = currentUserMemberRole
        })
        continuation.safeResume(ResponseBean<List<UserMemberBean>>().apply {
            status = 200
            data = mMemberList
        })
    }
}

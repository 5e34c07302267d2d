package com.solleza.comfyer.family.vm.setting

import com.calverex.sdk.home.bean.InviteMessageBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.SjUserInfoBean
import com.solleza.hw.data.bean.UserHomeBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.bean.UserMemberBean
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

/**
 * The steps that FamilySettingViewModel calls by these names: each asks the cloud once and sends
 * its answer on; a cloud error is thrown as TuyaErrorException for the view model's catch.
 */

/** The member list query answers through the member list callback. */
internal typealias QueryHomeMembersCallback = MemberListCallback

/** Leaves the home by removing the user's own membership. */
internal suspend fun ProducerScope<ResponseBean<Boolean>>.leaveFamily(
    homeId: Long,
    memberId: Long,
    bean: ResponseBean<Boolean>
) = send(suspendCancellableCoroutine { continuation ->
    ThingHomeSdk.getMemberInstance().removeMember(memberId, object : IResultCallback {
        override fun onError(code: String?, error: String?) {
            // The SDK's code and message travel in the exception to the caller's catch.
            continuation.resumeWithException(TuyaErrorException(code, error))
        }

        override fun onSuccess() {
            // On success the caller's bean is changed in place to status 200 and sent.
            continuation.safeResume(bean.apply { status = 200 })
        }
    })
})

/** Renames the home, keeping its location and rooms. */
internal suspend fun ProducerScope<ResponseBean<UserHomeBean>>.updateHomeNameAction(
    userHomeBean: UserHomeBean,
    homeName: String,
    bean: ResponseBean<UserHomeBean>
) = send(suspendCancellableCoroutine { continuation ->
    ThingHomeSdk.newHomeInstance(userHomeBean.homeId).updateHome(
        homeName, userHomeBean.lon, userHomeBean.lat, userHomeBean.geoName, arrayListOf(),
        UpDataHomeNameCallback(continuation, userHomeBean, homeName)
    )
})

/** Fetches a new invitation code of the home and posts its message to invitationMessageResult. */
internal suspend fun FamilySettingViewModel.updateInvitationListAction(
    homeId: Long,
    bean: ResponseBean<InviteMessageBean>
) {
    // Both outcomes land in invitationMessageResult; only TuyaErrorException becomes a result, any
    // other exception propagates.
    invitationMessageResult.value = try {
        suspendCancellableCoroutine { continuation ->
            ThingHomeSdk.getMemberInstance()
                .getInvitationMessage(homeId, InvitationMessageCallback(continuation))
        }
    } catch (e: TuyaErrorException) {
        // The caller's bean is changed in place and marked failed with status -1.
        bean.apply {
            status = -1
            message = e.errorMessage
        }
    }
}

/**
 * Runs MemberDetailFetch once; null comes back when it yields nothing.
 */
internal suspend fun FamilySettingViewModel.fetchMemberDetail(
    member: UserMemberBean
): ResponseBean<SjUserInfoBean>? = MemberDetailFetch(this, member)()

/** Cancelling an invitation code answers through the cancel result callback. */
internal typealias CancelMemberInvitationCodeCallback = CancelMemberInvitationResultCallback

/** The settings page reads a kept user's nickname as its userName and its avatar as its headPic. */
internal val UserInfoBean.userName: String?
    get() = nickname

/**
 * headPic is avatarUrl under the settings page's name.
 */
internal val UserInfoBean.headPic: String?
    get() = avatarUrl

/** The avatar of a user on the app's server. */
internal val SjUserInfoBean.userAvatarUrl: String
    get() = avatarUrl

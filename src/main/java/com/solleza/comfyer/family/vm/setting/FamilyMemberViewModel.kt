/*
 * Runs family-member operations against the home SDK and publishes each outcome to its own
 * LiveData for the UI to observe. Each public method launches a coroutine in lifecycleScope and
 * wraps one callback-based SDK call in suspendCancellableCoroutine inside a flow. A success
 * callback becomes a status-200 ResponseBean, and an error callback becomes a thrown
 * TuyaErrorException. The flow's catch step maps that exception to a status -1 response, so
 * observers get a result on failure as well as on success. Cancelling an invitation also waits a
 * fixed delay first, and it shows and hides a loading dialog around the call.
 */
package com.solleza.comfyer.family.vm.setting

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.DistrictBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserMemberBean
import com.solleza.hw.data.dao.DistrictDao
import com.solleza.hw.data.room.DbManager
import com.calverex.sdk.home.bean.InviteMessageBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.MemberWrapperBean
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 家庭成员相关vm
 */
class FamilyMemberViewModel : BaseViewModel() {
    /**
     * 更新全部成员信息结果
     */
    val updateMemberResult = MutableLiveData<ResponseBean<Any>>()

    /**
     * 删除成员
     */
    val removeMemberResult = MutableLiveData<ResponseBean<Any>>()

    /**
     * 更新成员邀请
     */
    val updateInvitationResult = MutableLiveData<ResponseBean<String>>()

    /**
     * 取消成员邀请
     */
    val cancelMemberInvitationResult = MutableLiveData<ResponseBean<String>>()

    /**
     * 获取邀请数据
     */
    val invitationMessageResult = MutableLiveData<ResponseBean<InviteMessageBean>>()

    //区域数据
    val regionBeanViewModel = MutableLiveData<DistrictBean>()

    /**
     * DAO taken from the shared DbManager database when the view model is constructed;
     * getRegionBean reads the user's district through it.
     */
    internal val mDistrictDao: DistrictDao = DbManager.db.districtDao()

    // 语言
    internal var language = ""

    /**
     * 取消成员邀请
     */
    fun cancelMemberInvitationCode(userMemberBean: UserMemberBean) {
        // lifecycleScope is nullable; when it is null, nothing is launched and
        // cancelMemberInvitationResult is never updated.
        lifecycleScope?.launch {
            // The flow's only emission comes from the delay helper, so the SDK call starts only
            // after the loading time has passed.
            flow<Int> {
                cancelMemberInvitationDelay()
            }.transform {
                // transform runs once, for the emitted 0, and ignores its value; the coroutine
                // stays suspended until the SDK callback resumes it.
                val obj = suspendCancellableCoroutine<ResponseBean<String>> { continuation ->
                    ThingHomeSdk.getMemberInstance().cancelMemberInvitationCode(
                        userMemberBean.invitationId,
                        CancelMemberInvitationResultCallback(continuation)
                    )
                }
                emit(obj)
            }.catch {
                // An SDK error arrives here as a thrown exception and is turned into a status -1
                // result, so the collector never sees it.
                cancelMemberInvitationError(it)
            }.onStart {
                // onStart runs before the delay, so the dialog is visible during the waiting
                // period as well as during the SDK call.
                showCancelMemberInvitationDialog()
            }.onCompletion {
                // onCompletion runs on success, failure or cancellation alike, so the dialog is
                // dismissed in every case.
                dismissCancelMemberInvitationDialog()
            }.collect(CancelMemberInvitationCollector(this@FamilyMemberViewModel))
        }
    }


    /**
     * Fetches the invitation message for a home; on success, data holds the SDK result, which can
     * be null even with status 200.
     */
    fun getInvitationMessage(homeId: Long) {
        LogUtils.e("member->getInvitationMessage->homeID=" + homeId)
        lifecycleScope?.launch {
            flow {
                val obj = suspendCancellableCoroutine<ResponseBean<InviteMessageBean>> { continuation ->
                    ThingHomeSdk.getMemberInstance().getInvitationMessage(homeId,
                        object : IThingDataCallback<InviteMessageBean> {
                            override fun onSuccess(result: InviteMessageBean?) {
                                val responseBean = ResponseBean<InviteMessageBean>()
                                responseBean.status = 200
                                responseBean.data = result
                                continuation.safeResume(responseBean)
                            }

                            override fun onError(errorCode: String?, errorMessage: String?) {
                                continuation.resumeWithException(TuyaErrorException(errorCode, errorMessage))
                            }
                        })
                }
                emit(obj)
            }.catch {
                // A failure yields status -1 with data left unset, so observers must check status
                // before reading data.
                invitationMessageResult.value = failureResponse(it)
            }.collect {
                invitationMessageResult.value = it
            }
        }
    }

    //获取地区信息
    fun getRegionBean() {
        // Publishes the user's stored district, or null when none is stored or the query fails.
        lifecycleScope?.launch {
            flow {
                // listOfNotNull turns a null query result into an empty list, and firstOrNull
                // below turns that back into null, so a missing district posts null instead of
                // failing.
                emit(listOfNotNull(mDistrictDao.queryUserDistrict()))
            }.flowOn(Dispatchers.Main)
                .transform { districtList ->
                    emit(districtList.firstOrNull())
                }
                .flowOn(Dispatchers.Main)
                .catch {
                    // A query failure also posts null, so observers cannot tell a missing district
                    // from an error.
                    regionBeanViewModel.value = null
                }
                .onStart { }
                .onCompletion { }
                .collect {
                    regionBeanViewModel.value = it
                }
        }
    }

    /**
     * 删除成员
     */
    fun removeMember(memberId: Long) {
        // Removes a member by id; the response carries only a status, never data.
        LogUtils.e("removeMember->memberId=$memberId")
        lifecycleScope?.launch {
            flow {
                val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                    ThingHomeSdk.getMemberInstance().removeMember(memberId, object : IResultCallback {
                        override fun onError(code: String?, error: String?) {
                            continuation.resumeWithException(TuyaErrorException(code, error))
                        }

                        override fun onSuccess() {
                            val responseBean = ResponseBean<Any>()
                            responseBean.status = 200
                            continuation.safeResume(responseBean)
                        }
                    })
                }
                emit(obj)
            }.catch {
                removeMemberResult.value = failureResponse(it)
            }.collect {
                removeMemberResult.value = it
            }
        }
    }

    /**
     * 更新家庭成员邀请
     */
    fun upDateInvitation(userMemberBean: UserMemberBean) {
        // Targets the pending invitation by invitationId with its new name and role, unlike
        // updateMember, which targets an existing memberId.
        lifecycleScope?.launch {
            flow {
                val obj = suspendCancellableCoroutine<ResponseBean<String>> { continuation ->
                    ThingHomeSdk.getMemberInstance().updateInvitedMember(
                        userMemberBean.invitationId,
                        userMemberBean.name,
                        userMemberBean.role,
                        object : IResultCallback {
                            override fun onError(code: String?, error: String?) {
                                continuation.resumeWithException(TuyaErrorException(code, error))
                            }

                            override fun onSuccess() {
                                val responseBean = ResponseBean<String>()
                                responseBean.status = 200
                                continuation.safeResume(responseBean)
                            }
                        })
                }
                emit(obj)
            }.catch {
                updateInvitationResult.value = failureResponse(it)
            }.collect {
                updateInvitationResult.value = it
            }
        }
    }

    /**
     * Updates an existing member's nickname and role; the whole bean is logged as JSON first.
     */
    fun updateMember(userMemberBean: UserMemberBean) {
        LogUtils.e("updateMember000->" + Gson().toJson(userMemberBean))

        lifecycleScope?.launch {
            flow {
                // The wrapper is built inside the flow, so an exception from the builder is also
                // caught and reported as a status -1 result.
                val memberWrapperBean = MemberWrapperBean.Builder()
                    .setMemberId(userMemberBean.memberId)
                    .setNickName(userMemberBean.name)
                    .setRole(userMemberBean.role)
                    .build()
                val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                    ThingHomeSdk.getMemberInstance().updateMember(memberWrapperBean, object : IResultCallback {
                        override fun onError(code: String?, error: String?) {
                            continuation.resumeWithException(TuyaErrorException(code, error))
                        }

                        override fun onSuccess() {
                            val responseBean = ResponseBean<Any>()
                            responseBean.status = 200
                            continuation.safeResume(responseBean)
                        }
                    })
                }
                emit(obj)
            }.catch {
                // Same failure shape as the other operations: status -1, plus the SDK message only
                // for TuyaErrorException.
                updateMemberResult.value = failureResponse(it)
            }.collect {
                updateMemberResult.value = it
            }
        }
    }

    // 失败结果，Tuya 错误时带上错误信息
    private fun <T> failureResponse(throwable: Throwable): ResponseBean<T> {
        val responseBean = ResponseBean<T>()
        // -1 marks failure, while the success paths use 200.
        responseBean.status = -1
        // For any other exception type, message stays unset, so the UI gets a failure status
        // without text.
        if (throwable is TuyaErrorException) {
            responseBean.message = throwable.errorMessage
        }
        return responseBean
    }
}

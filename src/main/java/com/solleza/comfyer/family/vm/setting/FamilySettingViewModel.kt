/*
 * Backs the family settings screen. Most public methods launch in lifecycleScope and do nothing
 * when it is null; they wrap an SDK callback in suspendCancellableCoroutine inside a flow, run DAO
 * work on Dispatchers.IO, and publish a ResponseBean to one LiveData field. Status 200 is treated
 * as success, and status -1 marks an exception caught from the flow. Deleting or leaving a home
 * drops its local row once the SDK call returns without throwing, while renaming or fetching a
 * home writes the bean back to the local table. Loading dialogs go through the shared
 * loadingChange object, tagged with the operation name.
 */
package com.solleza.comfyer.family.vm.setting

import androidx.lifecycle.MutableLiveData
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.http.RetrofitClient
import com.solleza.hw.core.http.api.UserInfoApi
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.SjUserInfoBean
import com.solleza.hw.data.bean.UserHomeBean
import com.solleza.hw.data.bean.UserMemberBean
import com.solleza.hw.data.bean.UserRoomBean
import com.solleza.hw.data.dao.UserHomeDao
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import com.calverex.sdk.home.bean.InviteMessageBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.MemberBean
import com.calverex.smart.home.sdk.callback.IThingGetMemberListCallback
import com.solleza.hw.core.utils.safeResume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resumeWithException

class FamilySettingViewModel : BaseViewModel() {

    /**
     * Gets the mapped member list from queryHomeMembersList, or status -1 with an empty message
     * when that flow throws.
     */
    val queryHomeMembersListResult = MutableLiveData<ResponseBean<List<UserMemberBean>>>()
    /**
     * Gets the caller's own member objects back after loadMembersHeadPic has filled their avatars
     * in place.
     */
    val queryHomeMembersHeadPicListResult =
        MutableLiveData<ResponseBean<List<UserMemberBean>>>()
    val delHomeResultLiveData = MutableLiveData<ResponseBean<Any>>()
    val leaveFamilyLiveData = MutableLiveData<ResponseBean<Boolean>>()
    /**
     * Posted from query's success callback with the matching MemberBean, or with null data when no
     * listed member has the cached uid.
     */
    val mCurrentUserMemberRoleResult = MutableLiveData<ResponseBean<MemberBean>>()
    val updateHomeNameResult = MutableLiveData<ResponseBean<UserHomeBean>>()
    val getHomeInfoResult = MutableLiveData<ResponseBean<UserHomeBean>>()
    val getHomeRoomsResult = MutableLiveData<ResponseBean<ArrayList<UserRoomBean>>>()
    val invitationMessageResult = MutableLiveData<ResponseBean<InviteMessageBean>>()

    private val userHomeDao: UserHomeDao = DbManager.getDb().userHomeDao()

    /**
     * Internal rather than private so other code in this package can use it; query reads the uid
     * from queryUserInfo(true).
     */
    internal val userInfoDao: UserInfoDao = DbManager.getDb().userInfoDao()

    /**
     * Built lazily, so the Retrofit service is created on first access rather than when the view
     * model is constructed.
     */
    internal val mUserInfoApi: UserInfoApi by lazy {
        RetrofitClient.getInstance().retrofit.create(UserInfoApi::class.java)
    }

    /**
     * 加载家庭成员列表
     *
     * @param homeID 家庭id
     * @param homeName 家庭名称
     */
    fun queryHomeMembersList(homeID: Long, homeName: String) {
        // query runs on IO, the transform maps its result to UserMemberBean with cached avatars,
        // and onStart and onCompletion bracket everything with the queryHomeMembersList dialog.
        lifecycleScope?.launch {
            flow<ResponseBean<MutableList<MemberWrapperBean>>> {
                query(homeID, ResponseBean())
            }.flowOn(Dispatchers.IO)
                .transform<ResponseBean<MutableList<MemberWrapperBean>>, ResponseBean<List<UserMemberBean>>> {
                    val members = it.data
                    // Only a status 200, non-empty list is mapped; a failure or an empty list is
                    // passed on with just status and message, and no data is assigned.
                    if (it.status == 200 && !members.isNullOrEmpty()) {
                        val names = members.map { memberBean ->
                            memberBean.nickName!!
                        }
                        withContext(Dispatchers.IO) {
                            // One DAO call fetches cached users for all names. Each member takes
                            // headPic from the entry whose userName equals its name, or null if
                            // none matches, and a null list leaves every headPic untouched.
                            userInfoDao.getUserInfoList(names)?.also { infoList ->
                                members.forEach { member ->
                                    member.headPic =
                                        infoList.find { userInfo -> userInfo.userName == member.name }?.headPic
                                }
                            }
                        }

                        emit(ResponseBean<List<UserMemberBean>>().apply {
                            data = members.map { wrapperBean ->
                                val userMemberBean = UserMemberBean()
                                userMemberBean.homeId = homeID
                                userMemberBean.memberId = wrapperBean.memberId
                                userMemberBean.viewType = 1
                                userMemberBean.headPic = wrapperBean.headPic
                                userMemberBean.name = wrapperBean.nickName
                                userMemberBean.account = wrapperBean.account
                                // A null memberType gives role -1, and isAdmin is true only for
                                // memberType 1, so memberType 2 yields role 2 with isAdmin false.
                                userMemberBean.role = wrapperBean.memberType ?: -1
                                userMemberBean.isAdmin =
                                    wrapperBean.memberType == 1
                                userMemberBean
                            }.toMutableList()
                            message = it.message
                            status = it.status
                        })
                    } else {
                        emit(ResponseBean<List<UserMemberBean>>().apply {
                            message = it.message
                            status = it.status
                        })
                    }
                }.flowOn(Dispatchers.Main)
                .flowOn(Dispatchers.Main)
                .catch {
                    // Any exception upstream, including the SDK error thrown from query, becomes
                    // status -1 with an empty message.
                    queryHomeMembersListResult.postValue(ResponseBean<List<UserMemberBean>>().apply {
                        status = -1
                        message = ""
                    })
                    loadingChange.dismissDialog.value =
                        LoadingChangeBean(status = "queryHomeMembersList", flag = false)
                }.onStart {
                    // onStart runs before query is collected, so the dialog is raised before the
                    // SDK request goes out.
                    loadingChange.showDialog.value =
                        LoadingChangeBean(status = "queryHomeMembersList", flag = true)
                }.onCompletion {
                    loadingChange.dismissDialog.value =
                        LoadingChangeBean(status = "queryHomeMembersList", flag = false)
                }
                .collect {
                    queryHomeMembersListResult.postValue(it)
                }
        }
    }

    /**
     * Calls getUserInfo once per member with a non-empty name, in list order, and emits all
     * responses together as one list. Unnamed members are skipped, so the list can be shorter than
     * the input.
     */
    fun getMembersWithHeadPic(memberIds: List<UserMemberBean>): Flow<List<ResponseBean<SjUserInfoBean>>> = flow {
        emit(memberIds.filter {
            !it.name.isNullOrEmpty()
        }.map { member ->
            mUserInfoApi.getUserInfo(member.name!!)
        })
    }

    /**
     * Fills headPic and headAlbumId on the passed objects in place, caches each matched user, then
     * posts that same list as status 200.
     */
    fun loadMembersHeadPic(memberList: List<UserMemberBean>) {
        lifecycleScope?.launch {
            getMembersWithHeadPic(memberList).collect {
                val userInfo = it.mapNotNull { response -> response.data }
                // Responses without data are dropped, and a member matches the user whose
                // phoneNumber equals the member's name; unmatched members keep their current
                // values.
                memberList.forEach { member ->
                    userInfo.find { u ->
                        member.name == u.phoneNumber
                    }?.also { user ->
                        member.headPic = user.userAvatarUrl
                        // A null albumId is stored as -1.
                        member.headAlbumId = user.albumId ?: -1
                        // userName is set to the member name before caching, because
                        // queryHomeMembersList's avatar lookup compares userName with the member's
                        // name.
                        userInfoDao.insertOrReplaceUsers(user.also {
                            it.userName = member.name
                        })
                    }

                }
                queryHomeMembersHeadPicListResult.postValue(ResponseBean<List<UserMemberBean>>().apply {
                    status = 200
                    data = memberList
                })
            }
        }
    }

    /**
     * 删除家庭
     *
     * @param homeId 家庭id
     */
    fun delHomeByHomeID(homeId: Long) {
        lifecycleScope?.launch {
            // The single 0 from emitDelHomeProgress only triggers the deletion; flatMapConcat
            // ignores its value.
            flow<Int> {
                emitDelHomeProgress()
            }.flatMapConcat {
                // Suspends until DelHomeResultCallback resumes. Success yields a status 200 bean,
                // while an SDK error throws here and skips the local delete.
                val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                    ThingHomeSdk.newHomeInstance(homeId).dismissHome(DelHomeResultCallback(continuation))
                }
                withContext(Dispatchers.IO) {
                    userHomeDao.deleteById(homeId)
                }
                flowOf(obj)
            }.catch { e ->
                reportDelHomeError(e)
            }.onStart {
                // onStart runs before the upstream delay, so the dialog is shown for at least
                // LOADING_ANIMATION_TIME before dismissHome is called.
                showDelHomeLoading()
            }.collect {
                delHomeResultLiveData.value = it
            }
        }

    }

    /**
     * 离开家庭
     *
     * @param homeId 家庭id
     */
    fun leaveFamily(homeId: Long, memberId: Long) {
        // If either id is zero or negative nothing is launched, so no dialog appears and no result
        // is posted.
        if (homeId > 0 && memberId > 0) lifecycleScope?.launch {
            channelFlow {
                // With three arguments, this calls another leaveFamily overload from the
                // channelFlow producer, not this method recursively.
                leaveFamily(homeId, memberId, ResponseBean())
            }.flatMapConcat {
                // The local row is deleted whatever status the leave result carries, as long as
                // the call did not throw.
                withContext(Dispatchers.IO) {
                    userHomeDao.deleteById(homeId)
                }
                flowOf(it)
            }.onStart {
                loadingChange.showDialog.value =
                    LoadingChangeBean(status = "leaveFamily", flag = true)
            }.catch { e ->
                leaveFamilyLiveData.value = ResponseBean<Boolean>().apply {
                    status = -1
                    if (e is TuyaErrorException) {
                        message = e.errorMessage
                    }
                }
            }.collect {
                // Only status and message are copied into the Boolean-typed result; any data is
                // dropped.
                leaveFamilyLiveData.value = ResponseBean<Boolean>().apply {
                    this.status = it.status
                    this.message = it.message
                }
            }
        }
    }

    /**
     * On status 200 the passed userHomeBean itself is given the new name and room list and saved,
     * so the caller's object changes too; any other status leaves it and the table as they were.
     */
    fun upDataHomeName(userHomeBean: UserHomeBean, homeName: String, rooms: ArrayList<String>) {
        lifecycleScope?.launch {
            channelFlow {
                updateHomeNameAction(userHomeBean, homeName, ResponseBean())
            }.flatMapConcat {
                withContext(Dispatchers.IO) {
                    if (it.status == 200)
                        userHomeDao.insertOrReplaceUsers(userHomeBean.also {
                            it.roomNameList = rooms
                            it.name = homeName
                        })
                }
                flowOf(it)
            }.onStart {
                loadingChange.showDialog.value =
                    LoadingChangeBean(status = "updateHomeNameAction", flag = true)
            }.catch {
                updateHomeNameResult.value = ResponseBean<UserHomeBean>().apply {
                    status = -1
                    if (it is TuyaErrorException) {
                        message = ""
                    }
                }
            }.collect {
                // The emitted result reaches the screen unchanged, whatever its status.
                updateHomeNameResult.value = it
            }
        }
    }

    /**
     * 获取家庭基础信息
     *
     * @param homeId 家庭id
     */
    fun getHomeInfo(homeId: Long) {
        lifecycleScope?.launch {
            channelFlow {
                getHomeInfoAction(homeId, ResponseBean())
            }.onStart {
                loadingChange.showDialog.value =
                    LoadingChangeBean(status = "getHomeInfo getHomeInfo", flag = true)
            }.flatMapLatest {
                withContext(Dispatchers.IO) {
                    // data is asserted non-null, so a status 200 result without data throws
                    // NullPointerException, which catch reports as status -1.
                    if (it.status == 200)
                        userHomeDao.insertOrReplaceUsers(it.data!!)
                }
                flowOf(it)
            }.catch {
                getHomeInfoResult.value = ResponseBean<UserHomeBean>().apply {
                    status = -1
                    if (it is TuyaErrorException) {
                        message = it.errorMessage
                    }
                }
            }.collect {
                getHomeInfoResult.value = ResponseBean<UserHomeBean>().apply {
                    status = it.status
                    message = it.message
                    data = it.data
                }
            }
        }
    }


    fun getInvitationMessage(homeId: Long) {
        LogUtils.e("getInvitationMessage->homeID=$homeId")
        // Launches updateInvitationListAction directly, with no flow, loading dialog or catch
        // around it.
        lifecycleScope?.launch {
            updateInvitationListAction(homeId, ResponseBean())
        }
    }

    /** Sends the home's details; the callback also posts its rooms to getHomeRoomsResult. */
    private suspend fun ProducerScope<ResponseBean<UserHomeBean>>.getHomeInfoAction(
        homeId: Long,
        bean: ResponseBean<UserHomeBean>
    ) = send(suspendCancellableCoroutine { continuation ->
        ThingHomeSdk.newHomeInstance(homeId)
            .getHomeDetail(HomeInfoCallback(this@FamilySettingViewModel, continuation, homeId))
    })

    /**
     * Sends the home's members as the cloud lists them, each role as memberType; the signed-in
     * user's own membership goes to mCurrentUserMemberRoleResult.
     */
    private suspend fun FlowCollector<ResponseBean<MutableList<MemberWrapperBean>>>.query(
        homeId: Long,
        bean: ResponseBean<MutableList<MemberWrapperBean>>
    ) {
        // Read before the SDK call, while still in the coroutine on the IO dispatcher that
        // queryHomeMembersList's flowOn selects.
        val uid = userInfoDao.queryUserInfo(true)?.uid
        emit(suspendCancellableCoroutine { continuation ->
            ThingHomeSdk.getMemberInstance().queryMemberList(homeId, object : IThingGetMemberListCallback {
                override fun onError(errorCode: String?, error: String?) {
                    // Thrown from suspendCancellableCoroutine, this exception reaches the catch in
                    // queryHomeMembersList.
                    continuation.resumeWithException(TuyaErrorException(errorCode, error))
                }

                override fun onSuccess(value: List<MemberBean?>?) {
                    // A null list or null entries are dropped, so an empty response still resumes
                    // with status 200 and an empty list.
                    val members = value.orEmpty().filterNotNull()
                    mCurrentUserMemberRoleResult.postValue(ResponseBean<MemberBean>().apply {
                        status = 200
                        // If the uid appears more than once the last match wins, and the role
                        // result is posted even when none matches.
                        data = members.lastOrNull { it.uid == uid }
                    })
                    // The passed bean is filled and resumed, becoming the one value query emits to
                    // queryHomeMembersList's transform.
                    continuation.safeResume(bean.apply {
                        status = 200
                        data = members.map {
                            MemberWrapperBean(it.memberId, it.uid, it.nickName, it.role, it.headPic, it.account)
                        }.toMutableList()
                    })
                }
            })
        })
    }
}

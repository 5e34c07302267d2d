/*
 * Drives the user profile screens by loading the stored user, uploading a new avatar and renaming
 * the user, then publishing each outcome through LiveData. Each action launches in lifecycleScope
 * and chains cold flows, with an outer flow collecting an inner one, so the steps run strictly in
 * sequence. Avatar and nickname actions share the loadingChange dialog signals, tagged with a flag
 * string, which are shown on start and dismissed on completion after success or failure. Local
 * Room storage through userInfoDao changes only after the remote step has returned.
 */
package com.solleza.comfyer.vm.user

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.http.RetrofitClient
import com.solleza.hw.core.http.api.UserInfoApi
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.SjUserInfoBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.android.user.api.IReNickNameCallback
import com.calverex.smart.home.sdk.ThingHomeSdk
import java.io.File
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UserDataViewModel:BaseViewModel() {
    /**
     * Set by getUserInfo, either to the stored user or to an empty UserInfoBean, so observers
     * never receive null from it.
     */
    val mUserInfo = MutableLiveData<UserInfoBean>()
    /**
     * Receives either the avatar lookup response or a bean with status -1 when any step of
     * changeUserInfo throws.
     */
    val changeUserInfoResult = MutableLiveData<ResponseBean<SjUserInfoBean>>()
    /**
     * Built by Retrofit on first access, so the shared RetrofitClient must be ready before the
     * first avatar request.
     */
    private val mUserInfoApi: UserInfoApi by lazy { RetrofitClient.instance.retrofit.create(
        UserInfoApi::class.java) }

    internal val userInfoDao: UserInfoDao = DbManager.db.userInfoDao()
    
    /**
     * 更换用户信息
     */
    fun changeUserInfo(allPath:String){
        // Because of the safe call, nothing runs and no result is posted when lifecycleScope is
        // null.
        lifecycleScope?.launch {
            val openIdFlow = flow<String> {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                // A missing stored user becomes an empty bean, and a null uid is sent as an empty
                // string.
                val user = userInfoDao.queryUserInfo(true)?: UserInfoBean()
                emit(user.uid ?: "")
            }.flowOn(Dispatchers.IO)

            val changesFlow = flow<ResponseBean<String>> {
                openIdFlow.collect { openId ->
                    val imgFile = File(allPath)
                    // A missing file is only logged, and the upload is still attempted with that
                    // path.
                    if(!imgFile.exists()){
                        LogUtils.e("imgFile======imgFile=${imgFile} ")
                        LogUtils.e("======文件不存在")
                    }

                    val params: HashMap<String, RequestBody> = HashMap()
                    val openIdRequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), openId)
                    params["userId"] = openIdRequestBody
                    val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), imgFile)
                    // The image goes in the "avatar" part under the file's own name, next to the
                    // userId text part.
                    val body = MultipartBody.Part.createFormData("avatar", imgFile.getName(), requestFile)
                    val changesFlow = mUserInfoApi.updateUserInfo(
                        "https://us.avatar-service.example/server/fourG/comfyer/uploadUserAvatar", params, body
                    )
                    LogUtils.e("bean = $changesFlow")
                    // An upload that the server refuses ends in the catch below as status -1.
                    check(changesFlow.status == 200) { "avatar upload refused: ${changesFlow.message}" }
                    // Carries the user id to the next stage in data, so the lookup uses the same
                    // id that was uploaded.
                    val kt = ResponseBean<String>()
                    kt.code  = 200
                    kt.data = openId
                    emit(kt)
                }
            }.flowOn(Dispatchers.IO)

            // The steps run in order: read the user id, upload the avatar, fetch the stored avatar
            // URL once the upload succeeded, then save it locally before emitting.
            flow<ResponseBean<SjUserInfoBean>> {
                changesFlow.collect {
                    val openId = it.data ?: ""
                    val sjUserInfo = mUserInfoApi.getSjUserInfo(
                        url = "https://us.avatar-service.example/server/fourG/comfyer/getUserAvatarByUserId", openId)
                    // The avatar URL is saved only when both data and avatarUrl are present, but
                    // the response is emitted either way.
                    if (sjUserInfo.data != null && sjUserInfo.data!!.avatarUrl != null){
                        userInfoDao.changeLoginUserAvatar(sjUserInfo.data!!.avatarUrl!!)
                    }
                    emit(sjUserInfo)
                }
            }.flowOn(Dispatchers.IO)
                .catch {
                    LogUtils.e("it = ${it.message}")
                    val kt = ResponseBean<SjUserInfoBean>()
                    kt.status = -1
                    // This failure bean carries no message or code, so observers can only tell
                    // that the change failed.
                    changeUserInfoResult.value = kt
                }
                .onStart {
                    loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "changeUserInfo" }
                }
                .onCompletion {
                    // Posted rather than assigned, and it runs after catch, so the dialog closes
                    // on failure too.
                    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "changeUserInfo" })
                }
                .collect {
                    changeUserInfoResult.value = it
                }
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        lifecycleScope?.launch {
            flow {
                 // Runs on IO because of the flowOn below, and the value is assigned to mUserInfo
                 // on the collecting coroutine.
                 val user = userInfoDao.queryUserInfo(true)
                 emit(user ?: UserInfoBean())
            }.flowOn(Dispatchers.IO)
            .onCompletion {

            }
            .collect {
                mUserInfo.value =  it
            }
        }
    }

    /**
     * Gets status 200 with the new nickname on success, or status -1 with the SDK error code and
     * message when the SDK reports an error.
     */
    val updateNickNameResult = MutableLiveData<ResponseBean<String>>()
    /**
     *修改用户名
     */
    fun updateNickName(nickName:String){
        lifecycleScope?.launch {
            val openIdFlow = flow<Int> {
                // The pause delays the SDK call by the loading animation time, and the single
                // emitted 0 only triggers the next stage.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)

            val changesFlow = flow<ResponseBean<String>> {
                openIdFlow.collect {
                    // Turns the SDK callback into a suspension: onError resumes with a
                    // TuyaErrorException, which ends in the catch below.
                    val changesFlow = suspendCancellableCoroutine<ResponseBean<String>> {  continuation->
                        ThingHomeSdk.getUserInstance().updateNickName(nickName, object : IReNickNameCallback {
                            override fun onError(code: String, error: String) {
                                continuation.resumeWithException(TuyaErrorException(errorMessage = error, errorCode = code))
                            }

                            override fun onSuccess() {
                                val bean = ResponseBean<String>().apply {
                                    status = 200
                                    data = nickName
                                }
                                continuation.safeResume(bean)
                            }
                        })
                    }
                    emit(changesFlow)
                }
            }.flowOn(Dispatchers.Main)


            flow<ResponseBean<String>> {
                changesFlow.collect {
                    // The local nickname changes only after the SDK reports success, so a rejected
                    // rename leaves Room untouched.
                    userInfoDao.changeNickname(nickName)
                    emit(it)
                }
            }.flowOn(Dispatchers.IO)
                .catch {
                    val kt = ResponseBean<String>()
                    kt.status = -1
                    // Only TuyaErrorException fills msgCode and message; any other exception gives
                    // status -1 alone.
                    if (it is TuyaErrorException){
                        kt.msgCode = it.errorCode
                        kt.message = it.errorMessage
                    }
                    updateNickNameResult.value = kt
                }
                .onStart {
                    loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "updateNickName" }
                }
                .onCompletion {
                    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "updateNickName" })
                }
                .collect {
                    updateNickNameResult.value = it
                }
        }
    }


    /**
     * Wraps a string as a text/plain request body.
     */
    private fun toRequestBody(str: String): RequestBody {
        return str.toRequestBody("text/plain".toMediaTypeOrNull())
    }

}

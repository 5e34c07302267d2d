/*
 * Adds a family member through the smart-home SDK and loads the user's stored district with its
 * name in the app language, publishing each result through LiveData. Each action launches a flow
 * in lifecycleScope that builds or loads its data, converts or fills it in a transform, turns
 * failures into a fallback LiveData value and collects the result. Adding a member shows a loading
 * dialog flagged "addMember" when the flow starts and dismisses it when the flow completes,
 * whether it succeeded or failed. The language code is read once and cached in a field for later
 * lookups.
 */
package com.solleza.comfyer.family.vm.setting

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solleza.comfyer.family.common.Config
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.AppUtils
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.DistrictBean
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserMemberBean
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.MemberBean
import com.calverex.smart.home.sdk.bean.MemberWrapperBean
import com.calverex.smart.sdk.api.IThingDataCallback
import java.util.Locale
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

class CreateMemberViewModel : BaseViewModel() {
    /**
     * Receives status 200 with the new member on success, or status -1 with an optional message on
     * failure.
     */
    val addMemberResult = MutableLiveData<ResponseBean<MemberBean>>()
    val regionBeanViewModel = MutableLiveData<DistrictBean>()
    private val mDistrictDao = DbManager.db.districtDao()

    /**
     * An empty value means the language has not been read yet, and getRegionBean fills it on first
     * use.
     */
    private var language = ""

    /**
     * 添加用户
     */
    fun addMember(userMemberBean: UserMemberBean) {
        // If lifecycleScope is null, nothing runs: no dialog is shown and no result is posted.
        lifecycleScope?.launch {
            flow {
                // Waits before building the request so the loading animation stays visible for at
                // least LOADING_ANIMATION_TIME.
                delay(Config.LOADING_ANIMATION_TIME)
                // Role 1 is passed through and any other value becomes 0, so a role of 2 is sent
                // as 0. Auto-accept is always turned off.
                val memberWrapperBean = MemberWrapperBean.Builder()
                    .setHomeId(userMemberBean.homeId)
                    .setRole(if (userMemberBean.role == 1) 1 else 0)
                    .setNickName(userMemberBean.nickName)
                    .setAccount(userMemberBean.account)
                    .setCountryCode(userMemberBean.countryCode)
                    .setAdmin(userMemberBean.admin)
                    .setAutoAccept(false)
                    .build()
                LogUtils.e("addMember->" + Gson().toJson(memberWrapperBean))
                emit(memberWrapperBean)
            }.flowOn(Dispatchers.Main)
                .transform { memberWrapperBean: MemberWrapperBean ->
                    emit(suspendCancellableCoroutine { continuation: CancellableContinuation<ResponseBean<MemberBean>> ->
                        ThingHomeSdk.getMemberInstance()
                            .addMember(memberWrapperBean, object : IThingDataCallback<MemberBean> {
                                // Turns the SDK callback into a coroutine result by wrapping the
                                // member in a status 200 response.
                                override fun onSuccess(bean: MemberBean) {
                                    val response = ResponseBean<MemberBean>()
                                    response.status = 200
                                    response.data = bean
                                    continuation.safeResume(response)
                                }

                                // Resumes with an exception instead of a value, so the catch
                                // operator below turns it into a status -1 response.
                                override fun onError(errorCode: String, errorMsg: String) {
                                    continuation.resumeWithException(
                                        TuyaErrorException(
                                            errorCode,
                                            errorMsg
                                        )
                                    )
                                }
                            })
                    })
                }.flowOn(Dispatchers.Main)
                .catch { e: Throwable ->
                    val responseBean: ResponseBean<MemberBean> = ResponseBean()
                    responseBean.status = -1
                    // Only SDK errors carry a message, so any other throwable leaves the message
                    // unset.
                    if (e is TuyaErrorException) {
                        responseBean.message = e.errorMessage
                    }
                    // Catch writes the failure response to the same LiveData the collector uses,
                    // so observers see success and failure in one stream.
                    addMemberResult.value = responseBean
                }
                .onStart {
                    val loadingChangeBean = LoadingChangeBean()
                    loadingChangeBean.flag = "addMember"
                    loadingChange.showDialog.value = loadingChangeBean
                }
                .onCompletion {
                    val loadingChangeBean = LoadingChangeBean()
                    loadingChangeBean.flag = "addMember"
                    // Runs after success or failure alike, so the dialog opened in onStart is
                    // always closed.
                    loadingChange.dismissDialog.postValue(loadingChangeBean)
                }
                .collect {
                    addMemberResult.value = it
                }
        }
    }

    /* 查询用户所在地区，并填入当前语言的名称 */
    fun getRegionBean() {
        lifecycleScope?.launch {
            flow {
                // The query may return null, which the transform below accepts.
                val districtBean = mDistrictDao.queryUserDistrict()
                emit(districtBean)
            }.flowOn(Dispatchers.Main)
                .transform { districtBean: DistrictBean? ->
                    if (language.isEmpty()) {
                        // Only the first call reads the language; later calls reuse the cached
                        // code.
                        language = AppUtils.getInstance().getLanguageOnly()
                    }
                    if (districtBean != null) {
                        // Lowercasing with Locale.ROOT makes "ZH" pick zhLanguage. "ko" maps to
                        // krLanguage, and any unlisted code, such as "pt", falls back to English.
                        val languageStr = when (language.lowercase(Locale.ROOT)) {
                            "zh" -> districtBean.zhLanguage
                            "de" -> districtBean.deLanguage
                            "es" -> districtBean.esLanguage
                            "fr" -> districtBean.frLanguage
                            "it" -> districtBean.itLanguage
                            "ja" -> districtBean.jaLanguage
                            "ko" -> districtBean.krLanguage
                            "pl" -> districtBean.plLanguage
                            "ru" -> districtBean.ruLanguage
                            else -> districtBean.enLanguage
                        }
                        districtBean.strLanguage = languageStr
                    }
                    // A null district is emitted unchanged, so observers get null both when no
                    // district is stored and when the flow fails.
                    emit(districtBean)
                }.flowOn(Dispatchers.Main)
                .catch { regionBeanViewModel.value = null }
                .onStart { }
                .onCompletion { }
                .collect {
                    regionBeanViewModel.value = it
                }
        }
    }
}

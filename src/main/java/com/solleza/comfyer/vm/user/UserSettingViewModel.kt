/*
 * Backs a user settings screen: it loads the stored user record from the local database, changes
 * the temperature unit through the home SDK and then the database, and turns saved locale
 * preferences into a display name. Each result goes out through its own MutableLiveData. The
 * coroutine work is launched in lifecycleScope, so nothing runs when that scope is null. The unit
 * change shows a loading dialog flagged "setTempUnit" when it starts and dismisses it when it
 * ends, on success or failure.
 */
package com.solleza.comfyer.vm.user

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.utils.SpUtil
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.room.DbManager
import com.solleza.hw.res.R
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.enums.TempUnitEnum
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class UserSettingViewModel : BaseViewModel() {

    val showAppLanguageResult = MutableLiveData<String>()

    private val userInfoDao = DbManager.db.userInfoDao()

    val getUserInfoResult = MutableLiveData<UserInfoBean>()

    fun getUserInfo() {

        lifecycleScope?.launch {

            val result = flow {

                // When the query returns null, an empty UserInfoBean is emitted instead, so
                // observers always receive a value.
                val user = userInfoDao.queryUserInfo(true) ?: UserInfoBean()

                emit(user)

            }.flowOn(Dispatchers.IO).onCompletion {


            }

            // flowOn moves only the upstream query to IO; collection and the LiveData write run in
            // the launching coroutine's context.
            result.collect {
                getUserInfoResult.value = it
            }

        }

    }

    val setTempUnitResult = MutableLiveData<ResponseBean<Any>>()

    fun setTempUnit(unit: Int) {

        lifecycleScope?.launch {

            flow {

                // The wait comes before the SDK call, so the loading dialog stays up for at least
                // AppConfig.LOADING_ANIMATION_TIME.
                delay(AppConfig.LOADING_ANIMATION_TIME)

                emit(0)

            }
                .flowOn(Dispatchers.IO)
                .transform {

                    // Turns the SDK callback into a suspending result. A unit of 1 selects Celsius
                    // and any other value selects Fahrenheit, so 0 and 2 both mean Fahrenheit.
                    // Success yields a ResponseBean with status 200.
                    emit(suspendCancellableCoroutine { continuation ->

                        ThingHomeSdk.getUserInstance().setTempUnit(
                            if (unit == 1)
                                TempUnitEnum.Celsius
                            else
                                TempUnitEnum.Fahrenheit
                            , object : IResultCallback {

                                override fun onError(
                                    code: String?,
                                    error: String?
                                ) {

                                    // The SDK's code and message are dropped. The exception
                                    // travels down the flow, skips the database update and reaches
                                    // catch.
                                    continuation.resumeWithException(
                                        TuyaErrorException("","")
                                    )

                                }

                                override fun onSuccess() {

                                    val resultBean = ResponseBean<Any>()

                                    resultBean.status = 200

                                    continuation.safeResume(resultBean)


                                }

                            }

                        )

                    })

                }
                .flowOn(Dispatchers.Main)
                .transform {

                    // The local record changes only after the SDK reports success, so the database
                    // never holds a unit the server rejected.
                    userInfoDao.changeTempUnit(unit)

                    emit(it)

                }.flowOn(Dispatchers.Main)
                .catch {

                    // Any upstream exception, from the SDK or the DAO, is published as a status of
                    // -1 instead of reaching collect.
                    val resultBean = ResponseBean<Any>()

                    resultBean.status = -1

                    setTempUnitResult.value = resultBean
                }.onStart {
                    val loading = LoadingChangeBean()
                    loading.flag = "setTempUnit"
                    loadingChange.showDialog.value = loading
                }.onCompletion {
                    val loading = LoadingChangeBean()
                    loading.flag = "setTempUnit"
                    loadingChange.dismissDialog.postValue(loading)
                }.collect {
                    setTempUnitResult.value = it
                }
        }

    }

    fun showAppLanguage(){

        val language = SpUtil.getString(SPKeys.LOCALE_LANGUAGE)
        val country = SpUtil.getString(SPKeys.LOCALE_COUNTRY)

        // Matching ignores case. "zh" with a country other than CN or TW falls through to the
        // follow-system string, and that becomes "" when mContext is null.
        showAppLanguageResult.value = when {

            "zh".equals(language, true) && "CN".equals(country, true)
            -> "简体中文"

            "zh".equals(language, true) && "TW".equals(country, true)
            -> "繁体中文"

            "en".equals(language, true)
            -> "English"

            "es".equals(language, true)
            -> "espanol"

            "fr".equals(language, true)
            -> "francais"

            "de".equals(language, true)
            -> "deutsch"

            "pl".equals(language, true)
            -> "Polski"

            "it".equals(language, true)
            -> "Italiano"

            else
            -> mContext?.getString(R.string.thing_dark_mode_follow_system) ?: ""

        }
    }

}

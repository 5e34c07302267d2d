/*
 * Resets an account password by email. It reads the stored user district on the IO dispatcher to
 * get its country code, waits a fixed loading delay, and then calls the home SDK's email password
 * reset with the email, code and new password. A loading dialog is shown before the flow starts
 * and dismissed when it ends, whatever the outcome. Success sends a status 200 response to
 * resetEmailPasswordResult. SDK errors become a status -1 response on the shared error LiveData.
 */
package com.solleza.app.user.vm.account

import androidx.lifecycle.MutableLiveData
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.common.Config
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.DistrictBean
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.android.user.api.IResetPasswordCallback
import com.calverex.smart.home.sdk.ThingHomeSdk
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
import kotlin.coroutines.resumeWithException

class ForgetChangePswViewModel : BaseViewModel() {
    /**
     * This DAO is used here only to look up the stored user district.
     */
    private val mDistrictDao = DbManager.db.districtDao()

    val resetEmailPasswordResult = MutableLiveData<ResponseBean<Any>>()
    fun resetEmailPassword(email: String, newPassword: String, code: String) {
        // If lifecycleScope is null, nothing runs: no dialog is shown and no LiveData changes.
        lifecycleScope?.launch {
            flow {
                // With no stored district, a default DistrictBean supplies the country code.
                val bean = mDistrictDao.queryUserDistrict() ?: DistrictBean()
                // The wait runs before the emit, so the SDK call always starts at least this long
                // after the dialog appears.
                delay(Config.LOADING_ANIMATION_TIME)
                emit(bean)
            }.flowOn(Dispatchers.IO).transform { bean ->
                LogUtils.e("email=$email  countryCode=${bean.countryCode}")
                // Suspends the flow until one of the SDK callbacks resumes it, turning the
                // callback result into a single emitted value.
                emit(suspendCancellableCoroutine {
                    ThingHomeSdk.getUserInstance().resetEmailPassword(
                        bean.countryCode,
                        email,
                        code,
                        newPassword,
                        object : IResetPasswordCallback {
                            override fun onError(errorCode: String, errorMessage: String) {
                                LogUtils.e("onError->code=$errorCode  error=$errorMessage  ")
                                // The exception is thrown at the suspend point and reaches catch
                                // below, so collect never runs for this request.
                                it.resumeWithException(
                                    TuyaErrorException(
                                        errorCode,
                                        errorMessage
                                    )
                                )
                            }

                            override fun onSuccess() {
                                val bean = ResponseBean<Any>()
                                bean.status = 200
                                it.safeResume(bean)
                            }
                        })
                })
            }.flowOn(Dispatchers.Main).catch { e ->
                if (e is TuyaErrorException) {
                    // Only TuyaErrorException is mapped; any other error ends the flow without
                    // updating either LiveData.
                    val bean = ResponseBean<Any>()
                    bean.status = -1
                    bean.msgCode = e.errorCode
                    bean.message = e.errorMessage
                    mErrorResponse.value = bean
                }
            }.onStart {
                val bean = LoadingChangeBean()
                bean.flag = "resetEmailPassword"
                // This is set with value rather than posted, so it needs the main thread. The same
                // flag string is sent again on dismissal.
                loadingChange.showDialog.value = bean
            }.onCompletion {
                val bean = LoadingChangeBean()
                bean.flag = "resetEmailPassword"
                loadingChange.dismissDialog.postValue(bean)
            }.collect {
                // Observers receive only the status 200 bean built in onSuccess through this
                // LiveData.
                resetEmailPasswordResult.value = it
            }
        }
    }

}

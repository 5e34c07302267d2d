package com.solleza.app.user.vm.verify

import androidx.lifecycle.MutableLiveData
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.dao.DistrictDao
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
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

class SendVerifyCodeViewModel : BaseViewModel() {

    private val mUserInfoDao: UserInfoDao = DbManager.db.userInfoDao()
    private val mDistrictDao: DistrictDao = DbManager.db.districtDao()

    var timerJob: Job? = null

    val checkVerifyCodeResponse = MutableLiveData<ResponseBean<Int>>()

    var sendVerifyCodeResult: MutableLiveData<ResponseBean<Any>> = MutableLiveData()

    val changeUserEmailResult: MutableLiveData<ResponseBean<Any>> = MutableLiveData()

    val checkVerifyCodeResult: MutableLiveData<ResponseBean<Int>> = MutableLiveData()

    var verifyTimer: MutableLiveData<Int> = MutableLiveData()

    var timerStatus: MutableLiveData<Int> = MutableLiveData()


    fun finishVerifyTimer() {
        timerJob?.cancel()
    }

    fun startVerifyTimer() {
        // Each start replaces timerJob without cancelling the previous one, so two starts leave
        // two timers updating verifyTimer.
        timerJob = Job()
        timerStatus.value = 0
        // Collection runs on Main because verifyTimer and timerStatus are set with value, which
        // must be called from the main thread.
        CoroutineScope(timerJob!!).launch(Dispatchers.Main) {
            flow {
                // The range is inclusive, so 61 values (0 through 60) are emitted, one second
                // apart, about 60 seconds in total.
                for (i in 0..60) {
                    emit(i)
                    delay(1000L)
                }
            }.flowOn(Dispatchers.IO)
                .onStart {
                    timerStatus.value = 0
                }
                .onCompletion {
                    // onCompletion also runs when the job is cancelled, so finishVerifyTimer still
                    // sets status 2.
                    timerStatus.value = 2
                }
                .collect {
                    verifyTimer.value = it
                }
        }
    }


    fun sendVerifyCode(
        newEmail: String,
        type: Int,
        showLoading: Boolean = false
    ) {
        // If lifecycleScope is null, nothing is sent and no result is posted.
        lifecycleScope?.launch {
            flow {
                emit(
                    mUserInfoDao.queryUserInfo(showLoading)
                        ?: UserInfoBean()
                )
            }.flowOn(Dispatchers.IO)
                .transform { userInfo ->
                    if (type == -1) {
                        val result = getTuyaUser()
                            .sendEmailCode(
                                userInfo.area_code, userInfo.email, newEmail,
                                true
                            )
                        emit(result)
                    } else {
                        val result = getTuyaUser()
                            .sendEmailCode(
                                "", "", newEmail,
                                type == 0
                            )
                        emit(result)
                    }
                }.flowOn(Dispatchers.Main)
                .catch {
                    it.printStackTrace()
                    sendVerifyCodeResult.value = ResponseBean<Any>().apply {
                        status = -1
                    }
                }
                .onStart {
                    if (showLoading) {
                        loadingChange.showDialog.value = LoadingChangeBean().apply {
                            flag = "sendVerifyCode"
                        }
                    }
                }.onCompletion {
                    // Dismiss mirrors the show condition and uses the same flag, so each dialog
                    // shown is also closed.
                    if (showLoading) {
                        loadingChange.dismissDialog.value = LoadingChangeBean().apply {
                            flag = "sendVerifyCode"
                        }
                    }
                }
                .collect {
                    sendVerifyCodeResult.value = it
                }
        }
    }

    fun changeUserEmail(newEmail: String, code: String) {
        lifecycleScope?.launch {
            flow {
                emit(
                    mUserInfoDao.queryUserInfo(true)
                        ?: UserInfoBean()
                )
            }.flowOn(Dispatchers.IO)
                .transform {
                    // 修改邮箱
                    val obj = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                        getTuyaUser().changeEmail(
                            newEmail,
                            code, "", object : IResultCallback {
                                override fun onError(errorCode: String?, errorMsg: String?) {
                                    // Error code and message from the callback are dropped; every
                                    // failure reaches catch below and is reported only as status
                                    // -1.
                                    continuation.resumeWithException(TuyaErrorException("", ""))
                                }

                                override fun onSuccess() {
                                    continuation.safeResume(ResponseBean<Any>().apply {
                                        status = 200
                                    })
                                }
                            })
                    }
                    emit(obj)
                }.flowOn(Dispatchers.Main)
                .transform { beans ->
                    if (beans.status == 200) {
                        mUserInfoDao.updateUserEmail(newEmail)
                        emit(beans)
                    } else {
                        // The failure result is emitted before the district and group tables are
                        // cleared, so observers may see it while that cleanup is still running on
                        // IO.
                        emit(beans)
                        mDistrictDao.run {
                            deleteSelectedDistricts()
                            deleteDistricts()
                            deleteGroups()
                        }
                    }
                }.flowOn(Dispatchers.IO)
                .catch {
                    changeUserEmailResult.value = ResponseBean<Any>().apply {
                        status = -1
                    }
                }
                .onStart {
                    loadingChange.showDialog.value = LoadingChangeBean().apply {
                        flag = "changeUserEmail"
                    }
                }.onCompletion {
                    loadingChange.dismissDialog.value = LoadingChangeBean().apply {
                        flag = "changeUserEmail"
                    }
                }
                .collect {
                    changeUserEmailResult.value = it
                }
        }
    }


    fun checkVerifyCode(
        emailStr: String,
        code: String,
        countryCodeStr: String,
        type: Int
    ) {
        lifecycleScope?.launch {
            flow {
                // Types 0 and 2 differ only in the last argument passed to checkCodeWithEmail, 2
                // or 1.
                when (type) {
                    0 -> {
                        emit(
                            getTuyaUser().checkCodeWithEmail(
                                countryCodeStr,
                                emailStr,
                                code, 2
                            )
                        )
                    }
                    1 -> {
                        emit(
                            getTuyaUser().checkEmailCode(emailStr, code)
                        )
                    }
                    2 -> {
                        emit(
                            getTuyaUser().checkCodeWithEmail(countryCodeStr, emailStr, code, 1)
                        )
                    }
                    else -> {
                        // Unknown types emit null, which the collector skips, so
                        // checkVerifyCodeResult is left unchanged.
                        emit(null)
                    }
                }
            }.flowOn(Dispatchers.IO)
                .collect {
                    it?.let {

                        checkVerifyCodeResult.value = it
                    }
                }
        }

    }

}

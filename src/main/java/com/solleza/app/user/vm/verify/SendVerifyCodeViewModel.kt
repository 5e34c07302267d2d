/*
 * Sends and checks verification codes, changes the stored user's email and runs a countdown,
 * exposing results as LiveData. Each action is launched in lifecycleScope when that scope exists,
 * as a chain of cold flows whose steps are handed to helper objects that get this view model, with
 * flowOn switching between IO and Main. The countdown runs in its own scope held by timerJob.
 */
package com.solleza.app.user.vm.verify

import androidx.lifecycle.MutableLiveData
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.dao.DistrictDao
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

class SendVerifyCodeViewModel : BaseViewModel() {

    val mUserInfoDao: UserInfoDao = DbManager.db.userInfoDao()
    val mDistrictDao: DistrictDao = DbManager.db.districtDao()

    /**
     * Parent of the countdown coroutine. It is null until the first start and replaced on each
     * start.
     */
    var timerJob: Job? = null

    val checkVerifyCodeResponse = MutableLiveData<ResponseBean<Int>>()

    var sendVerifyCodeResult: MutableLiveData<ResponseBean<Any>> = MutableLiveData()

    val changeUserEmailResult: MutableLiveData<ResponseBean<Any>> = MutableLiveData()

    val checkVerifyCodeResult: MutableLiveData<ResponseBean<Int>> = MutableLiveData()

    var verifyTimer: MutableLiveData<Int> = MutableLiveData()

    var timerStatus: MutableLiveData<Int> = MutableLiveData()


    fun finishVerifyTimer() {
        // Cancelling the parent job cancels the collecting coroutine, so the tick flow stops and
        // its onCompletion step still runs.
        timerJob?.cancel()
    }

    fun startVerifyTimer() {
        timerJob = Job()
        // A scope built on a fresh Job is not tied to lifecycleScope, so only finishVerifyTimer
        // ends the countdown early. Ticks are produced on IO and collected on Main.
        CoroutineScope(timerJob!!).launch(Dispatchers.Main) {
            VerifyCodeTimer().ticks()
                .flowOn(Dispatchers.IO)
                .onStart { onVerifyTimerStart() }
                .onCompletion { onVerifyTimerCompletion() }
                .collect(VerifyTimerCollector(this@SendVerifyCodeViewModel))
        }
    }


    fun sendVerifyCode(
        newEmail: String,
        type: Int,
        showLoading: Boolean = false
    ) {
        // When lifecycleScope is null, nothing is launched.
        lifecycleScope?.launch {
            // This flow is cold, so the loader runs on IO only when something collects it.
            val district = flow { SendVerifyCodeLoader(this@SendVerifyCodeViewModel, showLoading).run(this) }
                .flowOn(Dispatchers.IO)
            flow { SendVerifyCodeTransform(district, newEmail, type).collectInto(this) }
                .flowOn(Dispatchers.Main)
                .catch { SendVerifyCodeErrorHandler(this@SendVerifyCodeViewModel)(it) }
                .onStart { SendVerifyCodeShowLoading(showLoading, this@SendVerifyCodeViewModel)() }
                .onCompletion { SendVerifyCodeDismissLoading(showLoading, this@SendVerifyCodeViewModel)() }
                .collect(SendVerifyCodeCollector(this@SendVerifyCodeViewModel))
        }
    }

    fun changeUserEmail(newEmail: String, code: String) {
        lifecycleScope?.launch {
            val user = flow {
                emit(
                    mUserInfoDao.queryUserInfo(true)
                        ?: UserInfoBean()
                )
            }.flowOn(Dispatchers.IO)
            // 修改邮箱
            val request = flow { ChangeUserEmailRequestFlow(user, code, newEmail)(this) }
                .flowOn(Dispatchers.Main)
            flow { ChangeUserEmailUpdateFlow(request, this@SendVerifyCodeViewModel, newEmail)(this) }
                .flowOn(Dispatchers.IO)
                .catch { ChangeUserEmailDismissHandler(this@SendVerifyCodeViewModel)(this, it) }
                .onStart {
                    // Show and dismiss carry the same flag, so observers can pair this dialog with
                    // its dismissal.
                    loadingChange.showDialog.value = LoadingChangeBean().apply {
                        flag = "changeUserEmail"
                    }
                }.onCompletion {
                    loadingChange.dismissDialog.value = LoadingChangeBean().apply {
                        flag = "changeUserEmail"
                    }
                }
                .collect(ChangeUserEmailResultCollector(this@SendVerifyCodeViewModel))
        }
    }


    fun checkVerifyCode(
        emailStr: String,
        code: String,
        countryCodeStr: String,
        type: Int
    ) {
        lifecycleScope?.launch {
            // Checking is handed to the launcher, which gets this view model and runs in the
            // launched coroutine.
            CheckVerifyCodeLauncher(emailStr, code, countryCodeStr, type, this@SendVerifyCodeViewModel).run()
        }

    }

}

/*
 * Loads the user record from the Room DAO into LiveData off the main thread, and runs a
 * cancellable countdown that posts 2, 1, 0 to showTimmer one second apart.
 */
package com.solleza.comfyer.vm.start

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IndexViewModel : BaseViewModel() {

    private val mUserInfoDao: UserInfoDao = DbManager.db.userInfoDao()
    val mLoginInfo: MutableLiveData<UserInfoBean> = MutableLiveData()

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        // The safe call means nothing runs when no lifecycle scope is available.
        getLifecycleScope()?.launch {
            flow {
                // flowOn moves only this query to IO; collect stays on the launching scope's
                // dispatcher, where setting value directly is expected.
                emit(mUserInfoDao.queryUserInfo(true))
            }.flowOn(Dispatchers.IO)
                .collect {
                    mLoginInfo.value = it
                }
        }
    }

    var showTimmer = MutableLiveData<Int>()

    private var mTimingJob: Job? = null

    //从 2 倒数到 0，每秒发送一次
    fun startTiming() {
        mTimingJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                (2 downTo 0 step 1).forEach {

                    // postValue is used because this loop runs on an IO thread.
                    showTimmer.postValue(it)

                    // The delay follows each post, so 0 appears after two seconds and the job ends
                    // a second later.
                    delay(1000)
                }
            }
        }
    }

    fun stopTiming() {
        // Does nothing if startTiming was never called.
        mTimingJob?.cancel()
    }
}

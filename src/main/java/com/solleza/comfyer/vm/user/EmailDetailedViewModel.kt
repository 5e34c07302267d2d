/*
 * Reads the stored user info on the IO dispatcher and posts it to a LiveData for observers.
 */
package com.solleza.comfyer.vm.user

import androidx.lifecycle.MutableLiveData
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class EmailDetailedViewModel : BaseViewModel() {

    internal val mUserInfoDao: UserInfoDao = DbManager.db.userInfoDao()

    val getAccountInfoResult = MutableLiveData<UserInfoBean>()

    fun getAccountInfo() {
        // When lifecycleScope is null, nothing is launched and no value is posted.
        lifecycleScope?.launch {
            flow {
                // Fall back to an empty bean when no user info is stored
                emit(mUserInfoDao.queryUserInfo(true) ?: UserInfoBean())
            }.flowOn(Dispatchers.IO)
                .collect {
                    // flowOn moves only the upstream query to IO, so this collector runs in the
                    // launching coroutine's context, where LiveData.value is set.
                    getAccountInfoResult.value = it
                }
        }
    }
}

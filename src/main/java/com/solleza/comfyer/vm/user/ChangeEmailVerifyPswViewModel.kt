/*
 * Checks a typed password against the stored user record and publishes whether it matches as a
 * Boolean.
 */
package com.solleza.comfyer.vm.user

import androidx.lifecycle.MutableLiveData
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.room.DbManager
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ChangeEmailVerifyPswViewModel : BaseViewModel() {
     val mUserInfoDao = DbManager.db.userInfoDao()
     val checkUserPasswordResult = MutableLiveData<Boolean>()

    fun checkUserPassword(inputStr: String) {
        getLifecycleScope()?.launch {
            flow {
                // When no user is stored, an empty UserInfoBean is compared instead.
                val userInfoBean = mUserInfoDao.queryUserInfo(true) ?: UserInfoBean()
                val encodeStr = TxtUtils.instance.encode(inputStr)
                // The comparison ignores case, so the encoded input and the stored hash match even
                // when their letter case differs.
                emit(encodeStr.equals(userInfoBean.passwordMD5,true))
            }.collect {
                checkUserPasswordResult.value = it
            }
        }
    }
}

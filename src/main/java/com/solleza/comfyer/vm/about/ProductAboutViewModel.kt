/*
 * Deletes the milk-maker devices of the current user's selected home from the local Room database
 * and reports the result through LiveData. The flow reads the user and home on the IO dispatcher
 * and deletes the matching devices. A loading dialog tagged "delMilkDevice" is shown when the flow
 * starts and dismissed when it completes. The flow emits a ResponseBean with status 200 after
 * deletion, or -1 when no user uid is found.
 */
package com.solleza.comfyer.vm.about

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.room.DbManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ProductAboutViewModel : BaseViewModel(){

    private val userDeviceDao = DbManager.db.userDeviceDao()
    private val userInfoDao = DbManager.db.userInfoDao()

    /**
     * Set once per delMilkMaker call that runs: status 200 after deletion, or -1 with nothing
     * deleted.
     */
    var delMilkMakerResponse = MutableLiveData<ResponseBean<Any>>()

    /**
     * 删除豆奶机
     */
    fun delMilkMaker(){
        // If no lifecycle scope is returned, nothing runs: no dialog is shown and no response is
        // set.
        getLifecycleScope()?.launch {
            flow {
                val userInfo = userInfoDao.queryUserInfo(true)//查询当前登录用户
                LogUtils.e("userinfo=" + Gson().toJson(userInfo))
                val authUid = if (userInfo?.uid != null) {
                    userInfo.uid
                } else {
                    val response = ResponseBean<Any>()
                    response.status = -1
                    emit(response)
                    // Returning here skips the deletion, yet onCompletion still dismisses the
                    // dialog.
                    return@flow
                }
                val homeId = DbManager.db.userHomeDao().getHomeIdBySelect(true)
                userDeviceDao.deleteDeviceByFlag(authUid ?: "",homeId, DeviceConfig.PRODUCT_TYPE_SANJAING_MILK_MAKE)

                val response = ResponseBean<Any>()
                response.status = 200
                emit(response)
            }.flowOn(Dispatchers.IO)
                .onStart {
                    val bean = LoadingChangeBean()
                    bean.flag = "delMilkDevice"
                    // onStart sits after flowOn, so it runs in the collector's context rather than
                    // on IO.
                    loadingChange.showDialog.value = bean
                }
                .onCompletion {
                    val bean = LoadingChangeBean()
                    bean.flag = "delMilkDevice"
                    loadingChange.dismissDialog.postValue(bean)
                }
                .collect {
                    // flowOn shifts only the upstream block, so collect runs in the launching
                    // coroutine's context.
                    delMilkMakerResponse.value = it
                }
        }
    }
}

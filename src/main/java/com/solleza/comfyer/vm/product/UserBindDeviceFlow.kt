/*
 * Loads the current user's bound devices from local storage and publishes them, then runs them
 * through a chain of transform stages before handing the final list to the view model. The invoke
 * step reads the stored user, resolves the selected home, marks that home as selected in the home
 * table, and posts the user id and the local device list. The run method uses invoke as the source
 * and passes it through the home, select, device, mapper and merge stages in that order. It then
 * wraps the result with loading actions and an error handler.
 */
package com.solleza.comfyer.vm.product

import com.google.gson.Gson
import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.UserDeviceBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * @Description:用户所有绑定设备
 */

internal class UserBindDeviceFlow(
    private val showLoading: Boolean,
    private val model: ProductListViewModel,
    private val currentHomeId:Long
) {

   suspend operator fun invoke(collector: FlowCollector<Int>){

        // The delay is applied only when loading is shown, so the loading animation has time
        // before the work starts.
        if (showLoading) {
            delay(AppConfig.LOADING_ANIMATION_TIME)
        }
        val bean = model.mUserInfoDao.queryUserInfo(true)
        // A missing user or uid becomes an empty string, so the device query below still runs.
        model.mUserId = bean?.uid?:""
        model.selectHomeId=currentHomeId
        // A value of -1 means no home was passed in, so the home currently flagged as selected in
        // the home table is used instead.
        if (currentHomeId == -1L) {
            model.selectHomeId = model.userHomeDao.getHomeIdBySelect(true)
        }
        LogUtils.e("homeUserID=>${model.mUserId},selectHomeId=${model.selectHomeId}")
        val userDeviceList = model.mDeviceDao.queryAllDevice(model.mUserId?:"", model.selectHomeId)

        // Only a positive id rewrites the home table. For example, with homes 5 and 7 and
        // currentHomeId 7, only home 7 ends with isSelect true.
        if (currentHomeId > 0) {
            val allList = model.userHomeDao.queryAllHome()
            allList?.forEach {
                it.isSelect =(it.homeId==currentHomeId)
            }
            if (allList != null) {
                // All rows are deleted and then reinserted so that the changed isSelect flags are
                // saved.
                model.userHomeDao.deleteAll()
                model.userHomeDao.insertHomeList(ArrayList(allList))
            }
        }
        LogUtils.e("local userDeviceList=>${Gson().toJson(userDeviceList)}")
        val localDeviceList = arrayListOf<UserDeviceBean>()
        if (userDeviceList != null) {
            localDeviceList.addAll(userDeviceList)
        }
        // postValue is used because this step runs on Dispatchers.IO through flowOn.
        model.mUserInfoResult.postValue(model.mUserId)
        model.mUserLocalDeviceList.postValue(localDeviceList)
        collector.emit(0)
    }

    suspend fun run() {
        // Each flowOn applies to the stages built before it, so invoke runs on IO and each stage
        // runs on the dispatcher named right after it.
        val source = flow(::invoke)
            .flowOn(Dispatchers.IO)
        val transform1 = flow { UserBindDeviceHomeTransform(source)(this) }
            .flowOn(Dispatchers.Main)
        val transform2 = flow { UserBindDeviceSelectTransform(transform1, model)(this) }
            .flowOn(Dispatchers.IO)
        val transform3 = flow { UserBindDeviceDeviceTransform(transform2, model)(this) }
            .flowOn(Dispatchers.Main)
            .flatMapConcat(UserBindDeviceFlowMapper(model)::map)
        flow { UserBindDeviceMergeTransform(transform3, model)(this) }
            .flowOn(Dispatchers.IO)
            .onStart(ShowLoadingAction(showLoading,model))
            .onCompletion(DismissLoadingAction(showLoading,model))
            .catch(UserBindDeviceErrorHandler(model))
            .collect(UserDeviceListCollector(model)
        )
    }
}

/*
 * Runs videoClarityFlow for the given camera and type, saves the chosen resolution for this device
 * in the local database, then passes each result to the view model. The upstream flow runs on Main
 * and the map step runs on IO. The collector runs in the calling coroutine's context. Any
 * exception goes to videoClarityErrorHandler, which ends the flow.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

//监听当前视频模式设置结果
internal suspend fun CoroutineScope.collectVideoClarity(
    cameraP2P: IThingSmartCameraP2P<Any>, type: Int, devId: String, viewModel: DeviceLivePanelViewModel
) {
    videoClarityFlow(cameraP2P, type)
        .flowOn(Dispatchers.Main)
        .map {
            //更新本地分辨率数据
            LogUtils.e("updateDeviceResolution->devId=$devId")
            // Only CLARITY_HD is kept as HD; any other type value is saved as CLARITY_SD.
            viewModel.mDeviceDao.updateDeviceResolution( //更新当前设备分辨率
                viewModel.mUserInfo.value?.uid ?: "", devId,
                if (TuYaCommon.CLARITY_HD == type) TuYaCommon.CLARITY_HD
                else TuYaCommon.CLARITY_SD
            )
            // The upstream result passes on unchanged once the write is done.
            it
        }.flowOn(Dispatchers.IO).catch { videoClarityErrorHandler(viewModel) }
        .collect(object : FlowCollector<ResponseBean<Int>> {
            override suspend fun emit(result: ResponseBean<Int>) {
                LogUtils.e("thread = ${Thread.currentThread().name}")
                // Each result reaches the view model only after its database write has finished.
                viewModel.setVideoClarityResult.value = result
            }
        })
}

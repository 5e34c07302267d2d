package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.DeviceSettingsCommon
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine

//    开启 对讲
suspend fun  DeviceLivePanelViewModel.startTalk1(mCameraP2P: IThingSmartCameraP2P<Any>?) {
    // Each value the upstream flow emits, whatever it is, triggers one talk-mode lookup on IO and
    // then one setMute call on Main.
    flow { talkCameraFlow(mCameraP2P) }.flowOn(Dispatchers.Main).let { flow ->
        flow<Int> {
            flow.collect { value ->
                if (homeID <= 0){
                    // The home id is read from the database only while it is unset (zero or
                    // negative), and is then kept in homeID for later calls.
                    homeID = DbManager.db.userHomeDao().getHomeIdBySelect(true)
                }
                val oneDevice = mDeviceDao.getSelectDevice(mUserInfo.value?.uid ?: "",homeID,true)
                val tradeInSetting =
                    mDeviceSettingsDao.queryDeviceSettings(oneDevice?.devId?:"-1", DeviceSettingsCommon.TALK_MODE)
                // Any setting other than exactly "0", including a missing one, gives 1; only "0"
                // gives 0.
                emit(if (tradeInSetting?.settingValue != "0") 1 else 0)
            }
        }.flowOn(Dispatchers.IO).let { flow1 ->
            flow<ResponseBean<Any>> {
                flow1.collect { value ->
                    val bean = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                        mCameraP2P?.setMute(value, muteCallback(continuation))
                    }
                    emit(bean)
                }
            }.flowOn(Dispatchers.Main).catch {
                // Any exception from the upstream stages stops collection and publishes a bean
                // with status -1.
                startTalkResult.value = ResponseBean<Any>()
                    .apply {
                        status = -1
                    }
            }.collect {
                startTalkResult.value = it
            }

        }

    }

}

// Stand-in for the scene module's IExtService (not in the first commit): the scene plugin API that
// ExtService implements; the members are those it overrides.
package com.calverex.smart.scene.api.service

import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.scene.model.condition.SceneCondition
import com.calverex.smart.scene.model.device.StandardSceneInfo
import com.calverex.smart.scene.model.edit.SceneStyle
import com.calverex.smart.scene.model.ext.BannerList
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean

interface IExtService {
    fun addGeofence(geofenceCondition: SceneCondition, listener: IResultCallback<Unit>?)

    fun addGidSid(cids: List<String>, sidGid: StandardSceneInfo)

    fun clearGidSid(cids: List<String>, sidGid: StandardSceneInfo)

    fun executeDeviceDp(action: SceneAction)

    fun getDevice(deviceId: String) : DeviceBean?

    fun getDeviceCommunication(deviceId: String) : String?

    fun getDeviceNodeId(deviceId: String) : String?

    fun getGroupDevice(groupId: Long) : GroupBean?

    fun getGroupDevices(groupId: Long) : List<DeviceBean>?

    fun getGuideBannerAll(callback: IResultCallback<BannerList>?)

    fun getSceneStyle(callback: IResultCallback<SceneStyle>?)

    fun groupHasDevice(action: SceneAction, deviceId: String) : Boolean

    fun isDeviceDpOk(devId: String, executorProperty: Map<String, Any>) : Boolean

    fun isModeWR(devId: String, executorProperty: Map<String, Any>) : Boolean

    fun onDestroy()

    fun registerDeviceListener(deviceId: String, listener: (String?, String?) -> Unit)

    fun registerGwMqttListener(listener: (Int, String, List<String>, List<Int>) -> Unit)

    fun removeAllGeofence()

    fun removeGeofence(geofenceId: String, listener: IResultCallback<Unit>?)

    fun removeRoomRules(
        relationId: Long,
        roomId: String,
        ruleIds: String,
        listener: IResultCallback<Boolean>?
    )

    fun resetGeofence()

    fun sortRoomRule(
        relationId: Long,
        roomId: String,
        ruleIds: String,
        listener: IResultCallback<Boolean>?
    )

    fun unRegisterDevListener(deviceId: String)

    fun unRegisterGwMqttListener()
}


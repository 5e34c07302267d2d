/*
 * Gives scene code one singleton entry point for device, group, geofence and server requests.
 * Device and group lookups, data-point checks, data-point commands and listener registration go
 * straight to DeviceUtil, and geofence calls go to GeofenceUtil, each with arguments unchanged.
 * The banner, style and room-rule requests go through one shared SceneBusiness, and each wraps the
 * caller's IResultCallback in a Business.ResultListener that converts the result.
 */
package com.calverex.smart.scene.lib.service.ext

import android.annotation.SuppressLint
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.api.service.IExtService
import com.calverex.smart.scene.lib.service.SceneBusiness
import com.calverex.smart.scene.lib.util.DeviceUtil
import com.calverex.smart.scene.lib.util.GeofenceUtil
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.scene.model.condition.SceneCondition
import com.calverex.smart.scene.model.device.StandardSceneInfo
import com.calverex.smart.scene.model.edit.SceneStyle
import com.calverex.smart.scene.model.ext.BannerList
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean

/**
 * @des 其他 函数接口 实现
 * */
@SuppressLint("ThingCheckDestroy")
object ExtService : IExtService {

    /**
     * Created once with the object and shared by all four network methods for the life of the
     * process.
     */
    private val extBusiness = SceneBusiness()

    /** 添加地理围栏场景 */
    override fun addGeofence(geofenceCondition: SceneCondition, listener: IResultCallback<Unit>?) {
        // The listener is handed on unchanged, so any result or error reaches the caller only
        // through GeofenceUtil.
        GeofenceUtil.addGeofence(geofenceCondition, listener)
    }

    /** 设备或分组 增加空标识 */
    override fun addGidSid(cids: List<String>, sidGid: StandardSceneInfo) {
        DeviceUtil.addGidSid(cids, sidGid)
    }

    /** 设备或分组 清除空标识 */
    override fun clearGidSid(cids: List<String>, sidGid: StandardSceneInfo) {
        DeviceUtil.clearGidSid(cids, sidGid)
    }

    /** 设备 dp指令下发 */
    override fun executeDeviceDp(action: SceneAction) {
        DeviceUtil.executeDeviceDp(action)
    }

    /** 获取 设备 */
    override fun getDevice(deviceId: String): DeviceBean? {
        return DeviceUtil.getDevice(deviceId)
    }

    /**
     * 获取设备通信信息
     * */
    override fun getDeviceCommunication(deviceId: String): String? {
        return DeviceUtil.getDeviceCommunication(deviceId)
    }

    override fun getDeviceNodeId(deviceId: String): String? {
        return DeviceUtil.getDeviceNodeId(deviceId)
    }

    /**  获取 设备组 */
    override fun getGroupDevice(groupId: Long): GroupBean? {
        return DeviceUtil.getGroupDevice(groupId)
    }

    /**  获取 设备组中的设备 */
    override fun getGroupDevices(groupId: Long): List<DeviceBean>? {
        return DeviceUtil.getGroupDevices(groupId)
    }

    /** 智能首页 banner*/
    override fun getGuideBannerAll(callback: IResultCallback<BannerList>?) {
        // The request is still sent when callback is null; the outcome is then dropped because
        // every forward uses a safe call.
        extBusiness.getGuideBannerAll(object : Business.ResultListener<BannerList> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: BannerList?, apiName: String?) {
                // If bizResponse is null, the caller gets onError(null, null), so error handlers
                // must accept null code and message.
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: BannerList?, apiName: String?) {
                // bizResult is passed on even when null, so a success callback may carry no
                // BannerList.
                callback?.onSuccess(bizResult)
            }
        })
    }

    /** 智能首页 样式信息 */
    override fun getSceneStyle(callback: IResultCallback<SceneStyle>?) {
        // Uses the same bridge as the banner request: failure yields the response's code and
        // message, and success yields the possibly-null SceneStyle.
        extBusiness.getSceneStyle(object :Business.ResultListener<SceneStyle> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: SceneStyle?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: SceneStyle?, apiName: String?) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    /** 场景动作 是否有设备或分组 */
    override fun groupHasDevice(action: SceneAction, deviceId: String): Boolean {
        return DeviceUtil.groupHasDevice(action, deviceId)
    }

    /** 设备 dp 是否可用 */
    override fun isDeviceDpOk(devId: String, executorProperty: Map<String, Any>): Boolean {
        return DeviceUtil.isDeviceDpOk(devId, executorProperty)
    }

    /**
     * 是 生效时间段 模式
     * */
    override fun isModeWR(devId: String, executorProperty: Map<String, Any>): Boolean {
        return DeviceUtil.isModeWR(devId, executorProperty)
    }

    override fun onDestroy() {
    }

    /**
     * 注册 设备监听回调
     * **/
    override fun registerDeviceListener(deviceId: String, listener: (String?, String?) -> Unit) {
        // Listeners are keyed by deviceId; pair each registration with unRegisterDevListener using
        // the same id.
        DeviceUtil.registerDeviceListener(deviceId, listener)
    }

    /**
     * 注册 Mqtt监听回调
     * **/
    override fun registerGwMqttListener(listener: (Int, String, List<String>, List<Int>) -> Unit) {
        // Takes no key, so it is paired with the argument-free unRegisterGwMqttListener.
        DeviceUtil.registerGwMqttListener(listener)
    }

    override fun removeAllGeofence() {
        // Takes no callback, so success or failure is not reported through this object;
        // resetGeofence below behaves the same way.
        GeofenceUtil.removeAllGeofence()
    }

    /** 移除 地理围栏 场景 */
    override fun removeGeofence(geofenceId: String, listener: IResultCallback<Unit>?) {
        GeofenceUtil.removeGeofence(geofenceId, listener)
    }

    override fun removeRoomRules(
        relationId: Long,
        roomId: String,
        ruleIds: String,
        listener: IResultCallback<Boolean>?
    ) {
        // relationId, roomId and the single ruleIds string reach the server call unchanged; any
        // splitting of ruleIds happens beyond this method.
        extBusiness.removeRoomRules(relationId,roomId,ruleIds, object :Business.ResultListener<Boolean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                // A null listener means the removal still runs but its outcome is discarded.
                listener?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                // The Boolean is forwarded as received and may be null, so callers should not
                // treat it as a non-null flag.
                listener?.onSuccess(bizResult)
            }
        })
    }

    override fun resetGeofence() {
        GeofenceUtil.resetGeofence()
    }

    override fun sortRoomRule(
        relationId: Long,
        roomId: String,
        ruleIds: String,
        listener: IResultCallback<Boolean>?
    ) {
        // Has the same signature and bridging as removeRoomRules. The order meant for the rules is
        // whatever ruleIds encodes, since it is not parsed here.
        extBusiness.sortRoomRule(relationId,roomId,ruleIds, object :Business.ResultListener<Boolean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                listener?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                listener?.onSuccess(bizResult)
            }
        })
    }

    override fun unRegisterDevListener(deviceId: String) {
        // Drops only the listener registered for this deviceId through registerDeviceListener.
        DeviceUtil.unRegisterDevListener(deviceId)
    }

    override fun unRegisterGwMqttListener() {
        // Must follow registerGwMqttListener; no listener reference is passed, so it clears
        // whichever one DeviceUtil holds.
        DeviceUtil.unRegisterGwMqttListener()
    }

}

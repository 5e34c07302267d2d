/*
 * Gives scene code one place to reach the device, group and Bluetooth mesh plugins obtained from
 * PluginManager. Through it, scene code looks up cached devices and groups, sends data points over
 * several paths, runs gateway scenes and adds or removes zigbee scene ids on devices. Each send
 * helper builds the plugin instance for the given id, forwards the payload, logs the outcome and
 * then forwards it to the caller's optional callback. Listener helpers keep the instance they
 * registered on in private maps keyed by id, so the matching unregister call reaches that same
 * instance. The check helpers compare a device's cached dps, dp report times and schema modes
 * against an action's executor properties.
 */
package com.calverex.smart.scene.lib.util

import android.text.TextUtils
import com.calverex.sdk.core.PluginManager
import com.calverex.sdk.os.ThingOSMesh
import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice
import com.calverex.smart.android.blemesh.bean.DevSceneDataBean
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.device.enums.ModeEnum
import com.calverex.smart.interior.api.IThingBlueMeshPlugin
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.interior.api.IThingGroupPlugin
import com.calverex.smart.interior.device.IDeviceMqttProtocolListener
import com.calverex.smart.interior.device.confusebean.MQ_205_AddZigbeeSceneBean
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.scene.model.device.StandardSceneInfo
import com.calverex.smart.sdk.ThingBaseSdk
import com.calverex.smart.sdk.api.IDevListener
import com.calverex.smart.sdk.api.IGroupListener
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingDevice
import com.calverex.smart.sdk.api.IThingGroup
import com.calverex.smart.sdk.api.bluemesh.IMeshDevListener
import com.calverex.smart.sdk.bean.BatchExecutionDps
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean
import java.nio.ByteBuffer
import java.util.Locale
import kotlin.math.abs
import com.calverex.smart.scene.api.IResultCallback as SceneResultCallback

object DeviceUtil {

    /**
     * Resolved on first access and reused afterwards; the `as` cast throws at that first access if
     * the service lookup does not yield an IThingDevicePlugin.
     */
    private val devicePlugin: IThingDevicePlugin by lazy {
        return@lazy PluginManager.service(IThingDevicePlugin::class.java) as IThingDevicePlugin
    }

    /**
     * Resolved lazily like devicePlugin; serves the group cache and group instances.
     */
    private val groupDevicePlugin: IThingGroupPlugin by lazy {
        return@lazy PluginManager.service(IThingGroupPlugin::class.java) as IThingGroupPlugin
    }

    /**
     * Resolved lazily; creates both the classic mesh and the SIG mesh device instances used below.
     */
    private val meshPlugin: IThingBlueMeshPlugin by lazy {
        return@lazy PluginManager.service(IThingBlueMeshPlugin::class.java) as IThingBlueMeshPlugin
    }

    /**
     * Holds the MQ_205_AddZigbeeSceneBean listener that registerGwMqttListener last registered, so
     * unRegisterGwMqttListener can pass that exact object back; null while none is registered.
     */
    private var gwMqttCallBack: IDeviceMqttProtocolListener<MQ_205_AddZigbeeSceneBean>? = null

    const val TAG: String = "DeviceUtil"

    /**
     * Reads from the SDK's device cache and returns null for an unknown id; most helpers below
     * start here and silently do nothing when it returns null.
     */
    fun getDevice(deviceId: String): DeviceBean? {
        return devicePlugin.getThingSmartDeviceInstance().getDev(deviceId)
    }

    fun getDeviceNodeId(deviceId: String): String? {
        return getDevice(deviceId)?.nodeId
    }

    fun getDeviceCommunication(deviceId: String): String? {
        return getDevice(deviceId)?.communicationId
    }

    /**
     * Cache lookup only; returns null when the group is not cached.
     */
    fun getGroupDevice(groupId: Long): GroupBean? {
        return groupDevicePlugin.getGroupCacheInstance().getGroupBean(groupId)
    }

    /**
     * Returns the cached member devices of the group, or null when the cache has none.
     */
    fun getGroupDevices(groupId: Long): List<DeviceBean>? {
        return groupDevicePlugin.getGroupCacheInstance().getDeviceBeanList(groupId)
    }

    /**
     * 组内设备是否存在设备
     */
    fun groupHasDevice(action: SceneAction, deviceId: String): Boolean {
        // Only an action with this executor carries a group id in entityId; every other executor
        // yields false. toLong throws NumberFormatException if entityId is not a decimal number.
        if ("deviceGroupDpIssue" == action.actionExecutor) {
            action.entityId.apply {
                // A null or empty member list gives false; otherwise the result is true when any
                // member's devId equals deviceId, e.g. members [a, b] with deviceId "b" gives
                // true.
                return getGroupDevices(toLong())?.let { list ->
                    if (list.isNotEmpty()) {
                        return list.any {
                            it.devId == deviceId
                        }
                    }
                    return@let false
                } ?: false
            }
        }
        return false
    }

    /**
     * Returns (topic id, local id) for an MQTT send. For a cached device the topic is its
     * communicationId, and the local id is empty when that equals devId, otherwise it is the
     * nodeId. For example, devId "sub1" with communicationId "gw1" and nodeId "0a" gives ("gw1",
     * "0a"). An unknown device gives (devId, devId).
     */
    private fun getDevPublish(devId: String): Pair<String, String> {
        var id = devId
        var localId = devId
        getDevice(devId)?.let { device ->
            id = device.communicationId
            localId = if (TextUtils.equals(devId, id)) "" else device.nodeId
        }
        return Pair(id, localId)
    }

    /**
     * 设备dp上下发
     */
    fun executeDeviceDp(action: SceneAction) {
        // entityId is taken as the device id; the topic and cid below both come from
        // getDevPublish.
        val devId = action.entityId
        val publish = getDevPublish(devId)
        val map = HashMap<String, Any>()
        // Fixed ctype value sent with every payload built here; cid carries the local id, or the
        // empty string when the device is addressed by its own communicationId.
        map["ctype"] = 3
        map["cid"] = publish.second
        map["dps"] = action.executorProperty

        L.d("executeDeviceDp", "topic: ${publish.first}, localId: ${publish.second}")
        // The 5 is passed through unchanged to sendDeviceMqttMessage. The outcome is only logged,
        // because this method takes no callback, so callers cannot learn whether the send failed.
        devicePlugin?.let { plugin ->
            plugin.getMqttChannelInstance()?.let { instance ->
                instance.sendDeviceMqttMessage(
                    publish.first,
                    map,
                    5,
                    object : IResultCallback {
                        override fun onSuccess() {
                            L.i(
                                "executeDeviceDp sendDeviceMqttMessage",
                                "devId: $devId, success"
                            )
                        }

                        override fun onError(code: String?, error: String?) {
                            L.e(
                                "executeDeviceDp sendDeviceMqttMessage",
                                "devId: $devId, code:$code error:$error"
                            )
                        }
                    })
            }
        }
    }

    /**
     * 批量执行设备dp
     */
    fun batchExecuteDeviceDps(batchExecutionDpsList: List<BatchExecutionDps>, retryCount: Int) {
        // The manager is nullable, so nothing is sent when it is absent; retryCount is handed
        // straight to the batch manager.
        devicePlugin.batchExecutionManager?.startBatchExecution(batchExecutionDpsList, retryCount)
    }

    /**
     * 发布组内dps
     */
    fun groupPublishDps(
        groupId: Long,
        dps: String,
        callback: IResultCallback?
    ) {
        // A fresh group instance is made for each call. An error is logged and then passed on with
        // its code and message unchanged; the callback may be null.
        groupDevicePlugin.newGroupInstance(groupId).publishDps(
            dps,
            object : IResultCallback {
                override fun onError(
                    code: String?,
                    error: String?
                ) {
                    L.e(
                        "commonGroupDevice publish",
                        "groupId: $groupId, code:$code error:$error"
                    )
                    callback?.let {
                        callback.onError(code, error)
                    }
                }

                override fun onSuccess() {
                    L.i("commonGroupDevice publish", "groupId: $groupId, success")
                    callback?.let { callback.onSuccess() }
                }

            })
    }

    /**
     * 红外子设备发布dps
     */
    fun infraredPublishDps(infraGwId: String, subDeviceId: String, actionDps: String, reportDps: String?, callback: IResultCallback?) {
        // The send goes through the infrared gateway's instance, naming the sub-device; reportDps
        // may be null and is passed as is.
        devicePlugin.newDeviceInstance(infraGwId).infraredPublishDps(subDeviceId, actionDps, reportDps, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                L.e("infraredDevice publish", "infraGwId: $infraGwId, devId: $subDeviceId, code:$code error:$error")
                callback?.onError(code, error)
            }

            override fun onSuccess() {
                L.i("infraredDevice publish", "infraGwId: $infraGwId, devId: $subDeviceId, success")
                callback?.onSuccess()
            }
        })
    }

    /**
     * mesh组播发布
     */
    fun meshGroupPublishDps(
        meshId: String, localId: String, category: String, dps: String,
        callback: IResultCallback?
    ) {
        // Multicasts dps to the mesh addresses given by localId and category, on the classic mesh
        // instance for meshId.
        meshPlugin.newBlueMeshDeviceInstance(meshId).multicastDps(localId, category, dps, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                L.e("meshGroupDevice publish", "code:$code error:$error")
                callback?.onError(code, error)
            }

            override fun onSuccess() {
                L.i("meshGroupDevice publish", "success")
                callback?.onSuccess()
            }
        })
    }

    /**
     * mesh设备发布
     */
    fun meshDevicePublishDps(
        meshId: String, nodeId: String, pcc: String, dps: String,
        callback: IResultCallback?
    ) {
        // Sends dps to a single node of the classic mesh identified by nodeId and pcc.
        meshPlugin.newBlueMeshDeviceInstance(meshId).publishDps(nodeId, pcc, dps, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                L.e("meshDevice publish", "code:$code error:$error")
                callback?.onError(code, error)
            }

            override fun onSuccess() {
                L.i("meshDevice publish", "success")
                callback?.onSuccess()
            }
        })
    }

    /**
     * 设备发布
     */
    fun publishDps(deviceId: String, dps: String, callback: IResultCallback?) {
        // Direct publish through a new device instance, without the ctype/cid wrapper that
        // executeDeviceDp builds.
        devicePlugin.newDeviceInstance(deviceId).publishDps(dps, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                L.e("commonDevice publish", "devId: $deviceId, code:$code error:$error")
                callback?.onError(code, error)
            }

            override fun onSuccess() {
                L.i("commonDevice publish", "devId: $deviceId, success")
                callback?.onSuccess()
            }
        })
    }

    /**
     * 执行本地场景
     */
    fun executeLocalScene(gatewayId: String, gid: String, sid: String, callback: IResultCallback?) {
        // Runs a scene held on the gateway, identified by the gid and sid pair; the device model
        // is created with the application context for each call.
        devicePlugin?.let { plugin ->
            plugin.getDevModel(ThingBaseSdk.getApplication(), gatewayId).localSceneExecute(gid, sid, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    L.e(
                        "zigbeeScene publish",
                        "gwId: $gatewayId, gid: $gid, sid: $sid. code:$code error:$error"
                    )
                    callback?.onError(code, error)
                }

                override fun onSuccess() {
                    L.i(
                        "zigbeeScene publish",
                        "gwId: $gatewayId, gid: $gid, sid: $sid. success"
                    )
                    callback?.onSuccess()
                }
            })
        }
    }

    /**
     * 执行本地场景new
     */
    fun executeLocalSceneNew(gatewayId: String, sceneId: String, callback: IResultCallback?) {
        // Same as executeLocalScene, but identifies the scene by a single sceneId instead of a gid
        // and sid pair.
        devicePlugin?.let { plugin ->
            plugin.getDevModel(ThingBaseSdk.getApplication(), gatewayId).localSceneExecuteNew(sceneId, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    L.e(
                        "localSceneNew publish",
                        "gwId: $gatewayId, sceneId: $sceneId. code:$code error:$error"
                    )
                    callback?.onError(code, error)
                }

                override fun onSuccess() {
                    L.i(
                        "localSceneNew publish",
                        "gwId: $gatewayId, sceneId: $sceneId. success"
                    )
                    callback?.onSuccess()
                }
            })
        }
    }

    /**
     * 执行mqtt场景new
     */
    fun executeSceneMqtt(gatewayId: String, sceneId: String, callback: IResultCallback?) {
        // Same inputs as executeLocalSceneNew, but calls sceneExecuteMqtt on the gateway model
        // instead of localSceneExecuteNew.
        devicePlugin?.let { plugin ->
            plugin.getDevModel(ThingBaseSdk.getApplication(), gatewayId).sceneExecuteMqtt(sceneId, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    L.e(
                            "mqttSceneNew publish",
                            "gwId: $gatewayId, sceneId: $sceneId. code:$code error:$error"
                    )
                    callback?.onError(code, error)
                }

                override fun onSuccess() {
                    L.i(
                            "mqttSceneNew publish",
                            "gwId: $gatewayId, sceneId: $sceneId. success"
                    )
                    callback?.onSuccess()
                }
            })
        }
    }

    /**
     * 给设备设置gidSid
     */
    fun addGidSid(cids: List<String>, sidGid: StandardSceneInfo) {
        // Writes the gid and sid pair of sidGid to every device in cids through the gateway
        // sidGid.gwId. The result is only logged, so callers get no success or failure signal;
        // clearGidSid removes the same pair.
        L.i("HHHHH", "cid:$cids:ActionAddgid:${sidGid.gid}sid:${sidGid.sid}")
        devicePlugin.getDevModel(ThingBaseSdk.getApplication(), sidGid.gwId)
            .addZigBeeScene(
                cids,
                sidGid.gid,
                sidGid.sid,
                object : IResultCallback {
                    override fun onSuccess() {
                        L.i(
                            "addGidSid",
                            "gid: ${sidGid.gid}, sid: ${sidGid.sid}. success"
                        )
                    }

                    override fun onError(code: String?, error: String?) {
                        L.e(
                            "addGidSid",
                            "gid: ${sidGid.gid}, sid: ${sidGid.sid}. code:$code error:$error"
                        )
                    }
                }
            )
    }

    /**
     * 给设备清理gidSid
     */
    fun clearGidSid(cids: List<String>, sidGid: StandardSceneInfo) {
        L.i("HHHHH", "cid:$cids:ActionCleargid:${sidGid.gid}sid:${sidGid.sid}")
        // Mirror of addGidSid: removeZigBeeScene with the same cids, gid and sid, again only
        // logged.
        devicePlugin.getDevModel(ThingBaseSdk.getApplication(), sidGid.gwId)
            .removeZigBeeScene(
                cids,
                sidGid.gid,
                sidGid.sid,
                object : IResultCallback {
                    override fun onSuccess() {
                        L.i(
                            "clearGidSid",
                            "gid: ${sidGid.gid}, sid: ${sidGid.sid}. success"
                        )
                    }

                    override fun onError(code: String?, error: String?) {
                        L.e(
                            "clearGidSid",
                            "gid: ${sidGid.gid}, sid: ${sidGid.sid}. code:$code error:$error"
                        )
                    }
                }
            )
    }

    /**
     * 注册设备监听
     */
    fun registerDeviceListener(deviceId: String, listener: (String?, String?) -> Unit) {
        // One device instance is kept per deviceId in devListenerInstanceMap and reused on later
        // calls. Each call registers a new IDevListener on that instance.
        var deviceInstance = devListenerInstanceMap[deviceId]
        if (deviceInstance != null) {
            L.d(TAG, "retrieve device: $deviceInstance by devId: $deviceId to register listener: " + Integer.toHexString(System.identityHashCode(listener)))
        }
        if (deviceInstance == null) {
            deviceInstance = devicePlugin.newDeviceInstance(deviceId)
            L.d(TAG, "newDeviceInstance: $deviceInstance for devId: $deviceId to register listener: " + Integer.toHexString(System.identityHashCode(listener)))
            devListenerInstanceMap[deviceId] = deviceInstance
        }
        // Only dp updates reach the caller, as (devId, dp string); removal, online and network
        // status, and info updates are ignored.
        val devListener = object : IDevListener {
            override fun onDpUpdate(devId: String?, dpStr: String?) {
                listener.invoke(devId, dpStr)
            }

            override fun onRemoved(devId: String?) {}

            override fun onStatusChanged(devId: String?, online: Boolean) {}

            override fun onNetworkStatusChanged(devId: String?, status: Boolean) {}

            override fun onDevInfoUpdate(devId: String?) {}
        }
        deviceInstance.registerDevListener(devListener)
    }

    /**
     * 取消注册设备监听
     */
    fun unRegisterDevListener(deviceId: String) {
        // The instance is removed from the map before it is unregistered, so a later
        // registerDeviceListener creates a fresh one; an unknown id does nothing.
        val deviceInstance = devListenerInstanceMap.remove(deviceId)
        L.d(TAG, "retrieve deviceInstance: $deviceInstance by devId: $deviceId to unRegister listener.")
        deviceInstance?.unRegisterDevListener()
    }

    /**
     * 注册设备mqtt监听
     */
    fun <T> registerDeviceMqttListener(clazz: Class<T>, listener: IDeviceMqttProtocolListener<T>) {
        // Thin pass-through to the SDK device instance; the same clazz and listener object must be
        // given to unRegisterDeviceMqttListener to remove it.
        devicePlugin.getThingSmartDeviceInstance().registerDeviceMqttListener(clazz, listener)
    }

    /**
     * 取消注册设备mqtt监听
     */
    fun <T> unRegisterDeviceMqttListener(clazz: Class<T>, listener: IDeviceMqttProtocolListener<T>) {
        devicePlugin.getThingSmartDeviceInstance().unRegisterDeviceMqttListener(clazz, listener)
    }

    /**
     * 注册网关mqtt监听
     */
    fun registerGwMqttListener(listener: (Int, String, List<String>, List<Int>) -> Unit) {
        // Any earlier listener from this object is unregistered first, so at most one MQ_205
        // listener registered here is active at a time.
        if (gwMqttCallBack != null) {
            unRegisterGwMqttListener()
        }
        // Unpacks each bean into (action, devId, cids, retLs) for the caller's lambda.
        val immediateListener = IDeviceMqttProtocolListener<MQ_205_AddZigbeeSceneBean> { bean ->
            listener.invoke(bean.action, bean.devId, bean.cids, bean.retLs)
        }
        gwMqttCallBack = immediateListener
        registerDeviceMqttListener<MQ_205_AddZigbeeSceneBean>(
            MQ_205_AddZigbeeSceneBean::class.java,
            immediateListener
        )
    }

    /**
     * 取消注册网关mqtt监听
     */
    fun unRegisterGwMqttListener() {
        // No-op when nothing is registered; the field is reset so the next register call does not
        // try to remove it again.
        gwMqttCallBack?.let {
            unRegisterDeviceMqttListener<MQ_205_AddZigbeeSceneBean>(
                MQ_205_AddZigbeeSceneBean::class.java,
                it
            )
            gwMqttCallBack = null
        }
    }

    /**
     * Keyed by device id; filled by registerDeviceListener and emptied entry by entry by
     * unRegisterDevListener, which keeps the instance reachable for unregistering.
     */
    private val devListenerInstanceMap: MutableMap<String, IThingDevice> = mutableMapOf<String, IThingDevice>()

    /**
     * 注册组设备监听
     */
    fun registerGroupDeviceListener(groupId: Long, listener: (Long, String?) -> Unit) {
        // Same reuse pattern as registerDeviceListener: one group instance per groupId, cached in
        // groupListenerInstanceMap.
        var groupInstance = groupListenerInstanceMap[groupId]
        if (groupInstance == null) {
            groupInstance = groupDevicePlugin.newGroupInstance(groupId)
            groupListenerInstanceMap[groupId] = groupInstance
        }
        // Only onDpUpdate is forwarded, as (groupId, dps); dp code maps, info updates and removals
        // are dropped.
        val immediateListener = object : IGroupListener {
            override fun onDpCodeUpdate(
                groupId: Long,
                dpCodeMap: MutableMap<String, Any>?
            ) {

            }

            override fun onDpUpdate(groupId: Long, dps: String?) {
                listener.invoke(groupId, dps)
            }

            override fun onGroupInfoUpdate(groupId: Long) {

            }

            override fun onGroupRemoved(groupId: Long) {

            }
        }
        groupInstance.registerGroupListener(immediateListener)
    }

    /**
     * 取消注册组设备监听
     */
    fun unRegisterGroupListener(groupId: Long) {
        // Removes the cached instance before unregistering it; an unknown groupId does nothing.
        val groupInstance = groupListenerInstanceMap.remove(groupId)
        groupInstance?.unRegisterGroupListener()
    }

    /**
     * Keyed by group id; owned by the two group listener methods above.
     */
    private val groupListenerInstanceMap: MutableMap<Long, IThingGroup> = mutableMapOf<Long, IThingGroup>()

    /**
     * 带有透传设备数据
     */
    fun passThroughByLocal(
        localId: String,
        sceneId: Int,
        btnId: String,
        devId: String,
        action: Int,
        callback: SceneResultCallback<Unit>
    ) {
        // Does nothing, and never calls the callback, when devId is not cached. The payload goes
        // to the device's own meshId and nodeId.
        getDevice(devId)?.let { dev ->
            val meshId = dev.meshId
            val nodeId = dev.nodeId

            // The capacity is exactly the seven single bytes put below; one more put would throw
            // BufferOverflowException.
            val byteBuffer: ByteBuffer = ByteBuffer.allocate(7)
            byteBuffer.put(0x08.toByte())
            byteBuffer.put(0x05.toByte())
            // The first four characters of localId are read as two hex bytes, so "01a2" gives
            // 0x01, 0xA2. A localId shorter than four characters throws
            // StringIndexOutOfBoundsException, and non-hex text throws NumberFormatException.
            byteBuffer.put(
                byteArrayOf(
                    localId.substring(0, 2).toInt(16).toByte(),
                    localId.substring(2, 4).toInt(16).toByte()
                )
            )
            // Int.toByte keeps only the low eight bits, so sceneId 300 is written as 44.
            byteBuffer.put(sceneId.toByte())
            // String.toByte parses btnId as decimal text and throws NumberFormatException if it is
            // not a number in -128..127.
            byteBuffer.put(btnId.toByte())
            byteBuffer.put(action.toByte())

            // The array is sent with the two fixed numeric arguments unchanged; errors are logged
            // and forwarded, and success calls onSuccess(Unit).
            ThingOSMesh.service()
                .passThroughByLocal(
                    meshId,
                    nodeId,
                    131072004,
                    0x0D0,
                    byteBuffer.array(),
                    object : IResultCallback {
                        override fun onError(code: String?, error: String?) {
                            L.e(
                                "passThroughByLocal",
                                "code:${code} error:${error}"
                            )
                            callback.onError(code, error)
                        }

                        override fun onSuccess() {
                            L.i(
                                "passThroughByLocal",
                                "success"
                            )
                            callback.onSuccess(Unit)
                        }
                    }
                )
        }
    }

    //region SigMesh

    /**
     * SigMesh场景下，操作场景控制器场景
     */
    @Deprecated(
        "This method has been recalled and the function is unavailable",
        replaceWith = ReplaceWith(
            expression = "operateSceneUnderSigMesh(btnId, localId, type, dps, nodeId, nodeIdList, meshId, callback)"
        ),
        level = DeprecationLevel.ERROR
    )
    /**
     * With DeprecationLevel.ERROR, any call to this method fails to compile. The body only reports
     * success and transfers nothing.
     */
    fun operateSceneUnderSigmesh(
        btnId: Int,
        localId: String,
        type: OperateDevActionType,
        dps: String? = null,
        nodeId: String? = null,
        nodeIdList: List<String>? = null,
        callback: SceneResultCallback<Unit>
    ) {
        callback.onSuccess(Unit)
    }

    /**
     * SigMesh场景下，操作场景控制器场景
     */
    fun operateSceneUnderSigMesh(
        btnId: Int,
        localId: String,
        type: OperateDevActionType,
        dps: String? = null,
        nodeId: String? = null,
        nodeIdList: List<String>? = null,
        meshId: String,
        callback: SceneResultCallback<Unit>
    ) {
        // The action type picks the bean type: ACTION_WRITE gives WRITE_SCENE, and ACTION_CLEAR
        // gives DEL_SCENE. btnId becomes the bean's sceneId, and the optional fields are copied as
        // given, nulls included.
        val scene = DevSceneDataBean()
        scene.type = if (type == OperateDevActionType.ACTION_WRITE) WRITE_SCENE else DEL_SCENE
        scene.sceneId = btnId
        scene.localId = localId
        scene.dps = dps
        scene.nodeId = nodeId
        scene.nodeIdList = nodeIdList
        // The transfer runs on the SIG mesh control for meshId, not on the meshPlugin instances
        // used elsewhere; its result is logged and then forwarded.
        ThingOSMesh.getSigMeshControl(meshId).startSceneDataTransfer(
            scene,
            object : IResultCallback
            {
                override fun onError(code: String?, error: String?) {
                    L.e(
                        "operateSceneUnderSigMesh startSceneDataTransfer",
                        "code:${code} error:${error}"
                    )
                    callback.onError(code, error)
                }

                override fun onSuccess() {
                    L.i(
                        "operateSceneUnderSigMesh startSceneDataTransfer",
                        "success"
                    )
                    callback.onSuccess(Unit)
                }
            }
        );
    }

    /**
     * sigmesh设备发布
     */
    fun sigMeshDevicePublishDps(
        meshId: String,
        nodeId: String,
        pcc: String,
        dps: String,
        callback: IResultCallback?
    ) {
        // SIG mesh counterpart of meshDevicePublishDps; the instance comes from
        // newSigMeshDeviceInstance.
        meshPlugin.newSigMeshDeviceInstance(meshId).publishDps(nodeId, pcc, dps, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                L.e("sigMeshDevice publish", "code:$code error:$error")
                callback?.onError(code, error)
            }

            override fun onSuccess() {
                L.i("sigMeshDevice publish", "success")
                callback?.onSuccess()
            }
        })
    }

    /**
     * sigmesh组播发布
     */
    fun sigMeshGroupPublishDps(
        meshId: String, localId: String, category: String, dps: String,
        callback: IResultCallback?
    ) {
        // SIG mesh counterpart of meshGroupPublishDps.
        meshPlugin.newSigMeshDeviceInstance(meshId).multicastDps(localId, category, dps, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                L.e("sigMeshGroupDevice publish", "code:$code error:$error")
                callback?.onError(code, error)
            }

            override fun onSuccess() {
                L.i("sigMeshGroupDevice publish", "success")
                callback?.onSuccess()
            }
        })
    }

    /**
     * 注册sigmesh设备监听
     */
    fun registerSigMeshDeviceListener(meshId: String, listener: (String?, String?) -> Unit) {
        // Caches one SIG mesh instance per meshId and registers a new listener on it at each call.
        var deviceInstance = sigMeshDevListenerInstanceMap[meshId]
        if (deviceInstance == null) {
            deviceInstance = meshPlugin.newSigMeshDeviceInstance(meshId)
            sigMeshDevListenerInstanceMap[meshId] = deviceInstance
        }
        val devListener = object : IMeshDevListener {
            // Forwards (nodeId, dp string) to the caller; isFromLocal and every other event are
            // dropped.
            override fun onDpUpdate(nodeId: String?, dpStr: String?, isFromLocal: Boolean) {
                listener.invoke(nodeId, dpStr)
            }
            override fun onRemoved(devId: String?) {}
            override fun onStatusChanged(onlines: List<String>?, offlines: List<String>?, fromGwId: String?) {}
            override fun onNetworkStatusChanged(meshId: String?, status: Boolean) {}
            override fun onDevInfoUpdate(devId: String?) {}
            override fun onRawDataUpdate(rawData: ByteArray?) {}
        }
        deviceInstance.registerMeshDevListener(devListener)
    }

    /**
     * 取消注册sigmesh设备监听
     */
    fun unRegisterSigMeshDevListener(meshId: String) {
        // Removes and unregisters in one step; an unknown meshId does nothing.
        sigMeshDevListenerInstanceMap.remove(meshId)?.unRegisterMeshDevListener()
    }

    /**
     * Kept apart from meshDevListenerInstanceMap, so the same meshId can have both a SIG mesh
     * entry and a classic mesh entry.
     */
    private val sigMeshDevListenerInstanceMap: MutableMap<String, IThingBlueMeshDevice> = mutableMapOf<String, IThingBlueMeshDevice>()

    //endregion

    //region Mesh
    /**
     * 注册mesh设备监听
     */
    fun registerMeshDeviceListener(meshId: String, listener: (String?, String?) -> Unit) {
        // Classic mesh version of registerSigMeshDeviceListener, with the same caching and the
        // same forwarding of dp updates only.
        var deviceInstance = meshDevListenerInstanceMap[meshId]
        if (deviceInstance == null) {
            deviceInstance = meshPlugin.newBlueMeshDeviceInstance(meshId)
            meshDevListenerInstanceMap[meshId] = deviceInstance
        }
        val devListener = object : IMeshDevListener {
            override fun onDpUpdate(nodeId: String?, dpStr: String?, isFromLocal: Boolean) {
                listener.invoke(nodeId, dpStr)
            }
            override fun onRemoved(devId: String?) {}
            override fun onStatusChanged(onlines: List<String>?, offlines: List<String>?, fromGwId: String?) {}
            override fun onNetworkStatusChanged(meshId: String?, status: Boolean) {}
            override fun onDevInfoUpdate(devId: String?) {}
            override fun onRawDataUpdate(rawData: ByteArray?) {}
        }
        deviceInstance.registerMeshDevListener(devListener)
    }

    /**
     * 取消注册mesh设备监听
     */
    fun unRegisterMeshDevListener(meshId: String) {
        // Removes and unregisters the classic mesh instance; an unknown meshId does nothing.
        meshDevListenerInstanceMap.remove(meshId)?.unRegisterMeshDevListener()
    }

    /**
     * Keyed by meshId; owned by the two classic mesh listener methods above.
     */
    private val meshDevListenerInstanceMap: MutableMap<String, IThingBlueMeshDevice> = mutableMapOf<String, IThingBlueMeshDevice>()
    //endregion

    /**
     * 是否所有设备dp改变
     */
    fun isAllDeviceDpOk(devId: String, executorProperty: Map<String, Any>): Pair<Boolean, Map<String, Any>> {
        // Returns whether the device's cached dps satisfy the action, together with a copy of
        // executorProperty trimmed to what is still unmet. An unknown device returns false with
        // the original map.
        val newExecutorProperty = executorProperty.toMutableMap()
        var isAllOk = 0
        getDevice(devId)?.let { device ->
            val singleDpId = executorProperty["dpId"]
            val dpId = singleDpId?.toString()
            device.dps?.let { dps ->
                for (dp in dps) {
                    if (dpId != null && dpId == dp.key) {
                        // Checked in single-dp mode: a missing report time counts as 0, which
                        // fails the 1200 ms test. A miss leaves the map as {dpId: Any()}; a hit
                        // leaves it empty. The loop stops at this dp.
                        val dpTime = device.dpsTime[dpId]
                        L.i(TAG, "isAllDeviceDpOk, dpId{ devId: $devId }: $dpId dpTime: $dpTime")
                        val currentTime = System.currentTimeMillis()
                        L.i(TAG, "isAllDeviceDpOk, currentTime: $currentTime")
                        if (abs(currentTime - (dpTime ?: 0L)) < 1200) {
                            isAllOk++
                            newExecutorProperty.clear()
                        } else {
                            L.w(TAG, "isAllDeviceDpOk, It has been more than 1200 milliseconds since DP last reported.")
                            newExecutorProperty.clear()
                            newExecutorProperty[dpId] = Any()
                        }
                        break
                    } else if (executorProperty.containsKey(dp.key) && equalsIgnoreCaseWhenStr(dp.value, executorProperty[dp.key])) {
                        isAllOk++
                        newExecutorProperty.remove(dp.key)
                    }
                }
            }
            // A dpId that never appears in the device dps leaves the counter at 0, so single-dp
            // mode then returns false.
            return (dpId?.let { isAllOk == 1 } ?: (isAllOk == executorProperty.size)) to newExecutorProperty
        }
        return false to executorProperty
    }

    /**
     * Strings are compared after lowercasing with the default locale, so "ON" equals "on". Other
     * values use ==, so 1 and "1" are not equal.
     */
    private fun equalsIgnoreCaseWhenStr(o1: Any?, o2: Any?): Boolean {
        if (o1 is String && o2 is String) {
            return o1.lowercase(Locale.getDefault()) == o2.lowercase(Locale.getDefault())
        }
        return o1 == o2
    }

    /**
     * 是否有设备dp改变
     */
    fun isDeviceDpOk(devId: String, executorProperty: Map<String, Any>): Boolean {
        // True as soon as any one expected key has an equal cached value. Unlike isAllDeviceDpOk,
        // strings are not case-folded and report times are ignored. An unknown device or null dps
        // gives false.
        var isOK = false
        getDevice(devId)?.let { device ->
            device.dps?.let { dps ->
                for (dp in dps) {
                    if (executorProperty.containsKey(dp.key) && dp.value == executorProperty[dp.key]) {
                        isOK = true
                        break
                    }
                }
            }
        }
        return isOK
    }

    /**
     * 是否所有设备WR状态
     */
    fun isAllModeWR(devId: String, executorProperty: Map<String, Any>): Pair<Boolean, Map<String, Any>> {
        // Same shape as isAllDeviceDpOk, but tests the schema mode instead of values. A dp counts
        // when its schema mode equals ModeEnum.WR.type. A device without a schemaMap returns false
        // with the original map.
        val newExecutorProperty = executorProperty.toMutableMap()
        var isAllOk = 0
        getDevice(devId)?.let { device ->
            device.schemaMap?.let { schemaMap ->
                val singleDpId = executorProperty["dpId"]
                val dpId = singleDpId?.toString()
                for (schema in schemaMap) {
                    // In single-dp mode, a WR schema gives true with an empty map; any other mode
                    // gives false with {dpId: Any()}.
                    if (dpId != null && dpId == schema.key) {
                        if (TextUtils.equals(schema.value.mode, ModeEnum.WR.type)) {
                            isAllOk++
                            newExecutorProperty.clear()
                        } else {
                            newExecutorProperty.clear()
                            newExecutorProperty[dpId] = Any()
                        }
                        break
                    } else if (executorProperty.containsKey(schema.key) && TextUtils.equals(schema.value.mode, ModeEnum.WR.type)) {
                        isAllOk++
                        newExecutorProperty.remove(schema.key)
                    }
                }
                return (dpId?.let { isAllOk == 1 } ?: (isAllOk == executorProperty.size)) to newExecutorProperty
            }
        }
        return false to executorProperty
    }

    /**
     * 是否有设备dp为WR模式
     */
    fun isModeWR(devId: String, executorProperty: Map<String, Any>): Boolean {
        // True when any expected key has a WR-mode schema entry; an unknown device or a null
        // schemaMap gives false.
        var isWR = false
        getDevice(devId)?.let { device ->
            device.schemaMap?.let { schemaMap ->
                for (schema in schemaMap) {
                    if (executorProperty.containsKey(schema.key) && TextUtils.equals(schema.value.mode, ModeEnum.WR.type)) {
                        isWR = true
                        break
                    }
                }
            }
        }
        return isWR
    }

    /**
     * Values written to DevSceneDataBean.type by operateSceneUnderSigMesh for the write and clear
     * actions.
     */
    private const val WRITE_SCENE = 0
    private const val DEL_SCENE = 2

    /**
     * Chooses, in operateSceneUnderSigMesh, whether the scene bean is sent as a write or as a
     * delete.
     */
    enum class OperateDevActionType {
        ACTION_WRITE,
        ACTION_CLEAR
    }

}

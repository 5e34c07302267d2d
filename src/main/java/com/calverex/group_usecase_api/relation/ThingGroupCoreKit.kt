/*
 * Acts as a single process-wide entry point that resolves platform plugins through PluginManager
 * and forwards group, device, home, room and mesh calls to them. The shared state is the home id
 * kept in preferences: setRelationId writes it, and relationId reads it again on every home-scoped
 * call, so it must be set before creating or querying groups for a given home, or home 0 is used.
 * When a plugin or instance is missing, synchronous getters return null, an empty list, an empty
 * string or -1. Asynchronous calls in that case do nothing and never invoke their callbacks.
 */
package com.calverex.group_usecase_api.relation

import com.calverex.sdk.core.PluginManager
import com.calverex.sdk.user.api.IThingUserAggregationPlugin
import com.calverex.smart.android.base.utils.PreferencesUtil
import com.calverex.smart.android.blemesh.IMeshCommonControl
import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice
import com.calverex.smart.android.blemesh.api.IThingBlueMeshGroup
import com.calverex.smart.android.blemesh.builder.MeshLocalGroupBuilder
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.home.sdk.api.IThingHome
import com.calverex.smart.home.sdk.api.IThingHomePatch
import com.calverex.smart.home.sdk.bean.DeviceBizPropBean
import com.calverex.smart.home.sdk.bean.RoomBean
import com.calverex.smart.home.sdk.builder.GroupCreateBuilder
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.interior.api.IThingBlueMeshPlugin
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.interior.api.IThingGroupPlugin
import com.calverex.smart.interior.api.IThingHomePlugin
import com.calverex.smart.interior.api.IUserDomainPlugin
import com.calverex.smart.interior.device.IThingGroupCache
import com.calverex.smart.interior.device.bean.GroupRespBean
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingDevice
import com.calverex.smart.sdk.api.IThingGroup
import com.calverex.smart.sdk.api.IThingWifiGroup
import com.calverex.smart.sdk.api.IThingZigbeeGroup
import com.calverex.smart.sdk.api.bluemesh.ISigMeshManager
import com.calverex.smart.sdk.bean.CloudZigbeeGroupCreateBean
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean
import com.calverex.smart.sdk.bean.GroupDeviceBean

/**
 * Being an object, its state is the lazy plugin fields below plus the preference-backed relation
 * id, and every caller in the process shares them.
 */
object ThingGroupCoreKit {

    /**
     * Preference key that setRelationId writes and relationId reads; both must use this same key
     * to see one value.
     */
    private const val GROUP_RELATION_ID = "groupBizRelationId"

    /**
     * Each plugin field is resolved once, on first access, through Kotlin's lazy, which is
     * synchronized by default. A null result is cached too, so these fields do not see a plugin
     * registered after that first access.
     */
    private val mThingHomePlugin: IThingHomePlugin? by lazy {
        PluginManager.service(IThingHomePlugin::class.java)
    }

    private val mThingBlueMesh: IThingBlueMeshPlugin? by lazy {
        PluginManager.service(IThingBlueMeshPlugin::class.java)
    }

    private val mThingDevice: IThingDevicePlugin? by lazy {
        PluginManager.service(IThingDevicePlugin::class.java)
    }

    private val mThingGroupPlugin: IThingGroupPlugin? by lazy {
        PluginManager.service(IThingGroupPlugin::class.java)
    }

    private val mUserAggregationPlugin: IThingUserAggregationPlugin? by lazy {
        PluginManager.service(IThingUserAggregationPlugin::class.java)
    }

    // The callback is invoked whether adding the group succeeds or fails.
    fun addGroupToRoom(roomId: Long, groupId: Long, callback: () -> Unit) {
        L.i("addGroupToRoom ", "onSuccess $roomId, $groupId")
        // Looks the home plugin up again rather than using mThingHomePlugin. If it or the room
        // instance is null, the method returns early and callback is never invoked, so a caller
        // waiting on it is not resumed.
        val mThingHomeRoomUtils = PluginManager.service(IThingHomePlugin::class.java) ?: return
        val roomInstance = mThingHomeRoomUtils.newRoomInstance(roomId) ?: return
        roomInstance.addGroup(groupId, object : IResultCallback {
            override fun onError(code: String, error: String) {
                L.e("addGroupToRoom ", "onError $code, $error")
                callback()
            }

            override fun onSuccess() {
                L.i("addGroupToRoom ", "onSuccess $roomId, $groupId")
                callback()
            }

        })
    }

    fun createCommonGroup(builder: GroupCreateBuilder?, callback: IThingResultCallback<Long>?) {
        // The home is resolved from the stored relation id on each call; if no home instance can
        // be created, callback is never called.
        relationId?.let {
            newHomeInstance(it)?.createCommonGroup(builder, callback)
        }
    }

    fun createGroup(
        productId: String?,
        name: String?,
        devIdList: List<String>?,
        callback: IThingResultCallback<Long>?,
    ) {
        relationId?.let {
            newHomeInstance(it)?.createGroup(productId, name, devIdList, callback)
        }
    }

    fun createThreadGroup(
        productId: String?,
        name: String?,
        devIdList: List<String>?,
        parentId: String,
        callback: IThingResultCallback<GroupRespBean>?
    ) {
        // Same routing as createGroup, but parentId is required non-null and the result type is
        // GroupRespBean.
        relationId?.let {
            newHomeInstance(it)?.createThreadGroup(productId, name, devIdList, parentId, callback)
        }
    }

    fun createZigbeeGroup(
        productId: String?,
        parentId: String?,
        name: String?,
        callback: IThingResultCallback<CloudZigbeeGroupCreateBean>?,
    ) {
        // parentId may be null here, unlike createThreadGroup, and is forwarded unchanged.
        relationId?.let {
            newHomeInstance(it)?.createZigbeeGroup(productId, parentId, name, callback)
        }
    }

    fun getDeviceBean(devId: String): DeviceBean? {
        // Null when the device plugin or its shared device instance is missing, or when getDev
        // itself yields null.
        return mThingDevice?.thingSmartDeviceInstance?.getDev(devId)
    }

    val deviceBizPropList: List<DeviceBizPropBean> get() {
        relationId?.let {
            // A new empty ArrayList is returned whenever the patch instance or its list is null,
            // so callers always get a non-null list.
            return newHomePatchInstance(it)?.deviceBizPropList ?: ArrayList()
        }
        return ArrayList()
    }

    fun getDeviceRoomId(devId: String): Long {
        // Returns -1 when the home plugin, its data instance or the device's room bean is missing;
        // otherwise the bean's roomId is returned as is.
        val roomBean = mThingHomePlugin?.dataInstance?.getDeviceRoomBean(devId)
        roomBean?.let {
            return roomBean.roomId
        }
        return -1
    }

    fun getGroupBean(groupId: Long): GroupBean? {
        return mThingGroupPlugin?.groupCacheInstance?.getGroupBean(groupId)
    }

    fun getGroupDeviceList(groupId: Long): List<DeviceBean> {
        // Returns an empty list rather than null when the group plugin, the cache or the cached
        // list is missing.
        return mThingGroupPlugin?.groupCacheInstance?.getDeviceBeanList(groupId) ?: ArrayList()
    }

    val homeDeviceList: List<DeviceBean> get() {
        relationId?.let {
            // Devices are scoped by the stored relation id; with nothing stored, home 0 is
            // queried.
            return mThingHomePlugin?.dataInstance?.getHomeDeviceList(it) ?: ArrayList()
        }
        return ArrayList()
    }

    val homeName: String get() {
        // With nothing stored, getHomeBean(0) is queried; a null bean yields an empty name rather
        // than null.
        val homeBean = mThingHomePlugin?.dataInstance?.getHomeBean(relationId ?: 0)
        homeBean?.let {
            return it.name
        }
        return ""
    }

    fun getHomeRoomList(): List<RoomBean> {
        val homeBean = mThingHomePlugin?.dataInstance?.getHomeBean(relationId ?: 0)
        homeBean?.let {
            // Rooms come from the same home bean lookup as homeName; when that bean is null, an
            // empty list is returned.
            return it.rooms
        }
        return ArrayList()
    }

    fun getMeshDeviceList(meshId: String): List<DeviceBean> {
        // Does not consult relationId; only meshId is passed to the data instance.
        return mThingHomePlugin?.dataInstance?.getMeshDeviceList(meshId) ?: ArrayList()
    }

    // Returns the stored relation id, or 0 when none has been stored.
    val relationId: Long? get() {
        // Reads the raw Long. For example, a stored 42 yields 42, while a stored -5 or 0 yields 0.
        val id = PreferencesUtil.getLong(GROUP_RELATION_ID)
        // Non-positive stored values collapse to 0, so this never returns null. Every
        // `relationId?.let` block below therefore always runs, using 0 when nothing has been
        // stored.
        return if (id > 0) {
            id
        } else {
            0
        }
    }

    fun getRoomName(devId: String): String {
        // Same room lookup as getDeviceRoomId, but it yields the room name, or an empty string
        // when no bean is found.
        val roomBean = mThingHomePlugin?.dataInstance?.getDeviceRoomBean(devId)
        roomBean?.let {
            return it.name
        }
        return ""
    }

    val sigMeshInstance: ISigMeshManager? get() {
        return mThingBlueMesh?.sigMeshInstance
    }

    fun getSubDeviceBeanByNodeId(devId: String, nodeId: String): DeviceBean? {
        return mThingHomePlugin?.dataInstance?.getSubDeviceBeanByNodeId(devId, nodeId)
    }

    val thingGroupCache: IThingGroupCache? get() {
        return mThingGroupPlugin?.groupCacheInstance
    }

    fun getUserDomain(): IUserDomainPlugin? {
        return mUserAggregationPlugin?.userDomainManager
    }

    fun getVenderIdFromDp(dps: Set<*>?, pcc: String?): String? {
        return mThingBlueMesh?.meshInstance?.parseVenderIdFromDp(dps, pcc)
    }

    fun newBlueMeshDeviceInstance(meshId: String): IThingBlueMeshDevice? {
        return mThingBlueMesh?.newBlueMeshDeviceInstance(meshId)
    }

    fun newBlueMeshGroupInstance(groupId: Long): IThingBlueMeshGroup? {
        return mThingBlueMesh?.newBlueMeshGroupInstance(groupId)
    }

    fun newBlueMeshLocalGroupInstance(
        localId: String, meshId: String, vendorId: String, homeId: Long, devId: String, categoryCode: String, supportGw: Boolean
    ): IThingBlueMeshGroup? {
        // The builder is assembled before the plugin is checked, so it is built even when the mesh
        // plugin is absent and null is returned.
        val builder = MeshLocalGroupBuilder(localId, meshId, vendorId)
            .setCategoryCode(categoryCode)
            .setDeviceId(devId)
            .setSupportGateway(supportGw)
            .setHomeId(homeId)
            .builder()
        return mThingBlueMesh?.newBlueMeshLocalGroupInstance(builder)
    }

    fun newDeviceInstance(devId: String): IThingDevice? {
        // Looks the device plugin up on every call instead of reading the cached mThingDevice
        // field.
        return PluginManager.service(IThingDevicePlugin::class.java)?.newDeviceInstance(devId)
    }

    fun newGroupInstance(groupId: Long): IThingGroup {
        // Looks the group plugin up on every call; unlike the other factories here, its declared
        // return type is non-null.
        val groupInstance = PluginManager.service(IThingGroupPlugin::class.java).newGroupInstance(groupId)
        return groupInstance
    }

    /**
     * The relationId here is the parameter, not the stored property; callers inside this object
     * pass the stored value.
     */
    fun newHomeInstance(relationId: Long): IThingHome? {
        return mThingHomePlugin?.newHomeInstance(relationId)
    }

    fun newHomePatchInstance(relationId: Long): IThingHomePatch? {
        return mThingHomePlugin?.newHomePatchInstance(relationId)
    }

    fun newMeshCommonControl(devId: String?): IMeshCommonControl? {
        // devId may be null and is passed straight to getMeshControl.
        return mThingBlueMesh?.getMeshControl(devId)
    }

    fun newSigMeshDeviceInstance(meshId: String): IThingBlueMeshDevice? {
        return mThingBlueMesh?.newSigMeshDeviceInstance(meshId)
    }

    fun newSigMeshGroupInstance(groupId: Long): IThingBlueMeshGroup? {
        return mThingBlueMesh?.newSigMeshGroupInstance(groupId)
    }

    /**
     * Both Wi-Fi overloads go through mThingDevice and return null when the device plugin is
     * missing.
     */
    fun newWifiGroupInstance(): IThingWifiGroup? {
        return mThingDevice?.newWifiGroupInstance()
    }

    fun newWifiGroupInstance(groupId: Long): IThingWifiGroup? {
        return mThingDevice?.newWifiGroupInstance(groupId)
    }

    fun newZigbeeGroupInstance(): IThingZigbeeGroup? {
        return mThingDevice?.newZigbeeGroupInstance()
    }

    fun newZigbeeGroupInstance(groupId: Long): IThingZigbeeGroup? {
        return mThingDevice?.newZigbeeGroupInstance(groupId)
    }

    fun queryDeviceListToAddGroup(
        groupId: Long,
        productId: String?,
        callback: IThingResultCallback<List<GroupDeviceBean>>?,
    ) {
        relationId?.let {
            // As with the create calls, a missing home instance means callback is never invoked.
            newHomeInstance(it)?.queryDeviceListToAddGroup(groupId, productId, callback)
        }
    }

    fun queryThreadDeviceListToAddGroup(
        groupId: Long,
        productId: String?,
        parentId: String?,
        callback: IThingResultCallback<List<GroupDeviceBean>>,
    ) {
        relationId?.let {
            // Forwards to queryThreadGroupDeviceList, whose name differs from this method's; here
            // callback must be non-null.
            newHomeInstance(it)?.queryThreadGroupDeviceList(groupId, productId, parentId, callback)
        }
    }

    fun queryZigbeeDeviceListToAddGroup(
        groupId: Long,
        productId: String?,
        parentId: String?,
        callback: IThingResultCallback<List<GroupDeviceBean>>?,
    ) {
        relationId?.let {
            newHomeInstance(it)?.queryZigbeeDeviceListToAddGroup(groupId, productId, parentId, callback)
        }
    }

    fun setRelationId(relationId: Long?) {
        // A null argument is ignored and leaves the previous value in place. Non-positive values
        // are stored, but relationId reads them back as 0: for example, after setRelationId(-3),
        // relationId gives 0.
        relationId?.let { PreferencesUtil.set(GROUP_RELATION_ID, it) }
    }
}

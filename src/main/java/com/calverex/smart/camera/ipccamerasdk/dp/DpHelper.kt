/*
 * Wraps one device id's data points (dps): it resolves dp codes to ids and schemas from the device
 * bean, gates every read and write on whether the dp is supported, and publishes values along one
 * of three paths. publishDps checks support, builds a JSON body with generatePublishDps, registers
 * the caller with mDPPublishCallManager, then sends through the low-power business call, the
 * offline business call or the device instance, routing failures back to the manager by dp code.
 * Remote queries register a TimeoutTask with mDpQueryManager before asking the device. The device
 * instance and the shared device listener are created lazily, and onDestroy releases only what was
 * created.
 */
package com.calverex.smart.camera.ipccamerasdk.dp

import android.text.TextUtils
import androidx.annotation.Keep
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.calverex.smart.android.camera.sdk.ThingIPCSdk
import com.calverex.smart.android.camera.sdk.api.IThingIPCDpHelper
import com.calverex.smart.android.camera.sdk.callback.IQueryDpsCallback
import com.calverex.smart.android.camera.sdk.callback.OnDeviceChangedListener
import com.calverex.smart.android.common.utils.Base64
import com.calverex.smart.android.common.utils.HexUtil
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.android.device.bean.ValueSchemaBean
import com.calverex.smart.android.device.enums.DataTypeEnum
import com.calverex.smart.camera.ipccamerasdk.business.DPBusiness
import com.calverex.smart.camera.middleware.DeviceLookup
import com.calverex.smart.camera.middleware.DpPublishCall
import com.calverex.smart.camera.middleware.DpPublishCallManager
import com.calverex.smart.camera.middleware.DpQueryManager
import com.calverex.smart.camera.middleware.SafeDevListenerManager
import com.calverex.smart.camera.middleware.SchemaValidator
import com.calverex.smart.camera.middleware.TimeoutTask
import com.calverex.smart.camera.utils.chaos.L
import com.calverex.smart.sdk.api.IDevListener
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.DeviceBean
import org.json.JSONObject

@Keep
class DpHelper(
    val mDevId: String?
) : IThingIPCDpHelper {
    companion object {
        const val TAG = "DpHelper"
        const val SCHEMA_TYPE_STRING: String = "string"
        const val SCHEMA_TYPE_BOOL: String = "bool"
        const val SCHEMA_TYPE_ENUM: String = "enum"
        const val SCHEMA_TYPE_VALUE: String = "value"
        const val SCHEMA_TYPE_RAW: String = "raw"
        const val DP_NVR_SUB_DP_REPORT = "sub_dp_report"
    }

    /**
     * Set inside the lazy initializer below, so onDestroy can tell whether the device instance
     * exists and does not create one just to destroy it.
     */
    private var mThingDeviceCreated = false
    private val mThingDevice by lazy {
        mThingDeviceCreated = true
        ThingIPCSdk.getHomeProxy().newDeviceInstance(mDevId)
    }

    /**
     * Volatile so the flag written by ensureAddDeviceListener is seen across threads; it stops the
     * listener being registered twice and tells onDestroy whether to unregister it.
     */
    @Volatile
    private var isAddDeviceListener: Boolean = false
    private val mThingDeviceListener by lazy {
        DpDeviceListener(this)
    }

    private var business = DPBusiness()
    /**
     * Each of these three lazies registers the shared device listener on first access, so the
     * listener is attached only once a publish, query or change listener needs it.
     */
    internal val mDPPublishCallManager: DpPublishCallManager by lazy {
        ensureAddDeviceListener()
        DpPublishCallManager()
    }
    internal val mDpQueryManager: DpQueryManager by lazy {
        ensureAddDeviceListener()
        DpQueryManager()
    }
    internal val mOnDeviceChangedListeners: MutableSet<OnDeviceChangedListener> by lazy {
        ensureAddDeviceListener()
        mutableSetOf<OnDeviceChangedListener>()
    }

    private fun ensureAddDeviceListener() {
        if (isAddDeviceListener.not()) {
            isAddDeviceListener = true
            SafeDevListenerManager.InstanceHolder.INSTANCE.addListener(mDevId, mThingDeviceListener)
        }
    }

    /**
     * Fetched from the home data cache on every access rather than held, so schema and parent info
     * follow the latest bean; null when the id is unknown.
     */
    private val deviceBean: DeviceBean?
        get() {
            return ThingIPCSdk.getHomeProxy().dataInstance.getDeviceBean(mDevId)
        }

    // 内部函数入参就直接是 dpCode 的值而不是做转换
    private fun schemaBean(dpCode: String?): SchemaBean? {
        // Scans the schema values by code and returns the first match, or null when there is no
        // bean, no schema map or no match.
        val bean = deviceBean ?: return null
        val dps = bean.schemaMap ?: return null
        return dps.values.firstOrNull {
            it.code == dpCode
        }
    }

    private fun isDPSupport(dpCode: String?): Boolean {
        dpCode ?: return false
        return DpStaticHelper.isDPSupport(mDevId, dpCode)
    }

    // A sub device whose parent is an NVR or DVR
    private fun isNvrSubDevice(deviceBean: DeviceBean?): Boolean {
        // Only a device with a parent id qualifies; the parent is found through DeviceLookup and
        // must have category nvr or dvr.
        if (deviceBean?.parentDevId == null) return false
        val iotId = deviceBean.parentDevId!!
        val nvr = DeviceLookup.getDevice(iotId) ?: return false
        return nvr.productBean.category.let { it == "nvr" || it == "dvr" }
    }

    // Checks the dp's bit in the parent's sub_dp_report bitmap
    private fun isNvrSubReport(dpCode: String?): Boolean {
        val secondDeviceBean = deviceBean
        if (!isNvrSubDevice(secondDeviceBean)) {
            return false
        }
        // The parent's sub_dp_report is read as a Long array of 32-bit words; after reversing,
        // element 0 covers dp ids 1 to 32, element 1 ids 33 to 64, with dp id n at bit (n - 1) %
        // 32 of its word.
        val dpId = getDPIdByCode(dpCode)
        val dpIds = dpId?.toInt() ?: return false
        // This goes through querySupportByDPCode, which exempts sub_dp_report itself from the NVR
        // check, so it does not recurse back into this method.
        val value =
            getCurrentValue(
                DP_NVR_SUB_DP_REPORT,
                Array<Long>::class.java
            ) ?: return false
        // Reverses in place, so the last word of the reported array becomes index 0.
        value.reverse()
        // For dpId 33: index 1, bit 1, mask 0, testing bit 0 of value[1]. For dpId 32: bit is 0,
        // so index drops to 0 and mask becomes 31, testing bit 31 of value[0]. dpId 0 gives index
        // -1 and returns false below.
        var index: Int = dpIds / 32
        val bit = dpIds % 32
        var mask = bit - 1
        if (bit == 0) {
            index--
            mask = 31
        }
        if (index !in value.indices) {
            return false
        }
        // With mask at most 31 the shifted bit stays positive, so a set bit always gives a value
        // above zero.
        val maskValue = (value[index] and (1L shl mask))
        return maskValue > 0L
    }

    /**
     * An exception from the device instance is logged and swallowed, and the callback is not
     * invoked in that case.
     */
    private fun publishDpsToDevice(dps: String, callback: IResultCallback?) {
        try {
            mThingDevice.publishDps(dps, DpPublishDpsCallback(dps, callback))
        } catch (e: Exception) {
            e.printStackTrace()
            L.e(TAG, "error dps:$dps")
        }
    }

    /**
     * Touching mOnDeviceChangedListeners attaches the shared device listener if it is not yet
     * attached; a null listener is ignored.
     */
    override fun addDevListener(listener: OnDeviceChangedListener?) {
        if (listener != null) {
            mOnDeviceChangedListeners.add(listener)
        }
    }

    /**
     * Registers directly with SafeDevListenerManager for this device id, separate from the set
     * used by addDevListener.
     */
    override fun addWeakRefDevListener(listener: IDevListener?) {
        SafeDevListenerManager.InstanceHolder.INSTANCE.addListener(mDevId, listener)
    }

    override fun generatePublishDps(
        dpCode: String?,
        value: Any?
    ): String? {
        // Returns null when the code has no schema or is not supported.
        val schema = this.schemaBean(dpCode)
            ?: return null
        if (!querySupportByDPCode(dpCode)) {
            // 不支持此功能 则也不要乱下发
            return null
        }
        // A raw dp gets the hex string of value.toString()'s bytes, so "AB" is sent as the hex of
        // bytes 0x41 0x42; other types are put as they are. The result is a one-entry JSON object
        // keyed by dp id, such as {"101":true}.
        val dpValue = if ((schema.type == SCHEMA_TYPE_RAW)) {
            HexUtil.bytesToHexString(value.toString().toByteArray())
        } else {
            value
        }
        try {
            // String-schema dps are built with org.json and the rest with fastjson; a fastjson
            // JSONException yields null.
            if (schema.schemaType == SCHEMA_TYPE_STRING) {
                val dps = JSONObject()
                dps.put(schema.id, dpValue)
                L.i(TAG, "str generateDps:$dps")
                return dps.toString()
            } else {
                val dps = com.alibaba.fastjson.JSONObject()
                dps.put(schema.id, dpValue)
                L.i(TAG, "oth generateDps:$dps")
                return dps.toString()
            }
        } catch (e: JSONException) {
            return null
        }
    }

    override fun <T> getCurrentValue(
        dpCode: String?,
        tClass: Class<T>
    ): T? {
        // Empty or unsupported codes give null before DpStaticHelper is asked, so the NVR
        // sub-device gating applies to reads as well.
        if (dpCode.isNullOrEmpty() || querySupportByDPCode(dpCode).not()) {
            return null
        }
        return DpStaticHelper.getCurrentValue(mDevId, dpCode, tClass)
    }

    override fun getCurrentValueFromDevice(dpCode: String?) {
        if (dpCode.isNullOrEmpty() || querySupportByDPCode(dpCode).not()) {
            return
        }
        val dpId = getDPIdByCode(dpCode)
        // The outcome of the request is discarded by EmptyResultCallback.
        mThingDevice.getDp(dpId, EmptyResultCallback())
    }

    override fun getDPCodeById(dpId: String?): String? {
        val bean = deviceBean ?: return null
        val dps = bean.schemaMap ?: return null
        // Reverse lookup of getDPIdByCode: the first schema whose id matches, or null.
        return dps.values.firstOrNull {
            it.id == dpId
        }?.code
    }

    override fun getDPIdByCode(dpCode: String?): String? {
        val bean = deviceBean ?: return null
        val dps = bean.schemaMap ?: return null
        return dps.values.firstOrNull {
            it.code == dpCode
        }?.id
    }

    override fun getDPScale(dpCode: String?): Int {
        // Scale defaults to 0, limits to 0 and step to 1 when the code is unsupported or has no
        // value schema; getDpUnit also falls back to defaultValue when the unit is null or empty.
        return getSchemaProperty(dpCode, ValueSchemaBean::class.java)?.scale ?: 0
    }

    override fun getDpLimitValue(
        dpCode: String?,
        minvalue: Boolean
    ): Int {
        val bean = getSchemaProperty(dpCode, ValueSchemaBean::class.java) ?: return 0
        return if (minvalue) bean.min else bean.max
    }

    override fun getDpStep(dpCode: String?): Int {
        return getSchemaProperty(dpCode, ValueSchemaBean::class.java)?.step ?: 1
    }

    override fun getDpUnit(
        dpCode: String?,
        defaultValue: String
    ): String {
        return getSchemaProperty(dpCode, ValueSchemaBean::class.java)?.unit.takeUnless { it.isNullOrEmpty() } ?: defaultValue
    }

    override fun <T> getSchemaProperty(
        dpCode: String?,
        tClass: Class<T>
    ): T? {
        // The same support gating as getCurrentValue, so unsupported codes never reach
        // DpStaticHelper.
        if (dpCode.isNullOrEmpty() || querySupportByDPCode(dpCode).not()) {
            return null
        }
        return DpStaticHelper.getSchemaProperty(mDevId, dpCode, tClass)
    }

    override fun hasLowPowerAbility(): Boolean {
        val bean = deviceBean
        // Only the String "1" under low_power_wakeup in the product config counts; a missing,
        // non-String or other value gives false.
        val value = bean?.productRefBean
            ?.configMetas
            ?.get("low_power_wakeup") as? String? ?: return false
        return !TextUtils.isEmpty(value) && value == "1"
    }

    override fun isSupportDPOffline(): Boolean {
        return DPOfflineMgr.isSupportDPOffline(mDevId)
    }

    override fun onDestroy() {
        // The device listener is removed only if one of the lazies attached it, and the device
        // instance is destroyed only if it was created, so teardown creates nothing.
        business.onDestroy()
        if (isAddDeviceListener) {
            SafeDevListenerManager.InstanceHolder.INSTANCE.removeListener(mDevId, mThingDeviceListener)
        }
        if (mThingDeviceCreated) {
            mThingDevice.onDestroy()
        }
    }

    override fun <T> parseObject(
        dpCode: String?,
        dpValueAny: Any?,
        tClass: Class<T>
    ): T? {
        return DpStaticHelper.parseObject(mDevId, dpCode, dpValueAny, tClass)
    }

    override fun publishDPForLowPower(
        dps: String?,
        callback: IResultCallback?
    ) {
        // The original dps goes to LowPowerPublishCallback for logging, while modifiedDps,
        // possibly rewritten, is what the business call sends.
        var modifiedDps = dps
        val deviceBean = deviceBean
        if (deviceBean != null) {
            // Parsed into a LinkedHashMap so key order survives reserialization; the keys are dp
            // ids, matching the schemaMap keys.
            val dpsMap = JSON.parseObject(dps, LinkedHashMapTypeReference())
            val dpSchemaMap = deviceBean.schemaMap
            if (dpsMap != null && dpSchemaMap != null) {
                // Only a non-null value whose schema type is raw triggers the conversion below;
                // otherwise dps is sent unchanged.
                val findRawType = dpsMap.entries.any { (k, v) ->
                    // 没值应该也不需要往下发...
                    if (v == null) {
                        return@any false
                    }
                    val schemaBean: SchemaBean? = dpSchemaMap[k]
                    return@any schemaBean != null && schemaBean.type == "raw"
                }

                if (findRawType) {
                    L.i(TAG, "publishDPForLowPower,find rawType, $dps")
                    // 发送之前我们首先需要验证一次参数是否合法
                    val enabled = try {
                        SchemaValidator.validateValues(deviceBean.schemaMap, dpsMap)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        false
                    }
                    if (enabled) {
                        var trans = false
                        val rawSchemaMap = deviceBean.schemaMap
                        if (rawSchemaMap != null) {
                            // Each raw value is read as a hex string and re-encoded as Base64, so
                            // "0102" becomes bytes 01 02 and then "AQI=".
                            for ((dpId, dpValue) in dpsMap.entries) {
                                val bean = rawSchemaMap[dpId]
                                if (bean != null && bean.type == DataTypeEnum.RAW.type) {
                                    try {
                                        val dpHexValue = dpValue as String
                                        val encode = Base64
                                            .encodeBase64(HexUtil.hexStringToBytes(dpHexValue))
                                            .let { String(it) }
                                        dpsMap[dpId] = encode
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                    // A value that fails to convert stays as it was, yet trans is
                                    // still set, so the map is reserialized anyway.
                                    trans = true
                                }
                            }
                        }
                        if (trans) {
                            modifiedDps = JSON.toJSONString(dpsMap)
                        }
                        L.i(TAG, "publishDPForLowPower,raw, $modifiedDps")
                    }
                }
            }
        }

        business.publishDPForLowPower(mDevId, modifiedDps, LowPowerPublishCallback(dps, callback))
    }

    override fun publishDPForOfflineDp(
        dps: String?,
        callback: IResultCallback?
    ) {
        // OfflinePublishCallback reports success whenever the business request succeeds.
        business.publishDP(mDevId, dps, OfflinePublishCallback(dps, callback))
    }

    override fun publishDps(
        dpCode: String,
        value: Any,
        callback: IResultCallback?
    ) {
        // -1400 is the code used for unsupported dps here and in queryDpValueFromRemote.
        if (querySupportByDPCode(dpCode).not()) {
            callback?.onError("-1400", "DP point does not support")
            L.i(TAG, "publishDps " + dpCode + " does not support")
            return
        }
        val dps = generatePublishDps(dpCode, value) //生成dps json串
        L.i(TAG, "publishDps $dpCode: $dps")
        if (dps == null) {
            L.i(TAG, "dps is null")
            return
        }
        // The call is registered by dp code before sending, so a failure from any of the three
        // paths below can be matched back to it through onPublishFailed.
        if (callback != null) {
            mDPPublishCallManager.addCall(DpPublishCall(dpCode, callback))
        }
        // Low-power devices take precedence over offline-dp support, and the direct device path is
        // the fallback; in the low-power and direct paths this callback reports only failure,
        // never success.
        if (hasLowPowerAbility()) {
            publishDPForLowPower(dps, object : IResultCallback {
                override fun onError(
                    errorCode: String?,
                    errorMessage: String?
                ) {
                    mDPPublishCallManager.onPublishFailed(dpCode, errorCode, errorMessage)
                }

                override fun onSuccess() {}
            })
        } else if (isSupportDPOffline()) {
            publishDPForOfflineDp(dps, object : IResultCallback {
                override fun onError(
                    errorCode: String?,
                    errorMessage: String?
                ) {
                    mDPPublishCallManager.onPublishFailed(dpCode, errorCode, errorMessage)
                }

                override fun onSuccess() {
                    // Only the offline path updates the local dp cache with the sent dps and
                    // completes the call when the send succeeds.
                    DPOfflineMgr.updateDevDPCache(mDevId, dps)
                    mDPPublishCallManager.onPublishSuccess(dpCode)
                }
            })
        } else {
            publishDpsToDevice(dps, object : IResultCallback {
                override fun onError(
                    errorCode: String?,
                    errorMessage: String?
                ) {
                    mDPPublishCallManager.onPublishFailed(dpCode, errorCode, errorMessage)
                }

                override fun onSuccess() {}
            })
        }
    }

    override fun <T> queryDpValueFromRemote(
        dpCode: String?,
        callback: IQueryDpsCallback<T>?,
        tClass: Class<T>
    ) {
        // Delegates with a default timeout of 10000 in whatever unit TimeoutTask uses.
        queryDpValueFromRemote(dpCode, 10000, callback, tClass)
    }

    override fun querySupportByDPCode(dpCode: String?): Boolean {
        // A supported dp on an NVR or DVR sub-device whose parent has sub_dp_report is further
        // narrowed by that bitmap; sub_dp_report itself is exempt.
        var support = isDPSupport(dpCode)
        if (support && isNvrSubDevice(deviceBean) && isDPSupport(
                DP_NVR_SUB_DP_REPORT
            ) && dpCode != DP_NVR_SUB_DP_REPORT
        ) {
            support = isNvrSubReport(dpCode)
        }
        return support
    }

    override fun querySupportByDPCodes(vararg dpCode: String): Boolean {
        // Every code must pass; with no codes at all the result is true.
        return dpCode.all { querySupportByDPCode(it) }
    }

    override fun removeDevListener(listener: OnDeviceChangedListener?) {
        if (listener != null) {
            // Touching the set here also attaches the shared device listener if it was not yet
            // attached.
            mOnDeviceChangedListeners.remove(listener)
        }
    }

    override fun removeWeakRefDevListener(listener: IDevListener?) {
        SafeDevListenerManager.InstanceHolder.INSTANCE.removeListener(mDevId, listener)
    }

    override fun <T> queryDpValueFromRemote(
        dpCode: String?,
        timeout: Long,
        callback: IQueryDpsCallback<T>?,
        tClass: Class<T>
    ) {
        // Empty or unsupported codes fail at once with -1400 and nothing is registered or
        // requested.
        if (dpCode.isNullOrEmpty() || querySupportByDPCode(dpCode).not()) {
            callback?.onQueryDpsFail(dpCode, "-1400", "DP point does not support")
            return
        }

        val dpId = getDPIdByCode(dpCode)
        // The success path parses the reported value into tClass through parseObject; on error
        // -1402 the call is also removed from mDpQueryManager before the callback runs.
        val timeoutTask = TimeoutTask(
            dpCode,
            { key, value ->
                val result = parseObject(key, value, tClass)
                callback?.onQueryDpsSuccess(key, result)
            },
            { key, errCode, errMsg ->
                if (errCode != null && errCode.equals("-1402")) {
                    mDpQueryManager.removeCall(dpCode)
                }
                callback?.onQueryDpsFail(key, errCode, errMsg)
            },
            timeout
        )
        // Without a callback nothing is registered, but the device is still asked for the dp.
        if (callback != null) {
            mDpQueryManager.addCall(timeoutTask)
        }
        // Only a send failure is routed to the manager by dp code; onSuccess does nothing here.
        mThingDevice.getDp(dpId, object : IResultCallback {
            override fun onError(
                errorCode: String?,
                errorMessage: String?
            ) {
                mDpQueryManager.onQueryDpFailed(dpCode, errorCode, errorMessage)
            }

            override fun onSuccess() {}
        })
    }
}

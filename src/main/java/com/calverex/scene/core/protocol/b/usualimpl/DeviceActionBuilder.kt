/*
 * Builds an ActionBase that tells a device, a device group or a step executor which data point
 * values to set. Callers supply the device id, a DeviceActionDetailBean and the chosen raw and
 * display values, either through the secondary constructor or the chainable setters, and then call
 * build(). For each of the executor and extra maps that was not supplied non-empty, build calls
 * construct. construct reads the first entry of deviceActionDataList, or every entry for light
 * functions, and writes the chosen values back into the detail bean while it fills the maps. So
 * the bean passed in is changed by build.
 */
package com.calverex.scene.core.protocol.b.usualimpl

import com.calverex.scene.core.bean.ActionBase
import com.calverex.scene.core.protocol.b.IActionBuilder
import com.calverex.scene.core.util.TempUtils
import com.calverex.smart.scene.model.constant.DatapointType
import com.calverex.smart.scene.model.constant.DeviceDpValueType
import com.calverex.smart.scene.model.constant.DeviceStepType
import com.calverex.smart.scene.model.constant.DeviceType
import com.calverex.smart.scene.model.constant.LightType
import com.calverex.smart.scene.model.device.DeviceActionDetailBean
import com.calverex.smart.scene.model.device.DpCodeType
import com.calverex.smart.scene.model.device.LightDeviceChooseBean

open class DeviceActionBuilder() : IActionBuilder{

    /**
     * Becomes the action's entity id, and stays an empty string when it is never set.
     */
    private var devId: String? = ""
    private var deviceActionDetailData: DeviceActionDetailBean? = null
    /**
     * Raw chosen value. It is an integer or integer-like value for most data points, a
     * LightDeviceChooseBean for light functions, and may be null for temperature-unit values.
     */
    private var selDpValue: Any? = null
    /**
     * Value shown to the user. It is copied into the detail bean's currentValue and, for kelvin,
     * percent, countdown and light actions, into the extra map.
     */
    private var selDpDisplayValue: Any? = null
    /**
     * Only the secondary constructor sets this. When it is true, build uses the "dpStep" executor
     * and construct takes the step branch.
     */
    private var isStep: Boolean = false
    private var executorProperty: Map<String, Any?>? = null
    private var extraProperty: Map<String, Any?>? = null
    private var originTempUnit: String? = null
    private var dpScale: Int? = null
    private var convertTemp : Map<String, Int>? = null
    private var type: DeviceStepType? = null

    fun setDevId(mDevId: String): DeviceActionBuilder {
        this.devId = mDevId
        return this
    }

    /**
     * Keeps the caller's map reference. A non-empty map here makes build skip construct for the
     * executor map, and the method returns this builder cast to T.
     */
    override fun <T : IActionBuilder> setExecutorProperty(executorProperty: MutableMap<String, Any>?): T {
        this.executorProperty = executorProperty
        return this as T
    }

    override fun <T : IActionBuilder> setExtraProperty(extraProperty: MutableMap<String, Any>?): T {
        this.extraProperty = extraProperty
        return this as T
    }

    fun setOriginTempUnit(mOriginTempUnit: String): DeviceActionBuilder {
        this.originTempUnit = mOriginTempUnit
        return this
    }

    fun setDpScale(mDpScale: Int): DeviceActionBuilder {
        this.dpScale = mDpScale
        return this
    }

    fun setConvertTemp(mConvertTemp: Map<String, Int>): DeviceActionBuilder {
        this.convertTemp = mConvertTemp
        return this
    }

    fun setDeviceActionDetailData(mDeviceDetailData: DeviceActionDetailBean): DeviceActionBuilder {
        this.deviceActionDetailData = mDeviceDetailData
        return this
    }

    fun setSelDpValue(mSelDpValue: Any?): DeviceActionBuilder {
        this.selDpValue = mSelDpValue
        return this
    }

    fun setSelDpDisplayValue(mSelDpDisplayValue: Any): DeviceActionBuilder {
        this.selDpDisplayValue = mSelDpDisplayValue
        return this
    }

    fun setType(mType: DeviceStepType): DeviceActionBuilder {
        this.type = mType
        return this
    }

    /**
     * mStep defaults to false, so callers that omit it get a plain dp issue action.
     */
    constructor(
        mDevId: String,
        mDeviceActionDetailData: DeviceActionDetailBean,
        mSelDpValue: Any?,
        mSelDpDisplayValue: Any,
        mStep: Boolean = false
    ) : this() {
        this.devId = mDevId
        this.deviceActionDetailData = mDeviceActionDetailData
        this.selDpValue = mSelDpValue
        this.selDpDisplayValue = mSelDpDisplayValue
        this.isStep = mStep
    }

    // Builds the executor and/or extra property maps from the selected dp values
    private fun construct(needExecutor: Boolean = false, needExtra: Boolean = false): Array<Map<String, Any?>> {
        // Both maps stay empty when no detail bean is set or when its functionType is neither
        // common nor light. The whole branch runs whichever maps are requested, so every call
        // repeats the writes into the detail bean.
        val destExecutorProperty: MutableMap<String, Any?> = mutableMapOf()
        val destExtraProperty: MutableMap<String, Any?> = mutableMapOf()
        if (deviceActionDetailData != null) {
            if (isStep) {
                deviceActionDetailData?.apply {
                    // Only the first entry is used, and an empty list throws
                    // IndexOutOfBoundsException.
                    val deviceActionData = deviceActionDataList[0]
                    deviceActionData?.apply {
                        // selDpValue must print as an integer, otherwise toInt throws
                        // NumberFormatException.
                        this.step = selDpValue.toString().toInt()
                        // Inside this apply, this.type is the data entry's own type. It is filled
                        // from the builder's DeviceStepType, or set to an empty string when none
                        // was given.
                        this.type = this@DeviceActionBuilder.type?.type ?: ""
                        deviceActionDetailData?.currentValue = selDpDisplayValue

                        // The executor map carries the dp id, range, step and step type. For
                        // example, dpId 2, min 10, max 1000 and step 10 all appear as separate
                        // keys.
                        destExecutorProperty["dpId"] = dpId
                        destExecutorProperty["min"] = dpValueTypeData.min
                        destExecutorProperty["max"] = dpValueTypeData.max
                        destExecutorProperty["step"] = step
                        destExecutorProperty["type"] = this.type
                    }
                }
            } else {
                when (deviceActionDetailData?.functionType) {
                    DpCodeType.FUNCTION_TYPE_COMMON.type -> {
                        deviceActionDetailData?.apply {
                            val deviceActionDataList = deviceActionDataList
                            val deviceActionData = deviceActionDataList[0]
                            deviceActionData?.apply {
                                when (datapointType) {
                                    DatapointType.DATAPOINT_TYPE_VALUE -> {
                                        // Colour temperature values also record the display text
                                        // under "kelvin", keyed by dp id. dpId 3, selDpValue 50
                                        // and display "warm" give executor {"3": 50} and extra
                                        // {"kelvin": {"3": "warm"}}.
                                        if (capability == "temp" && selDpDisplayValue != null) {
                                            dpValueTypeData.currentValueKey = selDpValue.toString().toInt()
                                            deviceActionDetailData?.currentValue = selDpDisplayValue
                                            val value = mapOf("$dpId" to "${deviceActionDetailData?.currentValue}")
                                            destExecutorProperty["$dpId"] = selDpValue.toString().toInt()
                                            destExtraProperty["kelvin"] = value
                                        } else {
                                            when (dpValueType) {
                                                DeviceDpValueType.DP_VALUE_TYPE_PERCENT, DeviceDpValueType.DP_VALUE_TYPE_PERCENT_1, DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN, DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN_1 -> {
                                                    dpValueTypeData.currentValueKey = selDpValue.toString().toInt()
                                                    deviceActionDetailData?.currentValue = selDpDisplayValue
                                                    val value = mapOf("$dpId" to "${deviceActionDetailData?.currentValue}")
                                                    destExecutorProperty["$dpId"] = selDpValue.toString().toInt()
                                                    // The extra key is the value type's own type string,
                                                    // and it holds a map from dp id to the display text.
                                                    destExtraProperty[dpValueType.type] = value
                                                }
                                                else -> {
                                                    // Temperature-unit values pass selDpValue through
                                                    // without integer conversion. They also attach the
                                                    // builder's original unit, dp scale and conversion
                                                    // table to the extra map.
                                                    if (TempUtils.isTempUnit(dpValueTypeData.unit)) {
                                                        // A null value falls back to the range minimum in
                                                        // the bean, but to 0 in the executor map.
                                                        dpValueTypeData.currentValueKey = selDpValue ?: dpValueTypeData.min
                                                        destExtraProperty["originTempUnit"] = originTempUnit
                                                        destExtraProperty["dpScale"] = dpScale
                                                        destExtraProperty["convertTemp"] = convertTemp
                                                        destExecutorProperty["$dpId"] = selDpValue ?: 0
                                                    } else {
                                                        dpValueTypeData.currentValueKey = selDpValue.toString().toInt()
                                                        destExecutorProperty["$dpId"] = selDpValue.toString().toInt()
                                                    }
                                                    deviceActionDetailData?.currentValue = selDpDisplayValue
                                                }
                                            }
                                        }
                                    }
                                    else -> {
                                        // For enum and boolean points, selDpValue is an index into
                                        // valueKey, and an index outside that list throws.
                                        dpEnumTypeData.currentIndex = selDpValue.toString().toInt()
                                        deviceActionDetailData?.currentValue = selDpDisplayValue
                                        if (datapointType == DatapointType.DATAPOINT_TYPE_BOOLEAN) {
                                            // Boolean points keep the element's own type, so
                                            // valueKey [true, false] with index 1 stores false.
                                            // Other points store the element's toString() result.
                                            destExecutorProperty["$dpId"] = dpEnumTypeData.valueKey[dpEnumTypeData.currentIndex]
                                        } else {
                                            destExecutorProperty["$dpId"] = dpEnumTypeData.valueKey[dpEnumTypeData.currentIndex].toString()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    DpCodeType.FUNCTION_TYPE_LIGHT.type -> {
                        deviceActionDetailData?.let {
                            // The display value goes under "rgba" for every light action, whatever
                            // its light types.
                            it.currentValue = selDpDisplayValue
                            destExtraProperty["rgba"] = selDpDisplayValue
                            // Every data entry writes its own dp id. Several entries can each set
                            // functionCode, and the last write stays. Temperature entries leave
                            // functionCode untouched.
                            it.deviceActionDataList?.forEach { actionData ->
                                when (actionData.lightType) {
                                    LightType.LIGHT_TYPE_TEMP -> {
                                        // Typed light entries need selDpValue to be a
                                        // LightDeviceChooseBean, otherwise the cast throws
                                        // ClassCastException.
                                        val chooseBean = selDpValue as LightDeviceChooseBean
                                        actionData.dpValueTypeData.currentValueKey = chooseBean.temp
                                        destExecutorProperty["${actionData.dpId}"] = chooseBean.temp
                                    }
                                    LightType.LIGHT_TYPE_BRIGHT -> {
                                        destExtraProperty["functionCode"] = LightType.LIGHT_TYPE_WHITE.type
                                        val chooseBean = selDpValue as LightDeviceChooseBean
                                        actionData.dpValueTypeData.currentValueKey = chooseBean.brightness
                                        destExecutorProperty["${actionData.dpId}"] = chooseBean.brightness
                                    }
                                    LightType.LIGHT_TYPE_COLOR_OLD, LightType.LIGHT_TYPE_COLOR_LEGACY -> {
                                        destExtraProperty["functionCode"] = LightType.LIGHT_TYPE_COLOR.type
                                        val chooseBean = selDpValue as LightDeviceChooseBean
                                        actionData.dpValueTypeData.currentValueKey = chooseBean.colorOldRgb
                                        destExecutorProperty["${actionData.dpId}"] = chooseBean.colorOldRgb
                                    }
                                    LightType.LIGHT_TYPE_COLOR_NEW -> {
                                        destExtraProperty["functionCode"] = LightType.LIGHT_TYPE_COLOR.type
                                        val chooseBean = selDpValue as LightDeviceChooseBean
                                        actionData.dpValueTypeData.currentValueKey = chooseBean.colorNewStr
                                        destExecutorProperty["${actionData.dpId}"] = chooseBean.colorNewStr
                                    }
                                    LightType.LIGHT_TYPE_COLOR_BEACON -> {
                                        destExtraProperty["functionCode"] = LightType.LIGHT_TYPE_COLOR.type
                                        val chooseBean = selDpValue as LightDeviceChooseBean
                                        actionData.dpValueTypeData.currentValueKey = chooseBean.beaconColor
                                        destExecutorProperty["${actionData.dpId}"] = chooseBean.beaconColor
                                    }
                                    LightType.LIGHT_TYPE_COLOR_MATTER -> {
                                        destExtraProperty["functionCode"] = LightType.LIGHT_TYPE_COLOR.type
                                        val chooseBean = selDpValue as LightDeviceChooseBean
                                        actionData.dpValueTypeData.currentValueKey = chooseBean.matterColor
                                        destExecutorProperty["${actionData.dpId}"] = chooseBean.matterColor
                                    }
                                    else -> {
                                        // Entries of any other light type send the value already
                                        // held in the bean, unchanged.
                                        destExecutorProperty["${actionData.dpId}"] = actionData.dpValueTypeData.currentValueKey
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returns one or two maps. With neither flag set, the extra map is returned, so index 0 is
        // always the requested map when a single flag is set.
        if (needExecutor && needExtra) {
            return arrayOf(destExecutorProperty, destExtraProperty)
        } else if (needExecutor) {
            return arrayOf(destExecutorProperty)
        } else {
            return arrayOf(destExtraProperty)
        }
    }

    override fun build(): Any {
        val action = ActionBase()
        // Step mode outranks group devices, and everything else uses the "dpIssue" default.
        action.actionExecutor = if (isStep) {
            "dpStep"
        } else if (deviceActionDetailData?.deviceType == DeviceType.GROUP_DEVICE) {
            "deviceGroupDpIssue"
        } else {
            actionExecutor
        }
        // construct(true, false)[0] is the executor map. A null or empty supplied map falls
        // through to it.
        action.executorProperty = if (executorProperty?.isNullOrEmpty() == false) executorProperty else construct(true, false)[0]
        // Any executor value equal to "toggle" overrides the executor chosen above, including
        // "dpStep". This check must come after the executor map is assigned.
        if (action.executorProperty?.containsValue("toggle") == true) {
            action.actionExecutor = "toggle"
        }
        // This second construct call runs the whole branch again but keeps only the extra map. It
        // repeats the same writes into the detail bean from the same inputs.
        action.extraProperty = if (extraProperty?.isNullOrEmpty() == false) extraProperty else construct(false, true)[0]
        // The entity id comes from the devId field, not from the companion's entityId constant.
        action.entityId = devId
        return action;
    }

    companion object DEFAULT {
        const val actionExecutor = "dpIssue"
        const val entityId = "devId"
    }
}

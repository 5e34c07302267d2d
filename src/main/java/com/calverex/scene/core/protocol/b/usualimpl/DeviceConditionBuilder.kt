/*
 * Assembles a ConditionBase for a device scene condition from values set through chained setters
 * or the secondary constructor. build() fills the entity fields, then picks the expression from an
 * explicit Rule, else from the DeviceConditionData by datapoint type, else from the entity type
 * alone. It then sets condType and the extra info: a non-empty map set by the caller is used as
 * is, and otherwise extras are derived from temperature, duration, delay, percent and reversal
 * data. Setters must be called before build(), since build() reads the fields only at that moment.
 */
package com.calverex.scene.core.protocol.b.usualimpl

import com.calverex.scene.core.bean.ConditionBase
import com.calverex.scene.core.enumerate.CondType
import com.calverex.scene.core.enumerate.ExprType
import com.calverex.scene.core.protocol.b.IConditionBuilder
import com.calverex.scene.core.protocol.expr.Rule
import com.calverex.scene.core.protocol.expr.usualimpl.BoolRule
import com.calverex.scene.core.protocol.expr.usualimpl.CalculateRule
import com.calverex.scene.core.protocol.expr.usualimpl.EnumRule
import com.calverex.scene.core.protocol.expr.usualimpl.LockMemberRule
import com.calverex.scene.core.protocol.expr.usualimpl.RawRule
import com.calverex.scene.core.protocol.expr.usualimpl.StructPropertyRule
import com.calverex.scene.core.protocol.expr.usualimpl.StructRule
import com.calverex.scene.core.protocol.expr.usualimpl.ValueRule
import com.calverex.scene.core.protocol.extra.usualimpl.DeviceCalculateDpExtra
import com.calverex.scene.core.protocol.extra.usualimpl.DeviceDpCapabilityExtra
import com.calverex.scene.core.protocol.extra.usualimpl.DeviceDpPercent1Extra
import com.calverex.scene.core.protocol.extra.usualimpl.DeviceDpPercentExtra
import com.calverex.scene.core.protocol.extra.usualimpl.DeviceTempDpExtra
import com.calverex.scene.core.protocol.extra.usualimpl.LockMemberExtra
import com.calverex.scene.core.protocol.extra.usualimpl.PirDeviceDpExtra
import com.calverex.scene.core.tool.isMatterColorTempDp
import com.calverex.scene.core.util.DeviceUtils
import com.calverex.smart.uispecs.component.util.PercentUtils
import com.calverex.scene.core.util.TempUtils
import com.calverex.smart.scene.model.constant.DatapointType
import com.calverex.smart.scene.model.device.DeviceConditionData
import com.calverex.smart.scene.model.device.SchemaExt

class DeviceConditionBuilder() : IConditionBuilder {
    /**
     * VALUE_TYPE_PERCENT and VALUE_TYPE_PERCENT_SECOND are matched against the schema inputType in
     * build() to choose the percent extra.
     */
    companion object DEFAULT {
        const val entityName = "deviceName"

        const val entityType = 1

        const val entityId = "deviceId"

        const val entitySubIds = "dpId"

        const val VALUE_TYPE_PERCENT = "percent"

        const val VALUE_TYPE_PERCENT_SECOND = "percent1"
    }

    @Deprecated("not in use")
    private var devName: String = ""

    @Deprecated("not in use")
    fun setDevName(devName: String): DeviceConditionBuilder {
        this.devName = devName
        return this
    }

    /**
     * Copied into ConditionBase.entityId by build().
     */
    private var devId: String = ""

    fun setDevId(devId: String): DeviceConditionBuilder {
        this.devId = devId
        return this
    }

    /**
     * Copied into ConditionBase.entitySubIds by build().
     */
    private var dpId: String = ""

    fun setDpId(dpId: String): DeviceConditionBuilder {
        this.dpId = dpId
        return this
    }

    /**
     * Defaults to EXPR_MATCH; the secondary constructor may switch it to SIMPLE_MATCH, and
     * setCondType overrides either.
     */
    private var condType = CondType.EXPR_MATCH

    /**
     * A non-empty map here replaces every derived extra in build(); null or empty lets them be
     * computed.
     */
    private var extraInfo: Map<String, Any>? = null

    /**
     * When set, its expr is used and deviceConditionData is ignored for the expression.
     */
    private var rule: Rule? = null

    private var entityType = 1

    private var percent: Map<String, String>? = null

    private var percent1: Map<String, String>? = null

    private var deviceConditionData: DeviceConditionData? = null

    /**
     * Read as an Int for value datapoints (other types give 0) and as a String member id for
     * entity type 11.
     */
    private var chooseValue: Any? = null

    private var calType: String? = null

    private var timeWindow: Long? = null

    private var maxSeconds: Long? = null

    private var members: String? = null

    private var convertTemp: Map<String, Int>? = null

    private var tempUnit: String? = null

    private var originTempUnit: String? = null

    private var dpScale: Int? = null

    private var delayTime: String? = null

    /**
     * Only raw and string datapoints change condType here; a later setCondType call still wins
     * because it runs after construction.
     */
    constructor(
        deviceId: String,
        dpId: String,
        entityType: Int,
        deviceConditionData: DeviceConditionData? = null,
        chooseValue: Any? = null
    ) : this() {
        devId = deviceId
        this.dpId = dpId
        this.entityType = entityType
        this.deviceConditionData = deviceConditionData
        this.chooseValue = chooseValue
        deviceConditionData?.run {
            if (datapointType == DatapointType.DATAPOINT_TYPE_RAW
                || datapointType == DatapointType.DATAPOINT_TYPE_STRING
            ) {
                condType = CondType.SIMPLE_MATCH
            }
        }
    }

    /**
     * The unchecked cast returns this builder as T, so T must be a type this builder actually is,
     * or the caller fails where it uses the result.
     */
    override fun <T : IConditionBuilder> setCondType(condType: CondType): T {
        this.condType = condType
        return this as T
    }

    override fun <T : IConditionBuilder> setExtraInfo(extraInfo: Map<String, Any>?): T {
        this.extraInfo = extraInfo
        return this as T
    }

    fun setRule(rule: Rule): DeviceConditionBuilder {
        this.rule = rule
        return this
    }

    fun setPercent(percent: Map<String, String>): DeviceConditionBuilder {
        this.percent = percent
        return this
    }

    fun setPercent1(percent1: Map<String, String>): DeviceConditionBuilder {
        this.percent1 = percent1
        return this
    }

    fun setCalType(calType: String): DeviceConditionBuilder {
        this.calType = calType
        return this
    }

    fun setTimeWindow(timeWindow: Long): DeviceConditionBuilder {
        this.timeWindow = timeWindow
        return this
    }

    fun setMaxSeconds(maxSeconds: Long): DeviceConditionBuilder {
        this.maxSeconds = maxSeconds
        return this
    }

    fun setMembers(members: String): DeviceConditionBuilder {
        this.members = members
        return this
    }

    fun setConvertTemp(convertTemp: Map<String, Int>): DeviceConditionBuilder {
        this.convertTemp = convertTemp
        return this
    }

    fun setTempUnit(tempUnit: String): DeviceConditionBuilder {
        this.tempUnit = tempUnit
        return this
    }

    fun setOriginTempUnit(originTempUnit: String): DeviceConditionBuilder {
        this.originTempUnit = originTempUnit
        return this
    }

    fun setDpScale(dpScale: Int): DeviceConditionBuilder {
        this.dpScale = dpScale
        return this
    }

    fun setDelayTime(delayTime: String): DeviceConditionBuilder {
        this.delayTime = delayTime
        return this
    }

    fun setChooseValue(chooseValue: Any): DeviceConditionBuilder {
        this.chooseValue = chooseValue
        return this
    }

    /**
     * The three-way elvis chain means a null from the deviceConditionData branch, such as a struct
     * with no structTypeData, falls through to the entity type fallback.
     */
    override fun build(): Any {
        return ConditionBase().apply {
            entityId = devId
            entityType = this@DeviceConditionBuilder.entityType
            entitySubIds = dpId
            expr = rule?.run {
                mutableListOf(expr)
            } ?: deviceConditionData?.run {
                val otherTypeItem =
                    otherTypeData?.firstOrNull { it.checked }
                val value =
                    if (datapointType == DatapointType.DATAPOINT_TYPE_BOOLEAN) {
                        otherTypeItem?.datapointKey.toBoolean()
                    } else {
                        otherTypeItem?.datapointKey.toString()
                    }
                when (datapointType) {
                    DatapointType.DATAPOINT_TYPE_STRUCT -> {
                        // Struct conditions always get entity type 30, overriding the value copied
                        // from the builder.
                        this@apply.entityType = 30
                        structTypeData?.run {
                            // Each property becomes a key, operator and value triple or is
                            // dropped, so unusable properties shrink the list instead of failing
                            // the build.
                            val ruls = properties.mapNotNull {
                                val key = it.basicData.propertyKey
                                when (it.basicData.type) {
                                    DatapointType.DATAPOINT_TYPE_VALUE -> {
                                        // The operator is the first pair whose second flag is
                                        // true; a value property with no such flag or no value is
                                        // skipped.
                                        val operators = it.valueData?.operators?.firstOrNull { it ->
                                            it.second
                                        }?.first
                                        val value = it.valueData?.value
                                        if (operators != null && value != null) {
                                            Pair(operators, value)
                                        } else {
                                            null
                                        }
                                    }
                                    DatapointType.DATAPOINT_TYPE_ENUM, DatapointType.DATAPOINT_TYPE_BOOLEAN -> {
                                        val propertyValues =
                                            it.optionsData?.propertyValues?.firstOrNull {
                                                it.checked
                                            }?.propertyValueKey
                                        if (propertyValues != null) {
                                            val finalValue = if (it.basicData.type == DatapointType.DATAPOINT_TYPE_BOOLEAN) {
                                                // toBooleanStrictOrNull is case sensitive, so "true"
                                                // gives true while "TRUE" or any other text gives
                                                // false.
                                                propertyValues.toBooleanStrictOrNull() ?: false
                                            } else {
                                                propertyValues
                                            }
                                            Pair("==", finalValue)
                                        } else {
                                            null
                                        }
                                    }
                                    else -> {
                                        null
                                    }
                                }?.let { pair ->
                                    StructPropertyRule.newInstance(key, pair.first, pair.second)
                                }
                            }
                            // The mapped list is copied into a new ArrayList before it is passed
                            // to StructRule.
                            mutableListOf(StructRule.newInstance(ArrayList(ruls)).expr)
                        }
                    }
                    DatapointType.DATAPOINT_TYPE_VALUE -> {
                        var operators = valueTypeData?.operators?.firstOrNull {
                            it.second
                        }?.first
                        // Matter color temperature is compared in reverse
                        if ((capability == "temp" && isMatterColorTempDp())
                            || capability?.startsWith("mattertemp") == true
                        ) {
                            // Only the strict comparisons are swapped, so a chosen ">" becomes "<"
                            // and "==" stays as it is; build() also sets shouldReverse under the
                            // same test.
                            if (operators == ">") {
                                operators = "<"
                            } else if (operators == "<") {
                                operators = ">"
                            }
                        }
                        // A missing operator falls back to "==", and a chooseValue that is not an
                        // Int becomes 0.
                        mutableListOf(ValueRule.newInstance("$datapointId",
                            operators ?: "==", chooseValue as? Int ?: 0, ExprType.DEVICE).expr)
                    }
                    DatapointType.DATAPOINT_TYPE_RAW, DatapointType.DATAPOINT_TYPE_STRING -> {
                        // Raw and string datapoints carry no operator or value; these are also the
                        // types the constructor sets to SIMPLE_MATCH.
                        mutableListOf(RawRule.newInstance("$datapointId", ExprType.DEVICE).expr)
                    }
                    else -> {
                        // A virtual checked item with calType "duration" becomes a CalculateRule
                        // and skips the bool and enum branches.
                        if ("duration" == extraInfo?.calType && otherTypeItem?.virtualItem == true) {
                            mutableListOf(CalculateRule.newInstance("$datapointId", value).expr)
                        } else if (value is Boolean) {
                            mutableListOf(BoolRule.newInstance("$datapointId", value, ExprType.DEVICE).expr)
                        } else {
                            mutableListOf(EnumRule.newInstance("$datapointId", value as String,
                                ExprType.DEVICE).expr)
                        }
                    }
                }
            } ?: run {
                // Used only when no rule and no deviceConditionData produced an expression; entity
                // type 11 builds a LockMemberRule from chooseValue, with "" if it is not a String.
                when (entityType) {
                    11 -> {
                        val memberId = (chooseValue as? String) ?: ""
                        mutableListOf(LockMemberRule.newInstance(memberId).expr)
                    }
                    else -> {
                        null
                    }
                }
            }

            // Set before the early return below so that it is present on both paths.
            condType = this@DeviceConditionBuilder.condType.type

            // The return exits build() from inside the inline apply, returning the ConditionBase
            // with the caller's map and none of the derived extras.
            this@DeviceConditionBuilder.extraInfo?.let {
                if (it.isNotEmpty()) {
                    this.extraInfo = it
                    return this
                }
            }
            // Each block below adds its own keys to one map, so several extras can sit together,
            // for example temperature unit and duration.
            extraInfo = deviceConditionData?.run condition@{
                mutableMapOf<String, Any>().apply {
                    val otherType =
                        otherTypeData?.firstOrNull { it.checked }
                    //温度单位
                    if (TempUtils.isTempUnit(valueTypeData?.unit)) {
                        // Missing units become empty strings, scale becomes 0 and the conversion
                        // map becomes empty.
                        putAll(DeviceTempDpExtra(tempUnit ?: "", originTempUnit ?: "",
                            dpScale ?: 0, convertTemp ?: mapOf()).extra)
                    }
                    // 哪些类型需要显示时长
                    //质定义项显示时长（也就是变化持续n秒）
                    if ("duration" == extraInfo?.calType &&
                        otherType?.virtualItem == true) {
                        // timeWindow defaults to 0 while maxSeconds is passed through even when
                        // null.
                        putAll(DeviceCalculateDpExtra(calType ?: "", timeWindow ?: 0L,
                            maxSeconds).extra)
                    }
                    //红外，人体移动报警
                    if (entityType == 7) {
                        putAll(PirDeviceDpExtra(delayTime ?: "").extra)
                    }
                    // Percent and capability extras apply only to value datapoints that have
                    // valueTypeData.
                    if (datapointType == DatapointType.DATAPOINT_TYPE_VALUE) {
                        valueTypeData?.run {
                            val value = displayValue
                            val schemaExt =
                                DeviceUtils.getSchemaMap(this@condition
                                    .deviceId)[this@condition.datapointId.toInt()] as SchemaExt?
                            //温度显示问题
                            if (this@condition.capability == "temp" &&
                                value != null) {
                                putAll(DeviceDpCapabilityExtra(this@condition.capability ?: "",
                                    "${this@condition.datapointId}", value).extra)
                            } else {
                                when (schemaExt?.inputType) {
                                    VALUE_TYPE_PERCENT
                                    -> {
                                        // displayValue wins when present; otherwise the percent is
                                        // computed from the raw value within min and max.
                                        val valuePercentA = (value ?: PercentUtils.getPercent(this.value, min, max))

                                        putAll(DeviceDpPercentExtra("${this@condition.datapointId}",
                                            valuePercentA).extra)
                                    }
                                    //设备有两种percent
                                    VALUE_TYPE_PERCENT_SECOND ->
                                        putAll(DeviceDpPercent1Extra("${this@condition.datapointId}",
                                            value ?: PercentUtils.getPercentFromOne(
                                                this.value, min, max)).extra)
                                }
                            }
                            // Matter color temperature is compared in reverse
                            if ((this@condition.capability == "temp" &&
                                this@condition.isMatterColorTempDp()) ||
                                this@condition.capability?.startsWith("mattertemp") == true
                            ) {
                                // Uses the same test as the operator swap, marking conditions
                                // whose stored operator was inverted.
                                put("shouldReverse", true)
                            }
                        }
                    }
                }
            } ?: run {
                // Reached only without deviceConditionData; entity type 11 gets a lock member
                // extra from members, and other types leave extraInfo null.
                when (entityType) {
                    11 -> {
                        LockMemberExtra(members ?: "").extra
                    }
                    else -> {
                        null
                    }
                }
            }
        }
    }

}

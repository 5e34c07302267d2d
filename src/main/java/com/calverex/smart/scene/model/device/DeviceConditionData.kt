/*
 * Holds one device datapoint offered as a scene condition, with its value options, group data and
 * extra lookup fields. Ten values come through the primary constructor. The properties
 * structTypeData, jumpUrl, datapointCode and capability live in the class body and start as null.
 * Each of the three secondary constructors calls the primary one and then fills some of those body
 * properties. Kotlin's generated equals, hashCode and toString see only primary-constructor
 * properties, so all three are written out here to cover all fourteen.
 */
package com.calverex.smart.scene.model.device

import com.calverex.smart.scene.model.condition.ConditionExtraInfo
import com.calverex.smart.scene.model.condition.NewMCGroup
import com.calverex.smart.scene.model.constant.DatapointType

/**
 * The generated copy() and componentN functions still cover only the ten primary parameters, so a
 * copy has structTypeData, jumpUrl, datapointCode and capability reset to null.
 */
data class DeviceConditionData(
    val deviceId: String,
    val datapointType: DatapointType,
    val datapointId: Long,
    val datapointName: String,
    val deviceIcon: String,
    val valueTypeData: ValueTypeData?,
    val otherTypeData: List<OtherTypeData>?,
    var entityType: Int?,
    var extraInfo: ConditionExtraInfo?,
    var mcGroups: List<NewMCGroup>?
) {

    /**
     * Stays null unless the twelve- or fourteen-argument constructor, or a later assignment, sets
     * it; the same holds for the three properties below.
     */
    var structTypeData: StructTypeData? = null

    var jumpUrl: String? = null

    var datapointCode: String? = null

    var capability:String? = null

    /**
     * Twelve-argument form: delegates to the primary constructor, then sets structTypeData and
     * jumpUrl, leaving datapointCode and capability null.
     */
    constructor(
        deviceId: String,
        datapointType: DatapointType,
        datapointId: Long,
        datapointName: String,
        deviceIcon: String,
        valueTypeData: ValueTypeData?,
        otherTypeData: List<OtherTypeData>?,
        entityType: Int?,
        extraInfo: ConditionExtraInfo?,
        mcGroups: List<NewMCGroup>?,
        structTypeData:StructTypeData?,
        jumpUrl:String?
    ) : this(
        deviceId = deviceId,
        datapointType = datapointType,
        datapointId = datapointId,
        datapointName = datapointName,
        deviceIcon = deviceIcon,
        valueTypeData = valueTypeData,
        otherTypeData = otherTypeData,
        entityType = entityType,
        extraInfo = extraInfo,
        mcGroups = mcGroups
    ){
        // Body property initialisers run inside the primary constructor call, so these assignments
        // come after them and are the values that remain.
        this.structTypeData = structTypeData
        this.jumpUrl = jumpUrl
    }


    /**
     * Fourteen-argument form sets all four body properties, so of the four constructors it alone
     * can yield a fully populated instance.
     */
    constructor(
        deviceId: String,
        datapointType: DatapointType,
        datapointId: Long,
        datapointName: String,
        deviceIcon: String,
        valueTypeData: ValueTypeData?,
        otherTypeData: List<OtherTypeData>?,
        entityType: Int?,
        extraInfo: ConditionExtraInfo?,
        mcGroups: List<NewMCGroup>?,
        structTypeData:StructTypeData?,
        jumpUrl:String?,
        datapointCode: String?,
        capability:String?
    ) : this(
        deviceId = deviceId,
        datapointType = datapointType,
        datapointId = datapointId,
        datapointName = datapointName,
        deviceIcon = deviceIcon,
        valueTypeData = valueTypeData,
        otherTypeData = otherTypeData,
        entityType = entityType,
        extraInfo = extraInfo,
        mcGroups = mcGroups
    ){
        this.structTypeData = structTypeData
        this.jumpUrl = jumpUrl
        this.datapointCode = datapointCode
        this.capability = capability
    }

    /**
     * Nine-argument form passes mcGroups as null and leaves all four body properties null; its
     * empty body adds nothing beyond delegation.
     */
    constructor(
        deviceId: String,
        datapointType: DatapointType,
        datapointId: Long,
        datapointName: String,
        deviceIcon: String,
        valueTypeData: ValueTypeData?,
        otherTypeData: List<OtherTypeData>?,
        entityType: Int?,
        extraInfo: ConditionExtraInfo?
    ) : this(
        deviceId = deviceId,
        datapointType = datapointType,
        datapointId = datapointId,
        datapointName = datapointName,
        deviceIcon = deviceIcon,
        valueTypeData = valueTypeData,
        otherTypeData = otherTypeData,
        entityType = entityType,
        extraInfo = extraInfo,
        mcGroups = null
    ){
    }
    /**
     * Checks identity first, then rejects null or any other type, then compares the fourteen
     * properties in turn and returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DeviceConditionData) return false

        if (deviceId != other.deviceId) return false
        if (datapointType != other.datapointType) return false
        if (datapointId != other.datapointId) return false
        if (datapointName != other.datapointName) return false
        if (deviceIcon != other.deviceIcon) return false
        if (valueTypeData != other.valueTypeData) return false
        // List equality is element by element in order, so the same options in a different order
        // make two instances unequal.
        if (otherTypeData != other.otherTypeData) return false
        if (entityType != other.entityType) return false
        if (extraInfo != other.extraInfo) return false
        if (mcGroups != other.mcGroups) return false
        if (jumpUrl != other.jumpUrl) return false
        if (structTypeData != other.structTypeData) return false
        if (datapointCode != other.datapointCode) return false
        if (capability != other.capability) return false

        return true
    }

    /**
     * Folds each property into the result with the multiply-by-31 step, mapping null to 0, so
     * instances equal under equals hash alike; changing any var property changes the hash, so only
     * change one while the instance is not a key in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + datapointType.hashCode()
        result = 31 * result + datapointId.hashCode()
        result = 31 * result + datapointName.hashCode()
        result = 31 * result + deviceIcon.hashCode()
        result = 31 * result + (valueTypeData?.hashCode() ?: 0)
        result = 31 * result + (otherTypeData?.hashCode() ?: 0)
        // An Int hashes to itself, so entityType 5 adds 5, while null adds 0, the same as
        // entityType 0; equals still tells those two apart.
        result = 31 * result + (entityType ?: 0)
        result = 31 * result + (extraInfo?.hashCode() ?: 0)
        result = 31 * result + (mcGroups?.hashCode() ?: 0)
        result = 31 * result + (jumpUrl?.hashCode() ?:0)
        result = 31 * result + (structTypeData?.hashCode() ?:0)
        result = 31 * result + (datapointCode?.hashCode() ?:0)
        result = 31 * result + (capability?.hashCode() ?:0)
        return result
    }

    /**
     * Quotes only deviceId, datapointName and deviceIcon, and places datapointCode and capability
     * right after datapointId rather than in declaration order.
     */
    override fun toString(): String {
        return "DeviceConditionData(deviceId='$deviceId', datapointType=$datapointType, " +
                "datapointId=$datapointId, datapointCode=$datapointCode, capability=$capability, datapointName='$datapointName', " +
                "deviceIcon='$deviceIcon', valueTypeData=$valueTypeData, " +
                "otherTypeData=$otherTypeData, entityType=$entityType, extraInfo=$extraInfo, " +
                "mcGroups=$mcGroups, jumpUrl=$jumpUrl, structTypeData=$structTypeData)"
    }
}

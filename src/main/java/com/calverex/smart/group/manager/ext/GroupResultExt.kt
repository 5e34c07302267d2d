/*
 * Turns mesh and Zigbee failure data into GroupResult lists with raw error codes mapped to
 * standard ones.
 */
package com.calverex.smart.group.manager.ext

import com.calverex.group_usecase_api.bean.MeshGroupFailBean
import com.calverex.group_usecase_api.core.result.ZigbeeGroupResult
import com.calverex.smart.group.manager.bean.GroupResult

/**
 * 转换为标准错误码，未知错误码返回空字符串
 */
fun String?.toTransformStandardErrorCode(): String {
    // "104" becomes "4"; null or an unlisted code like "999" becomes "".
    return when (this) {
        "104" -> "4"
        "103" -> "3"
        "102" -> "2"
        "105" -> "5"
        "11003" -> "7"
        "13017" -> "6"
        "13015" -> "1"
        else -> ""
    }
}

fun List<MeshGroupFailBean>?.toGroupResultList(): List<GroupResult> {
    if (this == null) return arrayListOf()
    return this.map {
        GroupResult().apply {
            devId = it.devId
            // A null errorCode stays null rather than becoming "".
            errorCode = it.errorCode?.toTransformStandardErrorCode()
        }
    }.toList()
}

fun ZigbeeGroupResult?.toGroupResultList(): List<GroupResult> {
    return arrayListOf<GroupResult>().apply {
        // Add failures precede delete failures; an id in both lists appears twice.
        this@toGroupResultList?.addFailList?.forEach {
            add(GroupResult().apply {
                devId = it
                // Codes are looked up by device id; a missing entry gives null.
                errorCode = this@toGroupResultList.errorCodes?.get(it)?.toString()?.toTransformStandardErrorCode()
            })
        }

        this@toGroupResultList?.delFailLst?.forEach {
            add(GroupResult().apply {
                devId = it
                errorCode = this@toGroupResultList.errorCodes?.get(it)?.toString()?.toTransformStandardErrorCode()
            })
        }
    }
}

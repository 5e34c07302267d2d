/*
 * Tells what kind of data point a dp code names by checking its prefix. calculateTemp maps a raw
 * value onto a display value by linear interpolation between configured key points. A null code is
 * never a match.
 */
package com.calverex.smart.dp.extended.ext

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.dp.extended.bean.DpKeyPoint

fun isBrightDp(dpCode: String?): Boolean {
    return dpCode?.startsWith("bright_value") ?: false
}

fun isColorTempDp(dpCode: String?): Boolean {
    return dpCode?.startsWith("temp_value") ?: false
}

fun isColorfulLightDp(dpCode: String?): Boolean {
    return dpCode?.startsWith("colour_data") ?: false
}

fun isMatterStrategyCode(dpCode: String?): Boolean {
    return dpCode?.startsWith("zm_matter") ?: false
}

fun isMatterColorTempDp(dpCode: String?): Boolean {
    // This check needs the whole code to be equal, not just a matching prefix.
    return dpCode?.let { it== "color_temp_control" }?:false
}



internal fun logExtended(msg: String) {
    L.i("dp_extended", msg)
}

/**
 * 根据关键点线性插值计算展示值
 * @param dp Double 原始值
 * @param keyPoints List<DpKeyPoint> 关键点配置
 * @return Double 展示值
 */
internal fun calculateTemp(dp: Double, keyPoints: List<DpKeyPoint>): Double {
    // Holds the index of the first key point whose originalValue is above dp, or -1 if no such
    // point has been found yet. The lookup expects the key points to be sorted by ascending
    // originalValue.
    var lastIndex = -1
    keyPoints.forEachIndexed { index, value ->
        if (value.originalValue.toDouble() == dp) {
            // An exact match returns that point's displayValue without interpolating. With
            // duplicate originalValues, the first of them wins.
            return value.displayValue.toDouble()
        }
        if (value.originalValue > dp && lastIndex == -1) {
            lastIndex = index
        }
    }
    if (lastIndex == -1) {
        // An empty list, or a dp at or above every key point that has no exact match, ends up
        // here.
        throw IllegalStateException("unable to find index in config for value:$dp")
    } else {
        return lastIndex.let {
            val upper = keyPoints[it]
            // When dp is below the first key point there is no lower bound, so the first key
            // point's displayValue is used.
            if (it == 0) return upper.displayValue.toDouble()
            val lower = keyPoints[if(it!=0) it-1 else it]
            // Example: key points (0→2700) and (100→6500) with dp 50 give 2700 + 50 × 3800 / 100 =
            // 4600.
            lower.displayValue + (dp - lower.originalValue) * (upper.displayValue - lower.displayValue) / (upper.originalValue - lower.originalValue)
        }
    }
}

// Stand-in for the SDK's data-point parser API: a numeric data point (its range, step, scale and
// unit).
package com.calverex.smart.dp.parser.api

interface INumDp : IDpParser<Int> {
    fun getMax(): Int

    fun getMin(): Int

    fun getScale(): Int

    fun getStep(): Int

    fun getUnit(): String
}

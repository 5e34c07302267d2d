/*
 * Groups a device's parsed data points, with its switch handled on its own.
 */
package com.calverex.smart.dp.parser.api

interface IDeviceDpParser {
    val switchDp: ISwitch?
    val displayDp: List<IDpParser<Any>>
    val operableDp: List<IDpParser<Any>>
    val allDp: List<IDpParser<Any>>
}

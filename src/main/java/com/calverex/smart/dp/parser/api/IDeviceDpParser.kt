package com.calverex.smart.dp.parser.api

interface IDeviceDpParser {
    /**
     * Null when the device has no switch DP.
     */
    fun getSwitchDp(): ISwitch?
    fun getDisplayDp(): List<IDpParser<Any>>
    fun getOperableDp(): List<IDpParser<Any>>
    fun getAllDp(): List<IDpParser<Any>>
}

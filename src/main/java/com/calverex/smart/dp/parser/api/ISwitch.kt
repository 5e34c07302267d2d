/*
 * Describes a device's switch: its status, its type, the switch dp ids, and a way to build
 * commands. The companion holds the int codes for switch types and statuses.
 */
package com.calverex.smart.dp.parser.api

import org.json.JSONException

/**
 * 开关数据点接口类
 */
interface ISwitch  {
    fun getSwitchStatus(): Int
    fun getValue(dpId: String): Boolean
    val switchType: Int
    @Throws(JSONException::class)
    fun getCommands(value:Any): String
    fun getSwitchDpIds(): List<String>

    /**
     * The type codes are negative sentinels, while the status codes run from 0 (unknown) through 1
     * (on) to 2 (off).
     */
    public companion object{
        /**
         * 没有开关DP
         */
        const val SWITCH_TYPE_NONE = -9999

        /**
         * 普通DP
         */
        const val SWITCH_TYPE_NORMAL = -1

        /**
         * 只写DP
         */
        const val SWITCH_TYPE_WRITE_ONLY = -2

        /**
         * 未知的DP状态
         */
        const val SWITCH_STATUS_NONE = 0

        /**
         * 开状态
         */
        const val SWITCH_STATUS_ON = 1

        /**
         * 关状态
         */
        const val SWITCH_STATUS_OFF = 2
    }
}

/*
 * A switch group of type -2 whose commands carry the device parser's toggleInverted result.
 */
package dp.switches

import dp.parser.DeviceDpParser
import org.json.JSONObject

internal class DeviceSwitchDp(val dp: DeviceDpParser, dpMap: Map<String, Any>) : BaseSwitchDp(-2, dpMap) {

    // 忽略传入值, 所有开关 DP 统一下发解析器给出的状态
    override fun getCommands(value: Any): String {
        val statusFix = dp.toggleInverted()
        return JSONObject().apply {
            for (k in getSwitchDpIds()) {
                put(k, statusFix)
            }
        }.toString()
    }
}

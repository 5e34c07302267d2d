/*
 * Groups several switch data points, given as dp id to current value. The group reports on when
 * any of them holds true, and sends one boolean to all of them.
 */
package dp.switches

import com.calverex.smart.dp.parser.api.ISwitch
import java.util.Collections
import org.json.JSONObject

internal abstract class BaseSwitchDp(override val switchType: Int, private val dpMap: Map<String, Any>) : ISwitch {
    private val dps = Collections.unmodifiableList(dpMap.keys.toList())
    /**
     * Computed once at construction; non-Boolean values count as off.
     */
    private var turnedOn: Boolean = dpMap.any {
        it.value is Boolean && it.value as Boolean
    }

    override fun getSwitchDpIds(): List<String> {
        return dps
    }

    override fun getCommands(value: Any): String {
        // A non-Boolean request produces an empty command string.
        if (value !is Boolean) return ""
        return JSONObject().apply {
            for (k in dpMap.keys) {
                put(k, value)
            }
        }.toString()
    }

    // 1: 开, 2: 关
    override fun getSwitchStatus() = if (turnedOn) {
        1
    } else {
        2
    }

    override fun getValue(dpId: String): Boolean {
        val value = dpMap[dpId]
        // Unknown ids and non-Boolean values read as false.
        return value is Boolean && value
    }
}

// Stand-in for the dp parser's ReadOnlySwitchDp: the switch of a device whose switch data points
// are only reported, never written (a normal switch type; its commands are those of the base).
package dp.switches

import com.calverex.smart.dp.parser.api.ISwitch

internal class ReadOnlySwitchDp(dpMap: Map<String, Any>) : BaseSwitchDp(ISwitch.SWITCH_TYPE_NORMAL, dpMap)

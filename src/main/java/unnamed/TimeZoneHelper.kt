package unnamed

import android.text.TextUtils

import java.util.TimeZone

object TimeZoneHelper {

    /**
     * 返回时区偏移，如 "+09:00"，取不到时为 "+08:00"
     */
    fun offset(): String? {
        // Any failure to read a zone falls back to "+08:00".
        val defaultTimeZone = TimeZone.getDefault() ?: return "+08:00"
        val displayName = defaultTimeZone.displayName
        if (TextUtils.isEmpty(displayName)) return "+08:00"
        var snum = "+08:00"
        // The suffix from the first '+' (or else '-') is used, so "GMT+09:00" gives "+09:00"; a
        // name with neither gives the zone's current offset.
        var i = displayName.indexOf("+")
        if (i == -1) {
            i = displayName.indexOf("-")
        }
        if (i != -1) {
            snum = displayName.substring(i)
        } else {
            val offset = defaultTimeZone.getOffset(System.currentTimeMillis()) / 60000
            snum = String.format("%s%02d:%02d", if (offset < 0) "-" else "+", Math.abs(offset) / 60, Math.abs(offset) % 60)
        }
        // A bare "+0930" becomes "+09:30"; this assumes at least three characters after the sign
        // position.
        if (!snum.contains(":")) {
            val value = snum.substring(0, 3)
            val last = snum.substring(3)
            snum = "$value:$last"
        }
        return snum
    }
}

// Stand-in for the dp parser's ColorUtil2: the colour strings of a coloured light's data point.
// The new form is hue, saturation and value as four hex digits each (0-360, 0-1000, 0-1000); the
// old one is the colour as RGB (two hex digits each), then hue (four) and saturation and value
// (two each, 0-255).
package dputil

import android.graphics.Color

object ColorUtil2 {
    fun parseHsv(value: String) = floatArrayOf(
        value.substring(0, 4).toInt(16).toFloat(),
        value.substring(4, 8).toInt(16).toFloat(),
        value.substring(8, 12).toInt(16).toFloat()
    )

    fun parseRgbHsv(value: String) = floatArrayOf(
        value.substring(6, 10).toInt(16).toFloat(),
        value.substring(10, 12).toInt(16).toFloat(),
        value.substring(12, 14).toInt(16).toFloat()
    )

    fun hsvToString(hsvValue: IntArray) = "%04x%04x%04x".format(hsvValue[0], hsvValue[1], hsvValue[2])

    fun hsvToRGBHSV(hsvPoint: FloatArray, hsvValue: IntArray): String {
        val color = Color.HSVToColor(hsvPoint)
        return "%02x%02x%02x%04x%02x%02x".format(
            Color.red(color), Color.green(color), Color.blue(color), hsvValue[0], hsvValue[1], hsvValue[2]
        )
    }
}

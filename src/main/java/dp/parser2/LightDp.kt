/*
 * Wraps a light colour data point held as an encoded string and converts between that string, HSV
 * values and display text. The newColorData flag selects the encoding: it picks the parser in
 * getColorCurrent, the bounds in getColorMin and getColorMax, and the encoder in
 * getStringColorHSV. getLightColorDesc names the hue that getColorCurrent reads. getCommands
 * either sends the string directly or spreads it across related data points through the function
 * schema's strategy template.
 */
package dp.parser2

import android.content.Context
import android.graphics.Color
import com.alibaba.fastjson.JSON
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.android.device.bean.StringSchemaBean
import com.calverex.smart.dp.parser.R
import com.calverex.smart.dp.parser.api.ILightDp
import com.calverex.smart.sdk.bean.ProductStandardConfig
import dputil.ColorUtil2
import org.json.JSONException
import org.json.JSONObject

class LightDp(dpId: String, value: String, displayTitle: String, dpShowType: String, schema: SchemaBean, @JvmField val funcSchema: ProductStandardConfig.FunctionSchemaBean, newColorData: Boolean) : DpBase<String>(dpId, value, displayTitle, "string", dpShowType, schema, funcSchema), ILightDp {
    /**
     * Read from the string schema in the property JSON, and 0 when parsing yields null.
     */
    @JvmField
    val maxLen: Int = JSON.parseObject(schema.property, StringSchemaBean::class.java)?.maxlen ?: 0
    @JvmField
    val newColorData: Boolean = newColorData

    override fun getColorCurrent(): FloatArray {
        val value: String = getValue()
        // Strings that are too short are not parsed: under 12 characters for the new format or
        // under 14 for the old one. They fall through to the default.
        if (isNewColorData()) {
            if (value.length > 0 && value.length >= 12) {
                return ColorUtil2.parseHsv(value)
            }
        } else if (value.length > 0 && value.length >= 14) {
            return ColorUtil2.parseRgbHsv(value)
        }
        // This default is returned whenever the value is too short to parse: hue 0, with the other
        // two components at 1000.
        return floatArrayOf(0.0f, 1000.0f, 1000.0f)
    }

    override fun getColorMax(): IntArray {
        // Both bound arrays switch together with the colour format, just as the parser does in
        // getColorCurrent.
        return if (isNewColorData()) intArrayOf(1000, 1000) else intArrayOf(255, 255)
    }

    override fun getColorMin(): IntArray {
        return if (isNewColorData()) intArrayOf(0, 10) else intArrayOf(0, 27)
    }

    override fun getDisplayStatus(): String {
        return ""
    }

    override fun getDisplayStatusForQuickOp(): String {
        return ""
    }

    override fun getLightColorDesc(context: Context): String {

        // Only the hue at index 0 decides the name. The nested checks test 30-degree bands that
        // start at 15, and each failed test moves on to the next band.
        var value: Float = getColorCurrent()[0].toFloat()
        var id: Int = R.string.thing_dp_control_color_red
        // For hue 100, every test fails until the band [75, 105), which gives yellow green. Hues
        // under 15, or at 345 and above, end as red.
        if (value < 15.0f || value >= 45.0f) {
            if (value < 45.0f || value >= 75.0f) {
                if (value < 75.0f || value >= 105.0f) {
                    if (value < 105.0f || value >= 135.0f) {
                        if (value < 135.0f || value >= 165.0f) {
                            if (value < 165.0f || value >= 195.0f) {
                                if (value < 195.0f || value >= 225.0f) {
                                    if (value < 225.0f || value >= 255.0f) {
                                        if (value < 255.0f || value >= 285.0f) {
                                            if (value < 285.0f || value >= 315.0f) {
                                                if (value < 315.0f || value >= 345.0f) {
                                                    id = R.string.thing_dp_control_color_red
                                                } else {
                                                    id = R.string.thing_dp_control_color_purple_red
                                                }
                                            } else {
                                                id = R.string.thing_dp_control_color_magenta
                                            }
                                        } else {
                                            id = R.string.thing_dp_control_color_purple
                                        }
                                    } else {
                                        id = R.string.thing_dp_control_color_blue
                                    }
                                } else {
                                    id = R.string.thing_dp_control_color_indigo
                                }
                            } else {
                                id = R.string.thing_dp_control_color_cyan
                            }
                        } else {
                            id = R.string.thing_dp_control_color_cyan_green
                        }
                    } else {
                        id = R.string.thing_dp_control_color_green
                    }
                } else {
                    id = R.string.thing_dp_control_color_yellow_green
                }
            } else {
                id = R.string.thing_dp_control_color_yellow
            }
        } else {
            id = R.string.thing_dp_control_color_orange
        }
        return context.getString(id)
    }

    override fun getLightColorRange(): IntArray {
        val hsv: FloatArray = floatArrayOf(0.0f, 1.0f, 1.0f)
        // Entry i holds the colour for hue i at full saturation and value, so hues 0 through 360
        // are all present, and indexes 0 and 360 are both red.
        val colors: IntArray = IntArray(361)
        for (i in 0 until 361){
            hsv[0] = i.toFloat()
            colors[i] = Color.HSVToColor(hsv)
        }
        return colors
    }

    override fun getStringColorHSV(hsvPoint: FloatArray, hsvValue: IntArray): String {
        return if (isNewColorData()) ColorUtil2.hsvToString(hsvValue) else ColorUtil2.hsvToRGBHSV(hsvPoint, hsvValue)
    }

    override fun isNewColorData(): Boolean {
        return newColorData
    }

    @Throws(JSONException::class)
    override fun getCommands(status: String): String {
        val strategyValue: String? = funcSchema.strategyValue
        // With no strategy, the status is sent as it is under this point's own id.
        if (strategyValue == null || strategyValue.length == 0) {
            val json = JSONObject()
            json.put(dpId, status)
            return json.toString()
        }
        // Fill the status into the strategy template and map its keys to the related dp ids
        val result = JSONObject()
        // Every "$" in the template is replaced by the raw status text before parsing, so a status
        // that breaks the JSON syntax makes this throw JSONException.
        val strategy: JSONObject = JSONObject(strategyValue.replace("\$", status))
        // For example, template {"a":"$"}, status "ff00" and a relation map from a to 24 give
        // {"24":"ff00"}. Template keys absent from the map, and map entries with no value in the
        // template, are dropped.
        for ((key, value) in funcSchema.relationDpIdMaps) {
            val dpValue: Any? = strategy.opt(key)
            if (value != null && dpValue != null) {
                result.putOpt(value.toString(), dpValue)
            }
        }
        return result.toString()
    }

}

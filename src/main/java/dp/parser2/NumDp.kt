/*
 * Wraps an integer data point described by a value schema, giving its range, step, scale and unit
 * and formatting the raw value for display. The unit text is resolved once at construction from
 * the displays map or the schema. formatValue then chooses a percent, scaled decimal or plain
 * integer form based on the show type and scale.
 */
package dp.parser2

import com.alibaba.fastjson.JSON
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.android.device.bean.ValueSchemaBean
import com.calverex.smart.dp.parser.api.INumDp
import com.calverex.smart.sdk.bean.ProductStandardConfig
import com.calverex.smart.uispecs.component.util.PercentUtils
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.pow

class NumDp(
    dpId: String,
    value: Int,
    displayTitle: String,
    dpShowType: String,
    schema: SchemaBean,
    standardSchema: ProductStandardConfig.FunctionSchemaBean?,
    displays: Map<String, String>
) : DpBase<Int>(dpId, value, displayTitle, "value", dpShowType, schema, standardSchema), INumDp {

    @JvmField
    val unit: String
    @JvmField
    val valueSchema: ValueSchemaBean = JSON.parseObject(schema.property, ValueSchemaBean::class.java)

    /**
     * Schema code "Temp" and prefix "dp_" give "dp_temp_unit".
     */
    fun buildKey(schemaCode: String, prefix: String): String = "${prefix}${schemaCode}_unit".lowercase()

    init {
        // The unit ends as an empty string when neither displays nor the schema supplies one.
        val unit = valueSchema.unit ?: ""
        // A configured unit text (quick-op first, then dp) takes precedence over the schema's unit
        this.unit = displays[buildKey(schema.code, "quickop_dp_")]
            ?: displays[buildKey(schema.code, "dp_")]
            ?: unit
    }

    @Throws(JSONException::class)
    override fun getCommands(value: Int): String {
        return buildCommand((value as Number).toInt())
    }

    override fun getDisplayStatus(): String {
        return formatValue()
    }

    override fun getDisplayStatusForQuickOp(): String {
        return formatValue()
    }

    override fun getMax(): Int {
        return valueSchema.max
    }

    override fun getMin(): Int {
        return valueSchema.min
    }

    override fun getScale(): Int {
        return valueSchema.scale
    }

    override fun getStep(): Int {
        return valueSchema.getStep()
    }

    override fun getUnit(): String {
        return unit
    }

    @Throws(JSONException::class)
    fun buildCommand(value: Int): String {
        val json = JSONObject()
        json.put(dpId, value)
        return json.toString()
    }

    fun formatValue(): String {
        val value = (getValue() as Number).toInt()
        // Both percent show types ignore the unit and the scale, and let PercentUtils map the
        // value against min and max.
        if (getDpShowType() == "percent") {
            return "${PercentUtils.valueToPercent(value, getMin(), getMax())}%"
        }
        if (getDpShowType() == "percent1") {
            return "${PercentUtils.valueToPercentFromOne(value, getMin(), getMax())}%"
        }
        if (getScale() > 0) {
            // The raw integer is divided by 10 to the power of the scale, so value 235 with scale
            // 1 and unit "°C" becomes "23.5°C". It is printed with the default locale's decimal
            // separator.
            return "${String.format("%.${getScale()}f", value / 10.0.pow(getScale().toDouble()))}$unit"
        }
        return "${value}$unit"
    }
}

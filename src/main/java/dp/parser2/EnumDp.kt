/*
 * Wraps an enum data point whose allowed values come from the schema's property JSON. Construction
 * parses that range and pairs each value with a display name, so names and range share positions.
 * Status text is looked up in displays by keys built from a prefix, the schema code and the value.
 */
package dp.parser2

import com.alibaba.fastjson.JSON
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.dp.parser.api.IEnumDp
import com.calverex.smart.dp.parser.bean.EnumSchemaExt
import com.calverex.smart.sdk.bean.ProductStandardConfig

class EnumDp(dpId: String, value: String, displayTitle: String, dpShowType: String, schema: SchemaBean, standardSchema: ProductStandardConfig.FunctionSchemaBean?, displays: Map<String, String>) : DpBase<String>(dpId, value, displayTitle, "enum", dpShowType, schema, standardSchema), IEnumDp {
    @JvmField
    val displays: Map<String, String>
    @JvmField
    val names: ArrayList<String> = ArrayList<String>()
    @JvmField
    val range: ArrayList<String> = ArrayList<String>()

    override fun getCommands(value: String): String {
        return super<IEnumDp>.getCommands(value)
    }

    /**
     * Schema code "Mode", value "Auto" and prefix "dp_" give "dp_mode_auto"; the whole key,
     * including the value, is lowercased.
     */
    fun buildKey(value: String, prefix: String): String {
        var sb: StringBuilder = StringBuilder()
        sb.append(prefix).append(getSchema().code).append("_").append(value)
        return sb.toString().lowercase()
    }

    override fun getDisplayStatus(): String {
        val key: String = buildKey(getValue(), "dp_")
        // Unlike the quick-op variant, a missing entry yields an empty string rather than the key.
        return displays[key] ?: ""
    }

    override fun getDisplayStatusForQuickOp(): String {
        val key: String = buildKey(getValue(), "quickop_dp_")
        return displays[key] ?: key
    }

    override fun getNames(): List<String> {
        return names
    }

    override fun getRange(): List<String> {
        return range
    }

    /**
     * Runs after the names and range initializers above, so both lists already exist. displays
     * must be assigned first because the loop below reads it.
     */
    init {
        this.displays = displays
        var enumSchemaBean: EnumSchemaExt? = JSON.parseObject(schema.property, EnumSchemaExt::class.java)
        if (enumSchemaBean != null) {
            // If the property does not parse into an object, range and names both stay empty.
            range.addAll(enumSchemaBean.range)
        }
        // Each range value is named by its quick-op display text, or by its key when none is configured
        val iterator: Iterator<String> = range.iterator()
        while (iterator.hasNext()) {
            val next: String = iterator.next()
            val key: String = buildKey(next, "quickop_dp_")
            names.add(displays[key] ?: key)
        }
    }
}

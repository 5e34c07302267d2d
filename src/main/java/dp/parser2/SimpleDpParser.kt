/*
 * Wraps one data point's id, raw value and schema, answering the IDpParser queries with fixed
 * defaults, while createDp builds a typed DpBase picked by the schema type. The raw value's
 * runtime class must match that type: "value" needs an Int, "enum" and "string" need a String, and
 * "bool" needs a Boolean. A mismatch, an unknown type or a thrown exception gives null.
 */
package dp.parser2

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.dp.parser.api.IDpParser
import com.calverex.smart.dp.parser.bean.NoValue
import com.calverex.smart.dp.parser.bean.SchemaExt
import com.calverex.smart.sdk.bean.ProductStandardConfig
import java.util.Locale

class SimpleDpParser constructor(
    private val dpId: String,
    value: Any?,
    private val schema: SchemaBean,
    private val standardSchema: ProductStandardConfig.FunctionSchemaBean?,
    private val schemaExt: SchemaExt?,
    private val displays: Map<String, String>
) : IDpParser<Any> {

    private val currentValue: Any? = value

    override fun getDpId() = dpId
    override fun getSchema() = schema
    override fun getStandardSchema() = standardSchema
    override fun getType() = schema.schemaType
    /**
     * An absent raw value is reported as a NoValue instance, so callers never get null here.
     */
    override fun getValue() = currentValue ?: NoValue()
    override fun getDisplayTitle() = ""
    override fun getDisplayStatus() = ""
    override fun getDisplayStatusForQuickOp() = ""
    override fun getIconFont(): String? = null
    override fun getCommands(status: Any) = ""
    /**
     * Falls back to "plain" when there is no schemaExt or its inputType is null; createDp applies
     * the same rule.
     */
    override fun getDpShowType() = schemaExt?.inputType ?: "plain"

    fun createDp(): DpBase<Any>? {
        try {
            val code = schema.code

            // Locale.ROOT keeps the key independent of the device language, so code "Power" always
            // becomes "quickop_dp_power".
            val nameByQuickOp = ("quickop_dp_$code").lowercase(Locale.ROOT)
            // Lookup order is the display entry keyed by dpId, then the quick-op key, then the
            // schema name; empty display strings are skipped like missing ones.
            val name =
                displays[dpId]?.takeIf { it.isNotEmpty() } ?: displays[nameByQuickOp]?.takeIf { it.isNotEmpty() }
                    ?: schema.name

            val showType = schemaExt?.inputType ?: "plain"
            return when (schema.schemaType) {
                "value" -> if (currentValue is Int) {
                    // Only an Int matches, so a Long or Double value for a numeric schema yields
                    // null.
                    NumDp(dpId, currentValue, name, showType, schema, standardSchema, displays)
                } else {
                    null
                }

                "enum" -> if (currentValue is String) {
                    EnumDp(dpId, currentValue, name, showType, schema, standardSchema, displays)
                } else {
                    null
                }

                "bool" -> if (currentValue is Boolean) {
                    BoolDp(dpId, currentValue, name, showType, schema, standardSchema, displays)
                } else null

                "string" -> {
                    if (currentValue is String) {
                        // The standard code wins over the device schema code when deciding whether
                        // this is a colour DP.
                        val standardCode = standardSchema?.standardCode ?: schema.code
                        if (standardCode == "colour_data" || standardCode == "colour_data_v2") {
                            // A colour DP needs the standard schema; without one this yields null.
                            standardSchema?.let {
                                // The last argument is true only for "colour_data_v2".
                                LightDp(dpId, currentValue, name, showType, schema, it, standardCode == "colour_data_v2")
                            }
                        } else {
                            StringDp(dpId, currentValue, name, showType, schema, standardSchema)
                        }
                    } else null
                }

                else -> null
            }
        } catch (e: Exception) {
            // Any exception from building a DP is logged and turned into the null returned below.
            L.e("SimpleDp", e.message)
            e.printStackTrace()
        }
        return null
    }
}

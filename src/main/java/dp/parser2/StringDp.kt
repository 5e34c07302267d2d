/*
 * Models a string data point and turns a requested status into a command JSON string. Without a
 * strategy it sends the status under its own dpId. With a strategy it fills the template and
 * renames the template's keys through relationDpIdMaps.
 */
package dp.parser2

import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.dp.parser.api.IStringDp
import com.calverex.smart.sdk.bean.ProductStandardConfig
import org.json.JSONObject

internal class StringDp(
    dpId: String,
    current: String,
    name: String,
    showType: String,
    schema: SchemaBean,
    private val funcSchema: ProductStandardConfig.FunctionSchemaBean?
) : DpBase<String>(
    dpId, current, name, "string", showType, schema, funcSchema
), IStringDp {
    override fun getDisplayStatus() = ""
    override fun getDisplayStatusForQuickOp() = ""
    override fun getCommands(status: String): String {
        val strategy = funcSchema?.strategyValue
        // Example: dpId "5" with status "abc" gives {"5":"abc"}.
        return if (strategy.isNullOrEmpty()) {
            JSONObject().apply {
                put(dpId, status)
            }.toString()
        } else {
            val out = JSONObject()
            // Every "$" in the strategy template becomes the JSON-escaped status before
            // parsing.
            val escaped = JSONObject.quote(status).let { it.substring(1, it.length - 1) }
            // A template that is still not valid JSON after substitution throws JSONException out
            // of this method.
            val input = JSONObject(strategy.replace("$", escaped))

            // Entries are kept only when both the mapped target id and the template's value for
            // that key are non-null; template keys absent from the map are dropped.
            funcSchema!!.relationDpIdMaps.forEach {
                val k = (it.key as String)
                val v = it.value
                val value = input.opt(k)
                if (v != null && value != null) {
                    out.putOpt(v.toString(), value)
                }
            }
            out.toString()
        }
    }
}

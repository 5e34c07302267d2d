/*
 * Wraps a boolean data point so it can be sent as a JSON command and shown as text looked up in a
 * displays map. Each lookup key is built from a prefix, the schema code and an "_on" or "_off"
 * suffix, then lowercased.
 */
package dp.parser2

import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.dp.parser.api.IBoolDp
import com.calverex.smart.sdk.bean.ProductStandardConfig
import org.json.JSONException
import org.json.JSONObject

class BoolDp(dpId: String, value: Boolean, displayTitle: String, dpShowType: String, schema: SchemaBean, standardSchema: ProductStandardConfig.FunctionSchemaBean?, displays: Map<String, String>) : DpBase<Boolean>(dpId, value, displayTitle, "bool", dpShowType, schema, standardSchema), IBoolDp {
    /**
     * Holds the text for each lookup key, such as "dp_light_on"; when a key is missing, the caller
     * decides between an empty string and the key itself.
     */
    @JvmField
    val displays: Map<String, String> = displays

    @Throws(JSONException::class)
    override fun getCommands(value: Boolean): String {
        return buildCommand((value as Boolean?)!!)
    }

    @Throws(JSONException::class)
    fun buildCommand(value: Boolean): String {
        // For dpId "1" and true this returns {"1":true}.
        val json = JSONObject()
        json.put(dpId, value)
        return json.toString()
    }

    override fun getDisplayMessageForStatus(value: Boolean): String {
        // Falls back to the key itself, unlike getDisplayStatus, so this never returns an empty
        // string.
        val key: String = buildKey("quickop_dp_", value)
        return displays[key] ?: key
    }

    override fun getDisplayStatus(): String {
        val key: String = buildKey("dp_", getValue() as Boolean)
        return displays[key] ?: ""
    }

    override fun getDisplayStatusForQuickOp(): String {
        val key: String = buildKey("quickop_dp_", getValue() as Boolean)
        return displays[key] ?: ""
    }

    fun buildKey(prefix: String, status: Boolean): String {
        var sb: StringBuilder = StringBuilder()
        sb.append(prefix).append(getSchema().code)
        sb.append(if ((status)) "_on" else "_off")
        // Schema code "Switch" and false give "dp_switch_off"; the prefix is lowercased along with
        // the code.
        return sb.toString().lowercase()
    }
}

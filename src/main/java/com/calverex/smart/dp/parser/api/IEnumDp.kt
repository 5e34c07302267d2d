/*
 * Parser for an enum data point whose allowed values come from getRange.
 */
package com.calverex.smart.dp.parser.api

import org.json.JSONObject

public interface IEnumDp : IDpParser<String> {
    fun getRange(): List<String>
    fun getNames(): List<String>

    /**
     * Builds a one-key JSON command. For example, dpId "3" with status "low" gives {"3":"low"}.
     */
    override fun getCommands(status:String): String {
        val jsonObject =JSONObject()
        jsonObject.put(getDpId(),status)
        return jsonObject.toString()
    }
}

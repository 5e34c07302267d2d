/*
 * Immutable filter parameters whose toString returns JSON object text instead of the data class
 * default.
 */
package com.calverex.smart.scene.model.home

import androidx.annotation.Keep
import java.util.Arrays
import org.json.JSONObject

@Keep
data class SelectionsParams(
    val relationId:Long, val roomIds:List<String>, val categories:List<String>, val needUnboundRoom:Boolean
){
    override fun toString(): String {
        return JSONObject().also { json ->
            json.put("relationId", relationId)
            // Each list is put in as its Arrays.toString text, such as "[r1, r2]", so the JSON
            // value is a string, not a JSON array.
            json.put("roomIds",Arrays.toString(roomIds.toTypedArray()))
            json.put("categories",Arrays.toString(categories.toTypedArray()))
            json.put("needUnboundRoom", needUnboundRoom)
        }.toString()
    }
}

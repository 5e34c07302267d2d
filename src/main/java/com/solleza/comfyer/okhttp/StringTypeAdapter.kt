/*
 * Gson adapter for strings that reads a JSON null as an empty string, so strings parsed with it
 * are never null. Writing passes values and nulls through unchanged.
 */
package com.solleza.comfyer.okhttp

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * json string数据类型处理
 */
class StringTypeAdapter : TypeAdapter<String>() {

    override fun write(out: JsonWriter?, value: String?) {
        if (value == null) {
            out?.nullValue()
            return
        }
        out?.value(value)
    }

    override fun read(`in`: JsonReader): String {
        if (`in`.peek() == JsonToken.NULL) {
            `in`.nextNull()
            return ""
        }
        return `in`.nextString()
    }
}

/*
 * Gson adapter for String values that reads a JSON null as an empty string, while writing still
 * emits null for a null value.
 */
package com.solleza.hw.core.http

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 字符串空数据过滤，null读取为空字符串
 */
class StringTypeAdapter : TypeAdapter<String>() {
    override fun read(reader: JsonReader): String {
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            ""
        } else {
            // nextString also accepts a JSON number and returns its text, so 12 reads as "12".
            reader.nextString()
        }
    }

    override fun write(writer: JsonWriter?, text: String?) {
        if (text == null) {
            writer?.nullValue()
        } else {
            writer?.value(text)
        }
    }
}

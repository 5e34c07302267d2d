/*
 * Turns JSON text into typed Kotlin objects with Gson, and reified type parameters keep generic
 * types intact. Each call builds a new Gson and returns null rather than throwing when parsing
 * fails.
 */
package com.solleza.comfyer.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

open class JsonUtils {
    /**
     * Json串转 实体类
     * """{"userName":"Tom"}"""
     */
    inline fun <reified T>fromJson(json: String): T?
    {
        try
        {
            // The anonymous TypeToken subclass records T's full generic type, so List<String> is
            // not erased to List.
            val  type: Type  = object : TypeToken<T>() {}.type
            return Gson().fromJson<T>(json, type)
        }
        catch (e: java.lang.Exception) {
            // Any exception, such as malformed JSON, lands here and the method returns null.
            println("try exception,"+e.message)
        }
        return null
    }

    /**
     * Json串转 实体类集合
     * """{"userName":"Tom"},{"userName":"Mike"},{"userName":"Lily"}"""""
     */
    inline fun <reified T>fromJson2List(json: String):List<T>?
    {
        try
        {
            val  type: Type  = object : TypeToken<List<T>>() {}.type
            return Gson().fromJson(json, type)
        }
        catch (e: java.lang.Exception){
            println("try exception,"+e.message)
        }
        return null
    }
}

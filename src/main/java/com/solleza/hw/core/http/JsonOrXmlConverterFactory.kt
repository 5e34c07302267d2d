/*
 * Picks a response converter for each Retrofit method from its ResponseFormat annotation. A format
 * equal to "xml", ignoring case, uses SimpleXML, and any other value, including the default
 * "json", uses Gson.
 */
package com.solleza.hw.core.http

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

/**
 * 统一支持json以及xml返回的Factory
 */
class JsonOrXmlConverterFactory : Converter.Factory() {
    /**
     * Both delegate factories are created once per instance and reused for every method.
     */
    private val xmlFactory: Converter.Factory
    private val jsonFactory: Converter.Factory

    init {
        xmlFactory = SimpleXmlConverterFactory.create()
        jsonFactory = GsonConverterFactory.create()
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // 若发现ResponseFormat的注解，根据format决定返回Json或xml解析器
        for (annotation in annotations) {
            // If no annotation matches, the loop ends and null is returned, which lets Retrofit
            // try the next registered converter factory.
            if (annotation is ResponseFormat) {
                return if (annotation.format.equals("xml", ignoreCase = true)) {
                    xmlFactory.responseBodyConverter(type, annotations, retrofit)
                } else {
                    jsonFactory.responseBodyConverter(type, annotations, retrofit)
                }
            }
        }
        // 若未发现ResponseFormat的注解，返回null
        return null
    }

    companion object {
        fun create(): JsonOrXmlConverterFactory {
            return JsonOrXmlConverterFactory()
        }
    }
}

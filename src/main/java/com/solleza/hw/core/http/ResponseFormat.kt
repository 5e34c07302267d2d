package com.solleza.hw.core.http

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 注解在方法上，可指定返回值是JSON ｜ XML 来指定相应的解析器
 * 默认是json
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ResponseFormat(
    val format: String = "json"
)

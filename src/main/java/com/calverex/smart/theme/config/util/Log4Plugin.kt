/*
 * Console printing helpers: one writes raw text, and the others add a label before a config string
 * or a bean serialized to JSON with fastjson.
 */
@file:JvmName("Log4Plugin")

package com.calverex.smart.theme.config.util

import com.alibaba.fastjson.JSON
import com.calverex.smart.theme.config.bean.ThemeConfigBean

fun p(log: String) {
    println(log)
}

fun printByteCodeBeanInstance(instance: ThemeConfigBean) {
    println("Use ThemeConfigBeanHolder.INSTANCE.\n " + JSON.toJSONString(instance))
}

fun printConfig(cfg: String){
    println("Use configJson.\n " + cfg)
}

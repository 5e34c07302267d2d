/*
 * Copies a data class instance by reflection: it reads the property named after each
 * primary-constructor parameter and calls that constructor again with the values. A parameter
 * whose declared type is itself a data class is copied recursively. Objects that are not data
 * classes come back unchanged.
 */
package com.calverex.smart.theme.config.util

import kotlin.reflect.KClass
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible

@Suppress("UNCHECKED_CAST")
fun <T : Any> T.deepCopy(): T {
    val useObj = this
    val kClass = useObj::class
    if (!kClass.isData) return useObj

    val primaryConstructor = kClass.primaryConstructor!!

    val args = primaryConstructor.parameters.map { parameter ->
        val property = (kClass as KClass<T>).memberProperties.first { it.name == parameter.name }
        property.isAccessible = true
        val value = property.get(useObj)

        // 如果是data class，递归拷贝，否则直接用原值
        val newValue = if (value != null && parameter.type.classifier.let { (it as? KClass<*>)?.isData == true }) {
            value.deepCopy()
        } else {
            value
        }
        parameter to newValue
    }.toMap()

    return primaryConstructor.callBy(args)
}

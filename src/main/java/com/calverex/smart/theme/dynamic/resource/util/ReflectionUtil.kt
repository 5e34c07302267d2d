/*
 * Reads, writes and invokes members by name through Java reflection, including private members
 * declared on superclasses. The two lookup methods start at the object's runtime class and walk up
 * toward Object, returning the first declared match. The accessor methods build on those lookups
 * and force accessibility before they get, set or invoke. A missing member, and most reflection
 * errors, come back as a null result or a silent no-op rather than an exception.
 */
package com.calverex.smart.theme.dynamic.resource.util

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtil {
    /**
     * Searches each class up to but not including Object, so a member declared only on Object is
     * never found, and a subclass field hides a superclass field with the same name.
     */
    fun getDeclaredField(any: Any, fieldName: String): Field? {
        var field: Field? = null
        var clazz: Class<*> = any.javaClass
        // Walk up the class hierarchy until the field is found
        while (clazz != Any::class.java) {
            try {
                field = clazz.getDeclaredField(fieldName)
                return field
            } catch (e: Exception) {
            }

            clazz = clazz.superclass as Class<*>
        }

        return null

    }

    /**
     * Parameter types must match the declaration exactly, so an Int parameter needs the primitive
     * class rather than the boxed Integer class.
     */
    fun getDeclaredMethod(any: Any, methodName: String, vararg parameterTypes: Class<*>): Method? {
        var method: Method? = null
        var clazz: Class<*> = any.javaClass
        // Walk up the class hierarchy until the method is found
        while (clazz != Any::class.java) {
            try {
                method = clazz.getDeclaredMethod(methodName, *parameterTypes)
                return method
            } catch (e: Exception) {
            }

            clazz = clazz.superclass as Class<*>
        }

        return null

    }

    /**
     * A null result means the field holds null, was not found or could not be read, and callers
     * cannot tell which.
     */
    fun getFieldValue(any: Any, fieldName: String): Any? {
        val field = getDeclaredField(any, fieldName)
        field?.setAccessible(true)
        try {
            return field?.get(any)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null

    }

    fun invokeMethod(any: Any, methodName: String, parameterTypes: Array<Class<*>>, parameters: Array<Any>): Any? {
        val method = getDeclaredMethod(any, methodName, *parameterTypes)
        method?.setAccessible(true)
        try {
            return method?.invoke(any, *parameters)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }

        return null

    }

    /**
     * If no field has this name, the call returns without any effect or error.
     */
    fun setFieldValue(any: Any, fieldName: String, value: Any?) {
        val field = getDeclaredField(any, fieldName)
        field?.setAccessible(true)
        try {
            field?.set(any, value)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

    }
}

/*
 * Stores typed values in the private SharedPreferences file "solleza". The preferences and editor
 * live in companion statics shared by the single instance, and initSp must run first, because
 * until then every safe call does nothing and getters return null. Each write commits
 * synchronously.
 */
package com.solleza.comfyer.utils

import android.content.Context
import android.content.SharedPreferences

class SPUtils private constructor(){

    /**
     * Only the first call opens the file, so later contexts are ignored. It returns this for
     * chaining, e.g. SPUtils.instance.initSp(ctx).put("k", 1).
     */
    fun initSp(context: Context):SPUtils{
        if(sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(FileName,Context.MODE_PRIVATE)
        if (editor == null)
            editor = sharedPreferences?.edit()
        return this
    }

    /**
     * The runtime type picks the setter, so put("n", 5) stores an Int while a Double such as 2.5
     * falls to else and is stored as the string "2.5".
     */
    fun put(key: String?, obj: Any) {
        when (obj) {
            is String -> {
                editor?.putString(key, obj as String)
            }
            is Int -> {
                editor?.putInt(key, obj as Int)
            }
            is Boolean -> {
                editor?.putBoolean(key, obj as Boolean)
            }
            is Float -> {
                editor?.putFloat(key, obj as Float)
            }
            is Long -> {
                editor?.putLong(key, obj as Long)
            }
            else -> {
                editor?.putString(key, obj.toString())
            }
        }
        // commit writes to disk on the calling thread, and its success result is ignored.
        editor?.commit()
    }

    /**
     * The default's type picks the getter, and SharedPreferences throws ClassCastException if the
     * stored type differs. A null or unsupported default reads the key as a string, giving null if
     * it is absent.
     */
    fun getValue(key: String?,defaultObject: Any?): Any? {

        when (defaultObject) {
            is String -> {
                return sharedPreferences?.getString(key, defaultObject as String)
            }
            is Int -> {
                return sharedPreferences?.getInt(key, defaultObject as Int)
            }
            is Boolean -> {
                return sharedPreferences?.getBoolean(key, defaultObject as Boolean)
            }
            is Float -> {
                return sharedPreferences?.getFloat(key, defaultObject as Float)
            }
            is Long -> {
                return sharedPreferences?.getLong(key, defaultObject as Long)
            }
            else -> return sharedPreferences?.getString(key, null)
        }
    }

    fun remove(key:String?) {
        editor?.remove(key)
        editor?.commit()
    }

    fun clear() {
        editor?.clear()
        editor?.commit()
    }

    fun contain(key:String?): Boolean? {
        return sharedPreferences?.contains(key)
    }

    /**
     * Null until initSp has run.
     */
    val all: Map<String, *>?
        get() = sharedPreferences?.getAll()

    companion object {
        private var FileName = "solleza"
        private var sharedPreferences: SharedPreferences? = null
        private var editor: SharedPreferences.Editor? = null

        @get:JvmName("instance")
        val instance: SPUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SPUtils()
        }
        fun getInstance() = instance
    }

}

/*
 * Offers one process-wide store of simple values in the private preferences file named by
 * FileName. The first access to instance runs init, which opens the file through the application
 * held by AppUtils. It keeps one preferences object and one editor in the companion. Every read
 * goes through the preferences, and every write, removal or clear goes through that editor and is
 * committed at once.
 */
package com.solleza.hw.core.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.LazyThreadSafetyMode

class SPUtils  private constructor() {
    companion object {
        @get:JvmName("instance")
        val instance: SPUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SPUtils()
        }
        fun getInstance(): SPUtils = instance

        private var FileName = "solleza"

        private var sharedPreferences: SharedPreferences? = null

        private var editor: SharedPreferences.Editor? = null

    }

    /**
     * AppUtils must already hold the application on first access, or the non-null assertion
     * throws.
     */
    init {

        if (sharedPreferences == null) {
            LogUtils.e("getApplication = ${AppUtils.instance.getApplication()}")
            val application = AppUtils.instance.getApplication()
            sharedPreferences = application!!.getSharedPreferences(
                FileName,
                Context.MODE_PRIVATE
            )
        }

        if (editor == null) {
            editor = sharedPreferences?.edit()
        }
    }


    /**
     * 清空数据
     */
    fun clear() {
        editor?.clear()
        editor?.commit()
    }

    /**
     * 查询某个key是否存在
     */
    fun contain(key: String?): Boolean? {
        return sharedPreferences?.contains(key)
    }

    /**
     * 返回所有键值对
     */
    fun getAll(): Map<String, *>? {
        return  sharedPreferences?.all
    }

    /**
     * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     *
     * @param key
     * @param defaultObject
     * @return
     */
    fun getValue(key: String?, defaultObject: Any?): Any? {
        // The type of the default picks the getter. getValue("n", 0) reads an Int, and a null or
        // other-typed default reads a String with null as its default.
        return if (defaultObject is String) {
            sharedPreferences?.getString(key, defaultObject)
        } else if (defaultObject is Int) {
            sharedPreferences?.getInt(key, defaultObject)
        } else if (defaultObject is Boolean) {
            sharedPreferences?.getBoolean(key, defaultObject)
        } else if (defaultObject is Float) {
            sharedPreferences?.getFloat(key, defaultObject)
        } else if (defaultObject is Long) {
            sharedPreferences?.getLong(key, defaultObject)
        } else {
            sharedPreferences?.getString(key, null)
        }
    }

    /**
     * 存入数据的准备，传入数据和 key 值，我们根据数据的类型调用相对应的 put 方法，注意 put 完毕，要调用 commit 方法才可以把数据 commit 到内存
     *
     * @param key
     * @param object
     */
    fun put(key: String?, `object`: Any) {
        // Values of any type other than the five handled here are stored as their toString text,
        // so a Double 1.0 comes back only as the String "1.0".
        if (`object` is String) {
            editor?.putString(key, `object`)
        } else if (`object` is Int) {
            editor?.putInt(key, `object`)
        } else if (`object` is Boolean) {
            editor?.putBoolean(key, `object`)
        } else if (`object` is Float) {
            editor?.putFloat(key, `object`)
        } else if (`object` is Long) {
            editor?.putLong(key, `object`)
        } else {
            editor?.putString(key, `object`.toString())
        }
        // commit writes synchronously on the calling thread, so each put returns only after the
        // file is saved.
        editor?.commit()
    }

    /**
     * 移除某个key 值已经对应的值
     *
     * @param key
     */
    fun remove(key: String?) {
        editor?.remove(key)
        editor?.commit()
    }
}

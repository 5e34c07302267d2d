package com.solleza.comfyer.vm.user

import com.calverex.smart.android.base.mmkv.manager.MMKVManager
import com.solleza.hw.core.base.BaseApplication

/** The app's own key/value settings, in the MMKV store "app_settings". */
class MMKVUtil private constructor(private val store: MMKVManager) {

    /** Removes [key]; reading it afterwards gives the caller's [defValue]. */
    fun remove(key: String, defValue: String) {
        // defValue plays no part here. Readers pass their own default.
        store.remove(key)
    }

    companion object {
        /**
         * Each call builds a new wrapper over the same named store.
         */
        fun instance() = MMKVUtil(MMKVManager(BaseApplication.getInstance(), "app_settings"))
    }
}

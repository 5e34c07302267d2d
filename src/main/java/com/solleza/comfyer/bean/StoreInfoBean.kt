/*
 * Holds one parsed node (key, text, child list, selection flag) and orders nodes by their text
 * without regard to case.
 */
package com.solleza.comfyer.bean

import java.util.Locale

data class StoreInfoBean(var uid: Int = 0,
                         var key: String? = null,
                         var str: String? = null,
                         var strLanguage: String? = null,
                         var list: ArrayList<StoreInfoBean>? = null,
                         var isSelect: Boolean = false,
                         var listJson: String? = null) : Comparable<StoreInfoBean?> {

    /**
     * A null other sorts before this bean, and blank text sorts before any non-blank text.
     */
    override fun compareTo(other: StoreInfoBean?): Int {
        if (other == null) {
            return 1
        }

        // When both sides are blank they compare equal.
        if (str.isNullOrEmpty() && other.str.isNullOrEmpty()) {
            return 0
        } else if (str.isNullOrEmpty()) {
            return -1
        } else if (other.str.isNullOrEmpty()) {
            return 1
        }

        // Both texts are upper-cased with Locale.ROOT before comparing, so "apple" and "Apple"
        // return 0.
        return this.str!!.uppercase(Locale.ROOT).compareTo(other.str!!.uppercase(Locale.ROOT))
    }
}

/*
 * Carries nullable product fields plus two flags: whetherHasAuth starts true and support5G starts
 * false. toString prints all five fields.
 */
package com.calverex.smart.activator.core.kit.bean

import java.io.Serializable

class ProductInfoBean : Serializable {
    var name: String? = null
    var icon: String? = null
    var whetherHasAuth: Boolean = true
    var support5G: Boolean = false
    var productId: String? = null

    override fun toString(): String {
        return "ProductInfoBean(name=$name, icon=$icon, whetherHasAuth=$whetherHasAuth, support5G=$support5G, productId=$productId)"
    }
}

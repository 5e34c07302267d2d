// Stand-in for the SDK's dynamic-resource API: a hook that sees each inflated view of its type
// with the attributes it was inflated from.
package com.calverex.android.dynamic_resource_api

import android.util.AttributeSet
import android.view.View

interface ViewAttributesTransformer {
    fun transform(view: View?, attrs: AttributeSet?): View?

    fun getViewType(): Class<out View>
}

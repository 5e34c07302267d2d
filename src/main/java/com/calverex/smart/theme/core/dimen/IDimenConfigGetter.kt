/*
 * Contract for reading theme dimensions as floats, by key or DimenType.
 */
package com.calverex.smart.theme.core.dimen

import com.calverex.smart.theme.config.type.DimenType

interface IDimenConfigGetter {
    fun getDimen(dimenName: String): Float

    fun getDimen(dimenType: DimenType): Float
}

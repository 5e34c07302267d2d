/*
 * Reads theme dimension values as floats from ThemeConfig. A DimenType is looked up by its enum
 * constant name.
 */
package com.calverex.smart.theme.core.dimen

import com.calverex.smart.theme.config.ThemeConfig
import com.calverex.smart.theme.config.type.DimenType

internal object DimenConfigGetter: IDimenConfigGetter{
    override fun getDimen(dimenName: String): Float {
        return ThemeConfig.getDimen(dimenName)
    }

    override fun getDimen(dimenType: DimenType): Float {
        // The constant name is passed unchanged, so config keys must match it exactly, including
        // case.
        return ThemeConfig.getDimen(dimenType.name)
    }
}

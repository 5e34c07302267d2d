/*
 * Exposes theme loading as a registered service. Both overloads load the theme configuration
 * through ThemeConfig first and then open the dynamic theme, so the view transformer is registered
 * only after the configuration is in place.
 */
package com.calverex.smart.theme.dynamic.resource

import com.calverex.smart.theme.config.ThemeConfig
import com.calverex.smart.theme.dynamic.resource.api.AbsThemeDynamicResourceService
import com.calverex.smart.thingmodule_annotation.ThingService

@ThingService("com.calverex.smart.theme.dynamic.resource.api.AbsThemeDynamicResourceService")
class ThemeDynamicResourceServiceImpl : AbsThemeDynamicResourceService() {

    /**
     * The two-argument overload forces use of the config JSON.
     */
    override fun loadThemeConfig(configJson: String?, useDefaultTheme: Boolean) {
        loadThemeConfig(configJson, useDefaultTheme, true)
    }

    override fun loadThemeConfig(
        configJson: String?,
        useDefaultTheme: Boolean,
        forceUseConfigJson: Boolean
    ) {
        ThemeConfig.loadTheme(configJson, useDefaultTheme, forceUseConfigJson)
        ThemeDynamicResource.openDynamicTheme()
    }
}

package com.calverex.smart.theme.dynamic.resource.api

import com.calverex.smart.api.service.MicroService

import kotlin.ReplaceWith

/**
 * you should known that it is a config interface of theme module ,
 * change resource or not can be controlled by this interface ,
 * client should override this to config your change strategy.
 */
abstract class AbsThemeDynamicResourceService : MicroService() {

    /**
     * this interface will load resource config , if yes , that can change the resources if exist , otherwise , that will resolve the resource by the app standard
     *
     * ps ：please give default theme with config ，
     * or give the theme directly with theme json which you will use , and overwrite the use default theme
     * @param configJson config for resource
     * @param useDefaultTheme use default config or not
     */
    @Deprecated("no longer recommended", ReplaceWith("loadThemeConfig(configJson: String?, useDefaultTheme: Boolean, forceUseConfigJson: Boolean)"))
    abstract fun loadThemeConfig(configJson: String?, useDefaultTheme: Boolean)

    /**
     * this interface will load resource config , if yes , that can change the resources if exist , otherwise , that will resolve the resource by the app standard
     *
     * ps ：please give default theme with config ，
     * @param configJson config for resource
     * @param useDefaultTheme use default config or not
     * @param forceUseConfigJson force use configJson or self theme json
     */
    abstract fun loadThemeConfig(configJson: String?, useDefaultTheme: Boolean, forceUseConfigJson: Boolean)
}

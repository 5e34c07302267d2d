/*
 * Holds the home scene list endpoint as a path and version pair; the fusion request joins them
 * version first.
 */
package com.calverex.smart.scene.lib.service

import com.calverex.smart.scene.api.service.IRestfulUrlConfig

object SceneRestfulUrlConfig : IRestfulUrlConfig {
    /**
     * api.getHomeSceneAllByType
     * path:apiVersion
     */
    override var getHomeSceneAllByType: Pair<String, String> = Pair("/m/scene/homepage/rule/list", "/v1.0")
}

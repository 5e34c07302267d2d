package com.calverex.smart.scene.api.service

/**
 * Holds an endpoint definition as a Pair of strings, which an implementation may reassign.
 */
interface IRestfulUrlConfig {

    /**
     * Obtain home information (scene collection)
     */
    var getHomeSceneAllByType: Pair<String, String>

}

package com.calverex.smart.scene.api.service

import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.scene.model.RecommendScene
import com.calverex.smart.scene.model.ext.ProductUrl
import com.calverex.smart.scene.model.ext.PublicProductUrl
import com.calverex.smart.scene.model.recommend.AIGCRecommendScene
import com.calverex.smart.scene.model.recommend.AIGCRecommendSceneAddResult
import com.calverex.smart.scene.model.recommend.DeviceRecommendScene
import com.calverex.smart.scene.model.recommend.RecommendPlainScene

/**
 * Scene recommendation operations for a home identified by relationId; every result is delivered
 * through the nullable callback rather than returned.
 */
interface IRecommendService {

    /**
     * Kept only for existing callers; new code should use the unified query that also takes a
     * recommendation source.
     */
    @Deprecated(
        message = "not recommend to use",
        replaceWith = ReplaceWith(
            "getUnifiedRecommendAll(relationId, source, size, withAdded, devId, callback)"
        )
    )
    fun getRecommendAll(
        relationId: Long,
        callback: IResultCallback<List<RecommendScene>>?
    )

    /**
     * Unified interface for obtaining recommendation scenarios
     * @param relationId: family ID
     * @param source: Recommendation source marker
     * @param size: Number of recommended items, default 10
     * @param withAdded: Whether to include recommended scenarios added
     * @param devId: Device ID
     * @param callback: Callback
     */
    @Deprecated(
        message = "not recommend to use",
        replaceWith = ReplaceWith(
            "getUnifiedRecommendAll(relationId, source, size, withAdded, devId, recommendSource, callback)"
        )
    )
    /**
     * Without recommendSource this overload can't ask for a particular source such as AIGC, so the
     * overload that takes it replaces it.
     */
    fun getUnifiedRecommendAll(
        relationId: Long,
        source: String,
        size: Int = 10,
        withAdded: Boolean = false,
        devId: String?,
        callback: IResultCallback<List<RecommendScene>>?
    )

    /**
     * @param recommendSource recommendation source, e.g. AIGC
     */
    fun getUnifiedRecommendAll(
        relationId: Long,
        source: String,
        size: Int = 10,
        withAdded: Boolean = false,
        devId: String?,
        recommendSource: String,
        callback: IResultCallback<List<RecommendScene>>?
    )

    /**
     * Obtain recommendation scenarios based on device ID
     * @param relationId: family ID
     * @param deviceId: device ID
     * @param size: size of records
     * @param callback: callback
     */
    fun getRecommendsByDevice(relationId: Long, deviceId: String, size: Int, callback: IResultCallback<List<RecommendScene>>?)

    /**
     * Get AI recommendation scenarios based on business standards and device scenarios
     * @param deviceIds: device IDs
     * @param size: size of records
     * @param os: platform type
     * @param from: frontend scenario mapping platform, recommended range for AI
     * @param callback: callback
     */
    fun getRecommendsByDevices(relationId: Long, deviceIds: String, size: Int? = null, os: String? = "Android", from: String? = null, recommendSource: String? = null, callback: IResultCallback<AIGCRecommendScene>?)

    /**
     * Loads a single recommended scene by its sceneId within the given home.
     */
    fun requestRecommendDetail(relationId: Long, sceneId: String, callback: IResultCallback<RecommendScene>?)

    fun getHomeRecommend(relationId: Long, callback: IResultCallback<List<RecommendScene>>?)

    /**
     * site is passed through unchanged with productId to select the public product URL.
     */
    fun getProductUrl(relationId: Long, productId: String, site: String, callback: IResultCallback<PublicProductUrl>?)

    /**
     * Obtain device type scenario information
     * @param devIds: device ids
     * @param from: available "panel"
     */
    fun requestRecommendSceneWithDevList(relationId: Long, devIds: String, from: String? = null, callback: IResultCallback<DeviceRecommendScene>?)

    /**
     * Button panel introduces device type recommendation scenarios
     * devIds: Device List
     * source: 1 application side
     */
    fun requestRecommendSceneWithDeviceIds(relationId: Long, devIds: String, source: Int, callback: IResultCallback<ArrayList<RecommendPlainScene>>)

    /**
     * Same parameters as getProductUrl, but the result is a ProductUrl instead of a
     * PublicProductUrl.
     */
    fun getOemProductUrl(relationId: Long, productId: String, site: String, callback: IResultCallback<ProductUrl>?)

    /**
     * Kept for compatibility only; the deprecation message says the service behind it is no longer
     * provided.
     */
    @Deprecated(message = "The business is offline and services are no longer provided.")
    fun getCollectAll(relationId: Long, callback: IResultCallback<List<RecommendScene>>?)

    /**
     * recommendation.logic
     * @param sceneId scene template ID
     * @param action save、share、try
     */
    fun handleRecommend(relationId: Long, sceneId: String, action: String = "save",sceneData:NormalScene?, callback: IResultCallback<Boolean>?)

    /**
     * Add recommended scenario
     * @param relationId: family ID
     * @param devId: device ID
     * @param templateId: scenario template ID
     */
    fun addRecommendScene(relationId: Long, devId: String, templateId: String, callback: IResultCallback<AIGCRecommendSceneAddResult>?)

    /**
     * Batch adding recommended scenarios
     * @param relationId: family ID
     * @param devId: device ID
     * @param templateIds: scenario template IDs
     */
    fun batchAddRecommendScenes(relationId: Long, devId: String, templateIds: String, callback: IResultCallback<Boolean>?)

    /**
     * Recommendation scenario matching raw material
     * @param relationId: family ID
     */
    @Deprecated(message = "There is no need to call it from 5.10.0 onwards and it is no longer needed.")
    fun requireRecommendMatch(relationId: Long, callback: IResultCallback<Boolean>?)

    /**
     * Recommended scenario two matching
     * @param relationId: family ID
     */
    @Deprecated(message = "There is no need to call it from 5.10.0 onwards and it is no longer needed.")
    fun requireRecommendMatchTwo(relationId: Long, callback: IResultCallback<Boolean>?)

    /**
     * Unlike business logic interface
     * @param recommendId: recommendation id
     */
    fun unlikeRecommend(relationId: Long, recommendId: Long, callback: IResultCallback<Boolean>?)

    /**
     * Dislike business logic interface
     * @param recommendId: recommendation id
     */
    fun dislikeRecommend(relationId: Long, recommendId: String, recommendSource: String, callback: IResultCallback<Boolean>?)

    /**
     * Part of the service lifecycle; callers invoke it once they no longer need the service.
     */
    fun onDestroy()
}

package com.calverex.smart.scene.lib.service

import com.alibaba.fastjson.JSONObject
import com.calverex.smart.android.network.fusion.FusionApiParams
import com.calverex.smart.android.network.fusion.FusionBusiness
import com.calverex.smart.scene.model.FusionPageNormalScenes

/**
 * @desc Fusion query
 */
class SceneFusionBusiness : FusionBusiness() {
    /**
     * Gets the home scenario list by type
     * @param relationId Home ID, sent as the X-gid header
     * @param sceneType Scene type, sent as ruleGenre
     * @param page Page offset, left out of the query when null
     * @param pageSize Number of items per page, left out of the query when null
     */
    fun getHomeSceneListByType(
        relationId: Long,
        sceneType: Int,
        page: Int?,
        pageSize: Int?,
        listener: ResultListener<FusionPageNormalScenes>
    ) {
        // The URL is built as version then path, because the pair holds path first and version
        // second; with the default pair this gives "/v1.0/m/scene/homepage/rule/list".
        val apiParams = FusionApiParams(
            SceneRestfulUrlConfig.getHomeSceneAllByType.second + SceneRestfulUrlConfig.getHomeSceneAllByType.first
        )
        apiParams.setHttpMethod("GET")
        // A linked map keeps ruleGenre, offset and limit in insertion order in the serialized
        // query.
        val queryBody = linkedMapOf<String, Any>()
        queryBody["ruleGenre"] = sceneType
        page?.let { queryBody["offset"] = it }
        pageSize?.let { queryBody["limit"] = it }
        // The filters are nested under a single "rulePageQuery" key rather than sent as flat query
        // parameters.
        val query = JSONObject().apply { put("rulePageQuery", queryBody) }
        apiParams.setQueryParams(query)
        // The home id goes in a header, not in the query.
        val header = JSONObject().apply { put("X-gid", relationId) }
        apiParams.setHeaderParams(header)
        asyncRequest(
            apiParams,
            FusionPageNormalScenes::class.java,
            listener
        )
    }

}

/*
 * Wraps the scene-related server calls for the app. Almost every public method builds an ApiParams
 * from a name/version pair in SceneAtopUrlConfig, optionally marks it as needing a session,
 * attaches the home id and any post fields, and hands it, together with a result class and the
 * caller's ResultListener, to asyncRequest, asyncArrayList or asyncRequestBoolean. Results and
 * failures reach callers only through that listener; no public method returns a value. The class's
 * one piece of state is categoryId2DeviceGroups, which the private device-list request fills on
 * success before it notifies its listener. As a result, getActionDeviceAll and
 * getConditionDeviceAll both update that map as a side effect.
 */
package com.calverex.smart.scene.lib.service

import com.alibaba.fastjson.JSON
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.ThingApiParams
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.model.FusionPageNormalScenes
import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.scene.model.RecommendScene
import com.calverex.smart.scene.model.action.LinkLightScene
import com.calverex.smart.scene.model.action.SMSServiceInfo
import com.calverex.smart.scene.model.action.ServiceInfo
import com.calverex.smart.scene.model.action.ServiceLeftTime
import com.calverex.smart.scene.model.action.VoiceServiceInfo
import com.calverex.smart.scene.model.condition.ConditionItemDetail
import com.calverex.smart.scene.model.condition.ConditionItemList
import com.calverex.smart.scene.model.condition.GeoPermissionProperty
import com.calverex.smart.scene.model.condition.LocationCity
import com.calverex.smart.scene.model.device.ActionDeviceDataPointList
import com.calverex.smart.scene.model.device.ActionDeviceGroupId
import com.calverex.smart.scene.model.device.FaceDeviceMember
import com.calverex.smart.scene.model.device.StandardSceneInfo
import com.calverex.smart.scene.model.device.WholeHouseDeviceGroupIds
import com.calverex.smart.scene.model.edit.SceneStyle
import com.calverex.smart.scene.model.ext.BannerList
import com.calverex.smart.scene.model.ext.CountLimit
import com.calverex.smart.scene.model.ext.ExtendItem
import com.calverex.smart.scene.model.ext.ProductUrl
import com.calverex.smart.scene.model.ext.PublicProductUrl
import com.calverex.smart.scene.model.log.ExecuteLogDetail
import com.calverex.smart.scene.model.log.ExecuteLogList
import com.calverex.smart.scene.model.recommend.AIGCRecommendSceneAddResult
import com.calverex.smart.scene.model.recommend.RecommendPlainScene
import java.math.BigDecimal

/**
 * Scene Service
 */
internal class SceneBusiness : Business() {

    /**
     * Maps a category id to the device ids and group ids seen for it. Group ids are stored as
     * strings, so both kinds of id share one set. Entries are only added, never removed here, so
     * results from successive getSceneDeviceList calls accumulate, even across different relation
     * ids and source types. Because the values are sets, an id that is reported twice is stored
     * once.
     */
    val categoryId2DeviceGroups: MutableMap<String, MutableSet<String>> = mutableMapOf()

    /**
     * 获取场景设备列表，并按品类id缓存设备与群组id
     *
     * @param relationId 家居id或群组id
     * @param sourceType 来源类型
     * @param listener 获取请求结果回调
     */
    private fun getSceneDeviceList(
        relationId: Long,
        sourceType: String = "condition",
        listener: ResultListener<WholeHouseDeviceGroupIds>
    ) {
        // The relation id and sourceType both travel as post fields. getActionDeviceAll passes
        // "action"; getConditionDeviceAll passes its own sourceType, which defaults to
        // "condition".
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getSceneDeviceList.first,
            SceneAtopUrlConfig.getSceneDeviceList.second,
        ).apply {
            sessionRequire = true
            putPostData("gid", relationId)
            putPostData("sourceType", sourceType)
        }

        // Wraps the caller's listener so the category cache is updated before the caller sees a
        // success.
        asyncRequest(
            apiParams, WholeHouseDeviceGroupIds::class.java,
            object : ResultListener<WholeHouseDeviceGroupIds> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: WholeHouseDeviceGroupIds?,
                    apiName: String?
                ) {
                    // Failures are forwarded unchanged, and the category cache is left untouched.
                    listener.onFailure(bizResponse, bizResult, apiName)
                }

                // A null result skips caching entirely. Within the deviceIds and groupIds maps,
                // any entry whose category id is null or empty is skipped, so the cache never
                // holds an empty key.
                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: WholeHouseDeviceGroupIds?,
                    apiName: String?
                ) {
                    // 按品类id缓存返回的设备与群组id
                    bizResult?.let { res ->
                        res.deviceIds?.forEach { (devId, categoryId) ->
                            if (categoryId.isNullOrEmpty()) return@forEach
                            // 获取设备分类id（deviceIds 一一对应 categoryId）
                            if (categoryId2DeviceGroups.containsKey(categoryId)) {
                                // The key already exists, so the id is added to its set. A
                                // duplicate id leaves the set as it was.
                                categoryId2DeviceGroups[categoryId]?.add(devId)
                            } else {
                                // This is the first id seen for this category, so a new
                                // single-element set is created for it.
                                categoryId2DeviceGroups[categoryId] = mutableSetOf(devId)
                            }
                        }

                        // Group entries are keyed by a Long group id, unlike device entries, which
                        // are keyed by String.
                        res.groupIds?.forEach { (groupId, categoryId) ->
                            if (categoryId.isNullOrEmpty()) return@forEach
                            // 获取设备分类id（groupIds 一一对应 categoryId）
                            if (categoryId2DeviceGroups.containsKey(categoryId)) {
                                // The group id is converted to a string so it fits the shared set.
                                // For example, group 1001 under category "kg" is stored as "1001"
                                // next to any device ids already in "kg".
                                categoryId2DeviceGroups[categoryId]?.add(groupId.toString())
                            } else {
                                // Creates the set for a category that has so far appeared only
                                // through a group, or has not appeared at all.
                                categoryId2DeviceGroups[categoryId] = mutableSetOf(groupId.toString())
                            }
                        }
                    }

                    // Success is reported only after both loops have finished, so a listener
                    // reading categoryId2DeviceGroups already sees this response's ids.
                    listener.onSuccess(bizResponse, bizResult, apiName)
                }
            })
    }

    /**
     * 按指定小数位数进行近似处理
     *
     * @param d: 待处理数字
     * @param len: 保留的小数位数
     * @param mode: 精度模式
     */
    private fun preciseDecimalPoints(d: Double, len: Int, mode: Int): Double {
        // BigDecimal.valueOf goes through the double's shortest decimal string. For example,
        // 30.28745 becomes exactly 30.28745 rather than its binary approximation, so half-up
        // rounding to 4 places gives 30.2875.
        val bg = BigDecimal.valueOf(d)
        // setScale rounds to len decimal places using the given rounding mode, and the result is
        // converted back to a double. For example, 120.123456 with len 4 and ROUND_HALF_UP becomes
        // 120.1235.
        return bg.setScale(len, mode).toDouble()
    }

    /**
     * send Recommend Device scene-add
     *
     * @param relationId home id
     * @param devId deviceID
     * @param templateId scene template id
     */
    fun addAIGCRecommendScene(
        relationId: Long,
        devId: String,
        templateId: String,
        listener: ResultListener<AIGCRecommendSceneAddResult>
    ) {
        // The home id, device id and a single template id are all sent as post fields.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.addRecomScene.first,
            SceneAtopUrlConfig.addRecomScene.second,
        ).apply {
            sessionRequire = true
            putPostData("gid", relationId)
            putPostData("devId", devId)
            putPostData("templateId", templateId)
        }

        // The response is parsed as an AIGCRecommendSceneAddResult rather than as a plain Boolean.
        asyncRequest(apiParams, AIGCRecommendSceneAddResult::class.java, listener)
    }

    /**
     * 批量添加流水智能
     *
     * @param relationId        家庭信息
     * @param devId             设备id
     * @param templateIds       流水智能模板id，多个用逗号隔开
     */
    fun batchAddAIGCRecommendScene(
        relationId: Long,
        devId: String,
        templateIds: String,
        listener: ResultListener<Boolean>
    ) {
        // Works like addAIGCRecommendScene, but several template ids travel together as one
        // comma-separated string in templateIds.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.bacthAddRecomScene.first,
            SceneAtopUrlConfig.bacthAddRecomScene.second,
        ).apply {
            sessionRequire = true
            putPostData("gid", relationId)
            putPostData("devId", devId)
            putPostData("templateIds", templateIds)
        }

        // Only a Boolean outcome is reported back, not a per-template result.
        asyncRequestBoolean(apiParams, listener)
    }

    /**
     * 批量修改智能所属房间
     */
    fun batchModifySceneRooms(
        relationId: Long,
        ruleIds: String,
        roomIds: String,
        listener: ResultListener<Boolean>
    ) {
        // The home id is sent as a post field named gid here, not through the gid property of
        // ApiParams.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.batchModifySceneRooms.first,
            SceneAtopUrlConfig.batchModifySceneRooms.second,
        ).apply {
            sessionRequire = true
            putPostData("gid", relationId)
            putPostData("ruleIds", ruleIds) // 多个ID用英文逗号分割
            putPostData("roomIds", roomIds) // 对应的调用接口时注意顺序roomId对应ruleId的顺序
        }

        asyncRequest(apiParams, Boolean::class.java, listener)
    }

    /**
     * 批量删除场景
     */
    fun deleteBatchSceneData(
        homeId: Long,
        ruleIds: String?,
        listener: ResultListener<Boolean>?,
    ) {
        // Here the home id goes into the gid property, while ruleIds, which may be null, is posted
        // as given. The listener may also be null.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.deleteBatchSceneData.first,
            SceneAtopUrlConfig.deleteBatchSceneData.second,
        ).apply {
            sessionRequire = true
            gid = homeId
            putPostData("ruleIds", ruleIds)
        }

        asyncRequestBoolean(apiParams, listener)
    }

    /**
     * 删除场景
     *
     * @param sceneId 场景 id
     * @param listener 结果监听器
     *
     */
    fun deleteScene(sceneId: String, listener: ResultListener<Boolean>) {
        // Only the rule id is sent. The sibling method deleteSceneWithHomeId adds the home id
        // through the gid property.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.deleteScene.first,
            SceneAtopUrlConfig.deleteScene.second,
        ).apply {
            sessionRequire = true
            putPostData("ruleId", sceneId)
        }

        asyncRequestBoolean(apiParams, listener)
    }

    /**
     * 删除场景
     *
     * @param sceneId 场景 id
     * @param homeId 家庭id
     * @param listener 结果监听器
     *
     */
    fun deleteSceneWithHomeId(homeId: Long, sceneId: String, listener: ResultListener<Boolean>) {
        // Same request shape as deleteScene, plus the home id in the gid property.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.deleteSceneWithHomeId.first,
            SceneAtopUrlConfig.deleteSceneWithHomeId.second,
        ).apply {
            sessionRequire = true
            gid = homeId
            putPostData("ruleId", sceneId)
        }

        asyncRequestBoolean(apiParams, listener)
    }

    /**
     * 关闭自动化，将自动化置为关闭状态，关闭状态的自动化不会执行执行列表
     *
     * @param sceneId 场景 id
     * @param listener 结果监听器
     *
     */
    fun disableAutomation(sceneId: String, listener: ResultListener<Boolean>) {
        // Only the rule id is sent. The reply is parsed with Boolean::class.java through
        // asyncRequest, not through asyncRequestBoolean.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.disableAutomation.first,
            SceneAtopUrlConfig.disableAutomation.second,
        ).apply {
            putPostData("ruleId", sceneId)
        }

        asyncRequest(apiParams, Boolean::class.java, listener)
    }

    /**
     * 反馈不喜欢的推荐场景
     *
     * @see getUnifiedRecommendAll
     */
    fun dislikeRecommendScene(
        relationId: Long,
        recommendId: String,
        recommendSource: String,
        listener: ResultListener<Boolean?>,
    ) {
        // The recommendId and recommendSource values are forwarded as strings, alongside the home
        // id in a post field named gid.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.dislikeRecomScene.first,
            SceneAtopUrlConfig.dislikeRecomScene.second,
        ).apply {
            sessionRequire = true
            putPostData("recommendId", recommendId)
            putPostData("recommendSource", recommendSource)
            putPostData("gid", relationId)
        }

        asyncRequestBoolean(apiParams, listener)
    }

    /**
     * 开启自动化，将自动化置为开启状态，开启状态的自动化会执行执行列表
     *
     * @param sceneId 场景 id
     * @param listener 结果监听器
     *
     */
    fun enableAutomation(sceneId: String, listener: ResultListener<Boolean>) {
        // This mirrors disableAutomation, differing only in the endpoint.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.enableAutomation.first,
            SceneAtopUrlConfig.enableAutomation.second,
        ).apply {
            putPostData("ruleId", sceneId)
        }

        asyncRequest(apiParams, Boolean::class.java, listener)
    }

    /**
     * 开启自动化, 设置自动化开启持续时间
     *
     * @param sceneId 场景 id
     * @param time 时间
     * @param listener 结果监听器
     *
     */
    fun enableAutomationWithTime(sceneId: String, time: Int, listener: ResultListener<Boolean>) {
        // The time value is posted as an Int next to the rule id. It is not checked here, so zero
        // or negative values reach the server unchanged.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.enableAutomationWithTime.first,
            SceneAtopUrlConfig.enableAutomationWithTime.second,
        ).apply {
            putPostData("ruleId", sceneId)
            putPostData("time", time)
        }

        asyncRequest(apiParams, Boolean::class.java, listener)
    }

    /**
     * 执行场景
     *
     * @param sceneId 场景 id
     * @param listener 结果监听器
     *
     */
    fun executeScene(sceneId: String, listener: ResultListener<Boolean>) {
        // Triggers a scene by rule id. Only a Boolean result comes back.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.executeScene.first,
            SceneAtopUrlConfig.executeScene.second,
        ).apply {
            putPostData("ruleId", sceneId)
            sessionRequire = true
        }

        asyncRequestBoolean(apiParams, listener)
    }

    /**
     * 获取动作设备 ID
     *
     * @param relationId 家庭 id
     */
    fun getActionDeviceAll(relationId: Long, listener: ResultListener<ActionDeviceGroupId>) {
        // Reuses the private device-list request with sourceType "action". As a side effect, this
        // also adds the returned ids to categoryId2DeviceGroups.
        getSceneDeviceList(
            relationId,
            "action",
            object : ResultListener<WholeHouseDeviceGroupIds> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: WholeHouseDeviceGroupIds?,
                    apiName: String?
                ) {
                    // On failure the raw WholeHouseDeviceGroupIds is dropped, and the caller
                    // receives null as the result.
                    listener.onFailure(bizResponse, null, apiName)

                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: WholeHouseDeviceGroupIds?,
                    apiName: String?
                ) {
                    // Only the map keys are kept, that is, the device ids and the group ids. The
                    // category of each id is not passed on; it is available only through
                    // categoryId2DeviceGroups.
                    val deviceList: MutableList<String>? = bizResult?.deviceIds?.keys?.toMutableList()
                    val deviceGroupList: MutableList<Long>? = bizResult?.groupIds?.keys?.toMutableList()
                    val exts = bizResult?.exts
                    // A successful response with a null body is still reported through onSuccess,
                    // with a null result, so callers must handle null there. Otherwise the three
                    // pieces are copied into a new ActionDeviceGroupId.
                    bizResult?.let { v->
                        val builder = ActionDeviceGroupId()
                        builder.setDeviceIds(deviceList)
                        builder.setGroupIds(deviceGroupList)
                        builder.setExts(exts)
                        listener.onSuccess(bizResponse, builder, apiName)
                    } ?: listener.onSuccess(bizResponse, null, apiName)

            }

        })
    }

    /**
     * 获取指定动作设备的属性功能点列表
     *
     * @see getActionFunctionAll
     */
    fun getActionDeviceDpAll(
        deviceId: String, listener: ResultListener<ArrayList<ActionDeviceDataPointList>>
    ) {
        // Fetches the data points for one device by devId. The reply is parsed as a list of
        // ActionDeviceDataPointList.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getActionDeviceDpAll.first,
            SceneAtopUrlConfig.getActionDeviceDpAll.second,
        ).apply {
            sessionRequire = true
            putPostData("devId", deviceId)
        }

        asyncArrayList(apiParams, ActionDeviceDataPointList::class.java, listener)
    }

    /**
     * 获取设备跟设备组的动作Function
     *
     * @param relationId 家庭或群组id
     * @param devId 设备id
     * @param groupId 组id
     */
    fun getActionFunctionAll(
        relationId: Long,
        devId: String?,
        groupId: String?,
        listener: ResultListener<ArrayList<ActionDeviceDataPointList>>,
    ) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getActionFunctionAll.first,
            SceneAtopUrlConfig.getActionFunctionAll.second,
        ).apply {
            sessionRequire = true
            // Everything is nested under a single "params" map, with the home id converted to a
            // string. For example, relationId 5 and devId "d1" without a group give {gid: "5",
            // devId: "d1"}. A null devId or groupId is left out of the map rather than sent as
            // null.
            putPostData("params", mutableMapOf<String, Any>(Pair("gid", "$relationId")).apply {
                devId?.let {v-> put("devId", v) }
                groupId?.let {v-> put("groupId", v) }
            })
        }

        asyncArrayList(apiParams, ActionDeviceDataPointList::class.java, listener)
    }

    /**
     * 获取指定动作（设备组）属性功能点列表
     *
     * @param groupDeviceId 组id
     *
     * @see getActionFunctionAll
     */
    fun getActionGroupDeviceDpAll(
        groupDeviceId: String,
        listener: ResultListener<ArrayList<ActionDeviceDataPointList>>
    ) {
        // The group counterpart of getActionDeviceDpAll. Only the group id is sent.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getActionGroupDeviceDpAll.first,
            SceneAtopUrlConfig.getActionGroupDeviceDpAll.second,
        ).apply {
            sessionRequire = true
            putPostData("groupId", groupDeviceId)
        }

        asyncArrayList(apiParams, ActionDeviceDataPointList::class.java, listener)
    }

    /**
     * 获取可以添加的服务
     */
    fun getAddServiceAll(listener: ResultListener<ArrayList<ServiceInfo>>) {
        // Carries no parameters besides the session requirement.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getAddServiceAll.first,
            SceneAtopUrlConfig.getAddServiceAll.second,
        ).apply {
            sessionRequire = true
        }

        asyncArrayList(apiParams, ServiceInfo::class.java, listener)
    }

    /**
     * 获取收藏的所有场景列表
     *
     * @param relationId 家庭 Id
     *
     */
    @Deprecated(
        message = "The business is offline and services are no longer provided."
    )
    fun getCollectAll(
        relationId: Long, listResultListener: ResultListener<ArrayList<RecommendScene>>
    ) {
        // The home id is carried by the gid property, and no other fields are posted.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getCollectAll.first,
            SceneAtopUrlConfig.getCollectAll.second,
        ).apply {
            sessionRequire = true
            gid = relationId
        }
        asyncArrayList(apiParams, RecommendScene::class.java, listResultListener)
    }

    /**
     * 获取所有场景条件列表
     *
     * @param relationId 家庭 id
     *
     */
    fun getConditionAll(
        relationId: Long,
        showFahrenheit: Boolean,
        windSpeedUnit: String?,
        listener: ResultListener<ConditionItemList>,
    ) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getConditionAll.first,
            SceneAtopUrlConfig.getConditionAll.second,
        ).apply {
            sessionRequire = true
            gid = relationId
            // condAbility is a fixed Long sent on every call. showFahrenheit is sent as a Boolean,
            // and a null windSpeedUnit is sent as an empty string.
            putPostData("condAbility", 14L)
            putPostData("showFahrenheit", showFahrenheit)
            putPostData("windSpeedUnit", windSpeedUnit ?: "")
        }

        asyncRequest(apiParams, ConditionItemList::class.java, listener)
    }

    /**
     * 获取条件设备 ID
     *
     * @see getConditionAll
     */
    fun getConditionDeviceAll(
        relationId: Long,
        sourceType: String = "condition",
        listener: ResultListener<ArrayList<String>?>,
    ) {
        // Delegates to getSceneDeviceList, so the category cache is updated here too. Only the
        // device ids reach the listener; group ids and exts are dropped.
        getSceneDeviceList(
            relationId,
            sourceType,
            object : ResultListener<WholeHouseDeviceGroupIds> {
            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: WholeHouseDeviceGroupIds?,
                apiName: String?
            ) {

                val deviceList: MutableList<String>? = bizResult?.deviceIds?.keys?.toMutableList()
                // The as? cast turns a null deviceList, or one that is not an ArrayList, into a
                // null result. That null is still delivered through onSuccess.
                listener.onSuccess(bizResponse, deviceList as? ArrayList<String>, apiName)
            }

            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: WholeHouseDeviceGroupIds?,
                apiName: String?
            ) {
                // As in getActionDeviceAll, a failure forwards null instead of the partial result.
                listener.onFailure(bizResponse, null, apiName)

            }

        })
    }

    /**
     * 获取指定设备的状态条件列表
     *
     * @see getConditionAll
     */
    fun getConditionDeviceDpAll(
        deviceId: String,
        listener: ResultListener<ArrayList<ConditionItemDetail>>
    ) {
        // Only the device id is posted, as devId.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getConditionDeviceDpAll.first,
            SceneAtopUrlConfig.getConditionDeviceDpAll.second,
        ).apply {
            putPostData("devId", deviceId)
            sessionRequire = true
        }

        asyncArrayList(apiParams, ConditionItemDetail::class.java, listener)
    }

    /**
     * 获取指定设备的条件列表（含Struct格式）
     *
     * @param deviceId 设备id
     *
     * @see getConditionAll
     */
    fun getConditionDeviceDpAllWithStruct(
        relationId: Long,
        deviceId: String,
        listener: ResultListener<ArrayList<ConditionItemDetail>>
    ) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getConditionDeviceDpAllWithStruct.first,
            SceneAtopUrlConfig.getConditionDeviceDpAllWithStruct.second,
        ).apply {
            // Both values are nested under a map named "param", singular, unlike the "params" key
            // used elsewhere. The home id is sent as a string there.
            putPostData(
                "param", mutableMapOf(
                    Pair("devId", deviceId), Pair("gid", "$relationId")
                )
            )
            sessionRequire = true
        }

        asyncArrayList(apiParams, ConditionItemDetail::class.java, listener)
    }

    /**
     * 获取场景数量及限制
     *
     * @param relationId 家庭 id
     *
     */
    fun getCountLimit(relationId: Long, listener: ResultListener<CountLimit>) {
        // The home id goes in the gid property, and the reply is parsed as a CountLimit.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getCountLimit.first,
            SceneAtopUrlConfig.getCountLimit.second,
        ).apply {
            sessionRequire = true
            gid = relationId
        }

        asyncRequest(apiParams, CountLimit::class.java, listener)
    }

    /**
     * 获取设备日志列表
     *
     * @param relationId 家庭 id
     * @param deviceId 设备id
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param size 条数
     * @param lastId 上一个id
     * @param lastRecordTime 上一次请求
     *
     */
    fun getDeviceLogAll(
        relationId: Long,
        deviceId: String,
        startTime: Long,
        endTime: Long,
        size: Int,
        lastId: String?,
        lastRecordTime: Long?,
        listener: ResultListener<ExecuteLogList>
    ) {
        // Paged query: startTime and endTime bound the range, and size caps the page. lastId and
        // lastRecordTime carry the position where the previous page ended.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getDeviceLogAll.first,
            SceneAtopUrlConfig.getDeviceLogAll.second,
        ).apply {
            sessionRequire = true
            gid = relationId
            putPostData("devId", deviceId)
            putPostData("startTime", startTime)
            putPostData("endTime", endTime)
            putPostData("size", size)
            // A null lastId is sent as an empty string, for example on the first page. A null
            // lastRecordTime omits the field entirely.
            putPostData("lastId", lastId ?: "")
            lastRecordTime?.let { putPostData("lastRecordTime", it) }
        }

        asyncRequest(apiParams, ExecuteLogList::class.java, listener)
    }

    /**
     * 获取场景的执行日志列表
     *
     * @param relationId 家庭 id
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param size 条数
     * @param lastId 上一个id
     * @param lastRecordTime 上一次请求
     */
    fun getExecuteLogAll(
        relationId: Long,
        startTime: Long,
        endTime: Long,
        size: Int,
        lastId: String?,
        lastRecordTime: Long?,
        listener: ResultListener<ExecuteLogList>
    ) {
        // Same paging fields as getDeviceLogAll, without a device id.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getExecuteLogAll.first,
            SceneAtopUrlConfig.getExecuteLogAll.second,
        ).apply {
            sessionRequire = true
            gid = relationId
            putPostData("startTime", startTime)
            putPostData("endTime", endTime)
            putPostData("size", size)
            putPostData("lastId", lastId ?: "")
            // As in the other log queries, lastRecordTime is only added when the caller supplies
            // it.
            lastRecordTime?.let { putPostData("lastRecordTime", it) }
        }

        asyncRequest(apiParams, ExecuteLogList::class.java, listener)
    }

    /**
     * 获取设备日志详情
     *
     * @param relationId 家庭 id
     * @param eventId 事件id
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param returnType 返回类型
     *
     */
    fun getExecuteLogDetail(
        relationId: Long,
        eventId: String?,
        startTime: Long,
        endTime: Long,
        returnType: Long,
        listener: ResultListener<ArrayList<ExecuteLogDetail>>
    ) {
        // eventId may be null and is posted as given. returnType is passed through as a Long
        // without any check.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getExecuteLogDetail.first,
            SceneAtopUrlConfig.getExecuteLogDetail.second,
        ).apply {
            sessionRequire = true
            gid = relationId
            putPostData("eventId", eventId)
            putPostData("startTime", startTime)
            putPostData("endTime", endTime)
            putPostData("returnType", returnType)
        }

        asyncArrayList(apiParams, ExecuteLogDetail::class.java, listener)
    }

    /**
     * 获取扩展执行动作列表
     *
     * @param relationId 家庭 id
     *
     */
    fun getExtendActions(relationId: Long, listener: ResultListener<ArrayList<ExtendItem>>) {
        // The home id travels as a post field named gid.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getExtendActions.first,
            SceneAtopUrlConfig.getExtendActions.second,
        ).apply {
            sessionRequire = true
            putPostData("gid", relationId)
        }

        asyncArrayList(apiParams, ExtendItem::class.java, listener)
    }

    /**
     * 获取扩展条件列表
     *
     * @param relationId 家庭 id
     *
     */
    fun getExtendConditions(relationId: Long, listener: ResultListener<ArrayList<ExtendItem>>) {
        // The version element of the config pair is replaced with the literal "1.0". The overload
        // taking appVersion uses the configured version instead.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getExtendConditions.first,
            "1.0",
        ).apply {
            sessionRequire = true
            putPostData("gid", relationId)
        }

        asyncArrayList(apiParams, ExtendItem::class.java, listener)
    }

    /**
     * 获取人脸成员列表
     * @param relationId 家居id
     * @param listResultListener 结果回调（返回[FaceDeviceMember])
     */
    fun getFaceMemberAll(
        relationId: Long, listResultListener: ResultListener<ArrayList<FaceDeviceMember>>
    ) {
        // The home id travels as a post field named gid, and the reply is parsed as a list of
        // FaceDeviceMember.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getFaceMemberAll.first,
            SceneAtopUrlConfig.getFaceMemberAll.second,
        ).apply {
            sessionRequire = true
            putPostData("gid", relationId)
        }
        asyncArrayList(apiParams, FaceDeviceMember::class.java, listResultListener)
    }

    /**
     * 获取首页配置的banner
     *
     */
    fun getGuideBannerAll(listener: ResultListener<BannerList>) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getGuideBannerAll.first,
            SceneAtopUrlConfig.getGuideBannerAll.second,
        ).apply {
            sessionRequire = true
            // A fixed type value of 2 is sent on every call.
            putPostData("type", 2)
        }

        asyncRequest(apiParams, BannerList::class.java, listener)
    }

    /**
     * 获取家庭首页推荐场景
     *
     * @param relationId 家庭 id
     */
    fun getHomeRecommend(
        relationId: Long, listener: ResultListener<ArrayList<RecommendScene>>
    ) {
        // The home id goes in the gid property, and the reply is parsed as a list of
        // RecommendScene.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getHomeRecommend.first,
            SceneAtopUrlConfig.getHomeRecommend.second,
        ).apply {
            sessionRequire = true
            gid = relationId
        }

        asyncArrayList(apiParams, RecommendScene::class.java, listener)
    }

    /**
     * 按场景类型分页获取家庭场景列表
     */
    fun getHomeSceneListByType(
        relationId: Long,
        sceneType: Int,
        page: Int?,
        pageSize: Int?,
        listener: ResultListener<FusionPageNormalScenes>
    ) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getHomeSceneAllByType.first,
            SceneAtopUrlConfig.getHomeSceneAllByType.second,
        ).apply {
            gid = relationId
        }

        // Builds the paging query, which is sent under "rulePageQuery". For example, sceneType 1,
        // page 2, pageSize 20 and home 7 give {ruleGenre: 1, gid: "7", offset: 2, limit: 20}. A
        // null page or pageSize leaves that key out.
        val scenePageQuery = mutableMapOf<String, Any>().apply {

            put("ruleGenre", sceneType)
            put("gid", relationId.toString())
            page?.let {
                put("offset", it) // 页码
            }
            pageSize?.let {
                put("limit", it) // 页面大小
            }
        }
        apiParams.putPostData("rulePageQuery", scenePageQuery)
        // The session flag is set after the post data, but both are in place before the request is
        // issued.
        apiParams.sessionRequire = true
        asyncRequest(apiParams, FusionPageNormalScenes::class.java, listener)

    }

    /**
     * 获取设备快捷入口
     *
     * @param relationId 家庭 id
     *
     */
    fun getLinkShowLightScene(relationId: Long, listener: ResultListener<ArrayList<LinkLightScene>>) {
        // Uses a literal endpoint name and version instead of a SceneAtopUrlConfig pair.
        val apiParams = ApiParams(
            "thing.m.app.smart.scene.getBizEntryList",
            "1.0"
        ).apply {
            gid = relationId
            // The home id is sent twice: in the gid property and as a string field named homeId.
            putPostData("homeId", "$relationId")
            sessionRequire = true
        }

        asyncArrayList(apiParams, LinkLightScene::class.java, listener)
    }

    /**
     * 根据城市id获取当地天气温度
     *
     * @param cityId 城市 id
     *
     */
    fun getLocalByCityId(cityId: Long, listener: ResultListener<LocationCity>?) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getLocalByCityId.first,
            SceneAtopUrlConfig.getLocalByCityId.second,
        ).apply {
            // Only the city id is posted, and the listener may be null.
            putPostData("cityId", cityId)
        }

        asyncRequest(apiParams, LocationCity::class.java, listener)
    }

    /**
     * 根据经纬度获取当地天气温度
     *
     * @param lon 经度
     * @param lat 纬度
     *
     */
    fun getLocalByCoordinate(lon: String, lat: String, listener: ResultListener<LocationCity>) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getLocalByCoordinate.first,
            SceneAtopUrlConfig.getLocalByCoordinate.second,
        ).apply {
            putPostData(
                "lon", preciseDecimalPoints(lon.toDouble(), 4, BigDecimal.ROUND_HALF_UP).toString()
            )
            putPostData(
                "lat", preciseDecimalPoints(lat.toDouble(), 4, BigDecimal.ROUND_HALF_UP).toString()
            )
        }

        asyncRequest(apiParams, LocationCity::class.java, listener)
    }

    /**
     * 获取国家地区下的城市列表
     *
     * @param countryCode 国家码
     *
     */
    fun getLocalCityAll(countryCode: String, listener: ResultListener<ArrayList<LocationCity>>) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getLocalCityAll.first,
            SceneAtopUrlConfig.getLocalCityAll.second,
        ).apply {
            // Only the country code is posted.
            putPostData("countryCode", countryCode)
            sessionRequire = true
        }

        asyncArrayList(apiParams, LocationCity::class.java, listener)
    }

    /****
     * 获取门锁或人脸设备id集合
     *
     * @param relationId 家庭id
     * @param type 设备类型（默认11：门锁）
     *
     */
    fun getLockOrFaceDeviceAll(
        relationId: Long, type: Int = 11, listener: ResultListener<ArrayList<String>?>
    ) {
        // type defaults to 11 when the caller omits it, and is sent as an Int.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getLockOrFaceDeviceAll.first,
            SceneAtopUrlConfig.getLockOrFaceDeviceAll.second,
        ).apply {
            sessionRequire = true
            gid = relationId
            putPostData("type", type)
        }

        // The reply is parsed as a list of plain device-id strings.
        asyncArrayList(apiParams, String::class.java, listener)
    }

    /****
     * 根据场景id获取该场景的国家码和电话号，在语音服务页面展示
     *
     * @param sceneId 场景id
     *
     */
    fun getMobileInfo(sceneId: String, listener: ResultListener<VoiceServiceInfo>) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getMobileInfo.first,
            SceneAtopUrlConfig.getMobileInfo.second,
        ).apply {
            sessionRequire = true
            // Looks up the notification contact by rule id.
            putPostData("ruleId", sceneId)
        }

        asyncRequest(apiParams, VoiceServiceInfo::class.java, listener)
    }

    /***
     * 判断是否还有语音通知剩余次数
     *
     */
    fun getMobileLeftTimes(listener: ResultListener<ServiceLeftTime>) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getMobileLeftTimes.first,
            SceneAtopUrlConfig.getMobileLeftTimes.second,
        ).apply {
            // Only the session flag is set; no fields are posted.
            sessionRequire = true
        }

        asyncRequest(apiParams, ServiceLeftTime::class.java, listener)
    }

    /**
     * 获取 OEM 产品的 原产品地址
     *
     * @param relationId 家庭id
     * @param productId  产品id
     * @param countryCode
     *
     */
    fun getOemProductUrl(
        relationId: Long,
        productId: String,
        countryCode: String,
        listener: ResultListener<ProductUrl>
    ) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getOemProductUrl.first,
            SceneAtopUrlConfig.getOemProductUrl.second,
        ).apply {
            sessionRequire = true
            gid = relationId
            // The product id and country code are nested under "input" as pid and site.
            putPostData(
                "input", mapOf(
                    "pid" to productId, "site" to countryCode
                )
            )
        }

        asyncRequest(apiParams, ProductUrl::class.java, listener)
    }

    /***
     * 获取产品地址
     *
     *  @param relationId 家庭id
     *  @param productId  产品id，多个用逗号分割
     *  @param countryCode
     */
    fun getProductUrl(
        relationId: Long,
        productId: String,
        countryCode: String,
        listener: ResultListener<PublicProductUrl>
    ) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getProductUrl.first,
            SceneAtopUrlConfig.getProductUrl.second,
        ).apply {
            sessionRequire = true
            gid = relationId
            putPostData(
                "input", mutableMapOf<String, Any>(
                    "site" to countryCode,
                    "type" to 2,
                ).apply {
                    if (productId.split(",").isNotEmpty()) {
                        // Splits the comma-separated ids and sends them as a list. For example,
                        // "p1,p2" is sent as ["p1", "p2"], and "p1" as ["p1"].
                        put("pidList", productId.split(","))
                    } else {
                        put("pid", productId)
                    }
                }
            )
        }

        asyncRequest(apiParams, PublicProductUrl::class.java, listener)
    }

    /**
     * 获取家庭首页推荐场景
     *
     * @param relationId 家庭 id
     *
     * @see getUnifiedRecommendAll
     */
    @Deprecated(
        message = "not recommend to use",
        replaceWith = ReplaceWith(
            expression = "getUnifiedRecommendAll(relationId, source, size, withAdded, devId, listener)"
        )
    )
    fun getRecommendAll(
        relationId: Long, listener: ResultListener<ArrayList<RecommendScene>>
    ) {
        // Same shape as getHomeRecommend, against a different endpoint.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getRecommendAll.first,
            SceneAtopUrlConfig.getRecommendAll.second,
        ).apply {
            sessionRequire = true
            gid = relationId
        }

        asyncArrayList(apiParams, RecommendScene::class.java, listener)
    }

    /**
     * 获取指定设备的推荐场景
     *
     * @param relationId 家庭 id
     * @param deviceId 设备id
     * @param size 数量
     *
     * @see getUnifiedRecommendAll
     */
    fun getRecommendsByDevice(
        relationId: Long,
        deviceId: String,
        size: Int,
        listener: ResultListener<ArrayList<RecommendScene>>
    ) {
        // The device id and a result size are posted, with the home id in the gid property.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getRecommendsByDevice.first,
            SceneAtopUrlConfig.getRecommendsByDevice.second,
        ).apply {
            sessionRequire = true
            gid = relationId
            putPostData("devId", deviceId)
            putPostData("size", size)
        }

        asyncArrayList(apiParams, RecommendScene::class.java, listener)
    }

    /***
     * 根据场景id获取该场景的国家码和电话号，在发短信服务页面展示
     * @param sceneId 场景id
     *
     */
    fun getSMSInfo(sceneId: String, listener: ResultListener<SMSServiceInfo>) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getSMSInfo.first,
            SceneAtopUrlConfig.getSMSInfo.second,
        ).apply {
            sessionRequire = true
            // notificationType is hard-coded to the SMS value. getSMSLeftTimes posts the same
            // value.
            putPostData("notificationType", "sms_notification")
            putPostData("ruleId", sceneId)
        }

        asyncRequest(apiParams, SMSServiceInfo::class.java, listener)
    }

    /**
     * 询问是否还有短信通知剩余次数
     *
     * @param listener
     */
    fun getSMSLeftTimes(listener: ResultListener<ServiceLeftTime>) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getSMSLeftTimes.first,
            SceneAtopUrlConfig.getSMSLeftTimes.second,
        ).apply {
            putPostData("notificationType", "sms_notification")
            sessionRequire = true
        }

        asyncRequest(apiParams, ServiceLeftTime::class.java, listener)
    }

    /**
     * 获取所有场景及场景下所有设备
     * @param relationId 家庭id
     * @param listener 获取请求结果回调
     */
    fun getSceneALlMemberCache(
        relationId: Long, listener: ResultListener<ArrayList<NormalScene>>?
    ) {
        // The listener may be null. The home id goes in the gid property, and the reply is parsed
        // as a list of NormalScene.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getSceneAllMemberCache.first,
            SceneAtopUrlConfig.getSceneAllMemberCache.second,
        ).apply {
            sessionRequire = true
            gid = relationId
        }

        asyncArrayList(apiParams, NormalScene::class.java, listener)

    }

    /**
     * 查询场景动作是否支持安防
     *
     * @param listener 监听
     */
    fun getSceneActionSupportSecurity(listener: ResultListener<Boolean>) {
        // No fields are posted. The reply is parsed as a Boolean.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getSceneSecuritySwitch.first,
            SceneAtopUrlConfig.getSceneSecuritySwitch.second,
        ).apply {
            sessionRequire = true
        }

        asyncRequest(apiParams, Boolean::class.java, listener)
    }

    /***
     * 获取场景的详细信息，如条件、动作
     *
     * @param relationId 家庭id
     * @param sceneId 场景id
     * @param listener 获取请求结果回调
     */
    fun getSceneDetail(
        relationId: Long, sceneId: String, listener: ResultListener<NormalScene>
    ) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getSceneDetail.first,
            SceneAtopUrlConfig.getSceneDetail.second,
        ).apply {
            sessionRequire = true
            // The home id goes in the gid property, and the rule id is posted as ruleId.
            gid = relationId
            putPostData("ruleId", sceneId)
        }

        asyncRequest(apiParams, NormalScene::class.java, listener)
    }

    /**
     * get Scene Detail new API
     *
     */
    fun getSceneDetailV1(
        relationId: Long,
        sceneId: String,
        ruleGenre: Int? = null,
        homeModel: Boolean = false,
        listener: ResultListener<NormalScene>
    ) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getSceneRuleDetail.first,
            SceneAtopUrlConfig.getSceneRuleDetail.second,
        ).apply {
            sessionRequire = true
            gid = relationId
        }

        // Builds the query that is posted as ruleDetailQuery. homeModel is always included, the
        // home id is sent as a string, and ruleGenre is added only when it is non-null.
        val ruleDetailQuery = mutableMapOf<String, Any>().apply {
            put("homeModel", homeModel)
            put("gid", "$relationId")
            put("ruleId", sceneId)
            ruleGenre?.let {
                put("ruleGenre", it)
            }
        }
        apiParams.putPostData("ruleDetailQuery", ruleDetailQuery)
        asyncRequest(apiParams, NormalScene::class.java, listener)

    }

    /**
     * 获取时间范围内所有场景执行日志详情
     *
     * @param relationId 家庭id
     * @param startTime 起始时间
     * @param endTime 结束时间
     * @param size 条数
     * @param lastId 上一个id
     * @param lastRecordTime 上一次请求时间
     *
     */
    fun getSceneLogInfoAll(
        relationId: Long,
        startTime: Long,
        endTime: Long,
        size: Int,
        lastId: String?,
        lastRecordTime: Long?,
        listener: ResultListener<ExecuteLogList>
    ) {
        // Same paging fields as getExecuteLogAll, but here the home id is posted as a gid field
        // rather than set on the gid property.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getSceneLogInfoAll.first,
            SceneAtopUrlConfig.getSceneLogInfoAll.second,
        ).apply {
            sessionRequire = true
            putPostData("gid", relationId)
            putPostData("startTime", startTime)
            putPostData("endTime", endTime)
            putPostData("size", size)
            putPostData("lastId", lastId ?: "")
            lastRecordTime?.let { putPostData("lastRecordTime", it) }
        }

        asyncRequest(apiParams, ExecuteLogList::class.java, listener)
    }

    /**
     * 获取场景样式
     *
     *
     */
    fun getSceneStyle(listener: ResultListener<SceneStyle>) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getSceneStyle.first,
            SceneAtopUrlConfig.getSceneStyle.second,
        ).apply {
            sessionRequire = true
        }

        asyncRequest(apiParams, SceneStyle::class.java, listener)
    }

    /***
     * 获取简单的场景列表
     *
     * @param relationId 家庭id
     * @param listener 获取请求结果回调
     */
    fun getSimpleSceneAll(
        relationId: Long, listener: ResultListener<ArrayList<NormalScene>>
    ) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getSimpleSceneAll.first,
            SceneAtopUrlConfig.getSimpleSceneAll.second,
        ).apply {
            // The home id is sent both inside this map, as a string, and through the gid property.
            putPostData(
                "params", mutableMapOf(
                    "filterNewGeofence" to false,// 是否过滤新地理围栏
                    "filterStruct" to false,// 是否过滤Struct格式
                    "gid" to "$relationId"
                )
            )
            sessionRequire = true
            gid = relationId
        }

        asyncArrayList(apiParams, NormalScene::class.java, listener)
    }

    /**
     * 获取标准子设备场景列表
     *
     * @param meshIds mesh 网关ID
     *
     */
    fun getStandardInfo(meshIds: List<String>, listener: ResultListener<ArrayList<StandardSceneInfo>>) {
        // The mesh gateway ids are posted as a list under gwIds. No session flag is set.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getStandardInfo.first, SceneAtopUrlConfig.getStandardInfo.second
        ).apply {
            putPostData("gwIds", meshIds)
        }

        asyncArrayList(apiParams, StandardSceneInfo::class.java, listener)
    }

    /**
     * 获取指定设备的状态条件列表
     *
     * @param relationId 家庭id或组id
     * @param deviceId 设备id
     *
     */
    fun getStatusConditionDeviceDpAll(
        relationId: String,
        deviceId: String,
        listener: ResultListener<ArrayList<ConditionItemDetail>>
    ) {
        // Unlike most methods, relationId is a String here and is posted as the gid field.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getStatusConditionDeviceDpAll.first,
            SceneAtopUrlConfig.getStatusConditionDeviceDpAll.second,
        ).apply {
            putPostData("gid", relationId)
            putPostData("devId", deviceId)
            sessionRequire = true
        }

        asyncArrayList(apiParams, ConditionItemDetail::class.java, listener)
    }

    /**
     * get RecommendList
     *
     * @see requestRecommendSceneWithDeviceIds
     *
     * @param relationId  Long,
     * @param source       String     recommend source type
     * @param size          Int     number of records
     * @param withAdded     Boolean    Should return added ones
     * @param recommendSource  String  source type
     * @param devId       String  devId, optional
     */
    fun getUnifiedRecommendAll(
        relationId: Long, source: String, size: Int,
        withAdded: Boolean, devId: String?,
        recommendSource: String? = null,
        listener: ResultListener<ArrayList<RecommendScene>>,
    ) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getUnifiedRecommendAll.first, SceneAtopUrlConfig.getUnifiedRecommendAll.second,
        ).apply {
            sessionRequire = true
            gid = relationId
        }

        // Required keys are always present; a null devId or recommendSource is simply omitted.
        val paramDatas = mutableMapOf<String, Any>().apply {
            put("source", source)
            put("size", size)
            put("withAdded", withAdded)
            devId?.let {v-> put("devId", v)  }
            recommendSource?.let { v->  put("recommendSource", v) }
        }

        // The map is serialized to a JSON string with fastjson before posting, so the server
        // receives a string field named param rather than a nested object.
        apiParams.putPostData("param", JSON.toJSONString(paramDatas))
        asyncArrayList(apiParams, RecommendScene::class.java, listener)
    }

    /**
     * 处理推荐场景
     *
     * @param relationId 家庭id
     * @param sceneId 场景id
     * @param action 操作类型（默认save）
     * @param sceneData 场景数据
     *
     */
    fun handleRecommend(
        relationId: Long,
        sceneId: String,
        action: String = "save",
        sceneData: NormalScene?,
        listener: ResultListener<Boolean>
    ) {
        // action defaults to "save".
        val apiParams = ApiParams(
            SceneAtopUrlConfig.handleRecommend.first,
            SceneAtopUrlConfig.handleRecommend.second,
        ).apply {
            gid = relationId
            sessionRequire = true
            putPostData("recomRuleId", sceneId)
            putPostData("action", action)
            // The scene body is attached as ruleExpr only when it is non-null. A null sceneData
            // sends just the recommendation id and the action.
            sceneData?.let {
                putPostData("ruleExpr", it)
            }
        }

        asyncRequestBoolean(apiParams, listener)
    }

    /**
     * modify scene
     *
     * @param sceneId scene id
     * @param sceneData NormalScene
     * @param needCleanGidSid Boolean 是否剔除 gid/sid字段
     * @param listener 获取请求结果回调
     */
    fun modifyScene(
        sceneId: String, sceneData: NormalScene,
        needCleanGidSid: Boolean?, listener: ResultListener<NormalScene>
    ) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.modifyScene.first,
            SceneAtopUrlConfig.modifyScene.second,
        ).apply {
            sessionRequire = true
            putPostData("id", sceneId)
            // When needCleanGidSid is non-null, the flag is written onto the caller's own
            // NormalScene object before it is attached. A null value leaves whatever flag the
            // object already had.
            needCleanGidSid?.let { flag ->
                sceneData.setNeedCleanGidSid(flag)
            }
            putPostData("ruleExpr", sceneData)
        }

        // The reply is parsed as a NormalScene, not as a Boolean.
        asyncRequest(apiParams, NormalScene::class.java, listener)

    }

    /**
     * 是否查询新生成的具有未读属性的场景
     *
     */
    fun queryNewlyGeneratedSceneLog(relationId: Long, listener: ResultListener<Boolean>) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.queryNewlyGeneratedSceneLog.first,
            SceneAtopUrlConfig.queryNewlyGeneratedSceneLog.second,
        ).apply {
            sessionRequire = true
            gid = relationId
            // The home id appears twice: in the gid property and as a post field named gid.
            putPostData("gid", relationId)
        }

        asyncRequest(apiParams, Boolean::class.java, listener)
    }


    /**
     * 批量移除智能(场景)到家庭的根目录
     *
     * @param relationId 家庭id
     * @param roomId 房间id
     *
     */
    fun removeRoomRules(
        relationId: Long,
        roomId: String,
        ruleIds: String,
        listener: ResultListener<Boolean>
    ) {
        // The room id and the comma-separated rule ids are posted. The home id goes in the gid
        // property.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.removeRoomRules.first,
            SceneAtopUrlConfig.removeRoomRules.second,
        ).apply {
            sessionRequire = true
            gid = relationId
            putPostData("roomId", roomId)
            putPostData("ruleIds", ruleIds)
        }

        asyncRequest(apiParams, Boolean::class.java, listener)
    }

    /**
     * 上报地图定位权限，经纬度
     *
     * @param hasPositionPermission 是否包含地理位置信息
     *
     */
    fun reportPermissionAndLatlon(
        hasPositionPermission: Boolean,
        lon: String?,
        lat: String?
    ) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.reportPermissionAndLatLon.first,
            SceneAtopUrlConfig.reportPermissionAndLatLon.second,
        )
        // The permission flag and the raw lon and lat strings, which may be null, are packed into
        // a GeoPermissionProperty and posted as ruleExpr.
        val postData = GeoPermissionProperty().apply {
            setHasPositionPermission(hasPositionPermission)
            setLon(lon)
            setLat(lat)
        }

        apiParams.putPostData("ruleExpr", postData)
        // No listener is passed, so the caller receives no result or failure callback.
        asyncRequest(apiParams)
    }

    /**
     * 请求推荐场景详情
     *
     * @param relationId 家庭id
     * @param sceneId 场景id
     *
     */
    fun requestRecommendDetail(
        relationId: Long,
        sceneId: String,
        listener: ResultListener<RecommendScene>?
    ) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.requestRecommendDetail.first,
            SceneAtopUrlConfig.requestRecommendDetail.second,
        ).apply {
            sessionRequire = true
            gid = relationId
            // The scene id is posted under the key "id".
            putPostData("id", sceneId)
        }

        asyncRequest(apiParams, RecommendScene::class.java, listener)
    }

    /**
     * 根据设备信息生成场景AIGC推荐场景
     *
     * @param relationId 家庭 id
     * @param devIds 设备ID集合
     * @param from 请求来源
     *
     */
    fun requestRecommendSceneWithDevList(
        relationId: Long, devIds: String, from: String? = null, listener: ResultListener<String>
    ) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getDeviceSceneRecommend.first, SceneAtopUrlConfig.getDeviceSceneRecommend.second
        ).apply {
            sessionRequire = true
            gid = relationId
            putPostData("devIds", devIds)
            // Besides the gid property, the home id is posted as a string. os is fixed to
            // "Android", and from is added only when it is non-null.
            putPostData("gid", "$relationId")
            putPostData("os", "Android")
            from?.let { f ->
                putPostData("from", f)
            }
        }

        // The reply is parsed as a plain String.
        asyncRequest(apiParams, String::class.java, listener)
    }

    /**
     * 根据设备Ids生成推荐场景
     *
     * @param relationId 家庭 id
     * @param devIds 以英文逗号分割的设备id
     * @param source  推荐场景来源
     */
    fun requestRecommendSceneWithDeviceIds(
        relationId: Long, devIds: String, source: Int, listener: ResultListener<ArrayList<RecommendPlainScene>>
    ) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.requestRecommendSceneWithDeviceIds.first,
            SceneAtopUrlConfig.requestRecommendSceneWithDeviceIds.second,
        ).apply {
            sessionRequire = true
            gid = relationId
            // devIds is a single comma-separated string, and source is an Int.
            putPostData("devIds", devIds)
            putPostData("source", source)
        }

        asyncArrayList(apiParams, RecommendPlainScene::class.java, listener)
    }

    /**
     * 生成推荐场景
     *
     * @param relationId 家庭id
     *
     */
    fun requireRecommendMatch(relationId: Long, listener: ResultListener<Boolean>) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.requireRecommendMatch.first,
            SceneAtopUrlConfig.requireRecommendMatch.second,
        ).apply {
            sessionRequire = true
            gid = relationId
        }

        // Only the home id is sent, and only a Boolean outcome is reported.
        asyncRequestBoolean(apiParams, listener)
    }

    /**
     * Generate recommended scenarios
     *
     * @param relationId Home id
     *
     */
    fun requireRecommendMatchTwo(relationId: Long, listener: ResultListener<Boolean>) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.requireRecommendMatchTwo.first,
            SceneAtopUrlConfig.requireRecommendMatchTwo.second,
        ).apply {
            sessionRequire = true
            gid = relationId
            // Differs from requireRecommendMatch by its endpoint and by always posting useCache as
            // false.
            putPostData("useCache", false)
        }

        asyncRequestBoolean(apiParams, listener)
    }

    /**
     * 保存场景
     *
     * @param relationId 家庭id
     * @param sceneData 场景数据
     *
     */
    fun saveScene(
        relationId: Long, sceneData: NormalScene, listener: ResultListener<NormalScene>
    ) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.saveScene.first, SceneAtopUrlConfig.saveScene.second
        ).apply {
            // The whole scene is posted as ruleExpr. The reply is parsed as a NormalScene.
            putPostData("ruleExpr", sceneData)
            gid = relationId
            sessionRequire = true
        }

        asyncRequest(apiParams, NormalScene::class.java, listener)
    }

    /**
     * 房间内智能/场景排序
     *
     * @param relationId 家庭id
     * @param roomId 房间id
     * @param ruleIds 多个ruleId用逗号分割
     *
     */
    fun sortRoomRule(
        relationId: Long,
        roomId: String,
        ruleIds: String,
        listener: ResultListener<Boolean>
    ) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.sortRoomRules.first,
            SceneAtopUrlConfig.sortRoomRules.second,
        ).apply {
            sessionRequire = true
            gid = relationId
            // The room id and the comma-separated rule ids are posted as strings, with the home id
            // in the gid property.
            putPostData("roomId", roomId)
            putPostData("ruleIds", ruleIds)
        }

        asyncRequest(apiParams, Boolean::class.java, listener)
    }

    /**
     * 家庭场景排序接口
     *
     * @param relationId 家庭id
     * @param sceneIds 场景ids
     *
     */
    fun sortSceneList(
        relationId: Long,
        sceneIds: List<String>,
        listener: ResultListener<Boolean>,
    ) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.sortSceneList.first, SceneAtopUrlConfig.sortSceneList.second
        ).apply {
            gid = relationId
            // The rule ids are sent as a list under sortedRuleIds. No session flag is set here.
            putPostData("sortedRuleIds", sceneIds)
        }

        asyncRequest(apiParams, Boolean::class.java, listener)

    }

    /**
     * 反馈不感兴趣场景
     *
     * @param relationId 家庭id
     * @param recommendId 推荐id
     *
     * @see handleRecommend
     */
    fun unlikeRecommend(
        relationId: Long,
        recommendId: Long,
        listener: ResultListener<Boolean>
    ) {
        val apiParams = ApiParams(
            SceneAtopUrlConfig.unlikeRecommend.first,
            SceneAtopUrlConfig.unlikeRecommend.second,
        ).apply {
            gid = relationId
            sessionRequire = true
            // recommendId is a Long here, whereas dislikeRecommendScene takes a String id.
            putPostData("recommendId", recommendId)
        }

        asyncRequestBoolean(apiParams, listener)
    }

    /**
     * 获取扩展条件列表多语言特化接口
     *
     * @param relationId 家庭id
     * @param appVersion APP版本号
     *
     * @see getExtendConditions
     */
    fun getExtendConditions(
        relationId: Long,
        appVersion: String,
        listener: ResultListener<ArrayList<ExtendItem>>
    ) {
        // This overload adds appVersion and uses the configured version. The overload without
        // appVersion sends a literal "1.0".
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getExtendConditions.first,
            SceneAtopUrlConfig.getExtendConditions.second,
        ).apply {
            sessionRequire = true
            putPostData("gid", relationId)
            putPostData("appVersion", appVersion)
        }

        asyncArrayList(apiParams, ExtendItem::class.java, listener)
    }

    /**
     * 获取AIGC动作列表
     *
     * @param relationId Long
     * @param deviceIds 以英文逗号分割的设备ID
     * @param size Int?
     * @param os String
     * @param from 请求来源
     * @param recommendSource recommend source
     */
    fun getRecommendsByDevice(
        relationId: Long,
        deviceIds: String,
        size: Int? = null,
        os: String? = "Android",
        from: String? = null,
        recommendSource: String? = null,
        listener: ResultListener<String>
    ) {
        // This overload of getRecommendsByDevice is chosen by its ResultListener of String and its
        // optional parameters. Callers usually need a named listener argument to reach it.
        val apiParams = ApiParams(
            SceneAtopUrlConfig.getAIGCRecommendsByDevice.first, SceneAtopUrlConfig.getAIGCRecommendsByDevice.second
        ).apply {
            sessionRequire = true

            gid = relationId
            putPostData("gid", relationId)
            putPostData("devIds", deviceIds)
            // A null os falls back to "Android", the same value as the default.
            putPostData("os", os ?: "Android")

            size?.let {
                // size is posted under the key limitCount, and only when it is non-null.
                putPostData("limitCount", it)
            }

            from?.let {
                putPostData("from", it)
            }
            recommendSource?.let {
                putPostData("recommendSource", it)
            }

        }

        asyncRequest(apiParams, String::class.java, listener)
    }

}

/*
 * Implements the recommendation service as a single Kotlin object that turns each interface call
 * into one request on a shared SceneBusiness and adapts the reply for the caller's
 * IResultCallback. Every method passes its arguments straight through and attaches an anonymous
 * Business.ResultListener. That listener relays onFailure as onError with the response's error
 * code and message, and ignores any partial result. On success, most methods hand the typed result
 * on unchanged; the Boolean methods other than handleRecommend replace a null body with false. The
 * two device methods that receive raw strings parse them with fastjson into ordered maps before
 * wrapping them.
 */
package com.calverex.smart.scene.lib.service.recommend

import android.annotation.SuppressLint
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.api.service.IRecommendService
import com.calverex.smart.scene.lib.service.SceneBusiness
import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.scene.model.RecommendScene
import com.calverex.smart.scene.model.ext.ProductUrl
import com.calverex.smart.scene.model.ext.PublicProductUrl
import com.calverex.smart.scene.model.recommend.AIGCRecommendScene
import com.calverex.smart.scene.model.recommend.AIGCRecommendSceneAddResult
import com.calverex.smart.scene.model.recommend.DeviceRecommendScene
import com.calverex.smart.scene.model.recommend.RecommendPlainScene

/**
 * recommend service
 *
 */
@SuppressLint("ThingCheckDestroy")
object RecommendService : IRecommendService {
    /**
     * The one SceneBusiness instance, created when the object is first accessed; every method
     * below sends its request through it, so all callers of the service share it.
     */
    private val recommendBusiness = SceneBusiness()

    override fun onDestroy() {
    }

    override fun addRecommendScene(
        relationId: Long,
        devId: String,
        templateId: String,
        callback: IResultCallback<AIGCRecommendSceneAddResult>?
    ) {
        // Arguments go through in the order the interface received them; relationId, devId and
        // templateId are not checked here, so empty or invalid values reach SceneBusiness as
        // given.
        recommendBusiness.addAIGCRecommendScene(
            relationId,
            devId,
            templateId,
            object :
                Business.ResultListener<AIGCRecommendSceneAddResult> {
                // Failure path used the same way by every method in this object: the errorCode and
                // errorMsg of bizResponse go to onError, or two nulls when bizResponse itself is
                // null, while bizResult and apiName are dropped.
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: AIGCRecommendSceneAddResult?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: AIGCRecommendSceneAddResult?,
                    apiName: String?
                ) {
                    // The add result is handed on as received, so a success with no body reaches
                    // the caller as onSuccess(null).
                    callback?.onSuccess(bizResult)
                }

            })
    }

    /**
     * templateIds is a single String, not a list; any joining of several ids must already be done
     * by the caller, since it is passed through untouched.
     */
    override fun batchAddRecommendScenes(
        relationId: Long,
        devId: String,
        templateIds: String,
        callback: IResultCallback<Boolean>?
    ) {
        recommendBusiness.batchAddAIGCRecommendScene(
            relationId,
            devId,
            templateIds,
            object :
                Business.ResultListener<Boolean> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: Boolean?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: Boolean?,
                    apiName: String?
                ) {
                    // Mapping a null body to false means the caller always receives a non-null
                    // Boolean: a body of true gives onSuccess(true), and a missing body gives
                    // onSuccess(false).
                    callback?.onSuccess(bizResult ?: false)
                }
            })
    }

    override fun dislikeRecommend(
        relationId: Long,
        recommendId: String,
        recommendSource: String,
        callback: IResultCallback<Boolean>?
    ) {
        // The listener is declared for Boolean? rather than Boolean, but both callbacks already
        // take Boolean? parameters, so the handling below matches the other Boolean calls.
        recommendBusiness.dislikeRecommendScene(
            relationId,
            recommendId,
            recommendSource,
            object :
                Business.ResultListener<Boolean?> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: Boolean?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: Boolean?,
                    apiName: String?
                ) {
                    // Same null-to-false rule as batch add, so the caller cannot tell a missing
                    // body from an explicit false.
                    callback?.onSuccess(bizResult ?: false)
                }
            })
    }

    /**
     * Still sends a request through SceneBusiness.getCollectAll; the annotation only warns callers
     * at compile time and changes nothing at run time.
     */
    @Deprecated("The business is offline and services are no longer provided.")
    override fun getCollectAll(
        relationId: Long,
        callback: IResultCallback<List<RecommendScene>>?
    ) {
        // The listener is typed with ArrayList, which the callback accepts as List, so the list
        // object from SceneBusiness reaches the caller as the same reference.
        recommendBusiness.getCollectAll(
            relationId,
            object : Business.ResultListener<ArrayList<RecommendScene>> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: ArrayList<RecommendScene>?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: ArrayList<RecommendScene>?,
                    apiName: String?
                ) {
                    callback?.onSuccess(bizResult)
                }
            })
    }

    /**
     * Same shape as getCollectAll but not deprecated; a null list on success is passed on as null
     * rather than as an empty list.
     */
    override fun getHomeRecommend(
        relationId: Long,
        callback: IResultCallback<List<RecommendScene>>?
    ) {
        recommendBusiness.getHomeRecommend(
            relationId,
            object : Business.ResultListener<ArrayList<RecommendScene>> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: ArrayList<RecommendScene>?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: ArrayList<RecommendScene>?,
                    apiName: String?
                ) {
                    callback?.onSuccess(bizResult)
                }
            })
    }

    /**
     * This lookup yields ProductUrl and the next yields PublicProductUrl; they take identical
     * arguments and differ only in the SceneBusiness method and the result type.
     */
    override fun getOemProductUrl(
        relationId: Long,
        productId: String,
        site: String,
        callback: IResultCallback<ProductUrl>?
    ) {
        // productId and site are forwarded unchanged; no default site is filled in here.
        recommendBusiness.getOemProductUrl(
            relationId,
            productId,
            site,
            object : Business.ResultListener<ProductUrl> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: ProductUrl?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: ProductUrl?,
                    apiName: String?
                ) {
                    callback?.onSuccess(bizResult)
                }

            })
    }

    override fun getProductUrl(
        relationId: Long,
        productId: String,
        site: String,
        callback: IResultCallback<PublicProductUrl>?
    ) {
        // A null PublicProductUrl on success is forwarded as null, so the caller must handle
        // onSuccess(null).
        recommendBusiness.getProductUrl(
            relationId,
            productId,
            site,
            object : Business.ResultListener<PublicProductUrl> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: PublicProductUrl?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: PublicProductUrl?,
                    apiName: String?
                ) {
                    callback?.onSuccess(bizResult)
                }
            })
    }

    /**
     * The suggested replacement names the six-argument getUnifiedRecommendAll overload, so a
     * caller moving over must supply source, size, withAdded and devId, none of which this method
     * takes.
     */
    @Deprecated(
        message = "not recommend to use",
        replaceWith = ReplaceWith(
            "getUnifiedRecommendAll(relationId, source, size, withAdded, devId, callback)",
            imports = [])
    )
    override fun getRecommendAll(
        relationId: Long,
        callback: IResultCallback<List<RecommendScene>>?
    ) {
        recommendBusiness.getRecommendAll(
            relationId,
            object : Business.ResultListener<ArrayList<RecommendScene>> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: ArrayList<RecommendScene>?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: ArrayList<RecommendScene>?,
                    apiName: String?
                ) {
                    callback?.onSuccess(bizResult)
                }
            })
    }

    /**
     * size is a non-null Int here, unlike in getRecommendsByDevices, and is passed on unchanged;
     * any bound on it is left to SceneBusiness.
     */
    override fun getRecommendsByDevice(
        relationId: Long,
        deviceId: String,
        size: Int,
        callback: IResultCallback<List<RecommendScene>>?
    ) {
        recommendBusiness.getRecommendsByDevice(
            relationId,
            deviceId,
            size,
            object : Business.ResultListener<ArrayList<RecommendScene>> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: ArrayList<RecommendScene>?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: ArrayList<RecommendScene>?,
                    apiName: String?
                ) {
                    callback?.onSuccess(bizResult)
                }
            })
    }

    /**
     * Calls the SceneBusiness overload of getRecommendsByDevice that takes the extra size, os,
     * from and recommendSource arguments; each of these may be null and is forwarded as null.
     */
    override fun getRecommendsByDevices(
        relationId: Long,
        deviceIds: String,
        size: Int?,
        os: String?,
        from: String?,
        recommendSource: String?,
        callback: IResultCallback<AIGCRecommendScene>?
    ) {
        // The listener is typed String, so the body arrives unparsed and is turned into
        // AIGCRecommendScene in onSuccess below.
        recommendBusiness.getRecommendsByDevice(
            relationId,
            deviceIds,
            size,
            os,
            from,
            recommendSource,
            object : Business.ResultListener<String> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: String?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: String?,
                    apiName: String?
                ) {
                    // A null body becomes onSuccess(null) through the safe call, without any
                    // attempt to parse.
                    callback?.onSuccess(
                        bizResult?.let {
                            // The anonymous TypeReference subclass keeps the full generic type at
                            // run time, which a plain class literal loses to erasure, so fastjson
                            // can build each list element as RecommendSceneData. LinkedHashMap
                            // keeps keys in the order they appear in the JSON, so a body whose
                            // object has keys "a" then "b" yields a map that iterates "a" then
                            // "b". A body that is not valid JSON makes parseObject throw inside
                            // onSuccess, and that exception is not turned into onError here.
                            AIGCRecommendScene(
                                JSON.parseObject(
                                    bizResult,
                                    object : TypeReference<LinkedHashMap<String, List<AIGCRecommendScene.RecommendSceneData>>>() {}
                                )
                            )
                        }
                    )
                }

            })
    }

    /**
     * sceneId is forwarded as a String; the single RecommendScene, or null on an empty success, is
     * relayed unchanged.
     */
    override fun requestRecommendDetail(
        relationId: Long,
        sceneId: String,
        callback: IResultCallback<RecommendScene>?
    ) {
        recommendBusiness.requestRecommendDetail(
            relationId,
            sceneId,
            object : Business.ResultListener<RecommendScene> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: RecommendScene?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: RecommendScene?,
                    apiName: String?
                ) {
                    callback?.onSuccess(bizResult)
                }

            })
    }

    /**
     * Same raw-string-then-parse approach as getRecommendsByDevices, but with no size, os or
     * recommendSource, and with the result wrapped in DeviceRecommendScene.
     */
    override fun requestRecommendSceneWithDevList(
        relationId: Long,
        devIds: String,
        from: String?,
        callback: IResultCallback<DeviceRecommendScene>?
    ) {
        // devIds is a single String and from may be null; both go to SceneBusiness unchanged.
        recommendBusiness.requestRecommendSceneWithDevList(
            relationId,
            devIds,
            from,
            object : Business.ResultListener<String> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: String?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: String?,
                    apiName: String?
                ) {
                    callback?.onSuccess(
                        bizResult?.let {
                            // Parsed the same way as in getRecommendsByDevices, except the list
                            // elements are DeviceRecommendScene.RecommendSceneData; the two map
                            // types are not interchangeable, so a change to either response shape
                            // must be made in its own TypeReference.
                            DeviceRecommendScene(
                                JSON.parseObject(
                                    bizResult,
                                    object : TypeReference<LinkedHashMap<String, List<DeviceRecommendScene.RecommendSceneData>>>() {}
                                )
                            )
                        }
                    )
                }
            }
        )
    }

    /**
     * source here is an Int, while the unified methods take source as a String; the value is
     * forwarded without conversion.
     */
    override fun requestRecommendSceneWithDeviceIds(
        relationId: Long,
        devIds: String,
        source: Int,
        callback: IResultCallback<ArrayList<RecommendPlainScene>>
    ) {
        recommendBusiness.requestRecommendSceneWithDeviceIds(
            relationId,
            devIds,
            source,
            object : Business.ResultListener<ArrayList<RecommendPlainScene>> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: ArrayList<RecommendPlainScene>?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: ArrayList<RecommendPlainScene>?,
                    apiName: String?
                ) {
                    // The ArrayList is passed on as the same type the callback declares, with null
                    // forwarded as null.
                    callback?.onSuccess(bizResult)
                }
            }
        )
    }

    /**
     * This match check and the next have identical wiring and differ only in the SceneBusiness
     * method they call.
     */
    override fun requireRecommendMatch(
        relationId: Long,
        callback: IResultCallback<Boolean>?
    ) {
        recommendBusiness.requireRecommendMatch(
            relationId,
            object : Business.ResultListener<Boolean> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: Boolean?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: Boolean?,
                    apiName: String?
                ) {
                    // A null success body becomes false, so this caller never receives
                    // onSuccess(null).
                    callback?.onSuccess(bizResult ?: false)
                }

            })
    }

    override fun requireRecommendMatchTwo(
        relationId: Long,
        callback: IResultCallback<Boolean>?
    ) {
        recommendBusiness.requireRecommendMatchTwo(
            relationId,
            object : Business.ResultListener<Boolean> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: Boolean?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: Boolean?,
                    apiName: String?
                ) {
                    // As with batch add and dislike, a null success body is reported as false.
                    callback?.onSuccess(bizResult ?: false)
                }

            })
    }

    /**
     * recommendId is a Long here, while dislikeRecommend takes it as a String and also needs
     * recommendSource, so the two calls are not interchangeable.
     */
    override fun unlikeRecommend(
        relationId: Long,
        recommendId: Long,
        callback: IResultCallback<Boolean>?
    ) {
        recommendBusiness.unlikeRecommend(
            relationId,
            recommendId,
            object : Business.ResultListener<Boolean> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: Boolean?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: Boolean?,
                    apiName: String?
                ) {
                    // As in the other Boolean methods, a missing body yields onSuccess(false).
                    callback?.onSuccess(bizResult ?: false)
                }

            })
    }

    /**
     * The listener is passed by name because SceneBusiness.getUnifiedRecommendAll has a
     * recommendSource parameter just before it, as the overload further down shows; naming the
     * listener lets that parameter fall back to its default.
     */
    override fun getUnifiedRecommendAll(
        relationId: Long,
        source: String,
        size: Int,
        withAdded: Boolean,
        devId: String?,
        callback: IResultCallback<List<RecommendScene>>?
    ) {
        // recommendSource is left at SceneBusiness' default
        recommendBusiness.getUnifiedRecommendAll(
            relationId,
            source,
            size,
            withAdded,
            devId,
            listener = object : Business.ResultListener<ArrayList<RecommendScene>> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: ArrayList<RecommendScene>?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: ArrayList<RecommendScene>?,
                    apiName: String?
                ) {
                    callback?.onSuccess(bizResult)
                }
            })
    }

    /**
     * action is a free-form String and sceneData may be null; both are forwarded unchanged.
     */
    override fun handleRecommend(
        relationId: Long,
        sceneId: String,
        action: String,
        sceneData: NormalScene?,
        callback: IResultCallback<Boolean>?
    ) {
        recommendBusiness.handleRecommend(
            relationId,
            sceneId,
            action,
            sceneData,
            object : Business.ResultListener<Boolean> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: Boolean?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: Boolean?,
                    apiName: String?
                ) {
                    // Unlike the other Boolean methods here, a null success body is forwarded as
                    // null rather than turned into false, so callers of this method must handle
                    // onSuccess(null).
                    callback?.onSuccess(bizResult)
                }
            })
    }

    /**
     * Overload of the method above that also takes recommendSource and passes it positionally, so
     * the SceneBusiness default is not used.
     */
    override fun getUnifiedRecommendAll(
        relationId: Long,
        source: String,
        size: Int,
        withAdded: Boolean,
        devId: String?,
        recommendSource: String,
        callback: IResultCallback<List<RecommendScene>>?
    ) {
        recommendBusiness.getUnifiedRecommendAll(
            relationId,
            source,
            size,
            withAdded,
            devId,
            recommendSource,
            object : Business.ResultListener<ArrayList<RecommendScene>> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: ArrayList<RecommendScene>?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: ArrayList<RecommendScene>?,
                    apiName: String?
                ) {
                    // The list from SceneBusiness is forwarded as received, so null and empty
                    // lists stay distinct for the caller.
                    callback?.onSuccess(bizResult)
                }
            })
    }

}

/*
 * Exposes scene operations as a singleton that hands every request to one shared SceneBusiness and
 * converts each Business.ResultListener reply into an IResultCallback call. On failure it passes
 * the response's errorCode and errorMsg; on success it passes the result object. The methods that
 * return scenes (list by type, detail, detail V1, simple list) first re-check each scene whose
 * outOfWork equals the normal status, using clientCorrectionSceneStatus and device state from
 * DeviceUtil. They write the corrected value back into the same objects before passing them on. A
 * null callback means the outcome is dropped, and no state is kept between calls apart from
 * baseBusiness.
 */
package com.calverex.smart.scene.lib.service.base

import android.annotation.SuppressLint
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.api.service.IBaseService
import com.calverex.smart.scene.lib.service.SceneBusiness
import com.calverex.smart.scene.lib.util.DeviceUtil
import com.calverex.smart.scene.model.FusionPageNormalScenes
import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.scene.model.constant.SceneStatusType
import com.calverex.smart.scene.model.constant.SceneType
import com.calverex.smart.scene.model.ext.CountLimit

@SuppressLint("ThingCheckDestroy")
object BaseService : IBaseService {

    /**
     * Created once when the object is first used and shared by every method here; onDestroy leaves
     * it in place, so it lasts for the life of the process.
     */
    private val baseBusiness: SceneBusiness = SceneBusiness()

    override fun deleteBatchSceneData(
        relationId: Long,
        sceneIds: MutableList<String>?,
        listener: IResultCallback<Boolean>?
    ) {
        // The list is turned into a comma-separated string by stripping the brackets and spaces
        // from List.toString(). For example, ["s1", "s2"] gives "[s1, s2]" and then "s1,s2".
        baseBusiness.deleteBatchSceneData(relationId, sceneIds.toString()
            .replace("[", "").replace("]", "").replace(" ", ""),
            object : Business.ResultListener<Boolean> {
                // bizResponse is nullable, so onError may receive null for the code, the message
                // or both; every failure handler in this object forwards the same way.
                override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                    listener?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)

                }

                // The Boolean is forwarded as the network layer gives it and is not checked, so a
                // false result is still delivered through onSuccess.
                override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                    listener?.onSuccess(bizResult)
                }
            })
    }

    @Deprecated(
        message = "Deprecated due to permissions vulnerability",
        replaceWith = ReplaceWith("deleteSceneWithHomeId(relationId, sceneId, callback)"),
        level = DeprecationLevel.ERROR
    )
    /**
     * At DeprecationLevel.ERROR, Kotlin code that calls this will not compile. The suggested
     * replacement also takes the relationId.
     */
    override fun deleteScene(sceneId: String, callback: IResultCallback<Boolean>?) {
        baseBusiness.deleteScene(sceneId, object : Business.ResultListener<Boolean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean, apiName: String?) {
                callback?.onSuccess(bizResult)
            }

        })
    }

    /**
     * Same call as deleteScene, but the relationId is sent together with the sceneId.
     */
    override fun deleteSceneWithHomeId(relationId: Long, sceneId: String, callback: IResultCallback<Boolean>?) {
        baseBusiness.deleteSceneWithHomeId(relationId, sceneId, object : Business.ResultListener<Boolean> {

            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean, apiName: String?) {
                callback?.onSuccess(bizResult)
            }

        })
    }

    /**
     * Both disableAutomation and enableAutomation send only the sceneId; the Boolean result
     * reaches the callback unchanged.
     */
    override fun disableAutomation(sceneId: String, callback: IResultCallback<Boolean>?) {
        baseBusiness.disableAutomation(sceneId, object : Business.ResultListener<Boolean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean, apiName: String?) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    override fun enableAutomation(sceneId: String, callback: IResultCallback<Boolean>?) {
        baseBusiness.enableAutomation(sceneId, object : Business.ResultListener<Boolean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean, apiName: String?) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    /**
     * time is passed through unchanged; no range or unit is checked here.
     */
    override fun enableAutomationWithTime(sceneId: String, time: Int, callback: IResultCallback<Boolean>?) {
        baseBusiness.enableAutomationWithTime(sceneId, time, object : Business.ResultListener<Boolean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)

            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean, apiName: String?) {
                callback?.onSuccess(bizResult)
            }

        })
    }

    /**
     * The CountLimit result is passed on as it arrives, possibly null, with no correction step.
     */
    override fun getCountLimit(relationId: Long, callback: IResultCallback<CountLimit>?) {
        baseBusiness.getCountLimit(relationId, object : Business.ResultListener<CountLimit> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: CountLimit?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: CountLimit?, apiName: String?) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    /**
     * Goes to getHomeSceneListByType. A null page or pageSize is passed on as null and not
     * replaced with a default here.
     */
    override fun getHomeSimpleScenesByType(
        relationId: Long,
        sceneType: Int,
        page: Int?,
        pageSize: Int?,
        callback: IResultCallback<FusionPageNormalScenes>?
    ) {
        baseBusiness.getHomeSceneListByType(relationId, sceneType, page, pageSize,
            object : Business.ResultListener<FusionPageNormalScenes> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: FusionPageNormalScenes?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)

                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: FusionPageNormalScenes?,
                    apiName: String?
                ) {
                    // A null page result or null datas list skips the correction, and the callback
                    // still gets bizResult.
                    bizResult?.datas?.let {
                        for (data in it) {
                            // Only scenes the server reports as normal are re-evaluated. Any other
                            // status from the server is kept as it is.
                            if (data.outOfWork == SceneStatusType.SCENE_STATE_NORMAL.type) {
                                // Changes the list entry in place, so the caller receives the
                                // corrected objects within the same page object.
                                data.outOfWork = clientCorrectionSceneStatus(data).type
                            }
                        }
                    }
                    // Runs after the loop, so the callback never sees statuses that have not been
                    // corrected yet.
                    callback?.onSuccess(bizResult)
                }

            })
    }

    @Deprecated(
        message = "The current method to take offline",
        replaceWith = ReplaceWith("no method replace this")
    )
    /**
     * Deprecated at the default warning level, so calls still compile. The ArrayList result is
     * handed over as the MutableList the callback expects, without the status correction.
     */
    override fun getSceneALlMemberCache(relationId: Long, callback: IResultCallback<MutableList<NormalScene>>?) {
        baseBusiness.getSceneALlMemberCache(relationId, object : Business.ResultListener<ArrayList<NormalScene>> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<NormalScene>?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)

            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<NormalScene>?,
                apiName: String?
            ) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    override fun getSceneDetail(relationId: Long, sceneId: String, callback: IResultCallback<NormalScene>?) {
        baseBusiness.getSceneDetail(relationId, sceneId, object : Business.ResultListener<NormalScene> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: NormalScene?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)

            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: NormalScene?, apiName: String?) {
                // Checks for null before reading outOfWork. A null detail reaches onSuccess
                // unchanged instead of going to onError.
                if (bizResult != null && bizResult.outOfWork == SceneStatusType.SCENE_STATE_NORMAL.type) {
                    bizResult.outOfWork = clientCorrectionSceneStatus(bizResult).type
                }
                callback?.onSuccess(bizResult)
            }

        })
    }

    /**
     * ruleGenre (possibly null) and homeModel are forwarded unchanged; the result gets the same
     * single-scene correction as getSceneDetail.
     */
    override fun getSceneDetailV1(
        relationId: Long,
        sceneId: String,
        ruleGenre: Int?,
        homeModel: Boolean,
        callback: IResultCallback<NormalScene>?
    ) {
        baseBusiness.getSceneDetailV1(relationId, sceneId, ruleGenre, homeModel,
            object : Business.ResultListener<NormalScene> {
                override fun onFailure(bizResponse: BusinessResponse?, bizResult: NormalScene?, apiName: String?) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)

                }

                override fun onSuccess(bizResponse: BusinessResponse?, bizResult: NormalScene?, apiName: String?) {
                    // Same in-place status correction as getSceneDetail, applied before the
                    // callback.
                    if (bizResult != null && bizResult.outOfWork == SceneStatusType.SCENE_STATE_NORMAL.type) {
                        bizResult.outOfWork = clientCorrectionSceneStatus(bizResult).type
                    }
                    callback?.onSuccess(bizResult)
                }
            })
    }

    /**
     * Returns every scene for the relation, with each entry that is marked normal re-checked
     * against live device state.
     */
    override fun getSimpleSceneAll(relationId: Long, callback: IResultCallback<MutableList<NormalScene>>?) {
        baseBusiness.getSimpleSceneAll(relationId, object : Business.ResultListener<ArrayList<NormalScene>> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<NormalScene>?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)

            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<NormalScene>?,
                apiName: String?
            ) {
                // A null list skips the loop and is still forwarded as null through onSuccess.
                bizResult?.let {
                    for (result in it) {
                        if (result.outOfWork == SceneStatusType.SCENE_STATE_NORMAL.type) {
                            result.outOfWork = clientCorrectionSceneStatus(result).type
                        }
                    }
                }
                callback?.onSuccess(bizResult)
            }
        })
    }

    /**
     * Maps to batchModifySceneRooms. Unlike deleteBatchSceneData, ruleIds and roomIds arrive
     * already as strings and are forwarded without any reformatting.
     */
    override fun modifyRoomBatchSceneData(
        relationId: Long,
        ruleIds: String,
        roomIds: String,
        callback: IResultCallback<Boolean>?
    ) {
        baseBusiness.batchModifySceneRooms(relationId, ruleIds, roomIds, object : Business.ResultListener<Boolean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                callback?.onSuccess(bizResult)
            }

        })
    }

    override fun modifyScene(sceneId: String, sceneData: NormalScene, callback: IResultCallback<NormalScene>?) {

        // This overload always sends false for the flag that the other modifyScene overload
        // exposes as needCleanGidSid.
        baseBusiness.modifyScene(sceneId, sceneData, false, object : Business.ResultListener<NormalScene> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: NormalScene?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)

            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: NormalScene?, apiName: String?) {
                callback?.onSuccess(bizResult)
            }

        })
    }

    /**
     * Releases nothing: there are no listeners or fields to clear, and later calls keep using the
     * same baseBusiness.
     */
    override fun onDestroy() {
    }

    /**
     * Saved scenes are returned as the server sends them; no status correction is applied on save
     * or modify.
     */
    override fun saveScene(relationId: Long, sceneData: NormalScene, callback: IResultCallback<NormalScene>?) {
        baseBusiness.saveScene(relationId, sceneData, object : Business.ResultListener<NormalScene> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: NormalScene?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)

            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: NormalScene?, apiName: String?) {
                callback?.onSuccess(bizResult)
            }

        })
    }

    /**
     * The id list is passed as a list, unlike deleteBatchSceneData, which joins its ids into one
     * string first.
     */
    override fun sortSceneList(relationId: Long, sceneIds: MutableList<String>, callback: IResultCallback<Boolean>?) {
        baseBusiness.sortSceneList(relationId, sceneIds, object : Business.ResultListener<Boolean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean, apiName: String?) {
                callback?.onSuccess(bizResult)
            }

        })
    }

    override fun modifyScene(
        needCleanGidSid: Boolean?,
        sceneId: String,
        sceneData: NormalScene,
        callback: IResultCallback<NormalScene>?
    ) {
        // needCleanGidSid may be null and is forwarded as such.
        baseBusiness.modifyScene(sceneId, sceneData, needCleanGidSid, object : Business.ResultListener<NormalScene> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: NormalScene?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)

            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: NormalScene?, apiName: String?) {
                callback?.onSuccess(bizResult)
            }

        })
    }

    /**
     * Decides the status to show from live device state. The first action whose device is found
     * and not online, or that has the device-deleted mark, ends the search with
     * SCENE_STATE_HAS_OFFLINE. For automations with no such action, the conditions are searched
     * the same way. Example: an automation whose actions all have online devices, but whose
     * condition device is offline, yields SCENE_STATE_HAS_OFFLINE. A non-automation scene with the
     * same data keeps the status mapped from its outOfWork.
     */
    private fun clientCorrectionSceneStatus(scene: NormalScene): SceneStatusType {
        var hasOffline = false
        var hasMark = false
        // An offline or deleted device in the actions (or, for automations, the conditions) marks the scene as having offline devices
        if (!scene.actions.isNullOrEmpty()) {
            for (nestedScene in scene.actions!!) {
                // A null entityId is replaced before the lookup, so the loop goes on instead of
                // failing.
                val entityId = nestedScene.entityId ?: ""
                val device = DeviceUtil.getDevice(entityId)
                // A device that is not found counts as neither online nor offline here; only a
                // found device reporting not online sets hasOffline. The online check comes before
                // the delete mark, so if one entry matches both, only hasOffline is set.
                if (device != null && !device.isOnline) {
                    hasOffline = true
                    break
                }
                if (nestedScene.isDevDelMark()) {
                    hasMark = true
                    break
                }
            }
        }
        // Conditions are looked at only for automations, and only when the actions set no flag,
        // since one hit already decides the result.
        if (scene.sceneType() == SceneType.SCENE_TYPE_AUTOMATION && !hasOffline && !hasMark) {
            if (!scene.conditions.isNullOrEmpty()) {
                for (condition in scene.conditions!!) {
                    val entityId = condition.entityId ?: ""
                    val device = DeviceUtil.getDevice(entityId)
                    if (device != null && !device.isOnline) {
                        hasOffline = true
                        break
                    }
                    if (condition.isDevDelMark()) {
                        hasMark = true
                        break
                    }
                }
            }
        }
        // Either flag gives the same status; the outcome does not record whether the cause was
        // offline or deleted.
        return if (hasOffline || hasMark) {
            SceneStatusType.SCENE_STATE_HAS_OFFLINE
        } else {
            // Called from this object's methods, outOfWork already equals the normal type, so this
            // maps that value back. If getByValue finds no match, the result falls back to
            // SCENE_STATE_NORMAL.
            SceneStatusType.getByValue(scene.outOfWork) ?: SceneStatusType.SCENE_STATE_NORMAL
        }
    }
}

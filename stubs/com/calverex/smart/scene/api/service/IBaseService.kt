// Stand-in for the scene module's IBaseService (not in the first commit): the scene plugin API that
// BaseService implements; the members are those it overrides.
package com.calverex.smart.scene.api.service

import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.FusionPageNormalScenes
import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.scene.model.ext.CountLimit

interface IBaseService {
    fun deleteBatchSceneData(
        relationId: Long,
        sceneIds: MutableList<String>?,
        listener: IResultCallback<Boolean>?
    )

    fun deleteScene(sceneId: String, callback: IResultCallback<Boolean>?)

    fun deleteSceneWithHomeId(relationId: Long, sceneId: String, callback: IResultCallback<Boolean>?)

    fun disableAutomation(sceneId: String, callback: IResultCallback<Boolean>?)

    fun enableAutomation(sceneId: String, callback: IResultCallback<Boolean>?)

    fun enableAutomationWithTime(sceneId: String, time: Int, callback: IResultCallback<Boolean>?)

    fun getCountLimit(relationId: Long, callback: IResultCallback<CountLimit>?)

    fun getHomeSimpleScenesByType(
        relationId: Long,
        sceneType: Int,
        page: Int?,
        pageSize: Int?,
        callback: IResultCallback<FusionPageNormalScenes>?
    )

    fun getSceneALlMemberCache(relationId: Long, callback: IResultCallback<MutableList<NormalScene>>?)

    fun getSceneDetail(relationId: Long, sceneId: String, callback: IResultCallback<NormalScene>?)

    fun getSceneDetailV1(
        relationId: Long,
        sceneId: String,
        ruleGenre: Int?,
        homeModel: Boolean,
        callback: IResultCallback<NormalScene>?
    )

    fun getSimpleSceneAll(relationId: Long, callback: IResultCallback<MutableList<NormalScene>>?)

    fun modifyRoomBatchSceneData(
        relationId: Long,
        ruleIds: String,
        roomIds: String,
        callback: IResultCallback<Boolean>?
    )

    fun modifyScene(sceneId: String, sceneData: NormalScene, callback: IResultCallback<NormalScene>?)

    fun onDestroy()

    fun saveScene(relationId: Long, sceneData: NormalScene, callback: IResultCallback<NormalScene>?)

    fun sortSceneList(relationId: Long, sceneIds: MutableList<String>, callback: IResultCallback<Boolean>?)

    fun modifyScene(
        needCleanGidSid: Boolean?,
        sceneId: String,
        sceneData: NormalScene,
        callback: IResultCallback<NormalScene>?
    )
}


/*
 * Picks the concrete IGroupModel for a group type and hands each one the same GroupBuilder, which
 * the models read for ids and names and, as BeaconModel shows, write the created group id back
 * into.
 */
package com.calverex.smart.group.usecase.groupmodel

import com.calverex.group_usecase_api.builder.GroupBuilder
import com.calverex.group_usecase_api.core.GroupType
import com.calverex.group_usecase_api.core.model.IGroupModel
import com.calverex.smart.group.usecase.groupmodel.model.BeaconModel
import com.calverex.smart.group.usecase.groupmodel.model.CommonModel
import com.calverex.smart.group.usecase.groupmodel.model.MeshModel
import com.calverex.smart.group.usecase.groupmodel.model.RemoteControlMeshModel
import com.calverex.smart.group.usecase.groupmodel.model.RemoteControlMeshWireModel
import com.calverex.smart.group.usecase.groupmodel.model.RemoteControlZigBeeModel
import com.calverex.smart.group.usecase.groupmodel.model.SigMeshModel
import com.calverex.smart.group.usecase.groupmodel.model.StandardSigMeshModel
import com.calverex.smart.group.usecase.groupmodel.model.StandardWifiModel
import com.calverex.smart.group.usecase.groupmodel.model.ThreadModel

/**
 *   Description: 分类工厂
 */

object GroupModelFactory {
    /**
     * The when is an expression with no else branch, so it compiles only while every GroupType
     * value has a branch here, and a new type needs its own model mapped before the build
     * succeeds. Each call returns a fresh model instance.
     */
    fun generate(
        groupType: GroupType,
        builder: GroupBuilder
    ): IGroupModel = when (groupType) {
        GroupType.STANDARD_WIFI -> StandardWifiModel(builder)
        GroupType.STANDARD_SIGMESH -> StandardSigMeshModel(builder)
        GroupType.COMMON -> CommonModel(builder)
        GroupType.MESH -> MeshModel(builder)
        GroupType.SIGMESH -> SigMeshModel(builder)
        GroupType.BEACON -> BeaconModel(builder)
        GroupType.REMOTE_CONTROL_MESH -> RemoteControlMeshModel(builder)
        GroupType.REMOTE_CONTROL_MESH_WIRE -> RemoteControlMeshWireModel(builder)
        GroupType.REMOTE_CONTROL_ZIGBEE -> RemoteControlZigBeeModel(builder)
        GroupType.THREAD -> ThreadModel(builder)
    }
}

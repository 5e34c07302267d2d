/*
 * Wire variant of RemoteControlMeshModel that keeps the parent's query flow. It swaps in
 * MeshWireGroupDeviceListModel through the factory override, marks wired BLE nodes online in every
 * returned list, and saves through the wire model's operateDevice, which also takes
 * builder.localId.
 */
package com.calverex.smart.group.usecase.groupmodel.model

import com.calverex.group_usecase_api.bean.GroupDeviceDetailBean
import com.calverex.group_usecase_api.builder.GroupBuilder
import com.calverex.group_usecase_api.core.result.IGroupResult
import com.calverex.group_usecase_api.core.result.ProcessGroupResult
import com.calverex.group_usecase_api.bean.MeshGroupFailBean
import com.calverex.group_usecase_api.core.result.MeshGroupResult
import com.calverex.smart.group.usecase.callback.IMeshOperateGroupListener
import com.calverex.smart.group.usecase.model.MeshGroupDeviceListModel
import com.calverex.smart.group.usecase.model.MeshWireGroupDeviceListModel
import com.calverex.smart.group.usecase.utils.MeshUtils
import com.calverex.smart.group.usecase.utils.statEvent
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.DeviceBean

class RemoteControlMeshWireModel(builder: GroupBuilder) : RemoteControlMeshModel(builder) {


    /**
     * Changes the beans in place: each one whose category MeshUtils.isWireBLENode accepts is
     * marked online whatever its reported state, and the same list is returned.
     */
    override fun deviceInterceptHandle(list: List<GroupDeviceDetailBean>): List<GroupDeviceDetailBean> {
        list.forEach {
            if (MeshUtils.isWireBLENode(it.deviceBean?.category)) {
                it.isOnline = true
            }
        }
        return list
    }

    /**
     * The parent's lazy field calls this, so mMeshGroupDeviceListModel is a
     * MeshWireGroupDeviceListModel in this class.
     */
    override fun getMeshGroupDeviceListModel(): MeshGroupDeviceListModel = MeshWireGroupDeviceListModel()

    override fun saveGroup(callback: IThingDataCallback<IGroupResult>) {
        saveGroupCallback = callback
        if (mMeshLocalGroup == null) {
            return
        }

        val count = builder.addBeans.size + builder.removeBeans.size
        val result = ProcessGroupResult(count)
        // The check passes because of the factory override above; a model of another type would
        // make saveGroup return with no callback.
        if (mMeshGroupDeviceListModel is MeshWireGroupDeviceListModel) {
            (mMeshGroupDeviceListModel as MeshWireGroupDeviceListModel).operateDevice(
                builder.localId,
                mMeshLocalGroup,
                builder.addBeans,
                builder.removeBeans,
                object : IMeshOperateGroupListener {
                    // As in the parent, success and failure only advance progress, and failures
                    // appear only in the final failList.
                    override fun operateSuccess(bean: DeviceBean?, index: Int) {
                        result.setProcess(index)
                        saveGroupCallback?.onSuccess(result)
                    }

                    override fun operateFail(bean: DeviceBean?, index: Int) {
                        result.setProcess(index)
                        saveGroupCallback?.onSuccess(result)
                    }

                    override fun operateFinish(failList: ArrayList<MeshGroupFailBean>?) {
                        // The final result carries the fail list and local id, and statEvent
                        // records whether every operation succeeded.
                        MeshGroupResult(failList, builder.groupId).apply {
                            localId = builder.localId
                            if (failList.isNullOrEmpty()) {
                                builder.statEvent(true)
                            } else {
                                builder.statEvent(false)
                            }
                            saveGroupCallback?.onSuccess(this)
                        }
                    }
                })
        }
    }
}

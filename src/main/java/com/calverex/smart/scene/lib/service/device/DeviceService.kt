/*
 * Wraps SceneBusiness requests for scene action devices, condition devices, face and lock devices
 * and their data points, and hands the results to IResultCallback. Most methods start one request
 * on the shared SceneBusiness and pass it an anonymous ResultListener. A failure forwards the
 * response's error code and message to onError. A success either forwards the parsed result
 * unchanged or first turns each id into a DeviceBean through DeviceUtil. Several method pairs
 * share one request and differ only in that lookup, and a null callback lets the request run while
 * its result is dropped.
 */
package com.calverex.smart.scene.lib.service.device

import android.annotation.SuppressLint
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.api.service.IDeviceService
import com.calverex.smart.scene.lib.service.SceneBusiness
import com.calverex.smart.scene.lib.util.DeviceUtil
import com.calverex.smart.scene.model.condition.ConditionItemDetail
import com.calverex.smart.scene.model.device.ActionDeviceDataPointList
import com.calverex.smart.scene.model.device.ActionDeviceGroup
import com.calverex.smart.scene.model.device.ActionDeviceGroupId
import com.calverex.smart.scene.model.device.FaceDeviceMember
import com.calverex.smart.scene.model.device.StandardSceneInfo
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * Suppresses the named lint check for the object; onDestroy below is empty, so nothing is released
 * when it is called.
 */
@SuppressLint("ThingCheckDestroy")
object DeviceService : IDeviceService {
    /**
     * The only SceneBusiness this singleton uses, created once and shared by every request method
     * and by getCategoryDeviceGroups.
     */
    private val deviceBusiness = SceneBusiness()

    /**
     * Does nothing, so deviceBusiness stays usable and later calls still work; callers need no
     * particular call order.
     */
    override fun onDestroy() {}

    override fun getActionDeviceAll(
        relationId: Long,
        callback: IResultCallback<ActionDeviceGroup>?
    ) {
        // Same request as getActionDeviceIdAll; the listener's onSuccess differs in that it
        // resolves each returned id before answering.
        deviceBusiness.getActionDeviceAll(relationId, object : Business.ResultListener<ActionDeviceGroupId> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ActionDeviceGroupId?,
                apiName: String?
            ) {
                // If bizResponse is null, the callback receives onError(null, null), so the caller
                // gets no code or message to tell failures apart.
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ActionDeviceGroupId?,
                apiName: String?
            ) {
                // Each device id goes through DeviceUtil.getDevice and each group id through
                // DeviceUtil.getGroupDevice, keeping order and count; for example, three device
                // ids and one group id give lists of three and one. A null bizResult gives an
                // ActionDeviceGroup of three nulls, reported as success rather than error.
                callback?.onSuccess(
                    ActionDeviceGroup(
                        bizResult?.deviceIds?.map { DeviceUtil.getDevice(it) },
                        bizResult?.groupIds?.map { DeviceUtil.getGroupDevice(it) },
                        bizResult?.exts
                    )
                )
            }
        })
    }

    override fun getActionDeviceDpAll(
        deviceId: String,
        callback: IResultCallback<List<ActionDeviceDataPointList>>?
    ) {
        // Requests the action data-point list for a single device id, which is passed through
        // unchanged.
        deviceBusiness.getActionDeviceDpAll(deviceId, object : Business.ResultListener<ArrayList<ActionDeviceDataPointList>> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<ActionDeviceDataPointList>?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<ActionDeviceDataPointList>?,
                apiName: String?
            ) {
                // The ArrayList is handed over as a List without copying here; a null result
                // reaches onSuccess as null.
                callback?.onSuccess(bizResult)
            }
        })
    }

    override fun getActionDeviceIdAll(
        relationId: Long,
        callback: IResultCallback<ActionDeviceGroupId>?
    ) {
        // Reuses SceneBusiness.getActionDeviceAll, the request behind getActionDeviceAll, but
        // skips the DeviceUtil lookups and delivers the raw ActionDeviceGroupId.
        deviceBusiness.getActionDeviceAll(relationId, object : Business.ResultListener<ActionDeviceGroupId> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ActionDeviceGroupId?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ActionDeviceGroupId?,
                apiName: String?
            ) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    override fun getActionFunctionAll(
        relationId: Long,
        devId: String?,
        groupId: String?,
        callback: IResultCallback<List<ActionDeviceDataPointList>?>?
    ) {
        // Both devId and groupId may be null and are forwarded as given; this method does not
        // check that either one is set.
        deviceBusiness.getActionFunctionAll(
            relationId,
            devId,
            groupId,
            object : Business.ResultListener<ArrayList<ActionDeviceDataPointList>> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: ArrayList<ActionDeviceDataPointList>?,
                    apiName: String?
                ) {
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: ArrayList<ActionDeviceDataPointList>?,
                    apiName: String?
                ) {
                    // Delivers the list as parsed; null stays null and reaches the caller through
                    // onSuccess, not onError.
                    callback?.onSuccess(bizResult)
                }
            },
        )
    }

    override fun getActionGroupDeviceDpAll(
        groupDeviceId: String,
        callback: IResultCallback<List<ActionDeviceDataPointList>?>?
    ) {
        // Same handling as getActionDeviceDpAll, but it keys the request by a group device id
        // instead of a device id.
        deviceBusiness.getActionGroupDeviceDpAll(groupDeviceId, object : Business.ResultListener<ArrayList<ActionDeviceDataPointList>> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<ActionDeviceDataPointList>?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<ActionDeviceDataPointList>?,
                apiName: String?
            ) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    override fun getCategoryDeviceGroups(): Map<String, Set<String>> {
        // Read synchronously from the shared SceneBusiness, with no request and no copy made by
        // this method, so the caller sees whatever map SceneBusiness holds at call time.
        return deviceBusiness.categoryId2DeviceGroups
    }

    override fun getConditionDeviceAll(
        relationId: Long,
        callback: IResultCallback<List<DeviceBean?>?>?
    ) {
        // Only relationId and the named listener are passed, so SceneBusiness's default applies to
        // the parameter that the status-condition methods fill with "statusCondition".
        deviceBusiness.getConditionDeviceAll(relationId, listener = object : Business.ResultListener<ArrayList<String>?> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<String>?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<String>?,
                apiName: String?
            ) {
                // Each condition device id becomes one DeviceUtil.getDevice result in the same
                // order; an empty id list gives an empty list, and a null one gives null.
                callback?.onSuccess(bizResult?.map { DeviceUtil.getDevice(it) })
            }
        })
    }

    override fun getConditionDeviceDpAll(
        deviceId: String,
        callback: IResultCallback<List<ConditionItemDetail>?>?
    ) {
        // Fetches the condition data-point details for one device; the result list is forwarded
        // unchanged.
        deviceBusiness.getConditionDeviceDpAll(deviceId, object : Business.ResultListener<ArrayList<ConditionItemDetail>> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<ConditionItemDetail>?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<ConditionItemDetail>?,
                apiName: String?
            ) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    override fun getConditionDeviceDpAllWithStruct(
        relationId: Long,
        deviceId: String,
        callback: IResultCallback<List<ConditionItemDetail>?>?
    ) {
        // Like getConditionDeviceDpAll, but it sends relationId along with deviceId; success and
        // failure are handled the same way.
        deviceBusiness.getConditionDeviceDpAllWithStruct(relationId, deviceId, object : Business.ResultListener<ArrayList<ConditionItemDetail>> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<ConditionItemDetail>?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<ConditionItemDetail>?,
                apiName: String?
            ) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    override fun getConditionDeviceIdAll(
        relationId: Long,
        callback: IResultCallback<List<String>?>?
    ) {
        // Same request and default parameter as getConditionDeviceAll, but it returns the raw
        // device ids without the DeviceUtil lookup.
        deviceBusiness.getConditionDeviceAll(relationId, listener = object : Business.ResultListener<ArrayList<String>?> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<String>?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<String>?,
                apiName: String?
            ) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    override fun getFaceDeviceAll(
        relationId: Long,
        callback: IResultCallback<List<DeviceBean?>?>?
    ) {
        // The literal 9 goes to getLockOrFaceDeviceAll as its second argument; getFaceDeviceIdAll
        // must pass the same value so the id list and the device list come from the same request.
        deviceBusiness.getLockOrFaceDeviceAll(relationId, 9, object : Business.ResultListener<ArrayList<String>?> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<String>?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<String>?,
                apiName: String?
            ) {
                // Maps each returned id to a device via DeviceUtil.getDevice; two ids give a
                // two-element list in the same order.
                callback?.onSuccess(bizResult?.map { DeviceUtil.getDevice(it) })
            }
        })
    }

    override fun getFaceDeviceIdAll(
        relationId: Long,
        callback: IResultCallback<List<String>?>?
    ) {
        // Same request and the same literal 9 as getFaceDeviceAll, with the ids forwarded without
        // lookup.
        deviceBusiness.getLockOrFaceDeviceAll(relationId, 9, object : Business.ResultListener<ArrayList<String>?> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<String>?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<String>?,
                apiName: String?
            ) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    override fun getFaceMemberAll(
        relationId: Long,
        callback: IResultCallback<List<FaceDeviceMember>?>?
    ) {
        // Fetches FaceDeviceMember entries for the relation; the list is not changed before it
        // reaches the caller.
        deviceBusiness.getFaceMemberAll(relationId, object : Business.ResultListener<ArrayList<FaceDeviceMember>> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<FaceDeviceMember>?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<FaceDeviceMember>?,
                apiName: String?
            ) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    override fun getLockDeviceAll(
        relationId: Long,
        callback: IResultCallback<List<DeviceBean?>?>?
    ) {
        // Same shared request as the face methods, but with the literal 11 instead of 9;
        // getLockDeviceIdAll must use the same 11.
        deviceBusiness.getLockOrFaceDeviceAll(relationId, 11, object : Business.ResultListener<ArrayList<String>?> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<String>?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<String>?,
                apiName: String?
            ) {
                // The id-to-device mapping matches getFaceDeviceAll, and a null list stays null.
                callback?.onSuccess(bizResult?.map { DeviceUtil.getDevice(it) })
            }
        })
    }

    override fun getLockDeviceIdAll(
        relationId: Long,
        callback: IResultCallback<List<String>?>?
    ) {
        // Id-only variant of getLockDeviceAll with the same request and the same literal, skipping
        // DeviceUtil.
        deviceBusiness.getLockOrFaceDeviceAll(relationId, 11, object : Business.ResultListener<ArrayList<String>?> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<String>?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<String>?,
                apiName: String?
            ) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    override fun getStandardInfo(
        meshIds: List<String>,
        callback: IResultCallback<List<StandardSceneInfo>?>?
    ) {
        // meshIds are passed as given; an empty list is not caught here and still produces a
        // request.
        deviceBusiness.getStandardInfo(meshIds, object : Business.ResultListener<ArrayList<StandardSceneInfo>> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<StandardSceneInfo>?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<StandardSceneInfo>?,
                apiName: String?
            ) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    /**
     * Status-condition counterpart of getConditionDeviceAll: the same SceneBusiness call, with
     * "statusCondition" passed explicitly as its second argument.
     */
    override fun getStatusConditionDeviceAll(
        relationId: Long,
        callback: IResultCallback<List<DeviceBean?>?>?
    ) {
        deviceBusiness.getConditionDeviceAll(relationId, "statusCondition", object : Business.ResultListener<ArrayList<String>?> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<String>?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<String>?,
                apiName: String?
            ) {
                // Resolves each status-condition device id to a device in order; a null result is
                // forwarded as null on the success path.
                callback?.onSuccess(bizResult?.map { DeviceUtil.getDevice(it) })
            }
        })
    }

    /**
     * relationId is a String here, while the other relation-based methods take a Long; it reaches
     * SceneBusiness unchanged.
     */
    override fun getStatusConditionDeviceDpAll(
        relationId: String,
        deviceId: String,
        callback: IResultCallback<List<ConditionItemDetail>?>?
    ) {
        // Fetches data points for one device under a status-condition relation; the list is
        // delivered as parsed.
        deviceBusiness.getStatusConditionDeviceDpAll(relationId, deviceId, object : Business.ResultListener<ArrayList<ConditionItemDetail>> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<ConditionItemDetail>?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<ConditionItemDetail>?,
                apiName: String?
            ) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    override fun getStatusConditionDeviceIdAll(
        relationId: Long,
        callback: IResultCallback<List<String>?>?
    ) {
        // Same request and "statusCondition" argument as getStatusConditionDeviceAll, but it
        // returns ids instead of devices.
        deviceBusiness.getConditionDeviceAll(relationId, "statusCondition", object : Business.ResultListener<ArrayList<String>?> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<String>?,
                apiName: String?
            ) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<String>?,
                apiName: String?
            ) {
                // Raw ids go to the caller untouched; any lookup needed is left to the caller.
                callback?.onSuccess(bizResult)
            }
        })
    }
}

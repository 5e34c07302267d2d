/*
 * Gives one device's pan-tilt controls through the IThingIPCPTZ interface. Most operations become
 * data-point publishes through a DpHelper created for the device id. Renaming and listing
 * collection points go through network API requests instead. Building the manager registers it as
 * a device listener, and data-point updates from the device are passed on to the registered PTZ
 * listeners.
 */
package com.calverex.smart.camera.middleware

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.camera.sdk.api.IThingIPCPTZ
import com.calverex.smart.android.camera.sdk.bean.CollectionPointBean
import com.calverex.smart.android.camera.sdk.callback.IThingIPCPTZListener
import com.calverex.smart.android.camera.sdk.callback.OnDeviceChangedListener
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.camera.ipccamerasdk.dp.DpHelper
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.api.IResultCallback
import kotlin.jvm.internal.Ref

internal class IpcPtzManager(private val deviceId: String) : IThingIPCPTZ, OnDeviceChangedListener {

    /**
     * The helper is created lazily, but the init block reads it straight away, so it exists from
     * construction onward.
     */
    private val dpHelperLazy = lazy { DpHelper(deviceId) }
    private val dpHelper: DpHelper
        get() = dpHelperLazy.value

    /**
     * Duplicates are allowed, and each update reaches every registered listener in the order they
     * were added.
     */
    private val ptzListeners: ArrayList<IThingIPCPTZListener> = ArrayList()
    private val businessRequest = BusinessRequest()

    init {
        dpHelper.addDevListener(this)
    }

    override fun querySupportByDPCode(dpCode: String?): Boolean = dpHelper.querySupportByDPCode(dpCode)

    override fun <T : Any?> getCurrentValue(dpCode: String?, tClass: Class<T>): T? = dpHelper.getCurrentValue(dpCode, tClass)

    override fun <T : Any?> getSchemaProperty(dpCode: String?, tClass: Class<T>): T? = dpHelper.getSchemaProperty(dpCode, tClass)

    override fun getCurrentValueFromDevice(dpCode: String?) {
        dpHelper.getCurrentValueFromDevice(dpCode)
    }

    override fun publishDps(dpCode: String, value: Any, callback: IResultCallback?) {
        dpHelper.publishDps(dpCode, value, callback)
    }

    /**
     * Collection point cruise (mode "1") needs at least two saved collection points.
     */
    override fun setCruiseMode(mode: String, callback: IResultCallback?) {
        // Any mode other than "1" is published straight away with no checks.
        if (mode != "1") {
            dpHelper.publishDps("cruise_mode", mode, callback)
        } else { // mode =1, open collection point cruise
            // Before enabling mode "1", the saved points are fetched from the server and counted,
            // so the result comes back asynchronously through the callback.
            requestCollectionPointList(object : IThingResultCallback<List<CollectionPointBean>> {
                override fun onSuccess(o: List<CollectionPointBean>?) {
                    // A null list and a list with fewer than two points are both refused, and the
                    // network error is passed through unchanged.
                    if (o != null && o.size >= 2) {
                        dpHelper.publishDps("cruise_mode", mode, callback)
                    } else {
                        callback?.onError(
                            "-1432",
                            "Collection points are less than 2, unable to open the collection point cruise~~"
                        )
                    }
                }

                override fun onError(code: String?, error: String?) {
                    callback?.onError(code, error)
                }
            })
        }
    }


    override fun addCollectionPoint(newTitle: String, callback: IResultCallback?) {
        val cruiseStatus =
            dpHelper.getCurrentValue("cruise_status", String::class.java)
        // Points cannot be added while cruise_status is "0" or "1". Any other value, null
        // included, lets the add go ahead.
        if (cruiseStatus == "0" || cruiseStatus == "1") {
            callback?.onError(
                "-1431",
                "Cannot add collection points in panoramic cruise and favorite point cruise"
            )
        } else {
            // For a title "Door", the published string is {"type":1,"data":{"name":"Door"}}.
            val paramsJSONObject = JSONObject()
            paramsJSONObject["type"] = 1
            val data = JSONObject()
            data["name"] = newTitle
            paramsJSONObject["data"] = data
            dpHelper.publishDps(
                "memory_point_set",
                paramsJSONObject.toJSONString(),
                callback
            )
        }
    }


    override fun deleteCollectionPoints(
        points: MutableList<CollectionPointBean>,
        callback: IResultCallback?
    ) {
        // Type 2 deletes points. For two points the payload is
        // {"type":2,"data":{"num":2,"sets":[{devId,mpId},{devId,mpId}]}}, where each devId comes
        // from the point's id.
        val paramsJSONObject = JSONObject()
        paramsJSONObject["type"] = 2
        val dataJsonObject = JSONObject()
        dataJsonObject["num"] = points.size
        val setsJsonArray = JSONArray()
        for (mCollectionPointList in points) {
            val setJsonObject = JSONObject()
            setJsonObject["devId"] = mCollectionPointList.id
            setJsonObject["mpId"] = mCollectionPointList.mpId
            setsJsonArray.add(setJsonObject)
        }
        dataJsonObject["sets"] = setsJsonArray
        paramsJSONObject["data"] = dataJsonObject
        dpHelper.publishDps("memory_point_set", paramsJSONObject.toJSONString(), callback)
    }

    override fun modifyCollectionPoint(
        pointBean: CollectionPointBean,
        newTitle: String,
        callback: IResultCallback?
    ) {
        // The rename is asked to return a Boolean, but bizResult is not read, so any successful
        // response reports success.
        businessRequest.asyncRequest(
            ApiParams(
                "thing.m.ipc.memory.point.rename",
                "1.0"
            ).apply {
                putPostData("id", pointBean.id)
                putPostData("name", newTitle)
            }, Boolean::class.javaObjectType, object : Business.ResultListener<Any?> {
                override fun onFailure(
                    result: BusinessResponse?,
                    bizResult: Any?,
                    requestId: String?
                ) {
                    callback?.onError(result?.errorCode, result?.errorMsg)
                }

                override fun onSuccess(
                    result: BusinessResponse?,
                    bizResult: Any?,
                    requestId: String?
                ) {
                    callback?.onSuccess()
                }
            }
        )
    }

    override fun setCruiseTiming(startTime: String, endTime: String, callback: IResultCallback?) {

        // This shared counter tracks the two publishes: 0 means none done, 1 means one succeeded,
        // and -1 means a failure was already reported.
        val times = Ref.IntRef().also { it.element = 0 }

        val resultListener = object : IResultCallback {
            override fun onSuccess() {
                // Success is reported only on the second callback, so both publishes have to
                // succeed; an earlier failure has already set the counter to -1.
                if (times.element < 0) return
                times.element++
                if (times.element > 1) {
                    callback?.onSuccess()
                }
            }

            override fun onError(code: String?, error: String?) {
                // The first failure is reported and sets the counter to -1, so no later
                // callback reports anything.
                if (times.element >= 0) {
                    times.element = -1
                    callback?.onError(code, error)
                }
            }
        }

        // Both publishes go out at once, without waiting, so the counter handles their results in
        // whatever order they arrive. For example, an error followed by a success reports only the
        // error.
        dpHelper.publishDps("cruise_time_mode", "1", resultListener)
        val paramsJSONObject = JSONObject()
        paramsJSONObject["t_start"] = startTime
        paramsJSONObject["t_end"] = endTime
        dpHelper.publishDps("cruise_time", paramsJSONObject.toJSONString(), resultListener)
    }


    override fun viewCollectionPoint(collectionPointBean: CollectionPointBean, callback: IResultCallback?) {
        val paramsJSONObject = JSONObject()
        // Type 3 asks the camera to move to the given point, identified by its mpId alone.
        paramsJSONObject["type"] = 3
        val data = JSONObject()
        data["mpId"] = collectionPointBean.mpId
        paramsJSONObject["data"] = data
        dpHelper.publishDps("memory_point_set", paramsJSONObject.toJSONString(), callback)
    }

    override fun requestCollectionPointList(callback: IThingResultCallback<List<CollectionPointBean>>?) {
        businessRequest.asyncArrayList(
            ApiParams(
                "thing.m.ipc.memory.point.list",
                "2.0"
            ).apply {
                // The list is requested for this manager's device id through version "2.0" of the
                // API.
                putPostData("devId", deviceId)
            }, CollectionPointBean::class.java, object: Business.ResultListener<Any?> {
                override fun onFailure(
                    result: BusinessResponse?,
                    bizResult: Any?,
                    requestId: String?
                ) {
                    callback?.onError(result?.errorCode, result?.errorMsg)
                }

                override fun onSuccess(
                    result: BusinessResponse?,
                    bizResult: Any?,
                    requestId: String?
                ) {
                    // A null result becomes an empty list, so callers always receive a list on
                    // success.
                    val list = bizResult as ArrayList<CollectionPointBean>? ?: arrayListOf()
                    callback?.onSuccess(list)
                }
            }
        )
    }

    override fun addPTZListener(listener: IThingIPCPTZListener) {
        ptzListeners.add(listener)
    }

    override fun removePTZListener(listener: IThingIPCPTZListener) {
        // This removes a single registration, so a listener added twice stays registered once.
        ptzListeners.remove(listener)
    }


    /**
     * Device information, removal, online and network changes are ignored. Only data-point updates
     * are passed on.
     */
    override fun onDeviceInfoUpdate() {

    }

    override fun onDeviceRemoved() {

    }

    override fun onDeviceStatusChanged(online: Boolean) {

    }


    override fun onDeviceNetworkStatusChanged(status: Boolean) {

    }

    override fun onDeviceDpUpdate(dpStr: String?) {
        ptzListeners.forEach {
            it.onPTZDeviceDpUpdate(dpStr)
        }
    }


}

/*
 * Wraps the room-tag network calls of RoomBusiness behind the IRoomTagUseCase interface and keeps
 * a per-family copy of the room groups. Most remote calls only turn Business.ResultListener
 * callbacks into IResponse callbacks, with null results replaced by defaults. getAllRoomLists
 * fetches the groups, fills each room's device count from the home plugin, and saves them both to
 * the in-memory map and to preferences. getAllRoomsListFromLocal reads that saved JSON back,
 * refreshes the map, and returns a sorted copy. The RoomBusiness instance is created on first use
 * and shared by every call, including onDestroy.
 */
package com.calverex.smart.family

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SerializerFeature
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.base.utils.PreferencesUtil
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.family.base.IResponse
import com.calverex.smart.family.bean.RoomGroupBean
import com.calverex.smart.family.usecase.interf.IRoomTagUseCase
import com.calverex.smart.interior.api.IThingHomePlugin
import kotlin.comparisons.compareValues

class RoomTagUseCaseImpl : IRoomTagUseCase {

    /**
     * Built on the first getBusiness call, so every request and onDestroy go through one
     * RoomBusiness object.
     */
    private val businessLazy by lazy {
        RoomBusiness()
    }


    private fun getBusiness(): RoomBusiness {
        return businessLazy
    }

    /**
     * Keyed by the family id as a string. An entry is replaced as a whole, either when data is
     * saved or when preferences return a non-empty string.
     */
    private var roomListCache = HashMap<String, List<RoomGroupBean>>()

    /**
     * Looked up once when this object is built. The device counting in getAllRoomLists reads its
     * dataInstance.
     */
    private val homePlugin = PluginManager.service(IThingHomePlugin::class.java)

    override fun getAllRoomsListFromLocal(familyId: Long): List<RoomGroupBean> {

        // The storage key is the prefix followed by the id, so family 42 is stored under
        // "s_home_all_rooms_data42".
        val data = PreferencesUtil.getString(getStorageKey() + familyId)
        L.d("TAG", "getAllRoomsList:$data")
        // If the stored string is empty, the map keeps whatever it held before, and the result
        // comes from that entry or is an empty list.
        if (data.isNotEmpty()) {
            val parseArray = JSON.parseArray(data, RoomGroupBean::class.java)
            roomListCache[familyId.toString()] = parseArray
        }

        // Groups are copied into a new list, so sorting it does not reorder the cached list. The
        // group objects themselves are shared, though, so the rooms reassignment below also
        // changes the cached beans.
        val arrayList = ArrayList<RoomGroupBean>()
        val list = roomListCache[familyId.toString()]
        if (list != null) {
            arrayList.addAll(list)
        }

        // 添加对arrayList的排序逻辑
        if (arrayList.isNotEmpty()) {
            for (group in arrayList) {
                // Each group's rooms are replaced by a newly sorted list using RoomBeanComparator.
                // A group with null rooms is left as it is.
                group.rooms?.let { group.rooms = it.sortedWith(RoomBeanComparator()) }
            }
            // Groups are sorted by index in ascending order, for example indexes 3, 1, 2 become 1,
            // 2, 3. sortWith is stable, so groups with equal indexes keep their stored order.
            arrayList.sortWith(object : Comparator<RoomGroupBean> {
                override fun compare(o1: RoomGroupBean, o2: RoomGroupBean): Int {
                    return compareValues(o1.index, o2.index)
                }

            })
        }
        return arrayList
    }


    /**
     * 将最新的房间数据保存到本地
     */
    fun saveRoomListToLocal(homeId: Long, roomlist: ArrayList<RoomGroupBean>) {

        // The map receives its own ArrayList copy, so later changes to the caller's list do not
        // alter the cached order.
        roomListCache.remove(homeId.toString())
        roomListCache[homeId.toString()] = ArrayList<RoomGroupBean>(roomlist)

        // With circular reference detection off, fastjson writes repeated objects in full instead
        // of as reference markers. This keeps the stored JSON readable by parseArray in
        // getAllRoomsListFromLocal.
        val json = JSON.toJSONString(
            roomlist,
            SerializerFeature.DisableCircularReferenceDetect
        )
        L.d("TAG", "saveHomeAllRoomListDataToLocal:$json")
        PreferencesUtil.set(getStorageKey() + homeId, json)
    }

    override fun getRoomTagList(familyId: Long, callback: IResponse<ArrayList<RoomGroupBean>>) {

        // The caller's callback is passed straight through, so, unlike getAllRoomLists, this
        // result is neither counted nor cached.
        getBusiness().queryRoomGroupsFromTags(familyId, callback)
    }

    override fun managerAndSortRoomInTagsList(
        gid: Long,
        roomTagIds: List<String>,
        roomGroupIds: Map<String, List<String>>,
        callback: IResponse<String>
    ) {
        // Each listener in this class reports failure with the response's error code and message.
        // Both are null when no response object arrives.
        getBusiness().manageRoomTags(
            gid,
            roomTagIds,
            roomGroupIds,
            object : Business.ResultListener<String> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: String?,
                    apiName: String?
                ) {
                    callback.onError(
                        bizResponse?.errorCode,
                        bizResponse?.errorMsg
                    )
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: String?,
                    apiName: String?
                ) {
                    // A null result is reported as an empty string, so the callback always
                    // receives a non-null value.
                    callback.onSuccess(bizResult ?: "")
                }

            })
    }

    override fun addRoomWithTag(
        gid: Long,
        name: String,
        roomTagIds: List<String>,
        callback: IResponse<String>
    ) {
        getBusiness().addRoom(
            gid,
            name,
            roomTagIds,
            object : Business.ResultListener<String> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: String?,
                    apiName: String?
                ) {
                    callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: String?,
                    apiName: String?
                ) {
                    callback.onSuccess(bizResult ?: "")
                }

            })
    }

    override fun getAllRoomLists(familyId: Long, callback: IResponse<ArrayList<RoomGroupBean>>) {
        // On success the result is changed in place, saved, and only then handed to the caller.
        // This means a local read made from inside the callback already sees the new data.
        getBusiness().queryRoomGroups(familyId, object : IResponse<ArrayList<RoomGroupBean>> {
            override fun onSuccess(result: ArrayList<RoomGroupBean>) {

                for (roomGroup in result) {

                    roomGroup.rooms?.forEach {
                        // Adds the device list size and the group list size for the room, counting
                        // 0 for any missing piece. For example, 3 devices and no group list gives
                        // 3.
                        val devSize = (homePlugin.dataInstance
                            ?.getRoomDeviceList(it.roomId)?.size
                            ?: 0) + (homePlugin.dataInstance
                            ?.getRoomGroupList(it.roomId)?.size
                            ?: 0)
                        it.devSize = devSize
                    }
                }

                // Saves the same list objects that are passed to the callback, including the
                // devSize values set above.
                saveRoomListToLocal(familyId, result)
                callback.onSuccess(result)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                callback.onError(errorCode, errorMessage)
            }

        })
    }

    override fun updateRoomTagName(
        roomTagId: Long,
        name: String,
        callback: IResponse<String>
    ) {
        getBusiness().renameRoomTag(
            roomTagId,
            name,
            object : Business.ResultListener<String> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: String?,
                    apiName: String?
                ) {
                    callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: String?,
                    apiName: String?
                ) {
                    callback.onSuccess(bizResult ?: "")
                }

            })
    }

    override fun updateRoomTagSortInList(
        gid: Long,
        roomTagIds: List<String>,
        callback: IResponse<String>
    ) {
        getBusiness().sortRoomTags(gid, roomTagIds, object : Business.ResultListener<String> {

            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: String?,
                apiName: String?
            ) {
                callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: String?,
                apiName: String?
            ) {
                callback.onSuccess(bizResult ?: "")
            }

        })
    }

    override fun removeRoomTag(roomTagId: Long, callback: IResponse<Boolean>) {
        getBusiness().removeRoomTag(roomTagId, object : Business.ResultListener<Boolean> {

            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: Boolean?,
                apiName: String?
            ) {
                callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: Boolean?,
                apiName: String?
            ) {
                // A success with a null result is reported as true.
                callback.onSuccess(bizResult ?: true)
            }

        })
    }

    override fun addRoomTag(familyId: Long, name: String, callback: IResponse<String>) {
        // The service returns the new tag id as a Long, which is passed on as text, so 1024
        // becomes "1024" and null becomes "".
        getBusiness().addRoomTag(familyId, name, object : Business.ResultListener<Long> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: Long?,
                apiName: String?
            ) {
                callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: Long?,
                apiName: String?
            ) {
                callback.onSuccess(bizResult?.toString() ?: "")
            }

        })
    }


    override fun onDestroy() {
        // If no request was made before, this call creates the RoomBusiness just to destroy it.
        getBusiness()?.onDestroy()
    }

    companion object {


        private const val ROOM_LIST_KEY_PREFIX = "s_home_all_rooms_data"

        /**
         * Preference keys are this prefix joined with a family id, as in getAllRoomsListFromLocal
         * and saveRoomListToLocal.
         */
        fun getStorageKey(): String {
            return ROOM_LIST_KEY_PREFIX
        }

    }
}

/*
 * Sends the room and room-tag network calls for a family (gid). Each method builds an ApiParams
 * with an API name and version, adds post fields, and hands it to the inherited Business async
 * helpers, which report back through ResultListener. Most methods make a single request.
 * queryRoomGroupsFromTags reshapes the tag list into RoomGroupBean objects. queryRoomGroups sends
 * the room-map and tag-list calls together through batchInvoke, and parseBatchResult merges both
 * replies into ordered tag groups plus a trailing group. The API name fields serve both to build
 * requests and to match batch replies, so both uses depend on the same strings.
 */
package com.calverex.smart.family

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.ThingApiParams
import com.calverex.smart.android.network.bean.ApiBean
import com.calverex.smart.android.network.bean.ApiResponeBean
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.family.base.IResponse
import com.calverex.smart.family.bean.RoomBean
import com.calverex.smart.family.bean.RoomGroupBean
import com.calverex.smart.family.bean.RoomInfoVO
import com.calverex.smart.family.bean.RoomTagVO
import com.calverex.smart.family.bean.RoomWithTagsResultVO

class RoomBusiness : Business() {

    /**
     * Also serves as a match key in parseBatchResult to pick out the room-map reply inside the
     * batch result.
     */
    @JvmField val groupRoomMapApi = "m.life.group.room.map.get"

    @JvmField val roomListApi = "thing.m.room.list"

    /**
     * Shared by queryRoomTags, queryRoomGroupsFromTags and buildRoomTagListCall, and by the
     * batch-reply match in parseBatchResult.
     */
    @JvmField val roomTagListApi = "thing.m.roomtag.list"

    @JvmField val roomTagAddApi = "thing.m.roomtag.add"

    @JvmField val roomTagRemoveApi = "thing.m.roomtag.remove"

    @JvmField val roomTagNameUpdateApi = "thing.m.roomtag.name.update"

    @JvmField val roomTagSortApi = "thing.m.roomtag.sort"

    @JvmField val roomAddApi = "thing.m.room.add"

    @JvmField val roomTagManageApi = "thing.m.room.tag.manage"

    fun queryRoomTags(familyId: Long, callback: ResultListener<java.util.ArrayList<RoomTagVO>>) {
        val request = ApiParams(this.roomTagListApi, "1.0").apply {
            this.putPostData("gid", familyId)
        }
        this.asyncArrayList(request, RoomTagVO::class.java, callback)
    }

    fun removeRoomTag(roomTagId: Long, callback: ResultListener<Boolean>) {
        val apiParams = ApiParams(this.roomTagRemoveApi, "1.0").apply {
            this.putPostData("roomTagId", roomTagId)
        }
        // Boolean::class.javaPrimitiveType is the primitive boolean class, so the result is parsed
        // as a plain true/false.
        asyncRequest(apiParams, Boolean::class.javaPrimitiveType, callback)
    }

    fun queryRooms(familyId: Long, callback: ResultListener<ArrayList<RoomInfoVO>>) {
        // The room list is requested as version 3.0, while the tag calls use 1.0.
        val request = ApiParams(this.roomListApi, "3.0").apply {
            this.putPostData("gid", familyId)
        }
        this.asyncArrayList(request, RoomInfoVO::class.java, callback)
    }

    fun renameRoomTag(roomTagId: Long, name: String, callback: ResultListener<String>) {
        val apiParams = ApiParams(this.roomTagNameUpdateApi, "1.0").apply {
            this.putPostData("roomTagId", roomTagId)
            this.putPostData("name", name)
        }
        asyncRequest(apiParams, String::class.java, callback)
    }

    fun addRoomTag(familyId: Long, name: String, callback: ResultListener<Long>) {
        val apiParams = ApiParams(this.roomTagAddApi, "1.0").apply {
            this.putPostData("gid", familyId)
            this.putPostData("name", name)
        }
        asyncRequest(apiParams, Long::class.javaPrimitiveType, callback)
    }

    fun sortRoomTags(gid: Long, roomTagIds: List<String>, callback: ResultListener<String>) {
        val apiParams = ApiParams(this.roomTagSortApi, "1.0").apply {
            this.putPostData("gid", gid)
            // The id list is posted as given, so its order is the order the server receives.
            this.putPostData("roomTagIds", roomTagIds)
        }
        asyncRequest(apiParams, String::class.java, callback)
    }

    fun addRoom(gid: Long, name: String, roomTagIds: List<String>, callback: ResultListener<String>) {
        val apiParams = ApiParams(this.roomAddApi, "3.0").apply {
            this.putPostData("gid", gid)
            this.putPostData("name", name)
            this.putPostData("roomTagIds", roomTagIds)
        }
        asyncRequest(apiParams, String::class.java, callback)
    }

    /**
     * Calls the same tag-list API as queryRoomTags but turns each RoomTagVO into a RoomGroupBean
     * with id, name and displayOrder as index; no rooms are attached to these groups.
     */
    fun queryRoomGroupsFromTags(gid: Long, callback: IResponse<java.util.ArrayList<RoomGroupBean>>) {
        val request = ApiParams(this.roomTagListApi, "1.0").apply {
            this.putPostData("gid", gid)
        }
        this.asyncArrayList(request, RoomTagVO::class.java, object : ResultListener<ArrayList<RoomTagVO>> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: java.util.ArrayList<RoomTagVO>?, apiName: String?) {
                // When bizResponse is null, both the error code and the message passed on are
                // null.
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: java.util.ArrayList<RoomTagVO>?, apiName: String?) {
                callback?.let {
                    val list = bizResult?.let {
                        // Capacity is preset to the source size. Three tags give three groups in
                        // the order the server sent them; they are not sorted by displayOrder.
                        bizResult.mapTo(java.util.ArrayList<RoomGroupBean>(it.size)) {
                            RoomGroupBean().apply {
                                this.roomGroupId = it.id
                                this.roomGroupName = it.name
                                this.index = it.displayOrder
                            }
                        }
                    }
                    // A null bizResult gives a null list here, passed on as an empty one.
                    it.onSuccess(java.util.ArrayList(list ?: emptyList()))
                }
            }
        })
    }

    fun manageRoomTags(gid: Long, roomTagIds: List<String>, roomIdSorts: Map<String, List<String>>, callback: ResultListener<String>) {
        // Logs the room-id map as JSON before sending; the same map is wrapped in a JSONObject
        // again for the post body.
        L.d("RoomListBusiness", "managerRoomWithTagsList:" + JSONObject(roomIdSorts).toJSONString())
        val apiParams = ApiParams(this.roomTagManageApi, "1.0").apply {
            this.putPostData("gid", gid)
            this.putPostData("roomTagIds", roomTagIds)
            this.putPostData("roomGroupIds", JSONObject(roomIdSorts))
        }
        asyncRequest(apiParams, String::class.java, callback)
    }

    fun buildRoomTagListCall(familyId: Long): ApiBean {
        val bean = ApiParams(this.roomTagListApi, "1.0").apply {
            // Sets gid and sessionRequire on the inner params, the same way batchInvoke sets them
            // on the outer request; ApiBean wraps these params as one entry of a batch.
            this.gid = familyId
            this.putPostData("gid", familyId)
            this.sessionRequire = true
        }
        return ApiBean(bean)
    }

    fun queryRoomGroups(familyId: Long, callback: IResponse<ArrayList<RoomGroupBean>>) {
        val api = ArrayList<ApiBean>().apply {
            // This order only sets the order within the batch request; parseBatchResult matches
            // replies by api name, not by position.
            this.add(buildRoomMapCall(familyId))
            this.add(buildRoomTagListCall(familyId))
        }
        batchInvoke(familyId, api, object : ResultListener<ArrayList<ApiResponeBean>> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: java.util.ArrayList<ApiResponeBean>?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: java.util.ArrayList<ApiResponeBean>?, apiName: String?) {
                parseBatchResult(bizResult, callback)
            }
        })
    }

    // Builds the tag groups from the batch result; rooms without a tag are appended as a last group
    fun parseBatchResult(bizResult: java.util.ArrayList<ApiResponeBean>?, callback: IResponse<java.util.ArrayList<RoomGroupBean>>) {
        // These defaults let a missing reply fall through: no tag-list reply gives no tag groups,
        // and a null vo gives no rooms.
        var roomTagVOS = emptyList<RoomTagVO>()
        var vo: RoomWithTagsResultVO? = null
        if (null != bizResult) {
            for (bean in bizResult) {
                // Replies whose api matches neither name are ignored. The first failed reply with
                // a known name is sent to onError, and the method returns without calling
                // onSuccess.
                when (bean?.api) {
                    groupRoomMapApi -> {
                        if (bean.isSuccess) {
                            vo = JSON.parseObject(bean.result, RoomWithTagsResultVO::class.java)
                            continue
                        }

                        callback?.onError(bean.errorCode, bean.errorMsg)
                        return
                    }

                    roomTagListApi -> {
                        if (bean.isSuccess) {
                            roomTagVOS = JSON.parseArray(bean.result, RoomTagVO::class.java)
                            continue
                        }

                        callback?.onError(bean.errorCode, bean.errorMsg)
                        return
                    }
                }
            }
        }

        val list = java.util.ArrayList<RoomGroupBean>()
        val rooms = java.util.ArrayList<RoomBean>()
        // Each room's index is its position in vo.rooms, so the sort below keeps the order
        // received; rooms A, B, C get indices 0, 1, 2.
        vo?.rooms?.forEachIndexed { index, it ->
            rooms.add(RoomBean(it.id, it.name, 0, index))
        }
        if (rooms.size > 1) {
            rooms.sortWith(compareBy { it.index })
        }
        if (roomTagVOS.isNotEmpty()) {
            for (roomTagVO in roomTagVOS) {
                val tagRooms = java.util.ArrayList<RoomBean>()
                // A tag's rooms are looked up with the tag id as a string key; a tag with no entry
                // gets an empty room list.
                vo?.roomGroupMap?.get(roomTagVO.id.toString())?.forEachIndexed { i, it ->
                    tagRooms.add(RoomBean(it.id, it.name, 0, i))
                }
                if (tagRooms.size > 1) {
                    tagRooms.apply {
                        this.sortWith(compareBy { it.index })
                    }
                }
                list.add(RoomGroupBean(roomTagVO.id, roomTagVO.name, tagRooms, roomTagVO.displayOrder))
            }
        }
        // Tag groups are put in displayOrder order; displayOrders 5, 1, 3 come out as 1, 3, 5.
        if (list.size > 1) {
            list.sortWith(compareBy { it.index })
        }
        if (rooms.isNotEmpty()) {
            // The room list becomes a final group with id 0, an empty name and index
            // Int.MAX_VALUE. It is added after the sort, so it always ends up last, and it is
            // skipped when there are no rooms.
            list.add(RoomGroupBean(0L, "", rooms, Int.MAX_VALUE))
        }
        callback.onSuccess(list)
    }

    fun buildRoomMapCall(familyId: Long): ApiBean {
        val bean = ApiParams(this.groupRoomMapApi, "1.0").apply {
            this.gid = familyId
            this.putPostData("gid", familyId)
            this.sessionRequire = true
        }
        return ApiBean(bean)
    }

    /**
     * Bundles several ApiBean calls into one request under the key apis. The reply is parsed as a
     * list of ApiResponeBean, each read by its api name, success flag and raw result.
     */
    fun batchInvoke(homeId: Long, apiBeans: List<ApiBean>?, listener: ResultListener<java.util.ArrayList<ApiResponeBean>>?) {
        val apiParams = ApiParams("thing.m.api.batch.invoke", "1.0").apply {
            this.putPostData("apis", apiBeans)
        }
        // The beans are serialized to JSON only when logging is enabled.
        if (L.getLogStatus()) {
            L.d("Business", "apiBatch: ${JSON.toJSONString(apiBeans)}")
        }
        apiParams.gid = homeId
        apiParams.sessionRequire = true
        asyncArrayList(apiParams, ApiResponeBean::class.java, listener)
    }
}

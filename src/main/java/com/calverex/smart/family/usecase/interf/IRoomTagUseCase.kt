package com.calverex.smart.family.usecase.interf

import com.calverex.smart.family.base.IResponse
import com.calverex.smart.family.bean.RoomGroupBean

/**
 * Room and tag operations for a family; asynchronous calls report through the IResponse callback,
 * while getAllRoomsListFromLocal returns directly without a callback.
 */
interface IRoomTagUseCase : BaseUseCase {

    /**
     * Get the room list.
     * @param familyId long: family id
     * @param callback IResponse<ArrayList<RoomGroupBean>>
     */
    fun getAllRoomLists(familyId: Long, callback: IResponse<ArrayList<RoomGroupBean>>)

    /**
     * Get the room tag list.
     * @param familyId long: family id
     * @param callback IResponse<ArrayList<RoomGroupBean>>
     */
    fun getRoomTagList(familyId: Long, callback: IResponse<ArrayList<RoomGroupBean>>)

    /**
     * Get all room list from local and return it.
     * @param familyId long: family id
     */
    fun getAllRoomsListFromLocal(familyId: Long): List<RoomGroupBean>

    /**
     * Add a room tag.
     * @param familyId long: family id
     * @param name String: room tag name
     * @param callback IResponse<String>
     */
    fun addRoomTag(familyId: Long, name: String, callback: IResponse<String>)

    /**
     * Update a room tag name.
     * @param roomTagId long: room tag id
     * @param name String: new room tag name
     */
    fun updateRoomTagName(roomTagId: Long, name: String, callback: IResponse<String>)

    /**
     * remove a room tag.
     * @param roomTagId long:room tag id
     * @param callback IResponse<Boolean>: removeRoomTag result.
     */
    fun removeRoomTag(roomTagId: Long, callback: IResponse<Boolean>)

    /**
     * Update the order of the room tag.
     * @param gid long
     * @param roomTagIds List<String>: tag ids in the particular order
     */
    fun updateRoomTagSortInList(gid: Long, roomTagIds: List<String>, callback: IResponse<String>)

    /**
     * Manage the tags and order
     * @param gid long
     * @param roomTagIds List<String>: tag ids in the particular order
     */
    fun managerAndSortRoomInTagsList(
        gid: Long,
        roomTagIds: List<String>,
        roomGroupIds: Map<String, List<String>>,
        callback: IResponse<String>
    )

    /**
     * Add a room with tag.
     * @param gid long
     * @param name String: room name
     * @param roomTagIds List<String>: tag ids
     */
    fun addRoomWithTag(gid: Long, name: String, roomTagIds: List<String>, callback: IResponse<String>)

}

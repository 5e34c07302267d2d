/*
 * Room DAO over user_device, the devices each user has per home. Reads and updates are scoped by
 * userId plus devId or homeId. Selection is a per-row isSelect flag. updateDeviceStatus sets it on
 * one device without touching the others, and getSelectDevice returns just one flagged row, so
 * clearing an earlier selection is up to the caller. The flag column lets groups of devices be
 * read and deleted together.
 */
package com.solleza.hw.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solleza.hw.data.bean.UserDeviceBean

@Dao
interface UserDeviceDao {

    /**
     * REPLACE: inserting a device whose key is already stored overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDevice(vararg deviceBean: UserDeviceBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDeviceList(devices: ArrayList<UserDeviceBean>)

    /**
     * Changes only the given device; other rows keep their isSelect value.
     */
    @Query("update user_device set isSelect=:isSelect where userId= :userID AND devId = :devId")
    fun updateDeviceStatus(userID: String, devId: String, isSelect: Boolean)

    @Query("update user_device set mute=:isMute where userId= :userID AND devId = :devId")
    fun updateDeviceMute(userID: String, devId: String, isMute: Boolean)

    @Query("update user_device set devName=:devName where userId= :userID AND devId = :devId")
    fun updateDeviceName(userID: String, devId: String, devName: String)

    @Query("update user_device set resolutionIdx=:resolutionIdx where userId= :userID AND devId = :devId")
    fun updateDeviceResolution(userID: String, devId: String, resolutionIdx: Int)

    /**
     * Stores the JSON string as given; nothing here parses or checks it.
     */
    @Query("update user_device set localFileImgJson=:localFileImgJson where userId= :userID AND devId = :devId")
    fun updateDeviceLocalFile(userID: String, devId: String, localFileImgJson: String)

    /**
     * Ordered by addTime ascending, so the earliest-added devices come first; the list is empty
     * when the user has none in that home.
     */
    @Query("select * FROM user_device Where userId= :userID AND homeId= :homeID ORDER BY addTime ASC")
    fun queryAllDevice(userID: String, homeID: Long): List<UserDeviceBean>?

    @Query("select * FROM user_device where userId= :userID AND isSelect = :isSelect AND homeId= :homeID limit 1")
    fun getSelectDevice(userID: String, homeID: Long, isSelect: Boolean): UserDeviceBean?

    @Query("select * FROM user_device where userId= :userID AND homeId= :homeID AND flag = :flag")
    fun queryDeviceByFlag(userID: String, homeID: Long, flag: String): List<UserDeviceBean>?

    @Query("select mute FROM user_device where userId= :userID AND devId = :devId limit 1")
    fun queryDeviceMuteByDevice(userID: String, devId: String): Boolean?

    @Query("select homeId FROM user_device where userId= :userID AND devId = :devId limit 1")
    fun queryHomeIdByDevice(userID: String, devId: String): Long?

    /** The id of the device selected last, of any user and home. */
    @Query("select devId FROM user_device where isSelect = 1 limit 1")
    fun getSelectDeviceId(): String?

    @Query("select roomId FROM user_device where userId= :userID ANd devId = :devId limit 1")
    fun queryRoomIdByDevice(userID: String, devId: String): Long?

    @Query("DELETE FROM user_device where userId= :userID AND homeId= :homeID")
    fun deleteAll(userID: String, homeID: Long)

    /**
     * Removes only rows with the matching flag in that home, while deleteAll removes all of the
     * user's devices in the home.
     */
    @Query("DELETE FROM user_device where userId= :userID AND homeId= :homeID AND flag = :flag")
    fun deleteDeviceByFlag(userID: String, homeID: Long, flag: String)

    /**
     * Scoped by userId, so the same devId kept under another user is left in place.
     */
    @Query("DELETE FROM user_device where userId= :userID AND devId =:id")
    fun deleteDeviceById(userID: String, id: String)
}

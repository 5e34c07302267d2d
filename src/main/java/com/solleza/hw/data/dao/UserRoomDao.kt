/*
 * Room access to the user_room table: save rooms in bulk, read them all sorted by roomId, fetch
 * one name by homeId, or clear every row.
 */
package com.solleza.hw.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solleza.hw.data.bean.UserRoomBean

@Dao
interface UserRoomDao {



    /**
     * A row whose key clashes with a stored row replaces it rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRoomList(list: ArrayList<UserRoomBean>)

    @Query("select *  from user_room order by roomId")
    fun queryAllRoom():List<UserRoomBean>?

    @Query("select name from user_room where homeId=:id")
    fun getRoomName(id:Long):String?

    @Query("DELETE FROM user_room")
    fun deleteAll()
}

/*
 * Room DAO over user_home. Homes are listed in homeId order, and the chosen home is marked by the
 * isSelect flag, which upDateUserHomeSelectHomeId sets per home without touching the others.
 */
package com.solleza.hw.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.solleza.hw.data.bean.UserHomeBean

@Dao
interface UserHomeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHome(vararg bean: UserHomeBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHomeList(bean: ArrayList<UserHomeBean>)

    @Query("select *  from user_home order by homeId")
    fun queryAllHome(): List<UserHomeBean>?

    @Query("select * from user_home where isSelect=:flag order by homeId limit 1")
    fun getHomeBeanBySelect(flag: Boolean): UserHomeBean?

    @Query("select homeId  from user_home where isSelect=:flag order by homeId limit 1")
    fun getHomeIdBySelect(flag: Boolean): Long

    /**
     * Takes no filter, so every stored home is removed.
     */
    @Query("DELETE FROM user_home")
    fun deleteAll()

    /**
     * Update rewrites the rows matched by primary key; beans with no matching row are not
     * inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun upDateHome(vararg bean: UserHomeBean)

    @Query("update user_home set isSelect=:flag where homeId=:selectHomeId")
    fun upDateUserHomeSelectHomeId(flag: Boolean, selectHomeId: Long)

    /**
     * Same as insertHome: a REPLACE insert, so existing homes are overwritten and new ones added.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplaceUsers(vararg bean: UserHomeBean)

    @Query("DELETE FROM user_home where homeId=:homeId")
    fun deleteById(homeId: Long)
}

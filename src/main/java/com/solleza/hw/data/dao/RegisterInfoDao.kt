/*
 * Stores registration rows in register_info. Both lookups return the newest matching row (highest
 * id), by the isLogin flag or by uid, and deleteAll empties the table.
 */
package com.solleza.hw.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solleza.hw.data.bean.RegisterInfoBean

@Dao
interface RegisterInfoDao {

    /**
     * REPLACE overwrites a row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addUserInfo(info: RegisterInfoBean)

    /**
     * @param isLogin 是否属于当前登录用户
     */
    @Query("select * from register_info where isLogin =:isLogin order by id desc limit 1")
    fun queryUserInfo(isLogin: Boolean = false): RegisterInfoBean?

    @Query("select * from register_info where uid =:userId order by id desc limit 1")
    fun queryUserInfoById(userId: String): RegisterInfoBean?

    @Query("delete from register_info")
    fun deleteAll()
}

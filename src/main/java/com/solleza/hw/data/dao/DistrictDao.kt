/*
 * Keeps the user's district in user_district; the read returns the lowest-id row, so with several
 * rows only that one is ever seen.
 */
package com.solleza.hw.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solleza.hw.data.bean.DistrictBean

@Dao
interface DistrictDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserDistrict(district: DistrictBean)

    /**
     * 按id升序返回第一条
     */
    @Query("select *  from user_district order by id limit 1")
    fun queryUserDistrict(): DistrictBean?

    @Query("DELETE FROM user_district")
    fun deleteAll()
}

/*
 * Caches product entries in milk_product_info, written with REPLACE and read back as the ten rows
 * with the highest uid; deleteAll clears the cache.
 */
package com.solleza.hw.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solleza.hw.data.bean.MilkProductBean

@Dao
interface MilkProductDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProduct(vararg productBean: MilkProductBean)

    /**
     * Takes an ArrayList, so a caller holding a read-only List has to copy it first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProductList(productBean: ArrayList<MilkProductBean>)

    /**
     * 查询最近10条
     */
    @Query("select * from milk_product_info order by uid desc limit 10")
    fun queryProduct(): List< MilkProductBean>?

    @Query("DELETE FROM milk_product_info")
    fun deleteAll()
}

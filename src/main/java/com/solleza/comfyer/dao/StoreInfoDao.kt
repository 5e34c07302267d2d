package com.solleza.comfyer.dao

import com.solleza.comfyer.bean.StoreInfoBean

/**
 * The region chosen for the store list, one row (room.DbManager keeps it).
 */
interface StoreInfoDao {
    fun deleteAll()
    fun addBean(bean: StoreInfoBean)
    /**
     * Null when no region has been stored.
     */
    fun queryFirstRegion(): StoreInfoBean?
}

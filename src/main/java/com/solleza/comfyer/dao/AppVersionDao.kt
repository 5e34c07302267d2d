package com.solleza.comfyer.dao

import com.solleza.comfyer.bean.AppVersionBean

/**
 * The last app version that the update server named, one row (room.DbManager keeps it).
 */
interface AppVersionDao {
    fun deleteAll()
    fun recordLastVersion(bean: AppVersionBean)
    /**
     * Null when no version has been recorded yet.
     */
    fun queryVersion(): AppVersionBean?
}

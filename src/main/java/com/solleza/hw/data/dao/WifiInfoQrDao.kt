/*
 * Saves Wi-Fi details in the wifi_info_qr table and reads one row back by SSID.
 */
package com.solleza.hw.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solleza.hw.data.bean.WifiInfoQrBean

@Dao
interface WifiInfoQrDao {

    /**
     * A clashing key replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWifiInfo(wifiInfoQrBean: WifiInfoQrBean)

    /**
     * Several rows may share an SSID; this returns the lowest-id one, or null when none match.
     */
    @Query("select * from wifi_info_qr where ssid=:ssid order by id limit 1")
    fun getWifiInfo(ssid:String):WifiInfoQrBean?
}

package com.solleza.hw.data.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 牛奶配置信息表
 */
@Entity(tableName = "milk_product_info")
data class MilkProductBean(
    @PrimaryKey(autoGenerate = true) var uid: Int = 0, var id: Int? = 0, var sku: String? = null,
    var brand: String? = null, var series: String? = null, var segments: String? = null,
    var temperature: Float? = 0.0f, var concentration: Float? = 0.0f,
    var byScann: Boolean? = false
) : Comparable<MilkProductBean> {
    // Orders by the scan flag first, otherwise by descending uid
    override fun compareTo(other: MilkProductBean): Int {
        // A null or scanned other sorts this first. Otherwise a larger uid sorts first, e.g. uid 7
        // against 3 gives -4.
        return when {
            other ==null || other.byScann == true -> -1
            // Reached only when other is unscanned, so a scanned entry sorts after it.
            byScann == true -> 1
            else -> -1*(uid - other.uid)
        }
    }
}

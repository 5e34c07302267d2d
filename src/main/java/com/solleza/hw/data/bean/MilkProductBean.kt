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
        // A null other, or a scanned other against an unscanned this, sorts this first. Otherwise a
        // larger uid sorts first, e.g. uid 7 against 3 gives -4.
        return when {
            other ==null || (other.byScann == true && byScann != true) -> -1
            // A scanned this against an unscanned other sorts after it; two scanned or two
            // unscanned entries fall through to the uid order.
            byScann == true && other.byScann != true -> 1
            else -> -1*(uid - other.uid)
        }
    }
}

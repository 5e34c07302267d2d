package com.solleza.hw.data.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "user_district")
data class DistrictBean(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    //城市对应cid
    var cid: Int? = 0,
    //国家名称
    var countryName: String? = null, // 中国
    var countryAbbr: String? =null, //国家简称
    var countryCode: String? =null, //国家代码

    var isSelect: Boolean = false,//是否选中
    var isRecommend: Boolean = false,//是否推荐

    var zhLanguage: String? = null,//中文地址名称
    var deLanguage: String? = null,//德国地址名称
    var enLanguage: String? = null,//英语地址名称
    var esLanguage: String? = null,//西班牙地址名称
    var frLanguage: String? = null,//法国地址名称
    var itLanguage: String? = null,//意大利地址名称
    var jaLanguage: String? = null,//日本地址名称
    var plLanguage: String? = null,//波兰地址名称
    var ruLanguage: String? = null,//俄罗斯地址名称
    var krLanguage: String? = null,//韩国地址名称

    var continent: String? = null,//大洲名称

    //选择语言
    @Ignore
    var strLanguage: String? = null,
) : Comparable<DistrictBean>, Serializable {

    /**
     * Orders by countryAbbr alone, so entries with equal abbreviations compare as 0 even when
     * other fields differ. The ordering differs from equals().
     */
    override fun compareTo(other: DistrictBean): Int {
        // A null abbreviation sorts first; two null abbreviations compare as equal.
        if (countryAbbr == null) {
            return if (other.countryAbbr == null) 0 else -1
        }
        // Reached only when this abbreviation is non-null, so a null on the other side sorts after
        // this one.
        return if (other.countryAbbr == null) {
            1
        } else countryAbbr!!.compareTo(other.countryAbbr!!)
    }
}

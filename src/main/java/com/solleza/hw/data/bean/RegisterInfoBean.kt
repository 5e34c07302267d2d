package com.solleza.hw.data.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 注册/登录用户信息
 */
@Entity(tableName = "register_info")
data class RegisterInfoBean(

    //id
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    // 昵称
    var nickname: String? = null,

    // 邮箱
    var email: String? = null,

    // 会话session id
    var sid: String? = null,

    // 用户唯一ID
    var uid: String? = null,

    // 验证码
    @Ignore
    var verifyCode: String? = null,

    // 手机号国家码
    var countryCode: String? = null,

    //密碼
    @Ignore
    var password: String = "",

    // 是否登录
    var isLogin: Boolean = false,

    //温度单位
    @ColumnInfo(defaultValue = "1")
    var temperatureUnit: Int = 1

) : Serializable

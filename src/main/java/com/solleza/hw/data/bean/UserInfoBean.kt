/*
 * Stores a user's account and settings as one Room row in user_info; Serializable lets it travel
 * whole.
 */
package com.solleza.hw.data.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Room skips verifyCode and password, so they never reach the table; an id of 0 makes Room assign
 * a key.
 */
@Entity(tableName = "user_info")
data class UserInfoBean(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    var nickname: String? = null,

    var email: String? = null,

    var sid: String? = null,

    var uid: String? = null,

    @Ignore
    var verifyCode: String? = null,

    var countryCode: String? = null,

    @Ignore
    var password: String = "",

    var passwordMD5: String? = "",

    var isLogin: Boolean = false,

    @ColumnInfo(defaultValue = "1")
    var temperatureUnit: Int = 1 ,

    //时区
    var timezoneId: String? = null,

    var avatarUrl: String? = null,

): Serializable

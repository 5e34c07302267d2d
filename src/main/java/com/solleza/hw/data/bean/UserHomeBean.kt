package com.solleza.hw.data.bean

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Room stores one row per homeId, so inserting a second home with the same id conflicts; -1 is the
 * default until a real id is set.
 */
@Parcelize
@Entity(tableName = "user_home")
data class UserHomeBean(
    @PrimaryKey
    var homeId: Long = -1,

    var name: String? = null,

    var geoName: String? = null,

    var admin:Boolean = false,

    var inviteName: String? = null,

    var isSelect:Boolean = false,

    var roomCount: Int = 0,

    var deviceCount: Int = 0,

    var lon: Double = 0.0,

    var lat: Double = 0.0,

    var role: Int = -2,

    var homeStatus: Int = 0,

    ) : Parcelable {
    /** The family view models read the admin flag as isAdmin and the selection as select. */
    var isAdmin: Boolean
        get() = admin
        @JvmName("setIsAdmin")
        set(value) {
            admin = value
        }

    var select: Boolean
        get() = isSelect
        @JvmName("setSelectFlag")
        set(value) {
            isSelect = value
        }

    /** Room names last sent with a rename; not a column. */
    @Ignore
    @IgnoredOnParcel
    var roomNameList: ArrayList<String>? = null
}

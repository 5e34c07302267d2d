/*
 * A device record stored as a Room row in user_device keyed by devId and passed as a Parcelable;
 * only its constructor fields go into a parcel.
 */
package com.solleza.hw.data.bean

import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity( tableName = "user_device")
data class UserDeviceBean(
    @PrimaryKey var devId:String = "",
    var productId:String?= null,
    var ip:String?= null,
    var ownerId:String?= null,
    var homeId:Long = -1,
    var roomId:Long = -1,
    var mac:String?=null,
    var flag:String?=null,
    var isSelect:Boolean? = null,
    var devName:String?=null,
    var addTime:Long?=null,
    var resolutionIdx:Int?=null,
    var mute:Boolean?=null,
    var localFileImgJson:String?=null,
    var userId:String?=null,
) : Parcelable {
    // What the home detail adds for the device list; not stored in Room.
    @IgnoredOnParcel var productKey: String? = null
    /**
     * Body fields are outside equals, hashCode and copy, and return to their defaults after
     * unparceling.
     */
    @IgnoredOnParcel var iconUrl: String? = null
    @IgnoredOnParcel var productUrl: String? = null
    /**
     * Unparceled copies start false, so the device reads offline until this is set again.
     */
    @IgnoredOnParcel var onLine: Boolean = false
    @IgnoredOnParcel var isShare: Boolean = false
}

/*
 * Parcelable holder for a home member or a pending invitation, with defaults on every field so it
 * can be built partly; -1, -999 and -2 serve as unset values. The body properties only forward to
 * constructor fields and keep no state of their own.
 */
package com.solleza.hw.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the constructor properties, which is enough because the body properties
 * have no backing fields.
 */
@Parcelize
data class UserMemberBean(
    var homeId: Long = -1L,
    var nickName: String? = null,
    var admin: Boolean = false,
    var memberId: Long = -1L,
    var headPic: String? = null,
    var account: String? = null,
    var uid: String? = null,
    var memberStatus: Int = -1,
    var role: Int = -999,
    var viewType: Int = 0,
    var familyNickName: String? = "",

    var familyRoomCount: Int? = 0,
    var familyRole: Int? = -2,
    var familyMemberCount: Int? = 0,//-2没有管理员  -1： 有老人账户管理员   >0：全家人员数量
    var clickViewType: Int = 0,//0:跳方案，1：跳邀请管理页面

    //如果是邀请成员的，如下
    var countryCode: String = "",
    var autoAccept: Boolean = false,
    var validTime: Long = 0L,
    var invitationId: Long = 0L,
    var invitationCode: String = "",
    var gid: Long = 0L,
    var invitationName: String = "",
    var invitationAdmin: Boolean = false,//是否管理员
    var invitationDealStatus: Int = -1,
    var invitationRole: Int = -1,
    var headAlbumId: Int = -1,
) : Parcelable {
    /**
     * The family pages read the nickname as name, and admin and autoAccept as isAdmin and
     * isAutoAccept.
     */
    var name: String?
        get() = nickName
        set(value) {
            nickName = value
        }

    var isAdmin: Boolean
        get() = admin
        /**
         * Kotlin would name this setter setAdmin, which clashes on the JVM with the setter for
         * admin.
         */
        @JvmName("setIsAdmin")
        set(value) {
            admin = value
        }

    var isAutoAccept: Boolean
        get() = autoAccept
        /**
         * Same clash as isAdmin, here with the setter for autoAccept.
         */
        @JvmName("setIsAutoAccept")
        set(value) {
            autoAccept = value
        }
}

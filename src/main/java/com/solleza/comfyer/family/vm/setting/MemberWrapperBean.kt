package com.solleza.comfyer.family.vm.setting

/**
 * A member of a home as the settings page's member query hands it on: the cloud's member, its role
 * as memberType; headPic is replaced by the picture of the user kept under the member's name.
 */
data class MemberWrapperBean(
    var memberId: Long = -1L,
    var uid: String? = null,
    var nickName: String? = null,
    var memberType: Int? = null,
    var headPic: String? = null,
    var account: String? = null,
) {
    /** The member's name is its nickname. */
    val name: String?
        get() = nickName
}

package com.solleza.hw.data.bean

/**
 * @Description: 个人信息
 */
data class SjUserInfoBean(
        var id: Int = 0,
        var userId: String = "",
        var avatarUrl: String = "",
        // The account (phone number or e-mail) the user signs in with.
        var phoneNumber: String? = null,
        var albumId: Int? = null,
        // The name a home lists the user under, which the user is kept by in Room.
        var userName: String? = null,
)

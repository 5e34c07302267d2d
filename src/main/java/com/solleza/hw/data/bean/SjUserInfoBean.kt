package com.solleza.hw.data.bean

/**
 * @Description: 个人信息
 */
data class SjUserInfoBean(
        var id: Int = 0,
        var userId: String = "",
        var avatarUrl: String = "",
)

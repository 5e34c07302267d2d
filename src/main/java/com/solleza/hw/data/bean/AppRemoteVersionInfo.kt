package com.solleza.hw.data.bean

import org.simpleframework.xml.Default
import org.simpleframework.xml.Root

/**
 * 版本信息
 */
@Root(name = "app", strict = false)
@Default(required = false)
data class AppRemoteVersionInfo(var android: String?=null,        //版本号
                                var android_build_number:Long?=0,//内部构建号
                                var version: String? = null,
                                var version_name:String?=null,
                                var description1:String?=null,
                                var description2:String?=null,
                                var description3:String?=null,
                                var path:String?=null,   //更新文件目录
                                var url: String? = null,   //更新文件下载地址
                                var reminderTime: Long? = null // 用户选择稍后提醒的截止时间戳 (毫秒)
)

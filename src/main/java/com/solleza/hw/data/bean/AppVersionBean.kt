/*
 * Room entity keeping one app version record per row in app_version; Room skips the description
 * list, so only description_json is stored.
 */
package com.solleza.hw.data.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import java.io.Serializable
import java.util.ArrayList

/**
 * With autoGenerate, an id left at 0 makes Room assign a new key on insert.
 */
@Entity(tableName = "app_version")
data class AppVersionBean(
    @PrimaryKey(autoGenerate = true) var id: Int=0,
    var android: String?=null,        //版本号
    var android_build_number: Long=0,//内部构建号
    var version:String?=null,
    var version_name:String?=null,
    @Ignore var description: ArrayList<String>?=null,
    var description_json: String?=null,
    var path:String?=null,
    var url:String?=null
):Serializable

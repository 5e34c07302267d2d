/*
 * Groups three integer ids for a title, image and description, each defaulting to zero.
 */
package com.solleza.hw.data.bean

data class NetworkGuideBean(var titleId:Int = 0,var imgId:Int = 0,var describeId:Int = 0) {
}

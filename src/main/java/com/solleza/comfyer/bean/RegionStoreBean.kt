/*
 * Holds one region store's resource id, visibility flag, name and uri.
 */
package com.solleza.comfyer.bean

data class RegionStoreBean(var resId:Int=0,var isShow:Boolean=false,var name:String?=null,var uri:String?=null)

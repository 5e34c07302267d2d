/*
 * Holds a name, a type that defaults to 2, and a show flag.
 */
package com.solleza.comfyer.bean

data class ProductInfoBean(var name:String?=null, var type:Int=2,var show:Boolean=false)

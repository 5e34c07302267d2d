/*
 * Holds a Wi-Fi name and password as non-null strings, and being Serializable it can go through
 * Java serialization.
 */
package com.solleza.hw.data.bean

import java.io.Serializable

data class PhoneWifiBean(var wifiName:String,var wifiPsw:String):Serializable{}

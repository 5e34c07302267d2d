/*
 * Mutable device record holding identifiers plus binding status, failure message and progress.
 */
package com.solleza.hw.data.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
class PumpDeviceBean(
    var devId: String = "",
    var name: String? = "",
    var uuID: String? = "",
    var productId: String ?= null,
    var flag: String ?= null,
    var isSelect: Boolean ?= null,
    var status: Int = 0,
    var bindFailMsg: String = "",
    var bindProgressBar: Int = 0
) : Parcelable

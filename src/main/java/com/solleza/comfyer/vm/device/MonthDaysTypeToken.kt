/*
 * Gson type token that captures MonthDays for generic deserialization.
 */
package com.solleza.comfyer.vm.device

import com.google.gson.reflect.TypeToken
import com.calverex.smart.camera.ipccamerasdk.bean.MonthDays

class MonthDaysTypeToken : TypeToken<MonthDays>()

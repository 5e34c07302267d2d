/*
 * Captures MonthDays as a Gson type token so it can be deserialized as a generic type.
 */
package com.solleza.comfyer.vm.device

import com.google.gson.reflect.TypeToken
import com.calverex.smart.camera.ipccamerasdk.bean.MonthDays

class MonthDaysType : TypeToken<MonthDays>()

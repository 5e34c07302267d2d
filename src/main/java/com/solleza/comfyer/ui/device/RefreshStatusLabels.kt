/*
 * Refreshes the live panel's two status labels. While the camera P2P link is connecting, it shows
 * the lullaby name, the sensor temperature in the chosen unit and the video bit rate. Otherwise
 * both labels fall back to zero placeholders.
 */
package com.solleza.comfyer.ui.device

import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.res.R
import com.calverex.smart.sdk.enums.TempUnitEnum

internal fun DeviceLivePanelActivity.refreshStatusLabels() {
    if (mAppService?.cameraP2P !=null && mAppService?.cameraP2P!!.isConnecting) {
        showLullabyName()
        //摄氏度
        val temper = mAppService!!.getCurrentValue("sensor_temperature", Int::class.java) ?: 0
        //华氏度  F = C × 1.8 + 32
        if (temperatureUnit == TempUnitEnum.Fahrenheit.type){
            // The sensor gives Celsius, with 0 used when it returns null. For example, 25 becomes
            // 25 × 1.8 + 32 = 77.0 before formatting.
            val fahrenheit =TxtUtils.getInstance().doubleTransformStr1((temper * 1.8) + 32)
            mDatabind.tvRecordHint.text = "${fahrenheit}${getString(R.string.unit_fahrenheit)}"
        }else{
            mDatabind.tvRecordHint.text = "${temper}${getString(R.string.unit_celsius)}"
        }
        mDatabind.tvTalkHint.text = "${TxtUtils.getInstance().doubleTransformStr1(mAppService?.cameraP2P?.videoBitRateKbps ?: 0.0)}KB/s"
    }else{
        if (temperatureUnit == TempUnitEnum.Fahrenheit.type){
            mDatabind.tvRecordHint.text = "0${getString(R.string.unit_fahrenheit)}"
        }else{
            mDatabind.tvRecordHint.text = "0${getString(R.string.unit_celsius)}"
        }
        mDatabind.tvTalkHint.text = "0KB/s"
    }
}

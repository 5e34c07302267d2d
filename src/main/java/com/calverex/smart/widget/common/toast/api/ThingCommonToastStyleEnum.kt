/*
 * Maps each common toast style to its icon drawable, which ThingCommonToastManager.style loads
 * through drawabelRes.
 */
package com.calverex.smart.widget.common.toast.api

import androidx.annotation.DrawableRes

import com.calverex.smart.uicommoncomponents.R

enum class ThingCommonToastStyleEnum(@DrawableRes val drawabelRes: Int) {
        SUCCESS(R.drawable.thing_common_toast_icon_success),
        ERROR(R.drawable.thing_common_toast_icon_error),
        ALARM(R.drawable.thing_common_toast_icon_alarm),
}

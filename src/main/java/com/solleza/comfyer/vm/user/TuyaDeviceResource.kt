package com.solleza.comfyer.vm.user

/** State of the camera's resources that outlives a page, such as its authorisation dialog. */
class TuyaDeviceResource private constructor() {
    /** Whether the device's authorisation dialog is showing; a log out closes it. */
    var isAuthDialogShowing = false

    companion object {
        /**
         * One instance for the whole process, so the flag outlives any page.
         */
        private val instance = TuyaDeviceResource()

        @JvmStatic
        fun getInstance(): TuyaDeviceResource = instance
    }
}

package com.solleza.comfyer.common

/** Data points of the camera that the settings send by [name], the device's data point code. */
class DpConstants private constructor(val name: String) {
    /**
     * The private constructor makes these four the only instances, and they are compared by
     * reference.
     */
    companion object {
        val INDICATOR_LIGHT = DpConstants("basic_indicator")
        val ROTATE_STATE = DpConstants("basic_flip")
        /** The time watermark on the picture. */
        val TLF1 = DpConstants("basic_osd")
        /** The camera's calibration. */
        val TLF2 = DpConstants("ptz_calibration")
    }
}

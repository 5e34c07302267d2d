package com.solleza.comfyer.utils

import android.content.Context
import com.facebook.drawee.backends.pipeline.Fresco

/**
 * Starts the Fresco image pipeline (used by the SDK's image views and the message pictures).
 */
object FrescoManager {

    /** Initializes Fresco once; later calls do nothing. */
    @JvmStatic
    fun initFresco(context: Context) {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context.applicationContext)
        }
    }
}

package com.solleza.comfyer.utils

import android.content.Context
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType

/**
 * Starts the Fresco image pipeline (used by the SDK's image views and the message pictures).
 * The pipeline keeps encoded images in Java heap buffers and transcodes in Java, so it needs no
 * native library.
 */
object FrescoManager {

    /** Initializes Fresco once; later calls do nothing. */
    @JvmStatic
    fun initFresco(context: Context) {
        // Repeat calls return early, so the first configuration stays in force.
        if (Fresco.hasBeenInitialized()) {
            return
        }
        // The application context keeps the pipeline from holding an activity; the given context
        // is used only when it has none.
        val appContext = context.applicationContext ?: context
        val config = ImagePipelineConfig.newBuilder(appContext)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
            .setDownsampleEnabled(true)
            .build()
        // The final false keeps native code off, which matches the Java buffers and Java
        // transcoder chosen above.
        Fresco.initialize(appContext, config, null, false)
    }
}

// Stand-in for the SDK's FrescoManager: starts the served Fresco image library once, with
// Java-heap buffers (BUFFER_MEMORY) so it needs no native memory chunks.
package com.calverex.smart.utils;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

public class FrescoManager {
    public static void initFresco(Application app) {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                    .build());
        }
    }

    public static boolean hasInitialized() {
        return Fresco.hasBeenInitialized();
    }
}

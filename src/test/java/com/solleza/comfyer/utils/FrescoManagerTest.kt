package com.solleza.comfyer.utils

import com.facebook.drawee.backends.pipeline.Fresco
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The image pipeline starts at app start and a second start is harmless. */
@RunWith(RobolectricTestRunner::class)
class FrescoManagerTest {
    @Test
    fun initializesOnce() {
        FrescoManager.initFresco(RuntimeEnvironment.getApplication())
        FrescoManager.initFresco(RuntimeEnvironment.getApplication())
        assertTrue(Fresco.hasBeenInitialized())
        Fresco.getImagePipeline()
    }
}

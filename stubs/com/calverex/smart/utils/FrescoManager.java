// Stand-in for the SDK's FrescoManager: starts the served Fresco image library once.
package com.calverex.smart.utils;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

public class FrescoManager {
    public static void initFresco(Application app) {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app);
        }
    }
}

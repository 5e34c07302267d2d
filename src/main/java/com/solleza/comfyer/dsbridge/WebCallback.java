/*
 * Abstract base whose onProgress does nothing unless a subclass overrides it.
 */
package com.solleza.comfyer.dsbridge;

public abstract class WebCallback {
    public void onProgress(int progress) {
    }
}

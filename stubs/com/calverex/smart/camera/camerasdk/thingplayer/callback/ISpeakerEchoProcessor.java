// Stand-in for the camera SDK's ISpeakerEchoProcessor, named by IThingSmartCameraP2P.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

public interface ISpeakerEchoProcessor {
    void receiveSpeakerEchoData(java.nio.ByteBuffer pcm, int sampleRate);
}

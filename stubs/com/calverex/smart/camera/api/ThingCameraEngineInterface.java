// Stand-in for the camera SDK's ThingCameraEngineInterface (ThingCameraEngine.getInstance(); the
// committed CameraEngineImpl implements it over the native engine): the native camera engine's
// set-up, P2P module and decoder settings.
package com.calverex.smart.camera.api;

public interface ThingCameraEngineInterface {
    int deInitP2PModule();

    int deInitialize();

    void genMp4Thumbnail(String mp4FilePath, String thumbnailPath);

    boolean getCurVideoSoftDecodeStatus();

    boolean getSoftDecodeStatus();

    String getVersion();

    int initP2PModule(String remoteIdsString);

    int initialize();

    int setLogPath(String path);

    int setNetWorkType(ThingCameraConstants.NetWorkType netWorkType);

    int setRemoteOnline(String remoteId);

    void setSoftDecodeStatus(boolean enable);
}

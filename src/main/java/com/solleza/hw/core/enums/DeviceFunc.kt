package com.solleza.hw.core.enums

/** 设备功能 **/
enum class DeviceFunc {
    /** 暂无功能 **/
    NONE,
    /** 截图 **/
    SCREENSHOT,
    /** 通话 **/
    VOICE_CALL,
    /** 视频录制 **/
    VIDEO_TAPE,
    /** 音量调节 **/
    VOLUME
}

/*
 * Defines the plain int result codes that camera operations report. Zero means no error, and the
 * positive values 1, 20 and 21 signal fragment events. Negative values are errors grouped by
 * magnitude: -10000s cover SDK state, connection and session, -20000s cover rejected commands, and
 * -30000s cover playback, downloads, MP4 recording and album files. Separate session-status
 * constants reuse small values, and Connected equals NoErr at 0.
 */
package com.calverex.smart.camera.api;

import androidx.annotation.Keep;

/**
 * Every member is a public static final int, so each is a compile-time constant. Callers can use
 * them as switch case labels or compare them directly against int results.
 */
@Keep
public class ThingCameraErrCode {
    /**
     * 开始播放碎片快结束，并没有结束标志
     */
    public static final int kThingErrCode_FragmentEnd          = 1;
    /**
     * 无错误
     */
    public static final int kThingErrCode_NoErr                = 0;

    // CameraExternProxy ErrCode
    /**
     * 普通碎片到达
     */
    public static final int kThingErrCode_NormalFragmentArrived = 20;
    /**
     * AOV 碎片到达
     */
    public static final int kThingErrCode_AOVFragmentArrived    = 21;


    /**
     * This constant and kThingErrCode_SdkNotInitialized share -10000. A returned -10000 therefore
     * cannot tell the two apart, and one switch statement can use only one of them as a case
     * label.
     */
    public static final int kThingErrCode_CameraNotInitialized = -10000;
    /**
     * SDK 未初始化
     */
    public static final int kThingErrCode_SdkNotInitialized = -10000;

    /**
     * Camera没有连接
     */
    public static final int kThingErrCode_NotConnected = -10001;

    /**
     * 会话实效
     */
    public static final int kThingErrCode_SessionInvalid = -10002;

    /**
     * 连接超时
     */
    public static final int kThingErrCode_TimeOut = -10003;

    /**
     * 连接被取消
     */
    public static final int kThingErrCode_ConnectionCancelled = -10004;

    /**
     * 设备不在线
     */
    public static final int kThingErrCode_DeviceNotOnline = -10006;
    /**
     * 取消相册文件下载
     */
    public static final int kThingErrCode_AlbumDownloadCanceled = -10007;


    /**
     * 命令不合法
     */
    public static final int kThingErrCode_InvalidCommand = -20001;
    /**
     * 该命令的参数不合法
     */
    public static final int kThingErrCode_ParamsInvalid = -20002;
    /**
     * 该命令传挺的数据不合法
     */
    public static final int kThingErrCode_DataInvalid = -20003;
    /**
     * 云视频播放被打断
     */
    public static final int kThingErrCode_CloudVideoInterrupted = -20004;

    /**
     * 暂不允许该操作
     */
    public static final int kThingErrCode_OperationNotAllowed = -20005;
    /**
     * 版本不支持
     */
    public static final int kThingErrCode_VersionNotSupport = -20006;
    /**
     * 设备繁忙
     */
    public static final int kThingErrCode_Busy = -20007;

    /**
     * 录像下载失败
     */
    public static final int kThingErrCode_DownloadFailed = -30001;
    /**
     * 未录像无法播放错误信息
     */
    public static final int kThingErrCode_NotPlayBacking = -30002;
    /**
     * 设置回放速度失败
     */
    public static final int kThingErrCode_SetPlaySpeedFailed = -30003;
    /**
     * 当前未播放
     */
    public static final int kThingErrCode_NotPlayCloudDataing = -30004;
    /**
     * 删除回放失败
     */
    public static final int kThingErrCode_DelPlaybackDataFiled = -30005;
    /**
     * 下载碎片异常
     */
    public static final int kThingErrCode_DownLoadFragmentError = -30006;
    /**
     * 仅支持jpg回放下载
     */
    public static final int kThingErrCode_JpgSupportedOnly = -30007;
    /**
     * 碎片下载状态异常
     */
    public static final int kThingErrCode_PLDownLoadStateError = -30008;

    /**
     * 相册视频下载失败
     */
    public static final int kThingErrCode_AlbumDownloadError = -30061;
    /**
     * 看片下载文件不存在
     */
    public static final int kThingErrCode_AlbumDownloadFileNotExists = -30062;
    /**
     *
     * 设备主动拒绝下载请求（如：文件大小、格式错误、正在下载等）
     */
    public static final int kThingErrCode_AlbumDownloadDeviceError = -30060;


    /**
     * mp4 没有开始录制
     */
    public static final int kThingErrCode_Mp4NotRecording = -30011;
    /**
     *  mp4设置相关信息失败
     */
    public static final int kThingErrCode_Mp4SetAVConfigFailed = -30012;
    /**
     * mp4 写文件头
     */
    public static final int kThingErrCode_Mp4HeaderWriteFailed = -30013;
    /**
     * mp4 写结束文件
     */
    public static final int kThingErrCode_Mp4TrailerWriteFailed = -30014;

    /**
     * 已连接状态
     */
    public static final int kThingSessionStatus_Connected = 0;
    /**
     * 连接超时
     */
    public static final int kThingSessionStatus_ConnectTimeout = -3;

    /**
     * 远程端关闭
     */
    public static final int kThingSessionStatus_ClosedRemote = -12;
    /**
     * 超时关闭
     */
    public static final int kThingSessionStatus_ClosedTimeout = -13;

    /**
     * 请在主线程运行
     */
    public static final int kThingErrCode_Thread_ISNOT_MAINTHREAD = -10100;
}

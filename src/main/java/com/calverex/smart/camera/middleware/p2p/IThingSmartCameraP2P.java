package com.calverex.smart.camera.middleware.p2p;

import android.Manifest;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.MainThread;
import androidx.annotation.RequiresPermission;

import com.calverex.smart.android.camera.sdk.annotation.OpenApi;
import com.calverex.smart.android.camera.sdk.api.ICameraStatusUpdateCallback;
import com.calverex.smart.android.camera.sdk.bean.CameraStatus;
import com.calverex.smart.android.camera.sdk.bean.IPCRecordConfig;
import com.calverex.smart.android.camera.sdk.bean.IPCSnapshotConfig;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownLoadProgressCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownloadFinishCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ISpeakerEchoProcessor;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnP2PCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack;
import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.calverex.smart.camera.ipccamerasdk.http.IHttpProxy;
import com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P;

import java.util.concurrent.Executor;

/**
 * Camera P2P contract; T is the view type passed to generateCameraView.
 */
@Keep
public interface IThingSmartCameraP2P<T> {


    /**
     * Values returned by getCurrentConnectionType.
     */
    int ThingCameraConnectionTypeUnknown = 0;

    int ThingCameraConnectionTypeP2P = 1;

    int ThingCameraConnectionTypeRelay = 2;

    /**
     * 自动链接
     */
    public final int CONNECT_MODE_AUTO = 0;

    /**
     * 走公网链接
     */
    public final int CONNECT_MODE_FROM_INTERNET = 1;

    /**
     * 走局域网链接
     */
    public final int CONNECT_MODE_FROM_LOCAL = 2;

    /**
     * 注册p2p回调
     *
     * @param callback {@link OnP2PCameraListener}
     */
    @Deprecated
    void registorOnP2PCameraListener(OnP2PCameraListener callback);

    /**
     * 移除p2p回调
     */
    @Deprecated
    void removeOnP2PCameraListener();

    /**
     * Set the callback that triggers after the p2p connection is established
     * 添加p2p回调
     *
     * @param p2PCameraListener {@link AbsP2pCameraListener}
     */
    @OpenApi
    void registerP2PCameraListener(AbsP2pCameraListener p2PCameraListener);

    /**
     * Remove the callback that triggers after the p2p connection is established
     * 移除p2p回调
     *
     * @param p2PCameraListener {@link AbsP2pCameraListener}
     */
    @OpenApi
    void removeOnP2PCameraListener(AbsP2pCameraListener p2PCameraListener);

    /**
     * 连接摄像机
     *
     * @param devId    {@link String} 摄像机id
     * @param callback {@link OperationDelegateCallBack} p2p连接回调
     */
    @OpenApi
    void connect(String devId, OperationDelegateCallBack callback);


    /**
     * 按指定模式连接摄像机
     *
     * @param devId    {@link String} 摄像机id
     * @param mode     连接模式，参考{@link #CONNECT_MODE_AUTO}
     * @param callback {@link OperationDelegateCallBack} p2p连接回调
     */
    @OpenApi
    void connect(String devId, int mode, OperationDelegateCallBack callback);

    /**
     * 通过设备id连接摄像机
     *
     * @param devId    {@link String} 摄像机id
     * @param callback {@link OperationDelegateCallBack} p2p连接回调
     */
    void connectWithDevId(String devId, OperationDelegateCallBack callback);

    /**
     * 连接摄像机
     *
     * @param devId      {@link String} 摄像机id
     * @param isForceRemoteConnect {@link Boolean} 是否强制走公网
     * @param callback {@link OperationDelegateCallBack} 链接回调
     */
    void connect(String devId, boolean isForceRemoteConnect, OperationDelegateCallBack callback);

    /**
     * 使用摄像机信息连接摄像机
     *
     * @param devId {@link String} 摄像机id
     * @param cameraInfoBean {@link CameraInfoBean} 摄像机信息
     * @param operationDelegateCallBack {@link OperationDelegateCallBack} p2p连接回调
     */
    void connect(String devId, CameraInfoBean cameraInfoBean, final OperationDelegateCallBack operationDelegateCallBack);

    /**
     * 开始预览，收声设置参考{@link #setMute}
     *
     * @param callback {@link OperationDelegateCallBack} 回调
     */
    void startPreview(OperationDelegateCallBack callback);

    /**
     * 按指定清晰度开始预览，收声设置参考{@link #setMute}
     *
     * @param clarityType {@link Integer} 清晰度
     * @param operationDelegateCallBack {@link OperationDelegateCallBack} 回调
     */
    @OpenApi()
    void startPreview(int clarityType, final OperationDelegateCallBack operationDelegateCallBack);


    /**
     * 断开P2P连接
     *
     * @param releaseP2P 是否释放p2p
     * @param operationDelegateCallBack {@link OperationDelegateCallBack} 回调
     */

    void disconnect(boolean releaseP2P, final OperationDelegateCallBack operationDelegateCallBack);

    /**
     * 断开P2P连接
     *
     * @param callback {@link OperationDelegateCallBack} 回调
     */
    @OpenApi
    void disconnect(OperationDelegateCallBack callback);

    /**
     * 直接断开P2P连接
     *
     * @param callback {@link OperationDelegateCallBack} 回调
     */
    void disconnectDirect(OperationDelegateCallBack callback);

    /**
     * 销毁p2p
     */
    @OpenApi
    void destroyP2P();

    /**
     * 停止预览
     *
     * @param callback  {@link OperationDelegateCallBack} 回调
     */
    @OpenApi
    void stopPreview(OperationDelegateCallBack callback);

    /**
     * 控制声音，请改用{@link #setMute(int, OperationDelegateCallBack)}
     *
     * @param playMode 通道
     * @param mute     {@link Integer } 静音或取消静音
     * @param operationDelegateCallBack 回调
     */
    @Deprecated
    void setMute(ICameraP2P.PLAYMODE playMode, final int mute, final OperationDelegateCallBack operationDelegateCallBack);


    /**
     * 缓存声音的设置
     *
     * @param playMode 通道
     */
    @Deprecated
    void setRecordMute(ICameraP2P.PLAYMODE playMode);


    /**
     * 获取声音状态
     *
     * @param playMode 通道
     * @return {@link Integer } 静音状态
     */
    @Deprecated
    int getMute(ICameraP2P.PLAYMODE playMode);


    /**
     * Mute state without a play mode, the non-deprecated counterpart of getMute(PLAYMODE).
     */
    int getMute();


    /**
     * 对讲接口
     * 开始对讲
     *
     * @param callback {@link OperationDelegateCallBack } 回调
     */
    @OpenApi
    void startAudioTalk(final OperationDelegateCallBack callback);

    /**
     * 设置扬声器
     *
     * @param loudSpeakerStatus true -外放，false-听筒
     */
    @OpenApi
    void setLoudSpeakerStatus(boolean loudSpeakerStatus);

    /**
     * p2p通道发送音频数据
     *
     * @param audioData        音频数据
     * @param audioType        {@link Integer } 音频类型
     */
    @OpenApi
    void sendAudioTalkData(byte[] audioData, int audioType);

    /**
     * 结束对讲
     *
     * @param callback {@link OperationDelegateCallBack } 回调
     */
    @OpenApi
    void stopAudioTalk(final OperationDelegateCallBack callback);

    /**
     * 开始视频对讲
     *
     * @param callback {@link OperationDelegateCallBack } 回调
     */
    @OpenApi
    void startVideoTalk(OperationDelegateCallBack callback);

    /**
     * 结束视频对讲
     *
     * @param callback {@link OperationDelegateCallBack } 回调
     */
    @OpenApi
    void stopVideoTalk(OperationDelegateCallBack callback);

    /**
     * 录像
     *
     * @param fileName  {@link String } 录像文件名
     * @param ctx       上下文
     * @param channel   通道
     * @param callback  {@link OperationDelegateCallBack } 回调
     */
    void startRecordLocalMp4(String fileName, Context ctx, int channel, OperationDelegateCallBack callback);

    /**
     * 录像
     *
     * @param fileName      {@link String } 录制文件路径
     * @param ctx           上下文
     * @param operationCallback {@link OperationDelegateCallBack } 回调
     **/
    @OpenApi()
    void startRecordLocalMp4(String fileName, Context ctx, OperationDelegateCallBack operationCallback);

    /**
     * 结束录像
     *
     * @param callback {@link OperationDelegateCallBack } 回调
     */
    @OpenApi()
    void stopRecordLocalMp4(final OperationDelegateCallBack callback);

    /**
     * 结束录像
     *
     * @param config {@link IPCRecordConfig} 录像配置
     * @param callback {@link OperationDelegateCallBack } 回调
     */
    void stopRecordLocalMp4(IPCRecordConfig config, OperationDelegateCallBack callback);

    /**
     * 查询指定日期的录像时间片段
     *
     * @param year     {@link Integer} 年
     * @param month    {@link Integer} 月
     * @param day      {@link Integer} 日
     * @param callback {@link OperationDelegateCallBack } 回调
     */
    @OpenApi
    void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack callback);


    /**
     * 查询指定日期的录像时间片段
     *
     * @param year     {@link Integer} 年
     * @param month    {@link Integer} 月
     * @param day      {@link Integer} 日
     * @param timeOutDelay 超时时间
     * @param callback {@link OperationDelegateCallBack } 回调
     */
    void queryRecordTimeSliceByDay(int year, int month, int day, int timeOutDelay, OperationDelegateCallBack callback);


    /**
     * 查询指定日期的事件录像时间片段
     *
     * @param year           终端时间-年
     * @param month          终端时间-月
     * @param day            终端时间-日
     * @param timeOutDelay   wait timeout
     * @param channelType    回调
     */
    void queryEventRecordTimeSliceByDay(int year, int month, int day, int timeOutDelay, OperationDelegateCallBack channelType);


    /**
     * 查询指定月的录像天数
     *
     * @param year            终端时间-年
     * @param month           终端时间-月
     * @param operationDelegateCallBack 回调
     */
    @OpenApi
    void queryRecordDaysByMonth(int year, int month, OperationDelegateCallBack operationDelegateCallBack);


    /**
     * @param clarityIndex          设置清晰度
     * @param operationDelegateCallBack 回调
     */
    @OpenApi()
    void setVideoClarity(int clarityIndex, final OperationDelegateCallBack operationDelegateCallBack);


    /**
     * @param operationDelegateCallBack 回调
     */
    @OpenApi()
    void getVideoClarity(OperationDelegateCallBack operationDelegateCallBack);

    /**
     * 暂停视频对讲
     *
     * @param operationDelegateCallBack 回调
     */
    @OpenApi()
    void pauseVideoTalk(OperationDelegateCallBack operationDelegateCallBack);

    /**
     * 暂停回放下载
     *
     * @param operationDelegateCallBack 回调
     */
    void pausePlayBackDownload(OperationDelegateCallBack operationDelegateCallBack);

    /**
     * 继续回放下载
     *
     * @param operationDelegateCallBack 回调
     */
    void resumePlayBackDownload(OperationDelegateCallBack operationDelegateCallBack);

    /**
     * 停止回放下载
     *
     * @param operationDelegateCallBack 回调
     */
    void stopPlayBackDownload(OperationDelegateCallBack operationDelegateCallBack);

    /**
     * 继续视频对讲
     *
     * @param operationDelegateCallBack 回调
     */
    @OpenApi()
    void resumeVideoTalk(OperationDelegateCallBack operationDelegateCallBack);


    /**
     * 查询指定日期的录像时间片段，不加密
     * @param year 年
     * @param month 月
     * @param day 日
     * @param operationDelegateCallBack 回调
     */
    void queryRecordTimeSliceByDayNoEncryption(int year, int month, int day, OperationDelegateCallBack operationDelegateCallBack);


    /**
     * 连接回放
     */
    void connectPlayback();


    /**
     * 暂停回放
     *
     * @param delegate 回调
     */
    @OpenApi()
    void pausePlayBack(OperationDelegateCallBack delegate);

    /**
     * 结束回放
     *
     * @param delegate 回调
     */

    @OpenApi()
    void stopPlayBack(OperationDelegateCallBack delegate);

    /**
     * 继续回放
     *
     * @param operationCallBack 回调
     */
    @OpenApi()
    void resumePlayBack(final OperationDelegateCallBack operationCallBack);

    /**
     * @param speed    播放速度
     * @param delegate 回调
     */
    @OpenApi()
    void setPlayBackSpeed(final int speed, final OperationDelegateCallBack delegate);

    /**
     * 开始回放
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param timeOutDelay 超时时间
     * @param connectOperationCallBack connect callback
     * @param operationCallBack 回放回调
     */
    @OpenApi()
    void startPlayBack(int startTime, int endTime, int timeOutDelay, OperationDelegateCallBack connectOperationCallBack, final OperationDelegateCallBack operationCallBack);

    /**
     * 开始回放
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param dayKey 查询的年月日字符串
     * @param operationCallBack 回调
     * @param connectOperationCallBack 回调
     *
     */
    void startPlayBack(int startTime, int endTime, String dayKey, final OperationDelegateCallBack operationCallBack, OperationDelegateCallBack connectOperationCallBack);


    /**
     * 开始下载回放数据
     *
     * @param startTime             开始时间
     * @param endTime               结束时间
     * @param folderPath            下载目录
     * @param fileName              文件名
     * @param beforeOperationCallBack    下载前的回调
     * @param progressCallBack      下载进度更新
     * @param completeOperationCallBack 下载完成后的回调
     */
    void startPlayBackDownload(int startTime, int endTime, String folderPath, String fileName, final OperationDelegateCallBack beforeOperationCallBack, final ProgressCallBack progressCallBack, final OperationDelegateCallBack completeOperationCallBack);


    /**
     * 开始下载回放数据，不加密
     *
     * @param startTime             开始时间
     * @param endTime               结束时间
     * @param folderPath            下载目录
     * @param fileName              文件名
     * @param beforeOperationCallBack    下载前的回调
     * @param progressCallBack      下载进度更新
     * @param completeOperationCallBack 下载完成后的回调
     */
    void startPlayBackDownloadNoEncryption(int startTime, int endTime, String folderPath, String fileName, final OperationDelegateCallBack beforeOperationCallBack, final ProgressCallBack progressCallBack, final OperationDelegateCallBack completeOperationCallBack);


    /**
     * 删除设备端录像回放数据
     *
     * @param dayKey 天的key， example：20230120
     * @param beforeOperationCallBack 执行删除动作前的回调
     * @param completeOperationCallBack 删除完成后的回调
     */
    void deletePlaybackDataByDay(String dayKey, final OperationDelegateCallBack beforeOperationCallBack, final OperationDelegateCallBack completeOperationCallBack);

    /**
     * 删除设备端录像回放数据
     *
     * @param fragmentKey 片段的key， example：20230120120000 需精准到秒
     * @param beforeOperationCallBack 执行删除动作前的回调
     * @param completeOperationCallBack 删除完成后的回调
     */
    void deletePlaybackDataByFragment(String fragmentKey, final OperationDelegateCallBack beforeOperationCallBack, final OperationDelegateCallBack completeOperationCallBack);


    /**
     * 设置回调监听用于状态变更
     *
     * @param callback {@link ICameraStatusUpdateCallback} callback
     */
    void setCameraStatusUpdateCallback(ICameraStatusUpdateCallback callback);


    /**
     * 获取摄像机状态
     *
     * @return 摄像机状态
     */
    CameraStatus getCameraStatus();


    /**
     * 获取月份的key
     *
     * @return 月份key
     */
    String getMonthKey();

    /**
     * 获取具体天的key
     *
     * @return 天的key
     */
    String getDayKey();

    /**
     * 取消P2P相关的业务逻辑
     */
    void cancelBusiness();

    /**
     * Tears down camera business state; separate from cancelBusiness, which only cancels running
     * P2P work.
     */
    void destroyCameraBusiness();

    /**
     * 设置免唤醒机制
     *
     * @param ignore 开启状态
     */
    void setIgnoreAwaking(boolean ignore);


    /**
     * 请求摄像机信息
     *
     * @param devId
     * @param config
     */
    @Deprecated
    void requestCameraInfo(String devId, ICameraConfig config);

    /**
     * 请求摄像机信息，请在结果监听中回调结果
     *
     * @param devId
     * @param config
     */
    void requestCameraInfo(String devId, Business.ResultListener config);


    /**
     * 设置摄像机属性
     *
     * @param deviceFeatures 摄像机属性
     */
    void setDeviceFeatures(String deviceFeatures);

    /**
     * 设置智能框属性
     *
     * @param smartRectFeatures 智能框属性
     */
    void setSmartRectFeatures(String smartRectFeatures);


    /**
     * 设置回放是否加密
     *
     * @param customEncryption
     */
    void setPlayBackEncryption(boolean customEncryption);

    /**
     * 设置是否支持AOV
     *
     * @param isSupportWakeup
     */
    void setSupportAov(boolean isSupportWakeup);

    /**
     * 保存快照
     *
     * @param picturePath     快照保存地址
     * @param context         上下文
     * @param pictureCallBack {@link OperationDelegateCallBack} 快照回调
     */
    @OpenApi()
    void snapshot(String picturePath, Context context, OperationDelegateCallBack pictureCallBack);

    /**
     * 保存快照
     *
     * @param context         {@link Context}
     * @param snapshotConfig  {@link IPCSnapshotConfig}
     * @param pictureCallBack {@link OperationDelegateCallBack}
     */
    void snapshotWithConfig(Context context, IPCSnapshotConfig snapshotConfig, OperationDelegateCallBack pictureCallBack);


    /**
     * 静默保存快照
     *
     * @param pathFile 保存路径
     * @param fileName 文件名
     */
    void snapshotSilence(String pathFile, String fileName);


    /**
     * @param snapshotPath
     * @param filesName
     * @param context         上下文
     * @param pictureCallBack {@link OperationDelegateCallBack}
     */
    void snapshot(String snapshotPath, String filesName, Context context, OperationDelegateCallBack pictureCallBack);

    /**
     * 静默保存快照
     *
     * @param path     保存路径
     * @param fileName 文件名
     * @return 结果码
     */
    int snapshotSilenceV2(String path, String fileName);

    /**
     * @param snapshotPath     保存路径
     * @param context          上下文
     * @param playMode         {@link ICameraP2P.PLAYMODE} 通道
     * @param pictureCallBack  {@link OperationDelegateCallBack} 快照回调
     */
    @Deprecated
    void snapshot(String snapshotPath, Context context, ICameraP2P.PLAYMODE playMode, OperationDelegateCallBack pictureCallBack);


    /**
     * 获取视频比特率
     *
     * @return double kbps
     */
    double getVideoBitRateKbps();

    /**
     * @param path     保存路径
     * @param context  上下文
     * @param playMode {@link ICameraP2P.PLAYMODE} 通道
     * @param quality  清晰度
     * @param callback {@link OperationDelegateCallBack} 快照回调
     */
    void snapshot(String path, Context context, ICameraP2P.PLAYMODE playMode, int quality, OperationDelegateCallBack callback);

    /**
     * 录像
     *
     * @param folderPath 保存目录
     * @param fileName   文件名
     * @param context    上下文
     * @param callback   {@link OperationDelegateCallBack} 开始录制的回调
     */
    void startRecordLocalMp4(String folderPath, String fileName, Context context, OperationDelegateCallBack callback);

    /**
     * 开始视频采集
     */
    @MainThread
    @RequiresPermission(Manifest.permission.CAMERA)
    @OpenApi()
    boolean startVideoCapture();


    /**
     * 按指定宽高开始视频采集
     */
    @RequiresPermission(Manifest.permission.CAMERA)
    @MainThread
    boolean startVideoCapture(int width, int height, int dpiPx);

    /**
     * 关闭视频采集
     */
    @OpenApi()
    void stopVideoCapture();

    /**
     * 切换摄像头
     *
     * @return 切换结果
     */
    @OpenApi
    @MainThread
    boolean switchCamera();

    /**
     * 生成摄像机视图
     *
     * @param view 视图
     */
    @OpenApi
    void generateCameraView(T view);


    /**
     * 切换通道
     */
    void switchChannel(int value, OperationDelegateCallBack callback);

    /**
     * 设置静音
     *
     * @param muteStatus 静音状态
     * @param operationDelegateCallBack 回调
     */
    @OpenApi
    void setMute(int muteStatus, OperationDelegateCallBack operationDelegateCallBack);

    /**
     * 设置是否开启IVA
     */
    @OpenApi()
    void setEnableIVA(boolean enableIVA);

    /**
     * 设置http代理
     *
     * @param httpPerform
     */
    void setHttpProxy(IHttpProxy httpPerform);

    /**
     * 设置线程运行模式
     *
     * @param userExecutor
     */
    void setSync(Executor userExecutor);

    /**
     * Resets the reference count kept for this camera instance.
     */
    void clearReferenceCount();

    /**
     * 设置音频效果
     */
    void setAudioEffect(int loudspeakerAudioCaptureMode);

    /**
     * 开关回声消除（AEC）
     */
    void enableAudioAEC(boolean enable, OperationDelegateCallBack callback);

    /**
     * 开关自动增益（AGC）
     */
    void enableAudioAGC(boolean enable, OperationDelegateCallBack callback);

    /**
     * 开关降噪（NS）
     */
    void enableAudioNS(boolean enable, OperationDelegateCallBack callback);


    /**
     * 取消下载相册文件
     *
     * @param operationDelegateCallBack
     */
    void cancelDownloadAlbumFile(OperationDelegateCallBack operationDelegateCallBack);


    /**
     * @param fileInfo              传入的文件名称
     * @param path                  下载路径
     * @param downloadFileName      下载文件名
     * @param isNeedCutForOss
     * @param operationDelegateCallBack 消息回调
     * @param progressCallBack      进度回调
     * @param fileDownLoadProgressCallBack 文件下载进度回调
     * @param finishCallBack        下载完成回调
     */
    void startDownloadAlbumFile(String fileInfo, String path, String downloadFileName, boolean isNeedCutForOss, final OperationDelegateCallBack operationDelegateCallBack, final ProgressCallBack progressCallBack, final FileDownLoadProgressCallBack fileDownLoadProgressCallBack, final FileDownloadFinishCallBack finishCallBack);


    /**
     * 删除相册文件
     *
     * @param fileName               文件名
     * @param localPath              本地路径
     * @param operationDelegateCallback  回调
     * @param operationDelegateCallBack2 回调
     */
    void deleteAlbumFile(String fileName, String localPath, final OperationDelegateCallBack operationDelegateCallback, final OperationDelegateCallBack operationDelegateCallBack2);


    /**
     * 通过文件名查询相册下标
     *
     * @param fileName                  文件名
     * @param operationDelegateCallBack 回调
     */
    void queryAlbumFileIndex(String fileName, OperationDelegateCallBack operationDelegateCallBack);

    /**
     * 注册切片播放开始监听
     *
     * @param operationDelegateCallBack 回调
     */
    void registerSlicePlayStartListener(OperationDelegateCallBack operationDelegateCallBack);

    /**
     * 解除切片播放开始监听
     */
    void unRegisterSlicePlayStartListener();

    /**
     * 设置扬声器的回声处理器
     */
    @OpenApi()
    void registerSpeakerEchoProcessor(ISpeakerEchoProcessor processor);

    /**
     * 移除扬声器的回声处理器
     */
    @OpenApi()
    void unregisterSpeakerEchoProcessor();

    /**
     * 摄像机链接类型
     *
     * @return 链接类型，参考{@link #ThingCameraConnectionTypeUnknown}
     */
    @OpenApi
    int getCurrentConnectionType();

    /**
     * 获取是否正在连接P2P
     *
     * @param operationDelegateCallBack
     */
    void isConnecting(OperationDelegateCallBack operationDelegateCallBack);

    /**
     * 摄像机设备是否正在链接状态
     *
     * @return true if connecting
     */
    boolean isConnecting();

    /***
     *
     * 是否已经在对讲中
     */
    boolean isTalking();

    /***
     *
     * 是否已经在录制中
     */
    boolean isRecording();

    /**
     * 获取线程池
     */
    Executor getExecutor();

    /**
     * 设置额外的摄像机属性
     */
    void setCameraTag(Object cameraTag);

    /**
     * 获取额外的摄像机属性
     */
    Object getCameraTag();
}

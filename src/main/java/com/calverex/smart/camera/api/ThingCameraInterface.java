package com.calverex.smart.camera.api;

import androidx.annotation.Keep;
import androidx.annotation.MainThread;

import com.calverex.smart.camera.callback.ThingBaseCallback;
import com.calverex.smart.camera.callback.ThingFileDownloadCallback;
import com.calverex.smart.camera.callback.ThingFinishableCallback;
import com.calverex.smart.camera.callback.ThingProgressiveCallback;

/**
 * ThingCamera
 * 提供基础的 P2P 相关方法，如直播、本地录制、预览、回看等。
 */
@Keep
public interface ThingCameraInterface {

    /**
     * 销毁Camera实例
     *
     */
    int destroy();

    /**
     * 建立连接
     *
     * @param didPrefix   DID 前缀
     * @param did         设备 ID
     * @param password    密码
     * @param p2pType     与设备进行连接时使用的 P2P 类型
     * @param localKey    本地密钥
     * @param isAuto      是否自动
     * @param connectMode 连接模式
     * @return 连接结果或错误代码
     */
    int connect(String didPrefix, String did, String password, String p2pType, String localKey, boolean isAuto, int connectMode);

    /**
     * 使用指定的参数连接到相机
     *
     * @param did       设备 ID
     * @param password  密码
     * @param didPrefix DID 前缀
     * @param p2pType   用于与设备建立连接的 P2P 类型
     * @param localKey  本地密钥
     * @param isAuto    指示连接是否在需要时自动关闭的标志
     * @return 表示连接结果的错误代码
     */
    int connect(String did, String password, String didPrefix, String p2pType, String localKey, boolean isAuto);

    /**
     * 生成并获取指定时间范围内视频短链接，用于回放云存储视频。
     *
     * @param startTimestamp 开始时间
     * @param endTimestamp   结束时间
     * @param isUseClaritySd 是否使用标清
     * @param playToken      用于播放视频的 token
     * @param playDomain     用于播放视频的 URL
     * @return 视频短链接
     */
    String getCloudUrls(long startTimestamp, long endTimestamp, boolean isUseClaritySd, String playToken, String playDomain);

    /**
     * 配置云数据标签设置。
     *
     * @param cloudAbilityTag 云标签
     * @return 错误码。
     */
    int configCloudDataTags(String cloudAbilityTag);

    /**
     * 配置云数据标签设置。
     *
     * @param cloudAbilityTag 云标签
     * @return 网络状态错误信息或错误码
     */
    String configCloudDataTagsV2(String cloudAbilityTag);


    /**
     * 与设备建立连接
     *
     * <p><strong>备注:</strong> 新接口见 {@link ThingCameraInterface#connect(String, String, String, String, String, boolean)}
     *
     * @param didPrefix DID 前缀
     * @param did       设备 ID
     * @param password  密码
     * @param p2pType   与设备进行连接时使用的 P2P 类型
     * @return 错误代码
     */
    int connect(String didPrefix, String did, String password, String p2pType);

    /**
     * 断开与相机的连接
     */
    int disconnect();

    /**
     * 是否强制断开连接
     *
     * @param forceDisconnect <code>true</code> 强制断开连接
     */
    int disconnect(boolean forceDisconnect);

    /**
     * 获取连接模式
     *
     * @return 连接模式
     */
    int getConnectionMode();

    /**
     * 设置回放速度。
     *
     * @param speedLevel 回放速度
     * @param callback   结果回调
     * @return 表示当前命令状态的错误代码
     */
    int setPlayBackSpeed(int speedLevel, ThingBaseCallback callback);

    /**
     * 设置相机配置
     *
     * @param cameraConfigJson 相机配置 JSON
     * @return 表示处理状态的错误代码
     */
    int setCameraConfig(String cameraConfigJson);

    /**
     * 查询相册文件索引
     *
     * @param albumDirectoryName 相册目录名
     * @param callback 回调
     * @return 表示当前命令状态的错误代码
     */
    int queryAlbumFileIndex(String albumDirectoryName, ThingBaseCallback callback);

    /**
     * 播放音频消息
     *
     * @param directoryName        目录名称
     * @param videoFrameRate       帧率
     * @param filename             文件名
     * @param callback             回调
     * @return 表示当前命令状态的错误代码
     */
    int playAudioMessage(String directoryName, int videoFrameRate, String filename, ThingFinishableCallback callback);

    /**
     * 暂停播放音频消息
     *
     * @return 表示当前命令状态的错误代码
     */
    int pauseAudioMessage();

    /**
     * 恢复播放音频消息
     *
     * @return 表示当前命令状态的错误代码
     */
    int resumeAudioMessage();

    /**
     * 停止播放音频消息
     *
     * @return 表示当前命令状态的错误代码
     */
    int stopAudioMessage();

    /**
     * 取消视频消息 I 帧转图像
     *
     * @return 表示当前命令状态的错误代码
     */
    int cancelConvertIFrameToImageForVideoMessage();

    /**
     * 将视频消息的 I 帧转换为图像。
     *
     * @param directoryPath 目录路径
     * @param fileName      文件名
     * @param encryptionKey 加密密钥
     * @param callback      结果回调方法
     * @return 表示当前命令状态的错误代码
     */
    int startConvertIFrameToImageForVideoMessage(String directoryPath, String fileName, String encryptionKey, ThingProgressiveCallback callback);

    /**
     * 获取摄像头的各种功能。
     *
     * @param baseCallback 基本回调
     * @return 表示当前命令状态的错误代码
     */
    int getCameraAbilities(ThingBaseCallback baseCallback);

    /**
     * 删除摄像头的本地相册文件。
     *
     * @param fileNames         删除的文件名称
     * @param directoryPath     相册中文件所在的目录路径
     * @param finishableCallback 删除操作的完成回调
     * @return 表示当前命令状态的错误代码
     */
    int deleteAlbumFile(String fileNames, String directoryPath, ThingFinishableCallback finishableCallback);

    /**
     * 根据日期获取录像碎片信息。
     *
     * @param date            日期字符串，格式为 yyyyMMdd，例如 20161204
     * @param baseCallback    基本回调
     * @return 表示当前命令状态的错误代码
     */
    int getRecordFragmentsByDayV2(String date, ThingBaseCallback baseCallback);

    /**
     *
     * 删除指定日期的回放数据。
     * @param date 日期字符串，格式为 yyyyMMdd，例如 20161204
     * @param callback 回调函数
     * @return 表示当前命令状态的错误代码
     */
    int deletePlaybackDataByDay(String date, ThingFinishableCallback callback);

    /**
     *
     * 根据日期和分页获取事件碎片信息
     * @param yearMonth 日期字符串
     * @param pageId 分页id
     * @param callback 基本回调
     * @return 表示当前命令状态的错误代码
     */
    int getRecordEventFragmentsByDayAndPageId(String yearMonth, int pageId, ThingBaseCallback callback);

    /**
     *
     * 获取指定月份中有录像的日期
     * @param yearMonth 日期字符串的前六位数字，格式为 yyyyMM，例如 201612
     * @param callback 基本回调
     * @return 表示当前命令状态的错误代码
     */
    int getRecordDaysByMonth(String yearMonth, ThingBaseCallback callback);

    /**
     *
     * 根据日期和分页获取时间碎片信息
     *
     * @param date     日期字符串，格式为 yyyyMMdd，例如 20161204
     * @param pageId   分页id
     * @param callback 基本回调，含有时间碎片信息
     * @return 表示当前命令状态的错误代码
     */
    int getRecordFragmentsByDayAndPageId(String date, int pageId, ThingBaseCallback callback);

    /**
     *
     * 根据日期获取时间碎片信息
     *
     * @param date     日期字符串，格式为 yyyyMMdd，例如 20161204
     * @param callback 基本回调，含有时间碎片信息
     * @return 表示当前命令状态的错误代码
     */
    int getRecordFragmentsByDay(String date, ThingBaseCallback callback);

    /**
     *
     * 开始下载相册文件
     *
     * @param fileName      文件名
     * @param directoryPath 目录路径
     * @param encryptionKey 加密密钥
     * @param isPreview     是否预览
     * @param callback      下载回调
     * @return 表示当前命令状态的错误代码
     */
    int startDownloadAlbumFile(String fileName, String directoryPath, String encryptionKey, boolean isPreview, ThingFileDownloadCallback callback);

    /**
     *
     * 取消相册文件下载
     *
     * @param callback 回调
     * @return 表示当前命令状态的错误代码
     */
    int cancelDownloadAlbumFile(ThingBaseCallback callback);

    /**
     *
     * 切换通道
     * @param channel 通道序号
     * @param baseCallback 回调
     * @return 表示当前命令状态的错误代码
     */
    int switchChannel(int channel, ThingBaseCallback baseCallback);

    /**
     *
     * 获取对讲音频参数。
     * @param callback 回调
     * @return 错误码
     */
    int getAudioTalkParams(ThingBaseCallback callback);

    /**
     *
     * 开始音频录制
     * @return 表示当前命令状态的错误代码
     */
    int startAudioRecord(int sampleRate, int channelCount);

    /**
     * 发送对讲音频数据。
     * @param audioData        要发送的音频数据
     * @param length           数据的长度
     * @return 表示操作状态的错误代码
     */
    int sendAudioTalkData(byte[] audioData, int length);

    /**
     * 停止音频录制
     * @return 表示当前命令状态的错误代码
     */
    int stopAudioRecord();

    /**
     * 启用 IVA 功能
     * @param enable 是否启用
     * @return 操作结果错误代码
     */
    int enableIVA(boolean enable);

    /**
     * 设置音频效果参数
     *
     * @param isEchoCancellationEnabled 是否启用回声消除
     * @param echoAttenuation           回声衰减系数
     * @param echoLevel                 回声级别
     * @param echoAggressionLevel       回声攻击等级
     * @param echoHangoverTimeout       回声挂断超时时间
     * @return 操作结果错误代码
     */
    int setAudioEffectParameters(boolean isEchoCancellationEnabled, float echoAttenuation, float echoLevel, float echoAggressionLevel, float echoHangoverTimeout);

    /**
     * 控制音频自动增益控制 (AGC) 功能
     *
     * @param enable AGC 状态，true 表示启用 AGC，false 表示禁用 AGC。
     * @return 操作结果错误代码
     */
    int enableAudioAGC(boolean enable);

    /**
     * 控制音频回声消除 (AEC) 功能
     *
     * @param enable AEC 状态，true 表示启用 AEC，false 表示禁用 AEC。
     * @return 操作结果错误代码
     */
    int enableAudioAEC(boolean enable);

    /**
     * 控制音频降噪功能
     *
     * @param enable 降噪状态，true 表示启用降噪，false 表示禁用降噪。
     * @return 操作结果错误代码
     */
    int enableAudioNS(boolean enable);

    /**
     * 控制音频效果
     *
     * @param enable 音效状态，true 表示启用音效，false 表示禁用音效。
     * @return 操作结果错误代码
     */
    int enableAudioEffect(boolean enable);

    /**
     * 开始下载视频消息。
     * @param rotation 视角
     * @param callback 结果回调
     * @return 表示当前命令状态的错误代码
     */
    int startVideoMessageDownload(String directoryPath, String fileName, String encryptionKey, String downloadToken, String downloadPath, ThingCameraConstants.Rotation rotation, ThingProgressiveCallback callback);

    /**
     * 暂停下载视频消息
     *
     * @param baseCallback 基本回调
     * @return 表示当前命令状态的错误代码
     */
    int pauseVideoMessageDownload(ThingBaseCallback baseCallback);

    /**
     * 恢复下载视频消息
     *
     * @param baseCallback 基本回调
     * @return 表示当前命令状态的错误代码
     */
    int resumeVideoMessageDownload(ThingBaseCallback baseCallback);

    /**
     * 暂停视频消息
     * @return 表示当前命令状态的错误代码
     */
    int pauseVideoMessage();

    /**
     * 恢复视频消息
     * @return 表示当前命令状态的错误代码
     */
    int resumeVideoMessage();

    /**
     * 停止视频消息
     * @return 表示当前命令状态的错误代码
     */
    int stopVideoMessage();

    /**
     * 取消下载视频消息
     * @return 表示当前命令状态的错误代码
     */
    int cancelVideoMessageDownload(ThingBaseCallback baseCallback);

    /**
     * 播放视频消息
     * @param callback 结果回调
     * @return 表示当前命令状态的错误代码
     */
    int playVideoMessage(String directoryPath, int videoFrameRate, String fileName, ThingFinishableCallback callback);

    /**
     * 取消云端文件下载。
     * @return 取消操作的结果码
     */
    int cancelCloudDataDownload(ThingBaseCallback baseCallback);

    /**
     * 暂停云端文件下载。
     * @return 操作结果码
     */
    int pauseCloudDataDownload(ThingBaseCallback baseCallback);

    /**
     * 恢复云端文件下载。
     * @return 操作结果码
     */
    int resumeCloudDataDownload(ThingBaseCallback baseCallback);

    /**
     * 停止本地 MP4 录制。
     * @return 操作结果码
     */
    int stopRecordLocalMp4();

    /**
     * 停止本地 MP4 录制。
     * @return 操作结果码
     */
    int stopRecordLocalMp4(int width, int height);

    /**
     * 开始本地 MP4 录制。
     * @return 操作结果码
     */
    int startRecordLocalMp4(String path, String password, String filename, int cameraVersion);

    /**
     * 开始本地 MP4 录制。
     * @return 操作结果码
     */
    int startRecordLocalMp4(String path, String password, String filename, int cameraVersion, int width, int height);

    /**
     * 开始回放下载。
     */
    int startPlayBackDownload(int time, int days, String fileName, String extraFileName, String playToken, ThingCameraConstants.Rotation rotation, ThingProgressiveCallback callback);

    /**
     * 开始回放下载。
     * @return 操作结果码
     */
    int startPlayBackDownloadV2(int time, int days, String fileName, String extraFileName, String playToken, ThingCameraConstants.Rotation rotation, ThingProgressiveCallback callback);

    /**
     * 停止回放下载。
     *
     * @param callback    回调
     */
    int stopPlayBackDownload(ThingBaseCallback callback);

    /**
     * 停止视频采集。
     *
     * @return 操作结果码
     */
    int stopVideoCapture();

    /**
     * 开始预览。
     *
     * @return 操作结果码
     */
    int startPreview(int videoFrameRate, ThingBaseCallback callback);

    /**
     * 停止预览。
     *
     * @return 操作结果码
     */
    int stopPreview(ThingBaseCallback callback);

    /**
     * 开始回放。
     *
     * @return 操作结果码
     */
    int startPlayBack(int isMainDevice, int timestamp, int clarity, ThingFinishableCallback callback);

    /**
     * 开始回放。
     *
     * @return 操作结果码
     */
    int startPlayBack(int isMainDevice, int timestamp, String clarity, ThingFinishableCallback callback);

    /**
     * 开始回放。
     */
    int startPlayBackV2(int isMainDevice, int timestamp, int clarity, ThingFinishableCallback callback);

    /**
     * 播放云视频。
     * @return 操作结果码
     */
    int playCloudDataWithStartTime(long startTime, long endTime, boolean isEvent, String playToken, String playDomain, ThingFinishableCallback callback);

    /**
     * 设置云视频的播放速度。
     * @param playingSpeed 播放速度
     * @return 操作结果码
     */
    int setPlayCloudDataSpeed(int playingSpeed);

    /**
     * 暂停回放
     * @return 操作结果码
     */
    int pausePlayBack();

    /**
     * 恢复回放
     * @return 操作结果码
     */
    int resumePlayBack();

    /**
     * 停止播放云视频
     * @return 操作结果码
     */
    int stopPlayCloudData();

    /**
     * 暂停播放云视频
     * @return 操作结果码
     */
    int pausePlayCloudData();

    /**
     * 恢复播放暂停的云视频
     * @return 操作结果码
     */
    int resumePlayCloudData();

    /**
     * 停止回放。
     * @param callback  回调
     * @return 操作结果码
     */
    int stopPlayBack(ThingBaseCallback callback);

    /**
     * 开始下载云视频。
     * @return 操作结果码
     */
    int startCloudDataDownload(long startTime, long endTime, String playToken, String netToken, String netUrl, String path, String password, ThingCameraConstants.Rotation rotation, ThingProgressiveCallback callback);

    /**
     * 暂停回放下载。
     * @return 操作结果码
     */
    int pausePlayBackDownload(ThingBaseCallback callback);

    /**
     * 恢复回放下载。
     * @param callback   回调
     * @return 操作结果码
     */
    int resumePlayBackDownload(ThingBaseCallback callback);

    /**
     * 关联 NVR
     * @param playBackCallback      回调方法
     */
    int linkToNvr(int maxChannelIndex, int currentChannelIndex, String token, String netToken, ThingBaseCallback playBackCallback);

    /**
     *
     * @param deviceConfigJson 设备配置的 JSON 字符串
     * @return 操作结果，0 表示成功，非 0 表示错误
     */
    int setDeviceFeatures(String deviceConfigJson);

    /**
     * 设置是否为 AOV 设备
     */
    int isAOVDevice(boolean isAOVDevice);

    /**
     *
     * @param rect 智能框信息
     * @return 操作结果，0 表示成功，非 0 表示错误
     */
    int setSmartRectFeatures(String rect);

    /**
     *
     * @param data 视频拆分信息
     * @return 操作结果，0 表示成功，非 0 表示错误
     */
    int setVideoSplitInfo(String data);

    /**
     *
     * @param data 加密信息
     * @return 操作结果，0 表示成功，非 0 表示错误
     */
    int setEncryptionInfo(String data);

    /**
     *
     * @param channelIndex 通道索引
     * @return 操作结果，0 表示成功，非 0 表示错误
     */
    int startSendVideoTalkData(int channelIndex);

    /**
     *
     * @return 操作结果，0 表示成功，非 0 表示错误
     */
    int stopSendVideoTalkData();

    /**
     *
     * @return 瞬时码率
     */
    double getInstantaneousBitRateKBps();

    /**
     *
     * @param clarity 清晰度
     * @return 结果码
     */
    int setVideoClarity(int clarity, ThingBaseCallback callback);

    /**
     *
     * @param callback 回调
     * @return 结果码
     */
    int getVideoClarity(ThingBaseCallback callback);

    /**
     *
     * @param isMute 静音状态码
     * @return 结果码
     */
    int setMute(int isMute, ThingBaseCallback callback);

    /**
     *
     * 设置远程在线状态
     * @return 结果码，0 表示成功，非 0 表示错误码
     */
    int setRemoteOnline(String remoteOnline);

    /**
     * 切换摄像头
     * @return 状态，0 表示成功，其他值表示错误码
     */
    @MainThread
    int switchCamera();

    /**
     * 开始视频对讲
     * @return 状态，0 表示成功，其他值表示错误码
     */
    int startVideoTalk(final ThingBaseCallback callback);

    /**
     * 暂停视频对讲
     * @return 状态，0 表示成功，其他值表示错误码
     */
    int pauseVideoTalk(final ThingBaseCallback callback);

    /**
     * 恢复视频对讲
     * @return 状态，0 表示成功，其他值表示错误码
     */
    int resumeVideoTalk(final ThingBaseCallback callback);

    /**
     * 停止视频对讲
     * @return 状态，0 表示成功，其他值表示错误码
     */
    int stopVideoTalk();

    /**
     * 开始音频对讲
     * @return 状态，0 表示成功，其他值表示错误码
     */
    int startAudioTalk(final ThingBaseCallback callback);

    /**
     * 停止音频对讲
     * @return 状态，0 表示成功，其他值表示错误码
     */
    int stopAudioTalk();

    /**
     * 本地抓拍方法
     * @param path 保存路径
     * @param rotation 当前视图的角度
     * @return 状态，0 表示成功，其他值表示错误码
     */
    int snapshot(String path, ThingCameraConstants.Rotation rotation);

    /**
     * 本地抓拍方法
     * @param path 保存路径
     * @param rotation 当前视图的角度
     * @param width 当前视图的宽度
     * @param height 当前视图的高度
     * @return 状态，0 表示成功，其他值表示错误码
     */
    int snapshot(String path, ThingCameraConstants.Rotation rotation, int width, int height);

    /**
     * 开始视频采集
     * @return 状态，0 表示成功，其他值表示错误码
     */
    @MainThread
    int startVideoCapture(int width, int height, int frameRate);

    /**
     *
     * @return 操作结果，0 表示成功，非 0 表示错误
     */
    int deletePlaybackDataByFragments(String timestamp, ThingFinishableCallback callback);

    /**
     *
     * @return 操作结果，0 表示成功，非 0 表示错误
     */
    int downloadPlaybackImage(int videoType, int timestamp, String path, String password, ThingBaseCallback callback);

}
